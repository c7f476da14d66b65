/*
 * Shows a course catalogue in which the user narrows courses through up to three nested label
 * levels and browses the matching courses in a paged list. onCreate reads the launch extras,
 * embeds a fragment and adds a header holding the second- and third-level label views. postHead()
 * fetches the label tree, puts a "全部" entry at the front of each top label's children, picks the
 * starting selection from the launch extras, and then requests page 1 of courses through
 * postHead(boolean, int). Every label click, refresh and load-more changes the shared fields
 * labeId, currentpage and the isCheck flags first, then asks for courses again.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ClassLabelAdapter;
import com.ellavik.neiquan.company.adapter.CustomerTagLabelPositionAdapter;
import com.ellavik.neiquan.company.adapter.NewClassLabelListAdapter;
import com.ellavik.neiquan.company.adapter.NewClassLabelListCenterAdapter;
import com.ellavik.neiquan.company.adapter.StudyListAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.fragment.ClassFrigment;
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

public class ClassActivity extends BaseActivity implements XRecyclerView.LoadingListener, NewClassLabelListAdapter.OnItemClickListener, NewClassLabelListCenterAdapter.OnItemClickListener, StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, ClassLabelAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    /**
     * Second-level label row. It lives inside the inflated header, so initHeaderView looks it up
     * instead of ButterKnife binding it.
     */
    RecyclerView recyclerViewCenter;

    /**
     * Third-level tag row, also inside the header and looked up in initHeaderView.
     */
    FlowTagLayout flowTagLayout;

    private Context context = this;
    private View headerView;

    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    private StudyListAdapter classRightAdapter;//课程adapter
    private List<TeamListInfo.ResponseInfoBean> classLabelTop = new ArrayList<TeamListInfo.ResponseInfoBean>();//一级标签
    /**
     * Courses now shown. A replace request swaps in the response's own list, while load-more
     * appends to it, so onItemClick indexes the same data the adapter holds.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<TeamInfo.Info>();//课程list
    private NewClassLabelListAdapter newClassLabelListAdapter;//一级标签
    private NewClassLabelListCenterAdapter newClassLabelListCenterAdapter;//二级标签
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<TeamListInfo.ResponseInfoBean>();//一级标签
    private List<TeamListInfo.ResponseInfoBean> centerLableList = new ArrayList<TeamListInfo.ResponseInfoBean>();//二级标签
    private List<TeamListInfo.ResponseInfoBean> btmLableList = new ArrayList<TeamListInfo.ResponseInfoBean>();//三级标签
    private ClassFrigment classFrigment;
    /**
     * Index of the top-level label to preselect. It comes from the "potision" extra, spelled the
     * same way in onCreate and startIntent(Context, int), so both must change together. The "home"
     * branch of postHead() overwrites it.
     */
    private int position;
    private String hometype;
    private String type;
    private String remark;
    /**
     * Label id sent as labelId for course queries. Each selection path sets it to the deepest
     * label chosen; it stays empty until a selection is made.
     */
    private String labeId = "";
    /**
     * One-based page number sent as pageNum. A new selection or a refresh resets it to 1, and
     * onLoadMore increases it.
     */
    private int currentpage;
    private CustomerTagLabelPositionAdapter classTagLabelPositionAdapter;
    private ClassLabelAdapter classLabelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_classlist);
        ButterKnife.bind(this);
        // A missing extra gives position 0, which makes postHead() use the "home" or default
        // branch instead of the position branch.
        position = getIntent().getIntExtra("potision", 0);
        hometype = getIntent().getStringExtra("type");
        remark = getIntent().getStringExtra("remark");
        initView();
        initHeaderView();
    }

    @Override
    protected void initView() {
        super.initView();

        if (!TextUtils.isEmpty(hometype)) {
            if (hometype.equals("home")) {
            } else {
            }
        }

        // The fragment is told it is hosted here and which position was requested.
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, but the change may then be lost on restore.
        classFrigment = new ClassFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "classActivity");
        bundle.putInt("position", position);
        classFrigment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, classFrigment).commitAllowingStateLoss();
    }

    private void initHeaderView() {
        // The header is inflated with no parent and then added to the XRecyclerView, so the
        // second- and third-level labels scroll together with the course list.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_class, null);
        flowTagLayout = (FlowTagLayout) headerView.findViewById(R.id.flowtagLayout);
        recyclerViewCenter = (RecyclerView) headerView.findViewById(R.id.recyclerView_center);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCenter, 0);
        xRecyclerView.addHeaderView(headerView);

    }

    @OnClick({R.id.title_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.ll_search:
                SearchTypeActivity.startIntent(context);
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here
     * and in both overloads below.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ClassActivity.class);
        ((Activity) context).startActivity(intent);

    }

    /**
     * With type "home", the record stored as "remark" is matched against top-level dataIds in
     * postHead() to choose the starting label.
     */
    public static void startIntent(Context context, String type, String record) {
        Intent intent = new Intent(context, ClassActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("remark", record);
        ((Activity) context).startActivity(intent);

    }

    public static void startIntent(Context context, int position) {
        Intent intent = new Intent(context, ClassActivity.class);
        intent.putExtra("potision", position);
        ((Activity) context).startActivity(intent);

    }


    /**
     * Requests the label tree. userType is 1 when identity is empty or is "TSR", and 2 when it is
     * "TL" or "UM". Any other identity gives 2 only when studyTime is "UM", otherwise 1. For
     * example, identity "TL" sends "2", and identity "XY" with studyTime "UM" also sends "2".
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        int type;
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            type = 1;
        } else {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                type = 2;
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                type = 1;
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                type = 2;
            } else {
                type = 1;
            }
        }


        map.put("userType", type + "");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));//公司标记

        // The string map goes through Gson and then JSONObject because VolleyUtil.postJsonLis
        // takes a JSONObject body.
        Gson gStringgDateFormat = new Gson();
        String stringDateFormat = gStringgDateFormat.toJson(map);
        // If parsing fails, the error is only printed, and the request uses myJsonObject as it
        // stands.
        try {
            myJsonObject = new JSONObject(stringDateFormat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/queryCategoryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gString = new Gson();
                TeamListInfo teamListInfo = gString.fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" is handled. Any other code leaves the labels and the selection as
                // they were.
                if (teamListInfo.code.equals("0")) {
                    // The list is cleared and refilled from each response, so each fetch inserts
                    // the "全部" entries only once.
                    lableList.clear();
                    if (teamListInfo.response != null) {
                        lableList.addAll(teamListInfo.response);

                        if (lableList != null && lableList.size() > 0) {
                            // 每个一级标签的子标签前插入“全部”
                            for (int i = 0; i < lableList.size(); i++) {
                                TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                                responseInfoBean.title = "全部";
                                responseInfoBean.dataId = lableList.get(i).dataId;
                                if (lableList.get(i).children != null) {
                                    lableList.get(i).children.add(0, responseInfoBean);
                                } else {
                                    lableList.get(i).children = new ArrayList<>();
                                    lableList.get(i).children.add(0, responseInfoBean);

                                }

                            }
                            // Three ways to pick the start: a positive launch position, then a
                            // "home" launch matched by remark, otherwise the first label. The
                            // position must be a valid index into lableList.
                            if (position > 0) {
                                for (int i = 0; i < lableList.size(); i++) {
                                    lableList.get(i).isCheck = false;
                                }
                                lableList.get(position).isCheck = true;
                                labeId = lableList.get(position).dataId;
                                // centerLableList points at the same list as the top label's
                                // children, so isCheck flags set through it stay in the label
                                // tree.
                                centerLableList = lableList.get(position).children;
                                if (centerLableList != null && centerLableList.size() > 0) {
                                    // children[0] is always the inserted "全部", so labeId ends up
                                    // equal to the chosen top label's own dataId.
                                    labeId = centerLableList.get(0).dataId;
                                    centerLableList.get(0).isCheck = true;
                                    btmLableList = centerLableList.get(0).children;
                                    if (btmLableList != null) {
                                        int size = btmLableList.size();

                                    }

                                }
                                currentpage = 1;
                                xRecyclerView.setLoadingMoreEnabled(true);
                                postHead(false, currentpage);
                            } else if (hometype != null && hometype.equals("home")) {
                                // When several labels match, the last one wins. When none matches,
                                // position keeps its launch value of 0. The labeId set here is
                                // replaced a few lines below once a second level exists.
                                labeId = remark;
                                for (int i = 0; i < lableList.size(); i++) {
                                    TeamListInfo.ResponseInfoBean item = lableList.get(i);
                                    if (item.dataId.equals(remark)) {
                                        position = i;
                                    }

                                }
                                lableList.get(position).isCheck = true;
                                centerLableList = lableList.get(position).children;
                                if (centerLableList != null && centerLableList.size() > 0) {
                                    labeId = centerLableList.get(0).dataId;
                                    centerLableList.get(0).isCheck = true;
                                    btmLableList = centerLableList.get(0).children;
                                    if (btmLableList != null) {
                                        int size = btmLableList.size();

                                    }

                                }
                                currentpage = 1;
                                xRecyclerView.setLoadingMoreEnabled(true);
                                postHead(false, currentpage);
                            } else {
                                // Unlike the other two branches, this one also goes down to the
                                // third level, so labeId becomes the first bottom tag's id when
                                // the "全部" entry has children. It also leaves load-more as it
                                // already was.
                                for (int i = 0; i < lableList.size(); i++) {
                                    lableList.get(i).isCheck = false;
                                }
                                lableList.get(0).isCheck = true;
                                labeId = lableList.get(0).dataId;
                                centerLableList = lableList.get(0).children;
                                if (centerLableList != null && centerLableList.size() > 0) {
                                    labeId = centerLableList.get(0).dataId;
                                    centerLableList.get(0).isCheck = true;
                                    btmLableList = centerLableList.get(0).children;
                                    if (btmLableList != null && btmLableList.size() > 0) {
                                        labeId = btmLableList.get(0).dataId;
                                        btmLableList.get(0).isCheck = true;
                                    }

                                }
                                currentpage = 1;
                                postHead(false, currentpage);
                            }

                        }
                        // Adapters are built after the selection is settled, so the first render
                        // already shows the checked labels.
                        settingTopLableItem();
                        settingLableItem();
                        settingBtmLableItem();

                    }

                }
            }
        });
    }

    /**
     * A new adapter is created on every call. It only scrolls when position is above 1 and a
     * launch type was given.
     */
    private void settingTopLableItem() {
        newClassLabelListAdapter = new NewClassLabelListAdapter(context, recyclerViewLabel);
        recyclerViewLabel.setAdapter(newClassLabelListAdapter);
        newClassLabelListAdapter.refresh(lableList);
        newClassLabelListAdapter.setOnItemClickListener(this);
        if (position > 1 && !TextUtils.isEmpty(hometype)) {
            recyclerViewLabel.scrollToPosition(position);
        }

    }

    /**
     * With no second-level labels the row is hidden and no centre adapter is created, which leaves
     * the one from an earlier call (if any) in place.
     */
    private void settingLableItem() {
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
     * Creates a fresh tag adapter for the current btmLableList, or hides the row when it is empty.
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
                    // Only one tag is marked at a time: all flags are cleared before the tapped
                    // one is set, and then page 1 is reloaded for that tag.
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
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
     * The flag List chooses append (true, used by load-more) or replace (false, used by every new
     * selection and refresh). Pages hold 10 courses, so pageNum "3" asks for courses 21 to 30.
     */
    public void postHead(final boolean List, int currentpage) {
        Map<String, String> map = new HashMap<>();
        String orgCode = MyApplication.spUtil.get("companyType");

        map.put("company", orgCode);
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        Gson gString = new Gson();
        String strin1111 = gString.toJson(map);
        try {
            myJsonObject = new JSONObject(strin1111);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/queryManyClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both indicators are closed whichever one started the request, because the
                // callback cannot tell which one did.
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                Gson gString = new Gson();
                ClassInfo teamListInfo = gString.fromJson(response.toString(), ClassInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        // Appending needs classRightAdapter, which only an earlier replace
                        // response creates through settingItem.
                        if (List) {
                            responseLableInfoBeanList.addAll(teamListInfo.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);

                        } else {
                            // The field now holds the response's list, so later appends and item
                            // clicks work on that same list.
                            responseLableInfoBeanList = teamListInfo.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // When there is no next page, load-more is turned off until a selection or
                        // refresh turns it back on.
                        if (!teamListInfo.response.hasNextPage) {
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
     * Each replace response installs a new adapter, so the list starts again from the top.
     */
    private void settingItem(List<TeamInfo.Info> list) {
        classRightAdapter = new StudyListAdapter(context, false, false);
        xRecyclerView.setAdapter(classRightAdapter);
        classRightAdapter.setDatas(list);
        classRightAdapter.setOnItemViewClickListener(this);
        classRightAdapter.setOnIonSlidingViewClickListener(this);
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);// 下啦请求数据
    }

    /**
     * The page number goes up before the request, so repeated pulls ask for pages 2, 3, 4 and so
     * on, in order.
     */
    @Override
    public void onLoadMore() {
        currentpage += 1;
        postHead(true, currentpage);
    }

    /**
     * postion1 "2" marks a second-level click. Any other value is handled as a top-level click.
     */
    @Override
    public void onItemClick1(int position, String postion1) {
        if (postion1.equals("2")) {
            for (int i = 0; i < centerLableList.size(); i++) {
                centerLableList.get(i).isCheck = false;
            }
            centerLableList.get(position).isCheck = true;
            // The clicked second-level label becomes the query label even when it has third-level
            // tags. All tags are cleared, so none shows as selected.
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
            for (int i = 0; i < lableList.size(); i++) {
                lableList.get(i).isCheck = false;
            }
            // A top-level click selects the label, checks its first child ("全部") and clears all
            // third-level flags below it.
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
                // Refreshing needs the centre adapter from settingLableItem to exist, which is the
                // case only if an earlier selection had second-level labels.
                newClassLabelListCenterAdapter.refresh(centerLableList);
            }
            // The query uses the top label's dataId, which is the same id the checked "全部" child
            // carries.
            labeId = lableList.get(position).dataId;
            currentpage = 1;
            xRecyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }

    }

    /**
     * Opens the course detail with the tapped course's dataId, title and type, taken from the list
     * the adapter shows.
     */
    @Override
    public void onItemClick(View view, int postion) {
        DesActivity.startIntent(
                context,
                false,
                responseLableInfoBeanList.get(postion).dataId,
                responseLableInfoBeanList.get(postion).title,
                responseLableInfoBeanList.get(postion).type
        );
    }


    /**
     * Same steps as the top-level branch of onItemClick1(int, String), but it notifies
     * classLabelAdapter instead of newClassLabelListAdapter.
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
            newClassLabelListCenterAdapter.refresh(centerLableList);
        }
        labeId = lableList.get(position).dataId;
        currentpage = 1;
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    /**
     * Item view clicks, deletes and edits from the list adapter have no action on this screen.
     */
    @Override
    public void onViewClick(int position, int viewId) {
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }
}
