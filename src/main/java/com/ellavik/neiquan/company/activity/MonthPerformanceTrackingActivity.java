/*
 * Shows one user's performance for a chosen month as a month row followed by week rows, and lets
 * them be edited and saved. onCreate reads an optional userId, userType and name from the intent.
 * initView then loads the current month through getWeek, and initShareView builds a popup list of
 * 25 months. Picking a month calls onItemClick1, which reloads through getWeek. getWeek and
 * putInfo both POST JSON and share listData. Edits raise isEdit, so onDestroy saves once more, and
 * when no userId was passed it logs the time spent in stored preferences.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ellavik.neiquan.company.adapter.MonthPerformanceTrackingAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.OldTeamListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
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
 * 月业绩追踪
 */
public class MonthPerformanceTrackingActivity extends BaseActivity implements LvAdapter.OnItemClickListener, View.OnClickListener, MonthPerformanceTrackingAdapter.SaveEditListener {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    /**
     * Month choices for the popup, from 12 months ahead down to 12 months back; the entry whose id
     * is "true" is the selected one.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    private RecyclerView recyclerView;
    private TextView tvQuen;
    private View shareView;
    private LvAdapter lvAdapter;
    private PopupWindow popupWindow;
    private String userId;
    private String userType;
    private String name;
    /**
     * Selected month as yyyyMM; it is sent as monthId and reused to reload after a save.
     */
    private String nowTime;
    /**
     * Set in onCreate; onDestroy measures the time on screen from it.
     */
    private long bStartTime = 0;
    private MonthPerformanceTrackingAdapter performanceTrackingAdapter;
    /**
     * Rows shown by the adapter: index 0 is the month and the rest are weeks, in the order getWeek
     * received them; putInfo splits them back the same way.
     */
    public List<OldTeamListInfo.MonthPerformance> listData = new ArrayList<>();
    /**
     * Raised by saveEdit and not cleared in this class, so onDestroy saves once if any edit was
     * reported.
     */
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_month_performancetracking);
        ButterKnife.bind(this);
        bStartTime = System.currentTimeMillis();
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        // initShareView must run before any tap on rl_qiehuan, because onClick uses popupWindow
        // without a null check; the fetch started in initView answers asynchronously and does not
        // need the popup.
        initView();
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(name)) {
            title.setText(name + "业绩追踪");
        } else {
            title.setText("业绩追踪");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecycle, 1);

        // Two formats of the same instant: yyyyMM is the server's month key and yyyy年MM月 is the
        // label, matching the start_time and name built for the current month in initShareView.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat allSdf = new SimpleDateFormat("yyyy年MM月");
        tvTime.setText(allSdf.format(new Date(System.currentTimeMillis())));
        nowTime = sdf.format(new Date(System.currentTimeMillis()));
        // Type 0 makes seeting pass the data to the adapter through the plain setDatas.
        getWeek(sdf.format(new Date(System.currentTimeMillis())), 0);
    }

    /**
     * Handles the three bound views and also the popup's cancel text, whose listener is set to
     * this activity in initShareView.
     */
    @Override
    @OnClick({R.id.title_back, R.id.rl_qiehuan, R.id.btn_save})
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
                    // Dims the whole window while the popup is open; dismiss sets alpha back to 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.btn_save:
                // Saves right away with type 0, so the reload after a successful save uses plain
                // setDatas.
                putInfo(0);
                break;
            case R.id.quxiao:
                dismiss(context, popupWindow);
                break;
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; without extras,
     * getWeek falls back to the stored account and identity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MonthPerformanceTrackingActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /** The task messages' form; their "task" mark has no reader here. */
    public static void startIntent(Context context, String from) {
        startIntent(context);
    }

    /**
     * A non-empty userId changes the request ids, the adapter chosen in seeting and the broadcast
     * after a save, and it skips the usage log in onDestroy.
     */
    public static void startIntent(Context context, String userId, String name, String userType) {
        Intent intent = new Intent(context, MonthPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the month picker popup once; outside touches and the cancel text close it, and the
     * dismiss listener restores the window alpha.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        popupWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }
        });
        // Any touch that reaches the popup's root view closes it; returning false leaves the event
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

        // Year and month are cut from a yyyy-MM-dd string: characters 0 to 3 hold the year and 5
        // to 6 the month, so "03" parses to 3.
        int nowYear = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())).substring(0, 4));
        int nowMonth = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())).substring(5, 7));

        //解析当前月份
        TeamInfo.TeamTarget mTarget = new TeamInfo.TeamTarget();
        // Months below 10 get a leading 0 so start_time keeps the yyyyMM shape, e.g. month 3 gives
        // the year followed by 03 and the label ending 年03月.
        if (nowMonth < 10) {
            mTarget.name = nowYear + "年" + "0" + nowMonth + "月";
            mTarget.start_time = nowYear + "0" + nowMonth;
        } else {
            mTarget.start_time = "" + nowYear + nowMonth;
            mTarget.name = nowYear + "年" + nowMonth + "月";
        }
        // Only this entry is given an id while the list is built; the search below finds it by
        // this "true" mark.
        mTarget.id = "true";
        teamTargetList.add(mTarget);

        //解析往前的月份
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget mTarget1 = new TeamInfo.TeamTarget();
            nowMonth = nowMonth - 1;
            if (nowMonth <= 0) {
                nowYear = nowYear - 1;
                nowMonth = 12;
            }
            if (nowMonth < 10) {
                mTarget1.name = nowYear + "年" + "0" + nowMonth + "月";
                mTarget1.start_time = nowYear + "0" + nowMonth;
            } else {
                mTarget1.start_time = "" + nowYear + nowMonth;
                mTarget1.name = nowYear + "年" + nowMonth + "月";
            }

            teamTargetList.add(mTarget1);
        }

        //解析往后的月份
        int nowYear1 = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())).substring(0, 4));
        int nowMonth1 = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())).substring(5, 7));
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget mTarget1 = new TeamInfo.TeamTarget();
            nowMonth1 = nowMonth1 + 1;
            if (nowMonth1 > 12) {
                nowYear1 = nowYear1 + 1;
                nowMonth1 = 1;
            }
            if (nowMonth1 < 10) {
                mTarget1.name = nowYear1 + "年" + "0" + nowMonth1 + "月";
                mTarget1.start_time = nowYear1 + "0" + nowMonth1;
            } else {
                mTarget1.start_time = "" + nowYear1 + nowMonth1;
                mTarget1.name = nowYear1 + "年" + nowMonth1 + "月";
            }

            // Inserting each later month at index 0 orders the list newest first: 12 months ahead
            // at 0, the current month at 12, and 12 months back at 24.
            teamTargetList.add(0, mTarget1);
        }

        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        //当前列表位置
        int FirstPosition = -1;
        int index = 0;

        // Finds the "true" entry, which is index 12 right after building; index stays 0 if nothing
        // is marked.
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    index = i;
                }
            }
        }


        FirstPosition = index;

        // scrollToPositionWithOffset with offset 0 puts the current month at the top of the popup
        // list, not merely somewhere on screen.
        if (FirstPosition != -1) {
            if (FirstPosition != 0) {
                recyclerView.scrollToPosition(FirstPosition);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(FirstPosition, 0);
            }
        }

        lvAdapter.setOnItemClickListener(this);

    }

    /**
     * Closes the popup and also resets the dim; the popup's dismiss listener calls it again, which
     * repeats the alpha reset.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1);
        }
    }

    /**
     * Changes the alpha of the whole activity window, so values below 1 dim what lies behind the
     * popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 获取当前时间的那个星期的星期一日期
     *
     * @return 星期一日期
     */
    public static String getMondayOfThisWeek() {
        SimpleDateFormat mdFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Calendar counts Sunday as 1 through Saturday as 7; subtracting 1 and turning Sunday's 0
        // into 7 gives Monday 1 through Sunday 7. Going back that number minus 1 days lands on
        // Monday: Wednesday is 3 and goes back 2 days, Sunday is 7 and goes back 6.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        return mdFormat.format(c.getTime());
    }

    /**
     * 获取指定日期的后一天
     *
     * @return 后一天日期，格式 yyyy-MM-dd
     */
    public static String getSpecifiedDayAfter(String date) {
        Calendar c = Calendar.getInstance();
        Date d = null;
        try {
            d = new SimpleDateFormat("yy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(d);
        // Setting the day to day plus 1 relies on the lenient default Calendar, which rolls day 32
        // over, so day 31 of a 31-day month becomes day 1 of the next month.
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayBefore;
    }

    @Override
    public void onItemClick1(int position) {
        // Resets every entry and then marks the picked one, so exactly one entry carries "true".
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // nowTime must change before getWeek so that a later save reloads this month too.
        nowTime = teamTargetList.get(position).start_time;
        tvTime.setText(teamTargetList.get(position).name);
        getWeek(nowTime, 0);
        dismiss(context, popupWindow);
    }

    /**
     * Parses yyyy-MM-dd; a string in another shape throws ParseException, declared here as
     * Exception.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    /**
     * Posts userType, userId and monthId; on success it rebuilds listData as the month row
     * followed by the week rows and passes type on to seeting.
     */
    public void getWeek(String currentTime, final int type) {
        Map<String, Object> map = new HashMap<>();
        // userType comes from the intent when given; otherwise the stored identity picks it: TL
        // gives 2, UM gives 3, and TSR, empty or anything else gives 1. The local variable shadows
        // the field, so the field is left unchanged here.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            String userType = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                    userType = "3";
                }

            }
            map.put("userType", userType);
        }

        if(!TextUtils.isEmpty(userId))
        {
            map.put("userId", userId);
        }else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("monthId", currentTime);
        // The map is turned into a Gson string and then into a JSONObject because the request
        // helper takes a JSONObject.
        Gson gson1 = new Gson();
        String topicsResultList = gson1.toJson(map);
        try {
            myJsonObject = new JSONObject(topicsResultList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/PremiumTotal/queryPremiumInfoMonthAndWeek", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo statePersonInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // A new list object is assigned, so the adapter receives the new rows only through
                // the setDatas call in seeting.
                listData = new ArrayList<OldTeamListInfo.MonthPerformance>();
                listData.add(statePersonInfo.response.monthData);
                listData.addAll(statePersonInfo.response.weekData);
                seeting(type);
            }
        });
    }

    /**
     * Does nothing while listData is empty. The adapter is created on the first data: with a
     * userId it uses the plain constructor, and without one it passes "noEdit". Later loads only
     * swap the data, using the typed setDatas when type is not 0.
     */
    private void seeting(int type) {
        if (listData != null && listData.size() > 0) {
            if (performanceTrackingAdapter != null) {
                if (type != 0) {
                    performanceTrackingAdapter.setDatas(listData, type);
                } else {
                    performanceTrackingAdapter.setDatas(listData);
                }
            } else {
                if (!TextUtils.isEmpty(userId)) {
                    performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(context);
                } else {
                    performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(context, "noEdit");
                }
                xrecycle.setAdapter(performanceTrackingAdapter);
                performanceTrackingAdapter.setDatas(listData);
            }
            // Set after every load so that edits in the adapter reach saveEdit.
            performanceTrackingAdapter.setOnSaveEditListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sends every row back, tagging each with userId, userType and a timeId taken from WEEK_ID or
     * else MONTH_ID, then posts monthData from index 0 and weekData from the rest. Empty data
     * sends nothing.
     */
    public void putInfo(final int type) {
        if (listData.isEmpty()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();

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
            if (!TextUtils.isEmpty(userType)) {
                map.put("userType", userType);
            } else {
                // Unlike getWeek, this writes the field, so once the loop has run, userType stays
                // set for later requests and for the check after the loop.
                userType = "1";
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        userType = "2";
                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        userType = "1";
                    } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                        userType = "3";
                    }
                }
            }
            listData.get(i).userType = userType;
            if (!TextUtils.isEmpty(listData.get(i).WEEK_ID)) {
                listData.get(i).timeId = listData.get(i).WEEK_ID;
            } else if (!TextUtils.isEmpty(listData.get(i).MONTH_ID)) {
                listData.get(i).timeId = listData.get(i).MONTH_ID;
            }
        }


        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            String identityType = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    identityType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    identityType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                    identityType = "3";
                }
            }
            map.put("userType", identityType);
        }

        // Splits listData back into the shape getWeek received: one month row and a list of weeks.
        map.put("monthData", listData.get(0));
        List<OldTeamListInfo.MonthPerformance> weekData = new ArrayList<>();
        for (int i = 1; i < listData.size(); i++) {
            weekData.add(listData.get(i));
        }
        map.put("weekData", weekData);
        Gson gson1 = new Gson();
        String data = gson1.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/PremiumTotal/addOrUpdateTsrPremiumInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo info = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only code "0" counts as success: the screen reloads nowTime with the same type,
                // and for another user's data a refush_performancetracking broadcast is sent.
                if (info.code.equals("0")) {
                    if (xrecycle != null) {
                        getWeek(nowTime, type);
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = new Intent();
                        intent.setAction("refush_performancetracking");
                        sendBroadcast(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending edit is saved on the way out, so the reply to that request may arrive after
        // the screen is gone.
        if (isEdit) {
            putInfo(0);
        }
        // The usage record is kept only when no userId was passed and the screen stayed open more
        // than 10 * 1000 ms, that is, over 10 seconds.
        if (TextUtils.isEmpty(userId)) {
            long bEndTime = System.currentTimeMillis();
            if (bEndTime - bStartTime > 10 * 1000) {
                BuriedPointInfo info;
                // Appends to the record stored under buriedpointinfo, or starts a new record at
                // bStartTime if none is stored. Each entry holds start, end and elapsed ms, e.g.
                // 25000 for 25 seconds, with clickType 19.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    info = new BuriedPointInfo();
                    info.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = bStartTime + "";
                responseInfoBean.endTime = bEndTime + "";
                responseInfoBean.useTime = bEndTime - bStartTime + "";
                responseInfoBean.clickType = "19";
                info.modularJson.add(responseInfoBean);
                String str = new Gson().toJson(info);
                MyApplication.spUtil.put("buriedpointinfo", str);
            }
        }
    }

    /**
     * Only records that an edit happened; onDestroy reads isEdit to send a final save.
     */
    @Override
    public void saveEdit(EditText editText, int index, String input, String type) {

        isEdit = true;

    }
}
