/*
 * Shows replay entries for a day, week or month period, fetched from a server for a chosen week,
 * and opens the screen for writing or viewing a replay. initView sets nowTime to the current
 * week's start and loads it. The radio group changes type and reloads, and the week picker popup
 * built in initShareView changes nowTime and reloads. Every load goes through getWeek, whose
 * success callback replaces listData and calls seeting; seeting sets the go-play row's visibility,
 * records today's ids and rebuilds the adapter. A broadcast, or result code 4 from a child screen,
 * repeats the load with the current nowTime and type.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.ReplayHomeAdapter;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayHomeActivity extends BaseActivity implements View.OnClickListener, LvAdapter.OnItemClickListener, ReplayHomeAdapter.OnItemViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_go_play)
    RelativeLayout rlGoPlay;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    /**
     * Replaced as a whole by each successful load. onViewClick indexes it by adapter position, so
     * the adapter and this list must come from the same load.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    private ReplayHomeAdapter replayHomeAdapter;
    
    /**
     * Week picker, built once in initShareView. onClick uses it without a null check, so
     * initShareView must run before any click on rl_qiehuan.
     */
    private PopupWindow   popupWindow;//分享弹窗
    private View          shareView;
    private TextView      tvQuen;
    private RecyclerView recyclerViewLv;
    private String userId;
    private LvAdapter lvAdapter;
    /**
     * One entry per week across three years. The entry whose id is "true" is the selected week,
     * which the picker highlights and scrolls to.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    /**
     * time, dayId, weekId and monthId hold today's entry from a load. They are set only when
     * seeting finds today with existType "0", and rl_go_play and the automatic launch pass them
     * on.
     */
    private String time;
    /**
     * Start date (yyyy-MM-dd) of the week sent as dayTime. Only picking a week in the popup
     * changes it after initView.
     */
    private String nowTime;
    /**
     * Period sent to the server and handed to the adapter: "0" day, "1" week, "2" month, per the
     * radio comments. It starts as day.
     */
    private String type = "0";
    private String dayId;
    private String weekId;
    private String monthId;
    /**
     * Read from the launching intent's "type" extra. When present, finding today still open for
     * replay makes seeting open the marketing screen at once.
     */
    private String taskType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_replay_home);
        //注册广播
        registerBoradcastReceiver();
        // Must follow setContentView, because binding searches the content just set. initView and
        // initShareView both use the bound views.
        ButterKnife.bind(this);
        initView();
        initShareView();


    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("复盘");
        taskType = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The first week comes from TimeUtil.getThisWeekMonday for the current time, formatted as
        // yyyy-MM-dd so it matches the picker's start dates.
        nowTime = df.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        getWeek(nowTime);
        // Changing the period keeps the selected week and changes only type, so the same nowTime
        // is queried again at the new granularity.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup p0, int id) {
                switch (id) {
                    case R.id.radio_thisday:
                        //日
                        type = "0";
                        getWeek(nowTime);
                        break;
                    case R.id.radio_thisweek:
                        //周
                        type = "1";
                        getWeek(nowTime);
                        break;
                    case R.id.radio_thismonth:
                        //月
                        type = "2";
                        getWeek(nowTime);
                        break;
                }
            }
        });
    }

    public void getWeek(String time) {
        Map<String, Object> map = new HashMap<>();
        // The userId field is used when set. Otherwise the value stored under "account" in spUtil
        // is sent.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("dayTime", time);
        map.put("type", type);
        Gson gson = new Gson();
        // The map goes to text through Gson and then into an org.json JSONObject for the post
        // helper. If parsing fails, myJsonObject keeps its earlier value and that value is still
        // posted.
        String json = gson.toJson(map);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/bankReplay/queryIndexList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Only a code of "0" updates the screen. Any other code leaves the earlier list
                // and adapter on screen.
                PerformanceTrackingListInfo info = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                if (info.code.equals("0")) {
                    listData = info.response;
                    seeting();
                }
            }
        });
    }
    
    private void seeting() {
        // A null list skips everything, including rl_go_play's visibility and the
        // adapter, so the old rows remain.
        if (this.listData != null) {
            for (int i = 0; i < this.listData.size(); i++) {
                if (!TextUtils.isEmpty(this.listData.get(i).dayId)){
                    // Only today's entry matters, found by comparing dayId with TimeUtil's current
                    // date string. existType "0" means it is still open for replay and shows the
                    // go-play row; any other value hides it.
                    if (this.listData.get(i).dayId.equals(TimeUtil.currentDateStrByDate())) {
                        if (!TextUtils.isEmpty(this.listData.get(i).existType) && this.listData.get(i).existType.equals("0")) {
                            rlGoPlay.setVisibility(View.VISIBLE);
                            time = this.listData.get(i).dayId;
                            dayId = this.listData.get(i).dayId;
                            weekId = this.listData.get(i).weekId;
                            monthId = this.listData.get(i).monthId;
                            if (!TextUtils.isEmpty(taskType)) {
                                // With taskType present, this opens the marketing screen right
                                // after the load, using today's dayId as both start and end.
                                ReplayMarketingActivity.startIntent(context, time, time, dayId, weekId, monthId, type, taskType);
                            }

                        } else {
                            rlGoPlay.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // A new adapter is created on every load so it receives the current type; the previous
            // one is dropped.
            replayHomeAdapter = new ReplayHomeAdapter(context, type);
            recyclerView.setAdapter(replayHomeAdapter);
            replayHomeAdapter.setDatas(listData);
            replayHomeAdapter.setOnItemViewClickListener(this);
        }

    }
    
    @OnClick({R.id.title_back, R.id.rl_qiehuan, R.id.rl_go_play})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_qiehuan:
                // The rl_qiehuan row toggles the week picker. Opening it dims the window to 0.7
                // alpha, and the dismiss listener restores 1.0.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(title);
                    backgroundAlpha(0.7f);
                    
                }
                break;
            case R.id.rl_go_play:
                // Uses the ids seeting stored for today. If no load has found an open entry for
                // today, they are still null.
                ReplayMarketingActivity.startIntent(context, time, time,dayId,weekId,monthId,type,taskType);
                
                break;
            case R.id.quxiao:
                dismiss(context, popupWindow);
                break;
        }
    }
    
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerViewLv = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setTouchable(true);
        //跟随点击外部消失
        popupWindow.setOutsideTouchable(true);
        //获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }

        });
        // Any touch on the popup content closes it. Returning false leaves the event unconsumed.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                dismiss(context, popupWindow);

                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewLv, 1);
        tvQuen.setOnClickListener(this);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_YEAR, 1);
        Date time1 = instance.getTime();
        String format = df.format(time1);
        // Builds the weeks of three consecutive years, starting the year before the current one;
        // a year has 52 or 53, up to the last Monday before December 26.
        for (int i = 0; i < 3; i++) {

            int year = instance.get(Calendar.YEAR) - 1;
            // Each year's weeks start from the date TimeUtil returns for that year and month 1.
            Date supportBeginDayofMonth = TimeUtil.getSupportBeginDayofMonth(year + i, 1);

            //求出该年第一天
            String time = df.format(supportBeginDayofMonth);
            for (int j = 0; TimeUtil.weekBelongsToYear(time, year + i); j++) {

                Calendar calendar = Calendar.getInstance();
                TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();

                try {
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Steps back to the Monday of the week containing time. Calendar counts Sunday as
                // 1, so Sunday moves back 6 days; Wednesday (4) moves 2 - 4 = -2 days.
                int d = 0;
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    d = -6;
                } else {
                    d = 2 - calendar.get(Calendar.DAY_OF_WEEK);
                }
                calendar.add(Calendar.DAY_OF_WEEK, d);
                //所在周开始时间
                String data1 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                // Six days after that Monday is the Sunday that ends the week.
                calendar.add(Calendar.DAY_OF_WEEK, 6);
                //所在周结束时间
                String data2 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                String mondayOfThisWeek = getMondayOfThisWeek();
                // Marks as selected the week whose Monday equals the current week's Monday.
                if (mondayOfThisWeek.equals(data1)) {
                    teamTarget.id = "true";
                }
                teamTarget.start = data1;
                teamTarget.stop = data2;
                teamTarget.name = "第" + (j + 1) + "周";
                // The next week starts the day after this Sunday, and the top of the loop
                // normalises it back to Monday.
                time = getSpecifiedDayAfter(data2);
                teamTargetList.add(teamTarget);
            }
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerViewLv.setAdapter(lvAdapter);
        int num = 0;
        // Keeps the last entry marked "true". If none is marked, num stays 0 and the list is not
        // scrolled.
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    num = i;

                }
            }
        }
        if (num != -1) {

            if (num != 0) {
                recyclerViewLv.scrollToPosition(num);
                // An offset of 0 places the selected week at the top of the popup list, not merely
                // somewhere in view.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViewLv.getLayoutManager();
                //第一个参数是要跳转到的位置，第二个参数是位置偏移
                mLayoutManager.scrollToPositionWithOffset(num, 0);
            }
        }
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * Both popup-closing paths call this, so the window alpha returns to 1.0 whenever the popup
     * closes here.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1.0f);
        }
    }

    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = f;

        getWindow().setAttributes(lp);

    }

    public static String getMondayOfThisWeek() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();

        // Calendar numbers Sunday as 1, so subtracting 1 gives Monday 1 through Sunday 0, and
        // Sunday is then remapped to 7. Stepping back day_of_week - 1 days lands on Monday: Sunday
        // goes back 6 days, Tuesday (2) goes back 1.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;

        if (day_of_week == 0)

            day_of_week = 7;

        c.add(Calendar.DATE, -day_of_week + 1);

        return df.format(c.getTime());
    }

    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Setting DATE to day + 1 rolls over month and year ends, because Calendar is lenient by
        // default. For example, the 31st of a 31-day month becomes the 1st of the next month.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    @Override
    public void onItemClick1(int position) {
        // Only one week may be marked "true", so all are reset before the chosen one is marked and
        // the picker highlights a single row.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // The chosen week's start becomes the queried week and is kept for later period changes
        // and refreshes.
        nowTime = teamTargetList.get(position).start;
        getWeek(nowTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        dismiss(context, popupWindow);
    }

    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Throws when the text does not parse as yyyy-MM-dd.
        return df.parse(strDate);
    }


    public static void startIntent(Context context) {
        // Casts context to Activity, so callers must pass an Activity.
        Intent intent = new Intent(context, ReplayHomeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, ReplayHomeActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * item里面view的点击事件回调
     *
     * @param position
     * @param markingState
     * @param type
     */
    @Override
    public void onViewClick(int position,String markingState, String type) {
        //切换到日的状态
        if (type == "0") {
            // Each period branch makes the same choice. An entry with existType "0" opens the
            // marketing screen with its start, end and period ids; otherwise the details screen
            // opens for its replayId.
            if (!TextUtils.isEmpty(listData.get(position).existType) && listData.get(position).existType.equals("0")) {
                ReplayMarketingActivity.startIntent(context, listData.get(position).dayStartTime,
                        listData.get(position).dayEndTime, listData.get(position).dayId,
                        listData.get(position).weekId, listData.get(position).monthId, type, taskType);
            } else {
                ReplayDetailsActivity.startIntent(context, listData.get(position).dayStartTime, listData.get(position).dayEndTime, listData.get(position).replayId);
            }
        } else if (type == "1") {
            if (!TextUtils.isEmpty(listData.get(position).existType) && listData.get(position).existType.equals("0")) {
                ReplayMarketingActivity.startIntent(context, listData.get(position).dayStartTime,
                        listData.get(position).dayEndTime, listData.get(position).dayId,
                        listData.get(position).weekId, listData.get(position).monthId, type, taskType);
            } else {
                ReplayDetailsActivity.startIntent(context, listData.get(position).dayStartTime, listData.get(position).dayEndTime, listData.get(position).replayId);
            }
        } else if (type == "2") {
            if (!TextUtils.isEmpty(listData.get(position).existType) && listData.get(position).existType.equals("0")) {
                ReplayMarketingActivity.startIntent(context, listData.get(position).dayStartTime,
                        listData.get(position).dayEndTime, listData.get(position).dayId,
                        listData.get(position).weekId, listData.get(position).monthId, type, taskType);
            } else {
                ReplayDetailsActivity.startIntent(context, listData.get(position).dayStartTime, listData.get(position).dayEndTime, listData.get(position).replayId);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns result code 4 triggers a reload of the current week and
        // period.
        switch (resultCode) {
            case 4:
                getWeek(nowTime);
                break;
        }
    }

    //注册广播监听器
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_replay_home");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "refush_replay_home" action is registered, and it reloads the current week
            // and period.
            if (intent.getAction().equals("refush_replay_home")) {
                getWeek(nowTime);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mBroadcastReceiver);
    }
}
