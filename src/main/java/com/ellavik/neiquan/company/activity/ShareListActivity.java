/*
 * Shows the current user's shares in two paged tabs: a list of shared items and a list of
 * customers reached through shares. initView sets up both XRecyclerViews and requests the first
 * page of each. postHead and postHeadPerson post a JSON body of company, user id, page number and
 * page size 10. On success they either replace the tab's rows and rebuild its adapter through
 * settingItem or settingItemPerson, or, on load-more, append to the existing rows. The isPerson
 * flag, set by the tab clicks in onClick, decides which request onRefresh and onLoadMore send, and
 * each tab keeps its own page counter.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.ellavik.neiquan.company.adapter.InformationShareListAdapter;
import com.ellavik.neiquan.company.adapter.InformationSharePersonListAdapter;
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

public class ShareListActivity extends BaseActivity implements XRecyclerView.LoadingListener, InformationShareListAdapter.OnItemClickListener, InformationSharePersonListAdapter.OnItemViewClickListener {
    private Context context=this;
    /** 返回 */
    @BindView(R.id.title_back)
    ImageView back;
    /** 标题 */
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerView_person)
    XRecyclerView recyclerViewPerson;
    private InformationShareListAdapter informationShareListAdapter;
    private InformationSharePersonListAdapter informationSharePersonListAdapter;
    /**
     * Rows for the shared-item tab: replaced on a first-page load, appended to on load-more, and
     * indexed by position in onItemClick.
     */
    private List<TopicInfo.ListInfo> itemInfos=new ArrayList<>();
    /**
     * Rows for the customer tab, filled the same way by postHeadPerson and indexed by position in
     * onViewClick.
     */
    private List<TopicInfo.ListInfo> itemInfosTwo=new ArrayList<>();
    /**
     * Page last requested for the item tab; starts at 1, is reset to 1 on refresh and is
     * incremented before each load-more request.
     */
    private int currentpage=1;
    /**
     * Page last requested for the customer tab, kept apart so paging one tab does not move the
     * other.
     */
    private int currentpageperson=1;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    /**
     * True while the customer tab is shown; onRefresh and onLoadMore read it to pick which list to
     * reload.
     */
    private boolean isPerson=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_share);

        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void initView() {
        super.initView();
        title.setText("我的分享");
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView,1);
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewPerson,1);
        // Both lists share this activity as their loading listener, so isPerson is what tells the
        // callbacks which list was pulled.
        recyclerViewPerson.setLoadingListener(this);
        recyclerView.setLoadingListener(this);
        // Both tabs are fetched up front, so switching tabs in onClick shows data already loaded
        // without sending a request.
        postHead(false,currentpage);
        postHeadPerson(false,currentpage);
    }
    @OnClick({R.id.title_back,R.id.tv_comment,R.id.tv_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_comment:
                isPerson=false;
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);
                // The empty placeholder is shown for the item tab only when it has no rows;
                // selecting the customer tab always hides it.
                if(itemInfos!=null&&itemInfos.size()>0){
                    llNor.setVisibility(View.GONE);
                }else {
                    llNor.setVisibility(View.VISIBLE);
                }
                    recyclerView.setVisibility(View.VISIBLE);
                recyclerViewPerson.setVisibility(View.GONE);
                break;
            case R.id.tv_class:
                isPerson=true;
                llNor.setVisibility(View.GONE);
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                tvComent.setTypeface(Typeface.DEFAULT);
                tvClass.setTypeface(Typeface.DEFAULT_BOLD);
                recyclerView.setVisibility(View.GONE);
                recyclerViewPerson.setVisibility(View.VISIBLE);
                break;

        }
    }
    public static void startIntent(final Context context){
        Intent intent = new Intent(context, ShareListActivity.class);
        ((Activity) context).startActivity(intent);
    }
    /**
     * 分享列表
     */
    public void postHead(final boolean isLoading,int pagenum) {
        String url = "http://api.example:9001/jt/jxAchievement/queryForwardList";
        Map<String, Object> params = new HashMap<>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", ""+pagenum);
        params.put("pageSize", "10");
        // The map goes through Gson to a string and then into a JSONObject, the body type
        // postJsonLis takes; for page 2 the body carries pageNum "2" and pageSize "10".
        String s = new Gson().toJson(params);//这是转化的json格式
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // Both refresh and load-more indicators are stopped before parsing, so whichever
                // gesture started the request ends; the null check covers a callback arriving
                // while the view field is null.
                if(recyclerView!=null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                InformationInfo topicInfo=new Gson().fromJson(result.toString(),InformationInfo.class);
                // Only code "0" with a response body is handled; any other reply leaves the rows
                // and adapter as they were.
                if(topicInfo.code.equals("0")&&topicInfo.response!=null) {
                    // Load-more appends to the existing rows and refreshes the existing adapter,
                    // so it relies on settingItem having created that adapter on an earlier
                    // first-page load.
                    if (isLoading) {
                        int listSize=itemInfos.size();
                        itemInfos.addAll(topicInfo.response.list);
                        informationShareListAdapter.refresh(itemInfos);
                    } else {
                        if(recyclerView!=null) {
                            // A first-page load turns load-more back on, since a previous last
                            // page may have switched it off.
                            recyclerView.setLoadingMoreEnabled(true);
                        }
                        if (topicInfo.response.list.size() > 0) {
                            itemInfos = topicInfo.response.list;
                            settingItem(itemInfos);
                        } else {
                            itemInfos = new ArrayList<>();
                            settingItem(itemInfos);
                        }
                    }
                    // When the server reports no next page, paging is switched off until the next
                    // first-page load turns it back on.
                    if(!topicInfo.response.hasNextPage){
                        if(recyclerView!=null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }
    /**
     * Rebuilds the item tab from scratch: toggles the placeholder by whether list has rows, makes
     * the list visible, and attaches a new adapter holding list with this activity as its click
     * listener.
     */
    private void settingItem(List<TopicInfo.ListInfo> list){
        if(list!=null&&list.size()>0){
            if(llNor!=null) {
                llNor.setVisibility(View.GONE);
            }
        }else {
            llNor.setVisibility(View.VISIBLE);

        }
        if(recyclerView!=null) {
            recyclerView.setVisibility(View.VISIBLE);
            informationShareListAdapter = new InformationShareListAdapter(context);
            recyclerView.setAdapter(informationShareListAdapter);
            informationShareListAdapter.setDatas(list);
            informationShareListAdapter.setOnItemClickListener(this);
        }
    }
    /**
     * 分享客户列表
     */
    public void postHeadPerson(final boolean isLoading,int pagenum) {
        String url = "http://api.example:9001/jt/jxAchievement/queryForwardCustomerList";
        Map<String, Object> params = new HashMap<>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", ""+pagenum);
        params.put("pageSize", "10");
        String s = new Gson().toJson(params);//这是转化的json格式
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                if(recyclerViewPerson!=null) {
                    recyclerViewPerson.loadMoreComplete();
                    recyclerViewPerson.refreshComplete();
                }
                InformationInfo topicInfo=new Gson().fromJson(result.toString(),InformationInfo.class);
                if(topicInfo.code.equals("0")&&topicInfo.response!=null) {
                    if (isLoading) {
                        itemInfosTwo.addAll(topicInfo.response.list);
                        informationSharePersonListAdapter.refresh(itemInfosTwo);
                    } else {
                        if (topicInfo.response.list.size() > 0) {
                            itemInfosTwo = topicInfo.response.list;
                            settingItemPerson(itemInfosTwo);
                        }
                    }
                    if(!topicInfo.response.hasNextPage){
                        if(recyclerViewPerson!=null) {
                            recyclerViewPerson.noMoreLoading();
                            recyclerViewPerson.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }
    /**
     * Attaches a new customer adapter holding list, with this activity as its click listener, and
     * toggles the same placeholder view used by the item tab.
     */
    private void settingItemPerson(List<TopicInfo.ListInfo> list){
        if(list!=null&&list.size()>0){
            if(llNor!=null) {
                llNor.setVisibility(View.GONE);
            }
        }else {
            llNor.setVisibility(View.VISIBLE);
        }
        if(recyclerViewPerson!=null) {
            informationSharePersonListAdapter = new InformationSharePersonListAdapter(context, "");
            recyclerViewPerson.setAdapter(informationSharePersonListAdapter);
            informationSharePersonListAdapter.setDatas(list);
            informationSharePersonListAdapter.setOnItemViewClickListener(this);

        }
    }
    /**
     * Pull-to-refresh resets the visible tab's counter and reloads its first page, which replaces
     * rather than appends.
     */
    @Override
    public void onRefresh() {
        if(isPerson){
            currentpageperson=1;
           postHeadPerson(false, 1);
        }else {
            currentpage=1;
            postHead(false, currentpage);
        }
    }
    /**
     * The counter is incremented before the request, so the first load-more after the initial page
     * asks for page 2, the next for page 3.
     */
    @Override
    public void onLoadMore() {
        if(isPerson){
            currentpageperson++;
            postHeadPerson(true, currentpageperson);
        }else {
            currentpage++;
            postHead(true, currentpage);
        }
    }
    @Override
    public void onItemClick(int position) {
        // position indexes itemInfos directly; targetId, title, lookNum and forwardingNum of that
        // row are passed to the next screen.
        SharePersonListActivity.startIntent(context,itemInfos.get(position).targetId,itemInfos.get(position).title,itemInfos.get(position).lookNum,itemInfos.get(position).forwardingNum);

    }
    @Override
    public void onViewClick(int position, int postion) {
        // Only the first position argument indexes itemInfosTwo; that row's openId, name and
        // headPic go to the detail screen.
        SharePersonDetailsListActivity.startIntent(context,itemInfosTwo.get(position).openId,itemInfosTwo.get(position).name,itemInfosTwo.get(position).headPic);
    }
}
