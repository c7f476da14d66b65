/*
 * Shows one user's customers in a paged, pull-to-refresh list that can be filtered by follow-up
 * stage, a day range and a sort type, with per-stage counts in a header. Filter state lives in
 * five boolean stage flags plus the days and sortType strings. The header tiles and their copies
 * in a pop-up panel both route through onClick and onCheckedChanged, which update the flags,
 * restyle both copies and recount the filter badge. postHead turns that state into a JSON request
 * to the queryList endpoint and either replaces the shared list or appends to it, while getNumber
 * fetches the stage counts. Broadcasts received while the activity lives either post a ready-made
 * search body through getList or trigger a full reload; selectList and selectDateList build such
 * bodies for birthday and follow-up date searches.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.company.info.AcqusitionHomeListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's row and swipe callbacks, the list's refresh and load-more callbacks,
 * plain click handling for pop-up views and checkbox changes, so every listener registered below
 * points back at this one instance.
 */
public class AcquisitionMangerActivity extends BaseActivity implements AcquisitionHomeAdapter.OnItemClickListener,
        XRecyclerView.LoadingListener, AcquisitionHomeAdapter.IonSlidingViewClickListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Serves both as a broadcast action registered in registerBoradcastReceiver and as the source
     * tag handed to SearchTypeActivity, so changing it changes both.
     */
    private static String TAG = "AcquisitionMangerActivity";
    private Context context = this;
    /**
     * Page last confirmed by the server; onLoadMore increments it before requesting, and a failed
     * load-more response rolls it back by one.
     */
    private int currentpage = 1; //当前页面页数
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dzjs)
    TextView tvDzjs;//待追进展
    @BindView(R.id.tv_btm_dzjs)
    TextView tvBtDzjs;//待追进展
    @BindView(R.id.tv_dcc)
    TextView tvDcc;//待促成
    @BindView(R.id.tv_btm_dcc)
    TextView tvBtDcc;//待促成
    @BindView(R.id.tv_xqfx)
    TextView tvXqfx;//需求分析
    @BindView(R.id.tv_btm_xqfx)
    TextView tvBtXqfx;//需求分析
    @BindView(R.id.rl_dzjs)
    RelativeLayout rlDzjs;//待追进展
    @BindView(R.id.rl_dcc)
    RelativeLayout rlDcc;//待促成
    @BindView(R.id.rl_xqfx)
    RelativeLayout rlXqfx;//需求分析
    @BindView(R.id.tv_djs)
    TextView tvDjs;//待介绍
    @BindView(R.id.tv_btm_djs)
    TextView tvBtmDjs;//待介绍
    @BindView(R.id.tv_djb)
    TextView tvDjb;//待加保
    @BindView(R.id.tv_btm_djb)
    TextView tvBtmDjb;//待加保
    @BindView(R.id.rl_djs)
    RelativeLayout rlDjs;//待介绍
    @BindView(R.id.rl_djb)
    RelativeLayout rlDjb;//待加保
    @BindView(R.id.tv_leiji)
    TextView tvtotleNum;//累计客户
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Badge text and visibility are maintained only by timeNumberIsVivbersion.
     */
    @BindView(R.id.iv_time_number)
    TextView tvTimeNumber;//已选筛选条件的个数
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    /**
     * Rows behind the adapter and the index source for every row callback; a fresh query or
     * getList replaces the reference, while load-more appends to it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private LinearLayout radioTime;
    private LinearLayout radioTimeType;
    private CheckBox radioCreatTime;
    private CheckBox radioInsTime;
    private CheckBox radioThisMonth;
    private CheckBox radioThisDay;
    private CheckBox radioThreeDay;
    private CheckBox radioThisWeek;
    private CheckBox radioAllTime;
    private TextView tvReset;
    private TextView tvConfirm;
    private TextView tvDzjsPop;//待追进展
    private TextView tvBtDzjsPop;
    private RelativeLayout rlDzjsPop;//待追进展
    private TextView tvDccPop;//待促成
    private TextView tvBtDccPop;
    private RelativeLayout rlDccPop;//待促成
    private TextView tvXqfxPop;//需求分析
    private TextView tvBtXqfxPop;
    private RelativeLayout rlXqfxPop;//需求分析
    private TextView tvDjsPop;
    private TextView tvBtmDjsPop;
    private TextView tvDjbPop;
    private TextView tvBtmDjbPop;
    private RelativeLayout rlDjsPop;
    private RelativeLayout rlDjbPop;
    private boolean isStartTime = false;
    /**
     * True while either time-type checkbox (creation time or ins time) is checked; counts as one
     * filter in the badge.
     */
    private boolean timeType = false;
    /**
     * True while one of the five day-range checkboxes is checked; counts as one filter in the
     * badge.
     */
    private boolean thisTime = false;
    private View popView;
    private PopupWindow imgPop;
    /**
     * Set by a stage toggle or confirm so that the next non-paging postHead response shows a toast
     * with the result count; that response clears it again.
     */
    private boolean isquery = false;
    private String premiumStartPrice;
    private String premiumStopPrice;
    private String price;
    private String renewalStartTime;
    private String renewalStopTime;
    private String userId;

    /**
     * The five stage flags map to followStep codes 1 to 5 in postHead, and each one can be toggled
     * from both the header tile and its pop-up copy.
     */
    private boolean isDJS = false;//待介绍
    private boolean isXQFX = false;//需求分析
    private boolean isDCC = false;//待促成
    private boolean isDZJS = false;//待追进展
    private boolean isDJB = false;//待加保

    /**
     * Sent as the days field of every list query; the range checkboxes set it to 1, 3, 7 or 30,
     * while all-time, any unchecked range and reset all put back 999.
     */
    private String days = "999";

    /**
     * Sent as sortType; the creation-time checkbox sets 1, the ins-time checkbox sets 2, and reset
     * restores 1.
     */
    private String sortType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is assigned before the receiver is registered so the receiver can post its
        // delayed reload; message 1 resets to page one and refetches both the counts and the list.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        currentpage = 1;
                        getNumber();
                        postHead(false, currentpage);
                        break;
                    default:
                        break;
                }
            }
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_acquisition_manger);
        ButterKnife.bind(this);
        // May be absent; every request then falls back to the account stored in
        // MyApplication.spUtil.
        userId = getIntent().getStringExtra("userId");
        // Registration here is paired with unregisterReceiver in onDestroy.
        registerBoradcastReceiver();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("展业管理");
        // Load-more callbacks and adapter row clicks both come back to this activity.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
        xrecyclerview.setAdapter(acquisitionHomeAdapter);
        acquisitionHomeAdapter.setOnItemClickListener(this);
        // The first page and the stage counts are requested before the pop-up panel is inflated;
        // neither request touches the pop-up views.
        postHead(false, currentpage);
        getNumber();
        initImgPopView();
    }

    /**
     * Handles both the ButterKnife-bound views of the activity layout and the pop-up views wired
     * in initImgPopView. Because the pop-up stage tiles reuse the header tile ids, one case serves
     * both copies, while tv_confirm and tv_chongzhi are reached only from the pop-up.
     */
    @Override
    @OnClick({R.id.title_back, R.id.tv_time, R.id.rl_dzjs, R.id.rl_dcc, R.id.rl_xqfx, R.id.rl_djs, R.id.rl_djb,
            R.id.iv_addpolicy, R.id.hot_message, R.id.home_linear_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_linear_search:
                // Passes the current name filter so the search screen starts from it.
                SearchTypeActivity.startIntent(context, TAG, tvName.getText().toString().trim());
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_time:
                // The returned window is kept so the confirm case can dismiss it.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(context, popView, llTop, popLinear);
                break;
            case R.id.iv_addpolicy:
                NewCustomerActivity.startIntent(context, null);
                break;
            case R.id.hot_message://搜索
                SearchAcquistionActivity.startIntent(context);
                break;
            // Every stage case follows the same pattern: flip the flag, restyle the header tile
            // and its pop-up copy to match, recount the badge, mark the query for a result toast
            // and reload from page one. The other four flags are left as they are, so stages
            // combine.
            case R.id.rl_djs:
                if (isDJS) {
                    isDJS = false;
                    tvDjs.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjs.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtmDjs.setTextColor(getResources().getColor(R.color.light_black));
                    tvDjsPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjsPop.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtmDjsPop.setTextColor(getResources().getColor(R.color.light_black));
                } else {//选中待介绍
                    isDJS = true;
                    tvDjs.setBackground(getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjs.setTextColor(getResources().getColor(R.color.white));
                    tvBtmDjs.setTextColor(getResources().getColor(R.color.color7ed321));

                    tvDjsPop.setBackground(getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjsPop.setTextColor(getResources().getColor(R.color.white));
                    tvBtmDjsPop.setTextColor(getResources().getColor(R.color.color7ed321));

                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_xqfx:
                if (isXQFX) {
                    isXQFX = false;
                    tvXqfx.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfx.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtXqfx.setTextColor(getResources().getColor(R.color.light_black));

                    tvXqfxPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfxPop.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtXqfxPop.setTextColor(getResources().getColor(R.color.light_black));
                } else {//选中需求分析
                    isXQFX = true;
                    tvXqfx.setBackground(getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfx.setTextColor(getResources().getColor(R.color.white));
                    tvBtXqfx.setTextColor(getResources().getColor(R.color.colorffc63c));

                    tvXqfxPop.setBackground(getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfxPop.setTextColor(getResources().getColor(R.color.white));
                    tvBtXqfxPop.setTextColor(getResources().getColor(R.color.colorffc63c));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_dcc:
                if (isDCC) {
                    isDCC = false;
                    tvDcc.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDcc.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtDcc.setTextColor(getResources().getColor(R.color.light_black));

                    tvDccPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDccPop.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtDccPop.setTextColor(getResources().getColor(R.color.light_black));
                } else {//选中待促成
                    isDCC = true;
                    tvDcc.setBackground(getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                    tvDcc.setTextColor(getResources().getColor(R.color.white));
                    tvBtDcc.setTextColor(getResources().getColor(R.color.colorffa358));

                    tvDccPop.setBackground(getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                    tvDccPop.setTextColor(getResources().getColor(R.color.white));
                    tvBtDccPop.setTextColor(getResources().getColor(R.color.colorffa358));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_dzjs:
                if (isDZJS) {
                    isDZJS = false;
                    tvDzjs.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjs.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtDzjs.setTextColor(getResources().getColor(R.color.light_black));

                    tvDzjsPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjsPop.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtDzjsPop.setTextColor(getResources().getColor(R.color.light_black));
                } else {//选中待追进展
                    isDZJS = true;
                    tvDzjs.setBackground(getResources().getDrawable(R.drawable.test_radio_red));
                    tvDzjs.setTextColor(getResources().getColor(R.color.white));
                    tvBtDzjs.setTextColor(getResources().getColor(R.color.newred));

                    tvDzjsPop.setBackground(getResources().getDrawable(R.drawable.test_radio_red));
                    tvDzjsPop.setTextColor(getResources().getColor(R.color.white));
                    tvBtDzjsPop.setTextColor(getResources().getColor(R.color.newred));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_djb:
                if (isDJB) {
                    isDJB = false;
                    tvDjb.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjb.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtmDjb.setTextColor(getResources().getColor(R.color.light_black));

                    tvDjbPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjbPop.setTextColor(getResources().getColor(R.color.clockin_text));
                    tvBtmDjbPop.setTextColor(getResources().getColor(R.color.light_black));
                } else {//选中待加保
                    isDJB = true;
                    tvDjb.setBackground(getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjb.setTextColor(getResources().getColor(R.color.white));
                    tvBtmDjb.setTextColor(getResources().getColor(R.color.color5788ff));

                    tvDjbPop.setBackground(getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjbPop.setTextColor(getResources().getColor(R.color.white));
                    tvBtmDjbPop.setTextColor(getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            // Sends whatever the pop-up checkboxes left in days and sortType; the stage flags were
            // already applied when they were toggled.
            case R.id.tv_confirm://确认
                currentpage = 1;
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                isquery = true;
                postHead(false, currentpage);
                break;
            // Reset only clears state and styling; nothing is refetched until confirm or a stage
            // toggle.
            case R.id.tv_chongzhi://重置
                // Unchecking a box fires onCheckedChanged, which may set days to 999 and sortType
                // to 1 or 2, so the explicit assignments after these calls decide the final
                // values.
                radioAllTime.setChecked(false);
                radioThisDay.setChecked(false);
                radioThreeDay.setChecked(false);
                radioThisWeek.setChecked(false);
                radioThisMonth.setChecked(false);
                radioCreatTime.setChecked(false);
                radioInsTime.setChecked(false);
                timeType = false;
                thisTime = false;
                isDJS = false;
                isXQFX = false;
                isDCC = false;
                isDZJS = false;
                isDJB = false;
                // Restyles all ten stage views to the unselected look after the flags above have
                // been cleared.
                initViewCheck();
                days = "999";
                sortType = "1";
                timeNumberIsVivbersion();
                break;
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; a null userId makes every
     * request use the stored account.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Works like the two-argument form but also puts time and type extras; onCreate reads only
     * userId.
     */
    public static void startIntent(Context context, String userId, String time, String type) {
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the list query from the current filter state and posts it. isLoading true appends the
     * returned page to the list, and false replaces the list and rebuilds the adapter. Callers set
     * currentpage first and pass it in.
     */
    public void postHead(final boolean isLoading, int currentPage) {
        Map<String, Object> map = new HashMap<>();
        String[] followSteps = {"1", "2", "3", "4", "5"}; //跟进类型 1、待介绍 2、需求分析 3、待促成 4、待追进展 5、待加保
        List<String> listSteps = new ArrayList<>();
        int length = listSteps.size();
        // Codes are added in a fixed order whatever the click order, so selecting 待促成 and then 待介绍
        // sends ["1","3"]; with nothing selected an empty array is sent.
        if (isDJS) {
            listSteps.add("1");
        }
        if (isXQFX) {
            listSteps.add("2");
        }
        if (isDCC) {
            listSteps.add("3");
        }
        if (isDZJS) {
            listSteps.add("4");
        }
        if (isDJB) {
            listSteps.add("5");
        }
        // length is read before the adds, so a zero-length array is passed and toArray allocates
        // one sized to the selection.
        followSteps = listSteps.toArray(new String[length]);// 得到数组的实体
        // The name in the search field is sent trimmed, or as an empty string when blank.
        if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {
            map.put("name", tvName.getText().toString().trim());
        } else {
            map.put("name", "");
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // The page number is sent as a string, with a fixed page size of ten rows.
        map.put("pageNum", currentPage + "");
        map.put("pageSize", "10");
        map.put("followStep", followSteps);//跟进阶段，按数组类型传
        // sortType is only ever assigned 1 or 2 in this class, so this branch always adds it.
        if (!TextUtils.isEmpty(sortType)) {
            map.put("sortType", sortType);
        }
        map.put("days", days);
        // The map goes through Gson and then into a JSONObject because postJsonLis takes a
        // JSONObject, and the String[] becomes a JSON array. myJsonObject is shared with getNumber
        // and getList, and each call overwrites it before posting.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.crm.example:8001/gx/customer/queryList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {
                        Log.i("aa", "post请求成功" + s);
                        Gson gson = new Gson();
                        TeamInfo mainTargetInfo = gson.fromJson(s.toString(), TeamInfo.class);
                        // Both spinners are stopped before the code is checked, so a failed
                        // response still ends the refresh or load-more animation.
                        if (xrecyclerview != null) {
                            xrecyclerview.loadMoreComplete();
                            xrecyclerview.refreshComplete();
                        }
                        // Code 0 means success; any other code leaves the shown list untouched.
                        if (mainTargetInfo.code.equals("0")) {
                            if (isLoading) {//是否上拉加载的数据
                                // The page number is taken from the server instead of the local
                                // increment.
                                currentpage = mainTargetInfo.response.currentPage;
                                list.addAll(mainTargetInfo.response.list);
                                acquisitionHomeAdapter.refresh(list);
                            } else {
                                // Re-enabled on every fresh query because reaching the last page
                                // earlier turned load-more off.
                                xrecyclerview.setLoadingMoreEnabled(true);
                                currentpage = mainTargetInfo.response.currentPage;
                                // The server's list object becomes the shared list, so later
                                // load-more pages are appended into it.
                                list = mainTargetInfo.response.list;
                                if (isquery) {
                                    ToastUtil.showCompletedToast(context, "查询结果：" + mainTargetInfo.response.size);
                                    isquery = false;
                                }
                                settingItem(list);
                            }
                            // On the last page, for example page 3 of 3 with hasNext false,
                            // load-more stays off until the next fresh query.
                            if (!mainTargetInfo.response.hasNext) {//没有下一页就禁止加载
                                if (xrecyclerview != null) {
                                    xrecyclerview.noMoreLoading();
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        } else if (isLoading) {
                            // Undoes onLoadMore's increment: page 2 requesting 3 and failing goes
                            // back to 2, so the next pull asks for 3 again.
                            currentpage -= 1;
                        }
                    }
                });
    }

    /**
     * Fetches the per-stage counts for the same user and writes them into the header tiles. A
     * field overwrites its tile only when it is non-empty, so a missing value leaves the previous
     * count showing.
     */
    public void getNumber() {//得到各跟进阶段的客户数
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String json1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.crm.example:8001/gx/customer/followStepCount", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {
                        Log.i("aa", "post请求成功" + s);
                        Gson gson = new Gson();
                        TeamInfo mainTargetInfo = gson.fromJson(s.toString(), TeamInfo.class);
                        if (mainTargetInfo.code.equals("0") && mainTargetInfo.response != null) {
                            TeamInfo.ResponseInfoBean response = mainTargetInfo.response;
                            if (!TextUtils.isEmpty(response.introduce)) {
                                tvDjs.setText(response.introduce);//待介绍
                            }
                            if (!TextUtils.isEmpty(response.analysis)) {
                                tvXqfx.setText(response.analysis);//需求分析
                            }
                            if (!TextUtils.isEmpty(response.facilitate)) {
                                tvDcc.setText(response.facilitate);//待促成
                            }
                            if (!TextUtils.isEmpty(response.toIntroduce)) {
                                tvDzjs.setText(response.toIntroduce);//待追进展
                            }
                            if (!TextUtils.isEmpty(response.toAddInsurance)) {
                                tvDjb.setText(response.toAddInsurance);//待加保
                            }
                            if (!TextUtils.isEmpty(response.totalNum)) {
                                // The total is shown wrapped in the label, for example 累计客户（42）.
                                tvtotleNum.setText("累计客户（" + response.totalNum + "）");//累计客户
                            }
                        }
                    }
                });


    }

    /**
     * Posts a caller-supplied JSON body to customerSearch and shows the result as one unpaged
     * list; it changes neither currentpage nor the load-more state.
     */
    public void getList(String json) {
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.crm.example:8001/gx/customer/customerSearch", myJsonObject, new VolleyUtil
                .OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "http://api.crm.example:8001/gx/customer/customerSearchpost请求成功" + s);
                Gson gson = new Gson();
                AcqusitionHomeListInfo mainTargetInfo = gson.fromJson(s.toString(), AcqusitionHomeListInfo.class);
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (mainTargetInfo.code.equals("0")) {
                    // The whole response replaces the shared list, and row callbacks index into
                    // it.
                    list = mainTargetInfo.response;
                    settingItem(list);
                } else {
                    // On a non-zero code the list is emptied, which settingItem turns into a
                    // hidden list view.
                    if (list != null) {
                        list.clear();
                    }
                    settingItem(list);
                }
            }
        });
    }

    /**
     * An empty list hides the view instead of showing an empty one. Otherwise a new adapter is
     * built on each call and both the row and swipe listeners are attached, while the load-more
     * path only refreshes the existing adapter.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            return;
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
                xrecyclerview.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(this);
            }
        }
    }

    /**
     * Opens the customer detail for the row; position indexes the shared list the adapter was
     * filled from.
     */
    @Override
    public void onItemClick1(int position) {
        CustomerDetailsActivity.startIntent(context, list.get(position).id);
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        getNumber();
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage += 1;
        postHead(true, currentpage);
    }

    /**
     * Two actions arrive here. refush_qcq with a json extra runs that search through getList, and
     * without one it schedules a full reload one second later via h. The TAG action with no type
     * extra takes the name extra as the new name filter and reloads from page one.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_qcq")) {
                if (intent != null && intent.getStringExtra("json") != null) {
                    LogUtil.i("json==" + intent.getStringExtra("json"));
                    getList(intent.getStringExtra("json"));
                } else {
                    // Delayed by 1000 ms as message 1, which the handler built in onCreate
                    // processes.
                    h.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (action.equals(TAG)) {
                if (intent == null || intent.getStringExtra("type") == null) {//为null默认搜索名字
                    currentpage = 1;
                    if (intent != null) {
                        // A missing name extra sets null text, which a TextView shows as empty, so
                        // postHead then sends an empty name.
                        tvName.setText(intent.getStringExtra("name"));
                    }
                    getNumber();
                    postHead(false, currentpage);
                }
            }
        }
    };
    /**
     * Created in onCreate and used by the receiver for the delayed reload.
     */
    Handler h = null;

    /**
     * Listens for refush_qcq and for the TAG action.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction(TAG);
        // From API 33 an export flag can be passed; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration made in onCreate so the receiver does not outlive the finished
        // activity.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Searches through getList for customers whose birthday falls in the next month, starting
     * tomorrow.
     */
    public void selectList() {
        // 86,400,000 ms is one day; with now = T the window runs from T + 86,400,000 to T +
        // 2,678,400,000.
        long currentTineMills = System.currentTimeMillis() + 86400000;//加一天为第二天
        Map<String, Object> map = new HashMap<>();
        map.put("birthdayStart", currentTineMills);
        // The L suffix matters: 86,400,000 × 30 = 2,592,000,000, which exceeds the int maximum of
        // 2,147,483,647 and would overflow in int arithmetic.
        map.put("birthdayEnd", currentTineMills + 86400000L * 30);//往后一个月
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json======" + json);
        getList(json);
    }

    /**
     * Searches for customers whose planned follow-up falls in a one-day window starting at the
     * given epoch-millisecond string; a non-numeric string makes Long.valueOf throw
     * NumberFormatException.
     */
    public void selectDateList(String preFollowStartTime) {
        Map<String, Object> map = new HashMap<>();
        LogUtil.i("time======" + preFollowStartTime);
        map.put("preFollowStartTime", preFollowStartTime);
        // Gson writes the start as the original JSON string and the end as a number, so "1000"
        // gives an end of 86401000.
        map.put("preFollowEndTime", Long.valueOf(preFollowStartTime) + 86400000);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json======" + json);
        getList(json);
    }

    /**
     * Returns all ten stage views, header and pop-up, to the unselected drawable and colours; the
     * flags themselves are cleared by the caller.
     */
    private void initViewCheck() {
        tvDzjs.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjs.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtDzjs.setTextColor(getResources().getColor(R.color.light_black));
        tvDzjsPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjsPop.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtDzjsPop.setTextColor(getResources().getColor(R.color.light_black));

        tvDcc.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDcc.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtDcc.setTextColor(getResources().getColor(R.color.light_black));
        tvDccPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDccPop.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtDccPop.setTextColor(getResources().getColor(R.color.light_black));

        tvXqfx.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfx.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtXqfx.setTextColor(getResources().getColor(R.color.light_black));
        tvXqfxPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfxPop.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtXqfxPop.setTextColor(getResources().getColor(R.color.light_black));

        tvDjb.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjb.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtmDjb.setTextColor(getResources().getColor(R.color.light_black));
        tvDjbPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjbPop.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtmDjbPop.setTextColor(getResources().getColor(R.color.light_black));

        tvDjs.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjs.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtmDjs.setTextColor(getResources().getColor(R.color.light_black));
        tvDjsPop.setBackground(getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjsPop.setTextColor(getResources().getColor(R.color.clockin_text));
        tvBtmDjsPop.setTextColor(getResources().getColor(R.color.light_black));
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    /**
     * Like onItemClick1, opens the detail for the row at position in the shared list.
     */
    @Override
    public void onItemClick(View view, int position) {
        CustomerDetailsActivity.startIntent(context, list.get(position).id);
    }

    /**
     * The swipe button opens the dialer with the row's phone number through callPhone1.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        callPhone1(list.get(position).phone);
    }

    /**
     * Inflates the filter panel once, and popView is reused each time tv_time shows it. The stage
     * tiles in it reuse the header ids, so their clicks land in the same onClick cases, while the
     * seven checkboxes report through onCheckedChanged.
     */
    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_acquisition, null);
        radioTime = (LinearLayout) popView.findViewById(R.id.radio_time);//1
        radioTimeType = (LinearLayout) popView.findViewById(R.id.radio_time_type);//1-1
        radioCreatTime = (CheckBox) popView.findViewById(R.id.radio_creattime);//1-1-创建时间
        radioInsTime = (CheckBox) popView.findViewById(R.id.radio_instime);//1-2-入司时间
        radioThisMonth = (CheckBox) popView.findViewById(R.id.radio_this_month);//1-3-近一个月
        radioThisDay = (CheckBox) popView.findViewById(R.id.radio_this_day);//1-4-当天
        radioThreeDay = (CheckBox) popView.findViewById(R.id.radio_three_day);//1-5-近三天
        radioThisWeek = (CheckBox) popView.findViewById(R.id.radio_this_week);//1-6-近一周
        radioAllTime = (CheckBox) popView.findViewById(R.id.radio_alltime);//1-7-所有时间
        tvReset = (TextView) popView.findViewById(R.id.tv_chongzhi);//2--重置
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);//2--确认
        tvDjsPop = (TextView) popView.findViewById(R.id.tv_djs);//待介绍
        tvBtmDjsPop = (TextView) popView.findViewById(R.id.tv_btm_djs);//待介绍
        rlDjsPop = (RelativeLayout) popView.findViewById(R.id.rl_djs);//待介绍

        tvDjbPop = (TextView) popView.findViewById(R.id.tv_djb);//待加保
        tvBtmDjbPop = (TextView) popView.findViewById(R.id.tv_btm_djb);//待加保
        rlDjbPop = (RelativeLayout) popView.findViewById(R.id.rl_djb);//待加保

        tvDccPop = (TextView) popView.findViewById(R.id.tv_dcc);//待促成
        tvBtDccPop = (TextView) popView.findViewById(R.id.tv_btm_dcc);//待促成
        rlDccPop = (RelativeLayout) popView.findViewById(R.id.rl_dcc);//待促成

        tvDzjsPop = (TextView) popView.findViewById(R.id.tv_dzjs);//待追进展
        tvBtDzjsPop = (TextView) popView.findViewById(R.id.tv_btm_dzjs);//待追进展
        rlDzjsPop = (RelativeLayout) popView.findViewById(R.id.rl_dzjs);//待追进展

        tvXqfxPop = (TextView) popView.findViewById(R.id.tv_xqfx);//需求分析
        tvBtXqfxPop = (TextView) popView.findViewById(R.id.tv_btm_xqfx);//需求分析
        rlXqfxPop = (RelativeLayout) popView.findViewById(R.id.rl_xqfx);//需求分析

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlDjsPop.setOnClickListener(this);
        rlDzjsPop.setOnClickListener(this);
        rlDjbPop.setOnClickListener(this);
        rlDccPop.setOnClickListener(this);
        rlXqfxPop.setOnClickListener(this);

        // Past-tense labels are the default and match sortType 1; choosing ins time switches them
        // to forward-looking wording.
        radioThreeDay.setText("近三天");
        radioThisWeek.setText("近一周");
        radioThisMonth.setText("近一个月");

        radioCreatTime.setOnCheckedChangeListener(this);
        radioInsTime.setOnCheckedChangeListener(this);
        radioThisMonth.setOnCheckedChangeListener(this);
        radioThisWeek.setOnCheckedChangeListener(this);
        radioThisDay.setOnCheckedChangeListener(this);
        radioThreeDay.setOnCheckedChangeListener(this);
        radioAllTime.setOnCheckedChangeListener(this);

    }

    /**
     * Handles two groups. The time-type pair are mutually exclusive and pick sortType. The five
     * day-range boxes are mutually exclusive and pick days. Only flags and labels change here; the
     * query runs on confirm.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.radio_creattime:
                if (isChecked) {
                    radioInsTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // sortType is written whether the box was checked or unchecked, so unchecking
                // creation time still leaves 1.
                sortType = "1";
                radioThreeDay.setText("近三天");
                radioThisWeek.setText("近一周");
                radioThisMonth.setText("近一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_instime:
                if (isChecked) {
                    radioCreatTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // Unchecking ins time still leaves sortType at 2 and keeps the forward-looking
                // labels.
                sortType = "2";
                radioThreeDay.setText("后三天");
                radioThisWeek.setText("今后一周");
                radioThisMonth.setText("今后一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_day:
                if (isChecked) {
                    // The unchecks run before the assignments because each uncheck fires this
                    // method with isChecked false, setting days to 999 and thisTime to false. For
                    // example, with 近一周 checked, tapping 当天 first resets days to 999 through the
                    // week box and then sets it to 1.
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisMonth.setChecked(false);
                    days = "1";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_three_day:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThisMonth.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "3";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_week:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisMonth.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "7";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_month:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "30";
                    thisTime = true;
                } else {
                    days = "999";
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_alltime:
                if (isChecked) {
                    radioThisMonth.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    // All time sends the same 999 as having no range, but it still counts as a
                    // filter in the badge.
                    days = "999";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
        }
    }

    /**
     * Counts active filters for the badge: one for a time type, one for a day range and one for
     * each selected stage, so at most seven. For example, creation time, 近一周 and 待介绍 show 3, and
     * zero hides the badge.
     */
    private void timeNumberIsVivbersion() {
        int number = 0;
        if (timeType) {
            number = number + 1;
        }
        if (isDJB) {
            number = number + 1;
        }
        if (isDZJS) {
            number = number + 1;
        }
        if (isDCC) {
            number = number + 1;
        }
        if (isXQFX) {
            number = number + 1;
        }
        if (isDJS) {
            number = number + 1;
        }
        if (thisTime) {
            number = number + 1;
        }
        if (number > 0) {
            tvTimeNumber.setText(number + "");
            tvTimeNumber.setVisibility(View.VISIBLE);
        } else {
            tvTimeNumber.setVisibility(View.GONE);
        }
    }

    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission at runtime.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri url = Uri.parse("tel:" + phone);
        intent.setData(url);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    public void callPhone1(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
