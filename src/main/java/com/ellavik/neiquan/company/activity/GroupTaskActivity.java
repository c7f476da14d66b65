/*
 * Shows the task list for team members beside a calendar that slides between week and month modes.
 * onCreate reads the "taskTime" extra and then runs initView, which sets up the list and calendar
 * with an empty data list. The calendar's listeners call getTaskDetails, which posts the user's
 * account, the chosen time text and "companyType" as orgCode. A successful reply replaces itemInfo
 * and rebuilds the adapter. Tapping a row turns the extra's yyyy-MM-dd time into yyyyMM and opens
 * TaskDirectoryActivity for that row's userId, so itemInfo must always hold the list the adapter
 * shows.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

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
 * 组内任务情况
 */

public class GroupTaskActivity extends BaseActivity implements GroupTaskAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context = this;
    private GroupTaskAdapter groupTaskAdapter;
    /**
     * Rows shown by the adapter. onItemClick reads userId from this list by position, so it is
     * replaced whenever the adapter gets new data.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfo = new ArrayList<>();
    //周月切换
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    /**
     * The calendar day whose formatted text is sent when the calendar mode changes. Date selection
     * and month changes update it.
     */
    private CalendarDay selectedDate;

    /**
     * The "taskTime" extra. onItemClick parses it with the yyyy-MM-dd pattern, and calendar picks
     * never change it.
     */
    private String taskTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_group_task);
        // Read before binding and initView, so the value is already set before any listener can
        // fire.
        taskTime = getIntent().getStringExtra("taskTime");
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务");
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        initMonthWeek();
        groupTaskAdapter = new GroupTaskAdapter(context);
        recyclerView.setAdapter(groupTaskAdapter);
        // itemInfo starts empty and no request is sent here, so the list stays empty until a
        // calendar listener calls getTaskDetails.
        groupTaskAdapter.setDatas(itemInfo);
        groupTaskAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    public void getTaskDetails(String taskTime) {
        // The map is turned into JSON by Gson and then parsed into the myJsonObject field that is
        // posted.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));//userId
        map.put("taskTime", taskTime);//taskTime
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))
                && !MyApplication.spUtil.get("identity").equals("TL")
                && !MyApplication.spUtil.get("identity").equals("TSR")) {
            MyApplication.spUtil.get("identity").equals("UM");
        }
        // orgCode is taken from the stored "companyType" value.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        // If parsing fails, the exception is only printed and myJsonObject keeps whatever it held
        // before.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/task/getTeamMemberTask", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        //在这里解析
                        Log.i("aa", "post??????" + response);
                        // The loading dialog is closed on every successful response, before the
                        // code is checked.
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                        // Only code "0" with a non-null response changes the screen. Any other
                        // reply leaves itemInfo and the adapter as they were.
                        if (teamListInfo.code.equals("0")) {
                            if (teamListInfo.response != null) {
                                // itemInfo is reassigned along with the adapter's data, so
                                // positions from onItemClick index the same list that is on
                                // screen.
                                itemInfo = teamListInfo.response;
                                seeting(teamListInfo.response);

                            }
                        }
                    }

                });
    }

    /**
     * Builds a new adapter for each response rather than updating the old one. The click listener
     * must be set again because the new instance starts without one.
     */
    private void seeting(List<TeamListInfo.ResponseInfoBean> list) {
        groupTaskAdapter = new GroupTaskAdapter(context);
        recyclerView.setAdapter(groupTaskAdapter);
        groupTaskAdapter.setDatas(list);
        groupTaskAdapter.setOnItemClickListener(this);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Only the "taskTime"
     * extra is read in onCreate.
     */
    public static void startIntent(Context context, String taskTime, String type) {
        Intent intent = new Intent(context, GroupTaskActivity.class);
        intent.putExtra("taskTime", taskTime);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Converts the extra's taskTime from yyyy-MM-dd to yyyyMM (year followed by two-digit month)
     * and passes it with the tapped row's userId.
     */
    @Override
    public void onItemClick(int position) {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(taskTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, date stays null and an empty string is passed on as the time.
        String time = "";
        if (date != null) {
            time = myFmt2.format(date);
        }
        TaskDirectoryActivity.startIntent(context, time, itemInfo.get(position).userId);
    }

    /**
     * Sets the composite calendar to today and makes Monday the first day of the week in both the
     * week and month views. It then registers three listeners that each trigger a fetch through
     * getTaskDetails. Each state().edit() chain takes effect only after its commit().
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();//获取当前日期
        //选中今天  调用显示本周视图的方法
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        materialCalendarViewMonth.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        monthWeekMaterialCalendarView.setSelectionColor(context.getResources().getColor(R.color.newred));
        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        // Both the month and week branches send the same text for selectedDate, so
                        // switching modes reloads the list for the current selection.
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                            new DateFormatTitleFormatter().format(selectedDate);
                            getTaskDetails(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate).toString());

                        }
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                            new DateFormatTitleFormatter().format(selectedDate);
                            getTaskDetails(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate).toString());

                        }
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                        // selectedDate is stored before fetching, so a later mode switch asks for
                        // the same day again.
                        selectedDate = date;
                        getTaskDetails(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(date).toString());
                    }
                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // When the month changes, the date the widget reports becomes the
                        // selection, and the composite view's current and selected dates are moved
                        // to match before the fetch.
                        widget.setSelectedDate(date);
                        selectedDate = date;

                        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                        LogUtil.i("time===" + date);
                        getTaskDetails(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(date).toString());
                    }
                })
                .commit();


        AddDecorator();
    }

    /**
     * Builds 30 CalendarDay values five days apart, starting two months before now. The last one
     * falls 145 days (29 × 5) after that start.
     */
    private void AddDecorator() {

        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);

        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(instance);
            dates.add(day);
            instance.add(Calendar.DATE, 5);
        }
    }
}
