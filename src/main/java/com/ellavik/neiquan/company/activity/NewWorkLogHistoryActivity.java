/*
 * Shows one user's work log for a single Monday-to-Sunday week and, for the logged-in user only, a
 * set of per-day statistic charts that can be shared to chat. On start, initView reads the
 * "userid" and "nowTime" extras, builds the week label, and calls postHead, which loads the seven
 * daily entries into a horizontal list. The user can also pick another week from a popup built
 * once by initShareView; each pick resets state and calls postHead again. When no userid is given,
 * postChatView fetches chart data once and turns the server records into twelve point series that
 * btn_replay switches into view.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.easeui.domain.EaseUser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.PersonalGoalsAdapter;
import com.ellavik.neiquan.company.adapter.ReportCenterAdapter;
import com.ellavik.neiquan.company.adapter.StatementAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.PersonalGoalsInfo;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own title buttons, the popup's cancel text and the week
 * list rows, so onClick and onItemClick1 receive callbacks from views built in different places.
 */
public class NewWorkLogHistoryActivity extends BaseActivity implements OnItemClickListener, StatementAdapter.OnItemClickListener, View.OnClickListener, LvAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView complete;
    @BindView(R.id.ll_worklog)
    LinearLayout llWorkLog;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.reportcenter_xrecycle)
    XRecyclerView xRecyclerView;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    /**
     * The Activity itself, so helper calls and adapters get a Context without needing this inside
     * anonymous listeners.
     */
    private Context context = this;
    private PersonalGoalsAdapter statementAdapter;
    /**
     * Holds exactly seven entries (mon through sun) after a successful postHead; it is cleared
     * before each reload so the old week is not shown while the request is pending.
     */
    private List<PersonalGoalsInfo.Info> responseInfoBeanList = new ArrayList<>();
    private PersonalGoalsInfo baseBean;
    private View shareView;
    private RecyclerView recyclerView;
    private PopupWindow timePop;
    private TextView tvQuen;
    /**
     * Weeks of the current year built by initShareView; an item whose id is "true" is the selected
     * week, and onItemClick1 resets all others to "false".
     */
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    private LvAdapter lvAdapter;
    /**
     * Start date (yyyy-MM-dd) of the week on screen; sent to the server by postHead, replaced by
     * the server's response start, and passed on when the log is shared.
     */
    private String nowTime;
    private String number;
    /**
     * True while the daily log layout is visible and false while the chart list is visible;
     * btn_replay flips it.
     */
    private boolean isHtml=true;
    /**
     * One point series per statistic, filled by postChatView where x is the record's index in the
     * server response and y is the first integer found in its text field.
     */
    private List<PointValue> mPointValuesAmoutNum = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesPeppleMakeNum = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesThroughLength = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesWrittenNum = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesContract = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesWrittenMoney = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesProspect = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesXinJieShao = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesGenJinHuiFang = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesTuiBaoJianShu = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesJieTonglv = new ArrayList<PointValue>();
    private List<PointValue> mPointValuesChengBaolv = new ArrayList<PointValue>();
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>(); //X轴数据时间
    /**
     * Raw records from the chart request; each one supplies one x-axis label and up to twelve y
     * values.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * Chart entries handed to ReportCenterAdapter, one per statistic in a fixed display order.
     */
    private List<SaleInfo> saleInfos = new ArrayList<>();
    private ReportCenterAdapter reportCenterAdapter;
    private String type;
    /**
     * Another user's id; when non-empty the screen is read-only for that user, and when empty the
     * signed-in account is used.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView because initView reads the bound views;
        // initShareView runs afterwards and builds the week popup once per creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_worklog);
        ButterKnife.bind(this);
        initView();
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras may be missing; then postHead falls back to the stored account and lets the
        // server pick the week.
        nowTime = getIntent().getStringExtra("nowTime");
        userid = getIntent().getStringExtra("userid");
        // Viewing someone else hides sharing, week picking and the chart toggle, and skips
        // postChatView, so the chart list is never filled in that mode.
        if (!TextUtils.isEmpty(userid)) {
            complete.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
            btnReplay.setVisibility(View.GONE);
        } else {
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.icon_share_worklog);
            complete.setImageDrawable(drawableRight);
            complete.setVisibility(View.VISIBLE);
            postChatView();
        }
        title.setText("工作日志");
        // Horizontal layout so the seven day entries scroll sideways as columns.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerview.setLayoutManager(manager);
        // The chart list only ever shows one fixed set of charts, so load-more and pull-to-refresh
        // are turned off.
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // Placeholder label for the current week, worked out on the device; postHead's response
        // overwrites it with the server's start and stop dates.
        tvStartTime.setText(getMondayOfThisWeek() + "至" + getSundayOfThisWeek());
        postHead();
    }

    /**
     * R.id.quxiao is not in the annotation but still reaches this method because initShareView
     * sets this Activity as the click listener of the popup's cancel text.
     */
    @OnClick({R.id.title_back, R.id.tv_starttime, R.id.title_iv, R.id.btn_replay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_starttime:
                // Keeps the returned PopupWindow in timePop so the cancel text and onItemClick1
                // can dismiss that same window later.
                try {
                    timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.title_iv:
                //整理群发消息分享需要的实体类
                postShare("好友", "数据统计");
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                EaseUser easeUser = new EaseUser("1");
                easeUser.setTitle(MyApplication.spUtil.get("nickname") + "的工作日志");
                easeUser.setUserId(MyApplication.spUtil.get("account"));
                easeUser.setNowTime(nowTime);
                easeUser.setImage(MyApplication.spUtil.get("headimg"));
                easeUser.setAccountType("工作日志");
                // The forward screen receives the share payload as a JSON string of EaseUser under
                // "forward_msg_id", holding the sender's stored nickname, account, avatar and the
                // current nowTime, so the shared log points to the week on screen.
                intent.putExtra("forward_msg_id", new Gson().toJson(easeUser, EaseUser.class));
                startActivity(intent);
                break;
            case R.id.btn_replay:
                // Going to charts also hides the share icon and week selector, because the charts
                // do not depend on the chosen week; returning restores them.
                if(isHtml){
                    btnReplay.setText("切换为表格");
                    llWorkLog.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                    complete.setVisibility(View.GONE);
                    rlTime.setVisibility(View.GONE);
                    isHtml=false;
                }else {
                    btnReplay.setText("切换为统计图");
                    llWorkLog.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                    complete.setVisibility(View.VISIBLE);
                    rlTime.setVisibility(View.VISIBLE);
                    isHtml=true;
                }

                break;
            // Cancel in the week popup closes it without changing the selected week.
            case R.id.quxiao:
                PopupWindowUtil.dismiss(context, timePop, popLinear);
                break;

        }
    }

    /**
     * 跳转详细页
     *
     * @param context Context
     * @param account 用户id
     * @param nowTime 查询的起始日期
     */
    public static void startIntent(Context context, String account, String nowTime) {
        // context must be an Activity because it is cast before startActivity; a non-empty account
        // opens the screen in read-only mode for that user.
        Intent intent = new Intent(context, NewWorkLogHistoryActivity.class);
        intent.putExtra("userid", account);
        intent.putExtra("nowTime", nowTime);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick(int position) {

    }

    /**
     * Builds the request body from a map, turns it into Gson JSON and then into a JSONObject for
     * Volley; the JSON object is kept in the inherited myJsonObject field, which postShare and
     * postChatView also overwrite.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // Without nowTime the server decides which week to return, and its response start then
        // becomes nowTime.
        if (!TextUtils.isEmpty(nowTime)) {
            map.put("nowTime", nowTime);
        }
        String gsonStr2 = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is handled, so on failure the list keeps whatever state it
        // had, which after onItemClick1 is empty.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/worklog/selectUserWorklog.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        baseBean = new Gson().fromJson(json.toString(), PersonalGoalsInfo.class);
                        // Only code "0" with a non-null response updates the screen; any other
                        // code leaves the previous week's data in place.
                        if (baseBean.code.equals("0")) {
                            if (baseBean.response != null) {
                                // Keeps nowTime in line with what the server returned, so a later
                                // share refers to the week actually shown.
                                nowTime = baseBean.response.start;
                                responseInfoBeanList.clear();
                                PersonalGoalsInfo.Info weekData = new PersonalGoalsInfo.Info();
                                tvStartTime.setText(baseBean.response.start + "至" + baseBean.response.stop);
                                // Order here sets column order: Monday first, Sunday last.
                                responseInfoBeanList.add(baseBean.response.weekData.mon);
                                responseInfoBeanList.add(baseBean.response.weekData.tue);
                                responseInfoBeanList.add(baseBean.response.weekData.wed);
                                responseInfoBeanList.add(baseBean.response.weekData.thu);
                                responseInfoBeanList.add(baseBean.response.weekData.fri);
                                responseInfoBeanList.add(baseBean.response.weekData.sat);
                                responseInfoBeanList.add(baseBean.response.weekData.sun);
                                settingItem(responseInfoBeanList);
                            }
                        }
                    }
                }
        );
    }

    /**
     * An empty list hides the day list; otherwise a new adapter is created on each call and handed
     * the data through both refresh and setDatas.
     */
    private void settingItem(List<PersonalGoalsInfo.Info> data) {
        if (data.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            return;
        }
        if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            statementAdapter = new PersonalGoalsAdapter(context);
            xrecyclerview.setAdapter(statementAdapter);
            statementAdapter.refresh(data);
            statementAdapter.setDatas(data);

        }
    }


    /**
     * Builds the week-picker contents once: every Monday-to-Sunday week whose Monday falls in the
     * current year, plus the first week that covers January 1 even if its Monday is in the prior
     * year.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        tvQuen.setOnClickListener(this);
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        // Starts from January 1 of the current year; the loop keeps going while the next candidate
        // date still begins with the current year.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        c.getTime();
        String oneData = sp.format(c.getTime()) + "";
        for (int i = 0; oneData.startsWith(String.valueOf(c.get(Calendar.YEAR))); i++) {
            Calendar cal = Calendar.getInstance();
            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            try {
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(oneData));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Calendar counts Sunday as 1, so Sunday goes back six days to its Monday; any other
            // day moves by 2 minus its number, e.g. Wednesday (4) moves back 2. If January 1 is a
            // Wednesday, the first week starts on December 30 of the prior year.
            if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
                cal.add(Calendar.DATE, -6);
            } else {
                cal.add(Calendar.DATE, 2 - cal.get(Calendar.DAY_OF_WEEK));
            }

            // oneData now always holds a Monday, and the stop date is that Monday plus six days, a
            // Sunday.
            oneData = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            cal.add(Calendar.DAY_OF_WEEK, 6);
            String data = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            // Marks the week holding today's Monday as selected, so the list opens with it
            // highlighted.
            if (getMondayOfThisWeek().equals(oneData)) {
                teamTarget.id = "true";
            }
            teamTarget.start = oneData;
            teamTarget.stop = data;
            // Week labels count from 1 in list order, so the week holding January 1 is always week
            // 1.
            int number = i + 1;
            teamTarget.name = "第" + number + "周";
            list.add(teamTarget);
            // The day after the Sunday is the next Monday; once it falls in the next year the
            // startsWith test fails and the loop stops.
            oneData = getSpecifiedDayAfter(data);
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(list);
        recyclerView.setAdapter(lvAdapter);
        // Index of the selected week, or -1 if none is marked; a match at index 0 needs no scroll
        // because the list already starts there.
        int cunt = -1;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).id)) {
                if (list.get(i).id.equals("true")) {
                    cunt = i;
                }
            }
        }
        if (cunt != -1 && cunt != 0) {
            recyclerView.scrollToPosition(cunt);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Places the selected week at the top of the popup with no offset, not just somewhere
            // on screen.
            mLayoutManager.scrollToPositionWithOffset(cunt, 0);
        }
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * 获得本周一的日期
     */
    public static String getMondayOfThisWeek() {
        // Calendar gives Sunday 1 to Saturday 7; subtracting 1 and mapping Sunday to 7 gives
        // Monday 1 to Sunday 7. Moving back dayOfWeek-1 days lands on Monday, e.g. Wednesday:
        // 4-1=3, add -2.
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;
        c.add(Calendar.DATE, -dayOfWeek + 1);
        return sp.format(c.getTime());
    }


    /**
     * Uses the same Monday-first numbering, then moves forward 7-dayOfWeek days: Wednesday gives
     * 3, add 4, which is Sunday; on a Sunday it adds 0.
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;
        c.add(Calendar.DATE, -dayOfWeek + 7);
        return sp.format(c.getTime());
    }


    /**
     * 获取指定日期的下一天
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Parses with "yy-MM-dd" and formats with "yyyy-MM-dd"; SimpleDateFormat reads a year of
        // more than two digits as written, so "2024-12-29" parses as 2024.
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // The lenient Calendar carries a day past month end into the next month, so "2024-01-31"
        // gives "2024-02-01" and "2024-12-31" gives "2025-01-01".
        c.set(Calendar.DATE, day + 1);
        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }

    /**
     * Runs when a week is tapped in the popup: moves the "true" mark to that row, shows its range,
     * stores its start as nowTime, closes the popup, blanks the day list and asks the server for
     * that week.
     */
    @Override
    public void onItemClick1(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).id = "false";
        }
        list.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvStartTime.setText(list.get(position).start + "至" + list.get(position).stop);
        nowTime = list.get(position).start;
        PopupWindowUtil.dismiss(context, timePop, popLinear);
        // Clears the old week's days right away, so the old data is not shown under the new week
        // label while the request is pending.
        if (responseInfoBeanList != null) {
            responseInfoBeanList.clear();
            if (statementAdapter != null) {
                statementAdapter.notifyDataSetChanged();
            }
        }
        // postHead sends the new nowTime and, on success, fills the list again and may replace
        // nowTime with the server's start date.
        postHead();
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Sends a share record (signed-in user, target kind in address, item name, bigName "1") while
     * a loading dialog is shown; the dialog is dismissed only in the success callback.
     */
    public void postShare(String address, String name) {
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", name);
        map.put("bigName", "1");
        map.put("address", address);
        String gsonStr2 = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A code of "0" is checked but leads to no action here; the forward screen is opened by
        // onClick whatever the reply is.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/second_topic/share.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        TopicInfo baseBean = new Gson().fromJson(json.toString(), TopicInfo.class);
                        if (baseBean.code.equals("0")) {

                        }
                    }
                }
        );

    }

    /**
     * Fetches the signed-in user's chart data once and builds the twelve chart series from it; the
     * series lists are appended to and never cleared, so they fill only once per Activity
     * instance.
     */
    public void postChatView() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String gsonStr2 = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/chain/forms.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {

                        Log.i("aa", "post请求成功" + json);
                        try {
                            SaleInfo baseBean = new Gson().fromJson(json.toString(), SaleInfo.class);
                            // A null or empty response list leaves the chart list without an
                            // adapter.
                            saleListInfoList = baseBean.response;
                            if (saleListInfoList != null && saleListInfoList.size() > 0) {
                                for (int i = 0; i < saleListInfoList.size(); ++i) {
                                    // Axis labels take the record's wltime from index 5 on, e.g.
                                    // "2024-03-05" becomes "03-05"; x equals the record index,
                                    // matching the point x values.
                                    mAxisXValues.add(new AxisValue(i).setLabel(saleListInfoList.get(i).wltime.substring(5, saleListInfoList.get(i).wltime.length())));
                                    String pieple = saleListInfoList.get(i).content2;
                                    // Each field gives only its first run of digits, e.g. "拨打12次"
                                    // gives 12 and "3.5" gives 3; a field with no digits makes
                                    // group() throw.
                                    Pattern p = Pattern.compile("\\d+");  ///正则表达式提取整数模式
                                    Matcher org = p.matcher(pieple);
                                    org.find();
                                    String oo = saleListInfoList.get(i).content3;
                                    Matcher org1 = p.matcher(oo);   //匹配
                                    org1.find();
                                    String thr = saleListInfoList.get(i).content4;
                                    Matcher org2 = p.matcher(thr);
                                    org2.find();
                                    String fr = saleListInfoList.get(i).content5;
                                    Matcher org3 = p.matcher(fr);
                                    org3.find();
                                    String fi = saleListInfoList.get(i).content6;
                                    Matcher org4 = p.matcher(fi);
                                    org4.find();
                                    String si = saleListInfoList.get(i).content7;
                                    Matcher org5 = p.matcher(si);
                                    org5.find();
                                    String sev = saleListInfoList.get(i).content8;
                                    Matcher org6 = p.matcher(sev);
                                    org6.find();
                                    // The three series from content9 to content11 get a point only
                                    // when content9 through content13 are all non-empty, so
                                    // records missing any of them leave gaps at their x index.
                                    if (!TextUtils.isEmpty(saleListInfoList.get(i).content9) && !TextUtils.isEmpty(saleListInfoList.get(i).content10) && !TextUtils.isEmpty(saleListInfoList.get(i).content11) && !TextUtils.isEmpty(saleListInfoList.get(i).content12) && !TextUtils.isEmpty(saleListInfoList.get(i).content13)) {
                                        String eig = saleListInfoList.get(i).content9;
                                        Matcher org7 = p.matcher(eig);
                                        org7.find();
                                        String nie = saleListInfoList.get(i).content10;
                                        Matcher org8 = p.matcher(nie);
                                        org8.find();
                                        String ten = saleListInfoList.get(i).content11;
                                        Matcher org9 = p.matcher(ten);
                                        org9.find();
                                        mPointValuesXinJieShao.add(new PointValue(i, Float.valueOf(org7.group())));
                                        mPointValuesGenJinHuiFang.add(new PointValue(i, Float.valueOf(org8.group())));
                                        mPointValuesTuiBaoJianShu.add(new PointValue(i, Float.valueOf(org9.group())));
                                    }
                                    // The two rate series need only content9, content12 and
                                    // content13, so they can hold points for records the block
                                    // above skipped.
                                    if (!TextUtils.isEmpty(saleListInfoList.get(i).content9) && !TextUtils.isEmpty(saleListInfoList.get(i).content12) && !TextUtils.isEmpty(saleListInfoList.get(i).content13)) {
                                        String a = saleListInfoList.get(i).content12;
                                        Matcher org10 = p.matcher(a);
                                        org10.find();
                                        String b = saleListInfoList.get(i).content13;
                                        Matcher org11 = p.matcher(b);
                                        org11.find();
                                        mPointValuesJieTonglv.add(new PointValue(i, Float.valueOf(org10.group())));
                                        mPointValuesChengBaolv.add(new PointValue(i, Float.valueOf(org11.group())));
                                    }
                                    // The seven series from content2 to content8 get a point for
                                    // every record, so they always have one point per axis label.
                                    mPointValuesPeppleMakeNum.add(new PointValue(i, Float.valueOf(org.group())));
                                    mPointValuesAmoutNum.add(new PointValue(i, Float.valueOf(org1.group())));
                                    mPointValuesThroughLength.add(new PointValue(i, Float.valueOf(org2.group())));
                                    mPointValuesProspect.add(new PointValue(i, Float.valueOf(org3.group())));
                                    mPointValuesContract.add(new PointValue(i, Float.valueOf(org4.group())));
                                    mPointValuesWrittenMoney.add(new PointValue(i, Float.valueOf(org5.group())));
                                    mPointValuesWrittenNum.add(new PointValue(i, Float.valueOf(org6.group())));
                                }

                                // Order of these entries sets the order of the charts on screen;
                                // each title is paired with the series built from one content
                                // field above.
                                SaleInfo saleInfo = new SaleInfo();
                                saleInfo.pointValues = mPointValuesPeppleMakeNum;
                                saleInfo.title = "拨打量";
                                saleInfos.add(saleInfo);
                                SaleInfo saleInfo3 = new SaleInfo();
                                saleInfo3.title = "接通量";
                                saleInfo3.pointValues = mPointValuesAmoutNum;
                                saleInfos.add(saleInfo3);
                                SaleInfo saleInfo1 = new SaleInfo();
                                saleInfo1.title = "接通通时";
                                saleInfo1.pointValues = mPointValuesThroughLength;
                                saleInfos.add(saleInfo1);
                                SaleInfo saleInfo2 = new SaleInfo();
                                saleInfo2.title = "准客户";
                                saleInfo2.pointValues = mPointValuesProspect;
                                saleInfos.add(saleInfo2);
                                SaleInfo saleInfo4 = new SaleInfo();
                                saleInfo4.title = "承保数";
                                saleInfo4.pointValues = mPointValuesContract;
                                saleInfos.add(saleInfo4);
                                SaleInfo saleInfo6 = new SaleInfo();
                                saleInfo6.title = "承保保费";
                                saleInfo6.pointValues = mPointValuesWrittenMoney;
                                saleInfos.add(saleInfo6);
                                SaleInfo saleInfo5 = new SaleInfo();
                                saleInfo5.title = "承保件均";
                                saleInfo5.pointValues = mPointValuesWrittenNum;
                                saleInfos.add(saleInfo5);
                                SaleInfo saleInfo7 = new SaleInfo();
                                saleInfo7.title = "新介绍";
                                saleInfo7.pointValues = mPointValuesXinJieShao;
                                saleInfos.add(saleInfo7);
                                SaleInfo saleInfo8 = new SaleInfo();
                                saleInfo8.title = "跟进回访";
                                saleInfo8.pointValues = mPointValuesGenJinHuiFang;
                                saleInfos.add(saleInfo8);
                                SaleInfo saleInfo9 = new SaleInfo();
                                saleInfo9.title = "退保件数";
                                saleInfo9.pointValues = mPointValuesTuiBaoJianShu;
                                saleInfos.add(saleInfo9);
                                SaleInfo saleInfo10 = new SaleInfo();
                                saleInfo10.title = "接通率";
                                saleInfo10.pointValues = mPointValuesJieTonglv;
                                saleInfos.add(saleInfo10);
                                SaleInfo saleInfo11 = new SaleInfo();
                                saleInfo11.title = "件数净承保率";
                                saleInfo11.pointValues = mPointValuesChengBaolv;
                                saleInfos.add(saleInfo11);
                                // The adapter gets the same axis label list for every chart, so
                                // each series' x values index into it.
                                reportCenterAdapter = new ReportCenterAdapter(context, saleInfos, mAxisXValues);
                                xRecyclerView.setAdapter(reportCenterAdapter);
                                reportCenterAdapter.notifyDataSetChanged();
                            }


                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
