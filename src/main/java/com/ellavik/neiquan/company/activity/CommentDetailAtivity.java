/*
 * Shows a paged comment list for one item. onCreate takes the "id" extra, attaches one adapter,
 * makes this screen the XRecyclerView's loading listener, and requests page 1. onRefresh resets
 * currentpage to 1 and replaces the list, while onLoadMore advances the page and appends to it.
 * Each response ends both the refresh and the load-more indicators, and the server's hasNext
 * decides whether load-more stays enabled.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ellavik.neiquan.company.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论详情: the comments on one item (a task template's taskPackageId), ten a page from the
 * app's comment list, shown as the information screens show theirs.
 */
public class CommentDetailAtivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private Context context = this;
    private String id;
    /**
     * 1-based page number sent as pageNum. onRefresh resets it to 1, and onLoadMore increments it
     * before requesting.
     */
    private int currentpage = 1;
    /**
     * Accumulates every loaded page. After each successful response the adapter is handed this
     * whole list.
     */
    private List<TopicInfo.ListInfo> comments = new ArrayList<>();
    private InformationCommentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_commentdetails);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        title.setText("评论详情");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // One adapter serves the screen's whole lifetime; postHead updates it through setDatas
        // instead of replacing it.
        adapter = new InformationCommentListAdapter(context, "");
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(this);
        postHead(false);
    }

    private void postHead(final boolean isLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", id);
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            // myJsonObject is an inherited field. The String map passes through Gson into a
            // JSONObject, so every value, pageNum and pageSize included, is sent as a string.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                // Both indicators are stopped before parsing, so a response with a failing code
                // still ends the spinner.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                InformationInfo info = new Gson().fromJson(json, InformationInfo.class);
                if ("0".equals(info.code) && info.response != null && info.response.list != null) {
                    // isLoading is false for page 1 from onCreate or onRefresh, so old comments
                    // are dropped. When true, the next page is appended, so pages 1 and 2 give up
                    // to 20 rows.
                    if (!isLoading) {
                        comments.clear();
                    }
                    comments.addAll(info.response.list);
                    adapter.setDatas(comments);
                    // The server's hasNext flag switches further paging on or off after each
                    // successful page.
                    xrecyclerview.setLoadingMoreEnabled(info.response.hasNext);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        postHead(false);
    }

    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(true);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * context must be an Activity. info is the item whose comments these are; its one caller
     * passes none, and the list needs only id.
     */
    public static void startIntent(Context context, String id, TopicInfo.ListInfo info) {
        Intent intent = new Intent(context, CommentDetailAtivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }
}
