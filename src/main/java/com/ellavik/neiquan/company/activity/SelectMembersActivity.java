/*
 * Lets the user build the set of teams or people a task is sent to, then returns that set to the
 * activity that started it. Users whose stored identity is "TL" get their subordinates fetched,
 * with all of them pre-checked and themselves inserted first. Every other user edits a team list
 * that comes from the intent, from a search request when a type extra is given, or from the picker
 * activity via onActivityResult. Submitting returns the checked people with result 5, or else the
 * team list with result 6. Two tabs switch between the group list and the person list, and the
 * active tab decides what the add button asks the picker for.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellavik.neiquan.company.adapter.SelectGroupTeamsAdapter;
import com.ellavik.neiquan.company.adapter.SlectMembersPersonAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamInfoNew;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.info.TeamSearchList;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectMembersActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerViewPerson)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.ll)
    LinearLayout llTop;

    @BindView(R.id.rl_nor)
    RelativeLayout rlNor;
    @BindView(R.id.tv_all11)
    TextView tvAll;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_grouptitle)
    TextView tvGroupTitle;
    /**
     * Each network callback and adapter in this activity is given this context.
     */
    private Context context = SelectMembersActivity.this;
    private CreatSelectGroundAdapter creatSelectGroundAdapter;
    private AddTaskPersonAdapter addTaskPersonAdapter;
    private SelectGroupTeamsAdapter selectGroupTeamsAdapter;
    private SlectMembersPersonAdapter slectMembersPersonAdapter;
    public ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
    /**
     * Holds the subordinates fetched by postHead; the select-all, cancel and submit actions read
     * it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Team list edited on the non-TL path; the intent, postSearch and onActivityResult can each
     * replace it.
     */
    private List<TeamMangerInfoList.Info> teamList = new ArrayList<>();
    private List<TeamMangerInfoList.Info> personList = new ArrayList<>();
    /**
     * Tracks the active tab and is passed to the picker as its isTeam flag.
     */
    private boolean isTeam = true;
    /**
     * Throughout this class, the value "2" selects the person-style adapter for teamList instead
     * of the team-group adapter.
     */
    private String identy = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_select_members);
        ButterKnife.bind(this);
        identy = getIntent().getStringExtra("identy");
        type = getIntent().getStringExtra("type");
        // This is null when the caller sent no list; initView checks for null before reading it.
        teamList = (List<TeamMangerInfoList.Info>) getIntent().getSerializableExtra("list");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("发布任务");
        // An identity that is missing or not "TL" takes the team-editing path; "TL" takes the
        // subordinate path through postHead.
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity")) || !MyApplication.spUtil.get("identity").equals("TL")) {

            if (!TextUtils.isEmpty(type)) {
                // The request runs asynchronously, so the intent list is shown first and is later
                // replaced when the response arrives.
                postSearch("", type);
            }
            // Both recycler views get a linear layout before any adapter is attached to them.
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, 1);
            btnAdd.setVisibility(View.VISIBLE);
            tvGroupTitle.setVisibility(View.INVISIBLE);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
            if (teamList != null && teamList.size() > 0) {
                /**
                 * 这里是如果是人员的话就已人员的形式添加
                 */
                if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                    // AddTaskPersonAdapter is given the intent list directly, so rows edited there
                    // change the same objects that submit returns.
                    addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                    recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                    addTaskPersonAdapter.refresh(teamList);
                    addTaskPersonAdapter.notifyDataSetChanged();// 渲染
                } else {
                    settingGroupItem(teamList);
                }
            } else {
                /**
                 *这里是直接进入页面
                 */
                AddTaskTeamOrPersonActivity.startIntent(context, isTeam, identy, teamList, type);
                // With no preset list the picker opens at once, and this empty-state view stays
                // visible until a picker result or a search response hides it.
                rlNor.setVisibility(View.VISIBLE);
            }
        } else {
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, 1);
            postHead();
        }
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tab state and the visibility change here; nothing is reloaded.
                isTeam = true;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getResources().getColor(R.color.white));
                tvReport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getResources().getColor(R.color.text_color_02));
                recyclerView.setVisibility(View.GONE);
                recyclerViewGroup.setVisibility(View.VISIBLE);
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTeam = false;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(getResources().getColor(R.color.white));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewGroup.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 责任人获取下属员工列表
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        // The request body holds only the stored user number, converted through Gson into the
        // shared JSON object.
        map.put("number", MyApplication.spUtil.get("number"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            // On a JSONException the shared JSON object keeps its previous value, and the request
            // is still sent with it.
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/team/memberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfoNew tin = new Gson().fromJson(result.toString(), TeamInfoNew.class);
                // Any code other than "0" is ignored and the screen stays unchanged.
                if (tin.code.equals("0")) {
                    list = tin.response.data;
                    for (int i = 0; i < list.size(); i++) {

                        // Every fetched subordinate starts out checked.
                        list.get(i).isCheck= true;
                    }
                    // The current user is built from stored preferences and is also checked, with
                    // the account filling both id fields.
                    TeamInfo.UserTarget  userTarget = new TeamInfo.UserTarget();
                    userTarget.name = MyApplication.spUtil.get("nickname");
                    userTarget.isCheck = true;
                    userTarget.userId = MyApplication.spUtil.get("account");
                    userTarget.user_id = MyApplication.spUtil.get("account");
                    // Inserting at index 0 puts the current user first, so three fetched members
                    // become a list of four that starts with the user.
                    list.add(0,userTarget);
                    settingItem(list);
                }

            }

        });

    }

    private void settingItem(List<TeamInfo.UserTarget> l) {
        // For an empty list only the group view is hidden; the select-all and cancel controls stay
        // in their earlier state.
        if (l.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            tvAll.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            if (recyclerViewGroup != null) {
                recyclerViewGroup.setVisibility(View.VISIBLE);
                // A new adapter is created on each call and is given the list itself, so later
                // isCheck changes show after notifyDataSetChanged.
                creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                recyclerViewGroup.setAdapter(creatSelectGroundAdapter);
                creatSelectGroundAdapter.refresh(l);
            }
        }
    }

    private void settingGroupItem(List<TeamMangerInfoList.Info> teamList) {
        if (teamList.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                recyclerViewGroup.setVisibility(View.VISIBLE);
                // SelectGroupTeamsAdapter works on teamList itself, so edits made in its rows
                // change the objects that submit returns.
                selectGroupTeamsAdapter = new SelectGroupTeamsAdapter(context, "detele");
                recyclerViewGroup.setAdapter(selectGroupTeamsAdapter);
                selectGroupTeamsAdapter.refresh(teamList);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.tv_all11, R.id.btn_subment, R.id.btn_add, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_all11:
                // Select-all and cancel change only the subordinate list, never teamList.
                for (int i = 0; i < list.size(); i++) {

                    list.get(i).isCheck = true;
                }
                creatSelectGroundAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                for (int i = 0; i < list.size(); i++) {

                    list.get(i).isCheck = false;
                }
                creatSelectGroundAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_subment:
                Intent intentFinish = new Intent();
                List<TeamInfo.UserTarget> sa = new ArrayList<>();
                // A non-empty subordinate list always wins: only its checked entries are returned
                // with result 5, even if none are checked.
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isCheck) {
                            sa.add(list.get(j));
                        }
                    }
                    intentFinish.putExtra("list", (Serializable) sa);// 回传个人选择的数据
                    setResult(5, intentFinish);
                } else {
                    // With both lists empty, no result is set, so the caller gets the platform
                    // default result of canceled with no data.
                    if (teamList != null && teamList.size() > 0){
                        intentFinish.putExtra("list", (Serializable) teamList);// 回传团队数据
                        setResult(6, intentFinish);
                    }
                }
                finish();
                break;
            case R.id.btn_add:
                // Opens the picker for the active tab and hands it the current teamList.
                AddTaskTeamOrPersonActivity.startIntent(context, isTeam, identy, teamList, type);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Neither the request code nor the result code is checked, so any returned intent that
        // carries data goes through this merge.
        if (data != null) {
            List<TeamMangerInfoList.Info> chooseTeamList = ((List<TeamMangerInfoList.Info>) data.getSerializableExtra("list"));
            // Merging only happens when both lists are non-empty; otherwise the returned list
            // replaces teamList outright.
            if (teamList != null && teamList.size() > 0
                    && data.getSerializableExtra("list") != null && chooseTeamList.size() > 0) {
                // chooseTeamList 是最新选择回来的数据
                for (int i = 0; i < chooseTeamList.size(); i++) {
                    // Teams are matched by teamName. For example, with teamList [A, B] and chosen
                    // [B', C], B takes over B''s tsrList, C is appended, and the result is [A, B,
                    // C].
                    boolean isAdd = true;
                    for (int j = 0; j < teamList.size(); j++) {
                        // If teamList holds two teams with the same name, both of them receive the
                        // chosen team's tsrList.
                        if (chooseTeamList.get(i).teamName.equals(teamList.get(j).teamName)) {
                            teamList.get(j).tsrList = chooseTeamList.get(i).tsrList;
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        teamList.add(chooseTeamList.get(i));
                    }
                }
            } else {
                teamList = chooseTeamList;
            }
            // Any picker result hides the empty-state view, even before the list is shown.
            rlNor.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                addTaskPersonAdapter.refresh(teamList);
                addTaskPersonAdapter.notifyDataSetChanged();// 渲染
            } else {
                settingGroupItem(teamList);
            }
        }
    }

    /**
     * Uses request code 5; the context must be an Activity, because the cast throws
     * ClassCastException for any other Context.
     */
    public static void startIntent(Context context, String identy, List<TeamMangerInfoList.Info> list) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra("identy", identy);
        intent.putExtra("list", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, 5);
    }

    /**
     * Adding a type extra makes initView run postSearch with that type as the ratio standard.
     */
    public static void startIntent(Context context, String identy, List<TeamMangerInfoList.Info> list, String type) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra("identy", identy);
        intent.putExtra("type", type);
        intent.putExtra("list", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, 5);
    }

    public void postSearch(String name, String standard) {
        Map<String, Object> map = new HashMap<>();
        // The request sends the user's account, company type, team name filter and identy, with
        // identy sent under the type key.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("teamName", name);
        if (!TextUtils.isEmpty(standard)) {
            // The standard is read as a percentage, so "80" is sent as 0.8; a non-numeric value
            // throws NumberFormatException before any request is made.
            map.put("standardTargetRatio", Float.valueOf(standard) / 100);
        }
        map.put("type",identy);
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainCCM/queryTeamList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // On code "0", the response replaces teamList completely, and teams added from the
                // intent or picker are dropped.
                TeamSearchList tin = new Gson().fromJson(result.toString(), TeamSearchList.class);
                if (tin.code.equals("0")) {
                    teamList = tin.response;
                    //根据selectType判断哪些是选中状态的
                    if (teamList != null && teamList.size() > 0) {
                        for (int i = 0; i < teamList.size(); i++) {
                            // Records whether any member of this team was marked as selected by
                            // the server.
                            boolean s = false;
                            for (int j = 0; j < teamList.get(i).tsrList.size(); j++) {
                                // 做选中状态的判断
                                if (!TextUtils.isEmpty(teamList.get(i).tsrList.get(j).selectType) && teamList.get(i).tsrList.get(j).selectType.equals("1")) {
                                    teamList.get(i).tsrList.get(j).isCheck = true;
                                    s = true;
                                }
                            }
                            if (s) {
                                // A team is checked when at least one of its members is
                                // preselected; for example, a team with members whose selectType
                                // values are "0" and "1" ends up checked.
                                teamList.get(i).isCheck = true;
                            }
                        }
                    }
                    // After a successful search the list is redrawn with the same identy-based
                    // adapter choice used in initView and onActivityResult.
                    rlNor.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                        addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                        recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                        addTaskPersonAdapter.refresh(teamList);
                        addTaskPersonAdapter.notifyDataSetChanged();// 渲染
                    } else {
                        settingGroupItem(teamList);
                    }
                }

            }

        });
    }
}
