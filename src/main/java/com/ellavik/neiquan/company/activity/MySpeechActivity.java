/*
 * Shows a paged list of speech-script records loaded from the server, either the signed-in user's
 * own list or, when a "userid" extra is given, that account's list. onCreate registers an "edit"
 * broadcast receiver, binds the views and loads page 1. Pull-to-refresh reloads page 1 and
 * replaces the list, while load-more requests the next page and appends it. The tapped row's index
 * is stored in MyApplication's shared position, so an activity result or broadcast can patch that
 * row's title and remark in place. onDestroy unregisters the receiver and appends a visit-timing
 * record to JSON kept in spUtil.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CollectionAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * 我的话术列表
 */
public class MySpeechActivity extends FragmentActivity implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {

    /**
     * Bound by MySpeechActivity_ViewBinding when ButterKnife.bind runs in onCreate, and null
     * before that.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Rebuilt by settingItem on each first-page load that returns items; appends and deletes reuse
     * it through refresh.
     */
    private CollectionAdapter collectionAdapter;
    /**
     * Replaced by a first-page response and extended by later pages; adapter callbacks and the
     * shared MyApplication position index into it.
     */
    private List<SaleItemInfo> saleItemInfos;
    private Context context;
    /**
     * Page number taken from the last response, not from the request; load-more asks for this plus
     * one.
     */
    private int currentpage = 1;
    private boolean hasNext;
    private String wordstype = "";//文件类型
    /**
     * Empty or null means the user's own list; the choice drives the title, the add button, the
     * request parameters, the adapter flags and the analytics bucket.
     */
    private String userid = "";
    /**
     * A broadcast with this action carries new title and content for the row at the shared
     * position.
     */
    private static String BROADCAST_ACTION = "edit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        registerBoradcastReceiver();
        setContentView(R.layout.me_frg_collection);
        userid = getIntent().getStringExtra("userid");
        // Must follow setContentView, because the bindings look up views in the inflated layout.
        ButterKnife.bind(this);
        initView();
        settingContent();
    }

    private void initView() {
        if (!TextUtils.isEmpty(userid)) {
            // Viewing another account: a stored identity equal to "CCM" gives the member heading,
            // and any other value gives the leader heading. Adding is hidden because the list is
            // not the user's own.
            if (!MyApplication.spUtil.get("identity").equals("CCM")) {
                title.setText("组长话术");
            } else {
                title.setText("组员话术");
            }
            ivAdd.setVisibility(View.GONE);
        } else {
            title.setText("我的话术");

        }
        // Start of the visit; onDestroy subtracts it from the end time to get useTime.
        bStartTime = System.currentTimeMillis();
        complete.setText("编辑");
        complete.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Sends pull-to-refresh to onRefresh and scroll-to-end to onLoadMore.
        xrecyclerview.setLoadingListener(this);
        settingContent();
    }

    /**
     * Clicks on title_complete also arrive here, but they match no case.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Request code 1 is shared with the detail screen, so onActivityResult handles
                // results from both screens.
                startActivityForResult(new Intent(context, AddTextSpeechActivity.class).putExtra("type", ""), 1);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * No userid extra is set, so this opens the own-list mode. The context must be an Activity, or
     * the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MySpeechActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opened from a task item: type ("task") and the task item's id.
     */
    public static void startIntent(Context context, String type, String taskChildId) {
        Intent intent = new Intent(context, MySpeechActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("taskChildId", taskChildId);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("resultconre==" + resultCode);
        // Only request 1 with result code 4 is handled. With data, any non-empty title or content
        // is written into the row at the shared position and the list redraws. Without data,
        // paging is re-enabled and page 1 is reloaded.
        if (requestCode == 1 && resultCode == 4) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("title"))) {
                    saleItemInfos.get(MyApplication.getIntance().position).setTitle(data.getStringExtra("title"));
                }
                if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
                    saleItemInfos.get(MyApplication.getIntance().position).setRemark(data.getStringExtra("content"));
                }
                collectionAdapter.notifyDataSetChanged();
            } else {
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                netMySpeech(false, currentpage);
            }
        }
    }

    private void settingContent() {
        netMySpeech(false, currentpage);

    }

    /**
     * 获取我的录音
     */
    private void netMySpeech(final boolean isLoading, final int page) {
        VolleyUtil.post(context, "http://server.example/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                currentpage = baseInfo.getCurrentPage();
                hasNext = baseInfo.isHasNext();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (isLoading) {
                    saleItemInfos.addAll(baseInfo.getList());
                    collectionAdapter.refresh(saleItemInfos);
                } else {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    // Adapter flags: showCharTape is true only when wordstype is "1" and userid is
                    // empty. isMe is true whenever userid is empty.
                    saleItemInfos = baseInfo.getList();
                    if (wordstype.equals("1")) {
                        if (!TextUtils.isEmpty(userid)) {
                            settingItem(saleItemInfos, false,false);
                        } else {
                            settingItem(saleItemInfos, true,true);
                        }

                    } else {
                        if (!TextUtils.isEmpty(userid)) {
                            settingItem(saleItemInfos, false,false);
                        } else {
                            settingItem(saleItemInfos, false,true);
                        }
                    }
                }
                // When the server reports no further page, load-more stays off until onRefresh or
                // a data-less result turns it back on.
                if (!hasNext) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The puts chain onto VolleyUtil.PostValues, and the last put's result is returned
                // as the parameters. For page 2 of another account, this sends pageIndex "2",
                // pageSize "10", account and type "3".
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                return VolleyUtil.PostValues.put("type", "3");
            }
        });
    }


    /**
     * 给item赋值
     */
    private void settingItem(List<SaleItemInfo> data, boolean showCharTape, boolean isMe) {
        // An empty list swaps the recycler for the llBg placeholder and keeps the previous
        // adapter. Otherwise a new adapter is built and its slide-menu callbacks point back to
        // this activity.
        if (data.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
            collectionAdapter = new CollectionAdapter(context, data, showCharTape,isMe);
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }


    }

    /**
     * 点击item事件处理邏輯
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.item_sale_linear:
                // Saves the tapped index globally, so the edit result or broadcast can find the
                // same row later.
                MyApplication.getIntance().position = position;
                Intent intent = new Intent(context, MySpeechDeatilsActivity.class);
                intent.putExtra(INTENT_TO_DES_DATA_ID, saleItemInfos.get(position).getDataId());
                intent.putExtra(DES_NAME, saleItemInfos.get(position).getTitle());
                intent.putExtra(DES_TYPE, saleItemInfos.get(position).getType());
                intent.putExtra(DES_CAN_SHARE, true);
                intent.putExtra("accountType", saleItemInfos.get(position).getAccountType());
                if (!TextUtils.isEmpty(userid)) {
                    // Passed as the strings "true" and "false", not as a boolean extra.
                    intent.putExtra("isme", "false");
                } else {
                    intent.putExtra("isme", "true");
                }
                startActivityForResult(intent, 1);
                break;

        }
    }

    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";

    /**
     * 删除按钮的点击事件
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        netDeleteSpeech(position);

    }

    /**
     * 修改按钮的点击事件
     */
    @Override
    public void onEditBtnCilck(View view, int position) {
        // This path is not started for a result, so onActivityResult plays no part in it.
        AddTextSpeechActivity.startIntent(context, saleItemInfos.get(position).getDataId(), "");
    }


    /**
     * 删除录音
     */
    private void netDeleteSpeech(final int position) {
        // Posts type "3" and the row's dataId. On success it removes the row at the same position,
        // closes any open slide menu, and shows the placeholder if nothing remains.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://server.example/telephone-operator/recording/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                saleItemInfos.remove(position);
                collectionAdapter.refresh(saleItemInfos);
                collectionAdapter.closeMenu();
                // Unlike settingItem, this does not hide the recycler; it only shows the
                // placeholder and stops paging.
                if (saleItemInfos.size() == 0) {
                    llBg.setVisibility(View.VISIBLE);
                    xrecyclerview.setLoadingMoreEnabled(false);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", "3");
                // The dataId is read when the request parameters are built, using the position
                // captured at click time.
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }


    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMySpeech(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        netMySpeech(true, currentpage + 1);
    }

    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        // Registered in onCreate before any data loads and unregistered in onDestroy.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    //创建广播接收者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Patches the row at the shared position from non-empty title and content extras, the
            // same way onActivityResult does.
            if (intent.getAction().equals(BROADCAST_ACTION)) {
                if (intent != null) {
                    if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
                        saleItemInfos.get(MyApplication.getIntance().position).setTitle(intent.getStringExtra("title"));
                    }
                    if (!TextUtils.isEmpty(intent.getStringExtra("content"))) {
                        saleItemInfos.get(MyApplication.getIntance().position).setRemark(intent.getStringExtra("content"));
                    }
                    collectionAdapter.notifyDataSetChanged();

                }


            }
        }
    };

    /**
     * Appends one timing record to the JSON stored under "buriedpointinfo". When nothing is stored
     * yet, a new holder is created with this visit's start time.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        long bEndTime = System.currentTimeMillis();
        // For another account's list, the record goes into studyScheduleJson with clickType "1"
        // and tsrId set to that account.
        if (!TextUtils.isEmpty(userid)) {
            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfo = new BuriedPointInfo.ResponseInfoBean();
            responseInfo.userId = MyApplication.spUtil.get("account");
            responseInfo.startTime = bStartTime + "";
            responseInfo.endTime = bEndTime + "";
            // Subtraction runs before the string concatenation, because both operators associate
            // left to right. A visit from 1000 to 4500 stores "3500".
            responseInfo.useTime = bEndTime - bStartTime + "";
            responseInfo.clickType = "1";
            responseInfo.tsrId = userid;
            buriedPointInfo.studyScheduleJson.add(responseInfo);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);
        } else {
            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfo = new BuriedPointInfo.ResponseInfoBean();
            responseInfo.userId = MyApplication.spUtil.get("account");
            responseInfo.startTime = bStartTime + "";
            responseInfo.endTime = bEndTime + "";
            responseInfo.useTime = bEndTime - bStartTime + "";
            responseInfo.clickType = "7";
            buriedPointInfo.modularJson.add(responseInfo);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);
        }

    }

    /**
     * Zero until initView sets it.
     */
    private long bStartTime = 0;

}
