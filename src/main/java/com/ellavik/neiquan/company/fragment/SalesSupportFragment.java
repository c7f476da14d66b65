/*
 * Shows a sales-support screen with two lists: a four-column grid of record types, loaded once,
 * and a paged list of recently scanned items for the stored account with pull-to-refresh and
 * load-more. initView starts both requests. getList fills the grid through seetingSale, and
 * postHead loads one page of the scan list, either rebuilding it through settingItem or appending
 * to it. The loading callbacks drive postHead, with currentpage as the shared page cursor. Tapping
 * a grid cell opens a screen for that record type's id.
 */
package com.ellavik.neiquan.company.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.SearchTopicActivity;
import com.ellavik.neiquan.company.activity.SupperSpeechActivity;
import com.ellavik.neiquan.company.adapter.CourseListDetailsNewAdapter;
import com.ellavik.neiquan.company.adapter.SalesSupportAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesSupportFragment extends BaseFragment implements XRecyclerView.LoadingListener, SalesSupportAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SalesSupportAdapter salesSupportAdapter;
    /**
     * Grid data, replaced by each non-empty getList response; onItemClick1 indexes it by adapter
     * position.
     */
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();
    @BindView(R.id.recyclerView_courseList)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CourseListDetailsNewAdapter courseListDetailsAdapter;
    /**
     * 1-based page cursor for the scan list; onLoadMore advances it before requesting, and
     * postHead then overwrites it from the response or rolls it back.
     */
    private int currentpage = 1;
    /**
     * Rows of xrecyclerview: a first page replaces this with the response list, and later pages
     * append to it.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_salessupport;
    }


    @OnClick({R.id.iv_add, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                break;
            case R.id.ll_search:
                SearchTopicActivity.startIntent(getActivity());
                break;
        }
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        recyclerView.setLayoutManager(layoutManager);
        xrecyclerview.setLoadingListener(this);
        // The two requests run independently of each other; the scan list starts at page 1.
        getList();
        postHead(false, currentpage);


    }

    public void getList() {
        // This request takes no parameters, so the empty map becomes an empty JSON object body.
        Map goodNum = new HashMap();
        String param = (new Gson()).toJson(goodNum);
        try {
            // myJsonObject is an inherited field that postHead also writes, so it holds whichever
            // request body was built last.
            myJsonObject = new JSONObject(param);
            //执行成功
        } catch (JSONException e) {
            //执行失败，*认可以知道异常的位置和异常的原因
            e.printStackTrace();
        }
        String url = "http://sales-api.example:8001/gx/follow/recordingType";

        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                final TeamListInfo listInfo = (new Gson()).fromJson(json.toString(), TeamListInfo.class);
                // Only code "0" is acted on; a null response changes nothing, while an empty one
                // hides the title.
                if (listInfo.code.equals("0")) {
                    if (listInfo.response != null) {
                        if (listInfo.response.size() > 0) {
                            itemList = listInfo.response;
                            seetingSale();
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });
    }

    private void seetingSale() {
        // A new adapter is built on each successful load.
        salesSupportAdapter = new SalesSupportAdapter(getActivity());
        recyclerView.setAdapter(salesSupportAdapter);
        salesSupportAdapter.refresh(itemList);
        salesSupportAdapter.setOnItemClickListener(this);

    }

    public void postHead(final boolean isLoading, final int currepage) {
        Map my = new HashMap();
        // userId is the stored account; pageNum is the page number as a string, with 10 rows per
        // page.
        my.put("userId", MyApplication.spUtil.get("account"));
        my.put("pageNum", "" + currepage);
        my.put("pageSize", "10");
        String url = "http://sales-api.example:8001/gx/follow/recentlyScan";
        String param = (new Gson()).toJson(my);
        try {
            myJsonObject = new JSONObject(param);
            //执行成功
        } catch (JSONException e) {
            //执行失败，*认可以知道异常的位置和异常的原因
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                final TeamInfo listInfo = (new Gson()).fromJson(json.toString(), TeamInfo.class);
                if (listInfo.code.equals("0")) {
                    // On code "0" both spinners are stopped; otherwise only a load-more spinner is.
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Load-more appends and refreshes the existing adapter, which settingItem
                    // creates only from a non-empty first page; other loads rebuild the list
                    // through settingItem.
                    if (isLoading) {
                        currentpage = listInfo.response.currentPage;
                        listCourst.addAll(listInfo.response.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        // Re-enabling here undoes an earlier noMoreLoading, so a refreshed list
                        // can page again.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = listInfo.response.currentPage;
                        listCourst = listInfo.response.list;
                        settingItem(listCourst);
                    }
                    // When there is no next page, load-more stays off until the next first-page
                    // load.
                    if (!listInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }

                } else if (isLoading) {
                    // A rejected load-more undoes onLoadMore's increment: from page 2, onLoadMore
                    // requests page 3, and on failure currentpage returns to 2, so the next scroll
                    // retries page 3.
                    currentpage = currepage - 1;
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                    }
                }
            }
        });
    }


    private void settingItem(List<TeamInfo.UserTarget> list) {

        // An empty first page hides the title and the list rather than showing an empty list.
        if (list.size() == 0) {
            tvTitle.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new CourseListDetailsNewAdapter(getActivity());
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage = currentpage + 1;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick1(int pos) {
        // pos indexes itemList directly, so this relies on the grid adapter showing itemList in
        // the same order.
        SupperSpeechActivity.startIntent(getActivity(), itemList.get(pos).id);
    }
}
