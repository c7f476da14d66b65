/*
 * Shows a scrolling list of courses whose source is chosen from the intent extras id, type,
 * studyType and title. initView picks one of five POST endpoints: a paged class list, a separate
 * paged course list for one specific label id, a hot or new two-column list, a column list, or a
 * sales class list filtered by studyType. Each request turns a Gson-built parameter map into the
 * shared myJsonObject. Its success callback stops the spinners, parses the reply, and either
 * replaces the list with a fresh adapter or appends a page to the current adapter. XRecyclerView
 * calls onRefresh and onLoadMore, which re-send the same request with currentpage reset or
 * advanced.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ClassRightAdapter;
import com.ellavik.neiquan.company.adapter.OwnaerProductlAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Holds this activity; every request, dialog and adapter uses it as the Context.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;
    private ClassRightAdapter classRightAdapter;
    private OwnaerProductlAdapter ownaerProductlAdapter;
    /**
     * Filled from the intent in initView. id and studyType go into request parameters, type and
     * the id value choose the endpoint, and strtitle overrides the title text.
     */
    private String id;
    private String type;
    private String strtitle;
    private String studyType;
    /**
     * Rows behind the ClassRightAdapter lists. A first-page reply replaces the reference and a
     * load-more reply appends to it, so after pages 1 and 2 of ten rows each it holds 20.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Page last requested. It starts at 1, onRefresh resets it and onLoadMore increments it before
     * posting.
     */
    private int currentpage = 1;
    /**
     * Set in initView when the class list uses the special label id, so that refresh and load-more
     * keep calling postHiHead instead of postHeadClass.
     */
    private boolean isHi = false;
    /**
     * Rows of the hot or new list, replaced whole on each reply and never paged.
     */
    private List<TeamInfo.Info> liveList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with MyApplication under the name that ProjectUtil.getClassName
        // returns.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.me_act_courselist);
        // Must follow setContentView so the bound views exist; initView uses them right after.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals("5")) {
            title.setText("案例学习");
        } else {
            title.setText("技能学习");
        }
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        studyType = getIntent().getStringExtra("studyType");
        strtitle = getIntent().getStringExtra("title");
        // A vertical linear layout is the default; the hot, new and column branches below replace
        // it with a two-column staggered grid.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A non-empty title extra overrides the default text; in the final branch a known
        // studyType overrides it once more.
        if (!TextUtils.isEmpty(strtitle)) {
            title.setText(strtitle);
        }
        // Registered for every type, but the hot, new and column branches switch pull-refresh and
        // load-more off, so only the paged lists receive onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this);
        if (!TextUtils.isEmpty(type) && type.equals("class")) {
            // Only this exact label id routes to postHiHead; any other id in the class type uses
            // postHeadClass.
            if (!TextUtils.isEmpty(id) && id.equals("8aad66a78239a1720182491704de096f")) {
                isHi = true;
                currentpage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                postHiHead(false, currentpage);
            } else {
                postHeadClass(false, currentpage);
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("hot")) {
            // Two vertical spans: hot, new and column items load in one request and show as a
            // staggered grid, with no paging controls.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            postRecommendLive("2");//最热
        } else if (!TextUtils.isEmpty(type) && type.equals("new")) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            postRecommendLive("1");//最新
        } else if (!TextUtils.isEmpty(type) && type.equals("column")) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            // The column list is requested as page 1 only; with load-more off, no further page is
            // asked for.
            postHuaHead(false, currentpage);
        } else {
            // studyType values "1" to "5" each map to a fixed title, and any other value leaves
            // the title as set above; postHead also sends the value as classType.
            if (!TextUtils.isEmpty(studyType)) {
                if (studyType.equals("1")) {
                    title.setText("话术示范");
                } else if (studyType.equals("2")) {
                    title.setText("相关案例");
                } else if (studyType.equals("3")) {
                    title.setText("实战录音");
                } else if (studyType.equals("4")) {
                    title.setText("营销原理");
                } else if (studyType.equals("5")) {
                    title.setText("实战训练");
                }
            }
            postHead(false, currentpage);
        }
    }

    /**
     * Only the back button is wired here, and it closes the activity.
     */
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context must be an Activity, because it is cast before startActivity; any other Context
     * fails with ClassCastException. initView reads the extras back.
     */
    public static void startIntent(Context context, String id, String type, String studyType, String title) {
        Intent intent = new Intent(context, ClassListActivity.class);
        intent.putExtra("id", id).putExtra("type", type).putExtra("studyType", studyType).putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same as the five-argument form but with no title extra, so initView keeps the type-based
     * default title.
     */
    public static void startIntent(Context context, String id, String type, String studyType) {
        Intent intent = new Intent(context, ClassListActivity.class);
        intent.putExtra("id", id).putExtra("type", type).putExtra("studyType", studyType);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Posts one page of ten items for label id to queryClassList; the currentpage parameter
     * shadows the field. OnLoadMore true appends the reply and refreshes the existing
     * classRightAdapter, so an earlier first-page reply must have built that adapter through
     * settingItem. OnLoadMore false replaces the list and builds a new adapter.
     */
    public void postHeadClass(final boolean OnLoadMore, final int currentpage) {
        DialogUtil.showLoading(context, false);
        Map<String, String> params = new HashMap<>();
        // companyType and account are read from MyApplication.spUtil and sent with every request
        // in this class.
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("labelId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", currentpage + "");
        params.put("pageSize", 10 + "");
        // Gson turns the map into a JSON string, and JSONObject parses it again because
        // VolleyUtil.postJsonLis takes a JSONObject. The result goes into the inherited
        // myJsonObject field, which every request method overwrites.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/bigLecture/queryClassList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        // The null check guards against the bound view field being cleared before
                        // the reply arrives; both spinners are stopped whether this was a refresh
                        // or a load-more.
                        if (null != recyclerView) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        ClassInfo REinfo = gson.fromJson(response.toString(),
                                ClassInfo.class);
                        // Only code "0" updates the list. Any other code leaves the rows and
                        // adapter as they were, with the spinners already stopped.
                        if (REinfo.code.equals("0")) {
                            if (REinfo.response != null) {
                                if (OnLoadMore) {
                                    responseLableInfoBeanList.addAll(REinfo.response.list);
                                    classRightAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    responseLableInfoBeanList = REinfo.response.list;
                                    settingItem(responseLableInfoBeanList);
                                }
                                // When the server reports no next page, load-more is switched off;
                                // onRefresh turns it back on.
                                if (!REinfo.response.hasNextPage) {
                                    if (null != recyclerView) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Fetches the column list from getRentOrderColumnList with type "column". Unlike the other
     * list calls, it requires response.data to be non-null yet reads its rows from response.lists.
     */
    public void postHuaHead(final boolean OnLoadMore, final int currentpage) {
        DialogUtil.showLoading(context, false);
        Map<String, String> params = new HashMap<>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", currentpage + "");
        params.put("pageSize", 10 + "");
        params.put("type", "column");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/uat/rental/getRentOrderColumnList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        if (null != recyclerView) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        ClassInfo REinfo = gson.fromJson(response.toString(),
                                ClassInfo.class);
                        if (REinfo.code.equals("0")) {
                            if (REinfo.response != null && REinfo.response.data != null) {
                                if (OnLoadMore) {
                                    responseLableInfoBeanList.addAll(REinfo.response.lists);
                                    classRightAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    responseLableInfoBeanList = REinfo.response.lists;
                                    settingItem(responseLableInfoBeanList);
                                }
                                // Compares last_page with the currentpage field, not the
                                // parameter. With last_page "1" and the field at 1, load-more is
                                // disabled after the first page.
                                if (!TextUtils.isEmpty(REinfo.response.last_page) && REinfo.response.last_page.equals("" + ClassListActivity.this.currentpage)) {
                                    if (null != recyclerView) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the course list for the special label id. Rows come from response.data.courseList,
     * and data.last marks the final page, so a reply with last true stops load-more.
     */
    public void postHiHead(final boolean OnLoadMore, final int currentpage) {
        DialogUtil.showLoading(context, false);
        Map<String, String> params = new HashMap<>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("labelId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", currentpage + "");
        params.put("pageSize", 10 + "");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/hiFinance/team/courseList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        if (null != recyclerView) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        ClassInfo REinfo = gson.fromJson(response.toString(),
                                ClassInfo.class);
                        if (REinfo.code.equals("0")) {
                            if (REinfo.response != null && REinfo.response.data != null) {
                                if (OnLoadMore) {
                                    responseLableInfoBeanList.addAll(REinfo.response.data.courseList);
                                    classRightAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    responseLableInfoBeanList = REinfo.response.data.courseList;
                                    settingItem(responseLableInfoBeanList);
                                }
                                if (REinfo.response.data.last) {
                                    if (null != recyclerView) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Default list: sends studyType as classType together with id to querySaleClassList, and reads
     * list and hasNextPage in the same way as postHeadClass.
     */
    public void postHead(final boolean OnLoadMore, final int currentpage) {
        DialogUtil.showLoading(context, false);
        Map<String, String> params = new HashMap<>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("classType", studyType);
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", currentpage + "");
        params.put("pageSize", 10 + "");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/channel/product/querySaleClassList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        if (null != recyclerView) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        ClassInfo REinfo = gson.fromJson(response.toString(),
                                ClassInfo.class);
                        if (REinfo.code.equals("0")) {
                            if (REinfo.response != null) {
                                if (OnLoadMore) {
                                    responseLableInfoBeanList.addAll(REinfo.response.list);
                                    classRightAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    responseLableInfoBeanList = REinfo.response.list;
                                    settingItem(responseLableInfoBeanList);
                                }
                                if (!REinfo.response.hasNextPage) {
                                    if (null != recyclerView) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }

                            }
                        }
                    }
                });
    }


    /**
     * Builds a new ClassRightAdapter on every first-page reply, replacing the previous one, and
     * hands it the list. A null list leaves the current adapter in place; load-more replies later
     * reuse this adapter through refresh.
     */
    private void settingItem(List<TeamInfo.Info> responseInfoBeanList) {
        if (recyclerView != null) {
            if (responseInfoBeanList != null) {
                if (recyclerView != null && context != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    classRightAdapter = new ClassRightAdapter(context);
                    recyclerView.setAdapter(classRightAdapter);
                    classRightAdapter.setDatas(responseInfoBeanList);
                }
            }
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 and re-enables load-more, which an earlier last-page
     * reply may have disabled. Types other than class go to postHead.
     */
    @Override
    public void onRefresh() {
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        if (!TextUtils.isEmpty(type) && type.equals("class")) {
            if (isHi) {
                postHiHead(false, 1);
            } else {
                postHeadClass(false, currentpage);
            }
        } else {
            postHead(false, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the first load-more after page 1 asks for
        // page 2.
        currentpage++;
        if (!TextUtils.isEmpty(type) && type.equals("class")) {
            if (isHi) {
                postHiHead(true, currentpage);
            } else {
                postHeadClass(true, currentpage);
            }
        } else {
            postHead(true, currentpage);
        }
    }

    /**
     * Fetches the hot ("2") or new ("1") list in one unpaged request, sending orgCode instead of
     * company. It shows no loading dialog, yet its callback still calls dismissLoading.
     */
    public void postRecommendLive(String state) {
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("type", state);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/bigLecture/queryHotClass", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        ClassRightInfo REinfo = gson.fromJson(response.toString(),
                                ClassRightInfo.class);
                        if (REinfo.code.equals("0")) {
                            if (REinfo.response != null) {
                                // The reply replaces liveList whole and installs a fresh
                                // OwnaerProductlAdapter; a non-"0" code or a null response changes
                                // nothing.
                                liveList = REinfo.response;
                                setLiveItem(liveList);
                            }
                        }
                    }
                });

    }

    /**
     * Follows the same pattern as settingItem but uses OwnaerProductlAdapter, and is reached only
     * from the hot and new lists.
     */
    private void setLiveItem(List<TeamInfo.Info> datas) {
        if (recyclerView != null) {
            if (datas != null) {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ownaerProductlAdapter = new OwnaerProductlAdapter(context);
                    recyclerView.setAdapter(ownaerProductlAdapter);
                    ownaerProductlAdapter.setDatas(datas);
                }
            }
        }
    }
}
