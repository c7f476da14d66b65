/*
 * Shows the current user's performance summary for the month or the week and a list for the
 * current week, loaded from two server endpoints. initView sets the title, prepares the list and
 * sends both requests: getInfo for the totals and getWeek for the rows. The week and month tabs
 * change the shared type field and call getInfo again. getInfo fills the text views and moves the
 * progress label. getWeek stores its rows in listData and calls seeting, which builds a new
 * adapter for them. Other taps open related screens through their static startIntent helpers.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TSRPerformanceTrackingHomeAdapter;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceTrackingHomeActivity extends BaseActivity implements TSRPerformanceTrackingHomeAdapter.OnItemClickListener,TSRPerformanceTrackingHomeAdapter.OnItemViewClickListener {
    /**
     * Held so callbacks and helpers can use the activity as a Context.
     */
    private Context context = this;
	@BindView(R.id.title_back)
	ImageView back;
	@BindView(R.id.title_title)
	TextView title;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
    @BindView(R.id.tv_yeji)
    TextView tvAllAchievement;  //总业绩
    @BindView(R.id.tv_wanchengyeji)
    TextView tvFactAchievement; //完成业绩
    @BindView(R.id.tv_yuyeji)
    TextView tvSurplusAchievement; //剩余业绩

    @BindView(R.id.tv_jianshu)
    TextView tvAllTradeNumber;  //总成交件数
    @BindView(R.id.tv_wanchengjianshu)
    TextView tvFactSucessFulTradeNumber; //完成成交件数
    @BindView(R.id.tv_yujianshu)
    TextView tvSurpluseSucessfulTradeNumber; //剩余成交件数

    @BindView(R.id.tv_surplusworkdaynumber)
    TextView tvSurplusWorkDaysNumber;  //剩余工作天数
    @BindView(R.id.tv_surplusdayMakeCall)
    TextView tvSurPlusDayMakeCall; //每天需要拨打(日均拨打要求)
    @BindView(R.id.tv_surplusDaySuccessMakeCall)
    TextView tvSurplusDaySuccessMakeCall; //每天需要成交(日均成交要求)

    @BindView(R.id.rl_quexing)
    RelativeLayout rlQuexing;

    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    @BindView(R.id.progressBar_fenbei)
    ProgressBar progressBar;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    private String nowTime;
    /**
     * Sent as "type" by getInfo: "1" for month and "2" for week, matching the tab handlers in
     * onClick.
     */
    private String type = "1";
    private TSRPerformanceTrackingHomeAdapter tsrPerformanceTrackingAdapter;
    /**
     * Completion percentage from the latest getInfo response, 0 until one arrives with positive
     * figures.
     */
    private int schedule = 0;
    /**
     * When userId is empty, getWeek sends the logged-in account and the level derived from the
     * stored identity. seeting also uses the empty case to pick its adapter mode.
     */
    private String userId,userType,name;
    /**
     * Replaced on each getWeek response, and seeting reads it, so a response must set it before
     * seeting runs.
     */
    public List<TeamListInfo.Type> listData =  new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performance_tracking);
        // Registers this screen with MyApplication under its class name before the views are
        // bound.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Drops the first five characters of TimeUtil's year-month string before showing it as the
        // title.
        title.setText(TimeUtil.getYearMonthTime().substring(5,TimeUtil.getYearMonthTime().length()));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 0);
        getInfo();
        // Passes this week's Monday as yyyy-MM-dd, so the list covers the current week whatever
        // day the screen opens.
        getWeek(new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
    }

    @OnClick({R.id.title_back, R.id.tv_week, R.id.ll_maketarget, R.id.tv_month,R.id.tv_actualdeal,R.id.tv_tofupan,R.id.rl_all_fupan,R.id.tv_performance,R.id.ll_target_maketarget})
    public void onClick(View view) {
        // Created on each click but used only by the real-time deal case, which passes today's
        // date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_week:
                //周
                tvMonth.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvWeek.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setTextColor(getResources().getColor(R.color.clockin_text));
                // Tab colours are swapped before the reload so the highlighted tab matches the
                // type being requested.
                type = "2";
                getInfo();
                break;
            case R.id.ll_maketarget:
            case R.id.tv_performance:
                //设置目标
                CustomTargetActivity.startIntent(context);
                break;
            case R.id.tv_month:
                //月
                tvWeek.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvMonth.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvWeek.setTextColor(getResources().getColor(R.color.clockin_text));
                type = "1";
                getInfo();
                break;
            case R.id.tv_actualdeal:
                //实时成交
                ActualDealActivity.startIntent(context,dateFormat.format(new Date(System.currentTimeMillis())),"0");
                break;
            case R.id.tv_tofupan:
            case R.id.rl_all_fupan:
                //进入复盘
                TSRPerformanceTrackingActivity.startIntent(context,"");
                break;
            case R.id.ll_target_maketarget:
                TSRNewCheckingActivity.startIntent(context,"","0");
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前月或周的业绩基础数据
     */
    public void getInfo() {
        Map stateMap = new HashMap();
        stateMap.put("type", type);
        // The user is always the stored account here, unlike getWeek, which may send userId
        // instead.
        stateMap.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonParams = gson.toJson(stateMap);
        try {
            // The map goes to a JSON string and then to a JSONObject because postJsonLis takes a
            // JSONObject body.
            myJsonObject = new JSONObject(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10:8004/jt/replayTarget/indexMonthOrWeekData";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                Gson gson = new Gson();
                TeamInfo response = gson.fromJson(data.toString(), TeamInfo.class);
                // Only code "0" fills the figures. Any other code shows rlQuexing and leaves the
                // earlier figures and progress as they were.
                if (response.code.equals("0")) {
                    rlQuexing.setVisibility(View.GONE);
                    tvAllAchievement.setText(response.response.achievement);
                    tvAllTradeNumber.setText(response.response.successfulTradeNumber + "件");
                    tvFactAchievement.setText(response.response.factAchievement);
                    tvFactSucessFulTradeNumber.setText(response.response.factSuccessfulTradeNumber + "件");
                    tvSurplusAchievement.setText(response.response.surplusAchievement);
                    tvSurpluseSucessfulTradeNumber.setText(response.response.surplusSuccessfulTradeNumber + "件");
                    tvSurplusWorkDaysNumber.setText(response.response.surplusWorkDayNumber + "天");
                    tvSurPlusDayMakeCall.setText(response.response.surplusDayMakeCall);
                    tvSurplusDaySuccessMakeCall.setText(response.response.surplusDaySuccessMakeCall + "");

                    // Both values go through Integer.valueOf, so the percentage and label move
                    // only when both are non-empty whole-number strings greater than zero.
                    if(!TextUtils.isEmpty(response.response.factAchievement) && !TextUtils.isEmpty(response.response.achievement)){
                        if (Integer.valueOf(response.response.factAchievement) > 0 && Integer.valueOf(response.response.achievement) > 0) {
                            // 完成百分比
                            schedule = (int) ((long) Integer.valueOf(response.response.factAchievement) * 100 / Integer.valueOf(response.response.achievement));
                            progressBar.setProgress(schedule);
                            int width = ScreenUtil.getScreenWidth(context);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlType.getLayoutParams();

                            // 让标签跟随进度位置，且不超出屏幕
                            int progress = progressBar.getProgress();
                            int kuandu = rlType.getWidth();
                            // The product and division run in int arithmetic before widening, so
                            // the result is whole pixels. For example, width 1080 and progress 50
                            // give 540.
                            double jvli = width * progress / 100;
                            // With a 200 px label on a 1080 px screen at progress 95, jvli is
                            // 1026, and 1026 + 60 exceeds 1080, so the margin becomes 1080 - 220 =
                            // 860 to keep the label on screen.
                            if (jvli + kuandu * 0.3 > width) {
                                layoutParams.leftMargin = (int) (width - kuandu * 1.1);
                            } else if (jvli < kuandu * 0.7) {
                                layoutParams.leftMargin = 0;
                            } else {
                                // At progress 50 this gives 540 - 140 - 50 = 350. Before the label
                                // is laid out its width is 0, and the margin becomes jvli - 50.
                                layoutParams.leftMargin = (int) (jvli - kuandu * 0.7) - 50;
                            }
                            // The fixed 50 px shift or a label wider than the screen could produce
                            // a negative margin, so it is floored at 0.
                            if (layoutParams.leftMargin < 0) {
                                layoutParams.leftMargin = 0;
                            }
                            rlType.setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    rlQuexing.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取当前所属TSR 当前周列表
     */
    public void getWeek(String date) {
        Map stateMap = new HashMap();
        stateMap.put("targetTime", date);
        // Defaults to level "1". A stored identity of TL maps to "2", TSR to "1" and UM to "3".
        String userLeve = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userLeve = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userLeve = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userLeve = "3";
            }
        }
        // Because && binds tighter than ||, the explicit userId and userType are sent only when
        // userId is non-empty and userType is "1" or "3". Otherwise the derived level and the
        // logged-in account are used.
        if (!TextUtils.isEmpty(userId) && userType.equals("1") || !TextUtils.isEmpty(userId) && userType.equals("3")) {
            stateMap.put("userType", userType);
            stateMap.put("userId", userId);
        } else {
            stateMap.put("userType", userLeve);
            stateMap.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String jsonParams = gson.toJson(stateMap);
        try {
            myJsonObject = new JSONObject(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captures userType at request time so the callback parses with the value the request was
        // built from.
        final String finalUserType = userType;
        String url = "http://203.0.113.10:8004/jt/jxAchievement/queryWeekListTsr";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                Gson gson = new Gson();
                // Parsing follows the request: a non-empty userId with a type other than "1" or
                // "3" expects a PerformanceTrackingListInfo with fixed KPI labels. Every other
                // case expects a TeamInfo that carries its own list and KPI names.
                if (!TextUtils.isEmpty(userId) && !finalUserType.equals("1") && !finalUserType.equals("3")) {
                    PerformanceTrackingListInfo performanceTrackingListInfo = gson.fromJson(data.toString(), PerformanceTrackingListInfo.class);
                    listData = performanceTrackingListInfo.response;
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.kpi1 = "今日业绩目标  ";
                    type.kpi2 = "实际成交业绩  ";
                    type.kpi3 = "成交件数  ";
                    type.kpi4 = "拨打量未达标人数  ";
                    type.kpi5 = "接通率未达标人数 ";
                    seeting(type);
                } else {
                    TeamInfo teamInfo = gson.fromJson(data.toString(), TeamInfo.class);
                    // A null response leaves listData and the current adapter unchanged.
                    if (teamInfo.response != null) {
                        listData = teamInfo.response.listData;
                        seeting(teamInfo.response.kpiNameList);
                    }
                }

            }
        });
    }
    private void seeting(TeamListInfo.Type type) {
        // An empty or null list builds no adapter, so rows from an earlier load stay on screen.
        if (listData != null && listData.size() > 0) {
            // The first argument after type is the adapter's mode: "noEdit" when a userId is set
            // with type "1", "2" when no userId is set, and "no" otherwise. The last branch also
            // forces the adapter's user type to "2".
            if (TextUtils.isEmpty(userId) || userType.equals("1")) {
                if (!TextUtils.isEmpty(userId)) {
                    tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingHomeAdapter(context, type, "noEdit",userType);
                } else {
                    tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingHomeAdapter(context, type, "2",userType);
                }
                recyclerView.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(PerformanceTrackingHomeActivity.this);
            } else {
                // Each load builds a fresh adapter rather than updating the old one, and registers
                // this activity for row view clicks.
                tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingHomeAdapter(context, type, "no","2");
                recyclerView.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(PerformanceTrackingHomeActivity.this);
            }
        }
    }

    /**
     * Casts the context to Activity, so passing a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context,PerformanceTrackingHomeActivity.class);
        ((Activity)context).startActivity(intent);
    }

    /**
     * Both adapter callbacks are empty, so taps on rows have no effect on this screen.
     */
    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onViewClick(int position, String time, String sign) {
    }


}
