/*
 * Builds a one-day task report. initView reads seven extras, shows a loading dialog and fires two
 * independent requests. getTaskDetail fills three lists through setList, stores each list's
 * completion percentage in ratios, then draws the chart. getKpi fills six KPI fields, or dashes
 * when the reply fails. Both requests take the user and role from reportUserId and userType.
 * Tapping a list header folds its RecyclerView open or shut.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TaskReportAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务报告: one member's (or, with type "1", the team's) task day. It shows the day's KPIs, the
 * matters, study and training lists with their completion, and a line of the three completion
 * rates. Each list folds open and shut under its title.
 */
public class TaskReportActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.itemRecycle)
    RecyclerView itemRecycle;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_item)
    LinearLayout linItem;
    @BindView(R.id.ll_study)
    LinearLayout linStudy;
    @BindView(R.id.studyRecycle)
    RecyclerView studyRecycel;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    @BindView(R.id.traceRecycle)
    RecyclerView traceRecycle;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.tv_study_title)
    TextView tvStudyTitle;
    @BindView(R.id.tv_study_content)
    TextView tvStudyContent;
    @BindView(R.id.tv_trace_title)
    TextView tvTraceTitle;
    @BindView(R.id.tv_trace_content)
    TextView tvTraceContent;
    @BindView(R.id.kpi1)
    TextView tvKpi1;
    @BindView(R.id.kpi2)
    TextView tvKpi2;
    @BindView(R.id.kpi5)
    TextView tvKpi5;
    @BindView(R.id.kpi6)
    TextView tvKpi6;
    @BindView(R.id.kpi8)
    TextView tvKpi8;
    @BindView(R.id.kpi9)
    TextView tvKpi9;
    @BindView(R.id.tv_setleave)
    TextView tvComplete;
    @BindView(R.id.tv_titletime)
    TextView tvTitleTime;
    @BindView(R.id.ll_kpi)
    LinearLayout llkpi;
    @BindView(R.id.ll)
    LinearLayout lin;
    @BindView(R.id.ll2)
    LinearLayout ll2;

    /**
     * All come from the extras. taskTime is both shown and sent as dayTime and kpiTime; type only
     * switches the role sent.
     */
    private String taskPackageId, taskDayId, taskTime, userId, leaveType, nickname, type;
    /**
     * Completion rates in percent of the matters, study and training lists, in that order.
     */
    private float[] ratios = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_taskreport);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        taskDayId = getIntent().getStringExtra("taskDayId");
        taskTime = getIntent().getStringExtra("taskTime");
        userId = getIntent().getStringExtra("userId");
        leaveType = getIntent().getStringExtra("leaveType");
        nickname = getIntent().getStringExtra("nickname");
        type = getIntent().getStringExtra("type");
        title.setText(TextUtils.isEmpty(nickname) ? "任务报告" : nickname + "的任务报告");
        // The same day string appears in the title-bar time and the report time.
        tvTitleTime.setText(taskTime);
        tvTime.setText(taskTime);
        // leaveType "1" marks a member on leave, as in the team report table.
        tvComplete.setText("1".equals(leaveType) ? "请假" : "上班");
        XRecyclerUtil.initRecyclerViewLinearNor(context, itemRecycle, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, studyRecycel, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, traceRecycle, 1);
        // Only the detail reply dismisses this dialog; the KPI reply leaves it alone.
        DialogUtil.showLoading(context, true);
        getTaskDetail();
        getKpi();
    }

    /**
     * The type "1" report is the team's, so it asks with the team leader's userType and no userId.
     */
    private String userType() {
        // type "1" gives userType "2"; any other value, including null or "", gives "1".
        return "1".equals(type) ? "2" : "1";
    }

    private String reportUserId() {
        // A null or empty userId falls back to the stored "account", which makes it the signed-in
        // user's own report.
        return TextUtils.isEmpty(userId) ? MyApplication.spUtil.get("account") : userId;
    }

    public void getTaskDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", reportUserId());
        params.put("taskDayId", taskDayId);
        params.put("taskPackageId", taskPackageId);
        params.put("userType", userType());
        params.put("dayTime", taskTime);
        try {
            // A new JSONObject is made here, so getKpi reassigning myJsonObject afterwards does
            // not change the body already handed to this request.
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/ratioTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // Dismissed before parsing, so the dialog closes even when the reply is rejected.
                DialogUtil.dismissLoading();
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject response = object.optJSONObject("response");
                    // A non-"0" code or missing response returns early, leaving the lists empty
                    // and the chart undrawn.
                    if (!"0".equals(object.optString("code")) || response == null) {
                        return;
                    }
                    // The order of assignment matches the chart labels 事项, 学习, 训练.
                    ratios[0] = setList(itemRecycle, tvItemContent, response.optJSONArray("processList"));
                    ratios[1] = setList(studyRecycel, tvStudyContent, response.optJSONArray("studyTrainList"));
                    ratios[2] = setList(traceRecycle, tvTraceContent, response.optJSONArray("performanceList"));
                    setLineChart();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows one list of the day and its "done/total" count, and returns its completion in percent.
     */
    private float setList(RecyclerView recyclerView, TextView tvContent, Object array) {
        // A missing array becomes an empty list; otherwise Gson parses the array's JSON text into
        // TrackInfo items.
        List<TrackInfo> list = array == null ? new ArrayList<TrackInfo>()
                : new Gson().<List<TrackInfo>>fromJson(array.toString(), new TypeToken<List<TrackInfo>>() {
        }.getType());
        TaskReportAdapter adapter = new TaskReportAdapter(context);
        adapter.setDatas(list);
        recyclerView.setAdapter(adapter);
        // For example, 3 of 4 tasks done shows "完成 3/4" and returns 75.0.
        int done = finishedCount(list);
        tvContent.setText("完成 " + done + "/" + list.size());
        // An empty list returns 0 instead of dividing by zero.
        return list.size() == 0 ? 0 : done * 100f / list.size();
    }

    /**
     * Counts the tasks whose finishType is 2 (正常) or 3 (异常); 1 is 未完成.
     */
    public static int finishedCount(List<TrackInfo> list) {
        int done = 0;
        for (TrackInfo info : list) {
            // Comparing the constant first means a null finishType counts as not done.
            if ("2".equals(info.finishType) || "3".equals(info.finishType)) {
                done++;
            }
        }
        return done;
    }

    private void setLineChart() {
        List<Entry> entries = new ArrayList<>();
        // Entry x values are the indexes 0, 1 and 2, and the axis formatter turns them into
        // labels.
        for (int i = 0; i < ratios.length; i++) {
            entries.add(new Entry(i, ratios[i]));
        }
        LineDataSet dataSet = new LineDataSet(entries, "完成率(%)");
        dataSet.setColor(getResources().getColor(R.color.color3b97fb));
        // IndexAxisValueFormatter shows label i at x value i.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(Arrays.asList("事项", "学习", "训练")));
        lineChart.setData(new LineData(dataSet));
        // Redraws the chart with the new data.
        lineChart.invalidate();
    }

    public void getKpi() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", reportUserId());
        params.put("userType", userType());
        params.put("kpiTime", taskTime);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamdata = new Gson().fromJson(json, TeamInfo.class);
                // A failed reply or missing response shows "-" in all six KPI fields.
                if ("0".equals(teamdata.code) && teamdata.response != null) {
                    tvKpi1.setText(teamdata.response.kpi1);
                    tvKpi2.setText(teamdata.response.kpi2);
                    tvKpi5.setText(teamdata.response.kpi5);
                    tvKpi6.setText(teamdata.response.kpi6);
                    tvKpi8.setText(teamdata.response.kpi8);
                    tvKpi9.setText(teamdata.response.kpi9);
                } else {
                    for (TextView textView : new TextView[]{tvKpi1, tvKpi2, tvKpi5, tvKpi6, tvKpi8, tvKpi9}) {
                        textView.setText("-");
                    }
                }
            }
        });
    }

    /**
     * Folds a list open or shut and turns its arrow.
     */
    private void toggle(RecyclerView recyclerView, ImageView arrow) {
        // The list opens when it is not VISIBLE (GONE or INVISIBLE); the arrow sits at 0° when
        // open and -90° when shut.
        boolean open = recyclerView.getVisibility() != View.VISIBLE;
        recyclerView.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 0 : -90);
    }

    @OnClick({R.id.title_back, R.id.ll_item, R.id.ll_study, R.id.ll_trace, R.id.tv_setleave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_item:
                toggle(itemRecycle, ivItem);
                break;
            case R.id.ll_study:
                toggle(studyRecycel, ivItem2);
                break;
            case R.id.ll_trace:
                toggle(traceRecycle, ivItem3);
                break;
        }
    }

    public static void startIntent(Context context, String taskPackageId, String taskDayId, String taskTime, String userId, String leaveType, String nickname) {
        // Passes an empty type, which gives the member report with userType "1".
        startIntent(context, taskPackageId, taskDayId, taskTime, userId, leaveType, nickname, "");
    }

    /**
     * type "1" opens the team's report from the summary row.
     */
    public static void startIntent(Context context, String taskPackageId, String taskDayId, String taskTime, String userId, String leaveType, String nickname, String type) {
        // context is cast to Activity, so it must be one.
        Intent intent = new Intent(context, TaskReportActivity.class);
        intent.putExtra("taskPackageId", taskPackageId);
        intent.putExtra("taskDayId", taskDayId);
        intent.putExtra("taskTime", taskTime);
        intent.putExtra("userId", userId);
        intent.putExtra("leaveType", leaveType);
        intent.putExtra("nickname", nickname);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
