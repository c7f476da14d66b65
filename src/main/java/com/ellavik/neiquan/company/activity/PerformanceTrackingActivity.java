/*
 * Shows a weekly review screen of performance rows, with a month total of premium and policy count
 * in the header and a drop-down for picking a week. onCreate reads the userId, userType and name
 * extras, then initView requests the week's rows (getWeek) and the month totals (getDate) for the
 * Monday of the current week, and initShareView builds the week picker. The getWeek callback fills
 * listData and hands it, with KPI labels, to seeting, which installs one of two adapters; row taps
 * return through onViewClick, which opens detail screens. Everywhere, an empty userId means the
 * signed-in user's own data, taken from the stored account, while a non-empty userId means someone
 * else's.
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
import com.ellavik.neiquan.company.adapter.OldTSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingAdapter;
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
 * Serves as the listener for the week picker's adapter (onItemClick1), for the title buttons and
 * the picker's cancel button (onClick), and for both row adapters (onViewClick).
 */
public class PerformanceTrackingActivity extends BaseActivity implements LvAdapter.OnItemClickListener, View.OnClickListener, PerformanceTrackingAdapter.OnItemViewClickListener, OldTSRPerformanceTrackingAdapter.OnItemViewClickListener {


    /**
     * Is the activity itself, so the casts to Activity in startIntent succeed when this screen
     * opens another instance of itself.
     */
    private Context context = this;


    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;

    //筛选
    private PopupWindow popupWindow;
    /**
     * The list inside the week-picker popup, as opposed to xrecycle, which shows the performance
     * rows.
     */
    private RecyclerView recyclerView;
    private LvAdapter lvAdapter;
    /**
     * One entry per Monday-to-Sunday week across three years; the entry whose id is "true" is the
     * highlighted week.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private TextView tvQuen;
    private PerformanceTrackingAdapter performanceTrackingAdapter;
    private OldTSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;

    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;

    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private List<DayBean> dayBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Null or empty when opened through the two-argument startIntent, which switches every request
     * to the stored account.
     */
    private String userId;
    /**
     * Compared with "1" and "3" only after a userId check has passed, so it is never read while
     * userId is empty.
     */
    private String userType;
    private View shareView;
    /**
     * Start date, in yyyy-MM-dd form, of the week currently shown; onActivityResult reloads both
     * requests with it.
     */
    private String nowTime;
    private String name;
    /**
     * Replaced whenever a successful getWeek response arrives; the same list goes to the adapter,
     * so the positions in onViewClick index into it.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();

    /*
    埋点功能使用
    */
    private long bStartTime = 0;


    /**
     * Binding and reading the extras must come before initView, because initView touches the bound
     * views and getWeek branches on userId and userType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performancetracking);
        ButterKnife.bind(this);
        // Start of the visit, used by onDestroy to measure how long the screen stayed open.
        bStartTime = System.currentTimeMillis();
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");

        initView();
        // The popup is built here, before any tap on rl_qiehuan can reach onClick, which uses
        // popupWindow without a null check.
        initShareView();
    }


    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(name)) {
            title.setText(name + "每日复盘");
        } else {
            title.setText("每日复盘");
        }

        // Sets up the main row list through the shared helper with the argument 1.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecycle, 1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Example: on a Wednesday or a Sunday this holds the date of the Monday that starts the
        // same Monday-to-Sunday week.
        nowTime = dateFormat.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // The two requests go out back to back and their callbacks may arrive in either order; one
        // fills the rows, the other only the header totals.
        getWeek(dateFormat.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        getDate(dateFormat.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));

    }

    /**
     * The quxiao case is not in the annotation; it is reached through
     * tvQuen.setOnClickListener(this) in initShareView.
     */
    @OnClick({R.id.title_back, R.id.rl_qiehuan, R.id.rl_jiqsuanqi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_qiehuan:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlQiehuan);
                    // Dims the whole window while the popup is open; dismiss restores full
                    // opacity.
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
     * Sets only userType, so userId stays null and the screen shows the signed-in user's own data;
     * context must be an Activity or the cast throws ClassCastException.
     */
    public static void startIntent(Context context, String userType) {

        Intent intent = new Intent(context, PerformanceTrackingActivity.class);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Also used by onViewClick for type "0", passing userType "3", to open this screen for a team
     * member.
     */
    public static void startIntent(Context context, String userId, String userType, String name) {

        Intent intent = new Intent(context, PerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);

        // Full-width popup whose height wraps its list; it is shown below rl_qiehuan in onClick.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Restores the window alpha however the popup closes, whether by an outside touch, the
        // back key or code; calling dismiss again on a popup that is already closed only resets
        // the alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }
        });
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs
        // after the popup is asked to close.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow);

                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvQuen.setOnClickListener(this);


        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Only the YEAR field of this calendar is used below, to pick the three years.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.getTime();
        String time = "" + dateFormat.format(calendar.getTime());

        // j of 0, 1 and 2 gives the year two before the current one, the year before, and the
        // current year, so the list runs oldest first and the current week lies in the last block.
        for (int j = 0; j < 3; j++) {

            // Each of the three passes starts from the date TimeUtil returns for two years ago + j,
            // month 1, and lays down that year's Monday-to-Sunday weeks up to the last Monday before
            // December 26, labelled 第1周 to 第52周 or 第53周 in each pass.
            String time1 = dateFormat.format(TimeUtil.getSupportBeginDayofMonth(calendar.get(Calendar.YEAR) - 2 + j, 1));
            // i restarts at 0 for each year, so each year's week labels begin again at 1.
            for (int i = 0; TimeUtil.weekBelongsToYear(time1, calendar.get(Calendar.YEAR) - 2 + j); i++) {
                Calendar cal_1 = Calendar.getInstance();//获取当前日期
                TeamInfo.TeamTarget bean = new TeamInfo.TeamTarget();
                try {
                    cal_1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //设置为第一天
                cal_1.add(Calendar.DAY_OF_WEEK, cal_1.get(Calendar.DAY_OF_WEEK) == 1 ? -6 : 2 - cal_1.get(Calendar.DAY_OF_WEEK));
                String firstDayOfWeek = new SimpleDateFormat("yyyy-MM-dd").format(cal_1.getTime());
                // Monday plus 6 days gives the Sunday that ends the week.
                cal_1.add(Calendar.DAY_OF_WEEK, 6);
                String lastDayOfWeek = new SimpleDateFormat("yyyy-MM-dd").format(cal_1.getTime());

                // Both strings use yyyy-MM-dd, so plain string equality finds the week that
                // contains today.
                if (getMondayOfThisWeek().equals(firstDayOfWeek)) {
                    bean.id = "true";
                }
                bean.start = firstDayOfWeek;
                bean.stop = lastDayOfWeek;
                bean.name = "第" + (i + 1) + "周";
                teamTargetList.add(bean);
                // The day after Sunday is the next Monday, which starts the next pass of the loop.
                time1 = getSpecifiedDayAfter(lastDayOfWeek);
            }
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);

        // Keeps the last index marked "true"; if nothing is marked, position stays 0 and no scroll
        // happens.
        int position = 0;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                position = i;
            }
        }

        if (position != -1 && position != 0) {
            recyclerView.scrollToPosition(position);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // An offset of 0 puts the current week at the top of the popup list instead of merely
            // bringing it into view.
            mLayoutManager.scrollToPositionWithOffset(position, 0);

        }
        lvAdapter.setOnItemClickListener(this);

    }

    /**
     * The context argument is not read; only the popup and the window alpha are touched.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow == null) return;
        popupWindow.dismiss();
        backgroundAlpha(1.0f);
    }

    public void backgroundAlpha(float bgAlpha) {
        // The alpha attribute applies to the whole activity window, from 0.0 (fully transparent)
        // to 1.0 (fully opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //获得本周星期一的日期
    public static String getMondayOfThisWeek() {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Turns DAY_OF_WEEK (Sunday 1 to Saturday 7) into days since Sunday; Sunday's 0 becomes 7
        // below, so Sunday counts as the end of the week.
        int i = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Adds 1 minus the day count: Wednesday gives i = 3 and a shift of -2, and Sunday gives 7
        // and a shift of -6, landing on Monday each time.
        c.add(Calendar.DATE, -(i != 0 ? i : 7) + 1);
        return sdf2.format(c.getTime());
    }


    /**
     * Builds the next day by setting DATE to day + 1 on a lenient Calendar, so the last day of a
     * month rolls into the first day of the next month.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, date is still null and setTime throws a NullPointerException.
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
        return dayAfter;
    }


    /**
     * position comes from lvAdapter and indexes teamTargetList, which is the same list the adapter
     * shows.
     */
    @Override
    public void onItemClick1(int position) {
        // Clearing every entry first leaves exactly one week marked "true" once the chosen one is
        // set.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();


        nowTime = teamTargetList.get(position).start;
        // Only the rows are reloaded; the month totals from getDate stay as they were.
        getWeek(nowTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dayBeanList = Util.getWeekDataNum(dateFormat, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss(context, popupWindow);


    }

    /**
     * Throws ParseException when the text does not match yyyy-MM-dd, so callers must catch it.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }


    /**
     * Posts targetTime together with the user id and type, and fills listData from the response
     * through seeting.
     */
    public void getWeek(String Time) {
        Map map = new HashMap();
        map.put("targetTime", Time);
        String identityType = "1";
        // Maps the stored identity to a request type: TL gives 2, TSR gives 1, UM (or a stored
        // studyTime of UM) gives 3, and anything else keeps 1.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identityType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identityType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identityType = "3";
            }
        }
        String url = "";


        // Short-circuits when userId is empty, so a null userType is never compared; own data, or
        // another user of type 1 or 3, uses the week-list endpoint.
        if (TextUtils.isEmpty(userId) || userType.equals("1") || userType.equals("3")) {
            if (TextUtils.isEmpty(userId)) {
                map.put("userType", identityType);
                map.put("userId", MyApplication.spUtil.get("account"));
                url = "http://203.0.113.10:8004/jt/jxAchievement/queryWeekListUm";
            } else {
                url = "http://203.0.113.10:8004/jt/jxAchievement/queryWeekListUm";
                map.put("userType", userType);
                map.put("userId", userId);
            }
        } else {
            // Another user of any other type gets the day-list endpoint, with the company type as
            // orgCode and the top summary swapped in.
            map.put("userId", userId);
            map.put("userType", userType);
            map.put("orgCode", MyApplication.spUtil.get("companyType"));
            linTopPerson.setVisibility(View.GONE);
            // The week picker is hidden in this branch, so the week cannot be changed here.
            rlQiehuan.setVisibility(View.GONE);
            linTop.setVisibility(View.VISIBLE);
            // Replaces the requested week with today's date, so in this branch the Time argument
            // has no effect.
            Time = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
            map.put("targetTime", Time);
            tvTime.setText("今天 （" + TimeUtil.getTimeByMMEDDNOyhm(System.currentTimeMillis()) + "）");
            url = "http://203.0.113.10:8004/jt/jxAchievement/queryDayList";
        }

        // The map goes through Gson to a JSON string and then to a JSONObject, because VolleyUtil
        // takes a JSONObject.
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            // getDate later reassigns this shared field rather than changing the object, so the
            // object already handed to this request is not affected.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback repeats the URL branch test, so each response is parsed with the class that
        // matches its endpoint.
        String finalUserType = userType;
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                if (!TextUtils.isEmpty(userId) && !finalUserType.equals("1") && !finalUserType.equals("3")) {
                    PerformanceTrackingListInfo teamListInfo = new Gson().fromJson(json.toString(), PerformanceTrackingListInfo.class);
                    // A code of "0" counts as success; any other code leaves listData and the
                    // adapter unchanged.
                    if (teamListInfo.code.equals("0")) {
                        listData = teamListInfo.response;
                        TeamListInfo.Type kpiNameList = new TeamListInfo.Type();
                        // For the day-list response the five KPI labels are built here instead of
                        // being read from the response.
                        kpiNameList.kpi1 = "今日业绩目标: ";
                        kpiNameList.kpi2 = "实际成交业绩:  ";
                        kpiNameList.kpi3 = "今日承保件均:  ";
                        kpiNameList.kpi4 = "今日开单率:  ";
                        kpiNameList.kpi5 = "月度累计开单率:";
                        seeting(kpiNameList);
                    }
                } else {
                    TeamInfo teamListInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                    if (teamListInfo.code.equals("0")) {
                        listData = teamListInfo.response.listData;
                        // The week-list response brings its own KPI labels with the rows.
                        seeting(teamListInfo.response.kpiNameList);
                    }
                }

            }
        });
    }

    /**
     * Requests the month totals for the header; the request type and user are chosen as in
     * getWeek, but the endpoint is always the same.
     */
    public void getDate(String Time) {
        Map map = new HashMap();
        map.put("targetTime", Time);
        String identityType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identityType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identityType = "1";


            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identityType = "3";
            }
        }
        if (TextUtils.isEmpty(userId)) {

            map.put("userId", MyApplication.spUtil.get("account"));
            map.put("userType", identityType);
        } else {
            map.put("userId", userId);
            map.put("userType", userType);
        }


        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jxAchievement/queryMonthDataNew", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamListInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // Empty totals leave the previous header text in place.
                    if (!TextUtils.isEmpty(teamListInfo.response.totalMoney)) {
                        tvProFormance.setText(teamListInfo.response.totalMoney);
                    }
                    if (!TextUtils.isEmpty(teamListInfo.response.totalItem)) {
                        tvJianShu.setText(teamListInfo.response.totalItem);
                    }
                }
            }
        });
    }


    /**
     * Does nothing when listData is empty, so the previous adapter keeps showing its old rows.
     */
    private void seeting(TeamListInfo.Type teamListInfo) {


        if (listData != null && listData.size() > 0) {

            // Another user whose type is not "1" (including "3") gets the older row adapter; own
            // data and another type-"1" user get the newer one.
            if (!TextUtils.isEmpty(userId) && !userType.equals("1")) {

                // A new adapter is built on each response, so the item listener has to be attached
                // again each time.
                tsrPerformanceTrackingAdapter = new OldTSRPerformanceTrackingAdapter(context, teamListInfo, "no", "2");
                xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    // Viewing another user passes "noEdit" as the mode, and own data passes "2".
                    performanceTrackingAdapter = new PerformanceTrackingAdapter(context, teamListInfo, "noEdit", userType);
                } else {
                    performanceTrackingAdapter = new PerformanceTrackingAdapter(context, teamListInfo, "2", userType);
                }
                xrecycle.setAdapter(performanceTrackingAdapter);
                performanceTrackingAdapter.setDatas(listData);
                performanceTrackingAdapter.setOnItemViewClickListener(this);
            }

        }

    }


    /**
     * type picks the detail screen: "1" TheNewTargetActivity, "2" ActualDealActivity, "3" a
     * checking screen, and "0" this screen again for a row's user; position must be a valid index
     * into listData.
     */
    @Override
    public void onViewClick(int position, String type, String edit) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (type.equals("1")) {
            // Because && binds tighter than ||, this holds when replayType is "2" or "1".
            if (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2") || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("1")) {
                if (!TextUtils.isEmpty(userId) && !userType.equals("1")) {
                    if (!TextUtils.isEmpty(listData.get(position).userId)) {
                        // A row with its own userId is a team member's row, so today's date is
                        // opened for that member as type "3"; otherwise the row's dayName is
                        // opened for the viewed user.
                        TheNewTargetActivity.startIntent(context, dateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                    } else {
                        TheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, "3");
                    }
                } else if (!TextUtils.isEmpty(userId)) {
                    TheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                } else {
                    TheNewTargetActivity.startIntent(context, listData.get(position).dayName, "info");
                }

            } else {
                // Without a replay, a viewed user's row opens its dayName when it has one and
                // otherwise falls back to today for the row's own userId.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(listData.get(position).dayName)) {
                    TheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                } else if (!TextUtils.isEmpty(userId)) {
                    TheNewTargetActivity.startIntent(context, dateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                } else {
                    // Own data passes on the mode that the adapter supplied with the click.
                    TheNewTargetActivity.startIntent(context, listData.get(position).dayName, edit);
                }

            }
        } else if (type.equals("2")) {
            // Holds when kpiType is "0" or replayType is "2"; in both branches the target is
            // chosen by the same userId and userType tests.
            if (!TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0") || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) {
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    ActualDealActivity.startIntent(context, dateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                } else if (!TextUtils.isEmpty(userId)) {
                    ActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                } else {
                    ActualDealActivity.startIntent(context, listData.get(position).dayName, edit);
                }
            } else {
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    ActualDealActivity.startIntent(context, dateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                } else if (!TextUtils.isEmpty(userId)) {
                    ActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                } else {
                    ActualDealActivity.startIntent(context, listData.get(position).dayName, edit);
                }
            }
        } else if (type.equals("3")) {
            // Only the mode "info" opens DailyCheckingActivity; any other mode opens
            // NewCheckingActivity with that mode.
            if (edit.equals("info")) {

                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    DailyCheckingActivity.startIntent(context, dateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3", listData.get(position).nickName);
                } else if (!TextUtils.isEmpty(userId)) {
                    if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                        DailyCheckingActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, listData.get(position).nickName);
                    } else {
                        // Falls back to the name extra of this screen when the row has no
                        // nickName.
                        DailyCheckingActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, name);
                    }

                } else {
                    DailyCheckingActivity.startIntent(context, listData.get(position).dayName, "");
                }
            } else {
                NewCheckingActivity.startIntent(context, listData.get(position).dayName, edit);
            }
        } else if (type.equals("0")) {
            // The new instance gets userType "3", so its getWeek takes the week-list branch.
            startIntent(context, listData.get(position).userId, "3", listData.get(position).nickName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode) {
            // Request code 1 reloads both the rows and the header totals for the week in nowTime.
            if (requestCode == 1) {
                getWeek(nowTime);
                getDate(nowTime);
            }
        }
    }

    /**
     * Only when viewing one's own data for more than 10000 ms does the screen add a usage record
     * to the JSON stored under buriedpointinfo.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TextUtils.isEmpty(userId)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - bStartTime > 10000L) {
                BuriedPointInfo buriedPointInfo = null;
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    // A new container is created with this visit's start time only when nothing is
                    // stored yet.
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = bStartTime + "";
                responseInfoBean.endTime = currentTimeMillis + "";
                // Times are stored as millisecond strings; a 12-second visit gives useTime
                // "12000".
                responseInfoBean.useTime = (currentTimeMillis - bStartTime) + "";
                responseInfoBean.clickType = "20";
                buriedPointInfo.modularJson.add(responseInfoBean);
                String json = new Gson().toJson(buriedPointInfo);
                // The stored JSON is replaced with the container plus the new record, so records
                // build up across visits.
                MyApplication.spUtil.put("buriedpointinfo", json);
            }

        }
    }
}
