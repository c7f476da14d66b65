/*
 * Shows a team's daily report screen with three modes held in selectType: task-completion study
 * ratios ("study"), strategy-node performance KPIs ("date") and per-member daily reports ("team").
 * The user's stored identity decides whether the CCM variant is used: CCM users get team-level
 * endpoints and adapters, others get member-level ones. initView inflates a header into the
 * XRecyclerView, picks the starting mode and fires POST requests through VolleyUtil. Each success
 * callback parses JSON with Gson and swaps a new adapter into the same list, so the table always
 * reflects the last response. A week/month calendar changes the shared time and startTime/stopTime
 * fields and reloads the current mode, and the list can be rendered to a bitmap and saved to the
 * gallery.
 */
package com.ellavik.neiquan.company.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.GroupTaskActivity;
import com.ellavik.neiquan.company.activity.PerformanceTrackingUserActivity;
import com.ellavik.neiquan.company.activity.TaskReportActivity;
import com.ellavik.neiquan.company.activity.TeacherDataAndStudyReportActivity;
import com.ellavik.neiquan.company.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.company.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAllBean;
import com.ellavik.neiquan.company.adapter.PersonDataStrageAdapter;
import com.ellavik.neiquan.company.adapter.StatisticaReportAdapter;
import com.ellavik.neiquan.company.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.info.TeamDataAndStudyListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.ScrollViewExtend;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The six listener interfaces let every adapter built here, plus the header's buttons and the
 * pull-to-refresh list, report back to this one object. Item taps route to one of the overloaded
 * onItemClick methods or to onViewClick, depending on the adapter that fired them.
 */
public class TeamDataAndStudyReportFragment extends BaseFragment implements TeamDataReportAdapter.OnItemClickListener, XRecyclerView.LoadingListener, View.OnClickListener, StatisticaReportAdapter.OnItemClickListener, PerformanceReportAdapter.OnItemViewClickListener, PersonDataStrageAdapter.OnItemClickListener {
    /**
     * Bound by ButterKnife from the fragment layout. It is the single list for every mode: each
     * loader replaces its adapter rather than keeping one per mode, and the inflated header is
     * attached on top of it.
     */
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;
    private GroupTaskAdapter groupTaskAdapter;
    private View headerView;
    @BindView(R.id.iv_addImage)
    ImageView ivAddPictar;
    private StatisticaReportAdapter statisticaReportAdapter;//任务详情适配器
    /**
     * Hold the last successful KPI and study responses whole, not just their lists. onItemClick
     * and the search filter read the nested lists from them, so they must be filled before those
     * handlers run.
     */
    private ClassInfo kpiGroupList, studyGroupList;
    private RecyclerView recyclerViewKpi, recyclerViewStrage;
    /**
     * Rows of the member daily report; index 0 is the team total that getTaskListDetails inserts
     * ahead of the per-member rows.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Either empty or "ccm". It is set once in initView from the stored identity and then picks
     * CCM or team-leader branches throughout.
     */
    private String  type = "";
    /**
     * Found in the inflated header, not through ButterKnife, so they stay null until
     * initHeaderView has run.
     */
    TextView tvData, tvStudy;

    @Override
    protected void initView() {
        // time is the selected day sent to every report request; it starts as today and is later
        // replaced by calendar picks or the today button.
        time = TimeUtil.getTime();
        // These label lists are filled once here and never cleared, so a second initView call
        // would append duplicate labels.
        tlData.add("组员");
        tlData.add("外呼量");
        tlData.add("有效外呼");
        tlData.add("邀约成功");
        tlData.add("当日面谈");
        tlData.add("成交件数");
        tlData.add("成交业绩");
        ccmData.add("团队");
        ccmData.add("出勤人数");
        ccmData.add("邀约成功\n达标人数");
        ccmData.add("当日邀约\n累计");
        ccmData.add("当日面谈\n达标人数");
        ccmData.add("当日面谈\n累积");
        ccmData.add("成交件数");
        ccmData.add("成交业绩");
        tlStudy.add("组员");
        tlStudy.add("事项完成率");
        tlStudy.add("训练完成率");
        tlStudy.add("学习完成率");

        ccmStudy.add("团队");
        ccmStudy.add("出勤人数");
        ccmStudy.add("人均\n学习时长");
        ccmStudy.add("事项完成\n人数占比");
        ccmStudy.add("学习完成\n人数占比");
        ccmStudy.add("训练完成\n人数占比");

        allTlStudy.add("组长");
        allTlStudy.add("团队");
        allTlStudy.add("训练完成率");
        allTlStudy.add("学习完成率");
        allTlStudy.add("事项完成率");
        // taskTime is kept apart from time because the calendar fills it through a title
        // formatter, and the member report click passes it on to TaskReportActivity.
        taskTime = TimeUtil.getTime();
        // Must come before any header view is touched below, because tvStudy, tvData, teamData,
        // rlTop and the title views are only assigned inside initHeaderView.
        initHeaderView();
        // Treats identity "CCM" or "isSuperCCM" as the CCM role. That role shows the cached
        // performance table at once and exposes the teacher report button instead of the member
        // data tab.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
            type = "ccm";
            setPerformanceItem();
            tvTeamStudy.setVisibility(View.VISIBLE);
            teamData.setVisibility(View.GONE);
        } else {
            // Non-CCM users start in "team" mode: the member data tab is highlighted, the summary
            // header is hidden and the member daily report for today is requested.
            selectType = "team";
            tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
            tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
            teamData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
            selectType = "team";
            rlTop.setVisibility(View.GONE);
            getTaskListDetails(time);
            teamData.setVisibility(View.VISIBLE);
        }
        // Runs after the role branch and before startTime/stopTime are set; the calendar listeners
        // it installs read those fields only once the user interacts.
        initMonthWeek();
        tvTIme.setText(TimeUtil.getMonthYearTime());

        // Both bounds cover the current month and are the range the calendar marker request asks
        // for; onMonthChanged later moves them to the visible month.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        // Seeds stringList with three labels; getCCMTaskDetails clears and refills it, and the
        // study tab appends these same three again on every tap.
        stringList.add("学习时长");
        stringList.add("话术/录音/核查/背诵");
        stringList.add("事项");


        // Sets the header column titles for the study view and fires the matching study request
        // for today. This runs for both roles after the role branch; a non-CCM user starting in
        // "team" mode gets only the member report requested at start.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            tvName.setText("团队");
            tvTitle1.setText("出勤人数");
            tvTitle2.setText("人均\n学习时长");
            tvTitle3.setText("事项完成\n人数占比");
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setText("学习完成\n人数占比");
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle5.setVisibility(View.GONE);
            tvTitle6.setText("训练完成\n人数占比");
            getCCMTaskStudyDetails(time);
        } else {
            tvTitle1.setText("事项完成率");
            tvTitle1.setVisibility(View.GONE);
            tvTitle5.setText("业绩完成率");
            tvTitle5.setVisibility(View.GONE);
            tvTitle6.setText("考试成绩");
            tvTitle6.setVisibility(View.GONE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.VISIBLE);
            tvTitle2.setText("学习完成率");
            tvTitle4.setText("训练完成率");
            if (selectType.equals("study")) {
                getTaskStudyDetails(time);
            }

        }
        // Loads the task markers for the current month into both calendar views.
        getCalenderTask(startTime, stopTime);
    }

    /**
     * 判断当前页面是否可见
     * 当不可见的时候，发送消息更新数据
     *
     * @param isVisible
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The delay of 1000 ms posts message 1 to MyHandler, which re-runs the loader for the
        // current selectType and refreshes calendar markers; nothing is sent when the fragment
        // becomes visible.
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isGo is only set when the summary header opened a detail screen, so this reload runs
        // once on return from that screen and is then cleared below.
        if (isGo) {
            // Same dispatch as the calendar and handler: "date" loads performance KPIs, "study"
            // loads task ratios, and any other mode loads the CCM leader ratios or, for non-CCM
            // users, the CCM performance table.
            if (selectType.equals("date")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                    getPerformanceCCM(tlPersonStrageId, time, true);
                } else {
                    getPerformance(tlPersonStrageId, time, true);
                }
            } else if (selectType.equals("study")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                    getCCMTaskStudyDetails(time);
                } else {
                    getTaskStudyDetails(time);
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                    getCCMTeamTaskStudyDetails(time);
                } else {
                    getPerformanceCCM(tlPersonStrageId, time, true);
                }
            }
            // Calendar markers are refreshed together with the report so both reflect changes made
            // on the detail screen.
            getCalenderTask(startTime, stopTime);
            isGo = false;
        }
    }

    //获取日历上的任务标记
    public void getCalenderTask(String startTime, String stopTime) {
        // Request body keys are fixed by the endpoint: the account as userId, the month range, a
        // userType of "1" and the company code as orgCode.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", startTime);
        map.put("endTime", stopTime);
        map.put("userType", "1");
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map goes through Gson to a string and back into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject. A parse failure is only printed, leaving
        // myJsonObject with whatever the previous request put there.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is passed, so every callback in this fragment handles just a
        // returned body; the body's own code field decides success.
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrain/indexCalendarByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Dismisses the loading dialog that the date tap, today button or tab click may
                // have shown before calling here.
                DialogUtil.dismissLoading();
                TeamListInfo infoVis = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // Old markers are cleared before the response is checked, so a failed or empty
                // response leaves the week view without markers.
                if (materialCalendarView != null) {
                    materialCalendarView.removeDecorators();
                }
                // Ends any pull-to-refresh spinner started by onRefresh, which always finishes
                // with this call.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                // A code of "0" means success; only then is the marker list kept in LearningTast
                // and decorators added to both the week and month views.
                if (infoVis.code.equals("0") && infoVis.response != null) {
                    LearningTast = infoVis.response;
                    materialCalendarView.addDecorator(new TeamTaskRemindDecorator(getActivity(), infoVis.response));
                    materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(getActivity(), infoVis.response));
                    materialCalendarViewMonth.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    //获取团队KPI报表
    public void getTaskDetails(String time) {
        // Builds the team KPI header and member list for one day: trainDate is the day, and the
        // response carries a summary in kpiGroupInfo and rows in kpiGroupList.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainManage/teamKpiGroupReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + result);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                // Three outcomes: success with data fills the header and list; success without a
                // response or any other code both set isNor and show zero percentages with an
                // attendance of 0.
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        isNor = false;
                        kpiGroupList = classInfo;
                        tvNotask.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        llObject.setVisibility(View.VISIBLE);
                        tvTop1.setText("邀约成功达标率");
                        tvTop2.setText("当日面谈达标率");
                        tvTop3.setText("成交件数达标率");
                        tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                        tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                        ClassInfo.Info info = classInfo.response.kpiGroupInfo;
                        tvTeamTitle.setText("出勤人数：" + info.factSize + "人");
                        tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                        // Ratios arrive as decimal strings and are scaled to whole percent by df2,
                        // e.g. "0.756" becomes 75.6 and is printed as "76%". An empty ratio leaves
                        // the previous text in place.
                        if (!TextUtils.isEmpty(info.kpi8Ratio)) {
                            tvBtm1.setText(df2.format(Float.valueOf(info.kpi8Ratio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.kpi9Ratio)) {
                            tvBtm2.setText(df2.format(Float.valueOf(info.kpi9Ratio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.kpi5Ratio)) {
                            tvBtm3.setText(df2.format(Float.valueOf(info.kpi5Ratio) * 100) + "%");
                        }
                        // Adapter mode "1" with the number 5 is the KPI layout; rows come straight
                        // from kpiGroupList, which onItemClick and the search filter also read
                        // through kpiGroupList.
                        teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "1", 5);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(classInfo.response.kpiGroupList);
                    } else {
                        // isNor makes a tap on the summary header show a no-task toast instead of
                        // opening the detail screen.
                        isNor = true;
                        tvNotask.setVisibility(View.VISIBLE);
                        tvTop1.setText("邀约成功达标率");
                        tvTop2.setText("当日面谈达标率");
                        tvTop3.setText("成交件数达标率");
                        tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                        tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                        tvTeamTitle.setText("出勤人数：0人");
                        tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                        tvBtm1.setText("0%");
                        tvBtm2.setText("0%");
                        tvBtm3.setText("0%");

                    }
                } else {
                    isNor = true;
                    tvNotask.setVisibility(View.VISIBLE);
                    tvTop1.setText("邀约成功达标率");
                    tvTop2.setText("当日面谈达标率");
                    tvTop3.setText("成交件数达标率");
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTeamTitle.setText("出勤人数：0人");
                    tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                    tvBtm1.setText("0%");
                    tvBtm2.setText("0%");
                    tvBtm3.setText("0%");
                }

            }

        });
    }

    //获取任务完成率
    public void getTaskStudyDetails(String time) {
        // Team-leader study ratios for one day: the summary comes from teamTaskRatio and the
        // member rows from teamTaskRatioInfo, which onItemClick reads back through studyGroupList.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainManage/tsrTaskFinishGroupRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    // A success code with a null response changes nothing: isNor, the header and
                    // the current adapter keep their previous values.
                    if (classInfo.response != null) {
                        isNor = false;
                        studyGroupList = classInfo;
                        tvNotask.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        llObject.setVisibility(View.VISIBLE);
                        ClassInfo.Info info = classInfo.response.teamTaskRatio;
                        tvTeamTitle.setText("出勤人数：" + info.factSize + "人");
                        if (!TextUtils.isEmpty(info.waitTodoStatusRatio)) {
                            tvBtm1.setText(df2.format(Float.valueOf(info.waitTodoStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.studyStatusRatio)) {
                            tvBtm2.setText(df2.format(Float.valueOf(info.studyStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.trainStatusRatio)) {
                            tvBtm3.setText(df2.format(Float.valueOf(info.trainStatusRatio) * 100) + "%");
                        }
                        // Mode "2" with 3 selects the study ratio layout for member rows.
                        teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "2", 3);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(classInfo.response.teamTaskRatioInfo);
                    }
                } else {
                    isNor = true;
                    tvNotask.setVisibility(View.VISIBLE);
                    tvTeamTitle.setText("出勤人数:0人");
                    tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                    tvBtm1.setText("0%");
                    tvBtm2.setText("0%");
                    tvBtm3.setText("0%");
                }

            }

        });
    }

    //CCM团队KPI报表
    public void getCCMTaskDetails(String time) {
        // CCM version of the KPI report, hitting the taskTrainCCM endpoint; the summary is
        // CCMKpiGroupInfo and attendance uses teamSize.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainCCM/teamKpiGroupReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + result);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    // The getActivity() check skips all view work when the response arrives after
                    // the fragment has detached.
                    if (classInfo.response != null && getActivity() != null) {
                        isNor = false;
                        kpiGroupList = classInfo;
                        tvNotask.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        llObject.setVisibility(View.GONE);
                        tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                        tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                        tvTop1.setText("邀约成功达标率");
                        tvTop2.setText("当日面谈达标率");
                        tvTop3.setText("成交件数达标率");
                        ClassInfo.Info info = classInfo.response.CCMKpiGroupInfo;
                        tvTeamTitle.setText("出勤总人数:" + info.teamSize + "人");
                        tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                        if (!TextUtils.isEmpty(info.kpi8Ratio)) {
                            tvBtm1.setText(df2.format(Float.valueOf(info.kpi8Ratio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.kpi9Ratio)) {
                            tvBtm2.setText(df2.format(Float.valueOf(info.kpi9Ratio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.kpi5Ratio)) {
                            tvBtm3.setText(df2.format(Float.valueOf(info.kpi5Ratio) * 100) + "%");
                        }
                        // stringList is rebuilt with four column labels that feed textViewList
                        // below.
                        stringList.clear();
                        stringList.add("出勤人数");
                        stringList.add("邀约成功\n达标人数");
                        stringList.add("当日面谈\n达标人数");
                        stringList.add("成交件数");
                        tvTitle4.setVisibility(View.GONE);
                        // Index 0 of textViewList is skipped and every later view i takes label
                        // i-1, so the first view keeps its own text; with four labels up to five
                        // views are filled.
                        for (int i = 0; i < textViewList.size(); i++) {
                            if (i != 0) {
                                textViewList.get(i).setText(stringList.get(i - 1));
                            }

                        }
                        // On success the list is rebuilt with an empty row set in KPI mode "1"
                        // with 4; the CCM rows are read from kpiGroupList when clicked or
                        // searched.
                        seeting(null, "1", 4);
                    }
                } else {
                    isNor = true;
                    if (getActivity() != null) {
                        tvNotask.setVisibility(View.VISIBLE);
                        tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                        tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                        tvTop1.setText("邀约成功达标率");
                        tvTop2.setText("当日面谈达标率");
                        tvTop3.setText("成交件数达标率");
                        seeting(null, "1", 4);
                        tvTeamTitle.setText("出勤总人数:0人");
                        tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                        tvBtm1.setText("0%");
                        tvBtm2.setText("0%");
                        tvBtm3.setText("0%");

                    }
                }

            }

        });
    }

    //CCM任务完成率
    public void getCCMTaskStudyDetails(String time) {
        // CCM study ratios per team: the summary is teamTaskGroupInfo and the team rows
        // teamTaskGroupList, which are also kept in teemList.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainCCM/tsrTaskFinishGroupRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + result);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        isNor = false;
                        studyGroupList = classInfo;
                        tvNotask.setVisibility(View.GONE);
                        rlTop.setVisibility(View.VISIBLE);
                        llObject.setVisibility(View.VISIBLE);
                        tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                        // CCM summaries report teamSize as the attendance total, unlike the
                        // factSize used in the team-leader variants.
                        ClassInfo.Info info = classInfo.response.teamTaskGroupInfo;
                        tvTeamTitle.setText("出勤总人数:" + info.teamSize + "人");
                        if (!TextUtils.isEmpty(info.waitTodoStatusRatio)) {
                            tvBtm1.setText(df2.format(Float.valueOf(info.waitTodoStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.studyStatusRatio)) {
                            tvBtm2.setText(df2.format(Float.valueOf(info.studyStatusRatio) * 100) + "%");
                        }
                        if (!TextUtils.isEmpty(info.trainStatusRatio)) {
                            tvBtm3.setText(df2.format(Float.valueOf(info.trainStatusRatio) * 100) + "%");
                        }
                        // These rows go to seeting with mode "2" and 4, which also wires row taps
                        // back to onItemClick.
                        teemList = classInfo.response.teamTaskGroupList;
                        seeting(teemList, "2", 4);
                    }
                } else {
                    // On a failure code the summary strip is hidden, zeros are shown and the list
                    // is replaced by an empty one so stale team rows disappear.
                    llObject.setVisibility(View.GONE);
                    isNor = true;
                    tvNotask.setVisibility(View.VISIBLE);
                    tvTeamTitle.setText("出勤总人数:0人");
                    tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                    tvBtm1.setText("0%");
                    tvBtm2.setText("0%");
                    tvBtm3.setText("0%");
                    seeting(null, "2", 4);


                }

            }

        });
    }

    //组长当日完成率
    public void getCCMTeamTaskStudyDetails(String time) {
        // Per-leader completion for one day; unlike the other report requests the day is sent
        // under dayTime, and the response is parsed as TeamDataAndStudyListInfo.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("dayTime", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainCCM/queryTlDayFinishRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TeamDataAndStudyListInfo teamDataAndStudyinfo = new Gson().fromJson(result.toString(), TeamDataAndStudyListInfo.class);
                if (teamDataAndStudyinfo.code.equals("0")) {
                    if (teamDataAndStudyinfo.response != null) {
                        llObject.setVisibility(View.VISIBLE);
                        // The rows are kept in teamTaskRatioInfo and shown with mode "2" and 5; no
                        // item click listener is attached on this path.
                        teamTaskRatioInfo = teamDataAndStudyinfo.response;
                        teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "2", 5);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(teamTaskRatioInfo);

                    } else {
                        // An empty response falls back to an empty mode "2" list, while a failure
                        // code only hides the summary strip and leaves the current adapter.
                        seeting(null, "2", 4);

                    }
                } else {
                    llObject.setVisibility(View.GONE);

                }

            }

        });
    }

    /**
     * Builds a fresh TeamDataReportAdapter from the layout mode string and the number given, and
     * always attaches this fragment as click listener. Null or empty input shows an empty list
     * instead of keeping the old rows.
     */
    private void seeting(List<ClassInfo.Info> infos, String type, int Raduis) {
        if (infos != null && infos.size() > 0) {
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), type, Raduis);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(infos);
            teamDataReportAdapter.setOnItemClickListener(this);
        } else {
            // A new empty list is passed instead of null, so the adapter always receives a list
            // object.
            List<ClassInfo.Info> item = new ArrayList<>();
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), type, Raduis);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(item);
            teamDataReportAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * 封装跳转动作，跳转到小组任务页面
     *
     * @param context
     */
    public static void startIntent(Context context, String taskTime) {
        // The context is cast to Activity, so a caller must pass an Activity; the chosen day
        // travels in the taskTime extra.
        Intent intent = new Intent(context, GroupTaskActivity.class);
        intent.putExtra("taskTime", taskTime);
        ((Activity) context).startActivity(intent);
    }


    @Override
    //任务列表点击事件
    public void onItemClick(int postion) {
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                // The lookup is by the adapter position, so it relies on the adapter rows being in
                // the same order as teamTaskGroupList.
                if (studyGroupList != null && studyGroupList.response != null && !TextUtils.isEmpty(studyGroupList.response.teamTaskGroupList.get(postion).userId)) {
                    TeamDataAndStudyReportActivity.startIntent(getActivity(), time, studyGroupList.response.teamTaskGroupList.get(postion).teamName, studyGroupList.response.teamTaskGroupList.get(postion).userId, selectType, "");
                }
            } else if (!TextUtils.isEmpty(selectType) && selectType.equals("date")) {
                if (kpiGroupList != null && kpiGroupList.response != null && !TextUtils.isEmpty(kpiGroupList.response.CCMKpiGroupList.get(postion).userId)) {
                    TeamDataAndStudyReportActivity.startIntent(getActivity(), time, kpiGroupList.response.CCMKpiGroupList.get(postion).teamName, kpiGroupList.response.CCMKpiGroupList.get(postion).userId, selectType, "");

                }

            }

        } else {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                if (studyGroupList != null && studyGroupList.response != null && !TextUtils.isEmpty(studyGroupList.response.teamTaskRatioInfo.get(postion).userId)) {
                    TaskReportActivity.startIntent(getActivity(), studyGroupList.response.teamTaskRatioInfo.get(postion).taskPackageId, studyGroupList.response.teamTaskRatioInfo.get(postion).taskDayId,
                            time, studyGroupList.response.teamTaskRatioInfo.get(postion).userId, studyGroupList.response.teamTaskRatioInfo.get(postion).leaveType, studyGroupList.response.teamTaskRatioInfo.get(postion).nickname);
                }
            } else if (!TextUtils.isEmpty(selectType) && selectType.equals("date")) {
                if (kpiGroupList != null && kpiGroupList.response != null && !TextUtils.isEmpty(kpiGroupList.response.kpiGroupList.get(postion).userId)) {
                    TaskReportActivity.startIntent(getActivity(), kpiGroupList.response.kpiGroupList.get(postion).taskPackageId, kpiGroupList.response.kpiGroupList.get(postion).taskDayId,
                            time, kpiGroupList.response.kpiGroupList.get(postion).userId, kpiGroupList.response.kpiGroupList.get(postion).leaveType, kpiGroupList.response.kpiGroupList.get(postion).nickname);
                }
            } else {
                // In "team" mode only rows whose isTaskToNull equals "1" are opened; the day sent
                // is taskTime, not time.
                if (!TextUtils.isEmpty(itemInfo.get(postion).isTaskToNull) && itemInfo.get(postion).isTaskToNull.equals("1")) {
                    // Position 0 is the team total that getTaskListDetails put in front, so it
                    // passes an extra "1" argument to TaskReportActivity.
                    if (postion == 0) {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(postion).taskPackageId, itemInfo.get(postion).taskDayId,
                                taskTime, itemInfo.get(postion).userId, itemInfo.get(postion).leaveType, itemInfo.get(postion).nickname, "1");
                    } else {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(postion).taskPackageId, itemInfo.get(postion).taskDayId,
                                taskTime, itemInfo.get(postion).userId, itemInfo.get(postion).leaveType, itemInfo.get(postion).nickname);
                    }

                }


            }

        }


    }

    /**
     * ButterKnife binds only the today button and the screenshot icon; the header's views are
     * registered by hand in initHeaderView because they live in the inflated header, not in the
     * bound layout.
     */
    @OnClick({R.id.tv_today, R.id.iv_addImage})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text also hides the clear icon through the TextWatcher's
            // afterTextChanged.
            case R.id.iv_close:
                editText.setText("");
                break;
            // Util.isFastClick gates the tap. isGo is set whenever the gate passes, even when the
            // no-task toast is shown, so onResume will reload next time.
            case R.id.rl_title_top:
                if (Util.isFastClick()) {
                    // isNor was set by the last report load that found no data.
                    if (isNor) {
                        ToastUtil.showTest(getActivity(), "今日无任务");
                    } else if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        TeamDataAndStudyReportActivity.startIntent(getActivity(), "ccm", time, selectType, "");
                    } else {
                        TeamDataAndStudyReportActivity.startIntent(getActivity(), "tl", time, selectType, "");
                    }
                    isGo = true;
                }
                break;
            // Marks rows for display by setting each item's isvib flag in place, then lets the
            // adapter redraw. The list searched depends on role and selectType, so the matching
            // report must have loaded first. The same logic runs for the keyboard search action in
            // initHeaderView.
            case R.id.search_button:
                List<ClassInfo.Info> kpiGroupLists = new ArrayList<>();
                if (!selectType.equals("study") && (kpiGroupList == null || kpiGroupList.response == null)) {
                    break;
                }
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            kpiGroupLists = studyGroupList.response.teamTaskGroupList;
                        } else {
                            kpiGroupLists = kpiGroupList.response.CCMKpiGroupList;
                        }
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            kpiGroupLists = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            kpiGroupLists = kpiGroupList.response.kpiGroupList;
                        }
                    }
                    for (int i = 0; i < kpiGroupLists.size(); i++) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            // Matching is a case-insensitive substring test: CCM lists match on
                            // teamName, other lists on nickname. E.g. query "ab" marks a teamName
                            // of "TeamAB" visible and "Sales" hidden.
                            if (!TextUtils.isEmpty(kpiGroupLists.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && kpiGroupLists.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                kpiGroupLists.get(i).isvib = true;
                            } else {
                                kpiGroupLists.get(i).isvib = false;
                            }
                        } else {
                            if (!TextUtils.isEmpty(kpiGroupLists.get(i).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && kpiGroupLists.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                kpiGroupLists.get(i).isvib = true;
                            } else {
                                kpiGroupLists.get(i).isvib = false;
                            }
                        }
                    }
                } else {
                    // An empty query shows every row again by setting isvib true on the whole
                    // list.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            kpiGroupLists = studyGroupList.response.teamTaskGroupList;
                        } else {
                            kpiGroupLists = kpiGroupList.response.CCMKpiGroupList;
                        }
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            kpiGroupLists = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            kpiGroupLists = kpiGroupList.response.kpiGroupList;
                        }
                    }
                    for (int i = 0; i < kpiGroupLists.size(); i++) {
                        kpiGroupLists.get(i).isvib = true;
                    }
                }
                // notifyDataSetChanged is called on teamDataReportAdapter, so the flags only take
                // effect while that adapter is the one shown.
                teamDataReportAdapter.notifyDataSetChanged();
                break;
            // Switches to performance mode. No request is sent here: setPerformanceItem re-renders
            // whatever reportDataArray and reportKeyArray hold from the last getPerformance or
            // getPerformanceCCM response.
            case R.id.tv_data:
                if (Util.isFastClick()) {
                    ivAddPictar.setVisibility(View.GONE);
                    selectType = "date";
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTeamStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));

                    // CCM users get team-level column titles; team leaders get per-member call and
                    // deal titles and lose the summary strip.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        DialogUtil.showLoading(getActivity(), true);
                        tvName.setText("团队");
                        tvTitle4.setVisibility(View.GONE);
                        tvTitle5.setVisibility(View.VISIBLE);

                        tvTitle1.setText("出勤人数");
                        tvTitle2.setText("邀约成功\n达标人数");
                        tvTitle3.setText("当日面谈\n达标人数");
                        tvTitle4.setText("成交件数");
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle6.setVisibility(View.VISIBLE);
                        tvTitle5.setText("成交件数");
                        tvTitle6.setText("成交业绩");
                        setPerformanceItem();
                    } else {
                        rlTop.setVisibility(View.GONE);
                        tvTitle1.setText("外呼量");
                        tvTitle2.setText("有效外呼");
                        tvTitle3.setText("邀约成功");
                        tvTitle4.setText("当日面谈");
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle5.setVisibility(View.VISIBLE);
                        tvTitle5.setText("成交件数");
                        tvTitle6.setText("成交业绩");
                        setPerformanceItem();
                    }
                    tvTop1.setText("邀约成功达标率");
                    tvTop2.setText("当日面谈达标率");
                    tvTop3.setText("成交件数达标率");


                }
                break;
            // Study mode hides the strategy selector and screenshot icon, shows loading, relabels
            // the summary and fetches the role's study ratios for the current day.
            case R.id.tv_study:
                if (Util.isFastClick()) {
                    llStrage.setVisibility(View.GONE);
                    ivAddPictar.setVisibility(View.GONE);
                    DialogUtil.showLoading(getActivity(), true);
                    selectType = "study";
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTeamStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTop1.setText("事项完成人数占比");
                    tvTop2.setText("学习完成人数占比");
                    tvTop3.setText("训练完成人数占比");
                    // These labels are appended on every tap without clearing stringList first, so
                    // the list grows with each visit.
                    stringList.add("学习时长");
                    stringList.add("话术/录音/核查/背诵");
                    stringList.add("事项");

                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

                        tvName.setText("团队");
                        tvTitle1.setText("出勤人数");
                        tvTitle2.setText("人均\n学习时长");
                        tvTitle3.setText("事项完成\n人数占比");
                        tvTitle3.setVisibility(View.GONE);
                        tvTitle4.setText("学习完成\n人数占比");
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle5.setVisibility(View.GONE);
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle6.setText("训练完成\n人数占比");

                    } else {
                        tvTitle1.setText("事项完成率");
                        tvTitle1.setVisibility(View.GONE);
                        tvTitle5.setText("业绩完成率");
                        tvTitle5.setVisibility(View.GONE);
                        tvTitle6.setText("考试成绩");
                        tvTitle6.setVisibility(View.GONE);
                        tvTitle3.setVisibility(View.GONE);
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle2.setText("学习完成率");
                        tvTitle4.setText("训练完成率");
                    }

                    // The loading dialog shown above is dismissed by the response callback.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

                        getCCMTaskStudyDetails(time);

                    } else {
                        getTaskStudyDetails(time);
                    }

                }
                break;
            // Member daily report mode; it always calls getTaskListDetails regardless of role.
            case R.id.tv_teamdata:
                if (Util.isFastClick()) {
                    DialogUtil.showLoading(getActivity(), true);
                    ivAddPictar.setVisibility(View.GONE);
                    selectType = "team";
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    selectType = "team";
                    getTaskListDetails(time);
                }
                break;
            // Opens the teacher report screen for the current day and mode; this button is only
            // made visible for the CCM role.
            case R.id.tv_teamstudy:
                if (Util.isFastClick()) {
                    TeacherDataAndStudyReportActivity.startIntent(getActivity(), time, selectType, "");
                }
                break;
            // Resets both the selection and the visible page of the calendar to today, resets time
            // and taskTime, and reloads the current mode with the same dispatch as a calendar
            // pick.
            case R.id.tv_today:
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                DialogUtil.showLoading(getActivity(), true);
                time = TimeUtil.getTime();
                if (selectType.equals("team")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                        getCCMTeamTaskStudyDetails(time);
                    } else {
                        getTaskListDetails(time);
                    }
                } else if (selectType.equals("date")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                        getPerformanceCCM(tlPersonStrageId, time, true);
                    } else {
                        getPerformance(tlPersonStrageId, time, true);
                    }
                } else if (selectType.equals("study")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        getCCMTaskStudyDetails(time);
                    } else {
                        getTaskStudyDetails(time);
                    }
                } else {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                    getCCMTeamTaskStudyDetails(time);
                } else {
                    getPerformanceCCM(tlPersonStrageId, time, true);
                }
                }

                break;
            // The screenshot renders the list adapter's rows and saves them to the gallery.
            case R.id.iv_addImage:
                screenshot();
                break;

            default:
                break;
        }
    }

    /**
     * The search box and its controls live in the inflated header; editText is a ScrollViewExtend,
     * which is read through getText() and watched for editor actions like a text field.
     */
    private ScrollViewExtend editText;
    private ImageView ivClose;
    private TextView tvSearchButton;
    private RelativeLayout rlSearTeam, rlSearch;

    /**
     * Inflates the header that sits above the list and stores all its views in fields. Every
     * method that touches tvTitle, tvBtm, rlTop or the search box depends on this running first.
     */
    private void initHeaderView() {
        // Inflated with a null parent because XRecyclerView.addHeaderView attaches it later.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_teamdataandstudy, null);
        linTile = (LinearLayout) headerView.findViewById(R.id.ll_title);
        tvBtm1 = (TextView) headerView.findViewById(R.id.tv_btm1);
        tvBtm2 = (TextView) headerView.findViewById(R.id.tv_btm2);
        tvBtm3 = (TextView) headerView.findViewById(R.id.tv_btm3);
        tvTop1 = (TextView) headerView.findViewById(R.id.tv_top1);
        tvTop2 = (TextView) headerView.findViewById(R.id.tv_top2);
        tvTop3 = (TextView) headerView.findViewById(R.id.tv_top3);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvTitle1 = (TextView) headerView.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        tvTitle3 = (TextView) headerView.findViewById(R.id.tv_title3);
        tvTitle4 = (TextView) headerView.findViewById(R.id.tv_title4);
        tvTitle5 = (TextView) headerView.findViewById(R.id.tv_title5);
        tvTitle6 = (TextView) headerView.findViewById(R.id.tv_title6);
        tvTeamTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        tvStudy = (TextView) headerView.findViewById(R.id.tv_study);
        tvData = (TextView) headerView.findViewById(R.id.tv_data);
        rlTop = (RelativeLayout) headerView.findViewById(R.id.rl_title_top);
        tvNotask = (TextView) headerView.findViewById(R.id.tv_notask);
        tvTeamStudy = (TextView) headerView.findViewById(R.id.tv_teamstudy);
        llObject = (LinearLayout) headerView.findViewById(R.id.ll_object_title);
        teamData = (TextView) headerView.findViewById(R.id.tv_teamdata);

        tvSearchButton = (TextView) headerView.findViewById(R.id.search_button);
        editText = (ScrollViewExtend) headerView.findViewById(R.id.search_edit);
        ivClose = (ImageView) headerView.findViewById(R.id.iv_close);
        rlSearTeam = (RelativeLayout) headerView.findViewById(R.id.rl_search_team);
        rlSearch = (RelativeLayout) headerView.findViewById(R.id.rl_search);
        recyclerViewKpi = (RecyclerView) headerView.findViewById(R.id.recyclerView_kpi);
        recyclerViewStrage = (RecyclerView) headerView.findViewById(R.id.recycleview_strage);
        llStrage = (LinearLayout) headerView.findViewById(R.id.tl_strage);
        // The strategy node strip and the KPI strip inside the header get their own linear layout
        // managers, with 0 and 1 as the setup argument.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewStrage, 0);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewKpi, 1);


        // Widths are forced to the screen width, and the summary strip to the screen width minus 5
        // dp, so the header rows fill the screen.
        rlTop.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        llObject.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 5);
        linTile.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        // Header views are wired to onClick here because ButterKnife does not see views inside the
        // inflated header.
        tvData.setOnClickListener(this);
        tvStudy.setOnClickListener(this);
        rlTop.setOnClickListener(this);
        tvTeamStudy.setOnClickListener(this);
        teamData.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSearchButton.setOnClickListener(this);
        // The header is added before the layout manager and listeners are set; all later adapter
        // swaps keep it on top.
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        // Load more is turned off, so only pull-to-refresh reaches onRefresh and onLoadMore is
        // never needed.
        recyclerView.setLoadingMoreEnabled(false);
        // Runs the same filter as the search button when the keyboard's search action fires.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<ClassInfo.Info> kpiGroupLists = new ArrayList<>();
                    if (!selectType.equals("study") && (kpiGroupList == null || kpiGroupList.response == null)) {
                        return false;
                    }
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                kpiGroupLists = studyGroupList.response.teamTaskGroupList;
                            } else {
                                kpiGroupLists = kpiGroupList.response.CCMKpiGroupList;
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                kpiGroupLists = studyGroupList.response.teamTaskRatioInfo;
                            } else {
                                kpiGroupLists = kpiGroupList.response.kpiGroupList;
                            }
                        }
                        for (int i = 0; i < kpiGroupLists.size(); i++) {

                            if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                                if (!TextUtils.isEmpty(kpiGroupLists.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && kpiGroupLists.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    kpiGroupLists.get(i).isvib = true;
                                } else {
                                    kpiGroupLists.get(i).isvib = false;
                                }
                            } else {
                                if (!TextUtils.isEmpty(kpiGroupLists.get(i).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && kpiGroupLists.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    kpiGroupLists.get(i).isvib = true;
                                } else {
                                    kpiGroupLists.get(i).isvib = false;
                                }

                            }


                        }


                    } else {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {

                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                kpiGroupLists = studyGroupList.response.teamTaskGroupList;
                            } else {
                                kpiGroupLists = kpiGroupList.response.CCMKpiGroupList;
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                kpiGroupLists = studyGroupList.response.teamTaskRatioInfo;
                            } else {
                                kpiGroupLists = kpiGroupList.response.kpiGroupList;
                            }
                        }
                        for (int i = 0; i < kpiGroupLists.size(); i++) {
                            kpiGroupLists.get(i).isvib = true;
                        }
                    }
                    teamDataReportAdapter.notifyDataSetChanged();
                }
                // Returning false leaves the editor action to the default handling after
                // filtering.
                return false;
            }
        });
        // Only afterTextChanged acts: the clear icon is visible while the box has text and gone
        // when empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        // The name-search hint is set only when identity is neither "CCM" nor "isSuperCCM"; CCM
        // users keep the layout's hint.
        if ((TextUtils.isEmpty(MyApplication.spUtil.get("identity")) || !MyApplication.spUtil.get("identity").equals("CCM")) && !MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
            editText.setHint("搜索姓名");
        }
    }

    /**
     * Pull-to-refresh reloads performance in "date" mode, the member or leader report in "team"
     * mode and study ratios otherwise, then refreshes the calendar markers, whose response ends
     * the refresh spinner.
     */
    @Override
    public void onRefresh() {
        if (selectType.equals("date")) {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                getPerformanceCCM(tlPersonStrageId, time, true);
            } else {
                getPerformance(tlPersonStrageId, time, true);
            }
        } else if (selectType.equals("team")) {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                getCCMTeamTaskStudyDetails(time);
            } else {
                getTaskListDetails(time);
            }
        } else {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                getCCMTaskStudyDetails(time);
            } else {
                getTaskStudyDetails(time);
            }

        }
        getCalenderTask(startTime, stopTime);
    }

    /**
     * Left empty because loading more is disabled in initHeaderView.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * The last day picked in the calendar; the today button resets it to CalendarDay.today().
     */
    private CalendarDay selectedDate;

    /**
     * Starts the combined calendar on today in week mode with Monday as the first weekday on both
     * inner views. Two listener sets are committed; the second carries the date and month handlers
     * that reload data.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
        // This first set only records the picked date; its mode and month callbacks have empty
        // bodies.
        monthWeekMaterialCalendarView.state()
                .edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                        } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                        }
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                        selectedDate = date;

                    }
                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    }
                })
                .commit();
        // This second set is the one that reloads data when a date is picked or the month changes.
        monthWeekMaterialCalendarView.state()
                .edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                        } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                        }
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                        selectedDate = date;
                        DateFormatTitleFormatter titleFormatter = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy-MM-dd"));
                        // taskTime takes the formatter's text for the day even when selected is
                        // false; only the reload below depends on selected.
                        taskTime = titleFormatter.format(date).toString();
                        if (selected) {
                            LogUtil.i("setUserVisibleHint===" + selected);
                            DialogUtil.showLoading(getActivity(), true);
                            // time is rebuilt from the picked day's millisecond value, and the
                            // reload then follows the same selectType dispatch used by onResume
                            // and the today button.
                            time = TimeUtil.currentDateStrByDate(date.getDate().getTime());
                            if (selectType.equals("team")) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                                    getCCMTeamTaskStudyDetails(time);
                                } else {
                                    getTaskListDetails(time);
                                }
                            } else if (selectType.equals("date")) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                                    getPerformanceCCM(tlPersonStrageId, time, true);
                                } else {
                                    getPerformance(tlPersonStrageId, time, true);
                                }
                            } else if (selectType.equals("study")) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                                    getCCMTaskStudyDetails(time);
                                } else {
                                    getTaskStudyDetails(time);
                                }
                            } else{
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                                    getCCMTeamTaskStudyDetails(time);
                                } else {
                                    getPerformanceCCM(tlPersonStrageId, time, true);
                                }
                            }

                        }
                    }
                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // The title shows month then year, and startTime and stopTime move to the
                        // first and last day of the new month before the marker request.
                        SimpleDateFormat mFormatteryv = new SimpleDateFormat("MM月yyyy年");
                        tvTIme.setText(mFormatteryv.format(date.getDate()));
                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                        getCalenderTask(startTime, stopTime);
                    }
                })
                .commit();
        // Runs after both listener sets are committed.
        AddDecorator();
    }

    /**
     * Starting two months back, it collects 30 CalendarDay values spaced five days apart, about
     * 150 days in all, into a local list; the list is not handed to any view here.
     */
    private void AddDecorator() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(instance);
            calendarDays.add(day);
            instance.add(Calendar.DATE, 5);
        }


    }

    //获取组员日报列表
    public void getTaskListDetails(String time) {
        // Loads the per-member daily report for one day; on a success code with data the rows
        // become itemInfo with the team total in front.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // itemInfo now refers to the response's own list, so inserting the total
                        // mutates that list; onItemClick reads from it by position.
                        itemInfo = classInfo.response.userDayReportList;
                        itemInfo.add(0, classInfo.response.userTotalReport);
                        seeting(itemInfo);


                    }
                }
            }
        });
    }

    /**
     * Shows the member report with StatisticaReportAdapter, hiding both summary strips. A null
     * or empty list changes nothing, so the previous adapter stays in place.
     */
    private void seeting(List<ClassInfo.Info> infos) {
        if (infos != null && infos.size() > 0) {
            rlTop.setVisibility(View.GONE);
            llObject.setVisibility(View.GONE);
            statisticaReportAdapter = new StatisticaReportAdapter(getActivity());
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(infos);
            statisticaReportAdapter.setOnItemClickListener(this);
            monthWeekMaterialCalendarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹出消息解释权限理由
     */
    private void showDialogTipUserRequestWeiterPermission() {
        // The dialog cannot be cancelled by tapping outside; the positive button requests
        // WRITE_EXTERNAL_STORAGE with request code 12 and the negative button only closes it.
        new AlertDialog.Builder(getActivity())
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能保存图片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WEITER_FILE);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The permission is checked again instead of reading grantResults; if granted, screenshot runs
     * right away, otherwise a toast asks the user to enable storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "请开启存储权限", Toast.LENGTH_SHORT).show();
                return;
            } else {
                screenshot();
            }
        }
    }

    /**
     * Links the storage request made in the dialog to onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * 截图
     *
     * @param recyclerView recyclerView
     * @return Bitmap
     */
    public Bitmap getScrollViewBitmap(RecyclerView recyclerView) {
        // Sums the heights of the currently attached children, but that total is only logged; the
        // bitmap has a fixed height of 5590 pixels and the list's current width.
        int h = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            h += recyclerView.getChildAt(i).getHeight();
        }
        LogUtil.i("gropu==" + h + "heidd==" + recyclerView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(recyclerView.getWidth(), 5590,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The white background is set on the list itself before drawing, and it stays white
        // afterwards.
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        recyclerView.draw(canvas);

        return bitmap;
    }

    /**
     * Enables and builds the list's drawing cache, then renders rows with
     * getRecyclerViewScreenshot and inserts the bitmap into MediaStore titled "date". An insert
     * that gives no uri tells the user that saving failed; an exception from it is logged, the
     * success toast skipped and the user either asked for storage access or told that saving
     * failed.
     */
    private void screenshot() {
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.buildDrawingCache();
        Bitmap returnView = getRecyclerViewScreenshot(recyclerView);
        if (returnView != null) {
            try {
                String savedUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), returnView, "date", "description");
                if (savedUri != null) {
                    ToastUtil.showCompletedToast(getActivity(), "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Renders rows offscreen with one view holder of view type 0, so every row is drawn with that
     * type's layout and all rows take the first row's measured height.
     */
    public Bitmap getRecyclerViewScreenshot(RecyclerView recyclerView) {
        int size = recyclerView.getAdapter().getItemCount();
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().onBindViewHolder(holder, 0);
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        //按列表宽度测量并布局itemview，再按项数创建位图和画布
        holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The holder is measured at the list's exact width with unbounded height, then laid out at
        // that size so its drawing cache can be built.
        holder.itemView.layout(0, 0, recyclerView.getWidth(), holder.itemView.getMeasuredHeight());
        // The canvas holds size rows of equal height. E.g. 5 rows of 100 px give a 500 px bitmap;
        // row 0 lands at 0 and the loop draws rows 1, 2, 3 and 4 at 100, 200, 300 and 400.
        Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getWidth(), holder.itemView.getMeasuredHeight() * size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bigBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        holder.itemView.setDrawingCacheEnabled(true);
        holder.itemView.buildDrawingCache();
        canvas.drawBitmap(holder.itemView.getDrawingCache(), 0, 0, paint);
        holder.itemView.setDrawingCacheEnabled(false);
        holder.itemView.destroyDrawingCache();
        // Drawing continues right below row 0; this offset grows by one row height per pass.
        int startOff = holder.itemView.getMeasuredHeight() + 0;
        //从下标1开始，依次绑定各项并绘制
        for (int i = 1; i < size; i++) {
            // The same holder is rebound for each position, so each drawing cache must be drawn
            // before the next bind replaces its contents.
            recyclerView.getAdapter().onBindViewHolder(holder, i);
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            bitmaps.add(holder.itemView.getDrawingCache());
            //在同一画布上拼接位图。
            canvas.drawBitmap(holder.itemView.getDrawingCache(), 0, startOff, paint);
            startOff += holder.itemView.getMeasuredHeight();
            holder.itemView.setDrawingCacheEnabled(false);
            holder.itemView.destroyDrawingCache();
        }
        LogUtil.i("iheight===" + startOff);
        return bigBitmap;
    }

    /**
     * Created when the fragment is constructed, on the looper of that thread.
     */
    MyHandler handler = new MyHandler(Looper.myLooper());

    /**
     * Handles the delayed message 1 from onFragmentVisibleChange by reloading the current mode and
     * calendar markers; in "team" mode non-CCM users get the member daily report.
     */
    class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored.
            if (msg.what == 1) {
                if (selectType.equals("date")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                        getPerformanceCCM(tlPersonStrageId, time, true);
                    } else {
                        getPerformance(tlPersonStrageId, time, true);
                    }
                } else if (selectType.equals("study")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                        getCCMTaskStudyDetails(time);
                    } else {
                        getTaskStudyDetails(time);
                    }
                } else {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") ||MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
                        getCCMTeamTaskStudyDetails(time);
                    } else {
                        getTaskListDetails(time);
                    }
                }
                getCalenderTask(startTime, stopTime);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        // The layout that holds the ButterKnife-bound list, calendars, date title and today
        // button.
        return R.layout.frg_group_data_studyreport;
    }

    /**
     * The month-mode calendar receives the same task markers as the week view and is made visible
     * when markers load.
     */
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    /**
     * Defaults to "study"; initView switches team leaders to "team", and the tab handlers switch
     * between "date", "study" and "team".
     */
    private String selectType = "study";
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    /**
     * First and last day of the calendar month whose task markers are loaded.
     */
    private String  startTime, stopTime;
    /**
     * time is the day sent to report requests and taskTime is the day passed to TaskReportActivity
     * for member rows.
     */
    private String time, taskTime, timeDay, timeYm;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Marker data from the last successful calendar request, also handed to the decorators.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    /**
     * isNor is true after a report load found no data; isGo marks that a detail screen was opened
     * so onResume reloads once.
     */
    private boolean isNor = false, isGo = false;
    private TextView tvNotask, tvTeamStudy;
    TextView tvTeamTitle, tvTime;
    /**
     * Leader completion rows from getCCMTeamTaskStudyDetails.
     */
    public List<ClassInfo.Info> teamTaskRatioInfo = new ArrayList<>();
    private RelativeLayout rlTop;
    private LinearLayout linTile, llObject, llStrage;
    private List<String> tlData = new ArrayList<>();
    private List<String> tlStudy = new ArrayList<>();
    private TextView teamData;
    private List<String> ccmData = new ArrayList<>();
    private List<String> ccmStudy = new ArrayList<>();
    private List<String> allTlStudy = new ArrayList<>();
    /**
     * All of these come from the inflated header; the tvTitle views are relabelled and shown or
     * hidden per mode and role.
     */
    TextView  tvBtm1, tvBtm2, tvBtm3, tvTop1, tvTop2, tvTop3, tvName, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6;
    /**
     * Filled by nothing in this class, so the relabel loop in getCCMTaskDetails does nothing
     * unless views are added elsewhere.
     */
    List<TextView> textViewList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private List<ClassInfo.Info> teemList = new ArrayList<>();
    /**
     * The pattern has no decimal places, so ratios times 100 are rounded to whole numbers, e.g.
     * 33.4 prints as "33".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    private TeamTaskFragment taskFragment;

    private TeamDataReportAdapter teamDataReportAdapter;

    private PersonDataStrageAdapter personDataStrageAdapter;
    /**
     * Strategy nodes shown in the header strip; exactly one node has isCheck true after a load or
     * tap.
     */
    public List<TeamListInfo.ResponseInfoBean> strageList = new ArrayList<>();
    /**
     * Rows for PerformanceReportAdapter; row 0 is the title row built from keys and titles, each
     * later row maps a key to a value.
     */
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();
    /**
     * Column keys, in display order, that PerformanceReportAdapter reads from each row map.
     */
    public List<String> reportKeyArray = new ArrayList<>();
    private PerformanceReportAdapter performanceReportAdapter;
    /**
     * Empty until a strategy node is chosen; every performance request sends it as strategyId.
     */
    private String tlPersonStrageId = "";
    private String tlPersonStrageType = "1";

    //获取策略节点列表
    public void getStratagList() {
        // Loads the strategy nodes and selects the first. Its performance request passes false, so
        // the table is not redrawn until the user switches to the data tab or another reload runs.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0") && teamInfo.response != null) {
                    // The node list replaces strageList entirely; an empty list keeps
                    // tlPersonStrageId unchanged and skips the strip refresh.
                    strageList = teamInfo.response.strategyNodeList;
                    if (strageList != null && strageList.size() > 0) {
                        tlPersonStrageId = strageList.get(0).dataId;
                        strageList.get(0).isCheck = true;
                        // Team leaders use the per-member KPI endpoint; CCM and super CCM users
                        // use the team total endpoint.
                        if (!MyApplication.spUtil.get("identity").equals("CCM") && !MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            getPerformance(tlPersonStrageId, time, false);
                        } else {
                            getPerformanceCCM(tlPersonStrageId, time, false);
                        }
                        // The strip is filled after the first node has been marked, so it renders
                        // with that node selected.
                        setStrageList();
                    }
                }
            }
        });
    }

    /**
     * A new adapter is built on each call and fed the current strageList; taps come back to
     * onItemClick(int, int).
     */
    private void setStrageList() {
        personDataStrageAdapter = new PersonDataStrageAdapter(getActivity());
        recyclerViewStrage.setAdapter(personDataStrageAdapter);
        personDataStrageAdapter.refresh(strageList);
        personDataStrageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int postion, int poss) {
        for (int i = 0; i < strageList.size(); i++) {
            strageList.get(i).isCheck = false;
        }
        tlPersonStrageId = strageList.get(postion).dataId;
        strageList.get(postion).isCheck = true;
        if (!MyApplication.spUtil.get("identity").equals("CCM") && !MyApplication.spUtil.get("identity").equals("isSuperCCM") ) {
            getPerformance(tlPersonStrageId, time, true);
        } else {
            getPerformanceCCM(tlPersonStrageId, time, true);
        }
        personDataStrageAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches per-member KPIs for one strategy node on one day; the boolean decides whether the
     * table is redrawn when the response arrives.
     */
    public void getPerformance(String id, String trainDate, boolean is) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("strategyId", id);
        // queryType "5" with formatStart equal to formatEnd asks for a single-day range.
        map.put("queryType", "5");
        map.put("formatEnd", trainDate);
        map.put("formatStart", trainDate);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/strategy/customer/queryTeamNodeKPI", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                PerformanceReportAllBean performanceReportAllBean = new Gson().fromJson(result.toString(), PerformanceReportAllBean.class);
                ClassInfoBean response = performanceReportAllBean.response;
                if (response != null) {
                    List<Map<String, Object>> listTitle = new ArrayList<>();
                    Map<String, Object> mapKeyTitle = new HashMap<>();
                    // Builds one map from key to title for the header row. E.g. keys ["a","b"] and
                    // titles ["X","Y"] give {a:X, b:Y}; titles must be at least as long as keys or
                    // get(i) fails.
                    for (int i = 0; i < response.keys.size(); i++) {
                        mapKeyTitle.put(response.keys.get(i), response.titles.get(i));
                        listTitle.add(mapKeyTitle);
                    }
                    // The title map is inserted at index 0 of nodeKPIs, so two data rows become
                    // three rows with the titles first.
                    response.nodeKPIs.add(0, mapKeyTitle);
                    reportDataArray = response.nodeKPIs;
                    reportKeyArray = response.keys;
                    if (reportDataArray.size() > 0) {
                        // Every row, including the title row, gets "isCheck" set to the string
                        // "true".
                        for (int i = 0; i < reportDataArray.size(); i++) {
                            reportDataArray.get(i).put("isCheck", "true");
                        }
                    }
                    // When false the new data is only stored; a later setPerformanceItem call
                    // shows it.
                    if (is) {
                        setPerformanceItem();
                    }
                }

            }
        });
    }

    /**
     * Shows the stored performance rows: the strategy strip appears, both summary strips hide and
     * a new PerformanceReportAdapter is built from the current keys and rows. The loading dialog
     * is dismissed first.
     */
    private void setPerformanceItem() {
        DialogUtil.dismissLoading();
        llStrage.setVisibility(View.VISIBLE);
        rlTop.setVisibility(View.GONE);
        llObject.setVisibility(View.GONE);
        performanceReportAdapter = new PerformanceReportAdapter(getActivity(),reportKeyArray, true);
        recyclerView.setAdapter(performanceReportAdapter);
        performanceReportAdapter.setDatas(reportDataArray);
        performanceReportAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(int postion, int pp) {
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            PerformanceTrackingUserActivity.startIntent(getActivity(),reportDataArray.get(postion).get("tlUserId").toString(),"");
        } else {
            AcquisitionMangerActivity.startIntent(getActivity(),reportDataArray.get(postion).get("userId").toString(),"","");
        }
    }
    /**
     * Same as getPerformance but posts to the team total endpoint with an extra "type" of "1"; the
     * boolean controls whether the table is redrawn.
     */
    public void getPerformanceCCM(String id, String trainDate, boolean visi) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("strategyId", id);
        map.put("queryType", "5");
        map.put("formatEnd", trainDate);
        map.put("type", "1");

        map.put("formatStart", trainDate);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/strategy/customer/queryTeamTotalNodeKPI", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                PerformanceReportAllBean performanceReportAllBean = new Gson().fromJson(result.toString(), PerformanceReportAllBean.class);
                ClassInfoBean response = performanceReportAllBean.response;
                if (response != null) {
                    List<Map<String, Object>> listTitle = new ArrayList<>();
                    Map<String, Object> mapKeyTitle = new HashMap<>();
                    // The title row is built exactly as in getPerformance: keys map to titles and
                    // the map goes in front of the node rows.
                    for (int i = 0; i < response.keys.size(); i++) {
                        mapKeyTitle.put(response.keys.get(i), response.titles.get(i));
                        listTitle.add(mapKeyTitle);
                    }
                    response.nodeKPIs.add(0, mapKeyTitle);
                    reportDataArray = response.nodeKPIs;
                    reportKeyArray = response.keys;
                    if (reportDataArray.size() > 0) {
                        for (int i = 0; i < reportDataArray.size(); i++) {
                            reportDataArray.get(i).put("isCheck", "true");
                        }
                    }
                    if (visi) {
                        setPerformanceItem();
                    }
                }

            }
        });
    }
}
