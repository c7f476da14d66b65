/*
 * Shows a month/week calendar and, below it, the schedule entries fetched from a server for one
 * chosen day. onCreate inflates the header views first, then initView builds a list of day strings
 * and requests one of them through postHead. That list holds either every day of a start-stop
 * range passed in the Intent, or the seven days of the current Monday-first week. Calendar
 * listeners and onActivityResult also go through postHead, whose response rebuilds the adapter
 * over menuList, the list onItemClick reads. onDestroy stores a usage record when the screen
 * stayed open for more than ten seconds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TimeMangerAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.MealDetailsInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the title bar clicks and the adapter's item and view clicks; the adapter listeners are
 * attached only when a response contains entries.
 */
public class TimeMangerActivity extends BaseActivity implements TimeMangerAdapter.OnItemViewClickListener, View.OnClickListener,TimeMangerAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    XRecyclerView recyclerView2;
    private TimeMangerAdapter timeMangerAdapter;
    private String type;
    /**
     * True while the title_complete toggle last asked for week mode; it flips only when no mode
     * animation is running, so it stays in step with the calendar view.
     */
    private boolean isWeek = true;
    private String id = "";
    private String dtCreat = "";
    private String number;
    private String userid;
    private String start;
    private String stop;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    /**
     * Last date taken from the calendar; the mode-change listener reloads this date, so the
     * date-selected and month-changed listeners must keep it current.
     */
    private CalendarDay selectedDate;
    private List<TextView> week = new ArrayList<>();
    private View headerView;
    private String monday;
    private String tuesday;
    private String wenday;
    private String thersday;
    private String friday;
    private String sunday;
    private String staday;
    /**
     * These three views come from initHeaderView; tvTime holds the shown date as yyyy-MM-dd and is
     * handed to the adapter and the detail screen.
     */
    private TextView tvTime;
    private TextView tvBan;
    private RelativeLayout rlNoThing;
    /**
     * bStartTime is taken first so the usage record in onDestroy covers the whole stay;
     * initHeaderView must run before initView, which writes to tvTime, tvBan and rlNoThing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bStartTime = System.currentTimeMillis();
        setContentView(R.layout.me_act_timemanger);
        ButterKnife.bind(this);
        initHeaderView();
        initView();
    }

    protected void initView() {
        super.initView();

        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");

        title.setText("时间管理");
        // The mode toggle button also serves as a label showing the current year and month in
        // yyyy年MM月 form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Calendar calendar = Calendar.getInstance();
        calendar.getTime();
        complete.setText(sdf.format(calendar.getTime()));
        complete.setVisibility(View.VISIBLE);

        // A non-empty type extra means a date range was passed in; startIntent never sets it, so
        // only other callers reach this branch.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            complete.setVisibility(View.GONE);
            rlNoThing.setVisibility(View.GONE);
            type = getIntent().getStringExtra("type");
            start = getIntent().getStringExtra("start");
            stop = getIntent().getStringExtra("stop");

            // start and stop must be yyyy-MM-dd HH:mm:ss; if start fails to parse, cal keeps the
            // current time and the range begins now.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(format.parse(start));//start为开始的时间
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 算出开始时间到结束时间之间有多少天
            long times = cal.getTimeInMillis();
            try {
                // Each pass records the day at start's time of day, then moves cal one day ahead,
                // so stop's own day is included only if its time is not earlier. Example: start
                // 09:00 on day D and stop 08:00 on day D+2 give D and D+1, because D+2 09:00 is
                // past the limit.
                while (times <= format.parse(stop).getTime()) {
                    System.out.println(format.format(times));
                    list.add("" + format.format(times));
                    times = get_D_Plaus_1(cal);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The first 10 characters are the "yyyy-MM-dd" part of "yyyy-MM-dd HH:mm:ss".
            tvTime.setText(list.get(0).substring(0, 10));
            // position indexes list and is what onActivityResult reloads; list.get(0) above needs
            // start not after stop, otherwise list is empty.
            position = 0;
            postHead(list.get(0));
        } else {
            // Without a range, list gets seven entries indexed by getWeek()-1: items 1 to 6 of
            // Util.getWeekDataHHMMSS, then the Sunday computed from cal.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            // dayOfWeek runs from Sunday 0 to Saturday 6, and deta renumbers it from Monday 1 to
            // Sunday 7, so adding 7 - deta days lands on the Sunday that closes this week.
            // Example: Wednesday gives dayOfWeek 3, deta 3 and a shift of +4 days; on Sunday the
            // shift is 0. cal keeps the current time of day.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            int deta = dayOfWeek == 0 ? 7 : dayOfWeek;
            // 移到本周的周日
            cal.add(Calendar.DATE, -deta + 1 + 6);
            monday = Util.getWeekDataHHMMSS().get(1).getTime();
            tuesday = Util.getWeekDataHHMMSS().get(2).getTime();
            wenday = Util.getWeekDataHHMMSS().get(3).getTime();
            thersday = Util.getWeekDataHHMMSS().get(4).getTime();
            friday = Util.getWeekDataHHMMSS().get(5).getTime();
            sunday = Util.getWeekDataHHMMSS().get(6).getTime();
            staday = sdf2.format(cal.getTime());

            list.add(monday);
            list.add(tuesday);
            list.add(wenday);
            list.add(thersday);
            list.add(friday);
            list.add(sunday);
            list.add(staday);
            // getWeek() is 1 for Monday through 7 for Sunday, so subtracting 1 picks today's
            // entry; on Thursday it is list.get(3).
            tvTime.setText(list.get(Integer.valueOf(getWeek()) - 1).substring(0, 10));
            position = Integer.valueOf(getWeek()) - 1;
            postHead(list.get(Integer.valueOf(getWeek()) - 1));
        }
        // In both branches the empty-state view is shown and an adapter over the still-empty
        // menuList is installed here; postHead's response later replaces both.
        rlNoThing.setVisibility(View.VISIBLE);
        timeMangerAdapter = new TimeMangerAdapter(context, menuList);
        recyclerView.setAdapter(timeMangerAdapter);
        timeMangerAdapter.setDatas(menuList, tvTime.getText().toString(), "");
        if (timeMangerAdapter != null) {
            timeMangerAdapter.clal();
        }
        initRecyclerView();
        // initMonthWeek selects today on the calendar before its listeners are attached.
        initMonthWeek();
    }

    /**
     * title_back closes the screen; title_complete switches the calendar between week and month
     * mode and ignores taps while a mode animation runs.
     */
    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                if (monthWeekMaterialCalendarView.isAnimatStart())
                    break;
                if (isWeek) {
                    isWeek = false;
                    if (!monthWeekMaterialCalendarView.isAnimatStart())
                        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.MONTH);
                } else {
                    isWeek = true;
                    if (!monthWeekMaterialCalendarView.isAnimatStart())
                        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
                }
                break;
        }

    }

    /**
     * context must be an Activity because it is cast for startActivity; no type extra is set, so
     * the screen opens on the current week.
     */
    public static void startIntent(Context context, String number,String userid) {
        Intent intent = new Intent(context, TimeMangerActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Requests the entries for time, a yyyy-MM-dd HH:mm:ss string, and rebuilds the list from the
     * response. The user id comes from the newUserId preference, else from account; the map is
     * turned into JSON by Gson and stored in myJsonObject as the request body.
     */
    public void postHead(String time) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("newUserId")))
            map.put("userId", MyApplication.spUtil.get("newUserId"));
        else
            map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dtCreat", time);
        LogUtil.i("time==" + time);
        String reqCont = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(reqCont);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/calendarBatch/queryCalendar.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String reponse) {
                        Log.i("aa", "post请求成功" + reponse);
                        MealDetailsInfo userInfo = new Gson().fromJson(reponse.toString(), MealDetailsInfo.class);
                        // Only code "0" with a response and entry list counts as success. Anything
                        // else goes to the no-data branch and keeps the current menuList.
                        if (userInfo.code.equals("0") && userInfo.response != null && userInfo.response.calList != null) {
                            tvBan.setText(userInfo.response.batchName);

                            if (userInfo.response != null && userInfo.response.calList.size()>0) {//有数据
                                rlNoThing.setVisibility(View.GONE);
                                // clear() empties the list the old adapter still holds before the
                                // reference is swapped to the list from the response.
                                if (menuList != null) {
                                    menuList.clear();
                                }
                                menuList = userInfo.response.calList;
                                timeMangerAdapter = new TimeMangerAdapter(context, menuList);
                                recyclerView.setAdapter(timeMangerAdapter);
                                timeMangerAdapter.setDatas(menuList, tvTime.getText().toString(), userInfo.response.batchName);
                                // Item listeners are attached only in this branch; the adapters
                                // built in the empty and failure branches have none.
                                timeMangerAdapter.setOnItemClickListener(TimeMangerActivity.this);
                                timeMangerAdapter.setOnItemViewClickListener(TimeMangerActivity.this);
                            } else {//没数据
                                rlNoThing.setVisibility(View.VISIBLE);
                                menuList = userInfo.response.calList;
                                timeMangerAdapter = new TimeMangerAdapter(context, menuList);
                                recyclerView.setAdapter(timeMangerAdapter);
                                timeMangerAdapter.setDatas(menuList, tvTime.getText().toString(), userInfo.response.batchName);
                                if (timeMangerAdapter != null) {
                                    timeMangerAdapter.clal();
                                }
                            }
                        } else {//全没数据
                            LogUtil.i("meizou===========");
                            rlNoThing.setVisibility(View.VISIBLE);
                            timeMangerAdapter = new TimeMangerAdapter(context, menuList);
                            recyclerView.setAdapter(timeMangerAdapter);
                            LogUtil.i("setAdapter===========");
                            timeMangerAdapter.setDatas(menuList, tvTime.getText().toString(), "");
                            LogUtil.i("xianshile===========");
                            if (timeMangerAdapter != null) {
                                timeMangerAdapter.clal();
                            }
                        }

                        Runnable networkTask = new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = SDK_PAY_FLAG;
                                mHandler.sendMessage(message);
                            }
                        };
                        new Thread(networkTask).start();
                    }
                });
    }

    /**
     * Renumbers Calendar.DAY_OF_WEEK, which starts at Sunday 1, into a Monday-first string: Monday
     * (2) gives "1" and Sunday (1) gives "7". Callers parse the result with Integer.valueOf.
     */
    public static String getWeek() {
        String week = "";
        Calendar c = Calendar.getInstance();
        int tempInt = c.get(Calendar.DAY_OF_WEEK); // 显示一周的第几天（1~7）
        switch (tempInt) {
            case 1:
                week = "7";
                break;
            case 2:
                week = "1";
                break;
            case 3:
                week = "2";
                break;
            case 4:
                week = "3";
                break;
            case 5:
                week = "4";
                break;
            case 6:
                week = "5";
                break;
            case 7:
                week = "6";
                break;
        }
        return week;
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed on the main
     * thread, so it runs on the main Looper and receives the messages sent from postHead's
     * background thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    break;
                }
                case SDK_CHECK_FLAG: {

                    break;
                }
                default: {
                    break;
                }
            }
        }
    };
    /**
     * Entries shown in recyclerView; postHead swaps the reference on a successful response, and
     * onItemClick indexes into the current list, which is the one the current adapter was built
     * from.
     */
    public List<TopicInfo.Menu> menuList = new ArrayList<>();

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen for the tapped entry with its title, content, start and end
        // times, plus the date shown in tvTime.
        TimeMangerDetailsActivity.startIntent(context, menuList.get(position).title, menuList.get(position).content,
                tvTime.getText().toString(), menuList.get(position).startTime, menuList.get(position).endTime);

    }

    @Override
    public void onViewClick(int position, int viewId) {

    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Index into list of the date loaded by initView; only initView sets it, so dates picked later
     * on the calendar do not change it.
     */
    private int position;

    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;

    /**
     * Inflates item_time_head without a parent and keeps its date label, batch-name label and
     * empty-state layout.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.item_time_head, null);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        tvBan = (TextView) headerView.findViewById(R.id.tv_ban);
        rlNoThing = (RelativeLayout) headerView.findViewById(R.id.rl_nothing);
    }

    /**
     * Builds 30 CalendarDay values starting two months before today and five days apart, so the
     * last lies 145 days after the first; the list stays local to this method.
     */
    private void AddDecorator() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay from = CalendarDay.from(instance);
            calendarDays.add(from);
            instance.add(Calendar.DATE, 5);
        }
    }

    /**
     * Milliseconds at onCreate; onDestroy measures the stay from this value.
     */
    private long bStartTime;
    /**
     * Day strings in yyyy-MM-dd HH:mm:ss form filled by initView; their first 10 characters are
     * the date shown in tvTime.
     */
    private List<String> list = new ArrayList<>();
    /**
     * setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own size, so
     * it can skip a full relayout on each change.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView2, LinearLayoutManager.VERTICAL);
    }

    /**
     * Selects today, makes both inner calendars start weeks on Monday, and installs three
     * listeners. Each one formats a date into the month label and tvTime, then reloads it through
     * postHead with 00:00:00 appended to match the request's time format.
     */
    private void initMonthWeek() {

        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(context.getResources().getColor(R.color.newred));

        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        // Both modes keep the selected date and reload it, so each week/month
                        // toggle refreshes the list for the same day.
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                            DateFormatTitleFormatter dateFormatTitleFormatter = new DateFormatTitleFormatter();
                            dateFormatTitleFormatter.format(selectedDate);
                            complete.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MM月")).format(selectedDate));
                            tvTime.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate));
                            postHead(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate) + " " + "00:00:00");

                        }
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                            DateFormatTitleFormatter dateFormatTitleFormatter = new DateFormatTitleFormatter();
                            dateFormatTitleFormatter.format(selectedDate);
                            complete.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MM月")).format(selectedDate));
                            tvTime.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate));
                            postHead(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate) + " " + "00:00:00");
                        }
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                        // Stores the picked date so a later mode switch reloads the same day.
                        selectedDate = date;
                        complete.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MM月")).format(selectedDate));
                        tvTime.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate));
                        postHead(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(selectedDate) + " " + "00:00:00");
                    }

                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // The reported date is selected in both the inner widget and the outer
                        // view before loading, keeping selectedDate and the highlight in step.
                        widget.setSelectedDate(date);
                        selectedDate = date;
                        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                        LogUtil.i("time===" + date);
                        complete.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MM月")).format(date));
                        tvTime.setText(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(date));
                        postHead(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd")).format(date) + " " + "00:00:00");

                    }
                })
                .commit();
        AddDecorator();
    }

    // 日期加一天，返回新的毫秒数
    public static long get_D_Plaus_1(Calendar c_Calendar){
        // Setting DAY_OF_MONTH past the month's end relies on Calendar's default lenient mode to
        // roll over: day 31 of a 31-day month becomes the 1st of the next month once
        // getTimeInMillis recomputes. The passed calendar is changed in place, which the loop in
        // initView depends on.
        long mReturn=0;
        int mDay=0;
        mDay = c_Calendar.get(Calendar.DAY_OF_MONTH);
        c_Calendar.set(Calendar.DAY_OF_MONTH, (mDay+1));
        mReturn = c_Calendar.getTimeInMillis() ;
        return mReturn ;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 reloads list.get(position) whatever resultCode is; other request codes
        // cause no reload.
        switch (requestCode) {
            case REQUEST_CODE_EDIT_GROUPNAME:
                postHead(list.get(position));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long bEndTime = System.currentTimeMillis();
        // Only stays longer than 10 000 ms are recorded. The entry is appended to the JSON stored
        // under buriedpointinfo in preferences; a new BuriedPointInfo stamped with this start time
        // is created when nothing is stored yet.
        if (bEndTime - bStartTime > 10 * 1000) {

            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = "" + bStartTime;
            }
            BuriedPointInfo.ResponseInfoBean bean = new BuriedPointInfo.ResponseInfoBean();
            bean.userId = MyApplication.spUtil.get("account");
            bean.startTime = "" + bStartTime;
            bean.endTime = "" + bEndTime;
            bean.useTime = "" + (bEndTime - bStartTime);
            bean.clickType = "6";
            buriedPointInfo.modularJson.add(bean);
            String buriedpointinfo = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", buriedpointinfo);
        }
    }
}
