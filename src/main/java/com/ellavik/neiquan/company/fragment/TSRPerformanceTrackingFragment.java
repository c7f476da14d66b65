/*
 * Shows one person's or one team's performance for a chosen Monday-to-Sunday week, with a week
 * picker in a popup and a month summary above the list. Picking a week sets nowTime, which is then
 * sent to two POST requests: getWeek fills the row list and getDate fills the money and item
 * totals. getWeek parses its reply into one of two shapes, depending on whether a userId with a
 * type other than "1" or "3" was passed in, and seeting then picks the matching adapter. Row taps
 * come back through onViewClick, which opens a detail activity chosen by column type and viewing
 * mode. onResume and three broadcast actions re-run the requests; onDestroyView unregisters the
 * receiver and stores how long the screen was open.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.CalculatorActivity;
import com.ellavik.neiquan.company.activity.NewCustomerActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.company.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DateFormat;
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
 * Registers itself as the click listener for the week adapter, its own views and both row
 * adapters, so every tap lands in onItemClick1, onClick or onViewClick.
 */
public class TSRPerformanceTrackingFragment extends BaseFragment implements LvAdapter.OnItemClickListener, View.OnClickListener,
        PerformanceTrackingTSRAdapter.OnItemViewClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener {
    /**
     * Set from the arguments; compared with "1" and "3" to choose between a single member's view
     * and the team view, but only when userId is non-empty.
     */
    private String userType;
    /**
     * Empty means the logged-in account's own data; otherwise the member or team passed in by the
     * caller.
     */
    private String userId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    // 业绩万元
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    //件数
    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;

    private LvAdapter lvAdapter;
    private PerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    private View shareView;
    private PopupWindow popupWindow;
    private TextView tvQuen;
    /**
     * Every selectable week, oldest first; the id field doubles as a selection flag and holds
     * "true" for the chosen week.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title)
    LinearLayout linTitle;
    // 当前选中周的周一日期
    private String nowTime;
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private RecyclerView recyclerView;
    private List<DayBean> dayBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private static String TAG = "AcquisitionHomeFragment";
    /**
     * Rows now on screen; each weekly reply replaces it, and onViewClick indexes it by position,
     * so it must stay the same list that seeting handed to the adapter.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    /**
     * Milliseconds when the view was built; onDestroyView subtracts it to measure the stay.
     */
    private long bStartTime = 0;
    private String name;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    @Override
    protected void initView() {
        linTitle.setVisibility(View.GONE);
        // The popup and its week list must exist before any click reaches onClick, which reads
        // popupWindow without a null check.
        initShareView();
        registerBoradcastReceiver();
        bStartTime = System.currentTimeMillis();
        // Without arguments, userId stays null, and every request then uses the stored account
        // instead.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            // 判断类型
            userType = getArguments().getString("userType");
            name = getArguments().getString("name");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle,1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // nowTime starts as the Monday of the current week and is reused by onResume and the
        // broadcast receiver for later refreshes.
        nowTime = sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));

        // Two independent requests for the same week; their replies can arrive in either order
        // because they update different views.
        getWeek(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        getDate(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
    }

    @OnClick({
            R.id.rl_qiehuan, R.id.title_back,
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(getActivity());
                break;
            case R.id.rl_qiehuan:
            case R.id.title_back:
                // Both the switch area and the title back icon toggle the popup instead of leaving
                // the screen.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Finds the last week flagged "true"; it stays 0 when none is flagged, and
                    // then no scrolling happens.
                    int i1 = 0;
                    for (int i = 0; i < teamTargetList.size(); i++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                            i1 = i;
                        }
                    }
                    if (i1 != -1 && i1 != 0) {
                        recyclerView.scrollToPosition(i1);
                        LinearLayoutManager mLayoutManager2 =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        // scrollToPositionWithOffset with offset 0 puts the selected week at the
                        // top of the popup list instead of only bringing it into view.
                        mLayoutManager2.scrollToPositionWithOffset(i1, 0);
                    }
                    // The dimming set on the next line is undone by the dismiss listener however
                    // the popup closes.
                    popupWindow.showAsDropDown(rlQiehuan);
                    //让popuWindow蒙版下面的屏幕暗
                    backgroundAlpha(0.7f);
                }
                break;

            // The cancel text inside the popup, wired to this listener in initShareView.
            case R.id.quxiao:
                dismiss(getActivity(), popupWindow);
                break;
        }
    }

    /**
     * 初始化选择周的弹窗
     */
    private void initShareView() {
        // 获取弹窗界面
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);
        recyclerView = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        // Full screen width, and only as tall as the list needs.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable, together with outside-touchable, lets a tap outside or the back key close the
        // popup.
        popupWindow.setFocusable(true);
        //PopupWindow的消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(getActivity(), popupWindow);
            }
        });
        // Returning false lets the touch still reach the list items after the dismiss call.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView,1);
        tvQuen.setOnClickListener(this);

        // sdf 按照格式  得到一年的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 时间设置
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        // Only the year of ca is read by the loop below.
        ca.set(Calendar.DAY_OF_YEAR, 1);
        Date time = ca.getTime(); //结果
        String format = sdf.format(time);
        // 生成 2020 年起至今年的周列表，每年按实际周数（52或53周）
        for (int j = 0; j <= ca.get(Calendar.YEAR) - 2020; j++) {
            int year = 2020 + j;
            // The inner loop starts at the date TimeUtil returns for the year's first month and
            // runs while TimeUtil says that date's week still belongs to the year.
            String start = sdf.format(TimeUtil.getSupportBeginDayofMonth(year, 1));
            // 循环加
                for (int i = 0; TimeUtil.weekBelongsToYear(start, year); i++) {
                    Calendar calendarA = Calendar.getInstance();
                    TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
                    // 开始日期，需要传字符串 转化
                    try {
                        calendarA.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    int day_of_week = calendarA.get(Calendar.DAY_OF_WEEK);
                    // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so this moves back to
                    // Monday: Wednesday 4 gives 2-4 = -2, and Sunday 1 gives -6 because weeks run
                    // Monday to Sunday.
                    calendarA.add(Calendar.DATE, day_of_week == 1 ? -6 : 2 - day_of_week);
                    String monday = new SimpleDateFormat("yyyy-MM-dd").format(calendarA.getTime());
                    // Monday plus six days is the Sunday that closes the week.
                    calendarA.add(Calendar.DATE, 6);
                    String sunDay = new SimpleDateFormat("yyyy-MM-dd").format(calendarA.getTime());
                    // Marks the week that contains today, so the popup opens on it.
                    if (getMondayOfThisWeek().equals(monday)) {
                        teamTarget.id = "true";
                    }
                    teamTarget.start = monday;
                    teamTarget.stop = sunDay;

                    int i1 = i;
                    // The label counts weeks from 1 within each year, since i restarts for every
                    // year.
                    teamTarget.name = "第" + (i1 + 1) + "周";
                    // The day after Sunday is the next Monday, so each pass moves forward exactly
                    // one week.
                    start = getSpecifiedDayAfter(sunDay);
                    teamTargetList.add(teamTarget);
                }
        }
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        // Scrolls the new list to the current week, using the same search as onClick.
        int i1 = 0;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                i1 = i;
            }
        }
        if (i1 != -1 && i1 != 0) {
            recyclerView.scrollToPosition(i1);
            LinearLayoutManager mLayoutManager2 =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager2.scrollToPositionWithOffset(i1, 0);
        }
        // Week taps come back to onItemClick1.
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * 关闭弹窗 / 恢复背景
     */
    public  void dismiss(final Context context, final PopupWindow pwindo) {
        // A null popup is ignored; otherwise the popup closes and the window is made fully opaque
        // again.
        if (pwindo != null) {
            pwindo.dismiss();
            // 恢复颜色
            backgroundAlpha(1.0f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public  void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, from 0.0 (transparent) to 1.0 (opaque),
        // so the fragment must be attached when this runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 获取周一日期
     */
    public static String getMondayOfThisWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Remaps so Monday is 1 and Sunday is 7: Sunday 1 becomes 0 and then 7, so it adds 1-7 =
        // -6; Wednesday 4 becomes 3, so it adds -2.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);

        return sdf.format(c.getTime());
    }

    /**
     * 获取指定日期的后一天的日期
     */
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
        // Calendar is lenient by default, so day 31 plus one becomes the 1st of the next month
        // instead of failing.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
        return dayAfter;
    }

    /**
     * A tap in the week popup; position indexes teamTargetList, which is also the adapter's list.
     */
    @Override
    public void onItemClick1(int position) {
        // 重置选中状态
        for (int i = 0; i < teamTargetList.size(); i++) {
            // Clears every flag first so only the tapped week stays "true".
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // nowTime changes before the requests, so later refreshes from onResume or broadcasts ask
        // for this week too.
        nowTime = teamTargetList.get(position).start;
        getWeek(nowTime);
        getDate(nowTime);
        SimpleDateFormat sdf7 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A parse failure is only logged, and dayBeanList keeps its previous value.
            dayBeanList = Util.getWeekDataNum(sdf7, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss(getActivity(), popupWindow);
    }

    /**
     * 解析
     *
     * @param dateStr
     * @return
     */
    public static Date ConverToDate(String dateStr) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = df.parse(dateStr);
        return date;
    }

    /**
     * Posts targetTime, userType, userId and followStep "1", then rebuilds the row list from the
     * reply.
     */
    public void getWeek(String tiem) {
        Map<String, String> map = new HashMap();
        map.put("targetTime", tiem);
        String identity = "1";
        // Maps the stored identity to a request type: TL to "2", TSR to "1", UM to "3"; anything
        // else keeps the default "1".
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identity = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identity = "3";
            }
        }
        // A passed userId is only sent when its type is "1" or "3"; for any other type the request
        // still uses the stored account and identity.
        if (TextUtils.isEmpty(userId)) {
            map.put("userType", identity);
            map.put("userId", MyApplication.spUtil.get("account"));
        } else {

            // 如果有 键值对传过来， 前面为 userid，后面为type为 传过来的
            if ((!TextUtils.isEmpty(userId) && userType.equals("1")) || (!TextUtils.isEmpty(userId) && userType.equals("3"))) {
                map.put("userType", userType);
                map.put("userId", userId);
            } else {
                map.put("userType", identity);
                map.put("userId", MyApplication.spUtil.get("account"));
            }
        }
        map.put("followStep", "1");
        // The map is turned into JSON text by Gson and then into a JSONObject, which is the form
        // the Volley helper takes.
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bankAchievement/queryWeekListTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // 解析信息
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    // 团队业绩跟踪
                    PerformanceTrackingListInfo callTypeAchievementListInfo = new Gson().fromJson(result.toString(), PerformanceTrackingListInfo.class);
                    listData = callTypeAchievementListInfo.response;
                    // 给 tsl 传kpi 标
                    TeamListInfo.Type tyeI = new TeamListInfo.Type();
                    tyeI.kpi6 = "团队成交业绩";
                    tyeI.kpi5 = "团队成交件数";
                    tyeI.eachPiece = "团队成交件均";
                    seeting(tyeI);
                } else {
                    // 业绩跟踪
                    TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                    // A null body or response leaves listData and the adapter unchanged.
                    if (null != teamInfo) {
                        if (null != teamInfo.response) {
                            listData = teamInfo.response.listData;
                            TeamListInfo.Type type = new TeamListInfo.Type();
                            type.kpi2 = "触客数量";
                            type.kpi1 = "有效沟通";
                            type.kpi8 = "邀约成功";
                            type.kpi9 = "当日面谈";
                            type.kpi5 = "成交件数";
                            seeting(type);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the same week to the month-data endpoint and shows the totals above the list.
     */
    public void getDate(String tiem) {
        Map<String, String> map = new HashMap();
        map.put("targetTime", tiem);
        String identity = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identity = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identity = "3";
            }
        }
        // Unlike getWeek, any passed userId is sent together with its own type, whatever that type
        // is.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            map.put("userType", userType);
        } else {
            map.put("userType", identity);
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/bankAchievement/queryBankMonthData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // 解析信息
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only code "0" updates the totals; an empty total keeps the text that was there
                // before.
                if (teamInfo.code.equals("0")) {
                    // 结果码相等为 0
                    if (!TextUtils.isEmpty(teamInfo.response.totalMoney)) {
                        tvProFormance.setText(teamInfo.response.totalMoney);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.totalItem)) {
                        tvJianShu.setText(teamInfo.response.totalItem);
                    }

                }
            }
        });
    }

    /**
     * listdata 判断传类型
     *
     * @param type
     */
    private void seeting(TeamListInfo.Type type) {
        // An empty or null list leaves the previous adapter and rows on screen.
        if (listData != null && listData.size() > 0) {
            // 数据传过来分离
            if (!TextUtils.isEmpty(userId) && !userType.equals("1")) {
                // 按照tsl 的数据 ， 给换个名称    // 业绩件数
                tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(getActivity(), type, "no", "2");
                // A new adapter is built for every reply, so the list scroll position resets on
                // each refresh.
                xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
            } else {
                // 业绩跟踪
                if (!TextUtils.isEmpty(userId)) {
                    performanceTrackingAdapter = new PerformanceTrackingTSRAdapter(getActivity(), type, "noEdit", userType);
                } else {
                    performanceTrackingAdapter = new PerformanceTrackingTSRAdapter(getActivity(), type, "2", userType);
                }
            xrecycle.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.setDatas(listData);
            performanceTrackingAdapter.setOnItemViewClickListener(this);
        }
    }
    }

    @Override
    public void onViewClick(int pos, String type, String edit) {
        SimpleDateFormat sdf7 = new SimpleDateFormat("yyyy-MM-dd");

        if (type.equals("1")) {
            // Rows whose replayType is "1" or "2" take this branch.
            if ((!TextUtils.isEmpty(listData.get(pos).replayType) && (listData.get(pos).replayType.equals("2")) || (!TextUtils.isEmpty(listData.get(pos).replayType) && listData.get(pos).replayType.equals("1")) )) {
                // In team mode, a row that has its own userId opens that member for today's date;
                // without one, it opens the passed userId for the row's day.
                if ((!TextUtils.isEmpty(userId) && !userType.equals("1"))) {
                    if (!TextUtils.isEmpty(listData.get(pos).userId)) {
                        AcquisitionMangerActivity.startIntent(getActivity(), listData.get(pos).userId , sdf7.format(new Date(System.currentTimeMillis())), "1");
                    } else {
                        AcquisitionMangerActivity.startIntent(getActivity(), userId, listData.get(pos).dayName, "1");
                    }
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        AcquisitionMangerActivity.startIntent(getActivity(), userId, listData.get(pos).dayName, "1");
                    } else {
                        // In the own view, an edit value of "new" opens an empty new-customer form
                        // instead of the day's list.
                        if (edit.equals("new")) {
                            // 新建跳转
                            NewCustomerActivity.startIntent(getActivity(), null);
                        } else {
                            AcquisitionMangerActivity.startIntent(getActivity(), null, listData.get(pos).dayName, "1");
                        }

                    }
                }
            } else {
                // A member view with a row day opens that day; without a day it falls back to the
                // row's userId and today's date.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(listData.get(pos).dayName)) {
                    AcquisitionMangerActivity.startIntent(getActivity(), userId, listData.get(pos).dayName, "1");
                }  else {
                    if(!TextUtils.isEmpty(userId)){
                        AcquisitionMangerActivity.startIntent(getActivity(), listData.get(pos).userId, sdf7.format(new Date(System.currentTimeMillis())), "1");
                    } else{
                    if (edit.equals("new")) {
                        // 新建跳转
                        NewCustomerActivity.startIntent(getActivity(), null);
                    } else {
                        AcquisitionMangerActivity.startIntent(getActivity(), null, listData.get(pos).dayName, "1");
                    }}
                }

        }

    } else if (type.equals("2")) {
            // Rows with kpiType "0" or replayType "2".
            if ((!TextUtils.isEmpty(listData.get(pos).kpiType) && (listData.get(pos).kpiType.equals("0"))) || (!TextUtils.isEmpty(listData.get(pos).replayType) && (listData.get(pos).replayType.equals("2"))) ) {

                // Team mode means a userId was passed and its type is neither "1" nor "3"; the
                // row's member is then opened read-only for today with type "3".
                if ((!TextUtils.isEmpty(userId) && !userType.equals("1")) && (!TextUtils.isEmpty(userId) && !userType.equals("3"))) {
                    TSRActualDealActivity.startIntent(getActivity(), sdf7.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(pos).userId,"3");

                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(pos).dayName, "noEdit",userId,userType);
                    } else {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(pos).dayName, edit);
                    }
                }
            } else {
                if ((!TextUtils.isEmpty(userId) && !userType.equals("1")) && (!TextUtils.isEmpty(userId) && !userType.equals("3"))) {
                    TSRActualDealActivity.startIntent(getActivity(), sdf7.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(pos).userId,"3");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(pos).dayName, "noEdit",userId, userType);
                    } else {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(pos).dayName, edit);
                    }
                }
            }
        } else if (type.equals("3")) {
            // Only edit "info" opens the existing check record; any other value opens the
            // new-check screen for that day.
            if (edit.equals("info")) {
                if ((!TextUtils.isEmpty(userId) && !userType.equals("1")) && (!TextUtils.isEmpty(userId) && !userType.equals("3"))) {
                    TSRDailyCheckingActivity.startIntent(getActivity(), sdf7.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(pos).userId,"3", listData.get(pos).nickName);

                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        // Falls back to the name from the arguments when the row has no nickName.
                        if (!TextUtils.isEmpty(listData.get(pos).nickName)) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(pos).dayName, "noEdit", userId, userType, listData.get(pos).nickName);
                        } else {
                            TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(pos).dayName, "noEdit", userId, userType, name);
                        }
                    } else {
                        TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(pos).dayName, "");
                    }
                }
            } else {
                TSRNewCheckingActivity.startIntent(getActivity(), listData.get(pos).dayName, edit);
            }
        } else if (type.equals("0")) {
            // 点击按钮 跳转
            TSRPerformanceTrackingActivity.startIntent(getActivity(), listData.get(pos).userId,"3", listData.get(pos).nickName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every return to the screen, in addition to the requests made in initView,
        // so changes made in opened activities show up.
        getWeek(nowTime);
        getDate(nowTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反注册
        if (mBroadcastReceiver != null) {
            // Matches the registration made in initView; the receiver is a field initializer, so
            // the check always passes.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        // 停留超过 10 秒时记录埋点
        if (TextUtils.isEmpty(userId)) {
            long bEndTime = System.currentTimeMillis();
            // Only stays longer than 10 000 ms are written.
            if ((bEndTime - bStartTime) > 10 * 1000) {
                BuriedPointInfo buriedPointInfo;
                // Appends to the record already stored, or starts a new one stamped with this
                // screen's start time.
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
                // A fixed click type that tags entries written from this screen.
                responseInfoBean.clickType = "20";

                buriedPointInfo.modularJson.add(responseInfoBean);

                String data = new Gson().toJson(buriedPointInfo);

                // Writes the whole record back, so entries from earlier screens are kept.
                MyApplication.spUtil.put("buriedpointinfo", data);
            }
        }
    }

    // 广播接收
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getAction();
            if (str.equals("refush_qcq")) {
                getWeek(nowTime);//x更新控件的操作
            } else if (str.equals("refush_performancetracking")) {
                getWeek(nowTime);
                getDate(nowTime);
            } else if (str.equals("refush_followup")) {
                getWeek(nowTime);//x更新控件的操作
            }
        }
    };

    /**
     * 注册广播接收
     */
    public void registerBoradcastReceiver() {
        // Registered from initView with the activity as the context, and unregistered in
        // onDestroyView.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    @Override
    protected int getLayoutResource() {
        // This layout must contain every view bound above, including tv_time, ll_top and
        // title_complete.
        return R.layout.me_act_performancetracking_tsr;
    }
}
