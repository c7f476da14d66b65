/*
 * Shows the signed-in user's recordings as a paged list, or another account's when a "userId"
 * argument is given, filtered by a time range picked in a radio group. Every full reload (radio
 * change, pull-to-refresh, an "edit" broadcast) resets to page 1 and calls netMyTape with
 * isLoading false, which replaces the list and builds a new adapter through settingItem. Load-more
 * asks for the next page and appends to the list. currentpage, saleItemInfos and collectionAdapter
 * are shared by these paths and by the delete flow, so appending, clicking and deleting all depend
 * on settingItem having run on a non-empty page first.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.adapter.CollectionAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for item clicks, XRecyclerView refresh and load-more, and the adapter's
 * sliding delete and edit buttons.
 */
public class MyTapeFragment extends BaseFragment implements OnItemClickListener, XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarday;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private View view;
    private Context context;
    /**
     * Page last reported by the server; it starts at 1, is reset to 1 on every full reload, and
     * load-more requests currentpage + 1.
     */
    private int currentpage = 1;
    private int reloadCount = 0;
    private CollectionAdapter collectionAdapter;
    /**
     * Backing list shared with the adapter: replaced on a full reload, appended to on load-more,
     * and indexed by position for clicks and deletes; it is null until the first successful load.
     */
    private List<SaleItemInfo> saleItemInfos;
    private boolean hasNext;
    /**
     * Extra keys under which the detail screen receives the clicked recording's fields.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private String taskType;
    private String wordstype = "";
    /**
     * Empty means the user's own list. A non-empty value is sent as "account", gives the adapter
     * false as its last flag and sets "isme" to "false".
     */
    private String userid = "";

    private long bStartTime = 0;
    /**
     * Action that other screens broadcast to make this list reload from page 1 with the current
     * filter.
     */
    private static String BROADCAST_ACTION = "edit";
    /**
     * Current time-range filter sent as "queryType"; its starting value decides which radio button
     * is checked first.
     */
    private String queryType = "4";//4：今天 2：本周 3：本月 0:全部 1：昨天

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frg_collection, container, false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this,view);
        initView();
        // Registered here and removed in onDestroyView, so each created view has exactly one
        // registration.
        registerBoradcastReceiver();
        return view;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Arguments are optional; without them userid stays empty and the own list is shown.
        if(getArguments()!=null){
            userid = getArguments().getString("userId");
        }
        rlTitle.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Pull-to-refresh and load-more call back into onRefresh and onLoadMore below.
        xrecyclerview.setLoadingListener(this);
        // The first load runs before the change listener is attached, so checking the default
        // radio button below does not send a second request.
        settingContent();
        radioGroup.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(queryType)){
            if(queryType.equals("4")){
                radioThisDay.setChecked(true);
            }else if(queryType.equals("2")){
                radioThisWeek.setChecked(true);
            }else if(queryType.equals("3")){
                radioThisMonth.setChecked(true);
            }else if(queryType.equals("0")){
                radioAll.setChecked(true);
            }else if(queryType.equals("1")){
                radioYestarday.setChecked(true);
            }
        }
        // Each choice stores its code, turns load-more back on (a previous filter may have run out
        // of pages and disabled it) and reloads page 1. For example, tapping this week sets
        // queryType to "2" and requests page 1 with isLoading false.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_thisday:
                        queryType = "4";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);
                        break;
                    case R.id.radio_yestarday:
                        queryType = "1";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);
                        break;
                    case R.id.radio_alll:
                        queryType = "0";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        netMyTape(false, currentpage);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Passes the host activity's "type" and "childId" extras to the add screen with
                // request code 1. initView hides this button.
                startActivityForResult(new Intent(context, AddTextSpeechActivity.class).putExtra("type", getActivity().getIntent().getStringExtra("type")).
                        putExtra("passListId", getActivity().getIntent().getStringExtra("childId")), 1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerBoradcastReceiver, so no broadcast triggers a reload after the view
        // is destroyed.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * 设置内容
     */
    private void settingContent() {
        netMyTape(false, currentpage);
    }

    /**
     * 网络：我的录音
     */
    private void netMyTape(final boolean isLoading, final int page) {
        if (!isLoading) {
            reloadCount++;
        }
        final int requestReload = reloadCount;
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8088/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // A load-more reply that was started before a later full reload is dropped.
                        if (isLoading && requestReload != reloadCount) {
                            return;
                        }
                        // The page number is taken from the server's reply, not from the requested
                        // page, so the next load-more asks for the reply's page + 1.
                        currentpage = baseInfo.getCurrentPage();
                        // Both the load-more and refresh spinners are stopped whichever kind of
                        // request this was.
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // Load-more appends to the existing list and refreshes the current
                        // adapter. A full reload replaces the list and builds a new adapter
                        // through settingItem.
                        if (isLoading) {
                            saleItemInfos.addAll(baseInfo.getList());
                            collectionAdapter.refresh(saleItemInfos);
                        } else {
                            saleItemInfos = baseInfo.getList();
                            settingItem(saleItemInfos);
                        }
                        // When the server reports no further page, load-more is turned off until a
                        // full reload turns it back on.
                        if (!baseInfo.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Parameters go into VolleyUtil.PostValues. The page size is fixed at 10,
                        // so page 3 covers items 21 to 30.
                        VolleyUtil.PostValues.put("pageIndex", page + "");
                        VolleyUtil.PostValues.put("pageSize", "10");
                        // account and queryType are only added when they are non-empty.
                        if(!TextUtils.isEmpty(userid)){
                            VolleyUtil.PostValues.put("account", userid);
                        }
                        if(!TextUtils.isEmpty(queryType)){
                            VolleyUtil.PostValues.put("queryType", queryType);
                        }
                        return VolleyUtil.PostValues.put("type","5");
                    }
                }
        );
    }

    /**
     * 设置item
     */
    private void settingItem(List<SaleItemInfo> dataBeen) {
        // An empty result hides the list and shows the placeholder. The previous adapter is left
        // untouched.
        if (dataBeen.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llNor.setVisibility(View.VISIBLE);

        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            llNor.setVisibility(View.GONE);

            // The last adapter flag is true only for the user's own list, with no userId argument.
            if(!TextUtils.isEmpty(userid)){
                collectionAdapter = new CollectionAdapter(context, dataBeen, false,false);
            }else{
                collectionAdapter = new CollectionAdapter(context, dataBeen, false,true);
            }
            xrecyclerview.setAdapter(collectionAdapter);
            // The adapter's sliding button clicks come back to onDeleteBtnCilck and
            // onEditBtnCilck.
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    /**
     * RecyclerView的item点击监听
     */
    @Override
    public void onItemClick(View view, final int position) {
        switch (view.getId()) {
            case R.id.item_sale_linear:
                // The clicked position is also stored on the application object.
                MyApplication.getIntance().position = position;
                Intent intent;
                // Above API 19 DesActivity_ is started, otherwise DesActivity. Both receive the
                // same extras.
                if (Build.VERSION.SDK_INT > 19) {
                    intent = new Intent(context, DesActivity_.class);
                } else {
                    intent = new Intent(context, DesActivity.class);

                }
                // position indexes saleItemInfos directly.
                intent.putExtra(INTENT_TO_DES_DATA_ID, saleItemInfos.get(position).getDataId());
                intent.putExtra(DES_NAME, saleItemInfos.get(position).getTitle());
                intent.putExtra(DES_TYPE, saleItemInfos.get(position).getType());
                intent.putExtra(DES_CAN_SHARE, true);
                intent.putExtra("accountType", saleItemInfos.get(position).getAccountType());
                // "isme" is "true" only when no userId argument was given.
                if(!TextUtils.isEmpty(userid)){
                    intent.putExtra("isme", "false");
                }else{
                    intent.putExtra("isme", "true");
                }
                intent.putExtra("taskType",taskType );
                ((Activity) context).startActivity(intent);
                break;
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // Deletes at once through the server. The row is removed locally only in the success
        // callback.
        netDeleteSpeech(position);
    }

    /**
     * 网络：删除音频
     */
    private void netDeleteSpeech(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://api.example:8088/telephone-operator/recording/delete.do", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // getPostParams read this position's dataId before the request was sent,
                        // so the row removed here is the one the server deleted.
                        saleItemInfos.remove(position);
                        collectionAdapter.refresh(saleItemInfos);
                        collectionAdapter.closeMenu();
                        // When the last row goes, the placeholder is shown and load-more is turned
                        // off.
                        if (saleItemInfos.size() == 0) {
                            llNor.setVisibility(View.VISIBLE);
                            xrecyclerview.setLoadingMoreEnabled(false);

                        }
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Identifies the recording by its dataId, with the same type "5" that the
                        // list request sends.
                        VolleyUtil.PostValues.put("type", "5");
                        return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
                    }
                }
        );
    }

    /**
     * Edit button clicks from the adapter are ignored here.
     */
    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Turns load-more back on, because reaching the last page turned it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMyTape(false, currentpage);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Requests the page after the last one the server returned, and appends the reply to the
        // list.
        netMyTape(true, currentpage + 1);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "edit" broadcast reloads page 1 with the current filter.
            if (intent.getAction().equals(BROADCAST_ACTION)) {
                if (intent != null) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    netMyTape(false, currentpage);
                }
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected int getLayoutResource() {
        // Same layout that onCreateView inflates.
        return R.layout.me_frg_collection;
    }
}
