/*
 * Lists practice topics for a user as a paged list with pull-to-refresh and load-more, choosing
 * the endpoint from the fragment arguments. initView reads type, userid and Speechtype, registers
 * a receiver for the "ref_topic_practice" broadcast, and loads page 1. Speechtype "2" sends every
 * load through postNewMoNi, and anything else through postHead, where type "3" and "4" pick their
 * own endpoints. Both request methods handle responses the same way: a first page rebuilds the
 * adapter in settingItem, a later page appends to saleListInfoList, and currentpage is taken from
 * the response.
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.company.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechPracticeReportFrigment extends BaseFragment implements SpeechPracticeReportAdapter.IonSlidingViewClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Changes only when a successful response reports its page, or on a reset to 1, so a failed
     * load-more leaves it as it was.
     */
    private int currentpage = 1;
    private SpeechPracticeReportAdapter salePositionAdapter;
    @BindView(R.id.ll_nor)
    LinearLayout llNor;

    /**
     * A first page replaces this with the response list, which settingItem hands to the new
     * adapter; later pages append to that same list before refresh.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    /**
     * type picks both the postHead endpoint and the adapter mode; it is compared without a null
     * check, so the arguments must supply it.
     */
    private String type;
    private String userid;


    private PracticeTemplateAdapter practiceTemplateAdapter;
    private String Speechtype;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition;
    }


    @Override
    protected void initView() {
        //注册广播
        registerBoradcastReceiver();
        // getArguments() must be set; a missing type shows up only when postHead or settingItem
        // compares it.
        type = getArguments().getString("type");
        userid = getArguments().getString("userid");
        Speechtype = getArguments().getString("Speechtype");
        //配置recyclerview
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        // Speechtype "2" selects postNewMoNi; null, empty or any other value selects postHead. The
        // same test is repeated in onRefresh, onLoadMore and the receiver, so all four must change
        // together.
        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
            postNewMoNi(false, currentpage);
        } else {
            postHead(false, currentpage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void postHead(final boolean isLoading, final int currepage) {
        Map my = new HashMap();
        // A non-empty userid argument takes precedence; otherwise the account stored under
        // "account" is sent.
        if (!TextUtils.isEmpty(userid)) {
            my.put("userId", userid);
        } else {
            my.put("userId", MyApplication.spUtil.get("account"));
        }
        my.put("pageIndex", "" + currepage);
        my.put("pageSize", "10");
        String url = "";
        // type "3" and "4" each have their own endpoint, and every other value uses the default
        // one. For example, type "4" on page 2 posts pageIndex "2" and pageSize "10" to the second
        // endpoint.
        if (type.equals("3")) {
            url = "http://practice-api.example/telephone-operator/aiUserTopic/notToExamineList.do";
        } else if (type.equals("4")) {
            url = "http://practice-api.example/telephone-operator/aiUserTopic/finshExamineList.do";
        } else {
            url = "http://practice-api.example/telephone-operator/aiUserTopic/sceneToppicList.do";
        }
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
                // The dialog and both spinners stop before the code is checked, so a rejected
                // response still ends the refresh or load-more.
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                final PracticeTemplateInfo listInfo = (new Gson()).fromJson(json, PracticeTemplateInfo.class);
                if (listInfo.code.equals("0")) {
                    // Load-more appends and refreshes the adapter built from an earlier non-empty
                    // first page; other loads replace the list and rebuild it through settingItem.
                    if (isLoading) {
                        currentpage = listInfo.response.currentPage;
                        saleListInfoList.addAll(listInfo.response.list);
                        salePositionAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = listInfo.response.currentPage;
                        saleListInfoList = listInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // hasNext sets load-more on every successful response, so a refresh that finds
                    // more pages turns it back on.
                    if (!listInfo.response.hasNext) {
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
     * Same request and response handling as postHead, but with one fixed endpoint and without
     * reading type; changes to the shared handling belong in both methods.
     */
    public void postNewMoNi(final boolean isLoading, final int currepage) {
        Map my = new HashMap();
        if (!TextUtils.isEmpty(userid)) {
            my.put("userId", userid);
        } else {
            my.put("userId", MyApplication.spUtil.get("account"));
        }
        my.put("pageIndex", "" + currepage);
        my.put("pageSize", "10");
        String url = "";

        url = "http://practice-api.example/telephone-operator/analogTopic/queryPracticeList.do";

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
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                final PracticeTemplateInfo listInfo = (new Gson()).fromJson(json, PracticeTemplateInfo.class);
                if (listInfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = listInfo.response.currentPage;
                        saleListInfoList.addAll(listInfo.response.list);
                        salePositionAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = listInfo.response.currentPage;
                        saleListInfoList = listInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    if (!listInfo.response.hasNext) {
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

    private void settingItem(List<PracticeTemplateInfo.Info> list) {

        // An empty page shows the llNor placeholder and, if an adapter exists, refreshes it with
        // the empty list so old rows disappear; no new adapter is built.
        if (list.size() == 0) {
            llNor.setVisibility(View.VISIBLE);
            if (salePositionAdapter != null) {
                salePositionAdapter.refresh(list);
            }
        } else {
            llNor.setVisibility(View.GONE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // type "3" and "4" reach the adapter unchanged, and every other type becomes "1".
                if (type.equals("3")) {
                    salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), list, false, "3", userid);
                } else if (type.equals("4")) {
                    salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), list, false, "4", userid);
                } else {
                    salePositionAdapter = new SpeechPracticeReportAdapter(getActivity(), list, false, "1", userid);
                }

                xrecyclerview.setAdapter(salePositionAdapter);
            }
        }
    }


    @Override
    public void onItemClick(View view, int position) {

        if (userid.equals("1")) {

        } else {

        }


    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Re-enables load-more before page 1 reloads, undoing an earlier noMoreLoading.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
            postNewMoNi(false, currentpage);
        } else {
            postHead(false, currentpage);
        }
    }

    /**
     * Removes the receiver that initView registered on the host activity. The two calls must stay
     * paired, because unregistering a receiver that is not registered throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解除广播接收器
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
            // Requests currentpage + 1 without storing it; from page 2 this asks for page 3, and
            // currentpage becomes 3 only if the response succeeds.
            postNewMoNi(true, currentpage + 1);
        } else {
            postHead(true, currentpage + 1);
        }

    }

    /**
     * When the "ref_topic_practice" broadcast arrives, reloads page 1 with load-more re-enabled,
     * just as onRefresh does.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("ref_topic_practice")) {

                if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    postNewMoNi(false, currentpage);
                } else {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    postHead(false, currentpage);
                }

            }

        }
    };

    //注册广播接收者
    public void registerBoradcastReceiver() {
        // Registered on the host activity, so the receiver stays active until onDestroyView
        // removes it; only "ref_topic_practice" passes the filter.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);

    }
}
