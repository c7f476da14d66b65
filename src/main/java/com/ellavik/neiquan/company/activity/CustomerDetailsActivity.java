/*
 * Shows one customer's detail page. onCreate registers a broadcast receiver, reads the userId,
 * uUserId and info extras, and starts two requests. getUserStrategyList loads the strategy row and
 * records the selected nodeId and strategyId. getInfo loads the avatar, name and KYC chips and
 * builds the three-tab pager, passing those ids into the strategy and record tabs. The two
 * requests run independently, so the ids reach the first bundles only if the strategy response
 * arrives first. Broadcasts, and results for request code 4, rerun the matching request, and
 * onDestroy unregisters the receiver.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CustomerLabelPositionAdapter;
import com.ellavik.neiquan.company.adapter.CustomerStrategyGroupListAdapter;
import com.ellavik.neiquan.company.adapter.CustomerStringAdapter;
import com.ellavik.neiquan.company.adapter.FollowUpRecprdsAdapter;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.TagCloudViewAdapter;
import com.ellavik.neiquan.company.fragment.CustomerEndFragment;
import com.ellavik.neiquan.company.fragment.CustomerKycFragment;
import com.ellavik.neiquan.company.fragment.CustomerStrageFragment;
import com.ellavik.neiquan.company.info.EaseUser;
import com.ellavik.neiquan.company.info.StarModel;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.FreeView;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsActivity extends BaseActivity implements View.OnClickListener, CustomerStrategyGroupListAdapter.OnItemViewClickListener, FollowUpRecprdsAdapter.OnItemViewClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.recycleview_h)
    RecyclerView recyclerViewH;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recycleview_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.cardView11)
    FreeView freeView;
    private boolean isNengliang = false;
    private boolean isCelue = false;
    private boolean isGongju = false;
    private boolean isZiyuan = false;
    private List<TextView> textViewList = new ArrayList<>();
    private List<StarModel> mStarModelList = new ArrayList<>();
    private CustomerLabelPositionAdapter labelPositionAdapter;
    private TeamInfo baseBean = new TeamInfo();
    private TeamInfo.ResponseInfoBean infoBean = new TeamInfo.ResponseInfoBean();
    private boolean isHide = false;
    /**
     * Customer id from the "userId" extra. It is sent as customerId and used as the shared card's
     * id.
     */
    private String userId;
    /**
     * Optional user whose strategies are queried. When it is empty, getUserStrategyList falls back
     * to the signed-in account.
     */
    private String uUserId;
    /**
     * The "info" extra, passed unchanged into CustomerStrageFragment's arguments.
     */
    private String info;
    private CustomerStrategyGroupListAdapter customerStrategyGroupListAdapter;
    /**
     * Latest strategy list, replaced on each successful getUserStrategyList response.
     */
    public List<TeamListInfo.ResponseInfoBean> strageList = new ArrayList<>();
    /**
     * Id of a node whose selectType is "1". When several nodes match, the last one scanned wins.
     * It stays null until a response holds such a node, and it keeps its old value if a later
     * response holds none.
     */
    private String nodeId;
    /**
     * Strategy that contains the chosen node; it is set together with nodeId.
     */
    private String strategyId;
    private TagCloudViewAdapter mTagCloudViewAdapter;
    private Timer timer;
    private CustomerStringAdapter customerStringAdapter;
    private FragmentAdapter pagerAdapter;
    private CustomerStrageFragment customerStrageFragment;
    private CustomerKycFragment customerKycFragment;
    private CustomerEndFragment customerEndFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Second titles of the customer's KYC entries. They are shown as chips, given to the strategy
     * tab, and opened by the floating card.
     */
    private ArrayList<String> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh broadcasts are heard for the
        // whole life of the screen.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_customer_details_new);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        uUserId = getIntent().getStringExtra("uUserId");
        info = getIntent().getStringExtra("info");
        // The extras must be read first, because both requests read userId and uUserId. The
        // strategy request starts before initView's getInfo, but the responses can still arrive in
        // either order.
        getUserStrategyList();
        initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewH, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLabel, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("详情");
        // A limit of 3 covers every page of the three tabs, so all tab fragments stay attached
        // while swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        getInfo();
    }

    @Override
    public void onViewClick(int position, int viewId) {

    }

    @OnClick({R.id.title_back, R.id.tv_edit, R.id.cardView11, R.id.iv_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.cardView11:
                // A tap that ends a drag of the floating card is ignored. Only a plain tap opens
                // the KYC list built by getInfo.
                if (!freeView.isDrag()) {
                    MyServerDetailsActivity.startIntent(context, "kyc", list1);
                }
                break;
            case R.id.iv_share:
                Intent intent = new Intent(context, ShareActivity.class);
                // Builds a customer card from the last loaded infoBean. Before getInfo succeeds,
                // these are the empty defaults.
                EaseUser easeUser = new EaseUser();
                easeUser.setCustomerID(userId);
                easeUser.setBusinessID("CustomerBusinessCard");
                easeUser.setCustomerAvatar(infoBean.headImg);
                // The label list goes in as its toString text, or as "" when it is null.
                easeUser.setCustomerDescription(infoBean.userLabelNameList == null ? "" : infoBean.userLabelNameList.toString());
                easeUser.setCustomerName(infoBean.name);
                intent.putExtra("type", "custom");
                intent.putExtra("id", userId);
                // The same JSON is put under both "forward_msg_id" and "easeuser".
                String json = new Gson().toJson(easeUser, EaseUser.class);
                intent.putExtra("forward_msg_id", json);
                intent.putExtra("easeuser", json);
                startActivity(intent);
                break;
            case R.id.tv_edit:
                // infoBean starts as an empty bean and is replaced only by non-null responses. The
                // real gate is baseBean.response, which stays null until a response carrying one
                // has been parsed.
                if (infoBean != null && baseBean.response != null) {
                    NewCustomerActivity.startIntent(context, infoBean);
                }

                break;
        }
    }

    /**
     * Every startIntent overload needs an Activity as context. Extras left out arrive as null, and
     * a null uUserId makes getUserStrategyList use the signed-in account.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", id);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String id, String uUserId) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("uUserId", uUserId);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String id, String uUserId, String info) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("uUserId", uUserId);
        intent.putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }

    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", userId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/customer/queryCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String teamInfo) {
                Log.i("aa", "post请求成功" + teamInfo);
                // Recreated on each response. The tabs themselves are wired only once, because
                // pagerAdapter is created only while it is still null.
                fragments = new ArrayList<>();
                baseBean = new Gson().fromJson(teamInfo.toString(), TeamInfo.class);
                if (baseBean.code.equals("0") && baseBean.response != null) {
                    infoBean = baseBean.response;
                    GlideUtil.glideImgRound(context, infoBean.headImg, ivAvatar);
                    tvName.setText(infoBean.name);
                    MyApplication.getIntance().CustomerName = baseBean.response.name;
                    if (infoBean.userLabelNameList != null && infoBean.userLabelNameList.size() > 0) {
                        labelPositionAdapter = new CustomerLabelPositionAdapter(context);
                        labelPositionAdapter.setDatas(infoBean.userLabelNameList);
                    }
                    // Rebuilt from scratch so a refresh does not append to the previous chips.
                    // labels keeps the raw userLabelList for the KYC tab.
                    list1 = new ArrayList<>();
                    ArrayList<String> labels = infoBean.userLabelList;
                    if (infoBean.userKYCList != null && infoBean.userKYCList.size() > 0) {
                        mStarModelList = infoBean.userKYCList;
                        // One chip per KYC entry, taken from its second title, so three entries
                        // give three chips.
                        for (int i = 0; i < mStarModelList.size(); i++) {
                            list1.add(mStarModelList.get(i).getTwoTitle());
                        }
                    }
                    // The label row gets a new adapter only when there is at least one chip.
                    if (list1 != null && list1.size() > 0) {
                        customerStringAdapter = new CustomerStringAdapter(context);
                        recyclerViewLabel.setAdapter(customerStringAdapter);
                        customerStringAdapter.refresh(list1);

                    }

                    // The first response creates the strategy tab with the ids known at that
                    // moment. Later responses only pass the new chip list to refush.
                    if (customerStrageFragment == null) {
                        customerStrageFragment = new CustomerStrageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userId);
                        bundle.putStringArrayList("list", list1);
                        bundle.putString("info", info);
                        bundle.putString("nodeId", nodeId);
                        bundle.putString("sId", strategyId);
                        customerStrageFragment.setArguments(bundle);
                        fragments.add(customerStrageFragment);
                    } else {
                        customerStrageFragment.refush(list1);
                    }

                    // Same pattern for the KYC tab: it is created once with the bean and labels,
                    // and afterwards updated through refushLabel.
                    if (customerKycFragment == null) {
                        customerKycFragment = new CustomerKycFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userId);
                        bundle.putSerializable("info", infoBean);
                        bundle.putStringArrayList("list",labels);
                        customerKycFragment.setArguments(bundle);
                        fragments.add(customerKycFragment);
                    } else {
                        LogUtil.i("json==" + list1.toString());
                        customerKycFragment.refushLabel(labels,infoBean);
                    }

                    // A new record fragment is built on every response with the current nodeId and
                    // strategyId, but only the first one is handed to pagerAdapter below.
                    customerEndFragment = new CustomerEndFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userId);
                    bundle.putString("nodeId", nodeId);
                    bundle.putString("sId", strategyId);
                    customerEndFragment.setArguments(bundle);
                    fragments.add(customerEndFragment);
                    // The tab order of technique tips, customer profile, then marketing records is
                    // fixed at the first successful response.
                    if (pagerAdapter == null) {
                        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
                        pagerAdapter.addFragment(customerStrageFragment, "技巧提示");
                        pagerAdapter.addFragment(customerKycFragment, "客户画像");
                        pagerAdapter.addFragment(customerEndFragment, "营销记录及分析");
                        viewpager.setAdapter(pagerAdapter);
                        tabLayout.setViewPager(viewpager);
                    }
                }
            }
        });
    }

    public void getUserStrategyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", userId);
        // A given uUserId queries that user's strategies for this customer; otherwise the
        // signed-in account's strategies are queried.
        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/strategy/customer/queryUserStrategyList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String teamListInfo) {
                Log.i("aa", "post请求成功" + teamListInfo);
                TeamListInfo info = new Gson().fromJson(teamListInfo.toString(), TeamListInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    strageList = info.response;
                    // The strategy row is shown before the node scan, so it appears whether or not
                    // any node is selected.
                    seetStrategyItem();
                    // remember the selected node and the strategy it belongs to
                    for (int i = 0; i < strageList.size(); i++) {
                        // Every strategy's nodeList is scanned with no early exit, so the last
                        // node marked "1" across all strategies decides nodeId.
                        for (int j = 0; j < strageList.get(i).nodeList.size(); j++) {
                            if (strageList.get(i).nodeList.get(j).selectType.equals("1")) {
                                nodeId = strageList.get(i).nodeList.get(j).nodeId;
                                strategyId = strageList.get(i).strategyId;
                            }
                        }
                    }
                }
            }
        });
    }


    private void seetStrategyItem() {
        customerStrategyGroupListAdapter = new CustomerStrategyGroupListAdapter(context);
        recyclerViewH.setAdapter(customerStrategyGroupListAdapter);
        customerStrategyGroupListAdapter.refresh(strageList);
        customerStrategyGroupListAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(int index, int position, int viewId) {
    }

    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        // refush_qcq reloads the details unless its type extra is "delete", and refush_followup
        // reloads the strategies.
        filter.addAction("refush_qcq");
        filter.addAction("refush_followup");
        //注册广播
        registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_qcq")) {
                // A missing type extra also reloads; only an explicit "delete" skips getInfo.
                if (intent != null && intent.getStringExtra("type") != null) {
                    if (!intent.getStringExtra("type").equals("delete")) {
                        getInfo();
                    }
                } else {
                    getInfo();
                }

            } else if (action.equals("refush_followup")) {
                getUserStrategyList();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 is the only request code handled here. Any result for it reloads the strategies,
        // whatever its resultCode.
        if (requestCode == 4) {
            getUserStrategyList();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver in onCreate. Without it the receiver would outlive the
        // screen and keep it in memory.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }
}
