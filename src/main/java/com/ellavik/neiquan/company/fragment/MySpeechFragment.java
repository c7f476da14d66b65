/*
 * The speech scripts of one team member ("userId" argument), or the user's own without it, as
 * MySpeechActivity lists them: pages of ten from listOfMe with type "3", refreshed by pulling and
 * continued at the end. A tap opens the script's details; the own list also lets a row be deleted
 * or edited from its sliding buttons.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.MySpeechDeatilsActivity;
import com.ellavik.neiquan.company.adapter.CollectionAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

/**
 * Acts as both the list's loading listener and the adapter's sliding-button listener, so pull, end
 * of list, tap, delete and edit all arrive here. saleItemInfos is the one list that every handler
 * indexes by position.
 */
public class MySpeechFragment extends BaseFragment implements XRecyclerView.LoadingListener, CollectionAdapter.IonSlidingViewClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private CollectionAdapter collectionAdapter;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Holds the page the last reply reported. Load more asks for the next one, and refresh resets
     * it to 1.
     */
    private int currentpage = 1;
    /**
     * Empty or null means the user's own list: no account is posted, and the adapter gets the
     * own-list flag.
     */
    private String userid = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_collection;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            userid = getArguments().getString("userId");
        }
        rlTitle.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // The first load replaces the list (isLoading false), starting from page 1.
        netMySpeech(false, currentpage);
    }

    /**
     * isLoading chooses between appending a further page and replacing the whole list. Example:
     * after page 1 the reply sets currentpage to 1, and onLoadMore asks for page 2. That reply's
     * items are appended, and currentpage becomes 2.
     */
    private void netMySpeech(final boolean isLoading, final int page) {
        VolleyUtil.post(getActivity(), "http://server.example/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                currentpage = baseInfo.getCurrentPage();
                // Both completion calls run on every reply, because either a pull or a load more
                // may be waiting on it.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (isLoading) {
                    saleItemInfos.addAll(baseInfo.getList());
                    collectionAdapter.refresh(saleItemInfos);
                } else {
                    // A fresh list turns loading more back on, in case a previous last page turned
                    // it off.
                    xrecyclerview.setLoadingMoreEnabled(true);
                    saleItemInfos = baseInfo.getList();
                    settingItem(saleItemInfos);
                }
                // On the last page no further load more is offered until a refresh enables it
                // again.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                // The account is sent only for another member's list; the own list omits it.
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                return VolleyUtil.PostValues.put("type", "3");
            }
        });
    }

    private void settingItem(List<SaleItemInfo> data) {
        // An empty first page shows the background view and creates no adapter.
        if (data.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);
            // The last argument tells the adapter whether this is the user's own list.
            collectionAdapter = new CollectionAdapter(getActivity(), data, false, TextUtils.isEmpty(userid));
            xrecyclerview.setAdapter(collectionAdapter);
            collectionAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.item_sale_linear) {
            // Stores the tapped position in app-wide state before the details screen starts.
            MyApplication.getIntance().position = position;
            Intent intent = new Intent(getActivity(), MySpeechDeatilsActivity.class);
            intent.putExtra("intent_to_des_dataid", saleItemInfos.get(position).getDataId());
            intent.putExtra("des_name", saleItemInfos.get(position).getTitle());
            intent.putExtra("des_type", saleItemInfos.get(position).getType());
            intent.putExtra("des_can_share", true);
            intent.putExtra("accountType", saleItemInfos.get(position).getAccountType());
            // isme goes as the string "true" or "false", not as a boolean.
            intent.putExtra("isme", TextUtils.isEmpty(userid) ? "true" : "false");
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        DialogUtil.showLoading(getActivity(), true);
        VolleyUtil.post(getActivity(), "http://server.example/telephone-operator/recording/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                // The row is removed only after the delete reply arrives. So getPostParams below
                // reads the row by the same position while it is still in the list.
                saleItemInfos.remove(position);
                collectionAdapter.refresh(saleItemInfos);
                collectionAdapter.closeMenu();
                // When the last row goes, the background view shows and load more is turned off.
                if (saleItemInfos.size() == 0) {
                    llBg.setVisibility(View.VISIBLE);
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("type", "3");
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
        AddTextSpeechActivity.startIntent(getActivity(), saleItemInfos.get(position).getDataId(), "");
    }

    @Override
    public void onRefresh() {
        // Refresh enables load more again and reloads from page 1, replacing the list.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        netMySpeech(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one reported, and that reply appends.
        netMySpeech(true, currentpage + 1);
    }
}
