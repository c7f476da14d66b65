/*
 * Shows a meeting week view for a user: a header with a week's range and number, seven weekday
 * rows and a drop-down list of the weeks of the current year. onCreateView binds the views.
 * initView reads type, number and userid from the arguments and requests the week's meetings via
 * postHead, and initShareView builds the popup week list. Picking a week through onItemClick1
 * updates the header, re-requests meetings and recomputes dayBeanList, whose dates the weekday
 * rows pass to MeetingDetailsActivity. The popup dims the activity window while shown, and its
 * dismiss listener restores it.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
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

public class EveryDayFragment extends Fragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LvAdapter.OnItemClickListener {
    /**
     * Defaults to empty, so with no argument bundle none of the three period panels is switched.
     */
    private String type = "";
    private View view;
    private String userid;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.ll_everyday)
    LinearLayout llEveryDay;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    private Context context;
    private LvAdapter lvAdapter;
    private PopupWindow timePop;
    /**
     * Request body of the latest postHead call; it keeps the previous value when building a new
     * one fails.
     */
    public JSONObject myJsonObject;
    private String number;
    private String nowTime;
    private View shareView;
    private PopupWindow popupWindow;
    private TextView tvQuen;
    /**
     * One entry per week row in the popup; id "true" marks the selected week and the rest hold
     * "false" or nothing.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Meetings from the last successful response with code "0"; each such response replaces the
     * list rather than adding to it.
     */
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    /**
     * Dates of the shown week, read by index 0 for the Monday row through 6 for Sunday, so it must
     * hold at least seven entries.
     */
    private List<DayBean> dayBeanList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_everyday, container, false);
        // Binding must come before initView and initShareView, which use the bound TextViews and
        // panels.
        ButterKnife.bind(this, view);
        initView();
        initShareView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            number = bundle.getString("number");
            userid = bundle.getString("userid");
        }

        // type picks which period panel is visible; any other value leaves them as laid out.
        if (type.equals("day")) {
            llEveryDay.setVisibility(View.VISIBLE);
            llWeek.setVisibility(View.GONE);
            llMonth.setVisibility(View.GONE);
        } else if (type.equals("week")) {
            llEveryDay.setVisibility(View.GONE);
            llWeek.setVisibility(View.VISIBLE);
            llMonth.setVisibility(View.GONE);
        } else if (type.equals("month")) {
            llEveryDay.setVisibility(View.GONE);
            llWeek.setVisibility(View.GONE);
            llMonth.setVisibility(View.VISIBLE);
        }
        // The header starts on the current week; onItemClick1 later overwrites it with the picked
        // week.
        tvStartTime.setText(getMondayOfThisWeek() + "至" + getSundayOfThisWeek());
        Calendar ca = Calendar.getInstance();
        ca.setFirstDayOfWeek(Calendar.MONDAY);//一周的开始日期
        ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // With a minimum of one day, the week holding 1 January is week 1 even if that week starts
        // in December.
        ca.setMinimalDaysInFirstWeek(1);
        ca.setTime(new Date());
        int num = ca.get(Calendar.WEEK_OF_YEAR);
        // Days at the end of December that share week 1 with the new year would read as week 1, so
        // the count is taken a week earlier plus one: e.g. 52 a week back gives 53.
        if (num == 1 && ca.get(Calendar.MONTH) == Calendar.DECEMBER) {
            ca.add(Calendar.DATE, -7);
            num = ca.get(Calendar.WEEK_OF_YEAR) + 1;
        }
        tvWeek.setText("第" + num + "周");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dayBeanList = Util.getWeekData(format);
        // Meetings are requested for this week's Monday in yyyy-MM-dd form, the same kind of key
        // onItemClick1 sends for a picked week.
        postHead(format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
    }

    @OnClick({2131821440, 2131821441, 2131821443, 2131821442, 2131821444, 2131821448, 2131821449, 2131821450,
            2131821451, 2131821452, 2131821454, 2131821455, 2131821456, 2131821437, 2131821445, 2131821446})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each weekday row opens MeetingDetailsActivity with "0", that day's date from
            // dayBeanList, number, userid and a 1-based weekday index, from Monday 1 to Sunday 7.
            case R.id.rl_monday:
                if (newlist == null || newlist.size() <= 0) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(0).getTimenyr(), number, userid, 1, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(0).getTimenyr(), number, userid, 1, null);
                }
                break;
            case R.id.rl_tu:
                if (newlist == null || newlist.size() <= 1) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(1).getTimenyr(), number, userid, 2, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(1).getTimenyr(), number, userid, 2, null);
                }
                break;
            case R.id.rl_we:
                if (newlist == null || newlist.size() <= 2) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(2).getTimenyr(), number, userid, 3, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(2).getTimenyr(), number, userid, 3, null);
                }
                break;
            case R.id.rl_th:
                if (newlist == null || newlist.size() <= 3) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(3).getTimenyr(), number, userid, 4, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(3).getTimenyr(), number, userid, 4, null);
                }
                break;
            case R.id.rl_fr:
                if (newlist == null || newlist.size() <= 4) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(4).getTimenyr(), number, userid, 5, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(4).getTimenyr(), number, userid, 5, null);
                }
                break;
            case R.id.rl_saturday:
                if (newlist == null || newlist.size() <= 5) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(5).getTimenyr(), number, userid, 6, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(5).getTimenyr(), number, userid, 6, null);
                }
                break;
            case R.id.rl_sunday:
                if (newlist == null || newlist.size() <= 6) {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(6).getTimenyr(), number, userid, 7, null);
                } else {
                    MeetingDetailsActivity.startIntent(context, "0", dayBeanList.get(6).getTimenyr(), number, userid, 7, null);
                }
                break;
            case R.id.tv_starttime:
                // Toggles the week list under the header; showing it also dims the window to 0.7
                // alpha, which the dismiss listener undoes.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(tvStartTime);
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.quxiao:
                dismiss(getActivity(), popupWindow);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // Closes the popup and restores the window alpha before the view goes, so the activity is
        // not left dimmed.
        dismiss(context, popupWindow);
        super.onDestroyView();
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_sale_linear:
                ToastUtil.showTest(context, position + "");
                break;

        }
    }

    /**
     * 获得当前周- 周一的日期
     */
    public static String getMondayOfThisWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Minus one, with Sunday mapped to 7, it
        // gives Monday 1 to Sunday 7, and stepping back that value minus one lands on Monday:
        // Thursday gives 4, so -3 days; Sunday gives 7, so -6.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        return sdf.format(c.getTime());
    }

    /**
     * 获得当前周- 周日 的日期
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Uses the same numbering but steps forward 7 minus the value: Thursday moves +3 and
        // Sunday stays put.
        c.add(Calendar.DATE, -day_of_week + 7);
        return sdf.format(c.getTime());
    }

    /**
     * 获取指定天的下一天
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
        // Setting DATE to day + 1 relies on the lenient Calendar to roll over, so the last day of
        // a month yields the first of the next.
        c.set(Calendar.DATE, day + 1);
        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    /**
     * 初始化view
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        // Full width and content height; focusable, so back presses and outside touches close it.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Any dismissal, including the outside touches that close the popup on their own, runs
        // this listener and so resets the window alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }
        });
        // A touch on the popup's root content closes it; returning false leaves the event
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
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        // Starts from day 1 of the current year; the loop below runs while the next week start
        // still falls in this year.
        calendar1.set(Calendar.DAY_OF_YEAR, 1);
        calendar1.getTime();
        String firstDay = "" + format.format(calendar1.getTime());

        // Each pass turns firstDay into its Monday-to-Sunday week and then jumps to the following
        // Monday. If day 1 is a Wednesday (DAY_OF_WEEK 4), day = 2 - 4 = -2, so the first row
        // starts on the Monday two days earlier, in the previous year. The last row may likewise
        // end in the next year, and i numbers the rows from 1.
        for (int i = 0; firstDay.startsWith(String.valueOf(calendar1.get(Calendar.YEAR))); i++) {
            Calendar c = Calendar.getInstance();
            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(firstDay));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int day = 0;
            // Sunday is 1 in DAY_OF_WEEK, so 2 minus it would move forward a day; it goes back six
            // days to its own week's Monday instead.
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                day = -6;
            } else {
                day = 2 - c.get(Calendar.DAY_OF_WEEK);
            }
            c.add(Calendar.DAY_OF_WEEK, day);
            String sTime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            c.add(Calendar.DAY_OF_WEEK, 6);
            String eTime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            // Marks the row holding today's week so the list can open scrolled to it.
            if (getMondayOfThisWeek().equals(sTime)) {
                teamTarget.id = "true";
            }
            teamTarget.start = sTime;
            teamTarget.stop = eTime;
            teamTarget.name = "第" + (i + 1) + "周";
            teamTargetList.add(teamTarget);
            firstDay = getSpecifiedDayAfter(eTime);
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        int position = -1;
        // Finds the last row marked "true"; -1 means there is none, and 0 needs no scroll.
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            if (position != 0) {
                recyclerView.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Offset 0 puts the current week at the top of the list, not just somewhere on
                // screen.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * 选择状态改变
     */
    @Override
    public void onItemClick1(int position) {
        // Clears every mark before setting the picked row, so one row stays selected for the
        // adapter to show.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvStartTime.setText(teamTargetList.get(position).start + "至" + teamTargetList.get(position).stop);
        tvWeek.setText(teamTargetList.get(position).name);
        // nowTime is the picked week's Monday, used both as the request date and to rebuild
        // dayBeanList.
        nowTime = teamTargetList.get(position).start;
        postHead(nowTime);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If parsing fails, dayBeanList keeps the previous week's dates, and the weekday rows
            // open those.
            dayBeanList = Util.getWeekDataNum(format, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closing here also resets the dimmed window alpha.
        dismiss(context, popupWindow);
    }

    public static Date ConverToDate(String strDate) throws Exception {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        return formatter.parse(strDate);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0 transparent to 1 opaque; 0.7 dims it
        // behind the popup.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //关闭弹窗并恢复屏幕透明度
    public void dismiss(Context context, PopupWindow popupWindow) {
        // The null check covers calls made before initShareView has built the popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * 网络请求
     */
    public void postHead(String of) {
        Map map = new HashMap();
        // Falls back to the account stored in MyApplication.spUtil when no userid argument was
        // passed.
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("currentDate", of);
        // The map goes through Gson to a JSON string and then into a JSONObject, the form
        // VolleyUtil.postJsonLis takes.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://meeting.example:8001/gx/meeting/queryMeetingInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s.toString());
                TeamListInfo info = new Gson().fromJson(s.toString(), TeamListInfo.class);
                // Only a response with code "0" and a non-null body replaces newlist; otherwise
                // the old list stays.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        newlist = info.response;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {


    }

}
