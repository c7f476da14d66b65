/*
 * Shows a paged list of published task packages from the server, with pull-to-refresh, load-more,
 * tap-to-view-details and swipe-to-delete. onCreate reads the launch filters (userId, queryType,
 * type and the start and end bounds), then initView sets up the list and requests page 1 through
 * postHead. postHead either replaces the list through settingItem or appends to it. The fields
 * itemInfos and currentpage are shared by the paging callbacks, the refresh paths and the click
 * handlers, so adapter positions index straight into itemInfos. A confirmed delete goes through
 * deletStudy, which reloads page 1 on success, as does a "ref_TaskList" broadcast.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AllocatingTaskAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务下发
 */
public class AllocatingServerTaskActivity extends BaseActivity implements XRecyclerView.LoadingListener, AllocatingTaskAdapter.IonSlidingViewClickListener {

    private Context context = this;
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    /**
     * Page last requested or confirmed: starts at 1, onLoadMore raises it before each request, and
     * every accepted response overwrites it with the server's pageNum.
     */
    private int currentpage = 1;
    /**
     * Rows currently shown; item and delete clicks look up entries here by adapter position, so it
     * must hold the same items as the adapter.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * Filter values read from the launch intent and sent unchanged in every list request.
     */
    private String type;
    private String userId;
    private String queryType;
    private String formatStart;
    private String formatEnd;
    private AllocatingTaskAdapter allocatingTaskAdapter;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.container)
    SwipeRefreshLayout mUltimateRefreshView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set; onDestroy unregisters it, so each onCreate is
        // paired with exactly one unregister.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_allocating_server_task);
        ButterKnife.bind(this);
        // All of these stay null when the screen is opened through the one-argument startIntent,
        // which passes no extras.
        userId = getIntent().getStringExtra("userId");
        queryType = getIntent().getStringExtra("queryType");
        formatStart = getIntent().getStringExtra("formatStart");
        formatEnd = getIntent().getStringExtra("formatEnd");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("已发布任务");
        type = getIntent().getStringExtra("type");
        tvComplete.setText("学习训练清单");
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")) {

        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {

        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NEW")) {

        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);
        // XRecyclerView's own pull refresh is off, so pulling is handled by the surrounding
        // SwipeRefreshLayout listener below; the list itself only drives load-more.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        //首次加载默认第一页
        postHead(false, currentpage);
        mUltimateRefreshView.setColorSchemeResources(R.color.color3b97fb, R.color.color3b97fb);
        mUltimateRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null) {
                            // Load-more is turned back on because a previous last-page response
                            // may have disabled it.
                            recyclerView.setLoadingMoreEnabled(true);
                            currentpage = 1;
                            postHead(false, currentpage);
                        }
                    }
                }, 2000);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Opens the study list screen from the title's right-hand text.
                StudyListActivity.startIntent(context, "0");
                break;
            default:
                break;
        }
    }

    /**
     * Both overloads cast the context to Activity, so callers must pass an Activity; this one sets
     * no extras.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AllocatingServerTaskActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String type, String userId, String queryType, String formatStart, String formatEnd) {
        Intent intent = new Intent(context, AllocatingServerTaskActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("queryType", queryType);
        intent.putExtra("formatStart", formatStart);
        intent.putExtra("formatEnd", formatEnd);
        ((Activity) context).startActivity(intent);
    }


    /**
     * isLoading true appends the returned page (load-more) and false replaces the list. The page
     * size is fixed at 10. For example, onLoadMore with currentpage 2 requests pageNum 3, and rows
     * 21–30 are appended.
     */
    public void postHead(final boolean isLoading, int pageNum) {
        DialogUtil.showLoading(context, true);
        // The filters are built as a map, turned into a JSON string with Gson, then parsed into a
        // JSONObject because the Volley helper posts a JSONObject.
        Map map = new HashMap();
        // A userId passed at launch takes precedence; otherwise the stored login account is used.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("queryType", queryType);
        map.put("type", type);
        map.put("formatStart", formatStart);
        map.put("formatEnd", formatEnd);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // json的post请求
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/teamCustomerPackageInfoList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        // Both list indicators and the swipe spinner are stopped before parsing,
                        // so they stop even when the code is not "0".
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                            mUltimateRefreshView.setRefreshing(false);
                        }
                        Gson gson = new Gson();
                        InformationInfo info = gson.fromJson(response.toString(), InformationInfo.class);

                        // Only code "0" with a response body changes the list; any other reply
                        // leaves the shown rows untouched.
                        if (info.code.equals("0") && info.response != null) {
                            if (isLoading) {
                                //上啦加载
                                currentpage = info.response.pageNum;
                                //获取最新一页数据并显示
                                itemInfos.addAll(info.response.list);
                                // Appends into the existing list and refreshes the current adapter
                                // instead of building a new one.
                                allocatingTaskAdapter.refresh(itemInfos);
                            } else {
                                currentpage = info.response.pageNum;
                                //第一次加载
                                itemInfos = info.response.list;
                                settingItem(itemInfos);
                            }
                            //判断是否无更多数据,隐藏加载更多
                            if (!info.response.hasNextPage && recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Posts the stored account and the package id. If the reply code is "0", it shows a toast,
     * broadcasts "ref_Task" for other screens and reloads page 1.
     */
    public void deletStudy(String taskPackageId) {
        DialogUtil.dismissLoading();
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // json的post请求
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/deleteProdTemplate", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gsons = new Gson();
                        ClassInfo classInfo = gsons.fromJson(response.toString(), ClassInfo.class);
                        if (classInfo.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "删除成功");
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            sendBroadcast(intent);
                            // currentpage is not reset here; the response's pageNum resets it
                            // instead.
                            postHead(false, 1);
                        }

                    }
                }
        );
    }

    /**
     * A non-empty list hides the empty-state background and installs a fresh adapter that reports
     * clicks back to this activity. A null or empty list shows the background and empties any
     * existing adapter.
     */
    public void settingItem(List<TopicInfo.ListInfo> listInfos) {
        if (listInfos != null && listInfos.size() > 0) {
            llBg.setVisibility(View.GONE);
            allocatingTaskAdapter = new AllocatingTaskAdapter(context, listInfos);
            recyclerView.setAdapter(allocatingTaskAdapter);
            allocatingTaskAdapter.notifyDataSetChanged();
            allocatingTaskAdapter.setOnIonSlidingViewClickListener(this);
        } else {
            llBg.setVisibility(View.VISIBLE);
            if (allocatingTaskAdapter != null) {
                allocatingTaskAdapter.refresh(new ArrayList<TopicInfo.ListInfo>());
            }
        }
    }

    /**
     * Reached only if XRecyclerView's pull refresh is enabled, which initView turns off; it resets
     * paging the same way as the swipe listener but without the delay.
     */
    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so that the next page is asked for.
        currentpage += 1;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the details screen for the tapped row's package, passing "server".
        TaskLookDetailsActivity.startIntent(context, itemInfos.get(position).taskPackageId, "server");
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Closes the open swipe menu before the confirmation dialog appears.
        allocatingTaskAdapter.closeMenu();
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the position captured when the delete button was pressed, so the
                        // list must not change before the user confirms.
                        deletStudy(itemInfos.get(position).taskPackageId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "ref_TaskList" is registered, so the "ref_Task" broadcast sent after a delete
            // does not reach this receiver.
            if (intent.getAction().equals("ref_TaskList")) {
                recyclerView.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
            }
        }
    };

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_TaskList");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; skipping it would leak the receiver once the
        // activity is gone.
        super.onDestroy();
        //注销广播
        unregisterReceiver(mBroadcastReceiver);
    }
}
