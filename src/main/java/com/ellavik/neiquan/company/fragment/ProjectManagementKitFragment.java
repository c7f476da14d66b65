/*
 * Shows the document list for one strategy node inside a tab of ProjectManagementActivity.
 * initView registers a non-exported receiver, sets up the list, reads the "id" and "position"
 * arguments and posts the id together with the current account. A reply with code "0" and items
 * fills flowList and a new adapter; an empty list shows the ll_bg placeholder. Tapping an item
 * opens its url in HtmlActivity, or a fixed document when the url is empty. A "refush_kitactivity"
 * broadcast reloads using the id it carries, and onDestroyView removes the receiver.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.HtmlActivity;
import com.ellavik.neiquan.company.adapter.ProjectManagementKitAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料列表
 */

public class ProjectManagementKitFragment extends BaseFragment implements ProjectManagementKitAdapter.OnItemClickListener {

    private static String TAG = "AcquisitionHomeFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;


    /**
     * Filled from the "position" argument, which the activity always sets to "0".
     */
    private String type;
    //RecyclerViews**
    private ProjectManagementKitAdapter projectManagementKitAdapter;
    /**
     * Items from the last successful reply. onItemClick1 indexes into it by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    public List<TeamListInfo.ResponseInfoBean> flowList = new ArrayList<>();
    private String sortType = "0";

    private String id;


    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_kong;
    }

    @Override
    protected void initView() {
        // Registered on every view creation and unregistered in onDestroyView, so the two calls
        // stay paired.
        registerBoradcastReceiver();
        // The ll_top bar holding tv_new and tv_hot is hidden on this screen.
        llTop.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        recyclerView.setNestedScrollingEnabled(false);

        // Without arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("position");
            getflowList(id);
        }
    }

    @Override
    public void onItemClick1(int position) {
        // A null or empty url opens the fixed fallback document instead; the "word" mode and the
        // item title are passed either way.
        if (!TextUtils.isEmpty(flowList.get(position).url)) {
            HtmlActivity.startIntent(getActivity(), "word", flowList.get(position).title, flowList.get(position).url);
        } else {
            HtmlActivity.startIntent(getActivity(), "word", flowList.get(position).title, "http://huawuyuan2.oss-cn-qingdao.aliyuncs.com/defaultimage/2023071415344230018254480.docx");
        }
    }


    //列表信息列表***
    public void getflowList(String id) {
        Map<String, String> map = new HashMap<>();
        // The body is {"strategyId": id, "userId": account}; the id comes from the argument on
        // first load and from the broadcast on refresh.
        map.put("strategyId", id);
        map.put("userId", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://server.example:9001/jt/strategy/customer/queryInformationList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                //将json字符串转换为 teamListInfo类***
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" is handled, and a null response list leaves the current list and
                // placeholder unchanged.
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        flowList = teamListInfo.response;
                        if (flowList != null && flowList.size() > 0) {
                            // A non-empty list hides the placeholder and rebuilds the adapter; an
                            // empty one shows the placeholder.
                            llNor.setVisibility(View.GONE);
                            seeting();
                        } else {
                            llNor.setVisibility(View.VISIBLE);
                            seeting();
                        }
                    }

                }

            }
        });
    }

    private void seeting() {
        // A new adapter is created on every load. Its click listener is this fragment, so tapped
        // positions map back into flowList.
        projectManagementKitAdapter = new ProjectManagementKitAdapter(getActivity());
        recyclerView.setAdapter(projectManagementKitAdapter);
        projectManagementKitAdapter.refresh(flowList);
        projectManagementKitAdapter.setOnItemClickListener(this);
    }


    //刷新列表
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every registered instance receives this broadcast and reloads with the id it
            // carries, not with its own argument id.
            if (intent.getAction().equals("refush_kitactivity")) {
                getflowList(intent.getStringExtra("id"));
            }
        }
    };

    /**
     * Registered as not exported, so only broadcasts from this app reach the receiver.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_kitactivity");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initView; the fragment must still be attached so that
        // getActivity() returns the same activity it registered with.
        super.onDestroyView();
        //注销广播
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }
}
