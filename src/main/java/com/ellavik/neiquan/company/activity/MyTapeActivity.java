/*
 * Shows a paged list of recordings, either the user's own or, when a userid extra is given,
 * another member's. onCreate reads userid, binds the views and loads page 1. netMyTape then either
 * replaces the list or appends to it, and pull-to-refresh and load-more go back through netMyTape.
 * The list saleItemInfos is shared by the adapter, the delete callback and an edit broadcast
 * receiver. That receiver finds its entry through a position stored in MyApplication when a row is
 * tapped. onDestroy unregisters the receiver and appends a timing record to stored JSON.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * 我的录音
 * */
public class MyTapeActivity extends BaseActivity implements OnItemClickListener,
        XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener, View.OnClickListener {

    /**
     * Keys under which onItemClick passes the selected recording's id, title, type and share flag
     * to the detail screen.
     */
    private final static String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private final static String DES_NAME = "des_name";
    private final static String DES_TYPE = "des_type";
    private final static String DES_CAN_SHARE = "des_can_share";
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Alias for this activity, used as the Context for requests, dialogs, the adapter and intents;
     * the casts to Activity below work because it is the activity itself.
     */
    private Context context = MyTapeActivity.this;
    @BindView(R.id.iv_addluyin)
    ImageView ivAdd;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.none)
    TextView none;
    private CollectionAdapter collectionAdapter;
    /**
     * Backing list shared by the adapter, the delete callback and the broadcast receiver; it stays
     * null until the first successful load.
     */
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Page number last reported by the server; onLoadMore requests the page after it.
     */
    private int currentpage = 1;
    /**
     * Account of another member whose recordings are shown. Empty or absent means the user's own
     * list. The value switches the title, the add button, the adapter flags, the isme extra and
     * the timing record.
     */
    private String userid;
    /**
     * Set in initView and read in onDestroy to measure how long the screen was open, in
     * milliseconds.
     */
    private long bStartTime = 0;

    /**
     * Action of the edit broadcast; the receiver ignores other actions.
     */
    private static String BROADCAST_ACTION = "edit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the views exist; the receiver returns early while the list or adapter
        // is null, so an early broadcast does nothing.
        registerBoradcastReceiver();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_mytape);
        // userid must be read before initView, which uses it to pick the title and the add
        // button's visibility.
        userid = getIntent().getStringExtra("userid");
        // Binding has to follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        initView();
        settingContent();

    }

    @Override
    protected void initView() {
        super.initView();
        // With a userid, the title text depends on whether the stored identity equals CCM, and the
        // add button is hidden.
        if (!TextUtils.isEmpty(userid)) {
            if (MyApplication.spUtil.get("identity").equals("CCM")) {
                title.setText("组长录音");
            } else {
                title.setText("组员录音");
            }
            ivAdd.setVisibility(View.GONE);
        } else {
            title.setText("我的录音");
        }


        bStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(userid)) {
            title.setText("我的录音");
        }
        // Sets up the list's layout, then routes pull-to-refresh and load-more to onRefresh and
        // onLoadMore.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
        // Always restarts at page 1 and replaces the list; used on first show and after a
        // recording is added.
        currentpage = 1;
        netMyTape(false, currentpage);
    }

    /**
     * isLoading true appends the page to saleItemInfos, and false replaces the list and rebuilds
     * the adapter; both paths stop the refresh and load-more indicators.
     */
    private void netMyTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://app.example/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseinfo) {
                DialogUtil.dismissLoading();
                // Stores the server's page number, not the requested one, so a response for page 2
                // makes the next load-more request page 3.
                currentpage = baseinfo.getCurrentPage();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Appending reuses the existing list and adapter, so a replacing load must have
                // created them first.
                if (isLoading) {
                    saleItemInfos.addAll(baseinfo.getList());
                    collectionAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = baseinfo.getList();
                    settingItem(saleItemInfos);
                }
                // When the server reports no further page, load-more stays off until onRefresh
                // turns it back on.
                if (!baseinfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Sends pageIndex from the argument and a fixed pageSize of 10, adds account only
                // when viewing another member, and always sends type 5.
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                VolleyUtil.PostValues.put("pageSize", "10");
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                return VolleyUtil.PostValues.put("type", "5");
            }
        });
    }

    private void settingItem(List<SaleItemInfo> baseList) {
        // An empty result hides the list and shows the none label; otherwise a new adapter is
        // built around the list.
        if (baseList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            // The adapter's last flag is true only for the user's own recordings, the same split
            // that hides the add button.
            if (!TextUtils.isEmpty(userid)) {
                collectionAdapter = new CollectionAdapter(context, baseList, false, false);
            } else {
                collectionAdapter = new CollectionAdapter(context, baseList, false, true);
            }
            xrecyclerview.setAdapter(collectionAdapter);
            // Registers this activity for the adapter's sliding-item callbacks.
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the item row are handled; the position is also stored in MyApplication so
        // the edit broadcast can find the same entry later.
        switch (view.getId()) {
            case R.id.item_sale_linear: {
                MyApplication.getIntance().position = position;
                Intent intent = null;
                // API levels above 19 open DesActivity_, and older ones open DesActivity.
                if (Build.VERSION.SDK_INT > 19) {
                    intent = new Intent(context, DesActivity_.class);
                } else {
                    intent = new Intent(context, DesActivity.class);
                }
                intent.putExtra(INTENT_TO_DES_DATA_ID, saleItemInfos.get(position).getDataId());
                intent.putExtra(DES_NAME, saleItemInfos.get(position).getTitle());
                intent.putExtra(DES_TYPE, saleItemInfos.get(position).getType());
                intent.putExtra(DES_CAN_SHARE, true);
                intent.putExtra("accountType", saleItemInfos.get(position).getAccountType());
                // isme is sent as the string true or false, not as a boolean, depending on whether
                // userid is empty.
                if (!TextUtils.isEmpty(userid)) {
                    intent.putExtra("isme", "false");
                } else {
                    intent.putExtra("isme", "true");
                }
                ((Activity) context).startActivity(intent);
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        netDeleteSpeech(position);
    }

    /**
     * Deletes on the server first and changes the local list only on success.
     */
    private void netDeleteSpeech(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://app.example/telephone-operator/recording/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseinfo) {
                DialogUtil.dismissLoading();
                // Removes the entry at the position captured when delete was tapped, refreshes the
                // adapter and closes the open slide menu.
                saleItemInfos.remove(position);
                collectionAdapter.refresh(saleItemInfos);
                collectionAdapter.closeMenu();
                // Deleting the last entry shows the none label and stops load-more.
                if (saleItemInfos.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", "5");
                // dataId is read from the list when the parameters are built, so the entry at
                // position must still be the one being deleted.
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a last page or an emptied list may have turned off, then
        // reloads page 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMyTape(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported; the result is appended.
        netMyTape(true, (currentpage + 1));
    }

    /**
     * Opens the user's own recordings, since no userid extra is set; context must be an Activity,
     * or the cast fails.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyTapeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opened from a task item: type ("task") and the task item's id.
     */
    public static void startIntent(Context context, String type, String taskChildId) {
        Intent intent = new Intent(context, MyTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("taskChildId", taskChildId);
        ((Activity) context).startActivity(intent);
    }

    @Override
    @OnClick({R.id.title_back, R.id.iv_addluyin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_addluyin:
                // Opens the add screen with an empty type; request code 1 is matched in
                // onActivityResult.
                startActivityForResult(new Intent(context, AddTapeKeepActivity.class).putExtra("type", ""), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result code 4 reloads the list from page 1; any other result
        // leaves it unchanged.
        if (requestCode == 1 && resultCode == 4) {
            settingContent();
        }
    }

    public void registerBoradcastReceiver() {
        // Listens only for the edit action; the receiver is unregistered in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The index comes from onItemClick. The check returns early if nothing is loaded yet
            // or the index no longer fits, e.g. position 5 after deletes have left 3 entries.
            int position = MyApplication.getIntance().position;
            if (saleItemInfos == null || collectionAdapter == null || position < 0 || position >= saleItemInfos.size()) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(BROADCAST_ACTION)) {
                if (intent != null) {
                    // An empty title or content leaves that field as it was, and the adapter is
                    // refreshed after either update.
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

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        long endTime = System.currentTimeMillis();

        // With a userid, the record gets clickType 3 plus tsrId and goes into studyScheduleJson;
        // otherwise it gets clickType 8 and goes into modularJson.
        if (!TextUtils.isEmpty(userid)) {
            BuriedPointInfo buriedPointInfo = null;
            // An existing stored record is parsed and extended; without one, a new record starts
            // at this screen's bStartTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = endTime + "";
            // useTime is the time the screen was open, in milliseconds; e.g. a start of 1000 and
            // an end of 6000 give 5000.
            responseInfoBean.useTime = (endTime - bStartTime) + "";
            responseInfoBean.clickType = 3 + "";
            responseInfoBean.tsrId = userid;
            buriedPointInfo.studyScheduleJson.add(responseInfoBean);
            String buriedPointInfoStr = new Gson().toJson(buriedPointInfo);
            // Writes the whole record back under the same key, so the next screen's record is
            // appended to it.
            MyApplication.spUtil.put("buriedpointinfo", buriedPointInfoStr);
        } else {
            BuriedPointInfo buriedPointInfo = null;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = endTime + "";
            responseInfoBean.useTime = (endTime - bStartTime) + "";
            responseInfoBean.clickType = 8 + "";
            buriedPointInfo.modularJson.add(responseInfoBean);
            String buriedPointInfoStr = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", buriedPointInfoStr);
        }
    }
}
