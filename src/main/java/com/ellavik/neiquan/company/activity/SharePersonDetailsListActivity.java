/*
 * Shows a customer's details screen with two paged lists fetched from the same endpoint: type "1"
 * in recyclerView and type "2" in recyclerViewPerson. The caller passes the customer id, name and
 * avatar through startIntent, and initView requests page 1 of both lists at once. The isPerson
 * flag, set by the two tab labels, decides which list is visible and which request onRefresh and
 * onLoadMore send, because both recycler views report to this activity as their loading listener.
 * Each list keeps its own page counter, backing list and adapter.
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
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the loading listener for both recycler views and as the item click listener for both
 * list adapters.
 */
public class SharePersonDetailsListActivity extends BaseActivity implements
        XRecyclerView.LoadingListener, InformationShareListAdapter.OnItemClickListener{

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Shared empty-state placeholder for both tabs: the type "1" tab shows it when itemInfos is
     * empty, and switching to the type "2" tab hides it.
     */
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    /**
     * Indicators under the two tab labels; onClick keeps exactly one of them visible, matching the
     * selected tab.
     */
    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.iv_avatar)
    ImageView ivAatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_person)
    XRecyclerView recyclerViewPerson;

    /**
     * Customer openId from the launching intent, sent as openId in every request.
     */
    private String id;
    private String titleStr;
    private String img;
    private Context context = this;
    /**
     * Backing data for the type "1" list: a fresh load replaces it and a load-more appends to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> itemInfosTow = new ArrayList<>();
    /**
     * Built by settingItem on each fresh load and reused by load-more, so a load-more response
     * needs a fresh load to have completed first.
     */
    private InformationShareListAdapter informationShareListAdapter;
    private InformationShareListAdapter informationShareListAdapter2;
    private InformationSharePersonListAdapter informationSharePersonListAdapter;
    /**
     * Page counters for the two lists: they start at 1 and onRefresh resets them to 1.
     */
    private int currentpage = 1;
    private int currentpageperson = 1;
    /**
     * False while the type "1" tab is selected, which is the initial state, and true for the type
     * "2" tab.
     */
    private boolean isPerson = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_share_person_details);
        // Binding has to run before initView, which reads the bound views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("客户详情");
        tvTitle.setText(titleStr);
        GlideUtil.glideImgRound(context,img,ivAatar);
        // Both lists get the same linear setup, and each sends its pull and load-more events to
        // this activity.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, 1);
        recyclerView.setLoadingListener(this);
        recyclerViewPerson.setLoadingListener(this);
        // Both first pages are requested up front, so switching tabs sends no new request.
        postHead(false, currentpage ,"1");
        postHeadType(false, currentpageperson ,"2");
    }

    @OnClick({R.id.title_back, R.id.tv_comment, R.id.tv_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_comment:
                isPerson = false;
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);
                // The placeholder state comes from itemInfos as it stands, so it matches whatever
                // the last type "1" response left behind.
                if (itemInfos != null && itemInfos.size() > 0) {
                    llNor.setVisibility(View.GONE);
                } else {
                    llNor.setVisibility(View.VISIBLE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewPerson.setVisibility(View.GONE);
                break;
            case R.id.tv_class:
                // Selecting the person tab always hides the placeholder, whether or not
                // itemInfosTow has entries.
                isPerson = true;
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

    /**
     * The context must be an Activity, because it is cast before startActivity and any other
     * context throws ClassCastException; openId is stored under the "id" extra that onCreate
     * reads.
     */
    public static void startIntent(Context context, String openId, String title, String img) {
        Intent intent = new Intent(context, SharePersonDetailsListActivity.class);
        intent.putExtra("id", openId);
        intent.putExtra("title", title);
        intent.putExtra("img", img);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Requests one page of 10 for the given type. The currentpage parameter shadows the field, so
     * the caller picks the page. With isLoading true the page is appended to itemInfos; otherwise
     * it replaces the list and settingItem builds a new adapter.
     */
    public void postHead(final boolean isLoading, int currentpage ,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("openId", id);
        map.put("type", type);
        // The map is serialised with Gson and parsed into the shared myJsonObject field. If
        // parsing fails, the field keeps its previous value.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.server.example:9001/jt/jxAchievement/queryForwardCustomerInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        // The dialog and the refresh and load-more indicators stop before the body
                        // is parsed, so they stop even when code is not "0" or response is null.
                        DialogUtil.dismissLoading();
                        if (recyclerView != null){
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        InformationInfo informationInfo = new Gson().fromJson(result.toString(), InformationInfo.class);
                        // Only code "0" is handled, and any other code leaves the list and adapter
                        // unchanged.
                        if (informationInfo.code.equals("0")) {
                            if (informationInfo.response == null) {
                                return;
                            }
                            if(isLoading) {
                                itemInfos.size();
                                itemInfos.addAll(informationInfo.response.list);
                                informationShareListAdapter.refresh(itemInfos);
                            } else {
                                // A null list on a fresh load keeps the previous items and
                                // adapter.
                                if (informationInfo.response.list != null) {
                                    itemInfos = informationInfo.response.list;
                                    settingItem(itemInfos,type);
                                }
                            }

                            // When the server reports no next page, load-more is switched off
                            // until onRefresh turns it back on.
                            if (!informationInfo.response.hasNextPage && recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * Same request and response flow as postHead, but for the type "2" list: it writes to
     * itemInfosTow, informationShareListAdapter2 and recyclerViewPerson.
     */
    public void postHeadType(final boolean isLoading, int currentpage ,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("openId", id);
        map.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.server.example:9001/jt/jxAchievement/queryForwardCustomerInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        if (recyclerViewPerson != null){
                            recyclerViewPerson.loadMoreComplete();
                            recyclerViewPerson.refreshComplete();
                        }
                        InformationInfo informationInfo = new Gson().fromJson(result.toString(), InformationInfo.class);
                        if (informationInfo.code.equals("0")) {
                            if (informationInfo.response == null) {
                                return;
                            }
                            if(isLoading) {
                                itemInfosTow.addAll(informationInfo.response.list);
                                informationShareListAdapter2.refresh(itemInfosTow);
                            } else {
                                // A fresh load replaces the list only when the page has at least
                                // one item. An empty first page leaves the old items and adapter
                                // in place, and settingItemTow is not called for it.
                                if (informationInfo.response.list.size() > 0) {
                                    itemInfosTow = informationInfo.response.list;
                                    settingItemTow(itemInfosTow,type);
                                }
                            }

                            if (!informationInfo.response.hasNextPage && recyclerViewPerson != null) {
                                recyclerViewPerson.noMoreLoading();
                                recyclerViewPerson.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the shared placeholder when items is null or empty and hides it otherwise, then
     * attaches a new adapter of the given type holding items. The recyclerView null check skips
     * the adapter work once the views have been unbound.
     */
    private void settingItem(List<TopicInfo.ListInfo> items,String type) {
        if (items != null && items.size()>0) {
            // 隐藏暂无数据
            if (llNor != null) {
                llNor.setVisibility(View.GONE);
            }
        } else {
            llNor.setVisibility(View.VISIBLE);
        }

        if (recyclerView != null) {
            informationShareListAdapter = new InformationShareListAdapter(context, type);
            recyclerView.setAdapter(informationShareListAdapter);
            informationShareListAdapter.setDatas(items);
            informationShareListAdapter.setOnItemClickListener(SharePersonDetailsListActivity.this);
        }
    }

    /**
     * Works like settingItem for the person list, but hides the placeholder only while the person
     * tab is selected. This way a type "2" response cannot hide the placeholder the type "1" tab
     * is showing.
     */
    private void settingItemTow(List<TopicInfo.ListInfo> items,String type) {
        if (items != null && items.size()>0) {
            // 隐藏暂无数据
            if (llNor != null && isPerson) {
                llNor.setVisibility(View.GONE);
            }
        } else {
            llNor.setVisibility(View.VISIBLE);
        }

        if (recyclerViewPerson != null) {
            informationShareListAdapter2 = new InformationShareListAdapter(context, type);
            recyclerViewPerson.setAdapter(informationShareListAdapter2);
            informationShareListAdapter2.setDatas(items);
            informationShareListAdapter2.setOnItemClickListener(SharePersonDetailsListActivity.this);
        }
    }

    /**
     * Reloads page 1 of the selected tab and turns load-more back on, since the no-next-page
     * handling turns it off.
     */
    @Override
    public void onRefresh() {
        if (isPerson){
            currentpageperson = 1;
            recyclerViewPerson.setLoadingMoreEnabled(true);
            postHeadType(false, currentpageperson ,"2");
        } else {
            currentpage = 1;
            recyclerView.setLoadingMoreEnabled(true);
            postHead(false, 1 ,"1");
        }
    }

    /**
     * Advances the selected tab's counter before requesting: after page 1 the counter becomes 2,
     * and page 2 is appended to the list.
     */
    @Override
    public void onLoadMore() {
        if (isPerson){
            postHeadType(true, ++currentpageperson ,"2");
        } else {
            currentpage++;
            postHead(true, currentpage ,"1");
        }
    }

    /**
     * Item clicks from both adapters arrive here, and the method body is empty.
     */
    @Override
    public void onItemClick(int position) {

    }
}
