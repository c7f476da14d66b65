/*
 * Lets the user pick task items and hands them back to the screen that opened it through
 * setResult, with the chosen items under the "list" extra and the incoming position echoed back.
 * There are two tabs, chosen by isStudy. The course tab browses server courses filtered by a
 * three-level label tree (top row, center row, flow tags) and can switch to a view of the courses
 * already chosen in checkClassList. The custom tab collects a typed title, a description, a task
 * type and a count. The flow runs from onCreate to postHead(), which loads the labels and selects
 * the first at each level into labeId, then to postHead(isLoading, page), which pages courses into
 * responseLableInfoBeanList, and finally to settingItem, which builds the adapter and marks
 * courses that are already chosen. Broadcasts and onActivityResult feed back a task type or extra
 * courses.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CustomerTagLabelPositionAdapter;
import com.ellavik.neiquan.company.adapter.NewClassLabelListAdapter;
import com.ellavik.neiquan.company.adapter.NewClassLabelListCenterAdapter;
import com.ellavik.neiquan.company.adapter.StudyListAdapter;
import com.ellavik.neiquan.company.adapter.StudyTraceListAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyListActivity extends BaseActivity implements XRecyclerView.LoadingListener, StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, StudyTraceListAdapter.IonSlidingViewClickListener, StudyTraceListAdapter.OnItemViewClickListener,NewClassLabelListAdapter.OnItemClickListener,NewClassLabelListCenterAdapter.OnItemClickListener{

    private Context context = this;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Replaced with a new instance on every mode change rather than updated, so each replacement
     * must be set on recyclerView and given its listeners again.
     */
    private StudyListAdapter classRightAdapter;
    private StudyTraceListAdapter trainListAdapter;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    /**
     * Courses loaded for the current labeId. The first page replaces the list and later pages are
     * appended to it; settingItem and onViewClick read isCheck from these objects.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    private String type;
    /**
     * Courses chosen so far. It starts from the "list" extra, grows and shrinks through
     * onViewClick and onActivityResult, and its objects are changed in place by the next-step
     * branch before being returned.
     */
    private List<TeamInfo.Info> checkClassList = new ArrayList<>();
    private List<TeamInfo.Info> trainLableInfoBeanList = new ArrayList<>();
    /**
     * Collects the ids of items confirmed for deletion, either from the edit-mode confirmation or
     * from the sliding delete button.
     */
    private List<String> stringList = new ArrayList<>();
    private boolean isCheck = false;//课程库是否点击编辑状态
    private boolean topicIsCheck = false;//话术库是否点击添加状态
    private boolean tapeIsCheck = false;//录音心得库是否点击添加状态
    private boolean isStudy = true;//是否在课程库

    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_report)
    TextView tvreport;
    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.btn_class)
    Button btnClass;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.ll_train)
    LinearLayout llTrain;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Count shown in tvNum, stored as a string. iv_left lowers it but never below "1", and iv_add
     * raises it; for example "3" then iv_left gives "2", and "1" then iv_left stays "1".
     */
    private String standardNum = "1";
    /**
     * taskType and targetId are filled by the "task_id" broadcast or by onActivityResult, and the
     * custom-tab next step copies them into the returned item.
     */
    private String taskType;
    /**
     * Read from the launching intent and put back unchanged into every result intent, so the
     * caller can tell which slot the result belongs to.
     */
    private int position;
    private String targetId;

    /**
     * lableList holds the top-level labels, centerLableList the children of the selected top
     * label, and btmLableList the children of the selected center label. Each level marks its
     * selection through isCheck.
     */
    private List<TeamListInfo.ResponseInfoBean> classLabelTop = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> centerLableList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> btmLableList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();
    /**
     * Inflated once and added as the XRecyclerView header. It hosts the three label views, so they
     * scroll with the course list.
     */
    private View headerView;

    RecyclerView recyclerViewLabel;
    RecyclerView recyclerViewCenter;
    FlowTagLayout flowTagLayout;
    private NewClassLabelListAdapter newClassLabelListAdapter;
    private NewClassLabelListCenterAdapter newClassLabelListCenterAdapter;
    private CustomerTagLabelPositionAdapter classTagLabelPositionAdapter;
    /**
     * dataId of the deepest label currently selected, sent as labelId in the course paging
     * request. It stays empty until the label tree has loaded.
     */
    private String labeId = "";
    /**
     * True while browsing the library and false while showing checkClassList. onRefresh only
     * reloads when it is true, and settingItem does nothing when it is false.
     */
    private boolean isClass = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initHeaderView because both touch bound
        // views. initView runs first so checkClassList from the intent is ready when
        // initHeaderView picks the starting mode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_studylist);
        registerBoradcastReceiver();
        ButterKnife.bind(this);
        initView();
        initHeaderView();
    }

    @Override
    protected void initView() {
        super.initView();
        // type decides what the title_complete button does: "0" toggles edit and delete, "1"
        // returns the checked courses, and "2" returns the custom entries and also opens on the
        // custom tab.
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        // A missing extra becomes an empty list, so later size checks and adds can assume a
        // non-null list.
        checkClassList = (List<TeamInfo.Info>) getIntent().getSerializableExtra("list");
        if (checkClassList == null) {
            checkClassList = new ArrayList<>();
        }
        for (int i = 0; i < checkClassList.size(); i++) {
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);

        title.setText("能力养成事项夹");

        // Puts the view into the same tab state that a tv_report click produces, including isStudy
        // = false.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            viewComment.setVisibility(View.GONE);
            viewClass.setVisibility(View.VISIBLE);
            tvShequ.setTypeface(Typeface.DEFAULT);
            tvreport.setTypeface(Typeface.DEFAULT_BOLD);
            llStudy.setVisibility(View.GONE);
            llTrain.setVisibility(View.VISIBLE);
            isStudy = false;
        }
    }

    /**
     * Builds the label header and chooses the starting mode. A non-empty preselected list opens in
     * chosen-courses mode with paging off and no label request. Otherwise postHead() loads the
     * label tree, and courses follow once a label is picked. The header is added in both cases.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_class, null);
        flowTagLayout = headerView.findViewById(R.id.flowtagLayout);
        recyclerViewLabel = headerView.findViewById(R.id.recyclerView_label);
        recyclerViewCenter = headerView.findViewById(R.id.recyclerView_center);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLabel, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewCenter, 0);

        if (checkClassList!=null && checkClassList.size() > 0) {
            isClass = false;
            btnClass.setText("查看课程库");
            recyclerViewLabel.setVisibility(View.GONE);
            recyclerViewCenter.setVisibility(View.GONE);
            flowTagLayout.setVisibility(View.GONE);
            for (int i = 0; i < checkClassList.size(); i++) {
                // In this mode onViewClick only offers removal for items whose isCheck is false,
                // so starting every item at true means a removal prompt only follows an item whose
                // flag has since been cleared.
                checkClassList.get(i).isCheck =  true;
            }
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            classRightAdapter = new StudyListAdapter(context, true, false);
            recyclerView.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(checkClassList);
            classRightAdapter.setOnItemViewClickListener(this);
        }else{
            postHead();
        }
        recyclerView.addHeaderView(headerView);
        recyclerView.setLoadingListener(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_add, R.id.ll_search, R.id.btn_next, R.id.title_back, R.id.title_complete, R.id.tv_shequ, R.id.tv_report, R.id.rl_type,R.id.btn_class})
    public void onClick(View v) {
        TeamInfo.Info info = new TeamInfo.Info();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_class://切换模式
                // Switching to chosen mode turns off paging, hides the label views and shows
                // checkClassList. Switching back turns paging on, reloads labels only if none are
                // loaded, and shows the courses already in memory without fetching them again.
                if (isClass) {
                    isClass = false;
                    btnClass.setText("查看课程库");
                    recyclerView.setPullRefreshEnabled(false);
                    recyclerView.setLoadingMoreEnabled(false);
                    recyclerViewLabel.setVisibility(View.GONE);
                    recyclerViewCenter.setVisibility(View.GONE);
                    flowTagLayout.setVisibility(View.GONE);
                    classRightAdapter = new StudyListAdapter(context, true, false);
                    recyclerView.setAdapter(classRightAdapter);
                    classRightAdapter.setDatas(checkClassList);
                    classRightAdapter.setOnItemViewClickListener(this);
                } else {
                    isClass = true;
                    recyclerView.setPullRefreshEnabled(true);
                    recyclerView.setLoadingMoreEnabled(true);
                    // lableList is only ever cleared, never set to null, so in practice the empty
                    // check is what triggers the label fetch, for example when the screen opened
                    // straight into chosen mode.
                    if (lableList == null || lableList.size() <= 0) {
                        postHead();
                    }
                    btnClass.setText("已选择课程");
                    recyclerViewLabel.setVisibility(View.VISIBLE);
                    recyclerViewCenter.setVisibility(View.VISIBLE);
                    flowTagLayout.setVisibility(View.VISIBLE);
                    classRightAdapter = new StudyListAdapter(context, true, false);
                    recyclerView.setAdapter(classRightAdapter);
                    classRightAdapter.setDatas(responseLableInfoBeanList);
                    classRightAdapter.setOnItemViewClickListener(this);
                }
                break;
            case R.id.rl_type://选择事项类型
                SelectTaskTypeActivity.startIntent(context);
                break;
            case R.id.btn_next://下一步
                // The custom tab requires both a title and a description. The title is checked
                // first, so leaving both empty shows the title toast. The "list" extra here holds
                // a single Info object rather than a List, with result code 2.
                if (!isStudy) {//加入自己的事项库
                    if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                        if (!TextUtils.isEmpty(etInfo.getText().toString())) {
                            List<TeamInfo.Info> list = new ArrayList<>();
                            info.taskDetailsTitle = etTitle.getText().toString();
                            info.standardNum = tvNum.getText().toString();
                            info.type = taskType;
                            info.taskDetailsInfo = etInfo.getText().toString();
                            info.targetId = targetId;
                            list.add(info);
                            intent.putExtra("list", info);
                            intent.putExtra("position", position);
                            setResult(2, intent);
                            finish();
                        } else {
                            ToastUtil.showCompletedToast(context, "请填写描述");
                        }
                    } else {
                        ToastUtil.showCompletedToast(context, "请填写标题");
                    }
                } else {//加入自己的事项库
                    // Each chosen course is converted in place. Its title is taken from
                    // studyTitle, then taskDetailsTitle, then title. A new Info holding dataId and
                    // standardNum "0" becomes its classInfo. type becomes "14" for studyType "5"
                    // and "0" otherwise, and standardNum becomes "1". For example, an empty
                    // studyTitle and a taskDetailsTitle of "A" give the title "A".
                    List<TeamInfo.Info> list = new ArrayList<>();
                    for (int i = 0; i < checkClassList.size(); i++) {
                        TeamInfo.Info info1 = new TeamInfo.Info();
                        if (!TextUtils.isEmpty(checkClassList.get(i).studyTitle)) {
                            info1.title = checkClassList.get(i).studyTitle;
                        } else if (!TextUtils.isEmpty(checkClassList.get(i).taskDetailsTitle)) {
                            info1.title = checkClassList.get(i).taskDetailsTitle;
                        } else {
                            info1.title = checkClassList.get(i).title;
                        }
                        info1.dataId = checkClassList.get(i).dataId;
                        info1.standardNum = "0";
                        if (!TextUtils.isEmpty(checkClassList.get(i).studyType) && checkClassList.get(i).studyType.equals("5")) {//连连看
                            checkClassList.get(i).type = "14";
                        } else {
                            checkClassList.get(i).type = "0";
                        }
                        checkClassList.get(i).classInfo = info1;
                        checkClassList.get(i).standardNum = "1";
                        checkClassList.get(i).taskDetailsTitle = info1.title;
                        // targetId is only overwritten when a dataId exists, so items without one
                        // keep whatever targetId they already had.
                        if (!TextUtils.isEmpty(info1.dataId)) {
                            checkClassList.get(i).targetId = info1.dataId;
                        }
                        // Items whose resolved title is empty are still changed above but are left
                        // out of the result.
                        if (!TextUtils.isEmpty(info1.title)){
                            list.add(checkClassList.get(i));
                        }
                    }
                    LogUtil.i("addlist==="+list.size());
                    // The cast works because the list is an ArrayList, and each element must also
                    // be serializable for the extra to be written.
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position", position);
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Edit-mode toggle for type "0". Ending an edit with courses loaded asks for
                // confirmation first; cancelling leaves edit mode on. With no courses loaded, edit
                // mode ends without a dialog.
                if (!TextUtils.isEmpty(type) && type.equals("0")) {
                    if (isCheck) {//完成编辑
                        if (responseLableInfoBeanList.size() > 0) {
                            new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            classRightAdapter = new StudyListAdapter(context, false, true);
                                            recyclerView.setAdapter(classRightAdapter);
                                            classRightAdapter.setDatas(responseLableInfoBeanList);
                                            isCheck = false;
                                            tvComplete.setText("编辑");
                                            for (int j = 0; j < responseLableInfoBeanList.size(); j++) {
                                                if (responseLableInfoBeanList.get(j).isCheck) {
                                                    // stringList is not cleared here, so ids from
                                                    // earlier confirmations stay in it alongside the new
                                                    // ones.
                                                    stringList.add(responseLableInfoBeanList.get(j).id);
                                                }
                                            }
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                        } else {
                            classRightAdapter = new StudyListAdapter(context, false, true);
                            recyclerView.setAdapter(classRightAdapter);
                            classRightAdapter.setDatas(responseLableInfoBeanList);
                            isCheck = false;
                            tvComplete.setText("编辑");
                        }
                    } else {//点击编辑
                        // Entering edit mode rebuilds the adapter with a different flag pair over
                        // the same course list, so the rows switch presentation without a reload.
                        isCheck = true;
                        tvComplete.setText("完成");
                        classRightAdapter = new StudyListAdapter(context, true, false);
                        recyclerView.setAdapter(classRightAdapter);
                        classRightAdapter.setDatas(responseLableInfoBeanList);
                    }
                } else if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    // Same conversion as the course-tab next step, but it reads only the checked
                    // items in the loaded pages of responseLableInfoBeanList. The title falls back
                    // from studyTitle straight to title, and items with an empty title are not
                    // filtered out.
                    List<TeamInfo.Info> list = new ArrayList<>();
                    for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                        if (responseLableInfoBeanList.get(i).isCheck) {
                            TeamInfo.Info info2 = new TeamInfo.Info();
                            if (!TextUtils.isEmpty(responseLableInfoBeanList.get(i).studyTitle)) {
                                info2.title = responseLableInfoBeanList.get(i).studyTitle;
                            } else {
                                info2.title = responseLableInfoBeanList.get(i).title;
                            }
                            info2.dataId = responseLableInfoBeanList.get(i).dataId;
                            info2.standardNum = "0";
                            if (!TextUtils.isEmpty(responseLableInfoBeanList.get(i).studyType) && responseLableInfoBeanList.get(i).studyType.equals("5")) {//连连看
                                responseLableInfoBeanList.get(i).type = "14";
                            } else {
                                responseLableInfoBeanList.get(i).type = "0";
                            }
                            responseLableInfoBeanList.get(i).classInfo = info2;
                            responseLableInfoBeanList.get(i).standardNum = "1";
                            responseLableInfoBeanList.get(i).taskDetailsTitle = info2.title;
                            if (!TextUtils.isEmpty(info2.dataId)) {
                                responseLableInfoBeanList.get(i).targetId = info2.dataId;
                            }
                            list.add(responseLableInfoBeanList.get(i));

                        }
                    }
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position", position);
                    setResult(1, intent);
                    finish();
                } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    // Builds up to two fixed entries, with type "1" and type "2", depending on the
                    // flags. It then copies each checked training item's title, type, childTitle
                    // and targetId into a new Info, and returns the whole List with result code 2.
                    List<TeamInfo.Info> list = new ArrayList<>();
                    if (topicIsCheck) {
                        info.taskDetailsTitle = "我的话术";
                        info.taskDetailsInfo = "随手记或者拍照片，存档整理优秀话术";
                        info.standardNum = "1";
                        info.type = "1";
                        list.add(info);
                    }
                    if (tapeIsCheck) {
                        TeamInfo.Info info1 = new TeamInfo.Info();
                        info1.taskDetailsTitle = "我的录音";
                        info1.taskDetailsInfo = "反复多说，梳理思路、锻炼语言组织能力";
                        info1.standardNum = "1";
                        info1.type = "2";
                        list.add(info1);
                    }
                    if (trainLableInfoBeanList != null && trainLableInfoBeanList.size() > 0) {
                        for (int i = 0; i < trainLableInfoBeanList.size(); i++) {
                            if (trainLableInfoBeanList.get(i).isCheck) {
                                TeamInfo.Info info1 = new TeamInfo.Info();
                                info1.taskDetailsTitle = trainLableInfoBeanList.get(i).title;
                                info1.standardNum = "1";
                                info1.type = trainLableInfoBeanList.get(i).type;
                                info1.taskDetailsInfo = trainLableInfoBeanList.get(i).childTitle;
                                info1.targetId = trainLableInfoBeanList.get(i).targetId;
                                list.add(info1);
                            }
                        }
                    }
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position", position);
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_report:
                // isStudy chosen here also steers onRefresh, onLoadMore and the delete handler,
                // not just which layout is visible.
                isStudy = false;
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                tvShequ.setTypeface(Typeface.DEFAULT);
                tvreport.setTypeface(Typeface.DEFAULT_BOLD);
                llStudy.setVisibility(View.GONE);
                llTrain.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(context, "", "task");
                break;
            case R.id.tv_shequ:
                isStudy = true;
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvShequ.setTypeface(Typeface.DEFAULT_BOLD);
                tvreport.setTypeface(Typeface.DEFAULT);
                llStudy.setVisibility(View.VISIBLE);
                llTrain.setVisibility(View.GONE);
                break;
            case R.id.iv_left:
                // standardNum is only ever written from integer arithmetic, so Integer.valueOf
                // receives a numeric string. The check keeps the count at 1 or more.
                if (!TextUtils.isEmpty(standardNum) && !standardNum.equals("1")) {
                    standardNum = (Integer.valueOf(standardNum) - 1) + "";
                    tvNum.setText(standardNum);
                }
                break;
            case R.id.iv_add:
                standardNum = (Integer.valueOf(standardNum) + 1) + "";
                tvNum.setText(standardNum);
                break;
        }
    }

    /**
     * 按标签分页获取课程列表
     */
    public void postHead(final boolean isLoading, int currentpage) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + currentpage);
        map.put("pageSize", "10");
        Gson gson = new Gson();
        // The map goes through Gson to a JSON string and then into a JSONObject. If parsing fails
        // the exception is only printed and myJsonObject keeps its previous value.
        String toJson = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/queryManyClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String rst) {
                Log.i("aa", "post请求成功" + rst);
                DialogUtil.dismissLoading();
                if (recyclerView != null) {
                    // The refresh and load-more indicators are stopped before parsing, so they end
                    // even when the response code is not "0".
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                ClassInfo teamListInfo = new Gson().fromJson(rst.toString(), ClassInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        if (isLoading) {
                            responseLableInfoBeanList.addAll(teamListInfo.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            // The field now points at the server's list object. settingItem then
                            // marks any course whose dataId is already in checkClassList.
                            responseLableInfoBeanList = teamListInfo.response.list;
                            settingItem(responseLableInfoBeanList);
                        }

                        // After the last page, load-more is turned off. onItemClick1 and the label
                        // load turn it back on.
                        if (!teamListInfo.response.hasNextPage && recyclerView!=null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }


    //以下是课程库标签展示
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        // userType is "2" when identity is "TL", or when identity is not "TSR" and either identity
        // or studyTime is "UM". It is "1" otherwise, including when identity is empty. For example
        // "UM" gives "2", and "TSR" gives "1".
        map.put("userType", (TextUtils.isEmpty(MyApplication.spUtil.get("identity")) ? true : !(MyApplication.spUtil.get("identity").equals("TL") || (!MyApplication.spUtil.get("identity").equals("TSR") && (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM"))))) ? "1" : "2");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));

        Gson gson = new Gson();
        String toJson = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bigLecture/queryCategoryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String rst) {
                Log.i("aa", "post请求成功" + rst);
                DialogUtil.dismissLoading();

                TeamListInfo teamListInfo = new Gson().fromJson(rst.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // lableList is cleared only on a "0" code, so a failed response keeps the
                    // labels already shown.
                    lableList.clear();
                    if (teamListInfo.response != null) {
                        lableList.addAll(teamListInfo.response);
                        if (lableList != null && lableList.size() > 0) {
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
                            // Paging may have been turned off by chosen mode or by a previous last
                            // page, so it is turned back on before the first course request.
                            recyclerView.setLoadingMoreEnabled(true);
                            recyclerView.setPullRefreshEnabled(true);
                            postHead(false, currentpage);
                        }
                        // The three label views are rebuilt even when the tree came back empty,
                        // and the flow tags hide themselves in that case.
                        settingTopLableItem();
                        settingLableItem();
                        settingBtmLableItem();

                    }
                }
            }
        });
    }

    private void settingTopLableItem() {
        // A new adapter is made on every call. The activity is its click listener, and label taps
        // reach onItemClick1.
        newClassLabelListAdapter = new NewClassLabelListAdapter(context);
        recyclerViewLabel.setAdapter(newClassLabelListAdapter);
        newClassLabelListAdapter.refresh(lableList);
        newClassLabelListAdapter.setOnItemClickListener(this);
    }

    private void settingBtmLableItem() {
        // The flow tags only show when the selected center label has children. A tap clears every
        // flag, selects the tapped tag, moves labeId to it and reloads from page 1. The listener
        // reads the btmLableList field at tap time, so it always sees the current list.
        if (btmLableList != null && btmLableList.size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            classTagLabelPositionAdapter = new CustomerTagLabelPositionAdapter(context, "", "");
            flowTagLayout.setAdapter(classTagLabelPositionAdapter);
            classTagLabelPositionAdapter.refush(btmLableList);

            flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
                    labeId = btmLableList.get(position).dataId;
                    btmLableList.get(position).isCheck = true;
                    classTagLabelPositionAdapter.notifyDataSetChanged();

                    currentpage = 1;
                    postHead(false, currentpage);

                }
            });
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }

    }

    private void settingLableItem() {
        // The center row adapter is first given the children of the selected top label.
        // onItemClick1 later refreshes it with the children of the tapped top label.
        if (centerLableList == null) {
            centerLableList = new ArrayList<>();
        }
        newClassLabelListCenterAdapter = new NewClassLabelListCenterAdapter(context);
        recyclerViewCenter.setAdapter(newClassLabelListCenterAdapter);
        newClassLabelListCenterAdapter.refresh(centerLableList);
        newClassLabelListCenterAdapter.setOnItemClickListener(this);
    }

    public static void startIntent(Context context, String type) {
        // context must be an Activity, because it is cast before startActivity is called.
        Intent intent = new Intent(context, StudyListActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // In browsing mode on the course tab, a refresh resets to page 1 and replaces the list. In
        // chosen mode nothing is requested. On the custom tab only trainCurrentpage is reset.
        if (isStudy) {
            if (isClass) {
                currentpage = 1;
                postHead(false, currentpage);
            }
        } else {
            trainCurrentpage = 1;
        }
    }
    /**
     * Page counters. currentpage is reset to 1 by refresh and label taps and incremented by
     * onLoadMore.
     */
    private int currentpage = 1;
    private int trainCurrentpage;

    @Override
    public void onLoadMore() {
        // The counter moves before the request, for example from 1 to 2 followed by postHead(true,
        // 2), which appends the results.
        if (isStudy) {
            currentpage++;
            postHead(true, currentpage);
        } else {
            trainCurrentpage++;
        }
    }


    /**
     * Only acts in browsing mode. type "0" shows the edit label, and every other type hides the
     * complete button. A course is marked checked when its non-empty dataId equals that of any
     * chosen course, comparing every pair. The parameter hides the field of the same name.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (isClass) {
            if (!TextUtils.isEmpty(type) && type.equals("0")) {
                tvComplete.setText("编辑");
                classRightAdapter = new StudyListAdapter(context, true, true);
            } else {
                tvComplete.setText("添加");
                tvComplete.setVisibility(View.GONE);
                classRightAdapter = new StudyListAdapter(context, true, true);
            }
            if (checkClassList != null && checkClassList.size() > 0) {
                for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                    for (int j = 0; j < checkClassList.size(); j++) {
                        if (!TextUtils.isEmpty(checkClassList.get(j).dataId) && !TextUtils.isEmpty(responseLableInfoBeanList.get(i).dataId)) {
                            if (checkClassList.get(j).dataId.equals(responseLableInfoBeanList.get(i).dataId)) {
                                responseLableInfoBeanList.get(i).isCheck = true;
                            }
                        }
                    }
                }
            }
            recyclerView.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(responseLableInfoBeanList);
            classRightAdapter.setOnItemViewClickListener(this);
            classRightAdapter.setOnIonSlidingViewClickListener(this);
        }

    }

    @Override
    public void onViewClick(final int position, int id) {
        if (!isClass) {//选择模式下的编辑时
            if (!checkClassList.get(position).isCheck) {
                new AlertDialog.Builder(StudyListActivity.this).setTitle("提示").setMessage("您确定要删除这节课程吗吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkClassList.remove(position);
                                classRightAdapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        } else {//编辑时
            if (responseLableInfoBeanList.get(position).isCheck) {
                checkClassList.add(responseLableInfoBeanList.get(position));
            } else {
                if (checkClassList != null && checkClassList.size() > 0) {
                    for (int i = 0; i < checkClassList.size(); i++) {
                        if (checkClassList.get(i).dataId.equals(responseLableInfoBeanList.get(position).dataId)) {
                            checkClassList.remove(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            TeamInfo.Info info = new TeamInfo.Info();
            info.taskDetailsTitle = trainLableInfoBeanList.get(position).title;
            info.type = trainLableInfoBeanList.get(position).type;
            info.taskDetailsInfo = trainLableInfoBeanList.get(position).childTitle;
            info.targetId = trainLableInfoBeanList.get(position).targetId;
            Intent intent = new Intent();
            intent.putExtra("list", info);
            intent.putExtra("position", position);
            setResult(1, intent);
            finish();
        } else {
            switch (trainLableInfoBeanList.get(position).type) {
                case "3"://话术库
                    if (!TextUtils.isEmpty(trainLableInfoBeanList.get(position).targetId)) {
                        AnalysisActivity.startIntent(context, "task", "", trainLableInfoBeanList.get(position).targetId);
                    } else {
                        AnalysisActivity.startIntent(context, "task", "");
                    }
                    break;
                case "4"://语音评估
                    if (!TextUtils.isEmpty(trainLableInfoBeanList.get(position).targetId)) {
                        SpeechPracticeReportActivity.startIntent(context, "1", trainLableInfoBeanList.get(position).targetId, trainLableInfoBeanList.get(position).childTitle, "");
                    } else {
                        SpeechPracticeReportActivity.startIntent(context, "1", trainLableInfoBeanList.get(position).targetId, trainLableInfoBeanList.get(position).childTitle, "");
                    }
                    break;
                case "5"://录音心得库
                    if (!TextUtils.isEmpty(trainLableInfoBeanList.get(position).targetId)) {
                        SpeechPracticeReportActivity.startIntent(context, "2", trainLableInfoBeanList.get(position).targetId, "", "");
                    } else {
                        SpeechPracticeReportActivity.startIntent(context, "2", trainLableInfoBeanList.get(position).targetId, "", "");
                    }
                    break;
                case "6"://错题本(特殊处理)
                    // These values are stored on the application object before
                    // TestQuestionActivity starts, so that screen can read them.
                    MyApplication.getIntance().studyId = trainLableInfoBeanList.get(position).studyType;
                    MyApplication.getIntance().id = trainLableInfoBeanList.get(position).targetId;
                    TestQuestionActivity.startIntent(context, trainLableInfoBeanList.get(position).targetId, "task");
                    break;
                case "13":
                    PromoteActivity.startIntent(context, "task", trainLableInfoBeanList.get(position).remark, trainLableInfoBeanList.get(position).id, "", "task");
                    break;
            }
        }
    }


    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // First closes the sliding menu of the adapter for the current tab, then asks for
        // confirmation. On confirm, stringList is replaced with just the id of the item at
        // position, taken from the list that matches the tab.
        if (isStudy) {
            classRightAdapter.closeMenu();
        } else {
            trainListAdapter.closeMenu();

        }
        new AlertDialog.Builder(StudyListActivity.this).setTitle("提示").setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stringList.clear();
                        if (isStudy) {
                            stringList.add(responseLableInfoBeanList.get(position).id);
                        } else {
                            stringList.add(trainLableInfoBeanList.get(position).id);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    /**
     * "refush_studylpan" reloads the first course page for the current labeId. "task_id" sets
     * targetId, taskType and the shown type title for the custom tab.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_studylpan")) {
                postHead(false, 1);
            } else if (action.equals("task_id")) {
                if (intent != null) {
                    targetId = intent.getStringExtra("id");
                    String title = intent.getStringExtra("title");
                    taskType = intent.getStringExtra("type");
                    tvType.setText(title);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that was registered in onCreate, so it is active for the whole
        // life of the activity.
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    // 注册广播
    public void registerBoradcastReceiver() {
        // Both actions share one filter, and mBroadcastReceiver tells them apart by comparing the
        // action string.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_studylpan");
        myIntentFilter.addAction("task_id");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only acts when requestCode equals resultCode. A 1/1 pair appends the returned courses to
        // checkClassList and switches to chosen mode. Any other equal pair, for example 2/2, sets
        // taskType and the shown type title.
        if (requestCode == resultCode && resultCode == 1 && intent != null) {//课程库
            List<TeamInfo.Info> list = new ArrayList<>();
            list = (List<TeamInfo.Info>) intent.getSerializableExtra("list");
            isClass = false;
            btnClass.setText("查看课程库");
            recyclerViewLabel.setVisibility(View.GONE);
            recyclerViewCenter.setVisibility(View.GONE);
            flowTagLayout.setVisibility(View.GONE);
            checkClassList.addAll(list);
            recyclerView.setLoadingMoreEnabled(false);
            classRightAdapter = new StudyListAdapter(context, true, false);
            recyclerView.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(checkClassList);
            classRightAdapter.setOnItemViewClickListener(this);
        } else if (requestCode == resultCode &&  intent != null) {//自定义课程库
            taskType = intent.getStringExtra("type");
            String title = intent.getStringExtra("title");
            tvType.setText(title);
        }
    }

    /**
     * 课程库
     * @param currentpos
     * @param type
     */
    @Override
    public void onItemClick1(int currentpos, String type) {
        // type "2" is a center-row tap. It selects that center label, points labeId at it, resets
        // the flags of its flow-tag children without choosing one, and reloads from page 1.
        if(type.equals("2")){

            for (int i = 0; i <  centerLableList.size(); i++) {
                centerLableList.get(i).isCheck = false;
            }
            centerLableList.get(currentpos).isCheck = true;
            labeId = centerLableList.get(currentpos).dataId;
            btmLableList = centerLableList.get(currentpos).children;
            if (btmLableList != null && btmLableList.size() > 0) {
                for (int i = 0; i < btmLableList.size(); i++) {
                    btmLableList.get(i).isCheck = false;
                }
                settingBtmLableItem();
            }else{
                flowTagLayout.setVisibility(View.GONE);
            }
            currentpage = 1;
            // Turned back on because reaching the last page of an earlier label turned it off.
            recyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
            newClassLabelListCenterAdapter.notifyDataSetChanged();
        }else{
            // A top-row tap selects that label and resets its center children, none of them
            // marked. The flow tags are rebuilt from the first center child. Unlike the first
            // load, labeId stops at the top label's own dataId before reloading from page 1.
            for (int i = 0; i < lableList.size(); i++) {
                lableList.get(i).isCheck = false;
            }
            lableList.get(currentpos).isCheck = true;
            newClassLabelListAdapter.notifyDataSetChanged();

            centerLableList = lableList.get(currentpos).children;
            if (centerLableList == null) {
                centerLableList = new ArrayList<>();
            }
            if (centerLableList != null && centerLableList.size() > 0) {
                for (int i = 0; i < centerLableList.size(); i++) {
                    centerLableList.get(i).isCheck = false;
                }
                btmLableList = centerLableList.get(0).children;

                if (btmLableList != null && btmLableList.size() > 0) {
                    for (int i = 0; i < btmLableList.size(); i++) {
                        btmLableList.get(i).isCheck = false;
                    }
                    settingBtmLableItem();
                }else{
                    flowTagLayout.setVisibility(View.GONE);
                }
            }
            // The center row is refreshed with the new top label's children, which may be empty.
            newClassLabelListCenterAdapter.refresh(centerLableList);
            labeId = lableList.get(currentpos).dataId;
            currentpage = 1;
            recyclerView.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }
    }
}
