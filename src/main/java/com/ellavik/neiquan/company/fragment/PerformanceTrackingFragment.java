/*
 * Shows weekly or daily performance rows and monthly totals for either the current account or a
 * user passed in the arguments. initView reads the arguments, builds a popup listing three years
 * of weeks, and requests the current week with getWeek. getWeek posts a JSON request and sends the
 * reply to seeting, which picks the adapter. Row taps come back through onViewClick and open
 * detail screens. The type argument drives most branches: "1" loads a chosen week's list with the
 * week switcher, and other values load today's list and show the calculator. getDate fills the
 * monthly totals, and a broadcast re-runs both requests for the week held in nowTime.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CalculatorActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRTheNewTargetActivity;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.TLPerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.company.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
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
 * 业绩追踪
 */
public class PerformanceTrackingFragment extends BaseFragment implements LvAdapter.OnItemClickListener, View.OnClickListener, TLPerformanceTrackingTSRAdapter.OnItemViewClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener {

    /**
     * Main list; its adapter is replaced on every successful getWeek reply by seeting.
     */
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    /*切换*/
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    /**
     * Calculator entry; made visible in initView when type is "2" and by getWeek for any type
     * other than "1".
     */
    @BindView(R.id.rl_jiqsuanqi)
    RelativeLayout rlJisuanqi;
    /**
     * Header block that getWeek shows for the non-"1" (today) request.
     */
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    /**
     * Monthly item count, filled only by a successful getDate reply with a non-empty totalItem.
     */
    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;
    /*时间切换适配器*/
    private View shareView;
    /**
     * List inside the week popup; it is bound to lvAdapter over teamTargetList.
     */
    private RecyclerView recyclerView;
    /**
     * Created once in initShareView, before any click can reach onClick, so onClick and dismiss
     * rely on it being non-null after initView.
     */
    private PopupWindow popupWindow;
    /**
     * Adapter for teamTargetList; each week's id field serves as its selection flag, "true" for
     * the highlighted week.
     */
    private LvAdapter lvAdapter;
    /*每周时间段*/
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    /**
     * Cancel button in the popup; its clicks go to onClick under R.id.quxiao.
     */
    private TextView tvQuen;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    /**
     * Mode from the arguments; compared with "1" and "2" throughout, and read without a null
     * check, so the argument must be present.
     */
    private String type;
    /**
     * When non-empty, requests use this id instead of the stored account, and detail screens open
     * in "noEdit" mode.
     */
    private String userId;
    /**
     * Sent as userType whenever non-empty; otherwise getWeek and getDate derive it from the stored
     * identity.
     */
    private String userType;
    private String name;
    /**
     * Monday of the week being shown, formatted as yyyy-MM-dd; set in initView, changed by
     * onItemClick1 and reused by the refresh broadcast.
     */
    private String nowTime;
    /**
     * Header hidden when type is "2".
     */
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;

    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private TLPerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private List<DayBean> dayBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    /**
     * Passed unchanged into the week request and into most of the detail screens.
     */
    public String number;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Rows from the latest getWeek reply; onViewClick looks up tapped positions here, so positions
     * must match the adapter built from this same list.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performancetracking;
    }

    /**
     * The receiver is registered first, so onDestroyView always has a registration to undo.
     */
    @Override
    protected void initView() {
        registerBoradcastReceiver();
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle holding these keys.
        type = bundle.getString("type");
        userId = bundle.getString("userId");
        userType = bundle.getString("userType");
        name = bundle.getString("name");
        number = bundle.getString("number");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle, 1);
        initShareView();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Monday of the current week; the week request uses it as targetTime, and the monthly
        // request in the else branch uses the same value.
        nowTime = sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        getWeek(nowTime);
        // Mode "2" shows the calculator and hides the person header; every other mode also loads
        // the monthly totals.
        if (type.equals("2")) {  //tsr 日常查看业绩
            rlJisuanqi.setVisibility(View.VISIBLE);
            linTopPerson.setVisibility(View.GONE);
        } else {
            getDate(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        }

    }

    /**
     * Handles the two header buttons through ButterKnife and the popup's cancel button, which is
     * wired manually in initShareView.
     */
    @OnClick({R.id.rl_qiehuan, R.id.rl_jiqsuanqi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_qiehuan:
                // Toggles the week popup; opening it dims the window to 0.7 alpha, and every
                // dismissal path restores it to 1 through dismiss.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlQiehuan);
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(getActivity());
                break;
            // Cancel button inside the popup.
            case R.id.quxiao:
                dismiss(getActivity(), popupWindow);
                break;
        }
    }

    /*初始化时间切换界面*/
    private void initShareView() {
        // Inflates the popup layout once; it is reused for every later show.
        shareView = LayoutInflater.from(getActivity()).inflate(
                R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        //设置SelectPicPopupWindow的View
        popupWindow = new PopupWindow(shareView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setTouchable(true);
        // With outside touch and focus enabled, tapping outside or pressing back closes the popup,
        // and the dismiss listener below restores the window alpha in those cases too.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Routes every dismissal through dismiss so the background alpha always returns to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(getActivity(), popupWindow);
            }
        });
        // Any touch on the popup's root view closes it; returning false still lets the event reach
        // child views such as the list rows.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, 1);
        tvQuen.setOnClickListener(this);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar cal = Calendar.getInstance();
        cal.set(cal.DAY_OF_YEAR, 1);
        cal.getTime();
        String firstMonday = df.format(cal.getTime());
        String realMonday = "";
        // 从两年前起连续三年，每年按实际周数（52或53周）
        for (int j = 0; j < 3; j++) {
            // Years run from two years before the current one up to the current one, so the list
            // holds three years of weeks in order.
            int xwYear = cal.get(Calendar.YEAR) - 2 + j;
            // Starting date for the year, taken from TimeUtil; the inner loop moves it back to
            // that week's Monday before using it.
            firstMonday = new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getSupportBeginDayofMonth(xwYear, 1));
            realMonday = firstMonday;
            // Adds one week per pass while TimeUtil still counts realMonday as part of xwYear, so
            // each year gets however many weeks that check allows; i numbers the weeks from 1
            // within each year.
            for (int i = 1; TimeUtil.weekBelongsToYear(realMonday, xwYear); i++) {  //循环本年周数
                String monday, sunday = "";
                Calendar calendar = Calendar.getInstance();
                Calendar cc = Calendar.getInstance();
                TeamInfo.TeamTarget merchantsInfo = new TeamInfo.TeamTarget();
                try {
                    // If parsing fails, the trace is printed and calendar keeps the current time,
                    // so that pass builds the current week instead.
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(realMonday));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //本周第一天（周一，周日归到前一周）
                calendar.add(Calendar.DAY_OF_WEEK, calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                        ? -6 : Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK));
                // The add above moves to Monday: with Calendar's SUNDAY=1 and MONDAY=2, a
                // Wednesday (4) gets 2-4=-2 days, and a Sunday gets -6, which places it at the end
                // of the previous week.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                monday = format.format(calendar.getTime());
                //本周最后一天
                cc.setTime(calendar.getTime());
                // Sunday is always Monday plus six days; Calendar carries the month and year over
                // as needed.
                cc.add(Calendar.DATE, +6);
                SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
                sunday = formats.format(cc.getTime());

                // Marks the week that holds today so the popup can highlight it and scroll to it.
                if (PerformanceTrackingFragment.getMondayOfThisWeek().equals(monday)) {    //快速判断星期一
                    merchantsInfo.id = "true";
                }
                merchantsInfo.start = monday;
                merchantsInfo.stop = sunday;
                // The label shows the week number within its year, so the same labels repeat for
                // each of the three years.
                merchantsInfo.name = "第" + i + "周";
                teamTargetList.add(merchantsInfo);
                // The next pass starts the day after this Sunday, which is the next Monday.
                realMonday = PerformanceTrackingFragment.getSpecifiedDayAfter(sunday);

            }
        }

        // The adapter gets the full week list only after all three years are built.
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);

        recyclerView.setAdapter(lvAdapter);
        // The loop keeps the last index flagged "true", and -1 means no built week matched today's
        // Monday.
        int targeId = -1;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    targeId = i;
                }
            }
        }
        // Index 0 is already at the top, so scrolling is skipped for it as well as for no match.
        if (targeId != -1 && targeId != 0) {
            recyclerView.scrollToPosition(targeId);
            //把当前周滚动到列表顶部
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(targeId, 0);
        }


        // Row taps return through onItemClick1.
        lvAdapter.setOnItemClickListener(this);
    }


    /**
     * Closes the popup and restores full window alpha; the context parameter is not read, and a
     * null popup makes this a no-op.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss(); // 收起窗口
            backgroundAlpha(1f);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the hosting activity's whole window, so getActivity() must be non-null when this
        // runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 获取本周的星期一的日期
     *
     * @return
     */
    public static String getMondayOfThisWeek() {
        // Today's Monday in yyyy-MM-dd, built with the same rule as the week list so string
        // equality can match them.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar c = Calendar.getInstance();
        // Shifts DAY_OF_WEEK to 1 for Monday through 6 for Saturday, and maps Sunday from 0 to 7
        // so it counts as the week's last day.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moves back (day_of_week - 1) days: a Wednesday gives 3 and moves back 2 days, and a
        // Sunday gives 7 and moves back 6 days.
        c.add(Calendar.DATE, -day_of_week + 1);
        return df.format(c.getTime());
    }


    /**
     * Returns the day after the given date as yyyy-MM-dd.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // If parsing fails, date stays null and the setTime call below throws.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so day + 1 past a month's end rolls over, turning the
        // 31st into the 1st of the next month.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }


    /**
     * Week chosen in the popup: moves the highlight to that row, reloads the list for its Monday
     * and closes the popup. Only the week request runs here, so the monthly totals are not fetched
     * again.
     */
    @Override
    public void onItemClick1(int position) {
        // Clears every flag first so exactly one week is highlighted afterwards.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // Records the chosen Monday so a later refresh broadcast reloads this week.
        nowTime = teamTargetList.get(position).start;
        getWeek(nowTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On a parse failure the trace is printed and dayBeanList keeps its previous contents.
            dayBeanList = Util.getWeekDataNum(sdf, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }


        dismiss(getActivity(), popupWindow);
    }

    /**
     * Parses a yyyy-MM-dd string and throws ParseException when the text does not match.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    /**
     * Http请求之post请求  Json格式
     */
    public void getWeek(String time) {

        // Posts the list request; time is sent only in mode "1", while other modes always ask for
        // today.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {
            // Without a userId argument, the stored account id is used.
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        if (!TextUtils.isEmpty(userType)) {
            params.put("userType", userType);
        } else {
            // Maps the stored identity to a numeric userType: TL gives "2", TSR "1", UM "3"; empty
            // or any other value stays "1".
            String identity = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {

                    identity = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    identity = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                    identity = "3";
                }
            }
            params.put("userType", identity);
        }
        String url = "";
        // Mode "1" asks for the week list starting at time, and every other mode asks for today's
        // daily list.
        if (type.equals("1")) {
            url = "http://203.0.113.10:8004/jt/jxAchievement/queryWeekListTl";
            params.put("targetTime", time);
            params.put("number", number);
        } else {
            // These visibility changes run on each call, so the switcher stays hidden and the
            // header and calculator stay shown after every refresh.
            rlJisuanqi.setVisibility(View.VISIBLE);
            rlQiehuan.setVisibility(View.GONE);
            linTop.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formats the current time directly, so the time parameter is ignored on this path.
            params.put("targetTime", sdf.format(System.currentTimeMillis()));
            tvTime.setText("今天 （" + TimeUtil.getTimeByMMEDDNOyhm(System.currentTimeMillis()) + "）");
            url = "http://203.0.113.10:8004/jt/jxAchievement/queryNewDayList";
        }

        // The map is turned into a JSON string with Gson and then into the JSONObject the request
        // helper takes.
        String jsonStr = new Gson().toJson(params);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Rows and labels are replaced only when the reply's code is "0"; other replies leave the
        // current list as it is.
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The week reply carries both the rows and the KPI column labels.
                if (type.equals("1")) {
                    TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    if (teamInfo.code.equals("0")) {
                        listData = teamInfo.response.listData;
                        seeting(teamInfo.response.kpiNameList);
                    }
                } else {

                    // The daily reply carries only rows, so the column labels are built locally
                    // below.
                    PerformanceTrackingListInfo teamInfo = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                    if (teamInfo.code.equals("0")) {
                        listData = teamInfo.response;
                        // Fixed labels that the adapters show for the daily view's KPI columns.
                        TeamListInfo.Type kpiNameList = new TeamListInfo.Type();
                        kpiNameList.kpi2 = "今日外拨量";
                        kpiNameList.callRate = "今日接通率:";
                        kpiNameList.kpi8 = "均通";
                        kpiNameList.kpi5 = "今日成交件数";
                        kpiNameList.monthAvgMoney = "月度成交件均:";
                        kpiNameList.closeRate = "月度成交率:";
                        seeting(kpiNameList);
                    }
                }

            }
        });

    }

    /**
     * The parameter holds the column labels and shadows the field, so this.listData refers to the
     * rows.
     */
    private void seeting(TeamListInfo.Type listData) {
        if (type.equals("2")) {
            tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(getActivity(),
                    listData, "no", "1");
            xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
            // Rows come from the field that getWeek has just set.
            tsrPerformanceTrackingAdapter.setDatas(this.listData);
            tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
        } else {
            // A non-empty userId means another user's data is shown, so the adapter is built in
            // "noEdit" mode.
            if (!TextUtils.isEmpty(userId)) {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(getActivity(), listData, "noEdit", "2");
            } else {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(getActivity(), listData, "2");
            }

            xrecycle.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.setDatas(this.listData);
            performanceTrackingAdapter.setOnItemViewClickListener(this);
        }

    }

    /**
     * Opens the detail screen for the tapped row; flag picks the screen, "1" for today's target,
     * "2" for actual deals, "3" for the daily report and "0" for the ranking. Mode "2" always
     * opens today for the row's own user with userType "1". A userId argument opens that user's
     * data for the row's day in "noEdit" mode, and otherwise the adapter's showEditOrNot decides
     * whether the screen is editable.
     */
    @Override
    public void onViewClick(int position, String flag, String showEditOrNot) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Rows whose replayType is "1" or "2" are treated as already filled in.
        if (flag.equals("1")) {
            //1为查看今日目标
            if ((!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) ||
                    (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("1"))) {
                // Mode "2" ignores the row's day and opens today for the row's user.
                if (type.equals("2")) {
                    TSRTheNewTargetActivity.startIntent(getActivity(), format.format(new Date(System.currentTimeMillis()))
                            , "noEdit", listData.get(position).userId, "1", number);//后台返回已填写时
                } else if (type.equals("1")) {
                    TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName
                            , "noEdit", userId, userType, number);//后台返回已填写时
                } else {
                    // Here the own-data case passes "info" instead of the adapter's showEditOrNot,
                    // because the target is already filled in.
                    if (!TextUtils.isEmpty(userId)) {
                        TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName
                                , "noEdit", userId, userType, number);//后台返回已填写时
                    } else {
                        TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName
                                , "info", number);//后台返回已填写时
                    }
                }
            } else {
                // Target not filled yet: in mode "1" with no userId, this falls through to the
                // adapter's showEditOrNot below.
                if (type.equals("2")) {
                    TSRTheNewTargetActivity.startIntent(getActivity(), format.format(new Date(System.currentTimeMillis()))
                            , "noEdit", listData.get(position).userId, "1", number);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName
                                , "noEdit", userId, userType, number);
                    } else {
                        TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName
                                , showEditOrNot, number);
                    }
                }
            }

        } else if (flag.equals("2")) {
            //2为查看 实际成交
            if ((!TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0")) ||
                    (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2"))) {
                // Deals count as filled when kpiType is "0" or replayType is "2"; each branch then
                // picks the screen by mode and userId in the same way as flag "1".
                if (type.equals("2")) {
                    TSRActualDealActivity.startIntent(getActivity(),
                            format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");//后台返回已填写时
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType);//后台返回已填写时
                    } else {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, showEditOrNot);//后台返回已填写时
                    }
                }
            } else {
                if (type.equals("2")) {
                    TSRActualDealActivity.startIntent(getActivity(),
                            format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType);
                    } else {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, showEditOrNot);
                    }
                }
            }

        } else if (flag.equals("3")) {
            //3 日报
            if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                // The row's nickName takes priority; if it is empty, an earlier name is kept, and
                // otherwise name takes the row's empty value.
                name = listData.get(position).nickName;
            } else if (TextUtils.isEmpty(name)) {
                name = listData.get(position).nickName;
            }
            // "info" opens the read-only daily report; any other value opens the report editor for
            // the row's day.
            if (showEditOrNot.equals("info")) {
                if (type.equals("2")) {

                    TSRDailyCheckingActivity.startIntent(getActivity(),
                            format.format(new Date(System.currentTimeMillis())), "noEdit",
                            listData.get(position).userId, "1", name, number);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        if (type.equals("1")) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName,
                                    "noEdit", userId, userType, name, number);
                        } else {
                            TSRDailyCheckingActivity.startIntent(getActivity(),
                                    format.format(new Date(System.currentTimeMillis())),
                                    "noEdit", userId, userType, name, number);
                        }
                    } else {
                        // Own report for the row's day, passed an empty mode string.
                        TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName,
                                "", number);
                    }
                }
            } else {
                // Editing path; it passes only the day, the mode and number, never a userId.
                TSRNewCheckingActivity.startIntent(getActivity(), listData.get(position).dayName,
                        showEditOrNot, number);
            }


        } else if (flag.equals("0")) {
            //每日之星 的 排名
            TSRPerformanceTrackingActivity.startIntent(getActivity()
                    , listData.get(position).userId, "1", listData.get(position).nickName);
        }

    }

    /**
     * Undoes the registration made in initView; the receiver must not be unregistered twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    //  注册广播接收者
    public void registerBoradcastReceiver() {
        // Listens for the refresh action that other screens broadcast after data changes.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    //  广播接收者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // On refresh, reloads both the list and the monthly totals for the week held in nowTime.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_performancetracking")) {
                getWeek(nowTime);
                getDate(nowTime);

            }
        }
    };


    /*
     *  查询月度业绩与件数
     * */
    public void getDate(String taegetTime) {
        // Posts the month query for the given date; the reply fills the performance amount and
        // item count.
        Map<String, String> params = new HashMap<>();
        params.put("targetTime", taegetTime);
        String identity = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identity = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                identity = "3";
            }
        }
        // With a userId argument, both its id and its type are sent together; otherwise the
        // identity-derived type and the stored account are used.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
            params.put("userType", userType);
        } else {
            params.put("userType", identity);
            params.put("userId", MyApplication.spUtil.get("account"));
        }


        String jsonStr = new Gson().toJson(params);
        LogUtil.i("json==" + jsonStr);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the fixed month endpoint for every mode and target.
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8004/jt/jxAchievement/queryMonthDataNew", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (teamInfo.code.equals("0")) {
                            // Each total is set only if it is non-empty, so a blank value keeps
                            // whatever the view already shows.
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
}
