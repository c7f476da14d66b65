/*
 * Shows a paged list of improvement entries for the user id passed in the intent, fetched by
 * posting JSON ten items at a time. initView fires the first page request, and the recycler's
 * refresh and load-more callbacks call postHead again. Its success handler either replaces or
 * extends itemInfos and takes currentpage from the server reply. When a user id was given,
 * onDestroy appends a timing record to the "buriedpointinfo" JSON kept in preferences.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ImproveAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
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

public class ImproveActivity extends BaseActivity implements ImproveAdapter.OnItemClickListener,
        XRecyclerView.LoadingListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    /**
     * One-based index of the last page the server returned; load-more asks for the one after it.
     */
    private int currentpage = 1;
    private ImproveAdapter improveAdapter;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * Set only when a user id is present, and then used by onDestroy to work out how long the
     * screen stayed open.
     */
    private long bStartTime = 0;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_improve);
        ButterKnife.bind(this);
        userid = getIntent().getStringExtra("userid");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("提高改进");
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        if (!TextUtils.isEmpty(userid)) {
            bStartTime = System.currentTimeMillis();
        }

        xRecyclerView.setLoadingListener(this);
        // First page load; false means the reply replaces the list rather than appending to it.
        postHead(false, currentpage);

    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Builds the body from a string map, so every value, including the page number, is sent as a
     * JSON string; isLoading picks append or replace when the reply arrives.
     */
    public void postHead(final boolean isLoading, final int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("pageIndex", currentPage + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/improvementSchemeList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // The reply may arrive after the views are gone, hence the null checks; both
                // completion calls run so whichever spinner is active stops.
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                Gson gson = new Gson();
                InformationInfo info = gson.fromJson(result.toString(), InformationInfo.class);
                if (info.code.equals("0")) {
                    if (info.response == null) return;
                    // currentpage follows the server, so after page 2 is appended the next
                    // load-more asks for page 3.
                    if (isLoading) {
                        //上拉 加载 更多
                        currentpage = info.response.currentPage;
                        itemInfos.addAll(info.response.list);
                        improveAdapter.refresh(itemInfos);
                    } else {
                        currentpage = info.response.currentPage;
                        itemInfos = info.response.list;
                        settingItem(itemInfos);
                    }
                    //如果没有更多了 就显示 加载完了  并禁用加载更多
                    if (!info.response.hasNext && xRecyclerView != null) {
                        xRecyclerView.noMoreLoading();
                        xRecyclerView.setLoadingMoreEnabled(false);

                    }
                } else {
                    // Any code other than "0" shows the empty placeholder and leaves the list and
                    // currentpage as they were.
                    llNothing.setVisibility(View.VISIBLE);
                    return;
                }
            }
        });

    }

    /**
     * An empty first page hides the list and shows the placeholder; otherwise a new adapter is
     * attached, so each refresh starts with a fresh adapter.
     */
    private void settingItem(final List<TopicInfo.ListInfo> itemInfos) {
        if (itemInfos.size() == 0) {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.GONE);
            }
            llNothing.setVisibility(View.VISIBLE);
            return;
        } else if (xRecyclerView != null) {
            xRecyclerView.setVisibility(View.VISIBLE);
            improveAdapter = new ImproveAdapter(context);
            xRecyclerView.setAdapter(improveAdapter);
            improveAdapter.setDatas(itemInfos);
            improveAdapter.setOnItemClickListener(this);
        }


    }

    /**
     * The context is cast to Activity, so callers must pass an activity and not an application
     * context.
     */
    public static void startIntent(Context context, String userid) {
        Intent intent = new Intent(context, ImproveActivity.class);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        PromoteActivity.startIntent(context, "improve", itemInfos.get(position).message, "", "", "no");
    }

    @Override
    public void onRefresh() {
        xRecyclerView.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage itself only moves when the reply arrives, so a failed load-more asks for the
        // same page again.
        postHead(true, currentpage + 1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(userid)) {
            long nowTime = System.currentTimeMillis();
            BuriedPointInfo info;
            // An existing stored record is appended to; only a new record takes its overall
            // startTime from this screen.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime + "";
            responseInfoBean.endTime = nowTime + "";
            // Open duration in milliseconds as a string: opened at 1000 and closed at 4000 gives
            // "3000".
            responseInfoBean.useTime = nowTime - bStartTime + "";
            responseInfoBean.clickType = "5";
            responseInfoBean.tsrId = userid;
            info.studyScheduleJson.add(responseInfoBean);
            String json = new Gson().toJson(info);
            MyApplication.spUtil.put("buriedpointinfo", json);
        }
    }
}
