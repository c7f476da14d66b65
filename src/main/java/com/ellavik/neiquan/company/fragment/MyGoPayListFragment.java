/*
 * Lists the user's purchased items page by page in an XRecyclerView, loaded from the order-list
 * endpoint for the type given in the arguments. onCreateView inflates and binds the layout, sets
 * up the list and at once requests page 1. Pull-to-refresh and load-more call getShe again. The
 * response handler either replaces itemInfosTopic and rebuilds the SalePositionAdapter through
 * settingItemTopic, or appends to itemInfosTopic and refreshes the existing adapter. A tap uses
 * its position in itemInfosTopic to open one of two detail screens, chosen by the item's type.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.TaskLookDetailsActivity;
import com.ellavik.neiquan.company.adapter.CollectionAdapter;
import com.ellavik.neiquan.company.adapter.SalePositionAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.info.SaleItemListInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我购买的资料Fragment
 */

public class MyGoPayListFragment extends Fragment implements XRecyclerView.LoadingListener, SalePositionAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;//列表
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    private List<SaleItemInfo> itemInfos;
    private SalePositionAdapter informationAdapter;
    private String type = "";
    private CollectionAdapter collectionAdapter;
    private Context context;
    private View view;
    private int currentpage = 1;
    private List<SaleListInfo> itemInfosTopic = new ArrayList<>();//资讯返回的topic集合
    private BaseInfo baseResponseInfo;
    public JSONObject myJsonObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getContext();
        view = inflater.inflate(R.layout.me_frag_mycollection, container, false);
        // Binding must happen before initView, which uses xrecyclerview right away.
        ButterKnife.bind(this, view);
        initView();
        settingContent();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            // Passed through as the request's type field; it stays empty when there are no
            // arguments.
            type = getArguments().getString("type");
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    private void settingContent() {
        getShe(false, currentpage);
    }


    /**
     * An empty list shows the ll_bg placeholder and hides the recycler. Otherwise a new adapter is
     * built with this fragment as click listener, so positions in onItemClick index into
     * itemInfosTopic.
     */
    private void settingItemTopic(List<SaleListInfo> list) {
        if (list.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);

        } else {
            llBg.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
            }
            if (xrecyclerview != null) {
                informationAdapter = new SalePositionAdapter(getActivity(), "bom");
                xrecyclerview.setAdapter(informationAdapter);
                informationAdapter.setDatas(list);
                informationAdapter.setOnItemClickListener(this);
            } else {
                try {
                    settingContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, since a last page disables it, then reloads page 1 in replace
        // mode.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        getShe(false, 1);
    }

    @Override
    public void onLoadMore() {
        // currentpage is not advanced here; only a successful response sets it. So if a request
        // for page 2 fails while currentpage is still 1, the next scroll requests page 2 again.
        getShe(true, currentpage + 1);
    }

    /**
     * Sends userId, the page, a fixed page size of 10 and type as JSON; isLoading picks append or
     * replace handling in the callback.
     */
    public void getShe(final boolean isLoading, int currentPage) {
        //我购买的列表
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentPage + "");
        map.put("pageSize", "10");
        map.put("type", type);
        Gson gson = new Gson();
        String aa = gson.toJson(map);
        LogUtil.i("json==" + aa.toString());
        try {
            // A parse failure is only printed, and myJsonObject keeps the value from the previous
            // call.
            myJsonObject = new JSONObject(aa);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/payRelevant/queryOrderList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    SaleItemListInfo topicInfo = gson.fromJson(response.toString(), SaleItemListInfo.class);
                    // complete() runs after parsing, so a JsonSyntaxException skips it along with
                    // the list update, and the exception is only printed below.
                    xrecyclerview.complete();
                    if (topicInfo.code.equals("0")) {//成功
                        if (topicInfo.response != null) {
                            if (isLoading) {//加载更多后的数据
                                // Storing the server's currentPage keeps the next onLoadMore one
                                // past the page actually received.
                                currentpage = topicInfo.response.currentPage;
                                itemInfosTopic.addAll(topicInfo.response.list);
                                // Appends, then hands the whole list to the adapter built on the
                                // last refresh.
                                informationAdapter.refresh(itemInfosTopic);
                            } else {//刷新后的数据
                                currentpage = topicInfo.response.currentPage;
                                // itemInfosTopic becomes the response's list object itself, and
                                // later pages are appended to it.
                                itemInfosTopic = topicInfo.response.list;
                                settingItemTopic(itemInfosTopic);
                            }
                            if (!topicInfo.response.hasNext) {//就是说没有下一页了
                                // After a last page, load-more stays off until onRefresh turns it
                                // back on.
                                if (xrecyclerview != null) {
                                    //停止加载更多
                                    xrecyclerview.noMoreLoading();
                                    //禁止下次加载更多
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(int select) {
        //跳转相关的详情(我的购买中跳转)
        MyApplication.getIntance().studyPath = "4";
        // studyPath is set to "4" before either screen opens. An item whose type is exactly "1"
        // opens DesActivity with its dataId, product name and type. Any other type, empty or null
        // included, opens TaskLookDetailsActivity with its taskPackageId.
        if (!TextUtils.isEmpty(itemInfosTopic.get(select).type) && itemInfosTopic.get(select).type.equals("1")) {
            DesActivity.startIntent(context, false, itemInfosTopic.get(select).dataId, itemInfosTopic.get(select).productName, itemInfosTopic.get(select).type);
        } else {
            TaskLookDetailsActivity.startIntent(context, itemInfosTopic.get(select).taskPackageId);
        }
    }
}
