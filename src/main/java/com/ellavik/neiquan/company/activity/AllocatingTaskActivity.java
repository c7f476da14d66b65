/*
 * Shows the current user's published task packages in a paged list and lets the user open, create
 * or delete them. postHead is the single loader. initView, the swipe gesture, the XRecyclerView
 * callbacks, the "ref_TaskList" broadcast and a successful delete all lead into it. Its success
 * callback either rebuilds the adapter through settingItem for a first page or appends to
 * itemInfos for later pages. The currentpage field and the itemInfos list are the state these
 * paths share. The broadcast receiver is registered in onCreate and unregistered in onDestroy, so
 * those two calls stay paired.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
 * 任务管理器
 */

public class AllocatingTaskActivity extends BaseActivity implements XRecyclerView.LoadingListener, AllocatingTaskAdapter.IonSlidingViewClickListener {

    /**
     * Held as a Context so it can be passed to the static startIntent helpers and util calls;
     * those helpers cast it back to Activity.
     */
    private Context context = this;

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

    @BindView(R.id.cardViewCreatLeader)
    CardView cardCreatLeader;

    /**
     * Created anew by settingItem on every first-page load. The load-more path reuses whatever
     * instance exists, so a later page can only be shown after a first page has succeeded.
     */
    private AllocatingTaskAdapter allocatingTaskAdapter;
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    /**
     * Page cursor shared by refresh, load-more and the broadcast receiver. It starts at 1, and
     * after each successful response it is overwritten with the page number the server reports.
     */
    private int currentpage = 1;

    @BindView(R.id.tv_title_selected)
    TextView tvTitleSelect;

    private String type;

    /**
     * Rows currently shown. Item clicks and delete confirmations index it by adapter position, so
     * it must be the same list last handed to the adapter.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set. Broadcasts are delivered on the main thread, so
        // onReceive cannot run before onCreate has finished binding recyclerView.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_allocating_task);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Each entry only starts another screen. The two create entries differ solely in the string
     * passed to CreatTaskActivity: "1" for the create row and "2" for the leader card.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.rl_creaTask, R.id.rl_select_template, R.id.cardViewCreatLeader})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                StudyListActivity.startIntent(context, "0");
                break;
            case R.id.rl_creaTask:
                CreatTaskActivity.startIntent(context, "1");
                break;
            case R.id.rl_select_template:
                TaskTemplateActivity.startIntent(context);
                break;
            case R.id.cardViewCreatLeader:
                CreatTaskActivity.startIntent(context, "2");
                break;
        }
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity or a ClassCastException is
     * thrown.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AllocatingTaskActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Adds the "type" extra that initView reads back; the same Activity cast applies.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, AllocatingTaskActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("任务管理器");

        // Null when the activity was started through the one-argument startIntent.
        type = getIntent().getStringExtra("type");

        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")) {
            tvComplete.setText("学习训练清单");
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            tvComplete.setText("学习训练清单");
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NEW")) {
            tvComplete.setText("学习训练清单");
        } else {
            tvComplete.setText("学习训练清单");
        }

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh is left to the surrounding SwipeRefreshLayout and turned off in the list
        // itself; only the list's load-more callback stays active.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        // First load of page 1 as a fresh list (isLoading false), which also creates the adapter
        // through settingItem.
        postHead(false, currentpage);

        mUltimateRefreshView.setColorSchemeResources(R.color.color3b97fb, R.color.color3b97fb);
        mUltimateRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms after the gesture, on the looper of the calling thread.
                // The null check skips it if the views were cleared in the meantime. Load-more is
                // re-enabled because reaching the last page turns it off.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null) {
                            recyclerView.setLoadingMoreEnabled(true);
                            currentpage = 1;
                            postHead(false, currentpage);
                        }
                    }
                }, 2000);//2000毫秒延迟加载
            }
        });

    }

    //获取已发布任务列表
    public void postHead(boolean isLoading, int currentpage) {
        // The map is turned into JSON with Gson and then parsed into a JSONObject. With pageSize
        // 10, page 2 asks for rows 11 to 20. The parameter currentpage shadows the field, so the
        // callback writes the field through AllocatingTaskActivity.this.
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("pageNum", currentpage + "");
        param.put("pageSize", "10");
        //解析成json对象
        String json = new Gson().toJson(param);
        // On a JSONException the error is only printed, and the request goes out with whatever
        // myJsonObject held before.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/releaseTaskList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // Ends any load-more, pull or swipe indicator before parsing, so the spinners stop
                // even when the response code is not "0".
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                    mUltimateRefreshView.setRefreshing(false);
                }

                InformationInfo info = new Gson().fromJson(result.toString(), InformationInfo.class);
                // Only code "0" with a non-null response changes the list. Any other reply leaves
                // the rows as they were.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // Load-more appends: 10 rows plus a 10-row page 2 gives 20 rows. A fresh
                        // load instead replaces itemInfos with the server list and builds a new
                        // adapter over it.
                        if (isLoading) {
                            AllocatingTaskActivity.this.currentpage = info.response.pageNum;
                            itemInfos.addAll(info.response.list);
                            allocatingTaskAdapter.refresh(itemInfos);
                        } else {
                            AllocatingTaskActivity.this.currentpage = info.response.pageNum;
                            itemInfos = info.response.list;
                            settingItem(itemInfos);
                        }
                        // On the last page further load-more is switched off. Refresh, the swipe
                        // gesture and the broadcast each switch it back on.
                        if (!info.response.hasNextPage) {
                            if (recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Deletes one task package by id. On success it shows a toast, broadcasts "ref_Task" and
     * reloads page 1 itself. That action differs from the "ref_TaskList" this activity listens
     * for, so it does not trigger its own receiver.
     */
    public void deletStudy(String taskPackageId) {
        DialogUtil.dismissLoading();
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("taskPackageId", taskPackageId);
        //解析成json对象
        String json = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/deleteProdTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);

                if (classInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "删除成功");
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    sendBroadcast(intent);
                    if (recyclerView != null) {
                        recyclerView.setLoadingMoreEnabled(true);
                    }
                    currentpage = 1;
                    postHead(false, 1);
                }

            }
        });

    }

    /**
     * Builds an adapter over the given list, which becomes the list itemInfos points to. The
     * slide-menu listener is set on each new adapter instance here.
     */
    public void settingItem(List<TopicInfo.ListInfo> list) {
        allocatingTaskAdapter = new AllocatingTaskAdapter(context, list);
        recyclerView.setAdapter(allocatingTaskAdapter);
        allocatingTaskAdapter.notifyDataSetChanged();
        allocatingTaskAdapter.setOnIonSlidingViewClickListener(this);
    }


    /**
     * Resets to page 1 and re-enables load-more, the same steps the swipe and broadcast paths
     * take.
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
        // Requests the page after the cursor, for example 2 when it is 1. On success the cursor is
        // set to the pageNum the server returns.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(View v, int position) {
        // position is an adapter position and indexes itemInfos directly; this holds because the
        // adapter was built from, or refreshed with, that list.
        CreatTaskActivity.startIntent(context, itemInfos.get(position).taskPackageId, "1");
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Closes the open slide menu first, then asks for confirmation. Only the positive button
        // deletes, using the position captured when the menu was tapped.
        allocatingTaskAdapter.closeMenu();
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    @Override
    public void onEditBtnCilck(View view, int position) {

    }
    /**
     * Listens only for "ref_TaskList". Each call registers mBroadcastReceiver again, so it is
     * called once, from onCreate, to match the single unregister in onDestroy.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_TaskList");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);

    }

    /**
     * A "ref_TaskList" broadcast resets to page 1, re-enables load-more and reloads the list as a
     * fresh load.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_TaskList")) {
                recyclerView.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBoradcastReceiver in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(mBroadcastReceiver);
    }
}
