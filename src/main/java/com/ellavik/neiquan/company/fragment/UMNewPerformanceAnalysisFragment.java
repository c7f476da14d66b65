/*
 * Shows the user's monthly, quarterly and yearly performance share as three ring charts and a list
 * of the same periods, and opens a detail screen when a list row is tapped. getPerformanceUm posts
 * the stored company type and account and parses the reply into TeamInfo. On code "0", each
 * period's fraction becomes a whole-number percent that drives one chart and its center label.
 * umPerformance is filled, and the adapter attached through settingItem, only when the month block
 * is present; onViewClick then maps row positions 0, 1 and 2 back to that list. The list's layout
 * manager is installed from onFragmentVisibleChange while no rows exist yet.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.PerformanceSubsidiaryActivity;
import com.ellavik.neiquan.company.activity.PerformanceSubsidiaryMonthActivity;
import com.ellavik.neiquan.company.adapter.UmPerformanceAnalysisAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.HolePieChartEntity;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保司 业绩解析
 */

public class UMNewPerformanceAnalysisFragment extends BaseFragment implements UmPerformanceAnalysisAdapter.OnItemViewClickListener {
    /**
     * Ring chart for the month share; ButterKnife fills it in onCreateView, so it is null before
     * that.
     */
    @BindView(R.id.mPieChart)
    PieChartView pieChartMonth;
    /**
     * Ring chart for the quarter share.
     */
    @BindView(R.id.mPieChart2)
    PieChartView pieChartQuarter;
    /**
     * Ring chart for the year share.
     */
    @BindView(R.id.mPieChart3)
    PieChartView pieChartYear;
    /**
     * Period list; it gets its layout manager on first visibility and its adapter in settingItem.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Replaced by a new adapter on every settingItem call, with this fragment registered as its
     * click listener.
     */
    private UmPerformanceAnalysisAdapter umPerformanceAnalysisAdapter;
    private PageRecyclerView.PageAdapter myAdapter = null;
    /**
     * Period rows in the order month, quarter, year, each added only when its block is non-null.
     * onViewClick reads items by index, so indexes match periods only when all three are present.
     * Nothing in this class clears the list.
     */
    public List<TeamInfo.Info> umPerformance = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_um_new_performance_analysis;
    }

    @Override
    protected void initView() {

    }

    /**
     * Sets up the list only while no period rows exist, so later visibility changes leave the
     * layout manager alone. isAdded keeps this from running while detached, when getActivity may
     * return null.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            if(isAdded()) {
                if (umPerformance == null || umPerformance.size() <= 0) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view; binding it here fills the @BindView fields
        // before the charts or list are touched.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the request body by serializing a map with Gson and re-parsing it as a JSONObject. A
     * parse failure is only printed, leaving myJsonObject as it was, and the post still goes out.
     * Everything after the reply runs in the success callback, so the charts update
     * asynchronously.
     */
    public void getPerformanceUm() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8085/telephone-operator/share/proformanceUM.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                // code must be non-null for the equals check, and only "0" leads to any drawing.
                TeamInfo teamInfo = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    String[] color = new String[]{"", ""};
                    // Colors come from resources, which need an attached fragment; when the
                    // fragment is detached the reply is dropped.
                    if (isAdded()) {
                        int[] color2 = {
                                getActivity().getResources().getColor(R.color.newred),
                                getResources().getColor(R.color.layout_bg)
                        };
                        // This pattern has no decimals, so it rounds to a whole number with
                        // DecimalFormat's default half-even rounding. For example "0.456" gives
                        // 45.6, which formats as "46" and parses to 46.
                        DecimalFormat format = new DecimalFormat("######0");

                        if (teamInfo.response != null) {
                            if (teamInfo.response.mouth != null) {//月业绩占比
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                // An empty fraction counts as 0%; otherwise the value is scaled to
                                // a percent and rounded as above.
                                float mouthPer = TextUtils.isEmpty(teamInfo.response.mouth.monthPercentage) ? 0 : Integer.valueOf(format.format(Double.valueOf(teamInfo.response.mouth.monthPercentage) * 100));
                                entries.add(new PieEntry(mouthPer, color[0]));
                                entries.add(new PieEntry((float) 100 - mouthPer, color[0]));
                                // All three periods are added here, inside the month branch, so a
                                // reply without a month block leaves the list and adapter
                                // untouched even if quarter or year data exists.
                                if (teamInfo.response.mouth != null) {
                                    umPerformance.add(teamInfo.response.mouth);
                                }
                                if (teamInfo.response.quarter != null) {
                                    umPerformance.add(teamInfo.response.quarter);
                                }

                                if (teamInfo.response.year != null) {
                                    umPerformance.add(teamInfo.response.year);
                                }
                                settingItem();
                                List<SliceValue> _values = new ArrayList<>();
                                // A share of 0 or less draws one full background slice, and 100 or
                                // more draws one full accent slice, so a zero or negative slice is
                                // never passed to the chart. A share of 46 gives an accent slice
                                // of 46 and a background slice of 54.
                                if(mouthPer <= 0){
                                    _values.add(new SliceValue((float) 100, color2[1]));
                                }else if (mouthPer >= 100){
                                    _values.add(new SliceValue((float) 100, color2[0]));
                                }else {
                                    _values.add(new SliceValue(mouthPer, color2[0]));
                                    _values.add(new SliceValue((float) 100 - mouthPer, color2[1]));

                                }
                                // The center label uses the int cast, so 46.0 shows "46%"; the
                                // accent color is used for both the ring and the label.
                                new HolePieChartEntity(pieChartMonth, _values, (int)mouthPer+"%",color2[0])
                                        .setCenterText(((int)mouthPer+"%"), color2[0]);
                            }

                            if (teamInfo.response.quarter != null) {//季度业绩占比
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                // The quarter share starts at 0 and stays 0 when the
                                // QuarterPercentage string is empty.
                                float quarterPer = 0;
                                if (teamInfo.response.quarter != null && !TextUtils.isEmpty(teamInfo.response.quarter.QuarterPercentage)) {
                                    quarterPer = Integer.valueOf(format.format(Double.valueOf(teamInfo.response.quarter.QuarterPercentage) * 100));
                                    entries.add(new PieEntry(quarterPer, color[0]));
                                    entries.add(new PieEntry((float) 100 - quarterPer, color[0]));
                                } else {
                                    entries.add(new PieEntry((float) 0, color[0]));
                                }

                                int[] color1 = {
                                        getResources().getColor(R.color.newblue_shen),
                                        getResources().getColor(R.color.layout_bg)
                                };
                                List<SliceValue> _values1 = new ArrayList<>();
                                // Same clamping as the month ring, in the quarter colors.
                                if(quarterPer <= 0){
                                    _values1.add(new SliceValue((float) 100, color1[1]));
                                }else if (quarterPer >= 100){
                                    _values1.add(new SliceValue((float) 100, color1[0]));
                                }else {
                                    _values1.add(new SliceValue(quarterPer, color1[0]));
                                    _values1.add(new SliceValue((float) 100 - quarterPer, color1[1]));

                                }
                                new HolePieChartEntity(pieChartQuarter, _values1, (int)quarterPer+"%",color1[0])
                                        .setCenterText((int)quarterPer+"%", color1[0]);
                            }

                            if (teamInfo.response.year != null) {//年业绩占比
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                // The year share reads the year block's monthPercentage field.
                                // Unlike the month and quarter branches it has no empty check, so
                                // the value must parse as a number or Double.valueOf throws.
                                float yearPer = Integer.valueOf(format.format(Double.valueOf(teamInfo.response.year.monthPercentage) * 100));
                                entries.add(new PieEntry(yearPer, color[0]));
                                entries.add(new PieEntry((float) 100 - yearPer, color[0]));
                                int[] color1 = {
                                        getResources().getColor(R.color.green1),
                                        getResources().getColor(R.color.layout_bg)
                                };
                                List<SliceValue> _values2 = new ArrayList<>();
                                // color2A gets a slice in each of the three branches, but color2B
                                // only in the middle case. The null check below therefore adds a
                                // second slice only for shares strictly between 0 and 100.
                                SliceValue color2A = null, color2B = null;
                                if(yearPer <= 0){
                                    color2A = new SliceValue((float) 100, color1[1]);
                                }else if (yearPer >= 100){
                                    color2A = new SliceValue((float) 100, color1[0]);
                                }else {
                                    color2A = new SliceValue(yearPer, color1[0]);
                                    color2B = new SliceValue((float) 100 - yearPer, color1[1]);
                                }

                                _values2.add(color2A);
                                if(color2B != null){
                                    _values2.add(color2B);
                                }
                                new HolePieChartEntity(pieChartYear, _values2, (int)yearPer+"%",color1[0])
                                        .setCenterText((int)yearPer+"%", color1[0]);
                            }

                        }
                    }


                }
            }
        });
    }

    /**
     * Does nothing on an empty list. Otherwise it attaches a fresh adapter, hands it the whole
     * list and registers this fragment for row clicks. The RecyclerView needs a layout manager for
     * rows to appear.
     */
    private void settingItem() {
        if (umPerformance != null && umPerformance.size() > 0) {
            //adpter  数据
            umPerformanceAnalysisAdapter = new UmPerformanceAnalysisAdapter(getActivity());
            recyclerView.setAdapter(umPerformanceAnalysisAdapter);
            umPerformanceAnalysisAdapter.refresh(umPerformance);
            umPerformanceAnalysisAdapter.setOnItemViewClickListener(this);
        }
    }

    @Override
    public void onViewClick(int position, int viewId) {
        // Row 0 opens the monthly detail with the month item's mothTime.
        if (position == 0) {
            PerformanceSubsidiaryMonthActivity.startIntent(getActivity(), umPerformance.get(0).mothTime);
        } else if (position == 1 && umPerformance.get(1).quarterTime != null) {
            String quarterTime = umPerformance.get(1).quarterTime;
            PerformanceSubsidiaryActivity.startIntent(getActivity(), quarterTime.substring(0, Math.min(8, quarterTime.length())));
        } else if (position == 1 || position == 2) {
            PerformanceSubsidiaryActivity.startIntent(getActivity(), umPerformance.get(position).yearTime);
        }
    }
}
