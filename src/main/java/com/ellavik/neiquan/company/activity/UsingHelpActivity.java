/*
 * Shows a help screen with a four-column grid of help modules and, below it, a paged list of
 * common questions, plus entries for search, a support chat and feedback. initView sends two
 * independent POSTs keyed by the stored account: postHead fills the grid, and postHeadProbel loads
 * page 1 of the questions. Scrolling to the end calls onLoadMore, which advances currentpage and
 * requests the next page in append mode, until the server's hasNext flag stops paging. Tapping a
 * question opens its detail screen with that item's type and id.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ellavik.neiquan.company.adapter.UsingHelpListAdapter;
import com.ellavik.neiquan.company.adapter.UsingHelpTopAdapter;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UsingHelpActivity extends BaseActivity implements UsingHelpListAdapter.OnItemClickListener, XRecyclerView.LoadingListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private Context context=this;
    private UsingHelpTopAdapter usingHelpTopAdapter;
    private UsingHelpListAdapter usingHelpListAdapter;
    /**
     * Modules returned by postHead; the whole list is replaced by each successful response.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<TeamListInfo.ResponseInfoBean>();
    /**
     * Question page number: it starts at 1, is incremented by onLoadMore, and is overwritten by
     * the server's currentPage on every successful response.
     */
    private int currentpage=1;
    /**
     * Questions shown so far: replaced on the first load and extended on each later page;
     * onItemClick indexes into it.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList=new ArrayList<PracticeTemplateInfo.Info>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_usinghelp);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void initView() {
        super.initView();
        title.setText("使用帮助");
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        XRecyclerUtil.initRecyclerViewLinearNor(context,xRecyclerView,1);
        xRecyclerView.setLoadingListener(this);
        // Pull-to-refresh is switched off, so only load-more triggers further question requests
        // after the first.
        xRecyclerView.setPullRefreshEnabled(false);
        postHead();
        postHeadProbel(false,currentpage);
    }
    public void postHead() {
        Map<String,String> map=new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String requestJson = new Gson().toJson(map);
        try {
            // The map is serialized with Gson and then parsed into myJsonObject, which the
            // following post sends as the body.
            myJsonObject = new JSONObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://help-api.example/telephone-operator/help/indexModular.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseInfoBean) {
                LogUtil.i("url==http://help-api.example/telephone-operator/help/indexModular.do");
                Log.i("aa", "post请求成功" + responseInfoBean);
                TeamListInfo teamListInfo=new Gson().fromJson(responseInfoBean.toString(),TeamListInfo.class);
                // The grid is filled only when code is "0"; any other code leaves it as it was.
                if (teamListInfo.code.equals("0")){
                    list=teamListInfo.response;
                    // A new adapter is built for each response, so a repeated call replaces the
                    // grid instead of adding to it.
                    usingHelpTopAdapter=new UsingHelpTopAdapter(context);
                    recyclerView.setAdapter(usingHelpTopAdapter);
                    usingHelpTopAdapter.refresh(list);
                }

            }
        });
    }
    /**
     * isLoading picks append (true, from onLoadMore) or replace (false, first load). Page size is
     * fixed at 10, so pageNum 3 asks for items 21 to 30.
     */
    public void postHeadProbel(final boolean isLoading, int currentpage) {
        Map<String,String> map=new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", ""+currentpage);
        map.put("pageSize",  "10");
        String requestJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://help-api.example/telephone-operator/help/commonProblem.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseInfoBean) {
                Log.i("aa", "post请求成功" + responseInfoBean);

                if (xRecyclerView!=null){
                    // Both loading indicators stop before parsing, so the footer spinner ends even
                    // when code is not "0".
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                PracticeTemplateInfo practiceTemplateInfo =new Gson().fromJson(responseInfoBean,PracticeTemplateInfo.class);
                if (practiceTemplateInfo.code.equals("0")){
                    if (isLoading){
                        // Taking currentPage from the response keeps the local counter in step
                        // with the page the server actually returned.
                        UsingHelpActivity.this.currentpage =practiceTemplateInfo.response.currentPage;
                        saleListInfoList.addAll(practiceTemplateInfo.response.list);
                        // The append path uses the adapter that settingItem created during the
                        // first load.
                        usingHelpListAdapter.refresh(saleListInfoList);
                    }else {
                        UsingHelpActivity.this.currentpage =practiceTemplateInfo.response.currentPage;
                        saleListInfoList =practiceTemplateInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // When hasNext is false, the list shows its end state and load-more turns off,
                    // so no further onLoadMore calls arrive.
                    if (practiceTemplateInfo.response.hasNext==false){
                        if (xRecyclerView!=null) {
                            xRecyclerView.noMoreLoading();
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }
    private void settingItem(List<PracticeTemplateInfo.Info> saleSettingInfoList) {
        // A null or empty first page leaves the list without an adapter.
        if (saleSettingInfoList!=null&& saleSettingInfoList.size()>0){
            usingHelpListAdapter =new UsingHelpListAdapter(context);
            xRecyclerView.setAdapter(usingHelpListAdapter);
            usingHelpListAdapter.refresh(saleSettingInfoList);
            // The activity itself receives row taps through onItemClick.
            usingHelpListAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * One handler serves the back arrow, the search bar, the support chat entry and the feedback
     * entry, dispatched by view id.
     */
    @OnClick({R.id.title_back,R.id.rl_search,R.id.ll_kefu,R.id.ll_feekback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_search:
                UsingSearchActivity.startIntent(context);
                break;
            case R.id.ll_kefu:
                Intent intent = new Intent(context, ChatActivity.class);
                // Opens the chat screen with the fixed user id "kefu_1" as the conversation
                // partner.
                intent.putExtra("userId", "kefu_1");
                startActivity(intent);
                break;
            case R.id.ll_feekback:
                FeedbacksListActivity.startIntent(context);

                break;


            default:
                break;
        }
    }
    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context, UsingHelpActivity.class);
        ((Activity) context).startActivity(intent);
    }
    @Override
    public void onItemClick(int position) {
        // position indexes saleListInfoList directly, which is the same list the adapter was last
        // refreshed with.
        UsingHelpInfoActivity.startIntent(context, saleListInfoList.get(position).type,saleListInfoList.get(position).id);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting; for example, after page 1 this asks for page 2 in
        // append mode.
        currentpage++;
        postHeadProbel(true,currentpage);
    }

    @Override
    public void onRefresh() {

    }
}
