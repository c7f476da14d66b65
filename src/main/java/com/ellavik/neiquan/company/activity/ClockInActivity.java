/*
 * Runs a daily skill clock-in screen. It loads the user's task summary and streak counters, marks
 * days that have a clock-in record in a week strip and a read-only month calendar, and drives one
 * action button through three states. In state "1" the button fetches all skills and opens a task
 * screen. In state "2" it fetches the current skills and shows a 1–5 rating popup that steps
 * through them, stores each rating in the shared list and posts them all after the last one. A
 * successful post switches to state "3" and re-runs the summary and month queries. Each request
 * builds a JSON body from a map holding the stored account id and overwrites the inherited
 * myJsonObject field before posting.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ClockInAdapter;
import com.ellavik.neiquan.company.adapter.ClockInPingFenAdapter;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.QueryListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.ShadowContainer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces so that taps on the rating row reach onItemClick, and the
 * popup buttons and the annotated views all reach the one onClick switch.
 */
public class ClockInActivity extends BaseActivity implements ClockInPingFenAdapter.OnItemClickListener, View.OnClickListener {
    private Context context = this;

    //今日技能
    @BindView(R.id.ll_jineng)
    LinearLayout linJiNeng;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jinengyaodian)
    TextView tvJiNeng;
    @BindView(R.id.tv_wanc_btm)
    TextView tvBtm;
    @BindView(R.id.tv_of)
    TextView tvOf;
    @BindView(R.id.rl_btn)
    LinearLayout rlBtn;
    @BindView(R.id.tv_lianxudaka)
    TextView tvLianx;
    @BindView(R.id.tv_leijidaka)
    TextView tvLeij;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    //本周打卡
    @BindView(R.id.recycle_week)
    RecyclerView recyclerViewWeeek;
    /**
     * Replaced with a fresh adapter each time a week query succeeds, rather than being refilled.
     */
    private ClockInAdapter clockInAdapter;

    List<CalendarDay> dates;

    // 打卡任务背景
    @BindView(R.id.cardView)
    ShadowContainer shadowContainer;
    //弹窗背景
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    //评分弹窗
    private PopupWindow sharePop;
    /**
     * Popup content view, inflated once in initChargeView and shown again on every rating pass, so
     * its text views keep their state between passes unless a handler resets them.
     */
    private View chargeView;

    //月历组件
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarView;
    private CalendarDay selectedDate;

    /**
     * Seven entries for the current week with "MM/dd" labels; a day's isToday flag is set when the
     * server reports a clock-in whose dayTime equals that day's getTimenyr value.
     */
    private List<DayBean> dayBeanList = new ArrayList<>();
    /**
     * Five rating entries labelled "1" to "5". Their isToday flag is reused as a "selected"
     * marker, and onItemClick keeps at most one of them set.
     */
    private List<DayBean> dayPingFenList = new ArrayList<>();
    @BindView(R.id.tv_thisTime)
    TextView tvThisTime;

    //评分pop
    private RecyclerView recyclerViewDian;
    private ClockInPingFenAdapter clockInPingFenAdapter;
    private TextView tvPfTitle, tvContent,tvDiss,tvNext;
    /**
     * Skills from the latest getDaCare or getList reply. The next-step handler writes a rating
     * into each entry's skillAnswer, and getPutCare then sends the whole list.
     */
    public List<QueryListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Index into list of the skill currently being rated; dismissing the popup sets it back to 0.
     */
    private int  thisPosition =0;

    //打卡状态：领取任务1，立即打卡2，完成打卡3
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_clockin);
        ButterKnife.bind(this);
        // initView runs only after ButterKnife.bind, because it writes to the bound views straight
        // away.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("打卡");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewWeeek, 0);
        TimeUtil.getThisMonthWeekDate();
        //选择的日期放入
        selectedDate = CalendarDay.today();
        materialCalendarView.setCurrentDate(selectedDate);
        materialCalendarView.setTopbarVisible(false);
        // Disabled so the user cannot pick dates; marks come only from server records in
        // getTimeList.
        materialCalendarView.setEnabled(false);
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        materialCalendarView.setOnDateChangedListener(null);
        materialCalendarView.setSelectionColor(context.getResources().getColor(R.color.newred));
        // The month grid starts its weeks on Monday, the same as the week mapping below.
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        DayBean dayBeanNow = Util.getWeekDataHHMMSS().get(1);
        dayBeanNow.getTime();
        SimpleDateFormat simpleDateFormatNow =  new SimpleDateFormat("yyyy年MM月");

        SimpleDateFormat simpleDateFormatNextTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        Calendar currentDate = Calendar.getInstance();
        // The calendar's own top bar is hidden, so this label shows the month as "yyyy年MM月"
        // instead.
        tvThisTime.setText(simpleDateFormatNow.format(currentDate.getTime()));

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one and mapping
        // Sunday's 0 to 7 gives Monday=1 … Sunday=7. Adding 7−i days then moves to this week's
        // Sunday: on a Wednesday i=3, so 4 days are added; on a Sunday i=7, so nothing is added.
        int i = currentDate.get(Calendar.DAY_OF_WEEK) -1;
        if (i ==0){
            i =7;
        }
        //当前日期加上(7-星期几)天
        currentDate.add(Calendar.DAY_OF_MONTH, -i+7);
        // These labels are what getTimeList compares against each server record's dayTime when it
        // marks days in the week strip.
        dayBeanList = Util.getWeekData(new SimpleDateFormat("MM/dd"));
        //查询打卡信息
        getDakImg();

        Calendar.getInstance();
        // Builds the popup views now, so tvNext, tvDiss and tvPfTitle already exist before any
        // getDaCare reply or popup click uses them.
        initChargeView();

        LogUtil.i("start=="+Util.getWeekDataHHMMSS().get(1).getTime()+"stop=="+simpleDateFormatNextTime.format(currentDate.getTime()));
        //月日历
        Calendar weekStart = (Calendar) currentDate.clone();
        weekStart.add(Calendar.DAY_OF_MONTH, -6);
        weekStart.set(Calendar.HOUR_OF_DAY, 0);
        weekStart.set(Calendar.MINUTE, 0);
        weekStart.set(Calendar.SECOND, 0);
        weekStart.set(Calendar.MILLISECOND, 0);
        // The query starts at whichever is earlier, the first of the month or this Monday, so a
        // week that began in the previous month is still covered. For example, on Wednesday the
        // 2nd, Monday is two days earlier and the start moves back into the previous month.
        // Passing true also rebuilds the week strip.
        getTimeList(Math.min(TimeUtil.getFirstDayOfMonth().getTime(), weekStart.getTimeInMillis()), TimeUtil.getMonthEnd().getTime(),true);

        // When the user pages the calendar, the shown month is queried with isWeek false, so only
        // calendar marks are added and the week strip stays as it is.
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                LogUtil.i("date==="+date.getCalendar().getTime());
                SimpleDateFormat simpleDateFormatNow =  new SimpleDateFormat("yyyy年MM月");
                Calendar currentDate = Calendar.getInstance();
                String timeNow = simpleDateFormatNow.format(currentDate.getTime());
                tvThisTime.setText(simpleDateFormatNow.format(date.getCalendar().getTime()));

                //取指定月的第一天
                Calendar c = date.getCalendar();
                // monthStart is read after moving to the 1st but before moving to the last day.
                // The end is the last day at 23:59:59.999; for example, February 2024 gives day 29
                // from getActualMaximum.
                c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
                long monthStart = c.getTimeInMillis();
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.MILLISECOND, 999);

                c.getTime();
                getTimeList(monthStart,c.getTimeInMillis(),false);
            }
        });
    }

    /**
     * Only title_back and rl_btn are bound here. The tv_diss and tv_next cases are reached because
     * initChargeView registers this activity as their listener.
     */
    @OnClick({R.id.title_back,R.id.rl_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_diss:
                // Cancelling restarts at the first skill. With more than one skill, the cancel
                // button is hidden again, because it is shown only on the final step.
                thisPosition = 0;
                if (list.size() > 1) {
                    tvDiss.setVisibility(View.GONE);
                }
                PopupWindowUtil.dismiss(context ,sharePop,popLinear );
                break;
            case R.id.tv_next:
                //下一步
                if (list == null || list.isEmpty()) {
                    PopupWindowUtil.dismiss(context ,sharePop,popLinear );
                    break;
                }
                // Finds the selected rating entry. Its label "1" to "5" becomes the answer, which
                // stays empty when nothing has been picked.
                String topic = "";
                for (int i = 0; i < dayPingFenList.size(); i++) {
                    if (dayPingFenList.get(i).isToday()) {
                        topic = dayPingFenList.get(i).getNum();
                    }
                }
                // The answer is stored before the empty check, so an unrated step leaves an empty
                // skillAnswer on that skill.
                list.get(thisPosition).skillAnswer = topic;
                if (!TextUtils.isEmpty(topic)){
                    //判断是否还有下一步
                    if (list.size()>(thisPosition+1)){
                        //还有下一步
                        thisPosition++;
                        //判断下下步是否还有
                        if (list.size()>(thisPosition+1)){
                            tvNext.setText("下一步");
                            tvDiss.setVisibility(View.GONE);
                        }else {
                            tvDiss.setVisibility(View.VISIBLE);
                            tvNext.setText("确认");
                        }

                        // Clears the previous skill's rating so the next skill starts unrated.
                        for (int i = 0; i < dayPingFenList.size(); i++) {
                            dayPingFenList.get(i).setToday(false);
                        }
                        tvPfTitle.setText("\""+ list.get(thisPosition).skillTitle +"\"使用情况");
                        clockInPingFenAdapter.notifyDataSetChanged();
                        tvContent.setText("");
                    }else {
                        //没有下一步直接请求加载
                        getPutCare();
                    }
                }else {
                    // Nothing advances until a rating is picked.
                    ToastUtil.showCompletedToast(context ,"请评分");
                }

                break;
            case R.id.rl_btn:
                // State "3", or no state yet (before getDakImg replies), makes the button do
                // nothing.
                if (!TextUtils.isEmpty(type)){
                    if (type.equals("1")){
                        getList();
                    }else if (type.equals("2")){
                        getDaCare();
                    }
                }
                break;
        }
    }

    /**
     * Casts to Activity, so the caller must pass an Activity context or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ClockInActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Fetches the clock-in summary. On code "0" it fills the title, image, skill text and the
     * three counters, then labels the button from userClockInStatus. It runs at startup, after a
     * finished rating and on every activity result.
     */
    public void getDakImg() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/queryClockInInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TopicInfo info = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    tvTitle.setText(info.response.title);
                    GlideUtil.glideImg(context,info.response.imgUrl,ivTitle);
                    // The skill block is only ever made visible here, never hidden again, so an
                    // empty reply leaves it as it was.
                    if (!TextUtils.isEmpty(info.response.skillList)){
                        linJiNeng.setVisibility(View.VISIBLE);
                        tvJiNeng.setText(info.response.skillList);
                    }
                    //完成状态
                    String type = info.response.userClockInStatus;
                    tvLianx.setText(info.response.continuousNum);
                    tvLeij.setText(info.response.userClockInNum);
                    tvRank.setText(info.response.userClockInRanking);
                    // The local type shadows the field, so the qualified name is needed to store
                    // the state that onClick reads.
                    ClockInActivity.this.type = type;


                    if (!TextUtils.isEmpty(type)){
                        if (type.equals("1")){
                            tvOf.setText("领取任务");
                            tvBtm.setText("每天领取打卡技能任务");
                        }else if (type.equals("2")){
                            tvOf.setText("立即打卡");
                            tvBtm.setText("完成技能任务打卡");
                        }else if (type.equals("3")){
                            tvOf.setText("完成打卡");
                            // State "3" greys the card, hides the hint and swaps the button
                            // background to show the task is done.
                            shadowContainer.setDrawColor(Color.parseColor("#33BCC1CC"),context,null);
                            tvBtm.setVisibility(View.GONE);
                            rlBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts a millisecond range and handles the reply in two steps. When isWeek is true it
     * re-marks the week strip from each record's dayTime. In both modes it marks every record's
     * dayTimeMi on the calendar; earlier marks are never cleared.
     */
    public void getTimeList(Long time, Long endTime, final boolean isWeek) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", time);
        map.put("endTime", endTime);
        LogUtil.i("starttime=="+time+"endtime=="+endTime);
        String userName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/queryClockInFinish.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                QueryListInfo info = new Gson().fromJson(result.toString(), QueryListInfo.class);
                if (info.code.equals("0")) {
                    //标记本周已打卡的日期
                    if (isWeek){
                        // Clears all week flags first, so days whose records are gone do not stay
                        // marked after a later week query.
                        for (int i = 0; i < dayBeanList.size(); i++) {
                            dayBeanList.get(i).setToday(false);
                        }
                        for (int i = 0; i < dayBeanList.size(); i++) {
                            for (int c = 0;c<info.response.size();c++){
                                if (dayBeanList.get(i).getTimenyr().equals(info.response.get(c).dayTime)){
                                    dayBeanList.get(i).setToday(true);
                                }
                            }
                        }
                        //本周打卡
                        clockInAdapter = new ClockInAdapter(context);
                        recyclerViewWeeek.setAdapter(clockInAdapter);
                        clockInAdapter.setDatas(dayBeanList);
                    }

                    //日历时间
                    for (int c = 0;c<info.response.size();c++){
                        // Formats the millisecond value to "yyyy-MM-dd HH:mm:ss" and parses it
                        // back, giving a Date cut to whole seconds for the CalendarDay.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            String thisTime = simpleDateFormat.format(Long.valueOf(info.response.get(c).dayTimeMi));
                            date = simpleDateFormat.parse(thisTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        LogUtil.i("time====="+date);
                        CalendarDay data = new CalendarDay(date);
                        materialCalendarView.setDateSelected(data, true);
                    }
                }
            }
        });
    }

    /**
     * Fetches the skills to rate now. On code "0" it stores them in list, prepares the popup for
     * the first one and shows the popup even when the list is empty.
     */
    public void getDaCare() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/queryUserCurrentSkill.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                QueryListInfo info = new Gson().fromJson(result.toString(), QueryListInfo.class);
                if (info.code.equals("0")) {
                    list = info.response;
                    if (list != null && list.size() > 0) {
                        // For one skill, the "next" and cancel controls keep whatever state they
                        // already had, and the first tap goes straight to getPutCare.
                        if (list.size() > 1) {
                            tvNext.setText("下一步");
                            tvDiss.setVisibility(View.GONE);
                        }
                        tvPfTitle.setText("\"" + list.get(0).skillTitle + "\"使用情况");
                        // Clears any rating left from an earlier pass, because the popup view and
                        // its entries are reused.
                        if (clockInPingFenAdapter != null) {
                            for (int i = 0; i < dayPingFenList.size(); i++) {
                                dayPingFenList.get(i).setToday(false);
                            }
                            clockInPingFenAdapter.notifyDataSetChanged();
                            tvContent.setText("");
                        }
                    }
                    sharePop = PopupWindowUtil.showPopImgNoDiss(context,chargeView,popLinear);
                }
            }
        });
    }

    /**
     * Sends every skill with its skillAnswer. On code "0" it closes the popup, moves to state "3",
     * restyles the button and re-runs getDakImg and a month query with isWeek true, so today's
     * clock-in appears in both the week strip and the calendar.
     */
    public void getPutCare() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("skillList", list);
        LogUtil.i("list==="+new Gson().toJson(list));
        String userName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/finishUserCurrentSkill.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                QueryListInfo info = new Gson().fromJson(result.toString(), QueryListInfo.class);
                if (info.code.equals("0")) {
                    PopupWindowUtil.dismiss(context ,sharePop,popLinear );
                    type = "3";
                    tvOf.setText("完成打卡");
                    shadowContainer.setDrawShadow(false);
                    tvBtm.setVisibility(View.GONE);
                    rlBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
                    getDakImg();
                    getTimeList(TimeUtil.getFirstDayOfMonth().getTime(), TimeUtil.getMonthEnd().getTime(),true);
                }
            }
        });
    }


    /**
     * Any returning result refreshes the summary, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDakImg();
    }

    /**
     * Builds the rating popup once. It finds its views, routes the cancel and next buttons to
     * onClick and attaches five rating entries to an adapter that reports taps to onItemClick.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_pingfen, null);
        recyclerViewDian = (RecyclerView) chargeView.findViewById(R.id.recyclerView);
        tvPfTitle = (TextView) chargeView.findViewById(R.id.tv_pingfen_title);
        tvContent = (TextView) chargeView.findViewById(R.id.tv_content);
        tvDiss =  (TextView) chargeView.findViewById(R.id.tv_diss);
        tvNext =  (TextView) chargeView.findViewById(R.id.tv_next);

        tvDiss.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        // Entry i gets label i+1, so position 0 carries "1" and position 4 carries "5"; that label
        // becomes the skill's answer.
        for (int i = 0; i < 5; i++) {
            int a = i + 1;
            DayBean dayBean = new DayBean("", a+"",false);
            dayPingFenList.add(dayBean);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewDian, 0);
        clockInPingFenAdapter = new ClockInPingFenAdapter(context);
        recyclerViewDian.setAdapter(clockInPingFenAdapter);
        clockInPingFenAdapter.setDatas(dayPingFenList);
        clockInPingFenAdapter.setOnItemClickListener(this);
    }

    /**
     * Clears and redraws only the rows that were selected, then selects the tapped row and shows a
     * matching description. There are five entries, so positions run from 0 to 4.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < dayPingFenList.size(); i++) {
            if (dayPingFenList.get(i).isToday()) {
                dayPingFenList.get(i).setToday(false);
                clockInPingFenAdapter.notifyItemChanged(i);
            }
        }
        dayPingFenList.get(position).setToday(true);
        clockInPingFenAdapter.notifyItemChanged(position);
        if (position == 0) {
            tvContent.setText("基本没使用");
        } else if (position == 1) {
            tvContent.setText("情况不太好");
        } else if (position == 2) {
            tvContent.setText("使用效果还可以");
        } else if (position == 3) {
            tvContent.setText("使用效果很好");
        } else if (position == 4) {
            tvContent.setText("使用效果非常好");
        }
    }

    /**
     * Fetches all skills for the task screen and opens it only when the reply holds at least one.
     * It replaces list, so any ratings stored there are lost.
     */
    public void getList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userName = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/queryUserAllSkill.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                QueryListInfo info = new Gson().fromJson(result.toString(), QueryListInfo.class);
                if (info.code.equals("0")) {
                    list = info.response;
                    if (list != null && list.size() > 0) {
                        GetTaskActivity.startIntent(context,list);
                    }
                }
            }
        });
    }
}
