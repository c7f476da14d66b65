/*
 * Shows a course catalogue: a sideways two-row strip of top categories, a header with a
 * second-level row and a wrapping tag strip for third-level labels, and a paged course list below
 * them. initView calls postHead() to fetch the category tree, which prepends an "all" entry to
 * each category's children, picks a selection at each level and stores the chosen node's dataId in
 * labeId. postHead(boolean,int) then requests courses for labeId ten at a time. Every label tap
 * clears its siblings' isCheck flags, marks the new one, resets currentpage to 1, re-enables
 * load-more and refetches the first page, while pull-to-refresh and load-more reuse the current
 * labeId.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ClassActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.MyServerActivity;
import com.ellavik.neiquan.company.activity.SearchTypeActivity;
import com.ellavik.neiquan.company.activity.StudyListActivity;
import com.ellavik.neiquan.company.adapter.ClassLabelAdapter;
import com.ellavik.neiquan.company.adapter.CustomerTagLabelPositionAdapter;
import com.ellavik.neiquan.company.adapter.NewClassLabelListAdapter;
import com.ellavik.neiquan.company.adapter.NewClassLabelListCenterAdapter;
import com.ellavik.neiquan.company.adapter.StudyListAdapter;
import com.ellavik.neiquan.company.base.BaseClassFragment;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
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
 * Acts as the listener for pull-to-refresh and load-more, for clicks from the label adapters and
 * for course-row clicks; the delete, edit and view callbacks do nothing.
 */
public class NewClassFrigment extends BaseClassFragment implements XRecyclerView.LoadingListener, NewClassLabelListAdapter.OnItemClickListener, NewClassLabelListCenterAdapter.OnItemClickListener, StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, ClassLabelAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.fab)
    ImageView floatingActionButton;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    /**
     * Added to the XRecyclerView as a header, so the second and third label levels scroll together
     * with the course list.
     */
    private View headerView;
    private Context context;
    RecyclerView recyclerViewCenter;
    private List<TeamListInfo.ResponseInfoBean> classLabelTop = new ArrayList<>();
    /**
     * Courses currently shown; replaced on a first-page load and appended to on load-more.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();

    private NewClassLabelListAdapter newClassLabelListAdapter;
    private NewClassLabelListCenterAdapter newClassLabelListCenterAdapter;
    private StudyListAdapter classRightAdapter;
    private CustomerTagLabelPositionAdapter classTagLabelPositionAdapter;
    /**
     * Full category tree from the last successful fetch; each element's isCheck marks the selected
     * top category.
     */
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();
    /**
     * Holds the selected category's children list itself, not a copy, so isCheck changes here also
     * change the nodes inside lableList.
     */
    private List<TeamListInfo.ResponseInfoBean> centerLableList = new ArrayList<>();
    /**
     * Same aliasing one level down: the children of the selected second-level label.
     */
    private List<TeamListInfo.ResponseInfoBean> btmLableList = new ArrayList<>();
    FlowTagLayout flowTagLayout;
    /**
     * Page number of the last course request; it is 0 until the first course request sets it to 1.
     */
    private int currentpage;
    /**
     * dataId of the deepest selected label, sent as labelId in every course request.
     */
    private String labeId = "";
    /**
     * Preselected top-category index, read when the category tree arrives.
     */
    protected int position;

    @Override
    protected void initView() {
        // The listener reads context only when tapped, so assigning context after it is enough.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyServerActivity.startIntent(context);
            }
        });
        // Must be set before the recycler setup and postHead, which pass it on.
        context = getActivity();
        initHeaderView();
        back.setVisibility(View.GONE);
        // Span count 2 with horizontal orientation lays the top categories out in two rows that
        // scroll sideways.
        recyclerViewLabel.setLayoutManager(new StaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.HORIZONTAL));
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        // Routes pull-to-refresh and scroll-to-end to onRefresh and onLoadMore.
        xRecyclerView.setLoadingListener(this);
        // Only the category request starts here; the course list is requested from its success
        // callback once labeId is known.
        postHead();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private ClassLabelAdapter classLabelAdapter;
    private ClassFrigment classFrigment;

    /**
     * The binding class registers only the ll_search view with this method.
     */
    @OnClick(R.id.ll_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_studylist:
                StudyListActivity.startIntent(getActivity(), "0");
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity());
                break;
        }
    }

    private void initHeaderView() {
        // Inflated with no parent so it can be handed to the XRecyclerView as a header view.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_class, null);
        flowTagLayout = headerView.findViewById(R.id.flowtagLayout);
        recyclerViewCenter = headerView.findViewById(R.id.recyclerView_center);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewCenter, 0);
        xRecyclerView.addHeaderView(headerView);
    }

    /**
     * Opens ClassActivity; context must be an Activity or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ClassActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same, passing position under the extra key "potision", which a reader must use with that
     * exact spelling.
     */
    public static void startIntent(Context context, int position) {
        Intent intent = new Intent(context, ClassActivity.class);
        intent.putExtra("potision", position);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Fetches the category tree for this user and company, then sets the initial selection and
     * triggers the first course request.
     */
    public void postHead() {
        Map map = new HashMap<String, String>();
        String userType;
        // userType mapping: empty identity gives "1", "TL" gives "2", "TSR" gives "1", "UM" (or a
        // studyTime of "UM") gives "2", anything else gives "1".
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            userType = "1";
        } else {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else {
                if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else {
                    if (MyApplication.spUtil.get("identity").equals("UM")
                            || MyApplication.spUtil.get("studyTime").equals("UM")) {
                        userType = "2";
                    } else {
                        userType = "1";
                    }
                }

            }
        }
        map.put("userType", userType);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        // Serialising the map with Gson and parsing it back yields a JSONObject with the three
        // string fields, stored in the inherited myJsonObject that VolleyUtil posts.
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.example:9001/jt/bigLecture/queryCategoryList",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        if (xRecyclerView == null) {
                            return;
                        }
                        TeamListInfo teamListInfo = new Gson().fromJson(
                                json.toString(), TeamListInfo.class);
                        // Only code "0" is handled; any other code leaves the labels and course
                        // list as they were.
                        if (teamListInfo.code.equals("0")) {
                            // Cleared before refilling so a repeated fetch does not duplicate
                            // categories.
                            lableList.clear();
                            if (teamListInfo.response != null) {
                                lableList.addAll(teamListInfo.response);
                                if (lableList != null && lableList.size() > 0) {
                                    // Prepend an "all" entry to each category's children
                                    for (int i = 0; i < lableList.size(); i++) {
                                        TeamListInfo.ResponseInfoBean responseInfoBean
                                                = new TeamListInfo.ResponseInfoBean();
                                        responseInfoBean.title = "全部";
                                        // The "all" entry reuses its parent's dataId, so selecting
                                        // it queries the whole category; e.g. parent "10" with
                                        // children [a, b] becomes ["all"(10), a, b].
                                        responseInfoBean.dataId = lableList.get(i).dataId;
                                        if (lableList.get(i).children != null) {
                                            // Inserting at index 0 changes the parsed tree itself,
                                            // so the "all" entry is always first in the
                                            // second-level row and is what index 0 selects below.
                                            lableList.get(i).children.add(0, responseInfoBean);
                                        } else {
                                            lableList.get(i).children = new ArrayList<>();
                                            lableList.get(i).children.add(0, responseInfoBean);
                                        }
                                    }

                                    // A preselected index above 0 picks that category and checks
                                    // its "all" entry; labeId ends as that entry's dataId, equal
                                    // to the category's, without descending to a third level.
                                    if (position > 0) {
                                        for (int i = 0; i < lableList.size(); i++) {
                                            lableList.get(i).isCheck = false;
                                        }
                                        // position must be below lableList.size(), otherwise get
                                        // throws IndexOutOfBoundsException.
                                        lableList.get(position).isCheck = true;
                                        labeId = lableList.get(position).dataId;
                                        centerLableList = lableList.get(position).children;
                                        if (centerLableList != null && centerLableList
                                                .size() > 0) {
                                            labeId = centerLableList.get(0).dataId;
                                            centerLableList.get(0).isCheck = true;
                                            btmLableList = centerLableList.get(0).children;
                                            if (btmLableList != null) {
                                                btmLableList.size();
                                            }
                                        }
                                        currentpage = 1;
                                        xRecyclerView.setLoadingMoreEnabled(true);
                                        postHead(false, currentpage);
                                    } else {
                                        // Default path: first category, its first child (the "all"
                                        // entry) and, if that child has children, their first;
                                        // labeId ends as the deepest of these.
                                        for (int i = 0; i < lableList.size(); i++) {
                                            lableList.get(i).isCheck = false;
                                        }
                                        lableList.get(0).isCheck = true;
                                        labeId = lableList.get(0).dataId;
                                        centerLableList = lableList.get(0).children;
                                        if (centerLableList != null && centerLableList
                                                .size() > 0) {
                                            labeId = centerLableList.get(0).dataId;
                                            centerLableList.get(0).isCheck = true;
                                            btmLableList = centerLableList.get(0).children;
                                            if (btmLableList != null && btmLableList
                                                    .size() > 0) {
                                                labeId = btmLableList.get(0).dataId;
                                                btmLableList.get(0).isCheck = true;
                                            }
                                        }
                                        // The first page is requested as page 1, as on a refresh
                                        // or tap.
                                        currentpage = 1;
                                        postHead(false, currentpage);
                                    }
                                }
                                // The adapters are built after the selection flags are set, so
                                // they receive the updated isCheck values.
                                settingTopLableItem();
                                settingLableItem();
                                settingBtmLableItem();
                            }
                        }
                    }
                });
    }

    /**
     * A fresh top-row adapter is created on every category fetch.
     */
    private void settingTopLableItem() {
        classLabelAdapter = new ClassLabelAdapter(context);
        recyclerViewLabel.setAdapter(classLabelAdapter);
        classLabelAdapter.refresh(lableList);
        classLabelAdapter.setOnItemClickListener(this);
        // Indices above 1 are cleared after use, so a later category fetch falls back to index 0;
        // an index of 1 is kept and applied again on the next fetch.
        if(position > 1){
            position = 0;
        }
    }

    private void settingLableItem() {
        // After the "all" prepend a selected category always has children, so the row is hidden
        // only when no category was selected and the list keeps its earlier, possibly empty,
        // value.
        if (centerLableList != null && centerLableList.size() > 0) {
            recyclerViewCenter.setVisibility(View.VISIBLE);
            newClassLabelListCenterAdapter = new NewClassLabelListCenterAdapter(context);
            recyclerViewCenter.setAdapter(newClassLabelListCenterAdapter);
            newClassLabelListCenterAdapter.refresh(centerLableList);
            newClassLabelListCenterAdapter.setOnItemClickListener(this);
        } else {
            recyclerViewCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the tag adapter and its listener whenever the third level changes; the strip is
     * hidden when there are no third-level labels.
     */
    private void settingBtmLableItem() {
        if (btmLableList != null && btmLableList.size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            classTagLabelPositionAdapter = new CustomerTagLabelPositionAdapter(context, "","");
            flowTagLayout.setAdapter(classTagLabelPositionAdapter);
            classTagLabelPositionAdapter.refush(btmLableList);
            flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
                    // A tag tap narrows labeId to that third-level label and restarts paging at
                    // page 1.
                    labeId = btmLableList.get(position).dataId;
                    btmLableList.get(position).isCheck = true;
                    classTagLabelPositionAdapter.notifyDataSetChanged();
                    currentpage = 1;
                    xRecyclerView.setLoadingMoreEnabled(true);
                    postHead(false, currentpage);
                }
            });
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of courses for labeId; isLoading true appends to the shown list, false
     * replaces it and rebuilds the adapter.
     */
    public void postHead(final boolean isLoading, int currentpages) {
        // Dismissed again in the success callback.
        DialogUtil.showLoading(context, false);
        Map map = new HashMap<String, String>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        // pageNum is sent as a string; with pageSize 10, page 3 covers items 21 to 30.
        map.put("pageNum", currentpages + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "http://api.example:9001/jt/bigLecture/queryManyClassList",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        // The views are set to null by unbind, so a response arriving after the
                        // view is gone must not touch them.
                        if (xRecyclerView != null) {
                            xRecyclerView.loadMoreComplete();
                            xRecyclerView.refreshComplete();
                        }
                        ClassInfo classInfo = new Gson().fromJson(json.toString(), ClassInfo.class);
                        if (classInfo.code.equals("0")) {
                            if (classInfo.response != null) {
                                // Appending relies on classRightAdapter having been created by an
                                // earlier first-page load through settingItem.
                                if (isLoading) {
                                    responseLableInfoBeanList.addAll(classInfo.response.list);
                                    classRightAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    // The reference is replaced, not refilled, so later appends go
                                    // into the list object from this response.
                                    responseLableInfoBeanList = classInfo.response.list;
                                    if (xRecyclerView != null) {
                                        settingItem(responseLableInfoBeanList);
                                    }
                                }
                                // On the last page load-more is switched off; onRefresh and every
                                // label tap switch it back on.
                                if (!classInfo.response.hasNextPage) {
                                    if (xRecyclerView != null) {
                                        xRecyclerView.noMoreLoading();
                                        xRecyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * A new adapter is attached on each first-page load, with this fragment as its row click and
     * sliding-view listener.
     */
    private void settingItem(List<TeamInfo.Info> s) {
        classRightAdapter = new StudyListAdapter(context, false, false);
        xRecyclerView.setAdapter(classRightAdapter);
        classRightAdapter.setDatas(s);
        classRightAdapter.setOnItemViewClickListener(this);
        classRightAdapter.setOnIonSlidingViewClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 for the current labeId and re-enables load-more if the last page had
        // disabled it.
        currentpage = 1;
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; e.g. after page 1 the first scroll-to-end asks for page
        // 2 and appends it.
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick1(int position, String type) {
        // Type "2" is a second-level tap; any other type is handled as a top-level tap.
        if (type.equals("2")) {
            for (int i = 0; i < centerLableList.size(); i++) {
                centerLableList.get(i).isCheck = false;
            }
            centerLableList.get(position).isCheck = true;
            // labeId becomes the tapped second-level label, while the tag strip below is shown
            // with all tags unchecked.
            labeId = centerLableList.get(position).dataId;
            btmLableList = centerLableList.get(position).children;
            if (btmLableList != null && btmLableList.size() > 0) {
                for (int i = 0; i < btmLableList.size(); i++) {
                    btmLableList.get(i).isCheck = false;
                }
                settingBtmLableItem();
            } else {
                flowTagLayout.setVisibility(View.GONE);
            }
            currentpage = 1;
            xRecyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
            newClassLabelListCenterAdapter.notifyDataSetChanged();
        } else {
            // Top-level branch: checks the tapped category, selects its first child (the "all"
            // entry), clears third-level flags and queries the category's dataId.
            for (int i = 0; i < lableList.size(); i++) {
                lableList.get(i).isCheck = false;
            }
            lableList.get(position).isCheck = true;
            newClassLabelListAdapter.notifyDataSetChanged();
            centerLableList = lableList.get(position).children;
            if (centerLableList != null && centerLableList.size() > 0) {
                for (int i = 0; i < centerLableList.size(); i++) {
                    centerLableList.get(i).isCheck = false;
                }
                centerLableList.get(0).isCheck = true;
                btmLableList = centerLableList.get(0).children;
                if (btmLableList != null && btmLableList.size() > 0) {
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
                    settingBtmLableItem();
                } else {
                    flowTagLayout.setVisibility(View.GONE);
                }
                newClassLabelListCenterAdapter.refresh(centerLableList);
            }
            // Set after the child handling, so labeId here is always the top category's dataId,
            // the same as its "all" entry's.
            labeId = lableList.get(position).dataId;
            currentpage = 1;
            xRecyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_new_classlist;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes responseLableInfoBeanList directly; the detail screen receives the
        // course's dataId, title and type.
        DesActivity.startIntent(context, false,
                responseLableInfoBeanList.get(position).dataId, responseLableInfoBeanList.get(position).title,
                responseLableInfoBeanList.get(position).type);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    @Override
    public void onViewClick(int view, int position) {
    }

    /**
     * Top-row tap from ClassLabelAdapter; follows the same steps as the top-level branch of the
     * two-argument overload but refreshes classLabelAdapter.
     */
    @Override
    public void onItemClick1(int position) {
        for (int i = 0; i < lableList.size(); i++) {
            lableList.get(i).isCheck = false;
        }
        lableList.get(position).isCheck = true;
        classLabelAdapter.notifyDataSetChanged();
        centerLableList = lableList.get(position).children;
        if (centerLableList != null && centerLableList.size() > 0) {
            for (int i = 0; i < centerLableList.size(); i++) {
                centerLableList.get(i).isCheck = false;
            }
            centerLableList.get(0).isCheck = true;
            btmLableList = centerLableList.get(0).children;
            if (btmLableList != null && btmLableList.size() > 0) {
                for (int i = 0; i < btmLableList.size(); i++) {
                    btmLableList.get(i).isCheck = false;
                }
                settingBtmLableItem();
            } else {
                flowTagLayout.setVisibility(View.GONE);
            }
            // Updates the existing second-level adapter in place instead of creating a new one.
            newClassLabelListCenterAdapter.refresh(centerLableList);
        }
        labeId = lableList.get(position).dataId;
        currentpage = 1;
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }
}
