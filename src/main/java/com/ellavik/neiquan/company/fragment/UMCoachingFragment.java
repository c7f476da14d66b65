/*
 * Shows a team training screen: a scrolling, paged list of team study rankings with a bar chart of
 * team study time as its header. initView binds the list, then starts two independent network
 * requests whose replies may arrive in either order. The ranking reply either replaces the list
 * (refresh) or appends to it (load more), with currentpageTeam tracking the page. The time-ranking
 * reply stores the teams in the list field and calls initLineChart, which reads that same field to
 * build the bars and the marker.
 */
package com.ellavik.neiquan.company.fragment;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UmNewPerformanceAnalysisAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 训练辅导
 */

public class UMCoachingFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    BarChart barChart;
    private YAxis leftAxis;
    private XAxis xAxis;
    TextView tvTime;
    private UmNewPerformanceAnalysisAdapter umNewPerformanceAnalysisAdapter;
    private View headerView;
    private int currentpageTeam = 1;
    public List<TeamInfo.UserTarget> umTeamPerformance = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private CombinedData data;


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_um_coaching;
    }

    @Override
    protected void initView() {

        // The header is inflated without a parent and added as a list header, so the chart and the
        // time label scroll with the rows; barChart and tvTime are looked up here rather than
        // bound, because they live in the header layout.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_um_coaching, null);
        barChart = (BarChart) headerView.findViewById(R.id.bar_chart);
        recyclerView.addHeaderView(headerView);
        tvTime = headerView.findViewById(R.id.tv_title_time);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        recyclerView.setLoadingListener(this);
        // Both requests run at once; the list and the chart depend on separate replies, so either
        // may appear first.
        getPerformanceUmTeam(false, currentpageTeam);//网络请求团队自己刷新
        getTeamTimeRanking();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields, such as recyclerView, to the view that the base class
        // inflated from getLayoutResource.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 获取团队学习排名
     *
     * @param isLoading 是否为加载更多
     * @param pageIndex 页码
     */
    public void getPerformanceUmTeam(final boolean isLoading, final int pageIndex) {
        // The page size is sent as the string "20"; the callback's size checks compare against the
        // same 20, so the two must change together.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        String postdata = new Gson().toJson(params).toString();
        try {
            // The request body is built by turning the map into JSON with Gson and parsing it back
            // into a JSONObject; if parsing fails, myJsonObject keeps whatever value it had
            // before.
            myJsonObject = new JSONObject(postdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.company.example/telephone-operator/umAbove/teamStudyRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamPerformance = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Both the refresh and the load-more spinners are stopped for every reply,
                // whichever action started it; the null check skips this when recyclerView is null
                // at callback time.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                if (teamPerformance.code.equals("0")) {
                    if (teamPerformance.response != null) {
                        if (isLoading) {
                            // The page counter is taken from the server's currentPage, so the next
                            // onLoadMore increments from the page the server actually returned.
                            currentpageTeam = teamPerformance.response.currentPage;
                            if (umTeamPerformance == null) {
                                umTeamPerformance = new ArrayList<>();
                            }
                            if (teamPerformance.response.list != null) {
                                // Load more appends to the list object held in umTeamPerformance,
                                // and the adapter is then given the whole list.
                                umTeamPerformance.addAll(teamPerformance.response.list);
                            }
                            umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
                            if (teamPerformance.response.list != null) {
                                // A page shorter than the requested 20 rows is treated as the last
                                // one; for example, a reply of 13 rows turns off load more.
                                if (teamPerformance.response.list.size() < 20) {
                                    if (recyclerView != null) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        } else {
                            currentpageTeam = teamPerformance.response.currentPage;
                            // A full refresh replaces the list reference with the server's list,
                            // which later load-more replies then append to, and settingItem
                            // rebuilds the adapter around it.
                            umTeamPerformance = teamPerformance.response.list;
                            settingItem();
                            if (teamPerformance.response.list != null) {
                                if (teamPerformance.response.list.size() < 20) {
                                    if (recyclerView != null) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        }

                        // A reply with hasNext false also ends paging, even when it holds a full
                        // 20 rows.
                        if (!teamPerformance.response.hasNext) {
                            if (recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });


    }


    /**
     * 获取团队学习时长排名
     */
    public void getTeamTimeRanking() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        String postdata = new Gson().toJson(params).toString();
        try {
            myJsonObject = new JSONObject(postdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.company.example/telephone-operator/umAbove/teamStudyTimeRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only a reply with code "0" and a non-null response updates the chart; any other
                // reply leaves the chart as it was.
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {

                        // The list field is replaced here before initLineChart runs, because
                        // initLineChart builds the bars and the marker from this field and not
                        // from its argument.
                        list = teamListInfo.response;
                        List<Entry> pointValuesAct = new ArrayList<Entry>();
                        List<String> pointValuesAct1 = new ArrayList<>();
                        // 进行x轴的设置
                        for (int i = 0; i < list.size(); ++i) {
                            mAxisXValues.add(new AxisValue(i).setLabel(list.get(i).name));
                            pointValuesAct1.add(list.get(i).name);
                        }

                        // y轴的数据
                        for (int j = 0; j < list.size(); j++) {

                            // Each total time is rounded to two decimals; for example, 3.456
                            // becomes 345.6, rounds to 346 and is divided back to 3.46.
                            pointValuesAct.add(new Entry(j, (float) (Math.round(Float.valueOf(list.get(j).totalTime) * 100) / 100.0)));
                        }

                        // The header time label shows the dateTime value held by the application
                        // object.
                        tvTime.setText(MyApplication.getIntance().dateTime);
                        initLineChart(barChart, pointValuesAct1);//初始化更新图表

                    }
                }
            }
        });
    }


    /**
     * An adapter is created only for a non-empty list. An empty first page clears the rows of any
     * adapter set before.
     */
    private void settingItem() {


        if (umTeamPerformance != null && umTeamPerformance.size() > 0) {
            // A new adapter is created and attached on each full refresh with rows, replacing the
            // one attached before.
            umNewPerformanceAnalysisAdapter = new UmNewPerformanceAnalysisAdapter(getActivity());
            recyclerView.setAdapter(umNewPerformanceAnalysisAdapter);
            umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
        } else if (umNewPerformanceAnalysisAdapter != null) {
            umNewPerformanceAnalysisAdapter.refresh(new ArrayList<TeamInfo.UserTarget>());
        }

    }

    /**
     * 初始化柱状图
     **/
    private void initLineChart(BarChart barChart, final List<String> time) {
        Description description = new Description();
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20f);
        barChart.setDescription(description);

        barChart.setNoDataText("没有数据熬");
        barChart.setNoDataTextColor(0xff3b97fb);

        barChart.setDrawGridBackground(false);
        //barchart边框
        barChart.setDrawBorders(false);

        barChart.setScaleEnabled(false);
        // The viewport's horizontal zoom is checked: at 1 (unzoomed) the chart zooms to 2x around
        // the centre, and otherwise any fling is stopped and the zoom is reset to fit the screen.
        // The matrix applied at the end of this method replaces either result.
        if (barChart.getScaleX() == 1f) {
            barChart.zoomToCenter(2f, 1f);
        } else {
            ((BarLineChartTouchListener) barChart.getOnTouchListener()).stopDeceleration();
            barChart.fitScreen();

        }

        XAxis xAxis = barChart.getXAxis();

        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6, false);
        // The minimum of -0.5 leaves half a bar of space before bar 0, whose centre sits at x = 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);

        xAxis.setGranularity(1f); // x轴间隔
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // An x value is used as an index into the team names; with 3 teams, values 0 to 2
                // give names and 3 or -0.5 give null. The int cast truncates, so this relies on
                // granularity 1 to place labels on whole values.
                if (value >= 0 && value < time.size()) {
                    return time.get((int) value);
                } else {
                    return null;
                }
            }

        });

        barChart.getAxisRight().setEnabled(false);

        //左面的y轴
        YAxis axisLeft = barChart.getAxisLeft();

        axisLeft.setAxisMinimum(0);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawLabels(false);
        axisLeft.setAxisLineColor(Color.parseColor("#dbeafc"));
        axisLeft.setDrawGridLines(false);
        axisLeft.setYOffset(0.0f);
        axisLeft.setXOffset(0.0f);
        axisLeft.setEnabled(false);

        Legend legend = barChart.getLegend();

        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);
        legend.setEnabled(false);

        if (getActivity() != null) {

            // The marker receives the same list as the bars, so the bar at index i matches list
            // element i.
            MyMarkerView customMarkerView = new MyMarkerView(getActivity(), R.layout.coaching_marker_view, list);
            customMarkerView.setChartView(barChart);
            barChart.setMarker(customMarkerView);
            barChart.animateX(1500);
            barChart.invalidate();
            ArrayList<BarEntry> barList = new ArrayList<>();
            int data_count = list.size();
            for (int i = 0; i < data_count; i++) {
                // Bars use the unrounded totals, parsed with Float.valueOf; a value that cannot be
                // parsed throws and stops the chart update.
                barList.add(new BarEntry(i, Float.valueOf(list.get(i).totalTime)));
            }

            // On a later call the existing first data set is reused, and only its values are
            // swapped, so the colour and the bar width set when it was first created stay in
            // place; both notify calls are needed for the chart to recompute its bounds.
            if (barChart.getData() != null &&
                    barChart.getData().getDataSetCount() > 0) {
                BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                barDataSet.setValues(barList);
                barDataSet.setHighLightAlpha(60);
                barChart.getData().notifyDataChanged();
                //数据更新时通知图表
                barChart.notifyDataSetChanged();
            } else {
                BarDataSet barDataSet;
                // The empty label suits the legend, which is turned off above.
                barDataSet = new BarDataSet(barList, "");
                barDataSet.setColor(getActivity().getResources().getColor(R.color.newred));
                barDataSet.setHighLightAlpha(60);
                ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
                iBarDataSets.add(barDataSet);

                BarData data = new BarData(iBarDataSets);
                data.setValueTextSize(10f);
                // Bar width 0.5 on a unit spacing leaves a gap of half a bar between neighbours;
                // it is set again after this branch so that the reuse path gets it as well.
                data.setBarWidth(0.5f);
                barChart.setData(data);
            }

            barChart.getBarData().setBarWidth(0.5f);
            barChart.getXAxis().setAxisMinimum(-0.5f);

            new CombinedData();

            axisLeft.setAxisMinimum(0f);
            barChart.invalidate();

            Matrix mMatrix = new Matrix();
            // The horizontal scale grows with the team count so the bars stay readable; for
            // example, 30 teams falls in the over-20 case, gets 4x and shows about 7.5 bars across
            // the screen, while 20 or fewer get 2.5x.
            if (list.size() > 50) {
                mMatrix.postScale(8f, 1f);
            } else if (list.size() > 40) {
                mMatrix.postScale(5f, 1f);
            } else if (list.size() > 20) {
                mMatrix.postScale(4f, 1f);
            } else {
                mMatrix.postScale(2.5f, 1f);
            }

            // refresh replaces the viewport matrix with this one, so this scale overrides the zoom
            // chosen near the top of the method.
            barChart.getViewPortHandler().refresh(mMatrix, barChart, false);
            barChart.animateY(1000);

        }

    }


    @Override
    public void onRefresh() {

        // Load more is turned back on, because an earlier last page may have turned it off.
        recyclerView.setLoadingMoreEnabled(true);
        currentpageTeam = 1;
        getPerformanceUmTeam(false, currentpageTeam);
    }

    @Override
    public void onLoadMore() {
        // The counter is moved to the next page before the request; the reply then sets it to the
        // page the server reports.
        currentpageTeam = ++currentpageTeam;
        getPerformanceUmTeam(true, currentpageTeam);
    }
}
