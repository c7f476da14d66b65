/*
 * Builds a review screen for one date range. It reads a start time, an end time and a record id
 * from the launching Intent, then fires separate POST requests whose success callbacks fill text
 * views and RecyclerViews. The study, exam-paper and training logs load at start, along with the
 * product type list and the saved record. When the type list arrives, its first type is selected
 * and intData issues four more requests filtered by that type; the node-list response in turn
 * selects its first child and requests the follow list, so those calls run as a chain. Each
 * request body is built by turning a string map into JSON with Gson and storing it in the shared
 * myJsonObject field, which every request overwrites just before posting.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.company.adapter.ReplayCourseListDetailsAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarketingTypeAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarkingFllowListAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarkingIsPayListAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarkingTypeAdapter;
import com.ellavik.neiquan.company.adapter.ReplayPaperListDetailsAdapter;
import com.ellavik.neiquan.company.adapter.ReplayTraceListDetailsAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.StatusBarUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles three kinds of clicks: onItemClick for the product-type tabs, onItemClick1 for rows in
 * the new-customer list, and onViewClick for the strategy child-node chips.
 */
public class ReplayDetailsActivity extends BaseActivity implements OnItemClickListener, AcquisitionHomeAdapter.OnItemClickListener
        , ReplayMarkingTypeAdapter.OnItemViewClickListener {
    /**
     * Field initializers run during construction, so this holds the activity itself; it is passed
     * to every adapter, layout helper and Volley call below.
     */
    private Context context = this;

    @BindView(R.id.recycleview_study)
    RecyclerView recyclerViewStduy;
    @BindView(R.id.recycleview_paper)
    RecyclerView recyclerViewPaper;
    @BindView(R.id.recycleview_trace)
    RecyclerView recyclerViewTrace;
    @BindView(R.id.recycleview_fllowlist)
    RecyclerView recyclerViewFllowList;
    @BindView(R.id.recycleview_ispay)
    RecyclerView recyclerViewIspay;
    /**
     * The new-customer, follow, paid and study callbacks all write this counter, so it holds the
     * page number from whichever of those responses arrived last.
     */
    private int currentpage = 1;
    /**
     * Page number of the exam-paper list; only getPaperList writes it.
     */
    private int currentpagePaper = 1;
    /**
     * Page number of the training list; only getTraceList writes it.
     */
    private int currentpageTrace = 1;
    /**
     * Study-log rows shown in recyclerViewStduy. The first-page path replaces this list and the
     * load-more path appends to it.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    private List<TeamInfo.UserTarget> listPaper = new ArrayList<>();
    private List<TeamInfo.UserTarget> listTrace = new ArrayList<>();
    private ReplayCourseListDetailsAdapter courseListDetailsAdapter;
    /**
     * Node id of the selected strategy child. seetItemAll and onViewClick write it.
     */
    private String nodeId;
    private ReplayPaperListDetailsAdapter replayPaperListDetailsAdapter;
    private ReplayTraceListDetailsAdapter replayTraceListDetailsAdapter;
    private String time, endTime;
    private ReplayMarkingFllowListAdapter replayMarkingFllowListAdapter;
    private ReplayMarkingIsPayListAdapter replayMarkingIsPayListAdapter;
    /**
     * True while llDetails is expanded; onClick flips it and sets the panel and arrow to match.
     */
    private boolean isVis = false;

    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Product types from getReplyType. The entry whose isCheck is true is the selected tab, and
     * its type is copied into the type field.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private ReplayMarketingTypeAdapter replayMarketingTypeAdapter;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_class_nor)
    LinearLayout llClassNor;
    @BindView(R.id.ll_paper_nor)
    LinearLayout llPaperNor;
    @BindView(R.id.ll_trace_nor)
    LinearLayout llTraceNor;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_paper_nor)
    RelativeLayout rlPaper;
    @BindView(R.id.rl_trace_nor)
    RelativeLayout rlTace;
    @BindView(R.id.tv_studyclass)
    TextView tvStudyClass;
    @BindView(R.id.tv_studytime)
    TextView tvStudyTime;
    @BindView(R.id.tv_kaoshi_num)
    TextView tvKaoshiSize;
    @BindView(R.id.tv_kaoshitime)
    TextView tvKaoshiNum;
    @BindView(R.id.tv_trace_num)
    TextView tvTraceNum;
    @BindView(R.id.tv_traceytime)
    TextView tvTraceTime;
    @BindView(R.id.iv_celue_right)
    ImageView ivCelueRight;
    @BindView(R.id.tv_new_size)
    TextView tvNewSize;
    @BindView(R.id.recycleview_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.tv_tuijin_size)
    TextView tvTuijinSize;
    @BindView(R.id.tv_ispay)
    TextView tvIspay;
    /**
     * Selected product type, sent as targetType by getWeek, postHead, getAllLabel, getFllowList
     * and getIsPayList. It stays null until the type list response sets it.
     */
    private String type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.tv_radio_jian)
    TextView tvRadioJian;
    @BindView(R.id.tv_radio_yeji)
    TextView tvRadioYeji;
    @BindView(R.id.recycleview_start_type)
    RecyclerView recyclerViewStartType;
    @BindView(R.id.recycleview_new)
    RecyclerView recyclerViewNew;
    /**
     * New-customer rows. onItemClick1 reads rows from it by adapter position, so it must hold the
     * same rows the adapter shows.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    @BindView(R.id.tv_celue)
    TextView tvStrage;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Strategy node groups from getAllLabel. Only the first group's title and children are shown.
     */
    private List<TeamListInfo.ResponseInfoBean> listAllLabel = new ArrayList<>();
    private ReplayMarkingTypeAdapter markingStartTypeAdapter;
    private List<TeamInfo.UserTarget> fllowList = new ArrayList<>();
    private List<TeamInfo.UserTarget> isPayList = new ArrayList<>();
    /**
     * Titles of all node groups, appended in response order.
     */
    private ArrayList<String> stringGroups = new ArrayList<>();
    /**
     * Children of the first node group, shown as chips in recyclerViewStartType. onViewClick
     * indexes into it.
     */
    private List<TeamListInfo.ResponseInfoBean> childrenList = new ArrayList<>();
    /**
     * Record id from the Intent, sent by getReplyInfo to load the saved review.
     */
    private String id;
    private String strategyId;
    private String targetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_replay_details);
        ButterKnife.bind(this);
        // These extra keys must match the ones written by startIntent.
        time = getIntent().getStringExtra("time");
        endTime = getIntent().getStringExtra("endtime");
        id = getIntent().getStringExtra("id");
        // Runs after the extras are read, because the first requests in initView send time and
        // endTime.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("复盘详情");
        // Makes the status bar translucent and tries to switch it to dark icons. If that switch
        // returns false, it falls back to a semi-transparent black bar (ARGB with alpha 0x55) so
        // light icons stay readable.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        ivCelueRight.setColorFilter(getResources().getColor(R.color.color7468ff));
        // The header shows the nickname, team name and team picture saved in preferences under
        // these keys.
        tvTitle.setText(MyApplication.spUtil.get("nickname"));
        tvGroup.setText(MyApplication.spUtil.get("team_name"));
        GlideUtil.glideImgRound(context, MyApplication.spUtil.get("team_pic"), ivAvatar);
        // Every list gets its layout manager here, before any request, so the callbacks only need
        // to attach adapters. The type and child-node lists scroll horizontally; the rest are
        // vertical.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewStartType, LinearLayoutManager.HORIZONTAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewNew, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewFllowList, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewIspay, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewPaper, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewStduy, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewTrace, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, LinearLayoutManager.HORIZONTAL);
        // The five requests start together, and nothing here fixes the order in which their
        // callbacks run. The type-dependent requests wait until getReplyType has chosen a type.
        getStudyList(false, currentpage);
        getPaperList(false, currentpagePaper);
        getTraceList(false, currentpageTrace);
        getReplyType();
        getReplyInfo();
    }

    /**
     * Loads the saved review record by id. It fills etContent with its improve text and fills the
     * three ratio views from the first premiumtotalData entry.
     */
    public void getReplyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            // A JSONException is only printed, so a failed parse leaves myJsonObject holding the
            // body of the previous request.
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                // A null response leaves every view unchanged. An empty premiumtotalData list
                // leaves the ratio views unchanged.
                if (freeBean.response != null) {
                    etContent.setText(freeBean.response.improve);
                    if (freeBean.response.premiumtotalData != null &&
                            freeBean.response.premiumtotalData.size() > 0) {
                        // getWeek writes the same three views, so the text shown comes from
                        // whichever of the two callbacks runs last.
                        tvRadio.setText(freeBean.response.premiumtotalData.get(0).targetPremium);
                        tvRadioJian.setText(freeBean.response.premiumtotalData.get(0).targetSize);
                        tvRadioYeji.setText(freeBean.response.premiumtotalData.get(0).rateName);
                    }
                }
            }
        });
    }

    /**
     * Fetches the product types used as tabs. Selecting the first one starts every type-filtered
     * request.
     */
    public void getReplyType() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo freeBean = gson.fromJson(response.toString(), TeamListInfo.class);
                // A new adapter is created on each response, but typeItem attaches it only when
                // the list is non-empty.
                replayMarketingTypeAdapter = new ReplayMarketingTypeAdapter(context);
                if (freeBean.response != null && freeBean.response.size() > 0) {
                    saleItemInfos = freeBean.response;
                    // The first type is pre-selected so that type is non-null before intData sends
                    // it. For example, with three types the first is marked checked and its type
                    // becomes the filter.
                    saleItemInfos.get(0).isCheck = true;
                    type = saleItemInfos.get(0).type;
                    typeItem();
                    intData();
                }
            }
        });

    }

    /**
     * Attaches the type adapter, fills it with saleItemInfos and registers this activity for tab
     * clicks. It needs saleItemInfos to be set first.
     */
    private void typeItem() {
        recyclerViewType.setAdapter(replayMarketingTypeAdapter);
        replayMarketingTypeAdapter.refresh(saleItemInfos);
        replayMarketingTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Handles a type tab tap. All flags are cleared before one is set, so exactly one tab stays
     * checked; tapping pos 2 of four tabs leaves the flags false, false, true, false. Then it
     * reloads the type-filtered data and redraws the tabs.
     */
    @Override
    public void onItemClick(View view, int pos) {
        type = saleItemInfos.get(pos).type;
        for (int i = 0; i < saleItemInfos.size(); i++) {
            saleItemInfos.get(i).isCheck = false;
        }
        saleItemInfos.get(pos).isCheck = true;
        intData();
        replayMarketingTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads every section that depends on type. getWeek gets time and type as arguments, while
     * the other three read the fields.
     */
    private void intData() {
        getWeek(time, type);
        getIsPayList();
        postHead(false, 1);
        getAllLabel();
    }

    /**
     * Fetches the premium summary for the date range and type, then writes it into the three ratio
     * views.
     */
    public void getWeek(String time, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("targetType", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryPremiumInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                // Only code "0" updates the views. Other codes leave the previous values on
                // screen.
                if (freeBean.code.equals("0")) {
                    tvRadio.setText(freeBean.response.targetPremium);
                    tvRadioJian.setText(freeBean.response.targetSize);
                    tvRadioYeji.setText(freeBean.response.rateName);
                }
            }
        });
    }

    /**
     * Fetches one page of new customers, 10 per page. With isLoadmore false it replaces list and
     * rebuilds the adapter through settingItem. With isLoadmore true it appends to list and
     * refreshes the existing adapter, which needs an earlier non-empty first page to have created
     * acquisitionHomeAdapter.
     */
    public void postHead(boolean isLoadmore, int pagenum) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayStartTime", time);
        map.put("targetType", type);
        map.put("dayEndTime", endTime);
        map.put("pageNum", "" + pagenum);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        LogUtil.i("days==" + time + "josn==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryInsertCustomers", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (freeBean.code.equals("0")) {
                    if (isLoadmore) {
                        currentpage = freeBean.response.pageNum;
                        list.addAll(freeBean.response.list);
                        acquisitionHomeAdapter.refresh(list);
                    } else {
                        currentpage = freeBean.response.pageNum;
                        // Replaces the field with the response list itself, so later appends and
                        // clears act on that same list object.
                        list = freeBean.response.list;
                        settingItem(list, false);
                    }
                    boolean hasNextPage = freeBean.response.hasNextPage;
                } else {
                    // On a non-zero code the rows are cleared. The adapter is notified only if an
                    // earlier response created it.
                    list.clear();
                    if (acquisitionHomeAdapter != null) {
                        acquisitionHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


    }

    /**
     * Shows the new-customer section. An empty list hides the RecyclerView but leaves tvNewSize
     * with its earlier text. A non-empty list gets a fresh adapter, and the label counts the rows
     * of this page only, so a page of 7 rows shows 7 even if more pages exist.
     */
    private void settingItem(List<TeamInfo.UserTarget> list1, boolean isVis) {
        if (list1.size() == 0) {
            recyclerViewNew.setVisibility(View.GONE);
        } else {
            tvNewSize.setText("新增客户      " + list1.size() + "个");
            if (recyclerViewNew != null) {
                recyclerViewNew.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
                recyclerViewNew.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list1);
                acquisitionHomeAdapter.setOnItemClickListener(this);
            }
        }

    }

    /**
     * Opens the customer details for the tapped row. It relies on list and the adapter holding the
     * same rows in the same order.
     */
    @Override
    public void onItemClick1(int pos) {
        CustomerDetailsActivity.startIntent(context, list.get(pos).customerId);
    }

    /**
     * Fetches the strategy node groups for the range and type. The first group's children become
     * the chips, and the first chip starts the follow-list request.
     */
    public void getAllLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("targetType", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryStrategyNodeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                // seetItemAll runs on every code-0 response. When no groups come back,
                // childrenList keeps what it held before.
                if (freeBean.code.equals("0") && freeBean.response != null) {
                    listAllLabel = freeBean.response.strategyNodeList;
                    if (listAllLabel != null && listAllLabel.size() > 0) {
                        tvStrage.setText(listAllLabel.get(0).title);
                        // Only the first group's children are used, so the chips always belong to
                        // the group whose title is in tvStrage.
                        childrenList = listAllLabel.get(0).children;
                        for (int i = 0; i < listAllLabel.size(); i++) {
                            stringGroups.add(listAllLabel.get(i).title);
                        }
                    }
                    seetItemAll();
                }

            }
        });

    }

    /**
     * Fetches the first page of follow records, 10 per page, for the range and type. It is called
     * only from seetItemAll, after a node has been chosen.
     */
    public void getFllowList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("pageNum", "1");
        map.put("targetType", type);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryFollowList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (freeBean.code.equals("0")) {
                    currentpage = freeBean.response.pageNum;
                    fllowList = freeBean.response.list;
                    seetFllowList();
                    boolean hasNextPage = freeBean.response.hasNextPage;
                } else {
                    // On a non-zero code the rows are cleared. The adapter is notified only if an
                    // earlier response created it.
                    fllowList.clear();
                    if (replayMarkingFllowListAdapter != null) {
                        replayMarkingFllowListAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    /**
     * Fetches the first page, 10 per page, from the last-follow endpoint for the range and type.
     * seetIsPayList then draws the paid-customer section.
     */
    public void getIsPayList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("targetType", type);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryLastFollowList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (freeBean.code.equals("0")) {
                    currentpage = freeBean.response.pageNum;
                    isPayList = freeBean.response.list;
                    seetIsPayList();
                    boolean hasNextPage = freeBean.response.hasNextPage;
                } else {
                    // On a non-zero code the rows are cleared. The adapter is notified only if an
                    // earlier response created it.
                    isPayList.clear();
                    if (replayMarkingIsPayListAdapter != null) {
                        replayMarkingIsPayListAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    /**
     * A non-empty list gets a count label and a fresh adapter. An empty or null list sets the
     * count to zero and detaches the adapter, so rows from the previous type disappear.
     */
    private void seetIsPayList() {
        if (isPayList != null && isPayList.size() > 0) {
            tvIspay.setText("成交客户      " + isPayList.size() + "个");
            replayMarkingIsPayListAdapter = new ReplayMarkingIsPayListAdapter(context);
            recyclerViewIspay.setAdapter(replayMarkingIsPayListAdapter);
            replayMarkingIsPayListAdapter.setDatas(isPayList);
        } else {
            tvIspay.setText("成交客户      0个");
            recyclerViewIspay.setAdapter(null);
        }
    }

    /**
     * Only a non-empty list changes anything here. An empty response leaves the earlier label and
     * adapter in place.
     */
    private void seetFllowList() {
        if (fllowList != null && fllowList.size() > 0) {
            tvTuijinSize.setText("销售推进      " + fllowList.size() + "个");
            replayMarkingFllowListAdapter = new ReplayMarkingFllowListAdapter(context);
            recyclerViewFllowList.setAdapter(replayMarkingFllowListAdapter);
            replayMarkingFllowListAdapter.setDatas(fllowList);
        }

    }

    /**
     * Pre-selects the first child node and stores its nodeId. It then requests the follow list and
     * builds the chip adapter with this activity as the click listener. Nothing happens when there
     * are no children.
     */
    private void seetItemAll() {
        if (childrenList != null && childrenList.size() > 0) {
            childrenList.get(0).isCheck = true;
            nodeId = childrenList.get(0).nodeId;
            getFllowList();
            markingStartTypeAdapter = new ReplayMarkingTypeAdapter(context);
            recyclerViewStartType.setAdapter(markingStartTypeAdapter);
            markingStartTypeAdapter.setDatas(childrenList);
            markingStartTypeAdapter.setOnItemViewClickListener(this);
        }
    }

    /**
     * Handles a chip tap the same way as the type tabs: all flags are cleared, then one is set, so
     * a single chip stays checked. nodeId is updated and the chips are redrawn.
     */
    @Override
    public void onViewClick(int pos, String name, String groupName) {
        for (int i = 0; i < childrenList.size(); i++) {
            childrenList.get(i).isCheck = false;
        }
        childrenList.get(pos).isCheck = true;
        nodeId = childrenList.get(pos).nodeId;
        markingStartTypeAdapter.notifyDataSetChanged();

    }

    /**
     * Fetches study-log rows, 20 per page, together with totals for the date range. The totals
     * fill the class-count and study-time views, and the rows go to recyclerViewStduy.
     */
    public void getStudyList(boolean isLoadmore, int pagenum) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pagenum);
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("pageSize", "20");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/task/knowledge/queryStudyLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (freeBean.code.equals("0")) {
                    if (freeBean.response.totalData != null) {
                        // studyTime is turned into a string and rounded to whole minutes; for
                        // example, "12.6" becomes 13 and the view shows the minute suffix.
                        if (!TextUtils.isEmpty(freeBean.response.totalData.studyTime.toString())) {
                            tvStudyTime.setText(Math.round(Float.valueOf(freeBean.response.totalData.studyTime.toString())) + "分钟");
                        }
                        tvStudyClass.setText(freeBean.response.totalData.studyNum);
                    }
                    if (isLoadmore) {
                        // The load-more path reads the page number from pageData.currentPage,
                        // while the first-page path reads it from response.currentPage.
                        currentpage = freeBean.response.pageData.currentPage;
                        listCourst.addAll(freeBean.response.pageData.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        currentpage = freeBean.response.currentPage;
                        listCourst = freeBean.response.pageData.list;
                        settingItem();
                    }
                    boolean hasNextPage = freeBean.response.pageData.hasNext;
                }

            }
        });

    }

    /**
     * Attaches a fresh course adapter when rows exist. Otherwise it hides the course block and
     * shows the llClassNor placeholder.
     */
    private void settingItem() {
        if (listCourst != null && listCourst.size() > 0) {
            courseListDetailsAdapter = new ReplayCourseListDetailsAdapter(context);
            recyclerViewStduy.setAdapter(courseListDetailsAdapter);
            courseListDetailsAdapter.refresh(listCourst);
        } else {
            rlClass.setVisibility(View.GONE);
            llClassNor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches exam-paper rows, 10 per page, with totals for the date range. Both totals are shown
     * with a count suffix.
     */
    public void getPaperList(boolean isLoadmore, int pagenum) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pagenum);
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/task/knowledge/queryPaperLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (freeBean.code.equals("0")) {
                    if (freeBean.response.totalData != null) {
                        tvKaoshiNum.setText(freeBean.response.totalData.questionNum + "次");
                        tvKaoshiSize.setText(freeBean.response.totalData.paperNum + "次");
                    }
                    if (isLoadmore) {
                        currentpagePaper = freeBean.response.pageData.currentPage;
                        listPaper.addAll(freeBean.response.pageData.list);
                        replayPaperListDetailsAdapter.refresh(listPaper);
                    } else {
                        currentpagePaper = freeBean.response.currentPage;
                        listPaper = freeBean.response.pageData.list;
                        settingPaperItem();
                    }
                    boolean hasNextPage = freeBean.response.pageData.hasNext;
                }

            }
        });


    }

    /**
     * Attaches a fresh paper adapter when rows exist. Otherwise it hides rlPaper and shows the
     * llPaperNor placeholder.
     */
    private void settingPaperItem() {
        if (listPaper != null && listPaper.size() > 0) {
            replayPaperListDetailsAdapter = new ReplayPaperListDetailsAdapter(context);
            recyclerViewPaper.setAdapter(replayPaperListDetailsAdapter);
            replayPaperListDetailsAdapter.refresh(listPaper);
        } else {
            rlPaper.setVisibility(View.GONE);
            llPaperNor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches training-log rows, 10 per page, with totals for the date range. Both totals are
     * shown with a count suffix.
     */
    public void getTraceList(boolean isLoadmore, int pagenum) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + pagenum);
        map.put("dayStartTime", time);
        map.put("dayEndTime", endTime);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/task/knowledge/queryTopicTrainLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo freeBean = gson.fromJson(response.toString(), TeamInfo.class);
                if (freeBean.code.equals("0")) {
                    if (freeBean.response.totalData != null) {
                        // totalNum is turned into a string with toString, while trainNum is joined
                        // into the string directly.
                        tvTraceTime.setText(freeBean.response.totalData.totalNum.toString() + "次");
                        tvTraceNum.setText(freeBean.response.totalData.trainNum + "次");
                    }
                    if (isLoadmore) {
                        currentpageTrace = freeBean.response.pageData.currentPage;
                        listTrace.addAll(freeBean.response.pageData.list);
                        replayTraceListDetailsAdapter.refresh(listTrace);
                    } else {
                        currentpageTrace = freeBean.response.currentPage;
                        listTrace = freeBean.response.pageData.list;
                        settingTraceItem();
                    }
                    boolean hasNextPage = freeBean.response.pageData.hasNext;
                }

            }
        });

    }

    /**
     * Attaches a fresh training adapter when rows exist. Otherwise it hides rlTace and shows the
     * llTraceNor placeholder.
     */
    private void settingTraceItem() {
        if (listTrace != null && listTrace.size() > 0) {
            replayTraceListDetailsAdapter = new ReplayTraceListDetailsAdapter(context);
            recyclerViewTrace.setAdapter(replayTraceListDetailsAdapter);
            replayTraceListDetailsAdapter.refresh(listTrace);
        } else {
            rlTace.setVisibility(View.GONE);
            llTraceNor.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ButterKnife sends taps on both views here, and the view id chooses the branch.
     */
    @OnClick({R.id.rl_vis_details, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_vis_details:
                // Toggles the details panel. Collapsed means the panel is gone and the arrow sits
                // at 0 degrees; expanded means it is visible and the arrow is rotated 180 degrees.
                if (isVis) {
                    isVis = false;
                    llDetails.setVisibility(View.GONE);
                    ivArrow.setRotation(0);
                } else {
                    isVis = true;
                    llDetails.setVisibility(View.VISIBLE);
                    ivArrow.setRotation(180);
                }
                break;

            case R.id.title_back:
                // Closes the screen and returns to the launching activity.
                finish();
                break;
            default:
        }

    }

    /**
     * Starts this screen with the date range and record id, using the extra keys that onCreate
     * reads. context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context, String time, String endtime, String id) {
        Intent intent = new Intent(context, ReplayDetailsActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("endtime", endtime);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }


}
