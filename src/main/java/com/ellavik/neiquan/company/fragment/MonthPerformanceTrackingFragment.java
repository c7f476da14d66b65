/*
 * Shows monthly performance rows for one user: either that user's own month and week rows, or a
 * list of subordinates, for a month picked from a drop-down popup of 25 months. initView reads the
 * fragment arguments, builds the popup list and calls getWeek for the current month. getWeek posts
 * a query and hands the parsed rows to seeting, which creates or refreshes the list adapter. The
 * selected month is kept in nowTime and reused for every reload: after a successful putInfo save,
 * on the refresh broadcast, and from the popup. The argument "type" picks the endpoint and
 * adapter: "1" loads the user's own rows into listData, "2" loads subordinate rows into
 * tsrlistData.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.MonthPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.adapter.MonthTSRPerformanceStringListAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.OldTeamListInfo;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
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
 * TSR和TL列表
 */

public class MonthPerformanceTrackingFragment extends BaseFragment implements LvAdapter.OnItemClickListener, View.OnClickListener,
        PerformanceTrackingTSRAdapter.OnItemViewClickListener, MonthTSRPerformanceStringListAdapter.OnItemClickListener,
        MonthPerformanceTrackingAdapter.SaveEditListener {


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_month_performancetracking;
    }


    /**
     * Created once in seeting and then reused, so later loads only swap its data.
     */
    private MonthPerformanceTrackingAdapter performanceTrackingAdapter;
    private MonthTSRPerformanceStringListAdapter monthTSRPerformanceStringListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    private LvAdapter lvAdapter;

    /**
     * Fragment argument that getWeek and seeting compare with "1" and "2"; it must be non-null
     * because both call equals on it.
     */
    private String type;
    /**
     * Target user; when empty, the requests fall back to the stored "account" value.
     */
    private String userId;
    private String userType;

    private String name;
    private String number;

    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;

    @BindView(R.id.tv_time)
    TextView tvTime;

    private PopupWindow popupWindow;
    private View shareView;
    private RecyclerView recyclerView;
    private TextView tvQuen;

    /**
     * Popup month entries, ordered from the furthest future month down to the oldest past month;
     * the entry whose id is "true" is the selected one.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    /**
     * Index 0 holds the month row and the remaining entries hold week rows; putInfo depends on
     * this order when it splits the payload.
     */
    public List<OldTeamListInfo.MonthPerformance> listData = new ArrayList<>();
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();

    /**
     * Month id of the selected month: the year followed by a two-digit month, the same form as
     * start_time in the popup entries.
     */
    private String nowTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitlte4;

    /**
     * Set by saveEdit and never cleared in this class; when true, onDestroyView posts the rows
     * once more.
     */
    private boolean isEdit = false;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so each initView must be matched by
        // one onDestroyView.
        registerBoradcastReceiver();
        // getArguments is used without a check, so the fragment must be created with an arguments
        // bundle.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");
        name = getArguments().getString("name");
        number = getArguments().getString("number");

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle, LinearLayoutManager.VERTICAL);
        // Must run before any click, because onClick calls popupWindow.isShowing without a null
        // check.
        initShareView();


        if (!TextUtils.isEmpty(userType)) {
            if (userType.equals("5")) {
                tvNameTitle.setText("UM姓名");
            }
        }

        // Produces the same six-digit form as start_time in initShareView, so the first nowTime
        // matches the entry marked "true".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");

        tvTime.setText(format1.format(new Date(System.currentTimeMillis())));

        nowTime = format.format(new Date(System.currentTimeMillis()));
        // A postion of 0 makes seeting replace the adapter data rather than use the positioned
        // setDatas call.
        getWeek(format.format(new Date(System.currentTimeMillis())), 0);
    }


    @OnClick({R.id.rl_qiehuan, R.id.btn_save})
    public void onClick(View view) {
        // Handles the two bound views and also the cancel text inside the popup, which
        // initShareView wires to this listener directly.
        switch (view.getId()) {
            case R.id.rl_qiehuan:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlQiehuan);
                    // Dims the whole window to 0.7; dismiss restores it to 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.btn_save:
                putInfo(0);
                break;
            case R.id.quxiao:
                dismiss(getActivity(), popupWindow);
                break;
        }
    }

    private void initShareView() {
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Any dismissal, including an outside touch, passes through dismiss so the window alpha
        // goes back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(getActivity(), popupWindow);
            }
        });
        // A touch on the popup's root view closes it; returning false leaves the event unconsumed.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        // Year comes from characters 0 to 4 of a yyyy-MM-dd string and month from characters 5 to
        // 7, so "03" parses to 3.
        int year = Integer.valueOf(((new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()))).substring(0, 4));

        int month = Integer.valueOf(((new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()))).substring(5, 7));

        TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
        // Months below 10 get a leading zero so start_time is always six digits, e.g. month 3
        // gives the year followed by "03".
        if (month < 10) {
            teamTarget1.name = year + "年" + "0" + month + "月";
            teamTarget1.start_time = year + "0" + month + "";
        } else {
            teamTarget1.start_time = "" + year + "" + month + "";
            teamTarget1.name = year + "年" + month + "月";
        }
        // Marks the current month as the selected entry.
        teamTarget1.id = "true";
        teamTargetList.add(teamTarget1);
        // Appends the 12 preceding months; when month reaches 0 it wraps to 12 and the year drops
        // by one, e.g. starting from month 1 the first entry is month 12 of the previous year.
        for (int i = 0; i < 12; i++) {

            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            month = month - 1;
            if (month <= 0) {
                month = 12;
                year = year - 1;
            }
            if (month < 10) {
                teamTarget.name = year + "年" + "0" + month + "月";
                teamTarget.start_time = year + "0" + month + "";
            } else {
                teamTarget.start_time = "" + year + "" + month + "";
                teamTarget.name = year + "年" + month + "月";
            }
            teamTargetList.add(teamTarget);
        }


        // Year and month are read again because the previous loop has changed year and month.
        int year1 = Integer.valueOf(((new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()))).substring(0, 4));

        int month1 = Integer.valueOf(((new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()))).substring(5, 7));

        // Adds the 12 following months, each inserted at index 0, so the list ends up in
        // descending order with the current month at index 12; month 13 wraps to 1 with the year
        // raised by one.
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            month1 = month1 + 1;
            if (month1 > 12) {
                month1 = 1;
                year1 = year1 + 1;
            }
            if (month1 < 10) {
                teamTarget.name = year1 + "年" + "0" + month1 + "月";
                teamTarget.start_time = year1 + "0" + month1 + "";
            } else {
                teamTarget.start_time = "" + year1 + "" + month1 + "";
                teamTarget.name = year1 + "年" + month1 + "月";
            }
            teamTargetList.add(0, teamTarget);
        }


        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        // Stays -1 when no entry is marked; if several are marked, the last match wins.
        int location = -1;

        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    location = i;
                }
            }
        }

        // Scrolls so the selected month sits at the top of the popup list; with a fresh list that
        // is index 12.
        if (location != -1) {
            if (location != 0) {
                int firstItem = location;
                recyclerView.scrollToPosition(firstItem);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(firstItem, 0);
            }
        }
        lvAdapter.setOnItemClickListener(this);
    }


    /**
     * Closes the popup and restores full window opacity; does nothing when popupWindow is null.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    //设置popwindow的阴影
    public void backgroundAlpha(float bgAplpha) {
        // The alpha change applies to the activity's whole window, not only to this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAplpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting 1 and mapping Sunday's 0
     * to 7 gives Monday 1 to Sunday 7, and adding 1 minus that value moves back to Monday, e.g.
     * Wednesday is 4, becomes 3, and adds -2, while Sunday adds -6.
     */
    public static String getMondayOfThisWeek() {
        String monday;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        monday = format.format(c.getTime());
        return monday;
    }

    //获取指定日期的后一天
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Parses with a two-digit year pattern but formats the result with a four-digit year.
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so a day past the month's end rolls over, e.g. day 31
        // plus 1 becomes the first of the next month.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd") .format(c.getTime());
        return dayAfter;
    }


    /**
     * Moves the "true" marker to the tapped entry, stores its start_time as nowTime so later
     * reloads and saves use that month, updates the header label and reloads the data with postion
     * 0.
     */
    @Override
    public void onItemClick1(int position) {

        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();

        nowTime = teamTargetList.get(position).start_time;

        tvTime.setText(teamTargetList.get(position).name);


        getWeek(teamTargetList.get(position).start_time, 0);
        dismiss(getActivity(), popupWindow);

    }

    //获取数据
    public void getWeek(String time, final int postion) {
        // Builds the request body; userId and userType fall back to stored values when the
        // fragment arguments leave them empty.
        Map map = new HashMap<String, String>();

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        // Stored identity maps as TL to "2", UM to "3", and TSR or any other value to "1"; putInfo
        // repeats the same mapping twice, and all three copies must stay in step.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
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
            map.put("userType", identity);
        }


        String url;
        // For type "1" the save button and the top bar are hidden, and the query uses only the
        // month id; the other endpoint also sends the stored company code.
        if (type.equals("1")) {
            btnSave.setVisibility(View.GONE);
            llTop.setVisibility(View.GONE);
            url = "http://203.0.113.10:8004/jt/PremiumTotal/queryPremiumInfoMonthAndWeek";
            map.put("monthId", time);
        } else {
            map.put("monthId", time);
            map.put("orgCode", MyApplication.spUtil.get("companyType"));
            llTop.setVisibility(View.VISIBLE);
            url = "http://203.0.113.10:8004/jt/PremiumTotal/querySubordinatesPremium";

        }

        // The map is serialized with Gson and parsed back into a JSONObject because the Volley
        // helper takes a JSONObject.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String jsonObject) {
                        Log.i("aa", "post请求成功" + jsonObject);
                        // The response is parsed according to type, which is read again here when
                        // the callback runs.
                        if (type.equals("1")) {
                            TeamInfo oldTeamListInfo = new Gson().fromJson(jsonObject.toString(),
                                    TeamInfo.class);

                            if (oldTeamListInfo.response != null) {
                                // Both parts must be present; otherwise listData and the list stay
                                // as they were.
                                if (oldTeamListInfo.response.weekData != null && oldTeamListInfo.response.monthData != null) {
                                    // The week list becomes listData and the month row is inserted
                                    // at index 0, giving the order putInfo splits on.
                                    listData = oldTeamListInfo.response.weekData;
                                    listData.add(0, oldTeamListInfo.response.monthData);
                                    seeting(postion);
                                }
                            }
                        } else {
                            PerformanceTrackingListInfo oldTeamListInfo = new Gson().fromJson(jsonObject.toString(),
                                    PerformanceTrackingListInfo.class);
                            // Replaced even when the response is empty; seeting skips building the
                            // adapter for an empty or null list.
                            tsrlistData = oldTeamListInfo.response;
                            seeting(postion);
                        }

                    }

                });


    }

    /**
     * Fills in userId, userType, timeId and a default target on every row, then posts the month
     * row and the week rows as separate fields; on success it reloads nowTime.
     */
    public void putInfo(final int postion) {
        Map map = new HashMap<String, Object>();

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        for (int i = 0; i < listData.size(); i++) {
            if (!TextUtils.isEmpty(userId)) {
                listData.get(i).userId = userId;
            } else {
                listData.get(i).userId = MyApplication.spUtil.get("account");
            }

            // An empty target is sent as "0".
            if (TextUtils.isEmpty(listData.get(i).targetPremium)) {
                listData.get(i).targetPremium = "0";
            }

            if (!TextUtils.isEmpty(userType)) {
                listData.get(i).userType = userType;
            } else {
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
                listData.get(i).userType = identity;
            }


            // timeId takes WEEK_ID when present, otherwise MONTH_ID; a row with neither keeps its
            // previous timeId.
            if (!TextUtils.isEmpty(listData.get(i).WEEK_ID)) {
                listData.get(i).timeId = listData.get(i).WEEK_ID;
            } else if (!TextUtils.isEmpty(listData.get(i).MONTH_ID)) {
                listData.get(i).timeId = listData.get(i).MONTH_ID;
            }


        }

        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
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
            map.put("userType", identity);
        }


        // With no rows nothing is posted; the loop above has no effect on an empty list.
        if (listData.isEmpty()) {
            return;
        }
        map.put("monthData", listData.get(0));


        List<OldTeamListInfo.MonthPerformance> performance = new ArrayList<>();
        // Starts at 1 to leave out the month row, which goes under "monthData".
        for (int i = 1; i < listData.size(); i++) {
            performance.add(listData.get(i));
        }
        map.put("weekData", performance);


        String json = new Gson().toJson(map);

        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8004/jt/PremiumTotal/addOrUpdateTsrPremiumInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String jsonObject) {
                        Log.i("aa", "post请求成功" + jsonObject);
                        TeamInfo oldTeamListInfo = new Gson().fromJson(jsonObject.toString(),
                                TeamInfo.class);
                        // A code of "0" counts as success; the reload is skipped once xrecycle has
                        // been cleared, as unbind does.
                        if (oldTeamListInfo.code.equals("0")) {
                            if (xrecycle != null) {
                                getWeek(nowTime, postion);
                            }
                        }
                    }

                });


    }

    /**
     * For type "2", builds a new subordinate adapter on every call, and only when tsrlistData has
     * rows. Otherwise it reuses the existing adapter, calling the positioned setDatas when postion
     * is not 0.
     */
    private void seeting(int postion) {
        if (type.equals("2")) {
            if (tsrlistData != null) {
                if (tsrlistData.size() > 0) {
                    monthTSRPerformanceStringListAdapter = new MonthTSRPerformanceStringListAdapter(getActivity(), tsrlistData);
                    xrecycle.setAdapter(monthTSRPerformanceStringListAdapter);
                    monthTSRPerformanceStringListAdapter.setDatas(listData);
                    monthTSRPerformanceStringListAdapter.setOnItemClickListener(this);

                }
            }

        } else {
            if (listData != null) {
                if (listData.size() > 0) {
                    if (performanceTrackingAdapter != null) {
                        if (postion != 0) {
                            performanceTrackingAdapter.setDatas(listData, postion);
                        } else {
                            performanceTrackingAdapter.setDatas(listData);
                        }

                    } else {
                        // The first adapter uses the plain constructor only when a userId was
                        // given and differs from the stored account; an empty userId or one equal
                        // to the account gets the "noEdit" variant.
                        if (!TextUtils.isEmpty(userId)) {
                            if (!userId.equals(MyApplication.spUtil.get("account"))) {
                                performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(getActivity());
                            } else {
                                performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(getActivity(), "noEdit");
                            }

                        } else {
                            performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(getActivity(), "noEdit");
                        }
                        xrecycle.setAdapter(performanceTrackingAdapter);
                        performanceTrackingAdapter.setDatas(listData);
                    }
                    // Set on every load, so edits in the list reach saveEdit.
                    performanceTrackingAdapter.setOnSaveEditListener(this);
                }
            }

        }


    }


    @Override
    public void onViewClick(int i, String s, String s1) {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void onItemClick(int position) {
        // Opens the same activity for the tapped subordinate, passing "3" when userType is "4" or
        // "5", "2" when it is "3", and "1" otherwise; position indexes tsrlistData.
        if (!TextUtils.isEmpty(userType) && userType.equals("4") || !TextUtils.isEmpty(userType) && userType.equals("5")) {
            MonthPerformanceTrackingActivity.startIntent(getActivity(), tsrlistData.get(position).user_id,
                    tsrlistData.get(position).nickname, "3");
        } else if (!TextUtils.isEmpty(userType) && userType.equals("3")) {
            MonthPerformanceTrackingActivity.startIntent(getActivity(), tsrlistData.get(position).user_id,
                    tsrlistData.get(position).nickname, "2");
        } else {
            MonthPerformanceTrackingActivity.startIntent(getActivity(), tsrlistData.get(position).user_id,
                    tsrlistData.get(position).nickname, "1");
        }
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        // Senders must broadcast this exact action string for the reload to happen.
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_performancetracking")) {
                // Reloads the month currently shown, with a full data reset.
                getWeek(nowTime, 0);
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending edits are posted once more as the view goes away.
        if (isEdit) {
            putInfo(0);
        }
        // Matches the registration made in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void saveEdit(EditText simpleRatingBar, int realCount, String s, String s1) {
        isEdit = true;
    }


}
