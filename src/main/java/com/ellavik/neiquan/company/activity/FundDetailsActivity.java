/*
 * Shows one fund's detail screen for a customer. It posts the customer and fund code to a query
 * service, fills the header text views and a holdings list from the reply, and plots the fund's
 * net-worth trend on a line chart. The full trend is kept in dataNetWorthTrend. The first load and
 * each radio-button choice cut a trailing window from it, rebuild the date labels and rounded
 * chart entries, and pass them to initLineChart. A popup from the title icon offers adding a
 * holding or deleting the record. Children are started with request code 0, and the screen reloads
 * when a result code of 0 comes back.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FundDetailsAdapter;
import com.ellavik.neiquan.company.adapter.XLableAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for three sources: the title bar views bound by ButterKnife, the
 * popup's add/delete views wired in initAddView, and the rows and inner views of the holdings
 * adapter.
 */
public class FundDetailsActivity extends BaseActivity implements FundDetailsAdapter.OnItemClickListener, FundDetailsAdapter.OnItemViewClickListener, View.OnClickListener {
    private Context context = this;

    /**
     * Popup content inflated once in initAddView and reused every time the title icon opens the
     * popup.
     */
    private View AddView;
    private TextView tvAdd;
    private TextView tvDelete;

    private String code;
    private String name;
    private String id;
    /**
     * Formatted dates of the points currently charted, indexed by entry x; the x-axis formatter
     * reads this field at draw time, so it always sees the latest window.
     */
    private String[] date;
    /**
     * Holdings rows from the last successful query; item clicks index into it by adapter position.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<TeamInfo.Info>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    /**
     * Full trend series from the last query; empty until the first successful reply, which makes
     * setLine a no-op before then.
     */
    private List<TeamInfo.Info> dataNetWorthTrend = new ArrayList<>();
    /**
     * Trailing window of dataNetWorthTrend produced by subList, so it is a view over that list
     * rather than a separate copy.
     */
    private List<TeamInfo.Info> newdataNetWorthTrend = new ArrayList<>();

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_fundtitle)
    TextView tvFundTitle;
    @BindView(R.id.tv_fundcode)
    TextView tvFundCode;
    @BindView(R.id.tv_fundtime)
    TextView tvFundTime;
    @BindView(R.id.tv_fundbili)
    TextView tvFundBili;
    @BindView(R.id.tv_fundmoney)
    TextView tvFundMoney;
    @BindView(R.id.tv_nickname_title)
    TextView tvNickNameTitle;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stoptime)
    TextView tvStopTime;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    private FundDetailsAdapter fundDetailsAdapter;

    @BindView(R.id.recyclerView_xlable)
    RecyclerView recyclerViewXlable;
    private XLableAdapter xLableAdapter;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Popup returned by PopupWindowUtil when the title icon is tapped; the delete branch uses it
     * to dismiss.
     */
    private PopupWindow sharePop;

    //跳转
    public static void startIntent(Context context, String code, String name, String id) {
        // The cast below requires context to be an Activity; request code 0 is what
        // onActivityResult checks to trigger a reload.
        Intent starter = new Intent(context, FundDetailsActivity.class);
        starter.putExtra("code", code);
        starter.putExtra("name", name);
        starter.putExtra("id", id);
        ((Activity) context).startActivityForResult(starter, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_funddetails);
        ButterKnife.bind(this);
        // Extras written by startIntent; name is sent as customerName and reused in the holdings
        // title, id identifies the record for deletion.
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        initView();
        // Must run before the title icon can be tapped, because onClick hands AddView to the popup
        // helper.
        initAddView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("基金管理");
        back.setColorFilter(getResources().getColor(R.color.white));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);

        // Each choice caps the window at a fixed point count (20, 90, 180, 365, or all points),
        // falling back to the whole series when it is shorter. This keeps setLine's subList start
        // at zero or above: with 50 points, the 90 option calls setLine(50) and charts everything.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_alll:
                        setLine(dataNetWorthTrend.size());
                        break;
                    case R.id.radio_thismonth:
                        if (dataNetWorthTrend.size() > 20) {
                            setLine(20);
                        } else {
                            setLine(dataNetWorthTrend.size());
                        }
                        break;
                    case R.id.radio_sexmonth:
                        if (dataNetWorthTrend.size() > 180) {
                            setLine(180);
                        } else {
                            setLine(dataNetWorthTrend.size());
                        }
                        break;
                    case R.id.radio_thisyear:
                        if (dataNetWorthTrend.size() > 365) {
                            setLine(365);
                        } else {
                            setLine(dataNetWorthTrend.size());
                        }
                        break;
                    case R.id.radio_threemonth:
                        if (dataNetWorthTrend.size() > 90) {
                            setLine(90);
                        } else {
                            setLine(dataNetWorthTrend.size());
                        }
                        break;
                }
            }
        });
        // The query runs on every initView call, so the screen loads as soon as it is created.
        postHead();
    }

    /**
     * Serialises the request map with Gson and parses it back into the inherited myJsonObject; if
     * parsing throws, the previous object is posted unchanged.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerName", name);
        map.put("code", code);
        String request = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/queryCustomerFundInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                String jsonString = string.toString();
                TeamInfo info = new Gson().fromJson(jsonString, TeamInfo.class);
                // Nothing is updated unless the reply code is the string "0" and a response body
                // exists, so the header and chart keep their old values otherwise.
                if (info.code.equals("0") && info.response != null) {
                    TeamInfo.Info fundInfo = info.response.fundInfo;
                    tvFundTitle.setText(fundInfo.fundName);
                    tvFundCode.setText(fundInfo.code);
                    tvFundMoney.setText(fundInfo.netValue);//单位净值
                    tvFundBili.setText(fundInfo.earningsRatio);
                    // Replaces the holdings list; seeting then builds a fresh adapter around it
                    // rather than refreshing the old one.
                    itemInfos = info.response.customerFundList;
                    tvNickNameTitle.setText(name + "持仓基金");
                    tvFundTime.setText(fundInfo.jzrq);
                    seeting();
                    ArrayList<Entry> entries = new ArrayList<>();
                    List<String> xList = new ArrayList<>();
                    if (info.response.fundInfo.dataNetWorthTrend != null && info.response.fundInfo.dataNetWorthTrend.size() > 0) {
                        dataNetWorthTrend = info.response.fundInfo.dataNetWorthTrend;
                        // Initial view shows at most the last 20 points. With 50 points this is
                        // indices 30 through 49; with 12 points the start clamps to max(0, -8) = 0
                        // and all 12 are shown.
                        newdataNetWorthTrend = dataNetWorthTrend.subList(Math.max(0, dataNetWorthTrend.size() - 20), dataNetWorthTrend.size());
                        // Point x values arrive as strings holding a long timestamp, which
                        // TimeUtil turns into the start and end date labels.
                        tvStartTime.setText(TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(0).x)));
                        tvStopTime.setText(TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(newdataNetWorthTrend.size() - 1).x)));
                        date = new String[newdataNetWorthTrend.size()];//返回new大小的数组
                        for (int i = 0; i < newdataNetWorthTrend.size(); i++) {
                            // The date label list, the adapter's xList and the date array are
                            // filled from the same index i, so entry j, label j and date[j] refer
                            // to one point.
                            mAxisXValues.add(new AxisValue(i).setLabel(TimeUtil.getTimeByMMDD(Long.valueOf(newdataNetWorthTrend.get(i).x))));
                            xList.add(TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(i).x)));
                            date[i] = TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(i).x));
                        }
                        xLableAdapter = new XLableAdapter(context, xList);
                        recyclerViewXlable.setAdapter(xLableAdapter);
                        for (int j = 0; j < newdataNetWorthTrend.size(); j++) {
                            DecimalFormat df = new DecimalFormat("###.00");//格式化,四舍五入,留小数点后两位
                            // Parses y as a float and rounds it to two decimals by scaling: 1.2371
                            // becomes 123.71, rounds to 124, then divides back to 1.24.
                            entries.add(new Entry(j, (float) (Math.round(Float.valueOf(newdataNetWorthTrend.get(j).y) * 100) / 100.0)));

                            LogUtil.i("value===" + (float) (Math.round(Float.valueOf(newdataNetWorthTrend.get(j).y) * 100) / 100.0));
                        }
                        // Entry x values run 0..n-1, matching the bounds the x-axis formatter
                        // checks against date.length.
                        initLineChart(lineChart, entries);
                    }


                }
            }
        });

    }

    private void seeting() {
        // Creates a new adapter on each call and registers this activity for both row clicks and
        // inner-view clicks.
        fundDetailsAdapter = new FundDetailsAdapter(context);
        //设置adapter
        recyclerView.setAdapter(fundDetailsAdapter);
        fundDetailsAdapter.refresh(itemInfos);
        fundDetailsAdapter.setOnItemClickListener(this);
        fundDetailsAdapter.setOnItemViewClickListener(this);
    }


    //线
    private void initLineChart(LineChart mLinechart, ArrayList<Entry> entries) {
        // Applies the same styling every call, but the data set is only styled on the first call,
        // when the chart has no data yet.
        Description description = new Description();
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20);
        mLinechart.setDescription(description);
        mLinechart.setNoDataText("没有数据o");
        mLinechart.setNoDataTextColor(0xff3b97fb);
        mLinechart.setDrawGridBackground(false);
        mLinechart.setDrawBorders(false);
        mLinechart.setBackground(getResources().getDrawable(R.color.white));
        // At the default scale of 1 the x axis is zoomed to twice its width around the centre with
        // y unchanged. At any other scale, pending fling motion is stopped and fitScreen restores
        // scale 1, so repeated calls alternate between the two states.
        if (mLinechart.getViewPortHandler().getScaleX() == 1f) {
            mLinechart.zoomToCenter(2.0f, 1.0f);//x等比缩放大小  y始终为原来大小
        } else {
            // 若是改变了原始缩放状态 则需要从新获取 以及 fitscreen 初始化缩放等状态至正常状态
            BarLineChartTouchListener barLineChartTouchListener = (BarLineChartTouchListener) mLinechart.getOnTouchListener();
            barLineChartTouchListener.stopDeceleration();
            mLinechart.fitScreen();
        }
        XAxis xAxis = mLinechart.getXAxis();   //得到x轴
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Axis labels are not drawn here; the separate recyclerViewXlable adapter shows the dates
        // instead.
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);   //设置x轴显示位置
        xAxis.setLabelCount(6, false);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(0xffffffff);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside 0..date.length-1 get null, so no index outside the current date
                // array is ever read.
                if (value >= 0 && value < date.length) {
                    return date[(int) value];
                } else {
                    return null;
                }
            }
        });
        mLinechart.getAxisRight().setEnabled(false);//右侧Y轴变量
        YAxis yAxis = mLinechart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
        yAxis.setDrawGridLines(false);
        yAxis.setEnabled(true);
        // With scaling and dragging both off, the chart's zoom changes only through the code
        // above.
        mLinechart.setScaleEnabled(false);//设置不能缩放
        mLinechart.setDragEnabled(false);//设置不能拖动
        mLinechart.getLegend().setEnabled(false);
        // When a data set already exists, only its values are swapped and the chart is told the
        // data changed. Line colour, fill and formatter from the first build are kept.
        if (mLinechart.getData() != null
                && ((LineData) mLinechart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) mLinechart.getData()).getDataSetByIndex(0);
            set1.setValues(entries);
            set1.setDrawCircleHole(false);
            // notifyDataSetChanged（修改数据后，通过它同步到图表，更新视图）
            ((LineData) mLinechart.getData()).notifyDataChanged();
            mLinechart.notifyDataSetChanged();
        } else {
            //在这里设置线框颜色什么的(颜色，大小，点半径等)
            LineDataSet set1 = new LineDataSet(entries, "");
            set1.setColor(context.getResources().getColor(R.color.colorffa029));   //折线颜色
            set1.setLineWidth(1f);   //折线宽度
            set1.setDrawCircleHole(false);   //是否绘制小圆圈
            set1.setDrawValues(false);   //是否显示每个点的坐标数值
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setHighlightLineWidth(2f);
            set1.setHighLightColor(context.getResources().getColor(R.color.divider));
            set1.setValueTextSize(9f);   //数值字体的大小
            set1.setDrawFilled(true);

            //设置折线下方渐变
            set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gradient_linebg));

            // Value text is turned off above, so this formatter affects only places where values
            // are drawn despite that.
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            //设置折线渐变
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gradient_linebg));
            } else {
                set1.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_linebg));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            LineData data = new LineData(dataSets);
            mLinechart.setData(data);
            mLinechart.invalidate();
        }
        mLinechart.invalidate();
    }

    //时间过滤
    private void setLine(int num) {
        // Guards against a call before any trend has loaded and against a zero count; num must
        // also not exceed the series size, which the radio handler ensures.
        if (num <= 0 || dataNetWorthTrend.isEmpty()) {
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        List<String> xList = new ArrayList<>();
        // Takes the last num points: with 200 points and num 90, the window is indices 110 through
        // 199.
        newdataNetWorthTrend = dataNetWorthTrend.subList(dataNetWorthTrend.size() - num, dataNetWorthTrend.size());
        tvStartTime.setText(TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(0).x)));
        tvStopTime.setText(TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(newdataNetWorthTrend.size() - 1).x)));
        date = new String[newdataNetWorthTrend.size()];//返回new大小的数组
        for (int i = 0; i < newdataNetWorthTrend.size(); i++) {
            // Same label, date and rounding steps as the first load in postHead, applied to the
            // chosen window.
            mAxisXValues.add(new AxisValue(i).setLabel(TimeUtil.getTimeByMMDD(Long.valueOf(newdataNetWorthTrend.get(i).x))));
            xList.add(TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(i).x)));
            date[i] = TimeUtil.currentDateStrByDate(Long.valueOf(newdataNetWorthTrend.get(i).x));
        }
        xLableAdapter = new XLableAdapter(context, xList);
        recyclerViewXlable.setAdapter(xLableAdapter);
        for (int j = 0; j < newdataNetWorthTrend.size(); j++) {
            DecimalFormat df = new DecimalFormat("###.00");//格式化,四舍五入,留小数点后两位
            entries.add(new Entry(j, (float) (Math.round(Float.valueOf(newdataNetWorthTrend.get(j).y) * 100) / 100.0)));

            LogUtil.i("value===" + (float) (Math.round(Float.valueOf(newdataNetWorthTrend.get(j).y) * 100) / 100.0));
        }
        initLineChart(lineChart, entries);
    }


    /**
     * Only the two title views are bound here; pop_add and pop_delete reach this method through
     * the listeners set in initAddView.
     */
    @OnClick({R.id.title_back, R.id.title_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // Shows AddView anchored to popLinear and keeps the popup so the delete branch can
                // close it.
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.pop_add:
                // Opens the add screen for this fund with request code 0, so returning with result
                // 0 reloads the details.
                Intent intent = new Intent(context, FundAddActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("fundname", name);
                ((Activity) context).startActivityForResult(intent, 0);
                break;
            case R.id.pop_delete:
                // show() does not block, so the popup is dismissed right away while the dialog
                // stays up; only the positive button sends the delete request.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        postDelete();
                                    }
                                }
                        )
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create().show();
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request and result codes match, and the only handled code is 0, the
        // code used for every child started here.
        if (requestCode == resultCode) {
            switch (requestCode) {
                case 0:
                    postHead();

                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Reopens this screen for the tapped holding's fund code, keeping the same customer name
        // and record id.
        startIntent(context, itemInfos.get(position).code, name, id);
    }

    @Override
    public void onViewClick(int position, int viewType) {
        // An inner-view tap opens the add screen with that holding's id rather than the fund code.
        FundAddActivity.startIntent(context, itemInfos.get(position).id);
    }

    private void initAddView() {
        // Inflated with no parent because the view is handed to a PopupWindow rather than added to
        // this layout.
        AddView = LayoutInflater.from(context).inflate(
                R.layout.me_pop_add_fundlist, null);
        tvAdd = (TextView) AddView.findViewById(R.id.pop_add);
        tvDelete = (TextView) AddView.findViewById(R.id.pop_delete);
        tvAdd.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    //删除请求
    public void postDelete() {
        // The delete request carries only the record id passed in at start and the stored account.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String request = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/fundUtil/deleteUserFundInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                String jsonString = string.toString();
                InformationInfo deleteinfo = new Gson().fromJson(jsonString, InformationInfo.class);
                // On reply code "0" it returns result 0 before finishing, which makes a caller
                // that started this screen with request code 0 reload its own data.
                if (deleteinfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "删除成功");
                    setResult(0);
                    finish();

                }

            }
        });
    }
}
