/*
 * Shows a daily task report for a team, or for one member when a userId is passed in, under a
 * week/month calendar that marks the days that have tasks. onCreate reads the day, title and
 * member id from the launching Intent, then initView sets up the list and calendar, requests the
 * current month's calendar markers and requests the report for the chosen day. Picking a calendar
 * day or tapping the today button stores that day in taskTime and requests the report again. Each
 * report response replaces itemInfo and rebuilds the list adapter through seeting, and row taps
 * read from that same itemInfo.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.StatisticaReportAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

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

/**
 * Registers itself as the report adapter's item-click listener, so taps on report rows come back
 * to onItemClick.
 */
public class TeamTaskMangerActivity extends BaseActivity implements StatisticaReportAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The week and month calendars get the same task decorators, so the markers show in whichever
     * mode the sliding layout is showing.
     */
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;//周视图
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;//月视图


    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;//滑动布局

    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;
    /**
     * The day whose report is shown: read from the Intent, then replaced by calendar selection or
     * the today button, and sent as trainDate and passed on to the report screens; initMonthWeek
     * parses it as yyyy-MM-dd.
     */
    private String taskTime;

    private StatisticaReportAdapter statisticaReportAdapter;

    private CalendarDay selectedDate;
    /**
     * Bounds of the current month, computed once in initView; onMonthChanged only relabels the
     * header, so paging the calendar does not change these or request markers again.
     */
    private String startTime, stopTime;

    private Context context = this;


    /**
     * The last report list, with the summary row at index 0 and one row per user after it;
     * onItemClick indexes into it by adapter position, so it must always hold the same list the
     * adapter shows.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();

    private String teamName = "";

    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();


    /**
     * When this is empty or absent, both requests send the account stored under "account" as
     * userId instead.
     */
    private String userId;//成员id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_team_task_manger);
        // Binding must come before initView, which reads the bound views; without it those fields
        // are null.
        ButterKnife.bind(this);
        taskTime = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        initView();


    }

    @Override
    protected void initView() {
        super.initView();

        title.setText(teamName + "团队情况");
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, CustomLinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        complete.setText("任务报告");


        tvTIme.setText(TimeUtil.getMonthYearTime());


        // Runs before the requests so that selectedDate and the calendar listeners are in place
        // before any response arrives.
        initMonthWeek();
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        // Requests markers for the days from the first to the last day of the current month.
        getCalenderTask(startTime, stopTime);

        // Requests the report for the day from the Intent; the list and calendar stay as they are
        // until the response arrives.
        getTaskDetails(taskTime);

    }


    /**
     * The binding class routes the back, report and today views here; the view id picks the
     * action.
     */
    @OnClick({R.id.title_back, R.id.tv_today, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Opens the team report screen for the day now shown, with fixed mode arguments.
                TeamDataAndStudyReportActivity.startIntent(context, "tl", taskTime, "study", "task");
                break;
            case R.id.tv_today:
                // Moves the calendar page and selection back to today, resets the header to the
                // current month, and reloads the report for today's date string from TimeUtil.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                getTaskDetails(taskTime);
                break;

        }
    }


    /**
     * The extra keys here must match those read in onCreate: "time", "title" and "userId".
     */
    public static void startIntent(Context context, String taskTime, String teamName, String userId) {
        Intent intent = new Intent(context, TeamTaskMangerActivity.class);

        intent.putExtra("time", taskTime);
        intent.putExtra("title", teamName);
        intent.putExtra("userId", userId);

        context.startActivity(intent);
    }


    /**
     * Builds the request as a map, turns it into JSON text with Gson and then into the JSONObject
     * VolleyUtil takes; getCalenderTask writes the same myJsonObject field the same way before
     * posting.
     */
    public void getTaskDetails(String time) {

        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        map.put("trainDate", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));//公司编码

        String userlist = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(userlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a success callback is given; on success it hides the loading dialog and parses the
        // body into ClassInfo.
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);

                // The code is compared as the string "0"; any other code, or a null response,
                // leaves the current list unchanged.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        //今日任务情况汇总信息放在第一项
                        itemInfo = info.response.userDayReportList;
                        itemInfo.add(0, info.response.userTotalReport);

                        seeting(itemInfo);
                    }
                }
            }
        });
    }

    /**
     * Makes a new adapter for every response and registers this activity as its click listener,
     * then shows the sliding calendar layout; a null or empty list leaves the old adapter and
     * visibility as they were.
     */
    private void seeting(final List<ClassInfo.Info> responseInfos) {
        if (responseInfos != null && responseInfos.size() > 0) {

            statisticaReportAdapter = new StatisticaReportAdapter(context);
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(responseInfos);

            statisticaReportAdapter.setOnItemClickListener(this);

            monthWeekMaterialCalendarView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only rows whose isTaskToNull equals "1" open TaskReportActivity with that row's package,
     * day, user, leave type and nickname plus the current taskTime; the summary row at position 0
     * also passes a trailing "1", and other rows use the shorter overload.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")) {
            if (position == 0) {
                TaskReportActivity.startIntent(context, itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname, "1");
            } else {
                TaskReportActivity.startIntent(context, itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname);

            }


        }


    }


    private void initMonthWeek() {
        //初始化滑动布局

        selectedDate = CalendarDay.today();

        // A taskTime that will not parse as yyyy-MM-dd skips both calendar calls, so selectedDate
        // stays today but the calendar is not moved to it.
        if (!TextUtils.isEmpty(taskTime)) {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                selectedDate = CalendarDay.from(formatter.parse(taskTime));
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {

            monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
            monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        }


        // Starts collapsed in week mode, and days outside the shown month cannot be tapped.
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        monthWeekMaterialCalendarView.setAllowClickDaysOutsideCurrentMonth(false);

        // Both inner calendars start weeks on Monday; the state edit takes effect only at commit.
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));


        // All three listeners are set in one state edit, which is applied at commit.
        monthWeekMaterialCalendarView.state()
                .edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) { //显示月视图

                        }

                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {//显示周视图

                        }

                    }

                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(
                            MaterialCalendarView widget,
                            CalendarDay date,
                            boolean selected
                    ) {


                        // A tap makes the tapped day current: it is stored, turned into the
                        // taskTime string by TimeUtil, and its report requested.
                        selectedDate = date;

                        taskTime = TimeUtil.currentDateStrByDate(date.getDate().getTime());


                        getTaskDetails(taskTime);

                    }

                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                        // Paging the calendar only rewrites the header label in "MM月yyyy年" form;
                        // it does not request markers for the new month.
                        SimpleDateFormat formatter = new SimpleDateFormat("MM月yyyy年");

                        tvTIme.setText(formatter.format(date.getDate()));

                    }
                })
                .commit();

        AddDecorator();
    }


    private void AddDecorator() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> data = new ArrayList<>();
        int cx = 30;
        for (int i = 0; i < cx; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            data.add(day);
            calendar.add(Calendar.DATE, 5);
        }
    }


    //获得日历上的任务
    public void getCalenderTask(String startTam, String endTime) {

        // Asks for task days between startTam and endTime for the member, or for the stored
        // account when none was passed, with userType fixed at "1" and the company code from
        // storage.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("startTime", startTam);
        map.put("endTime", endTime);
        map.put("userType", "1");
        map.put("orgCode", MyApplication.spUtil.get("companyType"));//公司编码

        String userlist = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(userlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success it hides the loading dialog and parses the body into TeamListInfo.
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/indexCalendarByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();

                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);

                if (materialCalendarView != null && info.code.equals("0") && info.response != null) {
                    materialCalendarView.removeDecorators();
                }


                // Markers are replaced only when code is "0" and a response list exists; each
                // calendar gets its own TeamTaskRemindDecorator built from the same list.
                if (info.code.equals("0") && info.response != null) {

                    if (materialCalendarView != null) {
                        materialCalendarView.removeDecorators();

                    }

                    LearningTast = info.response;

                    materialCalendarView.addDecorator(new TeamTaskRemindDecorator(context, info.response));
                    materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(context, info.response));

                }

            }
        });


    }

}
