/*
 * Displays server statistics for the chosen level as a pie chart, a label list and a list of team
 * entries, with the level picked from four tabs. BaseFragment inflates the layout named by
 * getLayoutResource, and onCreateView binds the views. The first time the fragment becomes visible
 * with an empty team list, both RecyclerViews get layout managers and getUmConfiguraHome loads
 * data. Each tab click restyles the tabs, stores the new level and reloads. The request carries
 * the account, level and company type from spUtil. The callback fills the chart and both adapters
 * only if the fragment is still attached and the level has not changed in the meantime.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UmConfigurationAdapter;
import com.ellavik.neiquan.company.adapter.UmRecycleLableAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.PieNorChartEntity;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 配比分析
public class UMConfigurationAnalysisFragment extends BaseFragment {

    @BindView(R.id.mPieChart)
    PieChart pieChart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    private String level = "0";  // 层级 0全部 1新人 2中坚 3精英
    /**
     * Empty until a successful response. onFragmentVisibleChange uses its emptiness to decide
     * whether the first load is still due, so if the server returns an empty team list, every
     * later show repeats the setup and the request.
     */
    private List<TeamInfo.Info> teamList = new ArrayList<>();
    private UmConfigurationAdapter umConfigurationAdapter;
    /**
     * Nulled after use so a second onDestroyView skips unbind, which would otherwise throw.
     */
    private Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_configuration_analysis;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Layout managers are attached here, before the first request, because the success
            // callback only sets adapters.
            if (teamList == null || teamList.size() <= 0) {
                XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, 1);
                XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), rvLable, 1);
                getUmConfiguraHome();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {


    }

    @OnClick({R.id.tv_all, R.id.tv_new, R.id.tv_center, R.id.tv_top})
    public void onClick(View view) {
        // Every tab is reset to the unselected style first, so after the switch only the clicked
        // tab shows the selected colors.
        tvAll.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
        tvNew.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvNew.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
        tvCenter.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvCenter.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
        tvTop.setTextColor(getResources().getColor(R.color.new_textcolor_black));
        tvTop.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray_50));
                level = "0";
                getUmConfiguraHome();
                break;
            case R.id.tv_new:
                tvNew.setTextColor(getResources().getColor(R.color.white));
                tvNew.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray_50));
                level = "1";
                getUmConfiguraHome();
                break;
            case R.id.tv_center:
                tvCenter.setTextColor(getResources().getColor(R.color.white));
                tvCenter.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray_50));
                level = "2";
                getUmConfiguraHome();
                break;
            case R.id.tv_top:
                tvTop.setTextColor(getResources().getColor(R.color.white));
                tvTop.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray_50));
                level = "3";
                getUmConfiguraHome();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // 按当前层级获取团队配比统计数据
    public void getUmConfiguraHome() {

        Map<String, String> mapToJson = new HashMap<String, String>();
        mapToJson.put("userId", MyApplication.spUtil.get("account"));
        mapToJson.put("level", level);
        // Captured so the callback can tell whether another tab was picked while this request was
        // in flight. For example, tapping level 1 and then level 2 quickly means the level 1
        // response sees level "2" and draws nothing.
        final String requestLevel = level;
        mapToJson.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        // The map goes through Gson and is reparsed into a JSONObject because postJsonLis takes a
        // JSONObject. If parsing fails, myJsonObject keeps whatever value it held before.
        String json = gson.toJson(mapToJson);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "http://203.0.113.10:8085/telephone-operator/coach/indexByOrg.do",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        //请求成功
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                        // Any code other than "0" leaves the views untouched.
                        if (teamInfo.code.equals("0")) {//饼状图初始化
                            // isAdded and the pieChart null check skip a response that arrives
                            // after onDestroyView, when unbind has already nulled the bound views.
                            if (isAdded() && pieChart != null && requestLevel.equals(level)) {
                                int[] colors = new int[]{getActivity().getResources().getColor(R.color.red),
                                        getActivity().getResources().getColor(R.color.barchart_yelow),
                                        getActivity().getResources().getColor(R.color.newblue)};
                                ArrayList<PieEntry> piedata = new ArrayList<>();
                                ArrayList<PieEntry> piedata1 = new ArrayList<>();
                                // Two parallel entry lists are built from each mealData item.
                                // piedata1 keeps the name for the label list, and piedata uses an
                                // empty label so the chart slices carry no text. accountedCount is
                                // parsed with Float.valueOf, so "12" gives 12.0f, and multiplying
                                // by 1 leaves it unchanged.
                                for (int i = 0; i < teamInfo.response.mealData.size(); i++) {
                                    piedata1.add(new PieEntry(Float.valueOf(teamInfo.response.mealData.get(i).accountedCount) * 1, teamInfo.response.mealData.get(i).mealName));
                                    piedata.add(new PieEntry(Float.valueOf(teamInfo.response.mealData.get(i).accountedCount) * 1, ""));
                                }
                                UmRecycleLableAdapter adapterLable = new UmRecycleLableAdapter(getActivity(), piedata1);
                                rvLable.setAdapter(adapterLable);
                                adapterLable.refresh(piedata1);
                                new PieNorChartEntity(getActivity(), pieChart, piedata, colors).setCenterText("");
                                //成员数据列表
                                teamList = teamInfo.response.teamMealData;
                                // A fresh adapter is created on every successful load, replacing
                                // the previous one rather than refreshing it.
                                umConfigurationAdapter = new UmConfigurationAdapter(getActivity());
                                recyclerView.setAdapter(umConfigurationAdapter);
                                umConfigurationAdapter.refresh(teamList);
                            }
                        }

                    }
                });
    }
}
