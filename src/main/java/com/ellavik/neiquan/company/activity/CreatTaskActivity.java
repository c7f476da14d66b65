/*
 * Creates, shows, edits, saves as draft and publishes a training task package that spans several
 * days. Each day is one entry in itemInfos. A day's trainDate is startTime plus its index in whole
 * days, and its remark holds that index as text. Adding, inserting, deleting or re-picking a date
 * re-derives both values, and saveData stores the day list as JSON under "taskInfo" so an
 * unfinished draft can be offered again on the next launch. Recipients come from one of three
 * places: the signed-in account alone, a flat member list, or a team list returned through
 * onActivityResult. A publish, save or share press gathers them into the shared response object
 * and posts it. When an id extra is present, getTaskInfo first loads that package into the same
 * state.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddTaskPersonAdapter;
import com.ellavik.neiquan.company.adapter.CreatSelectGroundAdapter;
import com.ellavik.neiquan.company.adapter.CreatTaskListAdapter;
import com.ellavik.neiquan.company.adapter.SelectGroupTeamsAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamInfoNew;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.AutoGridLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives its own view clicks, date confirmations from AllDateTimeDialogOnlyYMD, and
 * per-day item clicks and title edits from CreatTaskListAdapter. Every change to the task state
 * therefore passes through this object's fields.
 */
public class CreatTaskActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener, CreatTaskListAdapter.OnItemViewClickListener, CreatTaskListAdapter.SaveEditListener {
    /**
     * Kept as a field so the anonymous dialog listeners and network callbacks below can pass this
     * activity as a Context without qualifying it.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.btn_saveTask)
    TextView btnSaveTask;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.btn_slelect)
    Button btnSelect;
    @BindView(R.id.ll_group)
    RelativeLayout llGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_addday)
    Button benAddDay;
    @BindView(R.id.btn_sendTask)
    Button btnSendTask;
    @BindView(R.id.btn_shareTask)
    TextView benShareTask;
    @BindView(R.id.btn_slelect_group)
    TextView btnSelectGroup;
    @BindView(R.id.btn_slelect_group_tl)
    TextView tvGroupTaskLseect;
    @BindView(R.id.btn_slelect_mi)
    TextView tvSelectMi;
    @BindView(R.id.btn_slelect_fiting)
    TextView btnSlelectFiting;//指定学员
    /**
     * Views from the radio popup inflated in initRadiodView. When tv_radio is clicked, the text
     * typed into etRadio is forwarded to SelectMembersActivity.
     */
    private TextView tvRadio;
    private EditText etRadio;
    private View rarioView;
    private String number;
    @BindView(R.id.recyclerView_group)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.tv_teamsize1)
    TextView tvTeamSize;
    @BindView(R.id.btn_editTask)
    Button btnEditTask;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Views from the share popup inflated in initAddView. When tv_send is pressed, etContent's
     * text is sent as response.taskPackageInfo.
     */
    private View shareView;
    private TextView tvDiss, tvSend;
    private EditText etContent;
    /**
     * Either popup may be showing. The tv_diss handler dismisses whichever of the two references
     * is non-null.
     */
    private PopupWindow sharePop, radioPop;
    /**
     * startTime is the yyyy-MM-dd date of day 0. While it is null or empty, no day receives a
     * trainDate and publishing stops with a prompt to pick a start date. When taskType is
     * non-empty, a successful publish also calls postSaveTask("43").
     */
    private String startTime, taskType;
    /**
     * These adapters are recreated, not reused, whenever the day list or the member display is
     * rebuilt, so listeners must be set again on each new instance.
     */
    private CreatTaskListAdapter creatTaskListAdapter;
    private CreatSelectGroundAdapter creatSelectGroundAdapter;
    private SelectGroupTeamsAdapter selectGroupTeamsAdapter;
    private AddTaskPersonAdapter addTaskPersonAdapter;
    /**
     * Days in display order. After any renumbering, an entry's index equals its remark.
     * getTaskInfo and a restored draft replace this reference entirely, which is why the adapter
     * is handed the list again afterwards.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Flat member candidates. Entries with isCheck set become recipients, with user_id copied into
     * userId first.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private List<TeamInfo.Info> tsrMembers = new ArrayList<>();
    /**
     * Team selections. Each team carries its members in tsrList, or in memberList when tsrList is
     * empty. Results from SelectMembersActivity are merged into this list by teamName.
     */
    private List<TeamMangerInfoList.Info> teamList = new ArrayList<>();
    private String id;
    /**
     * Every trainDate and startTime string is parsed and formatted by this pattern. Day offsets
     * are added as whole days in milliseconds.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Taken from the intent. "1" opens a read-only detail view and later sends edits through
     * updateTask instead of postSendTask.
     */
    private String type;
    /**
     * The single payload reused by every publish, save and share press. getTaskInfo replaces it
     * with the loaded package, so the recipients already in its tsrMembers list persist between
     * presses unless a branch clears them.
     */
    public ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
    /**
     * Set by saveData once the day list has been stored locally. While it is true, leaving the
     * screen first asks whether to keep that draft.
     */
    private boolean isEdit = false;
    /**
     * Recipient mode. The group button sets "1", the group_tl button sets "2", and a loaded
     * package overwrites it with its own type. It is sent as response.type, and "2" makes
     * publishing turn each team into one recipient.
     */
    private String identy = "";
    /**
     * Stays "1" unless the stored identity is TSR or NEW, in which case initView sets it to "2".
     * Every send copies it into response.taskPackageType.
     */
    private String taskPackageType = "1";
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Toggled by btn_slelect_mi. While it is true, publishing replaces the recipients with the
     * signed-in account alone, whatever the stored identity.
     */
    private boolean isMi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_task);
        ButterKnife.bind(this);
        // The extras must be read before initView, because initView branches on id and type to
        // pick between new, restored and loaded tasks.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        identy = getIntent().getStringExtra("identy");
        taskType = getIntent().getStringExtra("taskType");
        initView();
    }

    /**
     * isPay fills these two fields, and btn_pay passes them to SetUpMealActivity. Until isPay
     * succeeds they stay as an empty list and an empty object.
     */
    private List<SaleListInfo> recommendPackageList = new ArrayList<>();
    private SaleListInfo nowClassInfo = new SaleListInfo();

    /**
     * Sets up the lists and the identity-specific controls, then chooses one of three starts. A
     * package id loads from the server. A stored draft with at least one day asks whether to
     * restore it. Otherwise the screen starts with a single blank day.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("任务创建");
        initAddView();
        initRadiodView();
        // The days list uses one column and does not scroll on its own, so it scrolls along with
        // the surrounding layout.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setNestedScrollingEnabled(false);
        // Starts as a five-column grid for chosen members. Code that shows teams later swaps in a
        // linear manager through XRecyclerUtil.
        AutoGridLayoutManager autoGridLayoutManager = new AutoGridLayoutManager(context, 5);
        recyclerViewGroup.setLayoutManager(autoGridLayoutManager);
        // The stored identity decides which recipient pickers appear. TSR and NEW hide the group
        // area and use package type "2", and NEW also hides sharing. TL gets the group, fitting
        // and self pickers. Any other identity gets the self and tl-group pickers without fitting.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")) {//三个可以选组的，tsr
            llGroup.setVisibility(View.GONE);
            taskPackageType = "2";
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NEW")) {
            llGroup.setVisibility(View.GONE);
            benShareTask.setVisibility(View.GONE);
        taskPackageType = "2";
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {//三个可以选组的，tl
            btnSelectGroup.setVisibility(View.VISIBLE);
            btnSlelectFiting.setVisibility(View.VISIBLE);
        tvSelectMi.setVisibility(View.VISIBLE); } else {//只可以选tsr的，tm,总
            tvSelectMi.setVisibility(View.VISIBLE);
            tvGroupTaskLseect.setVisibility(View.VISIBLE);
            btnSlelectFiting.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(identy)) {//组任务
            if (identy.equals("2")) {//自定义
            }
        }
        // onDateSet receives the date chosen in this dialog. btn_slelect only shows or hides it.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        dateTimeDialogOnlyYMD.initmDatePicker();
        // An id means an existing package. In detail mode (type "1") the title, description and
        // date are locked and every editing control is hidden until btnEditTask is pressed.
        if (!TextUtils.isEmpty(id)) {
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                title.setText("任务详情");
                etTitle.setEnabled(false);
                etInfo.setEnabled(false);
                btnEditTask.setVisibility(View.VISIBLE);
                benAddDay.setVisibility(View.GONE);
                btnSendTask.setVisibility(View.GONE);
                btnSaveTask.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
                btnSelectGroup.setVisibility(View.GONE);
                tvGroupTaskLseect.setVisibility(View.GONE);
                tvSelectMi.setVisibility(View.GONE);
                btnSlelectFiting.setVisibility(View.GONE);
                btnSelect.setEnabled(false);
                btnSelect.setBackground(null);
                btnSelect.setTextColor(getResources().getColor(R.color.color2a2a2a));
            }
            // Runs in both detail and edit mode. The fields filled here are replaced when the
            // response arrives.
            getTaskInfo(id);
        } else {
            // A draft counts only when the stored JSON parses to a day list with at least one
            // entry. Only then is the restore dialog shown.
            if (MyApplication.spUtil.get("taskInfo") != null && !TextUtils.isEmpty(MyApplication.spUtil.get("taskInfo"))) {
                Gson gson = new Gson();
                ClassInfo.ResponseInfoBean responseInfoBean = gson.fromJson(MyApplication.spUtil.get("taskInfo"), ClassInfo.ResponseInfoBean.class);
                List<ClassInfo.ResponseInfoBean> itemInfos = responseInfoBean.taskDayChildList;
                if (itemInfos != null && itemInfos.size() > 0) {
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("您有上次未编辑完的任务，需要恢复吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Restoring adopts the stored days as they are. Day 0's date
                                    // becomes startTime, so dates of days added later continue
                                    // from it, and the add-day label shows the next day number,
                                    // size plus one.
                                    CreatTaskActivity.this.itemInfos = itemInfos;
                                    if (itemInfos != null && itemInfos.size() > 0) {
                                        if (!TextUtils.isEmpty(itemInfos.get(0).trainDate)) {
                                            startTime = itemInfos.get(0).trainDate;
                                            btnSelect.setText(itemInfos.get(0).trainDate);
                                            btnSelect.setTextColor(getResources().getColor(R.color.color3b97fb));
                                        }
                                    }
                                    benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                                    creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                                    recyclerView.setAdapter(creatTaskListAdapter);
                                    creatTaskListAdapter.setDatas(itemInfos);
                                    creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
                                    creatTaskListAdapter.setOnSaveEditListener(CreatTaskActivity.this);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining clears the stored draft and starts over with one
                                    // blank day whose remark is "0".
                                    MyApplication.spUtil.put("taskInfo", "");
                                    ClassInfo.ResponseInfoBean responseInfoBean = new ClassInfo.ResponseInfoBean();
                                    responseInfoBean.taskDayTitle = "";
                                    responseInfoBean.remark = "0";
                                    CreatTaskActivity.this.itemInfos.add(responseInfoBean);
                                    creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                                    recyclerView.setAdapter(creatTaskListAdapter);
                                    creatTaskListAdapter.setDatas(CreatTaskActivity.this.itemInfos);
                                    creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
                                    creatTaskListAdapter.setOnSaveEditListener(CreatTaskActivity.this);
                                }
                            }).create().show();
                }
            } else {
                // Fresh start with no draft: one blank day at index 0. The add-day button builds
                // each further day from the current size.
                ClassInfo.ResponseInfoBean responseInfoBean = new ClassInfo.ResponseInfoBean();
                responseInfoBean.taskDayTitle = "";
                responseInfoBean.remark = "0";
                itemInfos.add(responseInfoBean);
                creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                recyclerView.setAdapter(creatTaskListAdapter);
                creatTaskListAdapter.setDatas(itemInfos);
                creatTaskListAdapter.setOnItemViewClickListener(this);
                creatTaskListAdapter.setOnSaveEditListener(this);
            }
        }
    }

    /**
     * The ids tv_diss, tv_send and tv_radio belong to popup views that are not bound here.
     * initAddView and initRadiodView register this activity as their listener, so their clicks
     * also arrive in this switch.
     */
    @OnClick({R.id.title_back, R.id.btn_slelect, R.id.btn_addday, R.id.btn_shareTask, R.id.btn_sendTask,
            R.id.iv_clear, R.id.btn_saveTask, R.id.btn_slelect_group, R.id.btn_slelect_group_tl,
            R.id.btn_editTask, R.id.btn_slelect_mi, R.id.btn_slelect_fiting, R.id.btn_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addday:
                // A new day's index equals the size before it is added. With three days (0 to 2),
                // the new day gets remark "3".
                ClassInfo.ResponseInfoBean responseInfoBean1 = new ClassInfo.ResponseInfoBean();
                responseInfoBean1.taskDayTitle = "";
                responseInfoBean1.remark = "" + itemInfos.size();
                responseInfoBean1.trainToDoList = new ArrayList<>();
                if (!TextUtils.isEmpty(startTime)) {
                    try {
                        // The date is day 0 plus size times 86,400,000 ms. With three existing
                        // days, the new day falls three calendar days after startTime. If no start
                        // date has been picked, trainDate stays unset.
                        responseInfoBean1.trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + itemInfos.size() * 1000L * 60 * 60 * 24);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                itemInfos.add(responseInfoBean1);
                // The list changed in place, so one full refresh is enough. The label then shows
                // the following day number, and the draft is stored.
                creatTaskListAdapter.notifyDataSetChanged();
                benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                saveData();
                break;
            case R.id.btn_sendTask:
                // The whole publish path, including member collection and validation, runs only
                // when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    // Because && binds tighter than ||, this is (identity TSR) or isMi. The self
                    // toggle alone therefore makes the signed-in account the only recipient.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR") || isMi) {//tsr默认自己
                        response.tsrMembers.clear();
                        TeamInfo.UserTarget myInfo = new TeamInfo.UserTarget();
                        myInfo.userId = MyApplication.spUtil.get("account");
                        myInfo.nickName = MyApplication.spUtil.get("nickname");
                        myInfo.nickName = MyApplication.spUtil.get("nickname");
                        response.tsrMembers.add(myInfo);
                    }else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NEW")) {
                        response.tsrMembers.clear();
                        TeamInfo.UserTarget myInfo = new TeamInfo.UserTarget();
                        myInfo.userId = MyApplication.spUtil.get("account");
                        myInfo.nickName = MyApplication.spUtil.get("nickname");
                        myInfo.nickName = MyApplication.spUtil.get("nickname");
                        response.tsrMembers.add(myInfo);
                    } else {
                        // Only checked entries are kept. Their user_id is copied into userId
                        // because the members are sent under userId.
                        if (list != null && list.size() > 0) {//有可能是修改过来的所以要清除
                            response.tsrMembers.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isCheck) {
                                    list.get(i).userId = list.get(i).user_id;
                                    response.tsrMembers.add(list.get(i));
                                }
                            }
                        }
                        // This block runs after the flat-list block and clears the recipients
                        // again. When teams have been chosen, the team selection replaces any
                        // flat-list choice.
                        if (teamList != null && teamList.size() > 0) {
                            response.tsrMembers.clear();
                            // In mode "2", every team becomes a single recipient built from its
                            // tlUserId and tlName. Check marks on individual members are ignored.
                            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {//tm
                                for (int j = 0; j < teamList.size(); j++) {
                                    TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                                    userTarget.userId = teamList.get(j).tlUserId;
                                    userTarget.name = teamList.get(j).tlName;
                                    response.tsrMembers.add(userTarget);
                                }
                            } else {//tl
                                // In any other mode, checked members are collected from each
                                // team's tsrList, or from memberList when tsrList is empty, with
                                // tsrUserId copied into userId.
                                for (int j = 0; j < teamList.size(); j++) {
                                    if (teamList.get(j).tsrList != null && teamList.get(j).tsrList.size() > 0) {
                                        for (int i = 0; i < teamList.get(j).tsrList.size(); i++) {
                                            if (teamList.get(j).tsrList.get(i).isCheck) {
                                                teamList.get(j).tsrList.get(i).userId = teamList.get(j).tsrList.get(i).tsrUserId;
                                                response.tsrMembers.add(teamList.get(j).tsrList.get(i));
                                            }
                                        }
                                    } else {
                                        if (teamList.get(j).memberList != null && teamList.get(j).memberList.size() > 0) {
                                            for (int i = 0; i < teamList.get(j).memberList.size(); i++) {
                                                if (teamList.get(j).memberList.get(i).isCheck) {
                                                    teamList.get(j).memberList.get(i).userId = teamList.get(j).memberList.get(i).tsrUserId;
                                                    response.tsrMembers.add(teamList.get(j).memberList.get(i));
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    //发布任务
                    response.userId = MyApplication.spUtil.get("account");
                    // commitType "1" marks a publish. Save sends "0" and share sends "2".
                    // postSendTask uses this value to decide what happens after success.
                    response.orgCode = MyApplication.spUtil.get("commpanyType");
                    response.taskPackageTitle = etTitle.getText().toString();
                    response.info = etInfo.getText().toString();
                    response.commitType = "1";
                    response.type = identy;
                    response.editionType = "2";
                    response.taskPackageType = taskPackageType;
                    // Before sending, every day is re-dated and renumbered from startTime, so a
                    // day inserted or loaded out of order still goes out with consecutive dates
                    // and index remarks.
                    if (itemInfos != null && itemInfos.size() > 0) {
                        if (!TextUtils.isEmpty(startTime)) {
                            for (int i = 0; i < itemInfos.size(); i++) {
                                try {
                                    itemInfos.get(i).trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                                    itemInfos.get(i).remark = "" + i;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    response.taskDayChildList = itemInfos;
                    // Checks run in a fixed order, and only the first failure is shown:
                    // recipients, then title, then start date, then at least one day.
                    if (response.tsrMembers != null && response.tsrMembers.size() > 0) {
                        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                            if (!TextUtils.isEmpty(startTime)) {
                                if (response.taskDayChildList != null && response.taskDayChildList.size() > 0) {
                                    // At least one day must hold a performance, study-train or
                                    // process item. Days that have only a title do not count, so a
                                    // package with two titled but empty days is rejected.
                                    boolean isSend = false;
                                    for (int i = 0; i < itemInfos.size(); i++) {
                                        if (itemInfos.get(i).performanceList != null && itemInfos.get(i).performanceList.size() > 0) {
                                            isSend = true;
                                        }
                                        if (itemInfos.get(i).studyTrainList != null && itemInfos.get(i).studyTrainList.size() > 0) {
                                            isSend = true;
                                        }
                                        if (itemInfos.get(i).processList != null && itemInfos.get(i).processList.size() > 0) {
                                            isSend = true;
                                        }
                                    }
                                    if (!isSend) {
                                        ToastUtil.showCompletedToast(context, "请创建任务");
                                        return;
                                    }
                                    // An existing package opened in detail mode and then edited is
                                    // updated. A new package, or an id opened without type "1", is
                                    // posted as a new save.
                                    if (!TextUtils.isEmpty(id)) {//编辑
                                        if (!TextUtils.isEmpty(type) && type.equals("1")) {
                                            updateTask(response);
                                        } else {
                                            postSendTask(response);
                                        }
                                    } else {
                                        postSendTask(response);
                                    }
                                } else {
                                    ToastUtil.showCompletedToast(context, "请创建任务");
                                }
                            } else {
                                ToastUtil.showCompletedToast(context, "请选择开始时间");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请填写标题");
                        }
                    } else {
                        ToastUtil.showCompletedToast(context, "请选择组员");
                    }
                }
                break;
            case R.id.btn_slelect:
                // Shows or hides the picker. The chosen date comes back through onDateSet.
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.iv_clear:
                etTitle.setText("");
                break;
            case R.id.btn_slelect_group:
                // Restyles the self button to look unselected and switches to mode "1".
                // SelectMembersActivity receives the current teamList so earlier selections
                // appear, and its result comes back through onActivityResult.
                tvSelectMi.setBackground(getResources().getDrawable(R.drawable.bg_20_blue));
                tvSelectMi.setTextColor(getResources().getColor(R.color.color3b97fb));
                identy = "1";
                SelectMembersActivity.startIntent(context, "1", teamList);
                break;
            case R.id.btn_slelect_mi:
                // A second press undoes the first. It clears the count and the flag and shows the
                // group picker again, plus the tl-group picker for identity CCM. A first press
                // shows "1人" and highlights the button.
                if (isMi) {//是
                    tvTeamSize.setText("");
                    isMi = false;
                    tvSelectMi.setBackground(getResources().getDrawable(R.drawable.bg_20_blue));
                    tvSelectMi.setTextColor(getResources().getColor(R.color.color3b97fb));
                    btnSelectGroup.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM")) {
                        tvGroupTaskLseect.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvTeamSize.setText("1人");
                    isMi = true;
                    tvSelectMi.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvSelectMi.setTextColor(getResources().getColor(R.color.white));

                }

                break;
            case R.id.btn_slelect_group_tl:
                tvSelectMi.setBackground(getResources().getDrawable(R.drawable.bg_20_blue));
                tvSelectMi.setTextColor(getResources().getColor(R.color.color3b97fb));
                identy = "2";
                SelectMembersActivity.startIntent(context, "2", teamList);
                break;
            case R.id.title_back:
                // Back from the title bar behaves like the system back key: it asks about the
                // draft only once something has been stored.
                if (isEdit) {
                    finsh();
                } else {
                    finish();
                }
                break;
            case R.id.btn_saveTask:
                // Saving only sends checked flat-list members for a new package. Teams are not
                // collected here, and for an existing package the recipients already in response
                // are sent unchanged.
                if (TextUtils.isEmpty(id)) {
                    response.tsrMembers.clear();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck) {
                                list.get(i).userId = list.get(i).user_id;
                                response.tsrMembers.add(list.get(i));
                            }
                        }
                    }
                }
                response.userId = MyApplication.spUtil.get("account");
                response.orgCode = MyApplication.spUtil.get("commpanyType");
                response.taskPackageTitle = etTitle.getText().toString();
                response.info = etInfo.getText().toString();
                response.commitType = "0";
                response.taskPackageType = taskPackageType;
                response.type = identy;
                response.editionType = "2";
                response.taskDayChildList = itemInfos;

                // Both branches post with commitType "0". postSendTask then only shows a toast and
                // leaves the screen open.
                if (!TextUtils.isEmpty(id)) {//编辑
                    postSendTask(response);
                } else {
                    postSendTask(response);
                }
                break;
            case R.id.btn_shareTask://模板
                // Shows the share popup. tv_send in that popup performs the share request and
                // tv_diss closes it.
                sharePop = PopupWindowUtil.showPopImg3(context, shareView, popLinear);
                break;
            case R.id.tv_diss:
                // The same tv_diss id exists in both popups, so whichever popup is open is
                // dismissed.
                if (sharePop != null) {
                    PopupWindowUtil.dismiss(context, sharePop, popLinear);
                }
                if (radioPop != null) {
                    PopupWindowUtil.dismiss(context, radioPop, popLinear);
                }
                break;
            case R.id.btn_editTask://编辑
                // Switches detail mode into edit mode. The fields and pickers are unlocked and the
                // send button reads as confirm-modify. Because type is still "1", publishing will
                // route to updateTask.
                title.setText("任务编辑");
                etTitle.setEnabled(true);
                etInfo.setEnabled(true);
                btnEditTask.setVisibility(View.GONE);
                benAddDay.setVisibility(View.VISIBLE);
                btnSendTask.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.VISIBLE);
                btnSendTask.setText("确认修改");
                btnSaveTask.setVisibility(View.GONE);
                btnSelectGroup.setVisibility(View.VISIBLE);
                btnSlelectFiting.setVisibility(View.VISIBLE);
                tvGroupTaskLseect.setVisibility(View.VISIBLE);
        tvSelectMi.setVisibility(View.VISIBLE);
        btnSelect.setEnabled(true);
        // A new day adapter is needed because the one built in detail mode was created with its
        // editable flag false. The title-edit listener is not registered on this instance.
        creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                recyclerView.setAdapter(creatTaskListAdapter);
                creatTaskListAdapter.setDatas(itemInfos);
                creatTaskListAdapter.setOnItemViewClickListener(this);
                // Member display is rebuilt with deletable rows: a flat list if one was loaded,
                // otherwise teams, shown as team leaders in mode "2" or grouped members otherwise.
                if (list != null && list.size() > 0) {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                    recyclerViewGroup.setAdapter(creatSelectGroundAdapter);
                    creatSelectGroundAdapter.refresh(list);
                } else {
                    if (!TextUtils.isEmpty(identy) && identy.equals("2")) {//自定义
                        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, 1);
                        addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                        recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                        addTaskPersonAdapter.refresh(teamList);
                        addTaskPersonAdapter.notifyDataSetChanged();
                    } else {
                        settingGroupItem(teamList, "delete");
                    }
                }
                break;
            case R.id.tv_send://分享/模板
                // Sharing posts the package with commitType "2" and the popup text as
                // taskPackageInfo. For a new package, recipients are collected from both the flat
                // list and the team list.
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                if (TextUtils.isEmpty(id)) {
                    response.tsrMembers.clear();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck) {
                                list.get(i).userId = list.get(i).user_id;
                                response.tsrMembers.add(list.get(i));
                            }
                        }
                    }
                    // For each checked team member, userId is taken from tsrUserId when present,
                    // otherwise from tlUserId. Members with neither value are still added.
                    if (teamList != null && teamList.size() > 0) {
                        for (int j = 0; j < teamList.size(); j++) {
                            if (teamList.get(j).tsrList != null && teamList.get(j).tsrList.size() > 0) {
                            for (int i = 0; i < teamList.get(j).tsrList.size(); i++) {
                                if (teamList.get(j).tsrList.get(i).isCheck) {
                                    if (!TextUtils.isEmpty(teamList.get(j).tsrList.get(i).tsrUserId)) {
                                        teamList.get(j).tsrList.get(i).userId = teamList.get(j).tsrList.get(i).tsrUserId;
                                        teamList.get(j).tsrList.get(i).tsrUserId = teamList.get(j).tsrList.get(i).tsrUserId;
                                    } else if (!TextUtils.isEmpty(teamList.get(j).tsrList.get(i).tlUserId)) {
                                        teamList.get(j).tsrList.get(i).userId = teamList.get(j).tsrList.get(i).tlUserId;
                                        teamList.get(j).tsrList.get(i).tlUserId = teamList.get(j).tsrList.get(i).tlUserId;
                                    }
                                    response.tsrMembers.add(teamList.get(j).tsrList.get(i));
                                }
                            }
                            } else if (teamList.get(j).memberList != null) {
                                for (int i = 0; i < teamList.get(j).memberList.size(); i++) {
                                    if (teamList.get(j).memberList.get(i).isCheck) {
                                        teamList.get(j).memberList.get(i).userId = teamList.get(j).memberList.get(i).tsrUserId;
                                        response.tsrMembers.add(teamList.get(j).memberList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
                response.userId = MyApplication.spUtil.get("account");
                response.orgCode = MyApplication.spUtil.get("commpanyType");
                response.taskPackageTitle = etTitle.getText().toString();
                response.info = etInfo.getText().toString();
                response.commitType = "2";
                response.taskPackageType = taskPackageType;
                response.type = identy;
                response.editionType = "2";
                response.taskPackageInfo = etContent.getText().toString();
                response.taskDayChildList = itemInfos;

                if (!TextUtils.isEmpty(id)) {//编辑
                    postSendTask(response);
                } else {
                    postSendTask(response);
                }
                break;
            case R.id.btn_slelect_fiting:
                tvSelectMi.setBackground(getResources().getDrawable(R.drawable.bg_20_blue));
                tvSelectMi.setTextColor(getResources().getColor(R.color.color3b97fb));
                // Opens the fitting popup. Its tv_radio button forwards the typed text to
                // SelectMembersActivity.
                radioPop = PopupWindowUtil.showPopImg3(context, rarioView, popLinear);
                break;
            case R.id.tv_radio:
                PopupWindowUtil.dismiss(context, radioPop, popLinear);
                // Passes the current mode, teamList and the popup's text, and the result returns
                // through onActivityResult.
                SelectMembersActivity.startIntent(context, identy, teamList, etRadio.getText().toString());
                break;
            case R.id.btn_pay:
                // Hands over whatever isPay last stored. Before any isPay success these are an
                // empty list and an empty SaleListInfo.
                SetUpMealActivity.startIntent(context, recommendPackageList, nowClassInfo);
                break;
        }

    }

    /**
     * Requests the member list for the stored "number", pre-checks members who are already
     * recipients of response, and shows the result through settingItem.
     */
    public void postHead() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("number", MyApplication.spUtil.get("number"));
        Gson gson = new Gson();
        // Each request builds its body as a Gson map, then copies it into the shared myJsonObject
        // field. A JSONException is only printed.
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://app.example:8088/telephone-operator/team/memberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfoNew tin = gson.fromJson(result.toString(), TeamInfoNew.class);
                // Only code "0" is handled. Any other result leaves the current list and the
                // display unchanged.
                if(tin.code.equals("0")){
                    list = tin.response.data;
                    if (response != null && response.tsrMembers != null && response.tsrMembers.size() > 0) {
                        for (int i = 0; i < response.tsrMembers.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                // Matching is by id. If response holds recipient userId "7" and
                                // the list has an entry whose user_id is "7", that entry comes
                                // back checked.
                                if (response.tsrMembers.get(i).userId.equals(list.get(j).user_id)) {
                                    list.get(j).isCheck = true;
                                }
                            }
                        }
                    }
                    settingItem(list);
                }
            }
        });
    }

    /**
     * 获取任务详情
     */
    public void getTaskInfo(String taskPackageId) {
        // A blocking loading dialog is shown and dismissed when the response arrives. The response
        // then drives every part of the screen: recipients, title, description, start date and day
        // list.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/taskTrainManage/taskPackageInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                ClassInfo tin = gson.fromJson(result.toString(), ClassInfo.class);
                if (tin.code.equals("0")) {
                    // The loaded package replaces the payload, the day list and the recipient
                    // mode, so any later send carries the server's own fields.
                    response = tin.response;
                    itemInfos = tin.response.taskDayChildList;
                    identy = tin.response.type;
                    // TSR, TL and NEW users get recipients as a flat list, all shown as checked.
                    // Everyone else gets teams, whose members are checked when distributionType is
                    // "1".
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")
                    || !TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")
                            || !TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NEW")) {//tsr//tl
                        if (tin.response.tsrMembers != null && tin.response.tsrMembers.size() > 0) {
                            list = tin.response.tsrMembers;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) != null) {
                                    list.get(i).isCheck = true;
                                }
                            }
                        }
                        settingItem(tin.response.tsrMembers);
                        if (creatSelectGroundAdapter != null) {
                            creatSelectGroundAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (tin.response.teamList != null) {
                            for (int j = 0; j < tin.response.teamList.size(); j++) {
                                if (tin.response.teamList.get(j).memberList != null) {
                                    for (int i = 0; i < tin.response.teamList.get(j).memberList.size(); i++) {
                                        if (!TextUtils.isEmpty(tin.response.teamList.get(j).memberList.get(i).distributionType)) {
                                            if (tin.response.teamList.get(j).memberList.get(i).distributionType.equals("1")) {
                                                tin.response.teamList.get(j).memberList.get(i).isCheck = true;
                                            }
                                        }

                                    }
                                }

                            }
                            // Mode "2" shows each team as a single row through
                            // AddTaskPersonAdapter. Any other mode shows grouped members through
                            // settingGroupItem with an empty type string.
                            teamList = tin.response.teamList;
                            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {//自定义
                                XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, 1);
                                addTaskPersonAdapter = new AddTaskPersonAdapter(context, "nor");
                                recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                                addTaskPersonAdapter.refresh(teamList);
                                addTaskPersonAdapter.notifyDataSetChanged();
                            } else {
                                settingGroupItem(tin.response.teamList, "");
                            }
                        }
                    }
                    // Title and description are filled whether or not the day list is present.
                    // Days are only built when the package has at least one.
                    etTitle.setText(tin.response.taskPackageTitle);
                    etInfo.setText(tin.response.info);
                    if (itemInfos != null && itemInfos.size() > 0) {
                        int lastDay = 0;
                        for (int i = 0; i < itemInfos.size(); i++) {
                            // These three per-day lists are reset to empty, so the adapter never
                            // meets null there, and any such lists in the response are discarded.
                            itemInfos.get(i).waitToDoList = new ArrayList<>();
                            itemInfos.get(i).taskStudyClassList = new ArrayList<>();
                            itemInfos.get(i).trainToDoList = new ArrayList<>();
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(0).trainDate)) {
                            startTime = itemInfos.get(0).trainDate;
                            btnSelect.setText(itemInfos.get(0).trainDate);
                            btnSelect.setTextColor(getResources().getColor(R.color.color3b97fb));
                            if (!TextUtils.isEmpty(itemInfos.get(0).remark)) {
                                // lastDay is the index of the first loaded day. It must parse as
                                // an integer, and it stays 0 when the first day has no date or no
                                // remark.
                                lastDay = Integer.valueOf(itemInfos.get(0).remark);
                            }
                        }
                        // Fill in the missing days so that each day's remark matches its index
                        if (!TextUtils.isEmpty(itemInfos.get(itemInfos.size() - 1).remark)) {
                            // Loops up to the last day's remark, which stays last because
                            // insertions land before it. Remarks [0, 2] give a bound of 2: index 0
                            // matches, index 1 holds "2", so a blank day 1 is inserted and the
                            // result is [0, 1, 2].
                            for (int i = 0; i < Integer.valueOf(itemInfos.get(itemInfos.size() - 1).remark); i++) {
                                if (TextUtils.isEmpty(itemInfos.get(i).remark) || Integer.valueOf(itemInfos.get(i).remark) != i) {
                                    ClassInfo.ResponseInfoBean responseInfoBean1 = new ClassInfo.ResponseInfoBean();
                                    responseInfoBean1.taskDayTitle = "";
                                    responseInfoBean1.remark = "" + i;
                                    responseInfoBean1.trainToDoList = new ArrayList<>();
                                    if (!TextUtils.isEmpty(startTime)) {
                                        // Days missing before the first loaded day are dated
                                        // backwards from it. With remarks [2, 3], lastDay is 2:
                                        // day 0 is startTime minus 2 days and day 1 is startTime
                                        // minus 1 day. startTime moves to day 0 after the loop.
                                        if (lastDay > 0 && lastDay > i) {
                                            try {
                                                responseInfoBean1.trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() - (lastDay - i) * 1000L * 60 * 60 * 24);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                responseInfoBean1.trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // An inserted day 0 moves the date button to that earlier
                                        // date, so the button shows the package's real first day.
                                        if (i == 0) {
                                            btnSelect.setText(responseInfoBean1.trainDate);
                                            btnSelect.setTextColor(getResources().getColor(R.color.color3b97fb));
                                        }
                                    }
                                    // Inserting at i shifts the remaining days right, so the next
                                    // pass compares index i+1 against the day that was just moved.
                                    itemInfos.add(i, responseInfoBean1);
                                }
                            }
                            if (!TextUtils.isEmpty(itemInfos.get(0).trainDate)) {
                                startTime = itemInfos.get(0).trainDate;
                            }
                        }
                        // Detail mode gives the adapter false for its editable flag. Every other
                        // load path passes true.
                        if (!TextUtils.isEmpty(type) && type.equals("1")) {
                            creatTaskListAdapter = new CreatTaskListAdapter(context, false, identy);

                        } else {
                            creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                        }
                        recyclerView.setAdapter(creatTaskListAdapter);
                        creatTaskListAdapter.setDatas(itemInfos);

                        creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
                        creatTaskListAdapter.setOnSaveEditListener(CreatTaskActivity.this);
                        benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                    }
                }
            }
        });
    }

    /**
     * 创建任务
     */
    public void postSendTask(final ClassInfo.ResponseInfoBean info) {
        // Serialises the whole payload with Gson and posts it for save, publish or share. The
        // outcome depends on info.commitType, which each caller sets before calling.
        DialogUtil.showLoading(context, false);
        Gson gson = new Gson();
        String str = gson.toJson(info);
        LogUtil.i("json==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/taskTrainManage/saveTaskPackage", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfoNew tin = gson.fromJson(result.toString(), TeamInfoNew.class);
                if (tin.code.equals("0")) {
                    // A plain save ("0") shows a toast and stays on screen. Publish and share
                    // broadcast "ref_TaskList", clear the local draft, and ask whether to open
                    // HomeSupervisionSettingActivity before finishing.
                    if (info.commitType.equals("0")) {
                        ToastUtil.showCompletedToast(context, "保存成功");
                    } else {
                        // When the screen was opened with a taskType, a publish also logs the user
                        // task with type "43" through postSaveTask.
                        if (!TextUtils.isEmpty(taskType)) {
                            postSaveTask("43");
                        }
                        ToastUtil.showCompletedToast(context, "发布成功");
                        Intent intent = new Intent();
                        intent.setAction("ref_TaskList");
                        sendBroadcast(intent);
                        MyApplication.spUtil.put("taskInfo", "");

                        new AlertDialog.Builder(CreatTaskActivity.this).setTitle("提示")
                                .setMessage("是否去制定专门定制的督导服务？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        HomeSupervisionSettingActivity.startIntent(context, "");
                                        finish();
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create().show();
                    }
                }
            }
        });
    }

    /**
     * 修改任务
     */
    public void updateTask(final ClassInfo.ResponseInfoBean info) {
        // Sends the edited payload for an existing package. On success it broadcasts
        // "ref_TaskList", clears the draft and closes.
        DialogUtil.showLoading(context, false);
        Gson gson = new Gson();
        String str = gson.toJson(info);
        LogUtil.i("json==" + str);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/taskTrainManage/updateTaskPackage", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfoNew tin = gson.fromJson(result.toString(), TeamInfoNew.class);
                if (tin.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "保存成功");
                    Intent intent = new Intent();
                    intent.setAction("ref_TaskList");
                    sendBroadcast(intent);
                    MyApplication.spUtil.put("taskInfo", "");
                    finish();
                }
            }
        });
    }

    /**
     * Shows flat recipients and their count, for example three entries give "3人". An empty list
     * hides the member area instead.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                tvTeamSize.setText(list.size() + "人");
                if (!TextUtils.isEmpty(id)) {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                } else {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                }
                recyclerViewGroup.setAdapter(creatSelectGroundAdapter);
                creatSelectGroundAdapter.refresh(list);
            }
        }
    }

    /**
     * The headcount comes from the teamList field, not the parameter. Team A has tsrList with 2 of
     * 3 checked. Team B has an empty tsrList and a memberList with 1 of 4 checked. The count is 3,
     * shown as "3人".
     */
    private void settingGroupItem(List<TeamMangerInfoList.Info> list, String type) {
        if (list.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                int i = 0;
                if (teamList!=null&&teamList.size()>0){
                    for (int j = 0; j < teamList.size(); j++) {
                        if (teamList.get(j).tsrList != null && teamList.get(j).tsrList.size() > 0){
                        for (int s = 0; s < teamList.get(j).tsrList.size(); s++) {
                            if (teamList.get(j).tsrList.get(s).isCheck) {
                                i++;
                            }
                        }
                    }else{
                    if (teamList.get(j).memberList!= null && teamList.get(j).memberList.size() > 0){
                        for (int s = 0; s <  teamList.get(j).memberList.size(); s++) {
                            if (teamList.get(j).memberList.get(s).isCheck) {
                                i++;
                            }
                        }
                    }

                    }
                }
                }
                // This text replaces any count a caller set just before, such as a plain team
                // count from onActivityResult.
                tvTeamSize.setText(i + "人");
                // Teams use a linear layout, replacing the five-column grid set up in initView.
                // The type string is passed through to SelectGroupTeamsAdapter unchanged.
                XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, 1);
                if (!TextUtils.isEmpty(id)) {
                    selectGroupTeamsAdapter = new SelectGroupTeamsAdapter(context, type);
                } else {
                    selectGroupTeamsAdapter = new SelectGroupTeamsAdapter(context, type);
                }
                recyclerViewGroup.setAdapter(selectGroupTeamsAdapter);
                selectGroupTeamsAdapter.refresh(list);

            }
        }
    }

    /**
     * Logs an action of the given type for MyApplication's current taskId. On code "0" it shows a
     * completion toast with taskTitle and broadcasts "ref_Task" with id "3".
     */
    public void postSaveTask(String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        Gson gson = new Gson();
                        ResponseBeanInfo info = gson.fromJson(result.toString(), ResponseBeanInfo.class);
                        if (info.getCode().equals("0")) {
                            ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id","3");
                            context.sendBroadcast(intent);
                        }

                    }
                });
    }

    /**
     * Starts a new task in the given recipient mode. The context must be an Activity, because it
     * is cast before startActivity.
     */
    public static void startIntent(Context context, String identy) {
        Intent intent = new Intent(context, CreatTaskActivity.class);
        intent.putExtra("identy", identy);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opens an existing package by id. Type "1" opens it in detail mode.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, CreatTaskActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Like the id and type form, but taskType also makes a successful publish log action "43".
     */
    public static void startIntent(Context context, String id, String type, String taskType) {
        Intent intent = new Intent(context, CreatTaskActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("taskType", taskType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Result codes select the update. 1/1 replaces a day's study list. 0/0 edits or appends a
     * performance or process item. A result code of 2 edits or appends a study item. 5/5 replaces
     * the flat members, and request 5 with result 6 merges teams. A null result Intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
        if (requestCode == resultCode && requestCode == 1) {
            // position is the day index and defaults to 0 when absent. It must be within
            // itemInfos.
            int position = data.getIntExtra("position", 0);
            List<TeamInfo.Info> list = (List<TeamInfo.Info>) data.getSerializableExtra("list");
            // Both branches do the same thing: the day's study list becomes a fresh list holding
            // only the returned items, so earlier items for that day are dropped.
            if (itemInfos.get(position).studyTrainList != null) {
                itemInfos.get(position).studyTrainList = new ArrayList<>();
                itemInfos.get(position).studyTrainList.addAll(list);
            } else {
                itemInfos.get(position).studyTrainList = new ArrayList<>();
                itemInfos.get(position).studyTrainList.addAll(list);
            }
            creatTaskListAdapter.notifyItemChanged(position);
        } else if (requestCode == resultCode && requestCode == 0) {
            int position = data.getIntExtra("position", 0);
            String type = data.getStringExtra("type");
            TeamInfo.Info info = (TeamInfo.Info) data.getSerializableExtra("info");
            // A groupPosition means an existing entry is being edited. Only its times, title, info
            // and type are copied over, and every other field of the stored item is kept.
            if (data.getStringExtra("groupPosition") != null) {
                int groupPosition = Integer.valueOf(data.getStringExtra("groupPosition"));
                // Type "3" targets the day's performance list. Any other type, including none,
                // targets the process list.
                if (!TextUtils.isEmpty(type) && type.equals("3")) {
                    itemInfos.get(position).performanceList.get(groupPosition).startTime = info.startTime;
                    itemInfos.get(position).performanceList.get(groupPosition).endTime = info.endTime;
                    itemInfos.get(position).performanceList.get(groupPosition).taskDetailsTitle = info.taskDetailsTitle;
                    itemInfos.get(position).performanceList.get(groupPosition).taskDetailsInfo = info.taskDetailsInfo;
                    itemInfos.get(position).performanceList.get(groupPosition).type = info.type;
                } else {
                    itemInfos.get(position).processList.get(groupPosition).startTime = info.startTime;
                    itemInfos.get(position).processList.get(groupPosition).endTime = info.endTime;
                    itemInfos.get(position).processList.get(groupPosition).taskDetailsTitle = info.taskDetailsTitle;
                    itemInfos.get(position).processList.get(groupPosition).taskDetailsInfo = info.taskDetailsInfo;
                    itemInfos.get(position).processList.get(groupPosition).type = info.type;
                }
            } else {
                // Without groupPosition, the returned item is appended, and the target list is
                // created first when it is null.
                if (!TextUtils.isEmpty(type) && type.equals("3")) {
                    if (itemInfos.get(position).performanceList != null) {
                        itemInfos.get(position).performanceList.add(info);
                    } else {
                        itemInfos.get(position).performanceList = new ArrayList<>();
                        itemInfos.get(position).performanceList.add(info);
                    }
                } else {
                    if (itemInfos.get(position).processList != null) {
                        itemInfos.get(position).processList.add(info);
                    } else {
                        itemInfos.get(position).processList = new ArrayList<>();
                        itemInfos.get(position).processList.add(info);
                    }
                }
            }
            creatTaskListAdapter.notifyItemChanged(position);
        } else if (resultCode == 2) {
            // Unlike the branches above, this one checks only the result code, so any request
            // returning 2 lands here. The single item arrives under the "list" key.
            int position = data.getIntExtra("position", 0);
            TeamInfo.Info info = (TeamInfo.Info) data.getSerializableExtra("list");
            if (data.getStringExtra("groupPosition") != null) {
                int groupPosition = Integer.valueOf(data.getStringExtra("groupPosition"));

                itemInfos.get(position).studyTrainList.get(groupPosition).taskDetailsTitle = info.taskDetailsTitle;
                itemInfos.get(position).studyTrainList.get(groupPosition).taskDetailsInfo = info.taskDetailsInfo;
                itemInfos.get(position).studyTrainList.get(groupPosition).standardNum = info.standardNum;
                itemInfos.get(position).studyTrainList.get(groupPosition).targetId = info.targetId;
                itemInfos.get(position).studyTrainList.get(groupPosition).type = info.type;

            } else {
                if (itemInfos.get(position).studyTrainList != null) {
                    itemInfos.get(position).studyTrainList.add(info);
                } else {
                    itemInfos.get(position).studyTrainList = new ArrayList<>();
                    itemInfos.get(position).studyTrainList.add(info);
                }
            }
            creatTaskListAdapter.notifyItemChanged(position);
        } else if (requestCode == resultCode && requestCode == 5) {
            // The returned flat list replaces the current one completely, including its check
            // marks.
            list = (List<TeamInfo.UserTarget>) data.getSerializableExtra("list");
            settingItem(list);
        } else if (requestCode == 5 && resultCode == 6) {
            // Teams are merged by teamName. With existing teams A and B and a result of A′ and C,
            // team A takes A′'s member lists and C is appended, giving A, B, C. When there are no
            // existing teams, the result simply replaces teamList.
            List<TeamMangerInfoList.Info> list = (List<TeamMangerInfoList.Info>) data.getSerializableExtra("list");
            if (teamList != null && teamList.size() > 0 && data.getSerializableExtra("list") != null && list.size()>0) {
                for (int j = 0; j < list.size(); j++) {
                    boolean isNoHave = false;
                    for (int i = 0; i < teamList.size(); i++) {
                        if (list.get(j).teamName.equals(teamList.get(i).teamName)) {
                            teamList.get(i).tsrList = list.get(j).tsrList;
                            teamList.get(i).memberList = list.get(j).memberList;
                            isNoHave = true;
                        }
                    }
                    if (!isNoHave) {
                        teamList.add(list.get(j));
                    }
                }
            } else {
                teamList = list;
            }

            // In mode "2" the count is the number of teams, one recipient each. In any other mode,
            // settingGroupItem overwrites that count with the number of checked members.
            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {//自定义
                tvTeamSize.setText(teamList.size() + "人");
                XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, 1);
                addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                addTaskPersonAdapter.refresh(teamList);
                addTaskPersonAdapter.notifyDataSetChanged();
            } else {
                tvTeamSize.setText(teamList.size() + "人");
                settingGroupItem(teamList, "delete");
            }
        }
    }
        isEdit = true;
        ClassInfo.ResponseInfoBean responseInfoBean1 = new ClassInfo.ResponseInfoBean();
    responseInfoBean1.taskDayChildList=itemInfos;
    Gson gson = new Gson();
    String str = gson.toJson(responseInfoBean1);
        MyApplication.spUtil.put("taskInfo",str);

}

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 点击确定后的回调
     *
     * @param date
     */
    @Override
    public void onDateSet(Date date) {
        // A newly picked date becomes day 0. Every day is then re-dated and renumbered, so day i
        // falls i calendar days after the pick.
        btnSelect.setText(mFormatter.format(date));
        btnSelect.setTextColor(getResources().getColor(R.color.color3b97fb));
        startTime = mFormatter.format(date);
        if (itemInfos != null && itemInfos.size() > 0) {
            if (!TextUtils.isEmpty(startTime)) {
                for (int i = 0; i < itemInfos.size(); i++) {
                    try {
                        itemInfos.get(i).trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                        itemInfos.get(i).remark = "" + i;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                creatTaskListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 删除、插入或保存某一天的任务
     *
     * @param p
     */
    @Override
    public void onViewClick(final int p, int type) {
        // The adapter sends type 3 to delete day p, type 4 to insert a blank day after p, and type
        // 5 to store the draft.
        if (type == 3) {
            // A day that has a title is named in the confirmation message. An untitled day gets a
            // generic message.
            if (itemInfos != null && itemInfos.size() > p && !TextUtils.isEmpty(itemInfos.get(p).taskDayTitle)) {
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("您确定要删除" + itemInfos.get(p).taskDayTitle + "任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (itemInfos != null && itemInfos.size() > p) {
                                    itemInfos.remove(p);
                                }
                                creatTaskListAdapter.notifyDataSetChanged();
                                benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                                saveData();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
            } else {
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("您确定要删除这一天任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (itemInfos != null && itemInfos.size() > 1) {
                                    // After a removal the remaining days keep their old dates and
                                    // remarks until the next date pick or publish renumbers them.
                                    itemInfos.remove(p);
                                    creatTaskListAdapter.notifyDataSetChanged();
                                    benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                                    saveData();
                                } else {
                                    ToastUtil.showCompletedToast(context, "只有一天啦，删除不了哦");
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
            }
        } else if (type == 4) {
            // The new day goes to p + 1. Its remark of p is temporary, because the loop below
            // renumbers every day. In [0, 1, 2] with p = 1, the new day becomes 2 and the old day
            // 2 becomes 3.
            ClassInfo.ResponseInfoBean responseInfoBean1 = new ClassInfo.ResponseInfoBean();
            responseInfoBean1.taskDayTitle = "";
            responseInfoBean1.remark = "" + p;
            responseInfoBean1.trainToDoList = new ArrayList<>();
            itemInfos.add(p + 1, responseInfoBean1);
            // With a start date, days are re-dated as well as renumbered. Without one, only the
            // remarks are renumbered.
            if (itemInfos != null && itemInfos.size() > 0 && !TextUtils.isEmpty(startTime)) {
                for (int i = 0; i < itemInfos.size(); i++) {
                    try {
                        itemInfos.get(i).trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                        itemInfos.get(i).remark = "" + i;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (itemInfos != null && itemInfos.size() > 0) {
                    for (int i = 0; i < itemInfos.size(); i++) {
                        itemInfos.get(i).remark = "" + i;
                    }
                }
            }
            creatTaskListAdapter.notifyDataSetChanged();
            benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
            saveData();
        } else if (type == 5) {
            saveData();
        }
    }

    /**
     * Stores only the day list, wrapped in an otherwise empty payload, under "taskInfo". The title
     * and recipients are not part of the draft. Setting isEdit makes leaving the screen ask about
     * the draft.
     */
    private void saveData() {
        isEdit = true;
        ClassInfo.ResponseInfoBean responseInfoBean1 = new ClassInfo.ResponseInfoBean();
        responseInfoBean1.taskDayChildList=itemInfos;
        Gson gson = new Gson();
        String str = gson.toJson(responseInfoBean1);
        MyApplication.spUtil.put("taskInfo",str);
    }

    @Override
    public void onBackPressed() {
        // Once a draft has been stored, back asks whether to keep it. Otherwise the screen simply
        // closes.
        if (isEdit) {
            finsh();
        } else {
            finish();
        }
    }

    /**
     * "Keep" closes and leaves the stored draft for the next launch to offer. "Don't keep" clears
     * "taskInfo" first.
     */
    private void finsh() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("将此次编辑保留？")
                .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                })
                .setNegativeButton("不保留", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.spUtil.put("taskInfo", "");
                        finish();
                    }
                }).create().show();
    }


    /**
     * The popup view is inflated once and reused each time the share popup opens, so text typed
     * into etContent survives between openings.
     */
    private void initAddView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_share_template, null);
        tvDiss = shareView.findViewById(R.id.tv_diss);
        tvSend = shareView.findViewById(R.id.tv_send);
        etContent = shareView.findViewById(R.id.et_content);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    /**
     * Both popups have a tv_diss view. This reassigns the tvDiss field, but each view already has
     * its listener, so both still reach onClick.
     */
    private void initRadiodView() {
        rarioView = LayoutInflater.from(context).inflate(R.layout.me_pop_radio_template, null);
        tvDiss = rarioView.findViewById(R.id.tv_diss);
        tvRadio = rarioView.findViewById(R.id.tv_radio);
        etRadio = rarioView.findViewById(R.id.et_radio);
        tvDiss.setOnClickListener(this);
        tvRadio.setOnClickListener(this);

    }

    @Override
    public void saveEdit(EditText v, int p, String str, String groupPosition) {
        // Updates the day title in memory only. Nothing is written to the draft until the next
        // saveData call.
        itemInfos.get(p).taskDayTitle = str;
    }

    /**
     * Asks whether the package id has been bought. A checkResult of "0" together with a non-empty
     * price shows the pay button with that price and stores the packages for btn_pay. Any other
     * success hides the button.
     */
    public void isPay() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetId", id);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9001/jt/payRelevant/checkBuyStatus", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TopicInfo info = null;
                Gson gson = new Gson();
                info = gson.fromJson(result.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null && info.response.checkResult != null && info.response.checkResult.equals("0")
                            && !TextUtils.isEmpty(info.response.nowClassInfo.price)) {
                        //可购买
                        recommendPackageList = info.response.recommendPackageList;
                        nowClassInfo = info.response.nowClassInfo;
                        btnPay.setVisibility(View.VISIBLE);
                        btnPay.setText("￥" + info.response.nowClassInfo.price + "   立即购买");
                        ToastUtil.showTest(context, "请先购买套餐");
                    } else {
                        btnPay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
