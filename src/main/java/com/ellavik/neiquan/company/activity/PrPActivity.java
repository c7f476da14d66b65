/*
 * Shows a team roster and a per-level pie chart for the team identified by the "number" extra.
 * onCreate records the start time and binds views, then initView reads the extras and calls
 * postHead. postHead posts the number and, when the response code is "0", counts members by level
 * "1", "2" and "3", fills the list through settingItem, and builds chart entries and colors in
 * that same level order. Tapping a row opens PRPOutLineActivity with a type chosen from this
 * screen's type and the stored identity and account. onDestroy appends a timing record to the
 * stored "buriedpointinfo" JSON when the screen stayed open longer than ten seconds.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PrPAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamInfoNew;
import com.ellavik.neiquan.company.util.PrpPieChartEntityReport;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click callback, so each roster row routes its position to onItemClick.
 */
public class PrPActivity extends BaseActivity implements PrPAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.ll_xinren)
    LinearLayout llXinren;
    @BindView(R.id.ll_zhongchan)
    LinearLayout llZhongCHan;
    @BindView(R.id.ll_jiyou)
    LinearLayout llJIYou;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_beizhu)
    TextView tvBeiz;

    private PrPAdapter prPAdapter;
    private PieChartData pieChardata;
    private PieChartView pieChartView;
    /**
     * Holds the activity itself, so the anonymous Volley listener and the helpers can use it as a
     * Context.
     */
    private Context context = this;
    /**
     * Hellocharts slices appended by setPieChartData; nothing here clears it, so each call adds to
     * what is already there.
     */
    List<SliceValue> values = new ArrayList<>();
    /**
     * Rows from the last successful response; onItemClick indexes it with adapter positions, so it
     * must stay the same list the adapter was given.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private String number;
    private String type;
    /**
     * Passed through to the next screen; startIntent does not set this extra, so it is null when
     * the screen is launched that way.
     */
    private String umId;
    /**
     * Wall-clock milliseconds set in onCreate, used by onDestroy to time the visit.
     */
    private long bStartTime = 0;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_prp);
        // Views must be bound before initView, which writes to title, tvBeiz and xrecyclerview.
        ButterKnife.bind(this);
        initView();
    }


    protected void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        title.setText("PRP&组员档案");
        // The "type" extra must be present, because equals is later called on it and would throw
        // on null.
        type = getIntent().getStringExtra("type");
        umId = getIntent().getStringExtra("umId");
        pieChartView = (PieChartView) findViewById(R.id.pie_chart);

        // For "TSR" the note view is hidden and the title set just above is replaced.
        if (type.equals("TSR")) {
            tvBeiz.setVisibility(View.GONE);
            title.setText("我的团队");
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Refresh and load-more are both turned off, so the list shows only what postHead
        // delivers.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();

        // Runs after the extras are read, because the request body uses number.
        postHead();

    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity; only number and type are
     * set, which leaves umId null on the new screen.
     */
    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, PrPActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Expects the three lists to be parallel, with at least as many colors and labels as counts. A
     * zero count gets an empty label; otherwise a count of 3 becomes "3人", a newline and that
     * level's label.
     */
    private void setPieChartData(List<Integer> countString, List<Integer> colorString, List<String> msgString) {
        for (int i = 0; i < countString.size(); i++) {
            SliceValue sliceValue = new SliceValue(countString.get(i), colorString.get(i));
            if (countString.get(i) == 0) {
                values.add(sliceValue.setLabel(""));
            } else {
                values.add(sliceValue.setLabel(String.valueOf(countString.get(i)) + "人" + "\n" + msgString.get(i)));
            }
        }

    }

    public void postHead() {

        // The request body is just the team number, serialized by Gson and reparsed into the
        // JSONObject that Volley posts; Gson drops null values by default, so a missing number
        // gives an empty object.
        Map map = new HashMap<>();

        map.put("number", number);
        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/team/memberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                TeamInfoNew teamInfo = new Gson().fromJson(response.toString(), TeamInfoNew.class);
                // Any code other than "0" leaves the screen unchanged.
                if (teamInfo.code.equals("0")) {
                    list = teamInfo.response.data;
                    int newcomerCount = 0;
                    int middleCount = 0;
                    int topCount = 0;
                    // Each member is counted once by level. A member with a level other than "1",
                    // "2" or "3" is counted in none of the three but still appears in the list and
                    // in the center total. Example: levels 1, 3, 3 and 5 give counts 1, 0 and 2,
                    // and a center text of 4人.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).level.equals("1")) {
                            newcomerCount++;
                        } else if (list.get(i).level.equals("2")) {
                            middleCount++;
                        } else if (list.get(i).level.equals("3")) {
                            topCount++;
                        }
                    }
                    // The roster is handed to the adapter before any chart work.
                    settingItem(list);

                    List<Integer> countString = new ArrayList<>();
                    List<Integer> colorString = new ArrayList<>();
                    List<String> msgString = new ArrayList<>();

                    int[] colorNum = null;

                    // Only levels that have members are appended, in level order 1, 2, 3, and each
                    // one shows its legend row; the three lists stay index-aligned for
                    // setPieChartData.
                    if (newcomerCount > 0) {
                        llXinren.setVisibility(View.VISIBLE);
                        countString.add(newcomerCount);
                        colorNum = new int[]{Color.parseColor("#254f9b"), Color.parseColor("#D9414E"), Color.parseColor("#254f9b")};
                        msgString.add("新人");
                        colorString.add(Color.parseColor("#254f9b"));
                    }
                    if (middleCount > 0 && topCount == 0) {
                        colorNum = new int[]{Color.parseColor("#254f9b"), Color.parseColor("#254f9b"), Color.parseColor("#D9414E")};//#D9414E 红色
                    }

                    if (middleCount > 0) {
                        countString.add(middleCount);

                        msgString.add("中产");
                        colorString.add(Color.parseColor("#D9414E"));
                        llZhongCHan.setVisibility(View.VISIBLE);
                    }

                    if (topCount > 0) {
                        countString.add(topCount);
                        msgString.add("绩优");
                        colorString.add(Color.parseColor("#6FCD78"));//#6FCD78  绿色
                        colorNum = new int[]{Color.parseColor("#254f9b"), Color.parseColor("#D9414E"), Color.parseColor("#6FCD78")};
                        llJIYou.setVisibility(View.VISIBLE);
                    }

                    setPieChartData(countString, colorString, msgString);
                    ArrayList<PieEntry> yvals1 = new ArrayList<PieEntry>();
                    TreeMap<String, Float> stringFloatTreeMap = new TreeMap<>();
                    // Rebuilt on each response as parallel lists of level label and member count,
                    // again only for non-empty levels and in level order.
                    xValueList = new ArrayList<>();
                    integers = new ArrayList<>();

                    if (newcomerCount > 0) {
                        float quality = newcomerCount / countString.size();
                        yvals1.add(new PieEntry(quality, newcomerCount + "人\n" + "新人"));
                        stringFloatTreeMap.put("新人", (float) newcomerCount);
                        xValueList.add("新人");
                        integers.add(newcomerCount);
                    }

                    if (middleCount > 0) {
                        float ss1 = middleCount / countString.size();
                        yvals1.add(new PieEntry(ss1, middleCount + "人\n" + "中产"));
                        stringFloatTreeMap.put("中产", (float) middleCount);
                        xValueList.add("中产");
                        integers.add(middleCount);
                    }

                    if (topCount > 0) {
                        float ss2 = topCount / countString.size();
                        yvals1.add(new PieEntry(ss2, topCount + "人\n" + "绩优"));
                        stringFloatTreeMap.put("绩优", (float) topCount);
                        xValueList.add("绩优");
                        integers.add(topCount);
                    }

                    // The center shows the full roster size, including members whose level is
                    // unrecognized.
                    tvCenter.setText(teamInfo.response.data.size() + "人");
                    int[] levelColors = new int[]{getResources().getColor(R.color.color3b97fb), getResources().getColor(R.color.speekyellow), getResources().getColor(R.color.red)};
                    // levelColors gives one fixed color per level, and array is packed so that its
                    // first entries match the levels present, in order. Example: with no level "1"
                    // members, array becomes levelColors[1], levelColors[2], levelColors[2], so
                    // the first two slices take the level 2 and level 3 colors.
                    int[] array = levelColors.clone();
                    int colorIndex = 0;
                    if (newcomerCount > 0) {
                        array[colorIndex++] = levelColors[0];
                    }
                    if (middleCount > 0) {
                        array[colorIndex++] = levelColors[1];
                    }
                    if (topCount > 0) {
                        array[colorIndex++] = levelColors[2];
                    }

                    ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
                    // Zero counts are skipped here too, so entries matches the packed colors index
                    // for index.
                    for (int i = 0; i < xValueList.size(); i++) {
                        if (integers.get(i) != 0){
                            entries.add(new PieEntry(integers.get(i), xValueList.get(i)));
                        }
                    }

                    PrpPieChartEntityReport chart = new PrpPieChartEntityReport(mPieChart, entries, array, 10f, getResources().getColor(R.color.newred), PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    chart.setCenterText("");
                    chart.setLegendEnabled(false);

                    // The hellocharts view is hidden, leaving mPieChart as the only chart shown.
                    pieChartView.setVisibility(View.GONE);

                }
            }

        });
    }

    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty roster hides the list rather than showing an empty adapter.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is created on each call and receives the same list object as the
                // field, which onItemClick relies on.
                prPAdapter = new PrPAdapter(context);
                xrecyclerview.setAdapter(prPAdapter);
                prPAdapter.refresh(list);
                prPAdapter.setDatas(list);
                prPAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Member counts parallel to xValueList, filled in postHead.
     */
    private ArrayList<Integer> integers;

    @Override
    public void onItemClick(int position) {
        // The type passed on is chosen per row. A "TL" screen passes its own type. Otherwise a
        // stored identity of "CCM" or "isSuperCCM" forces "TSR". Failing that, the row matching
        // the stored account gets this screen's type and any other row gets "TSR". Example: on a
        // "TSR" screen with another identity, every row opens with "TSR".
        if (type.equals("TL")) {
            PRPOutLineActivity.startIntent(context, number, list.get(position).user_id, list.get(position).name, list.get(position).level, list.get(position).headpic, umId, type, list.get(position).tlUserId);

        } else {

            if (MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                PRPOutLineActivity.startIntent(context, number, list.get(position).user_id, list.get(position).name, list.get(position).level, list.get(position).headpic, umId, "TSR", list.get(position).tlUserId);

            } else {
                // The null check on user_id comes first, so a row without an id falls to the "TSR"
                // branch.
                if (list.get(position).user_id != null && list.get(position).user_id.equals(MyApplication.spUtil.get("account"))) {
                    PRPOutLineActivity.startIntent(context, number, list.get(position).user_id, list.get(position).name, list.get(position).level, list.get(position).headpic, umId, type, list.get(position).tlUserId);

                } else {
                    PRPOutLineActivity.startIntent(context, number, list.get(position).user_id, list.get(position).name, list.get(position).level, list.get(position).headpic, umId, "TSR", list.get(position).tlUserId);

                }
            }
        }
    }

    /**
     * Labels of the non-empty levels, in level order 1, 2, 3, parallel to integers.
     */
    private ArrayList<String> xValueList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 4 reloads the screen.
        if (requestCode == 1 && resultCode == 4) {
            refresh();
        }
    }

    public void refresh() {
        // Finishing and then starting a copy of the launch intent keeps the same extras, so the
        // new instance repeats postHead with the same number.
        finish();
        startActivity(new Intent(getIntent()));
    }

    /**
     * Builds an MPAndroidChart data set from mParties. TreeMap iterates in key order, so slices
     * follow the sorted keys, and each PieEntry carries its index i as data. The three fixed
     * colors are reused in turn when there are more than three slices.
     */
    public void setData(TreeMap<String, Float> mParties) {
        List<String> xValues = new ArrayList<>();
        List<PieEntry> yValues = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Float> entry : mParties.entrySet()) {
            String key = entry.getKey();
            float value = entry.getValue();
            xValues.add(key);
            yValues.add(new PieEntry(value, i));
            i++;
        }
        PieDataSet dataSet = new PieDataSet(yValues, "Election Results");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#D9414E"));
        colors.add(Color.parseColor("#254f9b"));
        colors.add(Color.parseColor("#6FCD78"));
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Values are formatted by PercentFormatter, which appends a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        mPieChart.highlightValues(null); // 取消所有高亮扇形区域
        mPieChart.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only visits longer than ten seconds are recorded.
        if (bEndTime - bStartTime > 10000) {
            // Both branches build the same record; only clickType differs, "4" on a "TSR" screen
            // and "15" otherwise.
            if (type.equals("TSR")) {
                BuriedPointInfo buriedPointInfo;
                // Existing stored JSON is extended; when none exists, a new object is created
                // whose startTime is this visit's start.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = bStartTime + "";
                responseInfoBean.endTime = bEndTime + "";
                // The visit length in milliseconds, stored as a string. Example: a start of 1000
                // and an end of 13500 give "12500".
                responseInfoBean.useTime = (bEndTime - bStartTime) + "";
                responseInfoBean.clickType = "4";
                buriedPointInfo.modularJson.add(responseInfoBean);

                String s = new Gson().toJson(buriedPointInfo);

                // The whole object, with the new entry appended, replaces the stored value.
                MyApplication.spUtil.put("buriedpointinfo", s);
            } else {
                BuriedPointInfo buriedPointInfo;
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = bStartTime + "";
                responseInfoBean.endTime = bEndTime + "";
                responseInfoBean.useTime = (bEndTime - bStartTime) + "";
                responseInfoBean.clickType = "15";
                buriedPointInfo.modularJson.add(responseInfoBean);

                String s = new Gson().toJson(buriedPointInfo);

                MyApplication.spUtil.put("buriedpointinfo", s);
            }
        }
    }
}
