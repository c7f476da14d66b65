/*
 * Shows a horizontal strip of labels and, below it, a paged list of items for the selected label,
 * both loaded by JSON POST requests. initView sets up both lists and then calls Lable(), which
 * fetches the labels, selects the first one, loads page 1 through postHead and builds the label
 * strip. postHead either replaces the list and builds a new adapter (first page) or appends to the
 * existing list (later pages). Pull-to-refresh, load-more and label clicks all go through
 * postHead, and they share the fields labelId and currentpage.
 */
package com.ellavik.neiquan.company.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.InformationBaseAdapter;
import com.ellavik.neiquan.company.adapter.InformationBaseTypeAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯模块
 */

public class InformationBaseFragment extends BaseFragment implements XRecyclerView.LoadingListener, InformationBaseAdapter.OnItemClickListener, InformationBaseTypeAdapter.OnItemViewClickListener {
    /**
     * Main item list; its refresh and load-more gestures call back into onRefresh and onLoadMore.
     */
    @BindView(R.id.xrecyclerview3)
    XRecyclerView xrecyclerview3;

    /**
     * Empty-state container, shown with the text "暂无数据" when a first page comes back with no rows.
     */
    @BindView(R.id.ll_bg)
    LinearLayout llNor;

    @BindView(R.id.tv_retry)
    TextView tvTry;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;

    LinearLayout llTuij;

    /**
     * Stays null until settingItem runs, which only happens after a non-empty first page; later
     * pages call refresh on this instance.
     */
    private InformationBaseAdapter informationAdapterTop;

    private String mIsTenCent = "";

    /**
     * One-based page number sent as pageNum; reset to 1 on refresh, on label change and when
     * labels load.
     */
    private int currentpage = 1;

    /**
     * Rows shown for the current label: replaced by each first page and extended by each later
     * page.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * Labels returned by the server; isCheck marks the one currently selected in the strip.
     */
    private List<TopicInfo.Menu> itemInfosLabel = new ArrayList<>();
    private List<TopicInfo.ListInfo> wonderfulList = new ArrayList<>();
    private List<TopicInfo.ListInfo> topList = new ArrayList<>();
    private InformationBaseTypeAdapter informationBaseTypeAdapter;
    /**
     * Id of the selected label, sent with every list request; empty until the label request
     * succeeds.
     */
    private String labelId = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_informationbase;
    }

    @Override
    protected void initView() {
        initHeaderView();
        settingContent();
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reloads labels and list only once the list adapter exists, that is, after a non-empty first
     * page has been shown.
     */
    public void change() {
        if (null != informationAdapterTop) {
            settingContent();
        }
    }

    private void initHeaderView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewLabel.setLayoutManager(linearLayoutManager);
        // The horizontal manager above is for the label strip, while the item list is set up
        // through XRecyclerUtil.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview3, 1);
        // 关闭默认动画
        ((SimpleItemAnimator) xrecyclerview3.getItemAnimator()).setSupportsChangeAnimations(false);

        // Routes pull-to-refresh and load-more gestures on the item list to this fragment's
        // onRefresh and onLoadMore.
        xrecyclerview3.setLoadingListener(this);
    }

    private void settingContent() {
        Lable();
    }

    /**
     * With b true, appends page pagenum to itemInfos; with b false, treats the result as a new
     * first page. The body is built as a Map, serialized by Gson and parsed into the inherited
     * myJsonObject.
     */
    public void postHead(boolean b, int pagenum) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("labelId", labelId);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", pagenum + "");
        // Page size is fixed at 10, and like pageNum it is sent as a string.
        params.put("pageSize", "10");
        Gson gson = new Gson();
        String st = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(st);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/consultation/queryConsultationByLabelId", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both spinners are stopped before parsing, whichever gesture started the request.
                if (xrecyclerview3 != null) {
                    xrecyclerview3.loadMoreComplete();
                    xrecyclerview3.refreshComplete();
                }
                Gson gson = new Gson();
                InformationInfo itemInfo = gson.fromJson(response.toString(), InformationInfo.class);
                // Only code "0" changes the list; any other code leaves rows and paging as they
                // were.
                if (itemInfo.code.equals("0")) {
                    if (itemInfo.response != null) {
                        // Append path: if 10 rows are shown and page 2 brings 10 more, itemInfos
                        // holds 20 and the existing adapter is refreshed with all of them.
                        if (b) {
                            int size = itemInfos.size();
                            itemInfos.addAll(itemInfo.response.list);

                            informationAdapterTop.refresh(itemInfos);
                        } else {
                            // A non-empty first page rebuilds the adapter; an empty one shows the
                            // empty state, hides the retry text and hides the list.
                            if (itemInfo.response.list.size() > 0) {
                                itemInfos = itemInfo.response.list;
                                settingItem(itemInfos);
                            } else {
                                tvContent.setText("暂无数据");
                                tvTry.setVisibility(View.GONE);
                                llNor.setVisibility(View.VISIBLE);
                                xrecyclerview3.setVisibility(View.GONE);
                            }
                        }
                        // Load-more stays off from here until onRefresh or a label click turns it
                        // back on.
                        if (!itemInfo.response.hasNextPage) {
                            if (xrecyclerview3 != null) {
                                xrecyclerview3.noMoreLoading();
                                xrecyclerview3.setLoadingMoreEnabled(false);
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Shows or hides the empty state according to the list, then installs a fresh adapter with
     * these rows and wires item clicks to this fragment.
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos != null && itemInfos.size() > 0) {
            if (llNor != null) {
                llNor.setVisibility(View.GONE);
            }
        } else {
            if (tvContent != null) {
                tvContent.setText("暂无数据");
                tvTry.setVisibility(View.GONE);
                llNor.setVisibility(View.VISIBLE);
            }
        }

        if (xrecyclerview3 != null) {
            xrecyclerview3.setVisibility(View.VISIBLE);
            informationAdapterTop = new InformationBaseAdapter(getActivity());
            xrecyclerview3.setAdapter(informationAdapterTop);
            informationAdapterTop.setDatas(itemInfos);
            informationAdapterTop.setOnItemClickListener(this);
        } else {
            try {
                getLayoutResource();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Load-more is turned back on because an earlier last page may have turned it off.
        if (xrecyclerview3 != null) {
            xrecyclerview3.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so from page 1 this asks for page 2.
        int pageIndex = currentpage + 1;
        currentpage = pageIndex;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Fetches all labels for the stored company and account. On code "0" it selects the first
     * label, resets to page 1, loads that page and builds the label strip.
     */
    public void Lable() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String st = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(st);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/consultation/queryAllLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                LableListInfo itemInfo = gson.fromJson(response.toString(), LableListInfo.class);
                if (itemInfo.code.equals("0")) {
                    itemInfosLabel = itemInfo.response;
                    if (itemInfosLabel != null && itemInfosLabel.size() > 0) {
                        labelId = itemInfosLabel.get(0).laberId;
                        currentpage = 1;
                    }
                    // Runs even when no labels came back, in which case labelId and currentpage
                    // keep their earlier values.
                    postHead(false, currentpage);
                    setItem();
                }
            }
        });
    }

    /**
     * Marks the first label as checked and sets a new adapter on the label strip each time it
     * runs; nothing is done for an empty list.
     */
    private void setItem() {
        if (itemInfosLabel != null && itemInfosLabel.size() > 0) {
            itemInfosLabel.get(0).isCheck = true;
            informationBaseTypeAdapter = new InformationBaseTypeAdapter(getActivity());
            recyclerViewLabel.setAdapter(informationBaseTypeAdapter);
            informationBaseTypeAdapter.setDatas(itemInfosLabel);
            informationBaseTypeAdapter.setOnItemViewClickListener(this);
        }
    }

    @Override
    public void onViewClick(int position, String str, String value) {
        for (int i = 0; i < itemInfosLabel.size(); i++) {
            itemInfosLabel.get(i).isCheck = false;
        }
        labelId = itemInfosLabel.get(position).laberId;
        currentpage = 1;
        xrecyclerview3.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
        itemInfosLabel.get(position).isCheck = true;
        informationBaseTypeAdapter.notifyDataSetChanged();

    }
}
