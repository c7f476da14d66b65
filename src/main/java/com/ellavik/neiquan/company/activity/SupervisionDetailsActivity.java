/*
 * Shows the supervision message list for one task package. startIntent opens the screen with a
 * taskPackageId extra; initView reads it, sets up a vertical list and requests page 1 through
 * postHead. postHead turns the request parameters into a JSON body, posts it via VolleyUtil, and
 * on a reply with code "0" and a non-null response passes the returned list to settingItem, which
 * attaches a new adapter holding those items.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SupervisionMessageListAdapter;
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
 * 督导消息列表
 */
public class SupervisionDetailsActivity extends BaseActivity{

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * The activity itself, used as the context for list setup, the request and the adapter.
     */
    private Context context = this;
    private String taskPackageId;
    private SupervisionMessageListAdapter messageListAdapter;
    /**
     * Replaced by the list from each successful reply rather than added to.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView uses title and recyclerView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_supervison_details);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("督导");
        // Read once here; every request from postHead sends this value.
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayout.VERTICAL);
        // The first page is requested as soon as the screen opens.
        postHead(false, 1);
    }

    /**
     * Only the back icon is bound to this handler, so it just closes the screen.
     */
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or a ClassCastException is
     * thrown.
     */
    public static void startIntent(Context context, String taskPackageId) {
        Intent intent = new Intent(context, SupervisionDetailsActivity.class);
        intent.putExtra("taskPackageId", taskPackageId);
        ((Activity) context).startActivity(intent);
    }

    public void postHead(boolean mSwipeRefreshLayout, int page) {

        // Request parameters: fixed type "1", the stored account as userId, the page number and a
        // page size of 10.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        // The int page becomes a string parameter, e.g. page 1 is sent as "1".
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("taskPackageId", taskPackageId);
        // The string map goes through Gson and is parsed again into myJsonObject because
        // postJsonLis takes a JSONObject body.
        Gson gson = new Gson();
        String gsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://personal.service.example:9001/jt/push/queryMsgList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is closed only in this success callback.
                DialogUtil.dismissLoading();
                ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                // Any other code, or a null response body, leaves the screen as it was.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        responseInfoBeanList = info.response.list;
                        settingItem(responseInfoBeanList);
                    }
                }
            }
        });
    }


    private void settingItem(List<TeamInfo.Info> responseInfoBeanList) {
        // A null or empty list returns early, so an empty page does not replace items already
        // shown.
        if (recyclerView == null || responseInfoBeanList == null || responseInfoBeanList.size() <= 0 || recyclerView == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Each successful load makes a new adapter instead of refreshing the old one.
        messageListAdapter = new SupervisionMessageListAdapter(context, "1");
        recyclerView.setAdapter(messageListAdapter);
        messageListAdapter.setDatas(responseInfoBeanList);
    }
}
