/*
 * Lists practice items for the stored account with pull-to-refresh and load-more, and opens the
 * bot-creation screen from the empty state or the next button. onCreateView inflates and binds the
 * layout, reads the optional arguments, loads page 1 through postHead and registers a receiver for
 * "ref_topic_practice" that reloads page 1. postHead with b false replaces the list and builds a
 * new adapter, and with b true appends to the existing one. After each success the current page is
 * taken from the server's reply. postNewMoNi follows the same flow against another endpoint with
 * different request and response field names.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatBotActivity;
import com.ellavik.neiquan.company.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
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

public class IntelligentTrainingFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;
    private Context context;
    @BindView(R.id.ll_nor)
    LinearLayout llNor;

    private SpeechPracticeReportAdapter salePositionAdapter;

    /**
     * Filled from the argument keys "id", "nodeId" and "sID"; they stay null when no arguments are
     * given.
     */
    private String id, nodeId, sId;

    private List<TeamInfo.UserTarget> list = new ArrayList<>();

    /**
     * Last page the server reported; onLoadMore asks for this value plus one.
     */
    private int currentpage = 1;
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    /**
     * Inflates and binds the layout itself, then runs initView and registers the broadcast
     * receiver. The registration here is paired with the unregister call in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_intelligent_trainging, container, false);
        ButterKnife.bind(this, view);
        initView();
        registerBoradcastReceiver();
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_intelligent_trainging;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            nodeId = getArguments().getString("nodeId");
            sId = getArguments().getString("sID");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // First page is requested as soon as the view is set up.
        postHead(false, currentpage);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Both the empty-state view and the next button open CreatBotActivity.
     */
    @OnClick({R.id.ll_nor, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
            case R.id.ll_nor:
                CreatBotActivity.startIntent(context);
                break;
        }
    }

    //向后台发送Post请求
    public void postNewMoNi(boolean b, int pageIndex) {
        // Same flow as postHead, but sends pageNum with queryType "0" and reads pageNum and
        // hasNextPage from the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("queryType", "0");
        params.put("pageNum", pageIndex + "");
        params.put("pageSize", "10");
        Gson gson = new Gson();
        String st = gson.toJson(params);
        LogUtil.i("josn===" + st);
        try {
            myJsonObject = new JSONObject(st);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/training/queryPracticeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                PracticeTemplateInfo saleListInfo = gson.fromJson(response, PracticeTemplateInfo.class);
                if (saleListInfo.code.equals("0")) {
                    if (b) {
                        // The page number is taken from the server's reply rather than from the
                        // requested index.
                        currentpage = saleListInfo.response.pageNum;
                        saleListInfoList.addAll(saleListInfo.response.list);
                        salePositionAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = saleListInfo.response.pageNum;
                        saleListInfoList = saleListInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // Here load-more is turned off on the last page and back on otherwise, so each
                    // reply sets it.
                    if (!saleListInfo.response.hasNextPage) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    }
                }
            }
        });
    }

    //向后台发送Post请求
    public void postHead(boolean b, int pageIndex) {
        // Sends the page as pageIndex and reads currentPage and hasNext from the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        Gson gson = new Gson();
        String st = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(st);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8088/telephone-operator/aiUserTopic/sceneToppicList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                PracticeTemplateInfo saleListInfo = gson.fromJson(response, PracticeTemplateInfo.class);
                if (saleListInfo.code.equals("0")) {
                    // Example: after page 1, load-more requests page 2; the reply's currentPage 2
                    // is stored, and its rows are appended to saleListInfoList.
                    if (b) {
                        currentpage = saleListInfo.response.currentPage;
                        saleListInfoList.addAll(saleListInfo.response.list);
                        // The append path uses the adapter that an earlier first page created in
                        // settingItem.
                        salePositionAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = saleListInfo.response.currentPage;
                        saleListInfoList = saleListInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // Load-more is turned off on the last page and turned on again whenever the
                    // server reports more.
                    if (!saleListInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * An empty list shows the clickable empty state. Otherwise the empty state is hidden and a new
     * adapter is built over the given rows.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> saleListInfos) {
        if (saleListInfos.size() == 0) {
            llNor.setVisibility(View.VISIBLE);
        } else {
            llNor.setVisibility(View.GONE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), saleListInfos, false, "4", "");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.refresh(saleListInfos);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on and paging restarts at 1 before page 1 is reloaded.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // currentpage is not changed here; it is set from the reply when the request succeeds.
        int pageIndex = currentpage + 1;
        postHead(true, pageIndex);
    }

    //收到刷新广播后重新加载列表
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action triggers a reload, and the reload does the same as pull-to-refresh.
            if (intent.getAction().equals("ref_topic_practice")) {
                xrecyclerview.setLoadingMoreEnabled(true);
                currentpage = 1;
                postHead(false, currentpage);
            }

        }
    };

    //注册广播接收器
    public void registerBoradcastReceiver() {
        // The receiver is registered on the host activity for this single action and unregistered
        // in onDestroyView.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

}
