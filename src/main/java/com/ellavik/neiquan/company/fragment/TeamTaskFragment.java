/*
 * Shows a sliding week/month calendar that marks days with tasks, with a list below it for the
 * selected day. The list holds either per-member day reports or a team KPI ranking, depending on
 * the "identity" value in MyApplication.spUtil. For the CCM identities the code calls
 * getCCMTaskDetails and renders through settingItemList; for any other identity it calls
 * getTaskDetails and renders through seeting. Each request turns a Gson-serialized map into a
 * JSONObject, posts it with VolleyUtil and updates the views in its success callback. The shared
 * fields taskTime, startTime and stopTime are written by date selection, month changes and the
 * today button. They are read by the delayed handler message and by the broadcast receiver. On
 * first load, today's details are requested only from inside getCalenderTask's callback, after
 * LearningTast is filled.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.GroupTaskActivity;
import com.ellavik.neiquan.company.activity.TaskReportActivity;
import com.ellavik.neiquan.company.activity.TeamTaskMangerActivity;
import com.ellavik.neiquan.company.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.company.adapter.StatisticaReportAdapter;
import com.ellavik.neiquan.company.adapter.TeamTaskMangerListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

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
 * Implements both adapters' click interfaces, so one onItemClick serves whichever adapter is
 * attached, and it must tell the two apart by identity.
 */
public class TeamTaskFragment extends BaseFragment implements
        StatisticaReportAdapter.OnItemClickListener,TeamTaskMangerListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The selected day, sent as trainDate and compared as a string with each LearningTast
     * trainDate, so both must use the same format.
     */
    private String taskTime;
    private String timeDay,time,timeYm;
    private StatisticaReportAdapter statisticaReportAdapter;
    /**
     * Report rows for the selected day; getTaskDetails puts the total row at index 0 and the day
     * rows after it, and onItemClick reads this list by adapter position.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Ranking rows kept so onItemClick can look up teamName and userId by the same position the
     * adapter shows.
     */
    private List<TeamMangerInfoList.Info> teemList = new ArrayList<>();
    private GroupTaskAdapter groupTaskAdapter;
    /**
     * First and last day of the month currently shown, as TimeUtil formats them; the handler
     * reuses them to refresh the calendar marks.
     */
    private String startTime ,stopTime;

    /**
     * Days with tasks in the shown month, replaced only by a successful calendar response;
     * settingItemList searches it for taskTime.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;
    private TeamTaskMangerListAdapter teamMangerListAdapter;
    private CalendarDay selectedDate;
    @Override
    protected int getLayoutResource() {
        return R.layout.frg_group_task;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; a message with what == 1
     * reloads the day list and the month marks.
     */
    MyHandler handler = new MyHandler(Looper.myLooper());

    @Override
    protected void initView() {
        // Registered with the hosting activity before any request; onDestroyView unregisters it,
        // so each initView must be matched by one onDestroyView.
        registerBoradcastReceiver();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setHasFixedSize(true);
        taskTime = TimeUtil.getTime();
        tvTIme.setText(TimeUtil.getMonthYearTime());
        initMonthWeek();
        // Month bounds of the current date, used by the first calendar request and kept until the
        // calendar reports a month change.
        startTime=TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime=TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        // Passing true makes the callback load today's details once the marks have arrived, so the
        // day list and the marks come from one flow.
        getCalenderTask(startTime,stopTime,true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only the hidden transition schedules a reload, one second later, for the same taskTime
        // and month range; becoming visible sends nothing.
        if (!isVisible){
            handler.sendEmptyMessageDelayed(1,1000);
        }
    }

    class MyHandler extends Handler{
        public MyHandler(Looper looper){
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // Reload the day details and the calendar marks of the shown month
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                        MyApplication.spUtil.get("identity").equals("CCM") ||
                        MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTaskDetails(taskTime);
                } else {
                    getTaskDetails(taskTime);
                }
                // Passes false so this refresh does not trigger a second detail load after the one
                // just above.
                getCalenderTask(startTime,stopTime,false);
            }

        }
    }

    @OnClick(R.id.tv_today)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // Moves both the shown page and the selection to today and resets the month label,
                // then reloads the list for today's date string.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                        MyApplication.spUtil.get("identity").equals("CCM") ||
                        MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTaskDetails(taskTime);
                } else {
                    getTaskDetails(taskTime);
                }
                break;
        }
    }


    /**
     * Posts userId, trainDate and orgCode. Only when code is "0" and response is non-null does it
     * rebuild itemInfo and render it, so on any other reply the previous rows stay on screen.
     */
    public void getTaskDetails( String taskDate){
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", taskDate);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                !MyApplication.spUtil.get("identity").equals("TL") &&
                !MyApplication.spUtil.get("identity").equals("TSR")) {
            MyApplication.spUtil.get("identity").equals("UM");
        }
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // Serializes the map with Gson and parses it back, because postJsonLis takes a JSONObject;
        // on a JSONException myJsonObject keeps whatever it held before.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this.getActivity(), "http://server.example:9001/jt/taskTrainManage/tsrReport",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo responseInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (responseInfo.code.equals("0")) {
                            if (responseInfo.response!=null){
                                itemInfo = responseInfo.response.userDayReportList;
                                // Puts the total row first, so position 0 in the adapter is the
                                // total. For example, 3 day rows become a list of 4 with the total
                                // at index 0, and onItemClick handles position 0 separately.
                                itemInfo.add(0, responseInfo.response.userTotalReport);
                                seeting(itemInfo);
                            }

                        }
                    }
                });

    }

    /**
     * Sends the same body as getTaskDetails to the ranking endpoint and parses the reply as
     * TeamMangerInfoList.ResponseInfoBean; unlike getTaskDetails, it checks no code, only that
     * response is non-null.
     */
    public void getCCMTaskDetails(String taskDate) {
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", taskDate);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                !MyApplication.spUtil.get("identity").equals("TL") &&
                !MyApplication.spUtil.get("identity").equals("TSR")) {
            MyApplication.spUtil.get("identity").equals("UM");
        }
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this.getActivity(), "http://server.example:9001/jt/taskTrainCCM/teamKpiRanking",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        DialogUtil.dismissLoading();
                        TeamMangerInfoList.ResponseInfoBean responseInfo = new Gson().fromJson(response.toString(), TeamMangerInfoList.ResponseInfoBean.class);
                        if (responseInfo.response!=null) {
                            // Assigned before rendering, so clicks index into the same list the
                            // adapter was given.
                            teemList = responseInfo.response;
                            if (responseInfo.response != null) {
                                settingItemList(responseInfo.response);
                            }
                        }
                    }
                });

    }

    /**
     * 查询老师是否有任务 返回老师有任务的日期
     */
    public void getCalenderTask(String startTime, String stopTime, boolean isFirstLoad) {
        // Requests the task days between startTime and endTime for this user, with userType fixed
        // to "1" and the same orgCode as the detail requests.
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", startTime);
        map.put("endTime", stopTime);
        map.put("userType", "1");
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this.getActivity(), "http://server.example:9001/jt/taskTrain/indexCalendarByOrgCode",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        DialogUtil.dismissLoading();
                        TeamListInfo responseInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                        //判断请求成功
                        if (materialCalendarView!=null){
                            materialCalendarView.removeDecorators();
                        }
                        if (materialCalendarViewMonth!=null){
                            materialCalendarViewMonth.removeDecorators();
                        }
                        if (responseInfo.code.equals("0")) {
                            if (responseInfo.response!=null) {
                                if (materialCalendarView!=null){
                                    materialCalendarView.removeDecorators();
                                }
                                // Replaced only on a successful reply with a response; otherwise
                                // the days of the previous request are kept for settingItemList.
                                LearningTast = responseInfo.response;
                                // The same day list decorates the week and the month calendars, so
                                // the marks match in both modes.
                                materialCalendarView.addDecorator(new TeamTaskRemindDecorator(getActivity(), responseInfo.response));
                                materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(getActivity(), responseInfo.response));
                            }
                        }
                        // Runs whatever the reply code is, so the month calendar shows after every
                        // calendar response.
                        materialCalendarViewMonth.setVisibility(View.VISIBLE);

                        // On first load the details are fetched for TimeUtil.getTime(), today,
                        // rather than for taskTime.
                        if (isFirstLoad){
                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                                    MyApplication.spUtil.get("identity").equals("CCM") ||
                                    MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                                getCCMTaskDetails(TimeUtil.getTime());
                            } else {
                                getTaskDetails(TimeUtil.getTime());
                            }
                        }
                    }
                });

    }

    /**
     * Shows the team list of the selected day.
     *
     * @param teamMangerInfos
     */
    private void settingItemList(List<TeamMangerInfoList.Info> teamMangerInfos) {
        // With an empty ranking the list is hidden, but the adapter attached before stays on the
        // RecyclerView.
        if (teamMangerInfos.size() == 0) {
            if (recyclerView!=null){
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            if (recyclerView!=null){
                recyclerView.setVisibility(View.VISIBLE);
                // isAddTime becomes true if any task day equals taskTime; the loop does not stop
                // early, so it scans every entry. For example, with three task days of which one
                // matches, it ends true.
                boolean isAddTime=false;
                if (LearningTast!=null && LearningTast.size()>0){
                    for (int i=0;i<LearningTast.size();i++){
                        if (LearningTast.get(i).trainDate.equals(taskTime)){
                            isAddTime=true;
                        }
                    }
                }
                // A new adapter is built on each call, replacing any report adapter, and receives
                // isAddTime and taskTime along with the rows.
                teamMangerListAdapter = new TeamTaskMangerListAdapter(getActivity(), teamMangerInfos,isAddTime,taskTime);
                recyclerView.setAdapter(teamMangerListAdapter);
                teamMangerListAdapter.refresh(teamMangerInfos);
                teamMangerListAdapter.setOnItemClickListener(this);

            }
        }
    }

    /**
     * Shows the member report list of the selected day.
     *
     * @param responseInfos
     */
    private void seeting(List<ClassInfo.Info> responseInfos) {
        // A null or empty list returns at once, so the previous adapter and rows stay visible;
        // unlike settingItemList, nothing is hidden here.
        if (responseInfos == null || responseInfos.size() <= 0) {
            return;
        }
        // Replaces whatever adapter the RecyclerView held, including a ranking adapter, and routes
        // its clicks back to onItemClick.
        statisticaReportAdapter = new StatisticaReportAdapter(getActivity());
        recyclerView.setAdapter(statisticaReportAdapter);
        statisticaReportAdapter.setDatas(responseInfos);
        statisticaReportAdapter.setOnItemClickListener(this);
    }

    /**
     * Uses the same identity test that chose the adapter, so position indexes teemList for the CCM
     * identities and itemInfo otherwise.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                MyApplication.spUtil.get("identity").equals("CCM") ||
                MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            TeamTaskMangerActivity.startIntent(getActivity(),taskTime, teemList.get(position).teamName,
                    teemList.get(position).userId);
        } else {
            // Position 0 is the total row; it opens the report with an empty userId and an extra
            // "1" argument, and only when it has a taskPackageId.
            if (position==0&& !TextUtils.isEmpty(itemInfo.get(position).taskPackageId)){
                TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId,
                        itemInfo.get(position).taskDayId,
                        taskTime, "",
                        itemInfo.get(position).leaveType,
                        itemInfo.get(position).nickname,"1");
            }else if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")){
                // Other rows open a member report with that row's userId only when isTaskToNull is
                // "1"; every other case shows the toast.
                TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId,
                        taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType,itemInfo.get(position).nickname);
            }else {
                ToastUtil.showCompletedToast(getActivity(),"今日无任务");
            }
        }


    }

    /**
     * Launches GroupTaskActivity with the given day as the "taskTime" extra; the context is cast
     * to Activity, so it must be one.
     */
    public static void startIntent(Context context, String tasktime) {
        Intent intent = new Intent(context, GroupTaskActivity.class);
        intent.putExtra("taskTime", tasktime);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Selects today, starts in week mode, sets Monday as the first day of both calendars, and
     * installs the listeners that drive taskTime and the month range.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                // Both branches are empty, so switching between week and month mode triggers no
                // request.
                if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)){
                }else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)){
                }
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(MaterialCalendarView tmv, CalendarDay date, boolean selected) {
                selectedDate = date;
                // Changes only the selected day; startTime and stopTime stay as they are until a
                // month change.
                taskTime =TimeUtil.currentDateStrByDate(date.getDate().getTime());
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                            MyApplication.spUtil.get("identity").equals("CCM") ||
                            MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        getCCMTaskDetails(taskTime);
                    } else {
                        getTaskDetails(taskTime);
                    }
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Updates the label, recomputes the month bounds from the new page's date, and
                // reloads only the marks (isFirstLoad false), so the list keeps the last selected
                // day.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(sdf.format(date.getDate()));
                startTime=TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                stopTime=TimeUtil.getSupportEndDayofMonthF(date.getDate());
                getCalenderTask(startTime,stopTime,false);
            }
        }).commit();
        AddDecorator();
    }

    /**
     * Builds 30 days starting two months before now, 5 days apart, so they span 29 × 5 = 145 days.
     */
    private void AddDecorator(){
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> dates = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(instance);
            dates.add(day);
            instance.add(Calendar.DATE, 5);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver field is never reassigned, so this check always passes; the receiver
        // registered in initView is removed here.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reacts only to the "qingjia" action, the one registered below, by reloading the list
            // for the current taskTime.
            if (action.equals("qingjia")){
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                        MyApplication.spUtil.get("identity").equals("CCM") ||
                        MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTaskDetails(taskTime);
                } else {
                    getTaskDetails(taskTime);
                }
            }
        }
    };

    /**
     * Registers mBroadcastReceiver on the hosting activity for the single "qingjia" action, so
     * getActivity() must be non-null when initView runs.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("qingjia");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
