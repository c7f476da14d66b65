/*
 * Shows one category's teachers in a paged list under a strip of category labels, and opens a
 * teacher's detail page when a row is tapped. initView sends two POSTs: queryTeacherCategory fills
 * the label strip, and queryTeacherByCategoryId fills page one of the list, filtered by the
 * current id. id and currentpage are the shared state. Picking a label, pulling to refresh, or
 * scrolling to the end resets or advances them and calls getTaskList again. Every request body
 * goes from a map through Gson into the myJsonObject field, which this class does not declare, and
 * is posted with VolleyUtil.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.OwnerDetailsLabelListAdapter;
import com.ellavik.neiquan.company.adapter.OwnerListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassRightInfo;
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

public class OwnerLabelListActivity extends BaseActivity implements XRecyclerView.LoadingListener, OwnerListAdapter.OnItemViewClickListener, OwnerDetailsLabelListAdapter.OnItemClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;

    private Context context = this;
    private OwnerListAdapter ownerListAdapter;
    /**
     * One-based page number sent as pageNum; it is reset to 1 whenever the list is reloaded from
     * the top.
     */
    private int currentpage = 1;

    private List<TeamInfo.Info> liveList = new ArrayList<>();
    /**
     * Rows currently shown. A first-page load replaces it and load-more grows it, so positions
     * from the list adapter index into it.
     */
    private List<TeamInfo.Info> ownerList = new ArrayList<>();

    /**
     * Labels from queryTeacherCategory with nameless entries removed; the entry whose isCheck is
     * true marks the selected category.
     */
    private List<TeamInfo.Info> labelList = new ArrayList<>();
    private OwnerDetailsLabelListAdapter newClassLabelListAdapter;

    /**
     * Category filter sent as categoryId. It starts as the "id" extra and is later replaced by the
     * first label's id when no label matches it, or by the tapped label's id.
     */
    private String id; // 类型
    private String strtitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_owner_list);
        ButterKnife.bind(this);

        // Either extra may be missing: a null title shows as an empty string, and a null id leaves
        // categoryId out of the list request.
        id = getIntent().getStringExtra("id");
        strtitle = getIntent().getStringExtra("title");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        if(!TextUtils.isEmpty(strtitle)) {
            title.setText(strtitle);
        }else {
            title.setText("");
        }

        recyclerView.setLoadingListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLabel, 0);


        // The list request does not wait for the label reply, so page one is filtered by the
        // intent's id. When the labels arrive, the label matching id is selected; if none matches,
        // id switches to the first label and page one is fetched again.
        postRecommendListLabel();

        getTaskList(false, currentpage);
    }


    /**
     * Loads the category labels. Only a code of "0" with a non-null response is used, and an empty
     * or all-nameless result leaves the strip without an adapter.
     */
    public void postRecommendListLabel() {
        Map map = new HashMap();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "0");

        final String request = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/channel/product/queryTeacherCategory", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseText) {
                Log.i("aa", "post请求成功" + responseText);
                DialogUtil.dismissLoading();
                ClassRightInfo bean = null;

                ClassRightInfo body = new Gson().fromJson(responseText.toString(), ClassRightInfo.class);

                if (body.code.equals("0") && body.response != null) {

                    bean = body;
                    labelList = bean.response;
                    if (labelList != null && labelList.size() > 0) {

                        // drop labels without a name
                        for(int i = 0; i< labelList.size(); i++) {
                            if(TextUtils.isEmpty(labelList.get(i).name)) {
                                labelList.remove(i);
                                // Step back after a removal so the element that slid into slot i
                                // is checked too; for names "", "", "A" both blanks go and "A"
                                // ends up at index 0.
                                i--;
                            }
                        }

                        if (labelList.isEmpty()) {
                            return;
                        }

                        // The label matching the current filter becomes the selected one; if none
                        // matches, the first remaining label's id becomes the current filter.
                        int sel = 0;
                        for (int i = 0; i < labelList.size(); i++) {
                            if (TextUtils.equals(labelList.get(i).id, id)) {
                                sel = i;
                                break;
                            }
                        }
                        boolean reload = !TextUtils.equals(labelList.get(sel).id, id);
                        id = labelList.get(sel).id;
                        labelList.get(sel).isCheck = true;
                        setItemLabel();
                        if (reload) {
                            currentpage = 1;
                            recyclerView.setLoadingMoreEnabled(true);
                            getTaskList(false, currentpage);
                        }
                    }
                }
            }
        });
    }


    /**
     * A new adapter is built on each call, and its click listener routes label taps to
     * onItemClick1.
     */
    private void setItemLabel() {
        newClassLabelListAdapter = new OwnerDetailsLabelListAdapter(context, recyclerViewLabel);
        recyclerViewLabel.setAdapter(newClassLabelListAdapter);
        newClassLabelListAdapter.refresh(labelList);
        newClassLabelListAdapter.setOnItemClickListener(this);
    }


    /**
     * more chooses between appending for load-more and replacing for a first page. The currentpage
     * parameter shadows the field, so callers pass the page explicitly.
     */
    public void getTaskList(boolean more, int currentpage) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        if(!TextUtils.isEmpty(id)) {
            map.put("categoryId", id);
        }

        final String request = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://service.example:9001/jt/channel/product/queryTeacherByCategoryId";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseText) {
                Log.i("aa", "post请求成功" + responseText);
                DialogUtil.dismissLoading();
                // Both loading indicators are ended on every successful reply before the code
                // check, so a non-zero code still stops the spinner.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                ClassInfo bean = null;

                ClassInfo body = new Gson().fromJson(responseText.toString(), ClassInfo.class);

                if (body.code.equals("0") && body.response != null) {

                    bean = body;

                    // Appending relies on the ownerListAdapter built by an earlier first-page
                    // load, and refresh is then given the whole grown list.
                    if (more) {

                        ownerList.addAll(bean.response.list);
                        ownerListAdapter.refresh(ownerList);
                    } else {
                        // A first-page load swaps in the server's list object and rebuilds the
                        // adapter through settingItem.
                        ownerList = bean.response.list;
                        settingItem(ownerList);
                    }

                    // On the last page further loading is switched off; onRefresh and onItemClick1
                    // switch it back on.
                    if (!bean.response.hasNextPage) {
                        if (recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh adapter for a first page; a null list leaves the current adapter and rows in
     * place.
     */
    private void settingItem(List<TeamInfo.Info> ownerList) {
        if (ownerList != null) {
            recyclerView.setVisibility(View.VISIBLE);
            ownerListAdapter = new OwnerListAdapter(context);
            ownerListAdapter.setOnItemViewClickListener(this);
            recyclerView.setAdapter(ownerListAdapter);
            ownerListAdapter.setDatas(ownerList);
        }
    }


    /**
     * Fetches teachers with type "3" from recommendTeacher and, if any come back, shows them
     * through setItem in place of the current rows.
     */
    public void postRecommendList() {
        Map map = new HashMap();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "3");

        final String request = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/channel/product/recommendTeacher", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseText) {
                Log.i("aa", "post请求成功" + responseText);
                DialogUtil.dismissLoading();
                ClassRightInfo bean = null;

                ClassRightInfo body = new Gson().fromJson(responseText.toString(), ClassRightInfo.class);

                if (body.code.equals("0") && body.response != null) {

                    bean = body;
                    ownerList = bean.response;

                    if (ownerList != null && ownerList.size() > 0) {
                        setItem();
                    }
                }
            }
        });
    }


    /**
     * Works like settingItem but does not touch visibility, and needs no null check because
     * postRecommendList calls it only with a non-empty list.
     */
    private void setItem() {
        ownerListAdapter = new OwnerListAdapter(context);
        recyclerView.setAdapter(ownerListAdapter);
        ownerListAdapter.refresh(ownerList);
        ownerListAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        getTaskList(false, currentpage);
    }

    /**
     * Advances to the next page, for example from 1 to 2, and requests it in append mode.
     */
    @Override
    public void onLoadMore() {
        currentpage++;
        getTaskList(true, currentpage);
    }


    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * Casts context to Activity, so it must be called with an Activity.
     */
    public static void startIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, OwnerLabelListActivity.class);
        intent.putExtra("id", id)
                .putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opens the detail page with the tapped row's id and integral; click is not read, so every
     * clickable view in the row behaves the same.
     */
    @Override
    public void onViewClick(int position, int click) {
        OwnerDetailsActivity.startIntent(context, ownerList.get(position).id, ownerList.get(position).integral);
    }

    /**
     * Moves the check mark to the tapped label, makes its id the filter, and reloads the list from
     * page one. classid is not read; the id comes from labelList.
     */
    @Override
    public void onItemClick1(int position, String classid) {
        for (int i = 0; i < labelList.size(); i++) {
            labelList.get(i).isCheck = false;
        }
        labelList.get(position).isCheck = true;
        newClassLabelListAdapter.notifyDataSetChanged();

        this.id = labelList.get(position).id;
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        getTaskList(false, currentpage);
    }
}
