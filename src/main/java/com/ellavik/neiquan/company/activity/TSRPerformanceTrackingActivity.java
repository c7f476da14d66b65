/*
 * Shows one user's weekly performance review with a week picker. On creation it reads the user id,
 * user type and name from the launching intent. It asks the server for the current week's rows and
 * the month totals, and builds a popup listing every week of three years. Picking a week marks it,
 * stores its Monday in nowTime and repeats both requests. The week request's reply replaces
 * listData and the list adapter, and later row clicks index into that same listData to open detail
 * screens. On destroy, the signed-in user's own stays longer than ten seconds are added to a
 * locally stored usage record.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.company.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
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

/**
 * Acts as the click listener for the popup week list, the toolbar and popup buttons, and whichever
 * of the two row adapters is currently attached.
 */
public class TSRPerformanceTrackingActivity extends BaseActivity implements LvAdapter.OnItemClickListener, View.OnClickListener, PerformanceTrackingTSRAdapter.OnItemViewClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    /**
     * Used as the launch context and the network-call context, so it must stay an Activity because
     * startIntent casts it.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;

    private View shareView;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private LvAdapter lvAdapter;
    /**
     * Holds one entry per week shown in the popup, and an id of "true" marks the selected week.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private PerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;
    private List<DayBean> dayBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    @BindView(R.id.ll_top)
    LinearLayout linTop;

    @BindView(R.id.tv_jianshu)
    TextView tvJianShu; // 总件数
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;  //绩效

    /**
     * Cancel button inside the popup; its click reaches onClick through the quxiao case because it
     * is registered by hand in initShareView.
     */
    private TextView tvQuen;
    /**
     * An empty value means the signed-in user's own review. A set value means another user's
     * review, which switches request fields and click routing throughout.
     */
    private String userId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Replaced by every week response; onViewClick reads rows by adapter position, so positions
     * refer to the latest reply.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    /**
     * Monday of the selected week as yyyy-MM-dd, reused by onActivityResult to reload the same
     * week.
     */
    private String nowTime;
    private String userType; //userType 1或者2 TSR的
    private String name; // 姓名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performancetracking_tsr);
        ButterKnife.bind(this);
        // Start of the stay measured in onDestroy.
        bStartTime=System.currentTimeMillis();
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        // initView sends the first requests. initShareView then creates popupWindow, which onClick
        // dereferences when the switch button is tapped.
        initView();
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();

        // With a name passed in, the title is prefixed with that person's name.
        if(!TextUtils.isEmpty(name)){
            title.setText(name+"每日复盘");
        }else {
            title.setText("每日复盘");
        }

        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecycle, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The date TimeUtil returns for the current week's Monday is kept as the selected week and
        // sent in both requests.
        nowTime = format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        getWeek(format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        getDate(format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
    }

    /**
     * Handles the three bound views plus the popup's cancel button, which has no binding here.
     */
    @OnClick({R.id.title_back, R.id.rl_qiehuan,R.id.rl_jiqsuanqi})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_qiehuan:
                // Tapping toggles the popup, and opening it dims the window to 0.7 until dismiss
                // restores full opacity.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlQiehuan);
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(context);
                break;
            case R.id.quxiao:
                dismiss(context, popupWindow);
                break;
        }
    }


    /**
     * 自己
     */
    public static void startIntent(Context context, String isSong) {
        // Passes no userId or name, so the screen shows the signed-in user's own data and title.
        Intent intent = new Intent(context, TSRPerformanceTrackingActivity.class);
        intent.putExtra("userType", isSong);
        ((Activity) context).startActivity(intent);
    }

    /**
     * @param userType // userType 1或者2 TSR的
     */
    public static void startIntent(Context context, String userId, String userType, String name) {
        // Opens the review of a given user; onViewClick's "0" case uses this with type "3" to open
        // a team member's review.
        Intent intent = new Intent(context, TSRPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the week popup: one row per week for the year two years back, last year and the
     * current year, with the current week marked and scrolled to.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        // The popup spans the full width and wraps its content height.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置在失去焦点后调用dismiss方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal path, outside touch included, also restores the window alpha to 1.
                dismiss(context, popupWindow);
            }
        });
        // Any touch on the popup's root view closes it. Returning false leaves the event
        // unconsumed.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvQuen.setOnClickListener(this);
        String day = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // This calendar only supplies the current year here, because day is overwritten before the
        // inner loop reads it.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.DAY_OF_YEAR, 1);//把时间设置为当年第一天

        cal.getTime();
        day += format.format(cal.getTime());
        for (int j = 0; j < 3; j++) {

            // Builds the week rows of each of three consecutive years, 52 or 53, up to the last
            // Monday before December 26. Each year starts from the date this helper returns; after
            // that, each row's start comes from the previous row's Sunday.
            Date weekday = TimeUtil.getSupportBeginDayofMonth(cal.get(Calendar.YEAR) - 2 + j, 1);
            day = format.format(weekday);
            // i counts weeks within one year, so the label numbering restarts at 1 for each year.
            for (int i = 0; TimeUtil.weekBelongsToYear(day, cal.get(Calendar.YEAR) - 2 + j); i++) {
                Calendar cal1 = Calendar.getInstance();
                //周一
                TeamInfo.TeamTarget target = new TeamInfo.TeamTarget();

                try {
                    // If parsing fails, cal1 keeps the current time and the row is built from this
                    // week.
                    cal1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Snaps to Monday using Calendar's Sunday=1 numbering. Sunday goes back 6 days;
                // Wednesday (4) adds 2-4=-2, landing on Monday.
                if (cal1.get(Calendar.DAY_OF_WEEK) == 1) {
                    cal1.add(Calendar.DATE, -6);
                } else {
                    cal1.add(Calendar.DATE, 2 - cal1.get(Calendar.DAY_OF_WEEK));
                }
                String imptimeBegin = new SimpleDateFormat("yyyy-MM-dd").format(cal1.getTime());
                // Six days after the Monday is the Sunday that ends the row.
                cal1.add(Calendar.DATE, 6);
                String imptimeEn = new SimpleDateFormat("yyyy-MM-dd").format(cal1.getTime());
                // Only the row whose Monday equals the current week's Monday is marked, which
                // drives both highlighting and the scroll target below.
                if (getMondayOfThisWeek().equals(imptimeBegin)) {
                    target.id = "true";
                }
                target.start = "" + imptimeBegin;
                target.stop = "" + imptimeEn;
                target.name = "第" + (i + 1) + "周";
                teamTargetList.add(target);
                // The next row starts the day after this Sunday, which is the following Monday.
                day = getSpecifiedDayAfter(imptimeEn);
            }
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        //滑动至位置a

        int a = 0;
        // Keeps the index of the last row marked "true", or 0 when none is.
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                a = i;
            }
        }
        // Scrolls only when the marked row is past index 0; otherwise the list stays at its top.
        if (a != -1 && a != 0) {
            recyclerView.scrollToPosition(a);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // The offset of 0 puts the current week at the top edge of the popup list.
            mLayoutManager.scrollToPositionWithOffset(a, 0);
        }
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * Closes the popup and undoes the dimming; a null popup leaves everything unchanged.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            // 执行透明度恢复
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * 获取这个星期的星期一的日期
     */
    public static String getMondayOfThisWeek() {
        // Turns Calendar's Sunday=1 numbering into Monday=1 through Sunday=7 and subtracts that
        // minus one. Sunday gives 0, becomes 7, and steps back 6 days; Thursday gives 4 and steps
        // back 3.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        return format.format(c.getTime());
    }

    /**
     * 获取指定日期的后一天
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Advances one day by setting DATE to day+1. The default lenient Calendar rolls the 31st
        // over to the 1st of the next month.
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);
        String dayBefore = new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
        return dayBefore;
    }

    @Override
    public void onItemClick1(int position) {
        // Clears every mark before setting the picked one, so only one week is highlighted.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // Uses the week's Monday as the new selection, then repeats both requests for it.
        nowTime = teamTargetList.get(position).start;
        getWeek(nowTime);
        getDate(nowTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A parse failure is printed and leaves dayBeanList unchanged.
            dayBeanList = Util.getWeekDataNum(format, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismiss(context, popupWindow);
    }

    /**
     * Throws ParseException when the text does not match yyyy-MM-dd.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(strDate);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole window: 0.7 dims it behind the open popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Requests the week's rows for the week starting at time and rebuilds the list adapter from
     * the reply.
     */
    public void getWeek(String time) {
        Map<String, String> map = new HashMap<>();
        map.put("targetTime", time);
        // A local userType derived from the stored identity: TL gives 2, TSR gives 1, UM gives 3,
        // and anything else or nothing gives 1. It shadows the field of the same name.
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        // When another user is viewed with type "1" or "3", that user's id and type are sent.
        // Every other case sends the signed-in account with the derived type.
        if (!TextUtils.isEmpty(userId) && this.userType.equals("1") || !TextUtils.isEmpty(userId) && this.userType.equals("3")) {  // userType 1或者2 TSR的
            map.put("userType", this.userType);
            map.put("userId", userId);
        } else {
            map.put("userType", userType); //后台要数值
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // The map goes through Gson into a JSONObject kept in the inherited myJsonObject field,
        // which is the form VolleyUtil posts.
        String gsonInfo = new Gson().toJson(map);
        LogUtil.i("json==" + gsonInfo);
        try {
            myJsonObject = new JSONObject(gsonInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copy of the field taken when the request is sent; the reply handler tests it to pick a
        // parser.
        final String finalUserType = this.userType;
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jxAchievement/queryWeekListTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // For another user viewed with a type other than 1 or 3, the reply parses as
                // PerformanceTrackingListInfo and the KPI labels are fixed here. Otherwise
                // TeamInfo supplies both the rows and the KPI names.
                if (!TextUtils.isEmpty(userId) && !finalUserType.equals("1") && !finalUserType.equals("3")) {
                    PerformanceTrackingListInfo info = new Gson().fromJson(json.toString(), PerformanceTrackingListInfo.class);
                    listData = info.response;
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.kpi1 = "今日业绩目标  ";
                    type.kpi2 = "实际成交业绩  ";
                    type.kpi3 = "成交件数  ";
                    type.kpi4 = "拨打量未达标人数  ";
                    type.kpi5 = "接通率未达标人数 ";
                    seeting(type);
                } else {
                    TeamInfo info = new Gson().fromJson(json.toString(), TeamInfo.class);
                    listData = info.response.listData;
                    seeting(info.response.kpiNameList);
                }
            }

        });
    }

    /**
     * Requests the month totals and shows the total amount and item count in the header.
     */
    public void getDate(String time) {
        Map<String, String> map = new HashMap<>();
        map.put("targetTime", time);
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        // Unlike getWeek, any passed userId is sent together with the field's type, whatever that
        // type is.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            map.put("userType", this.userType); //后台要数值

        } else {
            map.put("userType", userType); //后台要数值
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        String gsonInfo = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jxAchievement/queryMonthDataNew", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo info = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Only code "0" updates the header, and empty values leave the previous text
                // showing.
                if (info.code.equals("0")) {
                    if (!TextUtils.isEmpty(info.response.totalMoney))
                        tvProFormance.setText(info.response.totalMoney);
                    if (!TextUtils.isEmpty(info.response.totalItem))
                        tvJianShu.setText(info.response.totalItem);

                }

            }

        });
    }

    /**
     * Picks and attaches a new row adapter for listData; a null or empty listData leaves the
     * current adapter and rows in place.
     */
    private void seeting(TeamListInfo.Type type) {
        if (listData != null && listData.size() > 0) {
            // The own view, or a viewed user of type "1", gets PerformanceTrackingTSRAdapter. A
            // viewed user uses the "noEdit" mode and the own view uses mode "2". Other viewed
            // users get TSRPerformanceTrackingAdapter.
            if (TextUtils.isEmpty(userId) || userType.equals("1")) {
                if(!TextUtils.isEmpty(userId)){
                    performanceTrackingAdapter = new PerformanceTrackingTSRAdapter(context, type, "noEdit", this.userType);

                }else  performanceTrackingAdapter = new PerformanceTrackingTSRAdapter(context, type, "2", userType);
                xrecycle.setAdapter(performanceTrackingAdapter);
                performanceTrackingAdapter.setDatas(listData);
                performanceTrackingAdapter.setOnItemViewClickListener(this);
            } else {
                tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(context, type, "no", "2");
                xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);

            }
        }
    }

    /**
     * what picks the destination: "1" daily target, "2" actual deals, "3" daily checking, "0" that
     * row's own review. position indexes listData, and edit carries the adapter's mode.
     */
    @Override
    public void onViewClick(final int position, String what, String edit) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (what.equals("1")) {  //跳转每日目标
            if (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")
                    || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("1")) {
                // With a userId whose type is not "1", a row with its own userId opens today's
                // date read-only for that user with type "3". Otherwise it opens the row's day for
                // the viewed user.
                if (!TextUtils.isEmpty(userId) && !userType.equals("1")) {  // 传管理的
                    if (!TextUtils.isEmpty(listData.get(position).userId))
                        TSRTheNewTargetActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                    else {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, userId, "3");
                    }
                } else { // 传tsr的
                    if (!TextUtils.isEmpty(userId)) {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);

                    } else {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "info");
                    }

                }
            } else {
                // For rows whose replayType is neither 1 nor 2, a viewed user with a day name
                // opens that day read-only and stops here. A viewed user without one opens today
                // for the row's user, and the own view opens the day in the adapter's mode.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(listData.get(position).dayName)) {   //只能看
                    TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                    return;
                }
                if (!TextUtils.isEmpty(userId)) {
                    TSRTheNewTargetActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                } else {
                    TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, edit);
                }
            }
        } else if (what.equals("2")) { //跳转工单
            if (!TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0") ||
                    !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) {
                // With a userId whose type is neither 1 nor 3, today's deals for the row's user
                // open read-only with type "3". A viewed user of type 1 or 3 opens the row's day
                // read-only, and the own view uses the adapter's mode.
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {  // TL管理的工单
                    TSRActualDealActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                    } else {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, edit);
                    }
                }
            } else {
                // Routed the same way as the branch above.
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {  // TL管理的工单 非1 3 就是2
                    TSRActualDealActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");

                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);

                    } else {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, edit);
                    }
                }
            }
        } else if (what.equals("3")) { //跳转盘点
            // Mode "info" opens the checking details. Any other mode opens the new-checking screen
            // in that mode.
            if (edit.equals("info")) {  //新增加详细信息说明 去看 ,管理人场合
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {  // TL管理的工单 非1 3 就是2
                    TSRDailyCheckingActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3", listData.get(position).nickName);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        // The row's nick name is shown when present, otherwise this screen's name.
                        if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                            TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, listData.get(position).nickName);

                        } else {
                            TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, name);
                        }
                    } else {
                        TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "");
                    }
                }
            } else {
                TSRNewCheckingActivity.startIntent(context, listData.get(position).dayName, edit);
            }
        } else if (what.equals("0")) {  //名字 跳转管理每日复盘
            // Opens another instance of this screen for the row's user with type "3", so its
            // requests send that user's id and type.
            startIntent(context, listData.get(position).userId, "3", listData.get(position).nickName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode) {
            // A result reloads rows and totals for the still-selected week only when the request
            // code is 1.
            if (requestCode == 1) {
                getWeek(nowTime);
                getDate(nowTime);
            }
        }
    }

    /**
     * Set in onCreate.
     */
    private long bStartTime;//开始时间
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //存放数据
        if(TextUtils.isEmpty(userId)){

            // Recorded only for the own view and only for stays over 10*1000 ms. For example, a
            // screen closed 12000 ms after creation adds an entry with useTime 12000.
            long endTime=System.currentTimeMillis();
            long residenceTime=endTime-bStartTime;
            if(endTime-bStartTime>10*1000){
                BuriedPointInfo info=null;
                // Reuses the stored record when one exists, otherwise starts one stamped with this
                // start time. Each qualifying stay appends an entry with clickType "20" and writes
                // the record back under the same key.
                if(!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                    info=new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class );
                }else {
                    info=new BuriedPointInfo();
                    info.startTime=""+bStartTime;
                }
                BuriedPointInfo.ResponseInfoBean infoBean=new BuriedPointInfo.ResponseInfoBean();
                infoBean.userId=MyApplication.spUtil.get("account");
                infoBean.startTime=""+bStartTime;
                infoBean.endTime=""+endTime;
                infoBean.useTime=""+residenceTime;
                infoBean.clickType= "20";

                info.modularJson.add(infoBean);
                String json=new Gson().toJson(info);
                MyApplication.spUtil.put("buriedpointinfo",json);

            }
        }

    }
}
