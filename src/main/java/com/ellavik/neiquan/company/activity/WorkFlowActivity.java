/*
 * Shows a work-flow screen: today's task list, the user's own and recommended services, a monthly
 * premium-target progress bar and today's replay figures, each filled by a JSON POST through
 * VolleyUtil. initView starts four independent chains: the calendar request, which finds today's
 * entry and calls postHead; getReplyType, which picks the first product type and then calls
 * getWeek; getMySever, which always goes on to getRecommendSever; and getReplayWeek for this
 * week's replay list. Later refreshes come from broadcasts and onActivityResult, which post
 * delayed messages to MyHandler so the same chains run again. Every request first writes its body
 * into the shared myJsonObject field, and several callbacks read ids (taskDayId, taskPackageId,
 * type) that earlier callbacks stored in fields.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HomeMyServeListAdapter;
import com.ellavik.neiquan.company.adapter.HomePersonListAdapter;
import com.ellavik.neiquan.company.adapter.NewTaskItemListAdapter;
import com.ellavik.neiquan.company.adapter.PersonTaskItemListAdapter;
import com.ellavik.neiquan.company.adapter.WorkRecommendServeListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoList;
import com.ellavik.neiquan.company.info.OldTeamListInfo;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives item clicks from both service list adapters through onViewClick, so one handler serves
 * the own-services list and the recommended list and tells them apart by viewCode.
 */
public class WorkFlowActivity extends BaseActivity implements HomeMyServeListAdapter.OnItemViewClickListener, WorkRecommendServeListAdapter.OnItemViewClickListener {
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    @BindView(R.id.recycleview_sever)
    RecyclerView recyclerViewSever;
    @BindView(R.id.recycleview_recommend_server)
    RecyclerView recyclerViewRecommendServer;
    @BindView(R.id.recycleview_personList)
    RecyclerView recyclerViewPersonList;
    @BindView(R.id.rl_thisday_task)
    RelativeLayout rlMyServer;
    @BindView(R.id.btn_edit_jixiao)
    TextView tvEditjx;
    @BindView(R.id.progress_bar)
    ProgressBar progressBarJx;
    @BindView(R.id.btn_mubiao)
    TextView tvToMubiao;
    @BindView(R.id.iv_mubiao_top)
    ImageView ivMubiaoTop;
    @BindView(R.id.iv_mubiao_center)
    ImageView ivMubiaoCenter;
    @BindView(R.id.tv_progress)
    TextView tvProgerssJx;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_ac_jixiao_content)
    TextView tvJxContent;
    @BindView(R.id.rl_target)
    RelativeLayout rlTarget;
    @BindView(R.id.rl_replay)
    RelativeLayout rlReplay;
    @BindView(R.id.rl_replay_home)
    RelativeLayout rlReplayHome;
    @BindView(R.id.rl_replay_nor)
    RelativeLayout rlReplauyNor;
    @BindView(R.id.rl_replay_y)
    RelativeLayout rlReplayY;
    @BindView(R.id.tv_replay_improve)
    TextView tvReplayImprove;
    @BindView(R.id.iv_play_nor_arrow)
    ImageView ivReplayNorArrow;
    @BindView(R.id.title_complete)
    TextView tvTemplate;
    @BindView(R.id.tv_myserver_text)
    TextView tvMyServerText;
    @BindView(R.id.rl_acquisition)
    RelativeLayout rlAcqusition;
    @BindView(R.id.btn_acquisiton)
    TextView tvAcquisition;
    @BindView(R.id.tv_ac_serve_title2)
    TextView tvServerContent;
    @BindView(R.id.rl_type)
    RelativeLayout rlHomeTask;
    /**
     * Kept as a field so anonymous callbacks and the adapters get the activity itself as their
     * Context.
     */
    private Context context = this;
    private HomeMyServeListAdapter homeMyServeListAdapter;
    private WorkRecommendServeListAdapter homeRecommendServeListAdapter;
    private HomePersonListAdapter homePersonListAdapter;
    private NewTaskItemListAdapter homeTaskItemListAdapter;
    private PersonTaskItemListAdapter personTaskItemListAdapter;
    /**
     * Holds the user's own services from getMySever; onViewClick indexes into it by adapter
     * position, so it must be the same list the own-services adapter was given.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Holds the recommended services; onViewClick indexes into it for view codes 13 to 15, and its
     * size also decides whether rlMyServer stays visible.
     */
    private List<TeamInfo.Info> recommendServerList = new ArrayList<>();
    private List<TeamInfo.UserTarget> personList = new ArrayList<>();
    /**
     * Product types from getReplyType; only the first entry is used, to seed the type field.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    public List<OldTeamListInfo.MonthPerformance> listData = new ArrayList<>();
    /**
     * Replay entries for the current week, which seeting scans for today's row.
     */
    public List<TeamListInfo.Type> replayListData = new ArrayList<>();
    /**
     * Shared yyyy-MM-dd formatter, used for time, thisTime and for matching trainDate in the
     * calendar response, so all three strings compare in the same format.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    public List<TeamInfo.Info> taskPersonList = new ArrayList<>();
    /**
     * The detail response from postHead; its studyTrainList also receives the process and
     * performance items so one adapter can show all three groups.
     */
    private ClassInfo.ResponseInfoBean taskInfo;
    /**
     * Today's task day and package ids, stored by the calendar callback and reused by MyHandler
     * and postSaveTask to refresh postHead without asking for the calendar again.
     */
    private String taskDayId;
    private String taskPackageId;
    /**
     * Child task id of the type "46" process item, set in postHead and sent by the btn_acquisiton
     * click; it starts empty so a click before postHead has run posts an empty id.
     */
    private String taskAcqubookId = "";
    /**
     * This week's Monday as yyyyMM, sent as monthId by getWeek.
     */
    private String nowTime;
    /**
     * Today as yyyy-MM-dd, sent as dayTime by postHead and given to the task adapters.
     */
    private String thisTime;
    /**
     * Product type set only by getReplyType's callback and read by getWeek and getReplayWeek, so
     * those requests carry whatever value it holds when they are built.
     */
    private String type;
    /**
     * Role code 1, 2 or 3 derived from the stored identity in initView; getWeek computes its own
     * local value with a slightly different rule.
     */
    private String userType;
    private String startTime;
    private String stopTime;
    /**
     * This week's Monday as yyyy-MM-dd, reused by the broadcast receiver so a replay refresh asks
     * for the same week.
     */
    private String time;
    private TextView tvisfupan;
    private TextView tvYeji;
    private TextView tvKehu;
    private TextView tvClass;
    private TextView tvYejiDuc;
    private TextView tvXiaoshou;
    private TextView tvXunlian;
    private TextView tvDayId;
    /**
     * Bound to the looper of the thread that constructs the activity, so delayed refresh messages
     * are handled there, where touching views is allowed.
     */
    MyHandler handler = new MyHandler(Looper.myLooper());

    /**
     * Routes delayed refresh requests: what 1 rebuilds today's task detail and the service lists,
     * what 2 rebuilds the product type and monthly target chain.
     */
    public class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Uses the ids stored by the last calendar response, so this only shows
                    // today's tasks again after getTaskCusTomerCanlendar has found a matching day.
                    postHead(taskDayId, taskPackageId);
                    getMySever();
                    break;
                case 2:
                    getReplyType();
                    break;
            }
        }
    }

    /**
     * Listens for the four actions added in registerBoradcastReceiver and turns each into the
     * matching refresh.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A replay refresh re-requests the same week held in time instead of going through the
            // handler.
            if (action.equals("refush_replay_home")) {
                getReplayWeek(time);
            } else if (action.equals("ref_Task") || action.equals("refush_performancetracking") || action.equals("ref_TaskList")) {
                // Task and performance changes are handled after a one second delay via message 1,
                // which re-runs postHead and getMySever.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_workflow);
        // Registered before the views are bound; onDestroy unregisters it, which pairs with this
        // single registration.
        registerBoradcastReceiver();
        // Binding must come before initView because initView writes to the @BindView fields
        // straight away.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // Sets the title and shows the right-hand title button with its own label.
        title.setText("我的服务");
        tvTemplate.setVisibility(View.VISIBLE);
        tvTemplate.setText("服务编辑");
        // These views are looked up by id rather than bound, and only seeting and the placeholders
        // below write to them.
        tvDayId = findViewById(R.id.tv_dayid);
        tvisfupan = findViewById(R.id.btn_replay);
        tvYeji = findViewById(R.id.tv_yeji);
        tvKehu = findViewById(R.id.tv_kehu);
        tvClass = findViewById(R.id.tv_class);
        tvYejiDuc = findViewById(R.id.tv_yeji_duc);
        tvXiaoshou = findViewById(R.id.tv_xiaoshoutuijin);
        tvXunlian = findViewById(R.id.tv_xunlian);
        ivReplayNorArrow.setColorFilter(getResources().getColor(R.color.color3b97fb));
        // Each placeholder is a single "0" plus a unit, and the span from 0 to 1 doubles the size
        // of just that digit; seeting later replaces them with real numbers styled the same way.
        SpannableString string = new SpannableString("0万元");
        // One RelativeSizeSpan instance is attached to all six strings; each SpannableString keeps
        // its own span range, so sharing the object is enough here.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
        string.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvYeji.setText(string);
        SpannableString string1 = new SpannableString("0个");
        string1.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvKehu.setText(string1);
        SpannableString string2 = new SpannableString("0节");
        string2.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvClass.setText(string2);
        SpannableString string3 = new SpannableString("0%");
        string3.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvYejiDuc.setText(string3);
        SpannableString string4 = new SpannableString("0个");
        string4.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvXiaoshou.setText(string4);
        SpannableString string5 = new SpannableString("0个");
        string5.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvXunlian.setText(string5);
        // The task list and both service lists use the plain linear setup, while the person list
        // uses initRecyclerViewLinear instead.
        XRecyclerUtil.initRecyclerViewLinearNor(context, typeRecycler, LinearLayout.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSever, LinearLayout.VERTICAL);   //我的服务
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewRecommendServer, LinearLayout.VERTICAL);   //被推荐的服务
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewPersonList, LinearLayout.VERTICAL);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        // Both dates are taken from this week's Monday, so if that Monday falls in the previous
        // month, nowTime names the previous month and getWeek asks for that month's figures.
        nowTime = simpleDateFormat.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        time = mFormatter.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // thisTime is today, not Monday, because postHead and the task adapters work on a single
        // day.
        thisTime = mFormatter.format(System.currentTimeMillis());
        String identityStr = MyApplication.spUtil.get("identity");
        // TSR and NEW map to 1, TL to 2, and every other identity, including an empty one, to 3.
        if (identityStr.equals("TSR") || identityStr.equals("NEW")) {
            userType = "1";
        } else if (identityStr.equals("TL")) {
            userType = "2";
        } else {
            userType = "3";
        }
        // Month bounds passed to the calendar request, which returns entries that are then matched
        // against today's date.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        // The four requests are sent one after another and do not depend on each other's order of
        // arrival, except that getReplayWeek reads type before getReplyType has set it.
        getTaskCusTomerCanlendar(startTime, stopTime, false);
        getReplyType();
        getMySever();
        getReplayWeek(time);
    }


    /**
     * Loads the user's own services and, once any answer arrives, chains into getRecommendSever so
     * the visibility rules there see the fresh own-services list.
     */
    public void getMySever() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            // The map is turned into JSON text with Gson and parsed back into a JSONObject because
            // VolleyUtil takes a JSONObject body.
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/indexTaskFlowDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(str.toString(), ClassInfo.class);
                // A non-zero code leaves the own-services list as it was, but the recommended list
                // is still requested below.
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // The field is replaced rather than filled, so onViewClick positions line
                        // up with the list the adapter receives in settingItem.
                        responseLableInfoBeanList = classInfo.response.studyTrainPackageList;
                        settingItem(responseLableInfoBeanList);
                    } else {
                        recyclerViewSever.setVisibility(View.GONE);
                        tvMyServerText.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every response, successful or not, which keeps the recommended section
                // in step with each own-services refresh.
                getRecommendSever();
            }
        });
    }

    /**
     * Shows the own-services list or, when the list is null or empty, hides it and shows the
     * placeholder text; a new adapter is created on every call.
     */
    private void settingItem(List<TeamInfo.Info> list) {
        if (list != null && list.size() > 0) {
            tvMyServerText.setVisibility(View.GONE);
            recyclerViewSever.setVisibility(View.VISIBLE);
            homeMyServeListAdapter = new HomeMyServeListAdapter(context);
            recyclerViewSever.setAdapter(homeMyServeListAdapter);
            homeMyServeListAdapter.refresh(list);
            homeMyServeListAdapter.setOnItemViewClickListener(this);
        } else {
            recyclerViewSever.setVisibility(View.GONE);
            tvMyServerText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads services recommended to the user and decides whether the whole services block and the
     * recommended section are shown.
     */
    public void getRecommendSever() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/queryRecommendList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                DialogUtil.dismissLoading();
                ClassInfoList classInfo = new Gson().fromJson(str.toString(), ClassInfoList.class);
                // The stored new_code counts as a reason to keep the services block visible even
                // when both lists are empty.
                String newCode = MyApplication.spUtil.get("new_code");
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        recommendServerList = classInfo.response;
                        settingCommendServerItem(recommendServerList);
                    } else {
                        // Keeps rlMyServer visible when the user has own services, earlier
                        // recommendations or a new_code; the recommended section itself is hidden
                        // either way.
                        if (responseLableInfoBeanList.size() > 0 || recommendServerList.size() > 0 || !TextUtils.isEmpty(newCode)) {
                            rlMyServer.setVisibility(View.VISIBLE);
                        } else {
                            rlMyServer.setVisibility(View.GONE);
                        }
                        // Without recommendations the recommended section is hidden, but the
                        // recommended list keeps its previous contents, which still count in the
                        // check above.
                        llRecommend.setVisibility(View.GONE);
                    }
                } else {
                    if (responseLableInfoBeanList.size() > 0 || recommendServerList.size() > 0 || !TextUtils.isEmpty(newCode)) {
                        rlMyServer.setVisibility(View.VISIBLE);
                    } else {
                        rlMyServer.setVisibility(View.GONE);
                    }
                    llRecommend.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * With items, both the services block and the recommended section are shown; otherwise the
     * same visibility rule as getRecommendSever applies.
     */
    private void settingCommendServerItem(List<TeamInfo.Info> list) {
        if (list != null && list.size() > 0) {
            rlMyServer.setVisibility(View.VISIBLE);
            llRecommend.setVisibility(View.VISIBLE);
            // Passes "home" as the adapter's second argument, and this activity becomes its click
            // listener.
            homeRecommendServeListAdapter = new WorkRecommendServeListAdapter(context, "home");
            recyclerViewRecommendServer.setAdapter(homeRecommendServeListAdapter);
            homeRecommendServeListAdapter.refresh(list);
            homeRecommendServeListAdapter.setOnItemViewClickListener(this);
        } else {
            if (responseLableInfoBeanList.size() > 0 || recommendServerList.size() > 0 || !TextUtils.isEmpty(MyApplication.spUtil.get("new_code"))) {
                rlMyServer.setVisibility(View.VISIBLE);
            } else {
                rlMyServer.setVisibility(View.GONE);
            }
            llRecommend.setVisibility(View.GONE);
        }
    }


    /**
     * Sends the user's answer to a recommendation and, on success, reloads the recommended list so
     * the answered item's new state shows; taskPackageId is accepted but not put into the body.
     */
    public void postSever(String recommendId, String type, String taskPackageId) {
        // The loading dialog is dismissed only in the success callback.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("recommendId", recommendId);
        map.put("type", type);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/updateRecommendStatus", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(str.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    type.equals("2");
                    // Reloading only the recommended list leaves the own-services list as it was.
                    getRecommendSever();
                }
            }
        });
    }

    /**
     * Fetches the first page of ten customers for the current visit time and shows them with
     * HomePersonListAdapter.
     */
    public void getPersonList() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Paging values are fixed, so only the first ten entries are ever requested here.
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("visitTime", TimeUtil.getTime());
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/strategy/customer/queryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                TeamInfo getPersonListInfo = new Gson().fromJson(str.toString(), TeamInfo.class);
                // On a non-zero code the current list is cleared and the existing adapter is told
                // to redraw.
                if (getPersonListInfo.code.equals("0")) {
                    personList = getPersonListInfo.response.list;
                    seetingPersonItem(personList);
                } else {
                    personList.clear();
                    homePersonListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter for the person list on each call rather than refreshing an existing
     * one.
     */
    private void seetingPersonItem(List<TeamInfo.UserTarget> list) {
        homePersonListAdapter = new HomePersonListAdapter(context);
        recyclerViewPersonList.setAdapter(homePersonListAdapter);
        homePersonListAdapter.refresh(list);
    }


    /**
     * Fetches the month's premium totals for the current type and, when a non-zero target exists,
     * replaces the set-target prompt with "achieved w / target w" and a progress percentage.
     */
    public void getWeek(String monthId) {
        Map map = new HashMap();
        // Defaults to 1; TL gives 2 and UM gives 3, while TSR and any other identity keep 1, which
        // differs from the rule in initView where unknown identities get 3.
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                if (MyApplication.spUtil.get("identity").equals("UM")) {
                    userType = "3";
                }
            }
        }
        map.put("userType", userType);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("monthId", monthId);
        map.put("targetType", type);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/BankPremiumTotal/queryPremiumInfoMonthAndWeek", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                TeamInfo teamInfo = new Gson().fromJson(str.toString(), TeamInfo.class);
                listData = new ArrayList<>();
                // A null target or the string "0" counts as no target set, and the views keep
                // their earlier state.
                if (teamInfo.response != null && teamInfo.response.monthData != null && teamInfo.response.monthData.targetPremium != null && !teamInfo.response.monthData.targetPremium.equals("0")) {
                    String targetPremiu = teamInfo.response.monthData.targetPremium;
                    String TLPremium = teamInfo.response.monthData.tlPremium;
                    tvToMubiao.setVisibility(View.GONE);
                    ivMubiaoCenter.setVisibility(View.GONE);
                    ivMubiaoTop.setVisibility(View.VISIBLE);
                    // For achieved "30" and target "50" the text is "30w/50w": the span from 0 to
                    // 2 makes "30" white and doubled, and the target's own range gets a 1.5 times
                    // size.
                    String cue = TLPremium + "w" + "/" + targetPremiu + "w";
                    SpannableString spannableString = new SpannableString(cue);
                    ForegroundColorSpan colotSpan = new ForegroundColorSpan(Color.WHITE);
                    spannableString.setSpan(colotSpan, 0, TLPremium.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
                    spannableString.setSpan(sizeSpan, 0, TLPremium.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.5f);
                    // The target range is found with indexOf, which returns the first match, so
                    // when both numbers are the same text, for example "50w/50w", the 1.5 times
                    // span lands on the first number.
                    spannableString.setSpan(sizeSpan1, cue.indexOf(targetPremiu), cue.indexOf(targetPremiu) + targetPremiu.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvJxContent.setText("业绩目标");
                    tvEditjx.setText(spannableString);
                    // The target string must parse as a whole number here because of
                    // Integer.valueOf; the ratio itself is computed in doubles.
                    if (!TextUtils.isEmpty(TLPremium) && !TextUtils.isEmpty(targetPremiu) && Integer.valueOf(targetPremiu) != 0) {
                        // The cast truncates toward zero: 30 of 50 gives 60 percent, and 2 of 3
                        // gives 66.66, shown as 66%.
                        int total = (int) ((Double.valueOf(TLPremium) / Double.valueOf(targetPremiu)) * 100);
                        progressBarJx.setProgress(total);
                        tvProgerssJx.setText(total + "%");
                    }
                }
            }
        });
    }

    /**
     * Loads the product types, takes the first as the current type and then fetches that month's
     * figures, so getWeek always runs after type has been set from this response.
     */
    public void getReplyType() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                TeamListInfo listInfo = new Gson().fromJson(str.toString(), TeamListInfo.class);
                // An empty or missing list stops the chain, and getWeek is not called.
                if (listInfo.response != null && listInfo.response.size() > 0) {
                    saleItemInfos = listInfo.response;
                    // Marks the first entry as chosen, matching the type that is about to be used.
                    saleItemInfos.get(0).isCheck = true;
                    type = saleItemInfos.get(0).type;
                    getWeek(nowTime);
                }
            }
        });
    }

    /**
     * Loads the replay entries for the week starting at dayTime together with the current type,
     * then lets seeting fill in today's figures.
     */
    public void getReplayWeek(String dayTime) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayTime", dayTime);
        // type is null until getReplyType's callback has run, and Gson leaves null map values out
        // of the JSON by default.
        map.put("type", type);
        String s = new Gson().toJson(map);
        LogUtil.i("json===" + s);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/bankReplay/queryIndexList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                PerformanceTrackingListInfo performanceInfo = new Gson().fromJson(str.toString(), PerformanceTrackingListInfo.class);
                // Only a zero code replaces the week's data; other codes keep whatever seeting
                // showed before.
                if (performanceInfo.code.equals("0")) {
                    replayListData = performanceInfo.response;
                    seeting();
                }
            }
        });
    }

    /**
     * Scans the week's replay entries for today's row with existType "1" and, when one is found,
     * swaps the not-yet-replayed panel for the filled one and writes its figures.
     */
    private void seeting() {
        if (!(replayListData == null || replayListData.size() <= 0)) {
            for (int i = 0; i < replayListData.size(); i++) {
                // An entry qualifies only when its dayId equals today's date string and existType
                // is "1"; entries for other days or with another existType change nothing.
                if (!TextUtils.isEmpty(replayListData.get(i).dayId) && replayListData.get(i).dayId.equals(TimeUtil.currentDateStrByDate()) && !TextUtils.isEmpty(replayListData.get(i).existType) && (replayListData.get(i).existType.equals("1"))) {
                    rlReplayY.setVisibility(View.VISIBLE);
                    rlReplauyNor.setVisibility(View.GONE);
                    // The weekday label comes from the entry's position in the list, not from
                    // dayId, so position 0 shows Monday through position 6 showing Sunday, and
                    // later positions get no label.
                    if (i == 0) {
                        tvDayId.setText("周一");
                    } else if (i == 1) {
                        tvDayId.setText("周二");
                    } else if (i == 2) {
                        tvDayId.setText("周三");
                    } else if (i == 3) {
                        tvDayId.setText("周四");
                    } else if (i == 4) {
                        tvDayId.setText("周五");
                    } else if (i == 5) {
                        tvDayId.setText("周六");
                    } else if (i == 6) {
                        tvDayId.setText("周日");
                    }
                    // Each figure gets its unit appended and the number part doubled in size, for
                    // example "12.5" becomes "12.5万元" with the span over its first four
                    // characters; empty values keep the placeholder from initView.
                    if (!TextUtils.isEmpty(replayListData.get(i).targetPremium)) {
                        String str = replayListData.get(i).targetPremium + "万元";
                        SpannableString spannableString = new SpannableString(str);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
                        spannableString.setSpan(sizeSpan, 0, replayListData.get(i).targetPremium.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvYeji.setText(spannableString);
                    }
                    if (!TextUtils.isEmpty(replayListData.get(i).customerNum)) {
                        String str1 = replayListData.get(i).customerNum + "个";
                        SpannableString spannableString1 = new SpannableString(str1);
                        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(2f);
                        spannableString1.setSpan(sizeSpan1, 0, replayListData.get(i).customerNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvKehu.setText(spannableString1);
                    }
                    if (!TextUtils.isEmpty(replayListData.get(i).classNum)) {
                        String str2 = replayListData.get(i).classNum + "节";
                        SpannableString spannableString2 = new SpannableString(str2);
                        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(2f);
                        spannableString2.setSpan(sizeSpan2, 0, replayListData.get(i).classNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvClass.setText(spannableString2);
                    }

                    if (!TextUtils.isEmpty(replayListData.get(i).rateName)) {
                        // Any "%" already in the value is stripped first, so both "85%" and "85"
                        // end up as "85%" with the span covering just the digits; the stripped
                        // value is also written back into the entry.
                        replayListData.get(i).rateName = replayListData.get(i).rateName.replace("%", "");
                        String str3 = replayListData.get(i).rateName + "%";
                        SpannableString spannableString3 = new SpannableString(str3);
                        RelativeSizeSpan sizeSpan3 = new RelativeSizeSpan(2f);
                        spannableString3.setSpan(sizeSpan3, 0, replayListData.get(i).rateName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvYejiDuc.setText(spannableString3);
                    }
                    if (!TextUtils.isEmpty(replayListData.get(i).followNum)) {
                        String str4 = replayListData.get(i).followNum + "个";
                        SpannableString spannableString4 = new SpannableString(str4);
                        RelativeSizeSpan sizeSpan4 = new RelativeSizeSpan(2f);
                        spannableString4.setSpan(sizeSpan4, 0, replayListData.get(i).followNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvXiaoshou.setText(spannableString4);
                    }
                    if (!TextUtils.isEmpty(replayListData.get(i).totalNum)) {
                        String str5 = replayListData.get(i).totalNum + "个";
                        SpannableString spannableString5 = new SpannableString(str5);
                        RelativeSizeSpan sizeSpan5 = new RelativeSizeSpan(2f);
                        spannableString5.setSpan(sizeSpan5, 0, replayListData.get(i).totalNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvXunlian.setText(spannableString5);
                    }
                    // The improvement text is set even when empty, which clears what was shown
                    // before.
                    tvReplayImprove.setText(replayListData.get(i).improve);
                    // Marks today as replayed by changing the button's text, colour and
                    // background.
                    tvisfupan.setText("已复盘");
                    tvisfupan.setTextColor(getResources().getColor(R.color.taskyes));
                    tvisfupan.setBackground(getResources().getDrawable(R.drawable.bg_10_task_yes));
                }
            }
        }
    }


    /**
     * Loads the month's task calendar, stores it on the application object and, for each entry
     * dated today, records its ids and loads its detail; showload is not used in the body.
     */
    public void getTaskCusTomerCanlendar(String startTime, String stopTime, boolean showload) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", startTime);
        map.put("endTime", stopTime);
        map.put("userType", userType);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/indexCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo = new Gson().fromJson(str.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        List<TeamListInfo.ResponseInfoBean> infoList = teamListInfo.response;
                        // The whole month's list is kept on the application object, where other
                        // code can reach it.
                        MyApplication.getIntance().LearningTast = teamListInfo.response;

                        for (int i = 0; i < infoList.size(); i++) {
                            // trainDate must use the same yyyy-MM-dd format as mFormatter for a
                            // match; if several entries match, each triggers postHead and the last
                            // one's ids stay in the fields.
                            if (infoList.get(i).trainDate.equals(mFormatter.format(System.currentTimeMillis()))) {
                                taskDayId = infoList.get(i).taskDayId;
                                taskPackageId = infoList.get(i).taskPackageId;
                                postHead(infoList.get(i).taskDayId, infoList.get(i).taskPackageId);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Loads the detail of one task day and builds the screen's task section from three lists:
     * training items, process items and performance items, tagging each item with a label and
     * merging them into one list.
     */
    public void postHead(String taskDayId, String taskPackageId) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskDayId", taskDayId);
        map.put("taskPackageId", taskPackageId);
        map.put("userType", userType);
        // dayTime is today, not the calendar entry's date, so the detail is always asked for
        // today.
        map.put("dayTime", thisTime);
        String s = new Gson().toJson(map);
        LogUtil.i("json==" + s);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/ratioTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(str.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // The ids are copied to the application object only after a successful,
                        // non-empty response, so other code sees the last day that loaded.
                        MyApplication.getIntance().taskDayId = taskDayId;
                        MyApplication.getIntance().pakageId = taskPackageId;
                        taskInfo = classInfo.response;
                        if (taskInfo != null) {  //如果不是空
                            // isVirify is false only when all three lists are present and empty;
                            // if any list is null the section is still processed.
                            boolean isVirify = (taskInfo.studyTrainList != null && taskInfo.studyTrainList.size() == 0 && taskInfo.processList != null && taskInfo.processList.size() == 0 && taskInfo.performanceList != null && taskInfo.performanceList.size() == 0) ? false : true;
                            if (isVirify) {
                                // Every training item gets the same label, which the merged
                                // adapter shows per item.
                                if (taskInfo != null && taskInfo.studyTrainList != null && taskInfo.studyTrainList.size() > 0) {
                                    for (int i = 0; i < taskInfo.studyTrainList.size(); i++) {
                                        taskInfo.studyTrainList.get(i).labelName = "能力养成";
                                    }
                                }
                                if (taskInfo != null && taskInfo.processList != null && taskInfo.processList.size() > 0) {
                                    rlAcqusition.setVisibility(View.VISIBLE);
                                    // The person list is rebuilt from scratch each time, so
                                    // repeated calls do not duplicate type "47" items.
                                    taskPersonList = new ArrayList<>();
                                    for (int i = 0; i < taskInfo.processList.size(); i++) {
                                        taskInfo.processList.get(i).labelName = "营销进程";
                                        // Type "46" stores its child id for the btn_acquisiton
                                        // click; a finishType other than "3" shows the button and
                                        // text.
                                        if (taskInfo.processList.get(i).type.equals("46")) {
                                            taskAcqubookId = taskInfo.processList.get(i).taskChildId;
                                            if (!taskInfo.processList.get(i).finishType.equals("3")) {
                                                tvAcquisition.setVisibility(View.VISIBLE);
                                                tvServerContent.setVisibility(View.VISIBLE);
                                                // This return leaves the whole callback, so later
                                                // process items, the merge into studyTrainList, the
                                                // performance list and the task list adapter are all
                                                // skipped for this response.
                                                return;
                                            } else {
                                                tvAcquisition.setVisibility(View.GONE);
                                                tvServerContent.setVisibility(View.GONE);
                                            }
                                        } else if (taskInfo.processList.get(i).type.equals("47")) {
                                            // Type "47" items are collected for the separate
                                            // person list while also staying in processList for
                                            // the merge below.
                                            taskPersonList.add(taskInfo.processList.get(i));
                                        }

                                        // Checked after every item, so the person adapter is
                                        // rebuilt each time another type "47" item is added during
                                        // the loop.
                                        if (taskPersonList != null && taskPersonList.size() > 0) {
                                            recyclerViewPersonList.setVisibility(View.VISIBLE);
                                            personTaskItemListAdapter = new PersonTaskItemListAdapter(context, taskPersonList, thisTime);
                                            recyclerViewPersonList.setAdapter(personTaskItemListAdapter);
                                            personTaskItemListAdapter.refresh(taskPersonList);
                                        }

                                    }
                                    // Appending process and then performance items gives the
                                    // merged list the order training, process, performance.
                                    taskInfo.studyTrainList.addAll(taskInfo.processList);
                                }
                                // Any performance item shows the target panel; the type checks
                                // below then decide whether the replay panel also appears.
                                if (taskInfo != null && taskInfo.performanceList != null && taskInfo.performanceList.size() > 0) {
                                    rlTarget.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < taskInfo.performanceList.size(); i++) {
                                        taskInfo.performanceList.get(i).labelName = "绩效改善";
                                        if (taskInfo.performanceList.get(i).type.equals("33") || taskInfo.performanceList.get(i).type.equals("34")) {
                                            rlTarget.setVisibility(View.VISIBLE);
                                        }
                                        // The replay panel is shown for type "44", "12", "15",
                                        // "9", "10" or "11"; the last five are joined with the
                                        // non-short-circuit operator, so all their equals calls
                                        // run, which gives the same result here.
                                        if (taskInfo.performanceList.get(i).type.equals("44") ||
                                                taskInfo.performanceList.get(i).type.equals("12") |
                                                        taskInfo.performanceList.get(i).type.equals("15") |
                                                        taskInfo.performanceList.get(i).type.equals("9") |
                                                        taskInfo.performanceList.get(i).type.equals("10") |
                                                        taskInfo.performanceList.get(i).type.equals("11")) {
                                            rlReplay.setVisibility(View.VISIBLE);
                                        }

                                    }
                                    // After this the merged list holds all three groups, and the
                                    // adapter below receives it as one list.
                                    taskInfo.studyTrainList.addAll(taskInfo.performanceList);
                                }

                                // An empty merged list hides the task section, as do the two else
                                // branches for an empty detail.
                                if (taskInfo.studyTrainList != null && taskInfo.studyTrainList.size() > 0) {
                                    rlHomeTask.setVisibility(View.VISIBLE);
                                    homeTaskItemListAdapter = new NewTaskItemListAdapter(context, taskInfo.studyTrainList, thisTime, "home");
                                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                                    homeTaskItemListAdapter.refresh(taskInfo.studyTrainList);
                                } else {
                                    rlHomeTask.setVisibility(View.GONE);
                                }
                            } else {
                                rlHomeTask.setVisibility(View.GONE);
                            }
                        } else {
                            rlHomeTask.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Routes the bound clicks: the task list, the service list, replay and target panels open
     * their screens, and the acquisition button posts a task log.
     */
    @OnClick({R.id.tv_task_all, R.id.title_back, R.id.tv_server_all, R.id.btn_replay, R.id.rl_replay, R.id.rl_target, R.id.btn_acquisiton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_task_all:
                // Opens the task details with the current time in milliseconds as a string and the
                // taskDayId from the last calendar match, which is null if none matched today.
                LearningTaskDetailsActivity.startIntent(context, MyApplication.spUtil.get("account"), System.currentTimeMillis() + "", taskDayId, "", MyApplication.spUtil.get("nickname"), userType);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_server_all:
                WorkFlowDetailsActivity.startIntent(context);
                break;
            case R.id.btn_replay:
            // The replay button and the replay panel open the same screen.
            case R.id.rl_replay:
                ReplayHomeActivity.startIntent(context);
                break;
            case R.id.rl_target:
                MonthPerformanceTrackingActivity.startIntent(context);
                break;
            case R.id.btn_acquisiton:
                // The post is sent only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    postSaveTask(taskAcqubookId, "46");
                }
                break;
        }
    }

    /**
     * Casts the given context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, WorkFlowActivity.class);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onViewClick(int pos, int viewCode) {
        if (viewCode == 12) { //消息
            MessgeDetailsActivity.startIntent(context, responseLableInfoBeanList.get(pos).taskPackageId, responseLableInfoBeanList.get(pos).dayTime);
        } else if (viewCode == 13) {  //被推过来的
            CreatTaskActivity.startIntent(context, recommendServerList.get(pos).taskPackageId, "2");
        } else if (viewCode == 14) {  //接收服务
            // The type sent is "1"; the response reloads the recommended list through postSever.
            postSever(recommendServerList.get(pos).recommendId, "1", recommendServerList.get(pos).taskPackageId);
        } else if (viewCode == 15) {  //被推过来的
            CreatTaskActivity.startIntent(context, recommendServerList.get(pos).taskPackageId, "2");
        }
    }


    /**
     * Logs the completion of a child task and, on success, reloads today's detail with the stored
     * ids so the acquisition button and lists show the new state.
     */
    public void postSaveTask(String taskChildId, String type) {
        DialogUtil.showLoading(context, true);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        // A null or empty type falls back to "17".
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        } else {
            map.put("type", "17");
        }
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str.toString());
                ResponseBeanInfo getAccountInfo = new Gson().fromJson(str.toString(), ResponseBeanInfo.class);
                if (getAccountInfo.getCode().equals("0")) {
                    // Uses the fields, not the request's arguments, so the refresh targets the day
                    // found by the last calendar response.
                    postHead(taskDayId, taskPackageId);
                }
            }
        });
    }

    /**
     * The four actions here must match the strings tested in mBroadcastReceiver, or a broadcast
     * reaches the receiver but triggers no refresh.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_replay_home");
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("ref_TaskList");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate so the receiver does not
        // outlive the activity.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 triggers a refresh, which re-runs the product type and monthly
        // target chain after one second via message 2.
        if (requestCode == 0) {
            handler.sendEmptyMessageDelayed(2, 1000);

        }
    }
}
