/*
 * Shows paged search results in one XRecyclerView, in one of three modes chosen by the "type"
 * intent extra: "0" filters users by several profile fields, "1" searches friends by a text, and
 * "2" searches groups by a text. onCreate reads the extras, and modes 1 and 2 send their first
 * request from there. initView then sets up the list, and mode 0 sends its first request from
 * initView. Each request posts a JSON body through VolleyUtil. On a reply with code "0", a fresh
 * load replaces the mode's list and rebuilds its adapter through settingItem, while a load-more
 * appends to the list. Pull-to-refresh restarts at page 1, and load-more asks for the page after
 * currentpage.
 */
package com.ellavik.neiquan.company.chatim.ui;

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

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.hyphenate.chat.EMGroupInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BaseActivity;
import com.ellavik.neiquan.company.adapter.SearchResultsAdapter;
import com.ellavik.neiquan.company.adapter.SearchResultsFriendAdapter;
import com.ellavik.neiquan.company.adapter.SearchResultsGroupAdapter;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of callbacks serves the row clicks of all three adapters and the refresh and load-more
 * events of the XRecyclerView.
 */
public class SearchResultsActivity extends BaseActivity implements SearchResultsFriendAdapter.OnItemClickListener,
        SearchResultsGroupAdapter.OnItemClickListener1, XRecyclerView.LoadingListener,View.OnClickListener
        ,SearchResultsAdapter.OnItemClickListener,SearchResultsAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.title_title)
    TextView title;
    private SearchResultsAdapter adapter;
    private Context context = this;
    /**
     * The mode-0 filter fields below are overwritten in onCreate by getStringExtra, which gives
     * null for an absent extra. postHead prefixes each one with "", so a null field is sent as the
     * text "null".
     */
    private String address = "";
    private String commpany = "";
    private String maindata = "";
    private String mainproduct = "";
    private String level = "";
    /**
     * Sent to the server as the "tie" field in postHead.
     */
    private String cengj = "";

    private String maincity = "";
    /**
     * When non-empty, postHead parses this with Integer.valueOf and sends it as a number, so it
     * must hold digits.
     */
    private String sex = "";

    private String induct = "";
    /**
     * Search text for mode 1; postFriend sends it as "title".
     */
    private String friend;
    /**
     * Search text for mode 2; postGroup sends it as "title".
     */
    private String group;
    /**
     * Mode selector compared with "0", "1" and "2" throughout. onCreate calls equals on it, so the
     * extra must be present.
     */
    private String type = "";
    /**
     * Starts at 1 and is reset to 1 by onRefresh. A successful reply sets it to the page number
     * the server returns, and load-more requests currentpage + 1.
     */
    private int currentpage = 1;
    /**
     * Rows for mode 0. onItemClick reads this list when the type is "0".
     */
    private List<UserBean.Friend> itemInfos = new ArrayList<>();
    private SearchResultsFriendAdapter searchResultsFriendAdapter;
    /**
     * Rows for mode 1. onItemClick reads this list in every mode other than 0.
     */
    private List<UserBean.Friend> friendlist = new ArrayList<>();
    /**
     * Rows for mode 2. onItemClick1 reads this list to build the group to open.
     */
    private List<UserBean.Friend> groupList = new ArrayList<>();


    private SearchResultsGroupAdapter searchResultsGroupAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searchresults);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            address = getIntent().getStringExtra("address");
            commpany = getIntent().getStringExtra("company");
            maindata = getIntent().getStringExtra("maindata");
            mainproduct = getIntent().getStringExtra("mainproduct");
            level = getIntent().getStringExtra("level");
            cengj = getIntent().getStringExtra("cengj");
            maincity = getIntent().getStringExtra("maincity");
            sex = getIntent().getStringExtra("sex");
            induct = getIntent().getStringExtra("induct");

        } else if (type.equals("1")) {
            friend = getIntent().getStringExtra("friendlist");
            // Modes 1 and 2 send their first page request here, before initView runs. Mode 0 sends
            // its first request from initView through settingContent.
            postFriend(false, currentpage);
        } else if (type.equals("2")) {
            group = getIntent().getStringExtra("grouplist");
            postGroup(false, currentpage);
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("查找结果");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Routes pull-to-refresh to onRefresh and load-more to onLoadMore.
        xrecyclerview.setLoadingListener(this);
        if (type.equals("0")) {
            settingContent();
        } else if (type.equals("1")) {
            searchResultsFriendAdapter = new SearchResultsFriendAdapter(SearchResultsActivity.this, true);
            xrecyclerview.setAdapter(searchResultsFriendAdapter);
            // Both lists start out empty. When the first page comes back with rows, settingItem
            // replaces this adapter with a new one.
            searchResultsFriendAdapter.setDatas(itemInfos);
            searchResultsFriendAdapter.refresh(friendlist);
            searchResultsFriendAdapter.setOnItemClickListener(this);
        } else if (type.equals("2")) {
            searchResultsGroupAdapter = new SearchResultsGroupAdapter(this, groupList, true);
            xrecyclerview.setAdapter(searchResultsGroupAdapter);
            searchResultsGroupAdapter.notifyDataSetChanged();
            searchResultsGroupAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * The generated binding calls this from the back button's click listener.
     */
    @Override
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    private void settingContent() {
        postHead(false, currentpage);

    }

    /**
     * Posts the mode-0 filters for one page of 10 users. On success it first stops the loading
     * dialog and both XRecyclerView spinners. If isLoading is true, the page is appended to
     * itemInfos and the existing adapter is refreshed. If it is false, itemInfos is replaced and
     * settingItem builds a new adapter.
     */
    public void postHead(final boolean isLoading, int pageNum) {
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("company", "" + commpany);
        map.put("mainCity", "" + maincity);
        map.put("mainProduct", "" + mainproduct);
        map.put("level", "" + level);
        map.put("tie", "" + cengj);
        map.put("city", "" + address);
        // sex is sent only when set. An empty value leaves the field out of the body.
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", Integer.valueOf(sex));
        }

        map.put("trade", "" + induct);
        map.put("pageNum", "" + pageNum);
        // Each of the three modes requests 10 rows per page.
        map.put("pageSize", "10");
        // Gson turns the map into JSON text, which is then parsed into the JSONObject that gets
        // posted.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example/telephone-operator/friend/select_more_friend.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        UserBean userInfo = new Gson().fromJson(json.toString(), UserBean.class);
                        // Only code "0" is handled. Any other code leaves the list and currentpage
                        // as they were.
                        if (userInfo.code.equals("0")) {
                            // For example, once page 2 arrives currentpage is 2, so the next
                            // load-more requests page 3.
                            currentpage = userInfo.response.userList.currentPage;
                            if (isLoading) {
                                if (userInfo.response.userList.list != null) {
                                    itemInfos.addAll(userInfo.response.userList.list);
                                    adapter.refresh(itemInfos);
                                }
                            } else {

                                if (userInfo.response.userList.list != null) {
                                    itemInfos.clear();
                                    // itemInfos now refers to the server's list, so later
                                    // load-more pages are appended to that list.
                                    itemInfos = userInfo.response.userList.list;
                                    settingItem(itemInfos);
                                }

                            }

                            // When the server reports no further page, load-more is switched off
                            // until onRefresh turns it back on.
                            if (userInfo.response.userList != null && !userInfo.response.userList.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }


                        }
                    }

                });
    }


    @Override
    public void onRefresh() {
        // Load-more is turned back on in case a last page switched it off. The request then
        // restarts at page 1 with isLoading false, so the list is replaced rather than appended
        // to.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (type.equals("0")) {
            postHead(false, currentpage);
        } else if (type.equals("1")) {
            postFriend(false, currentpage);

        } else if (type.equals("2")) {
            postGroup(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        if (type.equals("0")) {
            // Asks for the page after the last one the server returned. isLoading is true, so the
            // rows are appended.
            postHead(true, currentpage + 1);
        } else if (type.equals("1")) {
            postFriend(true, currentpage + 1);

        } else if (type.equals("2")) {
            postGroup(true, currentpage + 1);
        }


    }

    /**
     * Builds a new adapter for the current mode around a freshly loaded list. An empty list hides
     * the XRecyclerView. Only the mode-0 branch sets the view visible again.
     */
    private void settingItem(List<UserBean.Friend> itemInfos) {
        if (itemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (type.equals("0")) {
                xrecyclerview.setVisibility(View.VISIBLE);
                adapter = new SearchResultsAdapter(context, this);
                xrecyclerview.setAdapter(adapter);
                adapter.setDatas(itemInfos);
                adapter.setOnItemClickListener(this);
            } else if (type.equals("1")) {
                searchResultsFriendAdapter = new SearchResultsFriendAdapter(SearchResultsActivity.this, true);
                xrecyclerview.setAdapter(searchResultsFriendAdapter);
                searchResultsFriendAdapter.setDatas(itemInfos);
                searchResultsFriendAdapter.refresh(itemInfos);
                searchResultsFriendAdapter.setOnItemClickListener(this);
            } else if (type.equals("2")) {
                searchResultsGroupAdapter = new SearchResultsGroupAdapter(this, groupList, true);
                xrecyclerview.setAdapter(searchResultsGroupAdapter);
                searchResultsGroupAdapter.setDatas(itemInfos);
                searchResultsGroupAdapter.notifyDataSetChanged();
                searchResultsGroupAdapter.setOnItemClickListener(this);
            }

        }

    }

    /**
     * Opens UserProfileActivity and passes the tapped row's phone as "username". position indexes
     * itemInfos in mode 0 and friendlist in every other mode.
     */
    @Override
    public void onItemClick(int position) {

        if (type.equals("0")) {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("username", itemInfos.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        } else {
            Intent intent = new Intent(SearchResultsActivity.this, UserProfileActivity.class);
            intent.putExtra("username", friendlist.get(position).phone);
            intent.putExtra("type", "0");
            startActivity(intent);
        }


    }
    @Override
    public void onViewClick(int position, int subPosition) {

    }
    /**
     * Starts the activity in mode 0 with the given filters. context must be an Activity, because
     * it is cast before startActivity is called.
     */
    public static void startIntent(Context context, String commpany, String level, String cengj, String address, String maincity, String mainproduct,String sex, String induct) {
        Intent intent = new Intent(context, SearchResultsActivity.class)
                .putExtra("type", "0").putExtra("company",commpany).putExtra("level",level).putExtra("address", address)
                .putExtra("maincity",maincity).putExtra("mainproduct",mainproduct).putExtra("cengj",cengj).putExtra("sex",sex)
                .putExtra("induct",induct);
        ((Activity) context).startActivity(intent);

    }

    /**
     * Opens GroupSimpleDetailActivity with an EMGroupInfo built from the tapped row's number and
     * name.
     */
    @Override
    public void onItemClick1(int position) {
        EMGroupInfo excepitonGroup = new EMGroupInfo(groupList.get(position).number, groupList.get(position).name);
        startActivity(new Intent(SearchResultsActivity.this, GroupSimpleDetailActivity.class).putExtra("groupinfo",
                excepitonGroup));
    }

    /**
     * Posts the friend search text as "title" for one page of 10. On success a fresh load replaces
     * friendlist and rebuilds the adapter through settingItem. A load-more appends to friendlist
     * and refreshes the existing adapter. Unlike postHead, the page fields are read directly from
     * response rather than from response.userList.
     */
    public void postFriend(final boolean isLoading, int pageNum) {
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("title", "" + friend);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example/telephone-operator/friend/find_page_friend.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        UserBean userInfo = new Gson().fromJson(json.toString(), UserBean.class);
                        if (userInfo.code.equals("0")) {
                            currentpage = userInfo.response.currentPage;
                            if (isLoading) {
                                if (userInfo.response.list != null) {
                                    currentpage = userInfo.response.currentPage;
                                    friendlist.addAll(userInfo.response.list);
                                    searchResultsFriendAdapter.refresh(friendlist);
                                }
                            } else {

                                if (userInfo.response.list != null) {
                                    // friendlist now refers to the server's list, and onItemClick
                                    // indexes into that list.
                                    friendlist = userInfo.response.list;
                                    settingItem(friendlist);
                                }

                            }

                            if (userInfo.response != null && !userInfo.response.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }


                        }
                    }

                });
    }

    /**
     * Follows the same flow as postFriend, but against the group search address and keeping its
     * rows in groupList. Here currentpage changes only on load-more, so a fresh load keeps the
     * page number it was called with.
     */
    public void postGroup(final boolean isLoading, int pageNum) {
        DialogUtil.showLoading(context, false);
        MyApplication.getQueue();
        Map map = new HashMap();
        map.put("title", "" + group);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example/telephone-operator/friend/find_page_crowd.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        UserBean userInfo = new Gson().fromJson(json.toString(), UserBean.class);
                        if (userInfo.code.equals("0")) {

                            if (isLoading) {
                                if (userInfo.response != null && userInfo.response.list != null) {
                                    currentpage = userInfo.response.currentPage;
                                    groupList.addAll(userInfo.response.list);
                                    searchResultsGroupAdapter.refresh(groupList);
                                }
                            } else {

                                if (userInfo.response != null) {
                                    groupList = userInfo.response.list;
                                    settingItem(groupList);
                                }

                            }

                            if (userInfo.response != null && !userInfo.response.hasNext) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }

                        }
                    }

                });

    }

}
