/*
 * Shows a paged list of study-map classes, fetched ten at a time from the server and shown in an
 * XRecyclerView. onCreate reads the title extra and calls initView, which sets up the list and
 * requests page 1. Pull-to-refresh resets to page 1 and replaces the rows. Load-more increments
 * currentpage and appends. Both paths go through postHead, whose callback stops the list's loading
 * indicators. When the server reports no next page, postHead turns load-more off until the next
 * refresh turns it back on.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.ellavik.neiquan.company.adapter.ClassRightAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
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
 * 学习地图---班级列表
 */

public class StudyMapClassListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Held so the anonymous callbacks and helpers can use the activity as a Context without
     * qualifying this.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    /**
     * Rows gathered across pages: a page-1 load replaces the list, load-more extends it, and the
     * list is then handed to the adapter.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Last page requested; it starts at 1, onRefresh resets it and onLoadMore increments it before
     * each request.
     */
    private int currentpage = 1;//当前页面


    @BindView(R.id.xrecyclerview)
    XRecyclerView recyclerViewRight;

    @BindView(R.id.title_title)
    TextView title;

    private String titleStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_studymap_classlist);
        ButterKnife.bind(this);
        // Read before initView, which sets the header only when this is non-empty; otherwise the
        // layout's default title stays.
        titleStr = getIntent().getStringExtra("title");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewRight, 1);
        // Routes the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        recyclerViewRight.setLoadingListener(this);
        // The first load asks for page 1 in replace mode, which also creates the adapter that
        // later appends rely on.
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Callers must pass an Activity because the context is cast before startActivity; the title
     * travels as the "title" extra.
     */
    public static void startIntent(Context context, String title) {
        Intent intent = new Intent(context, StudyMapClassListActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }



    //班级列表接口
    public void postHead(final boolean isLoading, int pageNum) {
        // Sends orgCode and userId from stored preferences, plus the page number and a fixed page
        // size of 10, all as strings; isLoading picks append (true) or replace (false) in the
        // callback.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        // The map is serialised with Gson and reparsed into the inherited myJsonObject because the
        // Volley helper takes a JSONObject body.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/studyMap/queryClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Guards against the bound list having been cleared before the response arrives.
                if (recyclerViewRight != null) {
                    // Both indicators are stopped whatever the mode, so whichever gesture started
                    // the request stops spinning.
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassInfo  activeInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                // Only code "0" with a response body changes the rows; any other reply stops the
                // indicators and, for load-more, steps the page back so it is asked for again.
                if (activeInfo.code.equals("0") && activeInfo.response != null) {
                    // Append example: page 1 gave 10 rows, load-more for page 2 adds its rows for
                    // 20 in total, and the existing adapter is refreshed.
                    if (isLoading) {
                        responseLableInfoBeanList.addAll(activeInfo.response.list);
                        classRightAdapter.refresh(responseLableInfoBeanList);
                    } else {
                        responseLableInfoBeanList = activeInfo.response.list;
                        settingItem(responseLableInfoBeanList);
                    }

                    if (!activeInfo.response.hasNextPage) {
                        if (recyclerViewRight != null) {
                            recyclerViewRight.noMoreLoading();
                            recyclerViewRight.setLoadingMoreEnabled(false);
                        }
                    }
                } else if (isLoading) {
                    currentpage--;
                }
            }
        });
    }

    /**
     * Builds a new adapter on every replace load, so a refresh discards the old adapter; a null
     * list leaves the view untouched.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (recyclerViewRight != null && responseLableInfoBeanList != null) {
            recyclerViewRight.setVisibility(View.VISIBLE);
            classRightAdapter = new ClassRightAdapter(context);
            recyclerViewRight.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(responseLableInfoBeanList);
        }
    }

    private ClassRightAdapter classRightAdapter;
    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Refresh restarts paging at 1 and turns load-more back on, since a previous last page may
        // have turned it off.
        currentpage = 1;
        recyclerViewRight.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request, so load-more asks for pages 2, 3 and so on after the
        // first load.
        currentpage++;
        postHead(true, currentpage);
    }
}
