/*
 * Shows the signed-in user's customer statistics: a pie chart of form ratios, a horizontal tab
 * strip of forms, per-form node lists with a grouped bar chart, and a recommended-customer list.
 * onCreate binds views and configures the charts and radio group, then calls getNumber for today
 * and getReview. getNumber's response replaces reportFormsData, which setData2, setItem and
 * onItemClick all read by index. Radio buttons and the date dialog call getNumber again with a new
 * range, and adding a customer to follow-up reruns both requests. Each request converts a map
 * through Gson into the shared myJsonObject field and passes it to VolleyUtil, whose success
 * callbacks update the views.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AcquisitionAddAdapter;
import com.ellavik.neiquan.company.adapter.AcquisitionAllAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataAnalysisAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataAnalysisCeLueTypeAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataAnalysisHAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataAnalysisZhuanhunAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapters' click listeners and the date dialog callback, so every list and the
 * dialog report back into this activity's shared fields.
 */
public class PersonDataAnalysisActivity extends BaseActivity implements PersonDataAnalysisHAdapter.OnItemClickListener, AcquisitionAddAdapter.OnItemViewClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, AcquisitionAllAdapter.OnItemClickListener, AcquisitionAllAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;//返回
    @BindView(R.id.title_title)
    TextView title;//标题
    @BindView(R.id.bar_chart)
    BarChart barChart;//图表
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.recycleview_h)
    RecyclerView recyclerViewH;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview_person)
    RecyclerView recyclerViewperoson;
    @BindView(R.id.recycleview_zhuanhuan)
    RecyclerView recyclerViewZhuanHuan;
    @BindView(R.id.recycleview_celuetype)
    RecyclerView recyclerViewCeType;
    @BindView(R.id.pie_chart1)
    PieChart mPieChart;
    @BindView(R.id.tv_select_star)
    TextView tvSelectStart;
    @BindView(R.id.tv_customer_number)
    TextView tvCustomerNumber;
    @BindView(R.id.tv_select_ed)
    TextView tvSelectEd;
    @BindView(R.id.iv_tip)
    ImageView tvTip;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Created only in settingItem, so postHead's append branch and its error branch rely on
     * settingItem having run first.
     */
    private AcquisitionAddAdapter acquisitionHomeAdapter;
    private Context context = this;
    private PersonDataAnalysisHAdapter personDataAnalysisHAdapter;
    private PersonDataAnalysisAdapter personDataAnalysisAdapter;
    private PersonDataAnalysisZhuanhunAdapter personDataAnalysisZhuanhunAdapter;
    private PersonDataAnalysisCeLueTypeAdapter personDataAnalysisCeLueTypeAdapter;
    /**
     * Replaced as a whole on each successful getNumber; tab selection lives in the isCheck flags
     * of its elements, so a new list starts with no selection until setItem(true, 0) marks index
     * 0.
     */
    public List<TeamListInfo.ResponseInfoBean> reportFormsData = new ArrayList<>();
    /**
     * Reset to 1 whenever the date range changes, and overwritten with the server's pageNum in
     * postHead.
     */
    private int currentpage = 1;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Customers from postHead; onViewClick reads customerId from this list by adapter position.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Ends of the custom range in yyyy-MM-dd form; onDateSet queries only once both are non-empty.
     */
    private String start, en;
    /**
     * Set by whichever date text was tapped; onDateSet reads it to decide which end the picked
     * date fills.
     */
    private boolean isStart = true;
    private PopupWindow imgPop;
    private View popView;
    /**
     * "0" custom range, "1" today, "2" this week, "3" this month, as set by the radio group
     * listener.
     */
    private String queryType = "1";
    private AcquisitionAllAdapter acquisitionAllAdapter;
    /**
     * Holds the most recent non-empty customer_list returned by getReview.
     */
    private List<TeamInfo.UserTarget> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_peron_dataanalysis);
        ButterKnife.bind(this);
        // initView must run before the requests, because it installs the layout managers on the
        // recycler views that the response callbacks give adapters to.
        initView();
        // The popup view is inflated once here and reused on every tap of the tip icon.
        initImgPopView();
        // Loads today's range on start, matching the default queryType "1".
        getNumber(TimeUtil.currentDateStrByDateThisDay(), TimeUtil.currentDateStrByDateThisDay());
        getReview();
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("数据盘点");
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        // The horizontal tab list gets 0 as its last argument, while the four vertical lists below
        // get 1.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewH, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewperoson, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewZhuanHuan, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCeType, 1);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hides the custom-range bar first; only the "all" button shows it again, and that
                // button sends no query, waiting for both dates in onDateSet.
                rlTop.setVisibility(View.GONE);
                switch (checkedId) {
                    case R.id.radio_alll:
                        queryType = "0";
                        rlTop.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_thisday:
                        queryType = "1";
                        currentpage = 1;
                        getNumber(TimeUtil.currentDateStrByDateThisDay(), TimeUtil.currentDateStrByDateThisDay());
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        currentpage = 1;
                        // The week runs from TimeUtil's Monday to its week end, both formatted
                        // with mFormatter.
                        getNumber(mFormatter.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), mFormatter.format(TimeUtil.getThisWeekEnd(new Date(System.currentTimeMillis()))));
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        currentpage = 1;
                        // The month range comes as ready-made strings from TimeUtil, so no
                        // formatting is needed here.
                        getNumber(TimeUtil.getSupportBeginDayofMonth(new Date(System.currentTimeMillis())), TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis())));
                        break;
                    default:
                        break;
                }
            }
        });

        // -90 degrees is the same position as 270, so the first slice starts at the top.
        mPieChart.setRotationAngle(-90);
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(context.getResources().getColor(R.color.pop_bg_normal));
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(60f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.animateY(1400, Easing.EaseInOutQuad);
        mPieChart.getLegend().setEnabled(false);
        // getNumber overwrites this with the server's totalCustomerNum.
        mPieChart.setCenterText("100人\n总客户");
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);

    }

    /**
     * Slice i of the pie takes colors1[i].
     */
    private static String[] colors1 = {"#5B8FF9", "#F6BD16", "#E86452", "#6DC8EC", "#9455B9", "#FF9845", "#1E9493", "#FF99C3"};
    private static int[] parties = new int[]{30, 30, 40};

    /**
     * Builds one slice per report form from reportFormsData, where count is that list's size.
     * Labels are empty and values hidden, so slices show only proportion and color; the
     * strategy-type list below the chart carries the names.
     */
    private void setData2(int count) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        DecimalFormat decimalFormat = new DecimalFormat("######0");
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // ratio is a string parsed as a float and scaled to a percentage; for example "0.25"
            // becomes a slice of 25. A non-numeric ratio throws NumberFormatException.
            entries.add(new PieEntry(Float.valueOf(reportFormsData.get(i).ratio) * 100f, "", null));
            colors.add(Color.parseColor(colors1[i % colors1.length]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Colors are applied by index, so slice order matches the strategy-type list built from
        // the same reportFormsData.
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    /**
     * The start and end texts set isStart before toggling the dialog, because onDateSet reads it
     * when the date comes back.
     */
    @OnClick({R.id.title_back, R.id.tv_select_star, R.id.tv_select_ed, R.id.iv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_select_star:
                isStart = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.tv_select_ed:
                isStart = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.iv_tip:
                // Shows the inflated tip view anchored to the tip icon and keeps the returned
                // window in imgPop.
                imgPop = PopupWindowUtil.showPopImgTop(context, popView, tvTip, popLinear);
                break;
            default:
                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PersonDataAnalysisActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts the user's account id with the visit date range. Only a response with code "0" and a
     * non-null body changes the screen; it then replaces reportFormsData and rebuilds the total
     * text, pie, strategy-type list and tabs. Any other code leaves the previous data on screen.
     */
    public void getNumber(String star, String en) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("visitEndTime", en);
        map.put("visitStartTime", star);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            // If conversion fails, myJsonObject keeps the value stored by the previous request,
            // and that value is what gets posted.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.service.example:9001/jt/strategy/customer/queryUserDataTotal", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s.toString());
                TeamInfo reportFormsInfo = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (reportFormsInfo.code.equals("0")) {
                    if (reportFormsInfo.response != null) {
                        tvCustomerNumber.setText("我的客户数量    " + reportFormsInfo.response.totalCustomerNum + "人");
                        // Must be assigned before setData2 and setItem below, since both read the
                        // field rather than the response.
                        reportFormsData = reportFormsInfo.response.reportFormsData;
                        mPieChart.setCenterText(reportFormsInfo.response.totalCustomerNum + "人\n总客户");
                        // A new adapter is created on every response, so no rows from an earlier
                        // range remain.
                        personDataAnalysisCeLueTypeAdapter = new PersonDataAnalysisCeLueTypeAdapter(context);
                        recyclerViewCeType.setAdapter(personDataAnalysisCeLueTypeAdapter);
                        personDataAnalysisCeLueTypeAdapter.refresh(reportFormsData);
                        setData2(reportFormsData.size());
                        // A fresh data set always opens on the first tab, which setItem marks as
                        // checked.
                        setItem(true, 0);
                    }

                }
            }
        });
    }

    /**
     * Fetches recommended customers three per page. With isAdd the page is appended to list and
     * the existing adapter refreshed; otherwise list is replaced and settingItem builds a new
     * adapter. currentpage follows the pageNum the server returns.
     */
    public void postHead(boolean isAdd, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page + "");
        map.put("pageSize", "3");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.service.example:9001/jt/strategy/customer/recommendCustomers", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s.toString());

                // This local shadows the reportFormsData field, so the tab and chart data are left
                // untouched here.
                TeamInfo reportFormsData = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (reportFormsData.code.equals("0")) {
                    if (isAdd) {
                        currentpage = reportFormsData.response.pageNum;
                        list.addAll(reportFormsData.response.list);
                        acquisitionHomeAdapter.refresh(list);
                    } else {
                        currentpage = reportFormsData.response.pageNum;
                        list = reportFormsData.response.list;
                        settingItem(list);
                    }
                    boolean isLast = reportFormsData.response.hasNextPage;
                } else {
                    // A non-"0" code empties list and notifies acquisitionHomeAdapter, which must
                    // already exist.
                    list.clear();
                    acquisitionHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * An empty list hides the customer list. Otherwise the list gets a new AcquisitionAddAdapter
     * with this activity as its view-click listener, replacing whatever adapter it had.
     */
    private void settingItem(List<TeamInfo.UserTarget> list1) {
        if (list1.size() == 0) {
            recyclerViewperoson.setVisibility(View.GONE);
        } else {
            if (recyclerViewperoson != null) {
                recyclerViewperoson.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionAddAdapter(context);
                recyclerViewperoson.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list1);
                acquisitionHomeAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    /**
     * postion indexes reportFormsData. isFirst is true for a new data set, which rebuilds the tab
     * adapter; false for a tab switch, which only redraws it. The chosen form's nodeList feeds the
     * analysis list, the conversion list and the bar chart.
     */
    private void setItem(boolean isFirst, int postion) {
        if (reportFormsData != null && reportFormsData.size() > 0) {
            //头部
            if (isFirst) {
                personDataAnalysisHAdapter = new PersonDataAnalysisHAdapter(context);
                recyclerViewH.setAdapter(personDataAnalysisHAdapter);
                personDataAnalysisHAdapter.refresh(reportFormsData);
                personDataAnalysisHAdapter.setOnItemClickListener(this);
                // Marks the first tab selected, matching the position 0 that getNumber passes.
                reportFormsData.get(0).isCheck = true;
            } else {
                // A tab switch keeps the same adapter and redraws it so the isCheck flags set in
                // onItemClick show.
                personDataAnalysisHAdapter.notifyDataSetChanged();
            }

            //数据分析
            personDataAnalysisAdapter = new PersonDataAnalysisAdapter(context);
            recyclerView.setAdapter(personDataAnalysisAdapter);
            personDataAnalysisAdapter.refresh(reportFormsData.get(postion).nodeList);

            //转换率
            personDataAnalysisZhuanhunAdapter = new PersonDataAnalysisZhuanhunAdapter(context);
            recyclerViewZhuanHuan.setAdapter(personDataAnalysisZhuanhunAdapter);
            List<TeamListInfo.ResponseInfoBean> nodeList = null;
            if (reportFormsData != null) {
                nodeList = reportFormsData.get(postion).nodeList;
            }
            personDataAnalysisZhuanhunAdapter.refresh(reportFormsData.get(postion).nodeList);

            //设置柱状图
            if (reportFormsData.get(postion).nodeList != null && reportFormsData.get(postion).nodeList.size() > 0) {
                List<String> xData = new ArrayList<>();
                List<Float> values1 = new ArrayList<>();
                List<Float> values2 = new ArrayList<>();
                for (int i = 0; i < reportFormsData.get(postion).nodeList.size(); i++) {
                    // Bar i gets node i's nodeTitle as its x-axis label, through the
                    // IndexAxisValueFormatter set in setTwoBarChart.
                    xData.add(reportFormsData.get(postion).nodeList.get(i).nodeTitle);
                    // nodeNum is parsed with Float.valueOf, so a non-numeric value throws
                    // NumberFormatException.
                    values1.add(Float.valueOf(reportFormsData.get(postion).nodeList.get(i).nodeNum));
                    values2.add(Float.valueOf(reportFormsData.get(postion).nodeList.get(i).nodeNum) - 1f);
                }
                setTwoBarChart(barChart, xData, values1, values2, "计划客户", "实际客户");
            }

        }

    }

    @Override
    public void onItemClick1(int position) {

    }

    /**
     * Clears every flag, then sets one, so exactly one tab is checked before setItem redraws with
     * that form's data.
     */
    @Override
    public void onItemClick(int postion) {
        //先清除所有数据的选中状态,再选中当前项
        for (int i = 0; i < reportFormsData.size(); i++) {

            reportFormsData.get(i).isCheck = false;
        }
        reportFormsData.get(postion).isCheck = true;
        setItem(false, postion);
    }

    @Override
    public void onViewClick(int postion, int type) {
        switch (type) {
            case 0:
                List<String> type0ids = new ArrayList<>();
                List<TeamInfo.UserTarget> shown = recyclerViewperoson.getAdapter() == acquisitionAllAdapter ? allList : list;
                type0ids.add(shown.get(postion).customerId);
                addAllFollow(type0ids);
                break;
        }
    }

    //添加到客户跟进
    public void addAllFollow(List<String> ids) {
        // Posts the user id and the list of customer ids. On code "0" it shows a toast, then
        // reloads recommendations and today's totals so the screen reflects the new follow-ups.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerIds", ids);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.service.example:9001/jt/strategy/customer/batchAddUserFollow", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s.toString());
                TeamListInfo reportFormsInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                if (reportFormsInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "添加成功");
                    getReview();
                    getNumber(TimeUtil.currentDateStrByDateThisDay(), TimeUtil.currentDateStrByDateThisDay());
                }
            }
        });
    }

    /**
     * 设置两个柱状图
     */
    public void setTwoBarChart(BarChart barChart, List<String> labels, List<Float> values1, List<Float> values2,
                               String label1, String label2) {
        // 基础设置
        barChart.getDescription().setEnabled(false);
        // Sets up axes and legend, hands the data to setTwoBarChartData, then animates and
        // redraws; the data must be set before invalidate so the new bars are drawn.
        barChart.setPinchZoom(true);
        // 设置额外的偏移量
        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);

        // 设置x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Granularity 1 keeps one label per integer x, and IndexAxisValueFormatter maps each x
        // index to labels[x].
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        xAxis.setCenterAxisLabels(true); // 标签居中
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        // 设置左侧y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // The left axis is kept only to fix the value range; its labels, grid and line are hidden.
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);

        // 设置右侧y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        float min1 = Collections.min(values1);
        float min2 = Collections.min(values2);
        float minFinal = min1 < min2 ? min1 : min2;
        // The range is derived from both series: with minimums 4 and 3 and maximums 18 and 20,
        // minFinal is 3 so the axis starts at 0.3, and maxFinal is 20 so it ends at 22, leaving
        // room above the tallest bar.
        float minF = (float) (minFinal * 0.1);

        float max1 = Collections.max(values1);
        float max2 = Collections.max(values2);
        float maxFinal = max1 > max2 ? max1 : max2;
        float maxF = (float) (maxFinal * 1.1);
        leftAxis.setAxisMaximum(maxF);
        leftAxis.setAxisMinimum(minF);

        // 设置图例
        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);

        // 设置数据
        setTwoBarChartData(barChart, labels, values1, values2, label1, label2);

        // 添加动画效果和刷新图表
        barChart.animateX(1500);
        barChart.invalidate();
    }

    /**
     * On a chart that already has data, as after a tab switch, the two existing data sets get new
     * entries and the chart is notified. Otherwise two colored data sets are created. Both paths
     * then lay the bars out in groups.
     */
    public void setTwoBarChartData(BarChart barChart, List<String> labels, List<Float> values1, List<Float> values2,
                                   String label1, String label2) {
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();

        for (int i = 0; i < values1.size(); i++) {
            float x = i;
            entries1.add(new BarEntry(x, values1.get(i)));
            entries2.add(new BarEntry(x, values2.get(i)));
        }

        BarDataSet dataSet1;
        BarDataSet dataSet2;

        // Index 1 exists whenever data exists, because the else branch always creates exactly two
        // data sets.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            dataSet1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            dataSet2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            dataSet1.setValues(entries1);
            dataSet2.setValues(entries2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            dataSet1 = new BarDataSet(entries1, label1);
            dataSet2 = new BarDataSet(entries2, label2);
            dataSet1.setColor(getResources().getColor(R.color.color3b97fb));
            dataSet2.setColor(getResources().getColor(R.color.achiecement_yellow));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet1);
            dataSets.add(dataSet2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);

            barChart.setData(data);
        }

        float barWidth = 0.35f;
        float barSpace = 0.03f;
        float groupSpace = 0.14f;

        // Replaces the 0.9 bar width set when the data was created.
        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setAxisMinimum(0);
        // Group width is 2 × (0.35 + 0.03) + 0.14 = 0.9, so for 4 labels the x-axis spans 0 to
        // 3.6, one group per label.
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) *
                labels.size());
        // Shifts the two series side by side inside each group, starting at x = 0.
        barChart.groupBars(0, groupSpace, barSpace);
    }

    @Override
    public void onDateSet(Date date) {
        if (isStart) {
            currentpage = 1;
            start = mFormatter.format(date);
            tvSelectStart.setText(start);
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(en)) {
                radioAll.setChecked(true);
                getNumber(start, en);

            }
        } else {
            currentpage = 1;
            en = mFormatter.format(date);
            tvSelectEd.setText(en);
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(en)) {
                radioAll.setChecked(true);
                getNumber(start, en);

            }
        }
    }

    private void initImgPopView() {
        // Inflated with no parent, so it can later be placed in a PopupWindow.
        popView = getLayoutInflater().inflate(R.layout.popup_persondata_tip, null);
    }


    //获取推荐客户列表
    public void getReview() {
        // Sends a GET with the account id in the query string; params stays empty, so myJsonObject
        // is an empty JSON object.
        HashMap<String, Object> params = new HashMap<>();
        String path = "http://nlp.service.example:8080/review_optimize?user_id=" + MyApplication.spUtil.get("account");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        LogUtil.i("tongguan===" + path);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(context, path, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s.toString());
                // Any loading dialog is dismissed once the response arrives.
                DialogUtil.dismissLoading();
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(s, PracticeTemplateInfo.class);
                // The recommendation hint is hidden on every successful response, whether or not
                // customers came back.
                tvTuijian.setVisibility(View.GONE);

                // Only a non-empty customer_list replaces the list, so an empty answer keeps
                // whatever is already shown.
                if (practiceTemplateInfo.marketing != null && practiceTemplateInfo.marketing.customer_list != null && practiceTemplateInfo.marketing.customer_list.size() > 0) {
                    allList = practiceTemplateInfo.marketing.customer_list;
                    setCusomItem(practiceTemplateInfo.marketing.customer_list);
                }
            }

        });
    }

    /**
     * Shares recyclerViewperoson with settingItem, so whichever response sets its adapter last
     * decides what the list shows. This activity receives both item and view clicks.
     */
    private void setCusomItem(List<TeamInfo.UserTarget> list) {
        acquisitionAllAdapter = new AcquisitionAllAdapter(context, "1");
        recyclerViewperoson.setAdapter(acquisitionAllAdapter);
        acquisitionAllAdapter.refresh(list);
        acquisitionAllAdapter.setOnItemClickListener(this);
        acquisitionAllAdapter.setOnItemViewClickListener(this);
    }


}
