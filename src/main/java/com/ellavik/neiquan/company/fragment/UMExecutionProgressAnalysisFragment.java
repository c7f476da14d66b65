/*
 * Shows execution-progress figures for a chosen meal and level, loading its data from two JSON
 * POST requests. The first time the fragment becomes visible with no team data, geAllMealList
 * fetches the meal list for the stored account and company type, marks the first meal as checked,
 * and starts the detail request for it. getUmConfiguraHome sends the current mealId and level,
 * then fills the grid legend and pie chart from passData and the team list from teamPassData.
 * Tapping a level tab or a meal item updates level or mealId and re-runs the detail request, so
 * both values persist between calls.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UmConfigurationAdapter;
import com.ellavik.neiquan.company.adapter.UmGridViewAdapter;
import com.ellavik.neiquan.company.adapter.UmMealAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PieNorChartEntity;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the meal adapter's click interface so that setingItem can register this fragment to
 * receive meal taps in onItemClick.
 */
public class UMExecutionProgressAnalysisFragment extends BaseFragment implements UmMealAdapter.OnItemClickListener {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Level code sent with every detail request: "0" for tv_all (the default), then "1", "2" and
     * "3" for the other tabs.
     */
    private String level = "0";
    private UmConfigurationAdapter umConfigurationAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.mPieChart)
    PieChart pieChart;
    @BindView(R.id.recyclerview_meal)
    RecyclerView recyclerViewMeal;
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Filled only by a successful detail response; while it is empty, onFragmentVisibleChange
     * keeps re-running the first load.
     */
    private List<TeamInfo.Info> teamList = new ArrayList<>();
    /**
     * Replaced as a whole by the meal-list response, and the isCheck flags on its items mark the
     * selected meal.
     */
    private List<TeamListInfo.ResponseInfoBean> mealList = new ArrayList<>();
    private UmMealAdapter umMealAdapter;

    /**
     * meal_id of the selected meal, which stays null until the meal-list response arrives.
     */
    private String mealId;

    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the view, and ButterKnife needs that inflated view to fill the
        // @BindView fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_execution_progress_analysis;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads only on becoming visible and while no team data exists, so each later visibility
        // change after a successful load triggers no request.
        if (isVisible) {
            if (teamList == null || teamList.size() <= 0) {
                XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, 1);
                // The meal strip scrolls horizontally, while recyclerView gets the layout set up
                // by XRecyclerUtil.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewMeal.setLayoutManager(linearLayoutManager);
                geAllMealList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_all, R.id.tv_new, R.id.tv_center, R.id.tv_top})
    public void onClick(View view) {
        // All four tabs are first reset to black, and the switch below then colours only the
        // clicked tab red.
        tvAll.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvNew.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvCenter.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvTop.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setTextColor(getResources().getColor(R.color.newred));
                level = "0";
                // Each tab keeps the current mealId and changes only the level sent.
                getUmConfiguraHome(mealId);
                break;
            case R.id.tv_new:
                tvNew.setTextColor(getResources().getColor(R.color.newred));

                level = "1";
                getUmConfiguraHome(mealId);
                break;
            case R.id.tv_center:
                tvCenter.setTextColor(getResources().getColor(R.color.newred));

                level = "2";
                getUmConfiguraHome(mealId);
                break;
            case R.id.tv_top:
                tvTop.setTextColor(getResources().getColor(R.color.newred));

                level = "3";
                getUmConfiguraHome(mealId);
                break;
        }
    }

    /**
     * The parameter is a single meal id string. The map becomes JSON text through Gson and is then
     * parsed into the shared myJsonObject field that the request sends.
     */
    public void getUmConfiguraHome(String mealList) {
        Map<String, Object> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", mealList);
        map.put("level", level);
        map.put("companyIdentifier",MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String jsons = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/coach/details.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String s) {
                        Log.i("aa", "post请求成功" + s);
                        try {
                            TeamInfo teamInfo = new Gson().fromJson(s.toString(), TeamInfo.class);
                            // Only code "0" updates the views; any other code leaves the previous
                            // chart and lists in place.
                            if (teamInfo.code.equals("0")) {


                                // The response can arrive after the fragment has detached, in
                                // which case getActivity() is null, so the method returns before
                                // any resource lookup.
                                if (getActivity() == null || getActivity().getResources() == null) {
                                    return;
                                }
                                // Six colours are handed to the chart helper for its slices.
                                int[] COLORS = {getActivity().getResources().getColor(R.color.red), getActivity().getResources().getColor(R.color.barchart_yelow), getActivity().getResources().getColor(R.color.newblue),  getActivity().getResources().getColor(R.color.newgreen),
                                        getActivity().getResources().getColor(R.color.newyellow), getActivity().getResources().getColor(R.color.newblue_shen)};
                                final ArrayList<PieEntry> pieEntries = new ArrayList<>();
                                final ArrayList<PieEntry> pieEntries_null = new ArrayList<>();

                                // Each passData entry becomes one slice. For example, passTotal
                                // "12" with passName "A" yields PieEntry(12f, "A") for the grid
                                // and PieEntry(12f, "") for the chart.
                                for (int i = 0; i < teamInfo.response.passData.size(); i++) {

                                    pieEntries.add(new PieEntry(Float.valueOf(teamInfo.response.passData.get(i).passTotal).floatValue(), teamInfo.response.passData.get(i).passName));
                                    // The chart gets label-free copies, so names appear only in
                                    // the grid legend; a non-numeric passTotal throws
                                    // NumberFormatException before any view is touched.
                                    pieEntries_null.add(new PieEntry(Float.valueOf(teamInfo.response.passData.get(i).passTotal).floatValue(), ""));

                                }
                                UmGridViewAdapter umGridViewAdapter = new UmGridViewAdapter(getActivity(), pieEntries);
                                gridView.setAdapter(umGridViewAdapter);
                                umGridViewAdapter.notifyDataSetChanged();
                                new PieNorChartEntity(getActivity(), pieChart, pieEntries_null, COLORS).setCenterText("");

                                teamList = teamInfo.response.teamPassData;
                                // A new adapter is created for each response and then given the
                                // new team list.
                                umConfigurationAdapter = new UmConfigurationAdapter(getActivity());
                                recyclerView.setAdapter(umConfigurationAdapter);
                                umConfigurationAdapter.refresh(teamList);

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Sends only userId and companyIdentifier, with no level and no meal.
     */
    public void geAllMealList() {

        Map<String, Object> map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("companyIdentifier", MyApplication.spUtil.get("companyType"));

        Gson gson = new Gson();
        String jsons = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/coach/queryMealListByOrg.do"
                , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String s) {
                        Log.i("aa", "post请求成功" + s);
                        TeamListInfo teamListInfo;
                        try {
                            // If the response does not parse, the method returns before any state
                            // changes.
                            teamListInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Writing "0".equals(...) makes a null code fail the test instead of
                        // throwing.
                        if (teamListInfo != null && "0".equals(teamListInfo.code)) {

                            mealList = teamListInfo.response;
                            if (mealList != null) {
                                // An empty list selects nothing and sends no detail request.
                                if (mealList.size() > 0) {
                                    // The flag is set before setingItem so the new adapter shows
                                    // the first meal as checked, and mealId is stored before the
                                    // request so later tab clicks reuse it.
                                    mealList.get(0).isCheck = true;
                                    setingItem();
                                    mealId = mealList.get(0).meal_id;
                                    getUmConfiguraHome(mealList.get(0).meal_id);
                                }
                            }


                        }

                    }
                });
    }

    /**
     * Builds a fresh adapter over mealList and registers this fragment for its item clicks.
     */
    private void setingItem() {
        umMealAdapter = new UmMealAdapter(getActivity(), mealList);
        recyclerViewMeal.setAdapter(umMealAdapter);
        umMealAdapter.refresh(mealList);
        umMealAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(int pos) {
        for (int i = 0; i < mealList.size(); i++) {
            mealList.get(i).isCheck = false;
        }
        mealList.get(pos).isCheck = true;
        mealId = mealList.get(pos).meal_id;
        umMealAdapter.notifyDataSetChanged();
        getUmConfiguraHome(mealId);
    }
}
