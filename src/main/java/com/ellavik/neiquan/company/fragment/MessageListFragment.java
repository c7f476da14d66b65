/*
 * Shows a paged list of push messages for the signed-in account and opens whatever each message
 * points to. initView registers a broadcast receiver and requests page 1. postHead(boolean, int)
 * either replaces the list through settingItem or appends to it through the adapter. A tap marks
 * an unread message read, then routes on the message's child task type, or on its msgType when
 * there is no child task. Some routes also log the task to the server. The task id, type and title
 * are kept on the MyApplication singleton so that postSaveTask and its toast can read them later.
 * The "ref_Task" and "refush_performancetracking" broadcasts, including the ones getInfo and
 * postSaveTask send, reload page 1.
 */
package com.ellavik.neiquan.company.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.ReplayHomeActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.company.adapter.MessageListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own XRecyclerView loading listener and the adapter's click listener, so
 * pull-to-refresh, load-more and item taps all come back to the methods below.
 */
public class MessageListFragment extends BaseFragment implements XRecyclerView.LoadingListener, MessageListAdapter.OnItemClickListener, MessageListAdapter.OnItemViewClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView recyclerView;
    /**
     * One-based page index sent as pageNum. onRefresh and the receiver reset it to 1, and
     * onLoadMore raises it before requesting, so two load-mores after a refresh ask for page 3.
     */
    private int currentpage = 1;
    private MessageListAdapter messageListAdapter;
    /**
     * Holds every row loaded so far. A refresh replaces it with the server's list and a load-more
     * appends to it. onItemClick reads it by adapter position, so it must stay in step with the
     * data the adapter shows.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();
    /**
     * Taken from the "isTenCent" argument, sent as the "type" field of each list query, and handed
     * to the adapter.
     */
    private String type;
    /**
     * Becomes true after the first list response is parsed, and onResum reloads only after that.
     */
    private boolean isTrue = false;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A loading dialog is shown only when the argument is "1". The list request's success
            // callback dismisses it.
            type = getArguments().getString("isTenCent");
            if (type.equals("1")) {
                DialogUtil.showLoading(getActivity(), false);
            }
        }

        // The recycler must be set up before the listener is attached and the first request goes
        // out.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        registerBoradcastReceiver();
        recyclerView.setLoadingListener(this);
        // The first load uses replace mode, so settingItem builds the adapter that later load-more
        // calls rely on.
        postHead(false, currentpage);

    }

    // Reloads the current page once a first load has completed
    public void onResum() {
        // Skips the reload until a type is known and a first response has arrived, so it never
        // runs before the initial load.
        if (!TextUtils.isEmpty(type) && isTrue) {
            LogUtil.i("type=================" + type);
            postHead(false, currentpage);
        }
    }

    /**
     * isLoading picks append (true, load-more) or replace (false, first load, refresh or
     * broadcast). The parameters go into a map, are serialised with Gson, reparsed into
     * myJsonObject and posted.
     */
    public void postHead(boolean isLoading, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        // The page size is fixed at 5. When the server reports no next page, load-more is switched
        // off.
        map.put("pageSize", "5");

        // myJsonObject is not declared in this class, so it comes from BaseFragment. Every request
        // method here overwrites it just before posting.
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/push/queryMsgList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        // Both spinners are stopped because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }

                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        // This is set before the code is checked, so any parsed reply, even a
                        // non-zero code, enables onResum reloads.
                        isTrue = true;
                        if (info.code.equals("0")) {
                            if (info.response != null) {

                                if (isLoading) {  //上拉加载
                                    // Appending keeps the existing adapter and hands it the whole
                                    // grown list.
                                    responseInfoBeanList.addAll(info.response.list);
                                    messageListAdapter.refresh(responseInfoBeanList);
                                } else {  //下拉刷新
                                    // The list reference is swapped for the server's list, and
                                    // settingItem rebuilds the adapter or shows the empty view.
                                    responseInfoBeanList = info.response.list;
                                    settingItem(responseInfoBeanList);

                                }
                                // On the last page, load-more is disabled. onRefresh and the
                                // broadcast receiver turn it back on.
                                if (!info.response.hasNextPage) {
                                    if (recyclerView != null) {
                                        recyclerView.noMoreLoading();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Marks the message as read
    public void postHead(String msgId) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("msgId", msgId + "");

        final String json = new Gson().toJson(map);
        LogUtil.i("str==" + json + "url==http://api.company.example:9001/jt/push/readMessage");
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/push/readMessage", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();

                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        info.code.equals("0");
                    }
                });

    }

    /**
     * With a non-empty list, it shows the recycler, hides the empty layout and builds a fresh
     * adapter with both click listeners. Otherwise it shows the empty layout and clears any
     * existing adapter with an empty list.
     */
    private void settingItem(List<TeamInfo.Info> responseInfoBeanList) {
        if (recyclerView != null && responseInfoBeanList != null && responseInfoBeanList.size() > 0 && recyclerView != null && getActivity() != null) {
            recyclerView.setVisibility(View.VISIBLE);
            llNor.setVisibility(View.GONE);
            // A new adapter is created on every replace, so its listeners must be set again each
            // time.
            messageListAdapter = new MessageListAdapter(getActivity(), type);
            recyclerView.setAdapter(messageListAdapter);
            messageListAdapter.setOnItemClickListener(this);
            messageListAdapter.setOnItemViewClickListener(this);
            messageListAdapter.setDatas(responseInfoBeanList);
        } else {
            llNor.setVisibility(View.VISIBLE);
            if (messageListAdapter != null) {
                messageListAdapter.refresh(new ArrayList<TeamInfo.Info>());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more may have been disabled when the last page arrived, so it is re-enabled before
        // page 1 is fetched again.
        currentpage = 1;
        recyclerView.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page index advances before the request. For example, after page 1, this asks for
        // page 2 in append mode.
        currentpage = currentpage + 1;
        postHead(true, currentpage);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_message_list;
    }

    @Override
    public void onItemClick(int position) {
        // Only rows whose readType is "0" are reported to the server as read.
        if(!TextUtils.isEmpty(responseInfoBeanList.get(position).readType)&&responseInfoBeanList.get(position).readType.equals("0")){
            postHead(responseInfoBeanList.get(position).id);
        }

        // A row without childInfo is a plain notice. It is routed on msgType "1", "2" or "3", and
        // any other value shows a toast.
        TeamInfo.Info info = responseInfoBeanList.get(position).childInfo;


        if (info == null) {
            String msgType = responseInfoBeanList.get(position).msgType;
            if (!TextUtils.isEmpty(msgType) && msgType.equals("1")){
                MonthPerformanceTrackingActivity.startIntent(getActivity());
            }else if (!TextUtils.isEmpty(msgType) && msgType.equals("2")){
                DataBoardActivity.startIntent(getActivity());
            }else if (!TextUtils.isEmpty(msgType) && msgType.equals("3")){
                ReplayHomeActivity.startIntent(getActivity());
            }else {
                ToastUtil.showCompletedToast(getActivity(), "啊哦，任务找不到了");
            }
        } else {
            // These app-wide fields are written before routing because postSaveTask and its
            // completion toast read taskId and taskTitle from MyApplication, not from the row.
            MyApplication.getIntance().taskId = info.taskChildId;
            MyApplication.getIntance().taskType = info.type;
            // The title falls back from taskDetailsTitle to title, then to an empty string.
            if (!TextUtils.isEmpty(info.taskDetailsTitle)){
                MyApplication.getIntance().taskTitle = info.taskDetailsTitle;
            }else if (!TextUtils.isEmpty(info.title)){
                MyApplication.getIntance().taskTitle = info.title;
            }else {
                MyApplication.getIntance().taskTitle = "";
            }
            // The current time from TimeUtil is passed to the TSR screens below.
            String time = TimeUtil.getTime();
            // Routes on the child task's type string. Values not listed do nothing, but the row is
            // still marked read.
            switch (info.type) {
                case "0":
                    MyApplication.getIntance().studyPath = "1";
                    MyApplication.getIntance().taskId = info.taskChildId;
                    info.isStudy = "task";
                    // A type "0" task whose taskType is "14" opens the information detail screen.
                    // Otherwise the class data opens through startIntent, but only when a dataId
                    // exists.
                    if (info.classInfo != null && !TextUtils.isEmpty(info.taskType) && info.taskType.equals("14")) {
                        InformationDetailsActivity.startIntent(getActivity(), info.classInfo.dataId, "task");
                    } else {
                        if (info.classInfo != null && !TextUtils.isEmpty(info.classInfo.dataId)) {
                            startIntent(getActivity(), false, info.classInfo.dataId, info.classInfo.title, info.classInfo.type);
                        }
                    }
                    break;
                case "1": //文本
                    AddTextSpeechActivity.startIntent(getActivity(), "task", info.taskChildId);
                    break;
                case "2": //录音
                    AddTapeKeepActivity.startIntent(getActivity(), "", "", "task", info.taskChildId);
                    break;
                case "3": //分析
                    // With a targetId, the analysis screen gets it as an extra argument. Otherwise
                    // the shorter overload is used.
                    if (!TextUtils.isEmpty(info.targetId)) {
                        AnalysisActivity.startIntent(getActivity(), "task", info.taskChildId, info.targetId);
                    } else {
                        AnalysisActivity.startIntent(getActivity(), "task", info.taskChildId);
                    }
                    break;
                case "4":
                    if (!TextUtils.isEmpty(info.targetId)) {
                        // Types "4" and "5" differ only in the mode string "1" or "2". A targetId
                        // starts the exercise, and its absence opens the practice report.
                        BeginSpeakingExerciseActivity.startIntent(getActivity(), info.targetId, info.taskDetailsTitle, "1");
                    } else {
                        SpeechPracticeReportActivity.startIntent(getActivity(), "1", info.targetId, info.taskDetailsTitle, "");
                    }
                    break;
                case "5":
                    if (!TextUtils.isEmpty(info.targetId)) {
                        BeginSpeakingExerciseActivity.startIntent(getActivity(), info.targetId, info.taskDetailsTitle, "2");
                    } else {
                        SpeechPracticeReportActivity.startIntent(getActivity(), "2", info.targetId, info.taskDetailsTitle, "");
                    }
                    break;
                case "6":
                    MyApplication.getIntance().studyId = info.studyType;
                    MyApplication.getIntance().id = info.targetId;
                    // The exercise does not start here. paperNum first asks the server whether
                    // attempts remain and launches from its callback.
                    paperNum(info.taskChildId, info.studyType, info.targetId);
                    break;
                case "7":
                    // When finishType is "3" the tap does nothing more. Otherwise a confirmation
                    // dialog asks whether the task was done in time, and only the positive button
                    // calls getInfo.
                    if (!TextUtils.isEmpty(info.finishType) && info.finishType.equals("3")) {
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("您确认在规定时间完成了以下任务吗？")
                                .setMessage(info.taskDetailsInfo)
                                .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getInfo(info.taskChildId);
                                    }
                                })
                                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create().show();
                    }

                    break;
                case "8":
                    // isWrite "1" opens the deal screen in "info" mode, and any other value opens
                    // it in "new" mode.
                    if ("1".equals(info.isWrite)) {
                        TSRActualDealActivity.startIntent(getActivity(), time, "info");
                    } else {
                        TSRActualDealActivity.startIntent(getActivity(), time, "new");
                    }
                    break;
                case "9":

                    // Types "9", "10", "11", "12" and "15" share one rule. With finishType "2", a
                    // written entry opens the new-checking screen in "info" mode. Otherwise a
                    // written entry opens the daily-checking screen. An unwritten entry always
                    // opens the new-checking screen in "new" mode. For example, finishType "1"
                    // with isWrite "1" opens TSRDailyCheckingActivity.
                    if (!TextUtils.isEmpty(info.finishType) && info.finishType.equals("2")) {
                        if ("1".equals(info.isWrite)) {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "info", "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    } else {
                        if ("1".equals(info.isWrite)) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), time, "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    }

                    break;
                case "10":
                    if (!TextUtils.isEmpty(info.finishType) && info.finishType.equals("2")) {
                        if ("1".equals(info.isWrite)) {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "info", "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    } else {
                        if ("1".equals(info.isWrite)) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), time, "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    }

                    break;
                case "11":
                    if (!TextUtils.isEmpty(info.finishType) && info.finishType.equals("2")) {
                        if ("1".equals(info.isWrite)) {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "info", "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    } else {
                        if ("1".equals(info.isWrite)) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), time, "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    }

                    break;
                case "12":
                    if (!TextUtils.isEmpty(info.finishType) && info.finishType.equals("2")) {
                        if (info != null && !TextUtils.isEmpty(info.isWrite) && info.isWrite.equals("1")) {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "info", "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    } else {
                        if (info != null && !TextUtils.isEmpty(info.isWrite) && info.isWrite.equals("1")) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), time, "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }

                    }

                    break;
                case "13":
                    LogUtil.i("remark==" + info.remark);
                    // Passes the child's remark and id to the promote screen in task mode.
                    PromoteActivity.startIntent(getActivity(), "task", info.remark, info.id, "", "task");
                    break;
                case "14": //资讯
                    if (info.classInfo != null) {
                        InformationDetailsActivity.startIntent(getActivity(), info.classInfo.dataId, "task");
                    }
                    break;
                case "15":
                    if (!TextUtils.isEmpty(info.finishType) && info.finishType.equals("2")) {
                        if ("1".equals(info.isWrite)) {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "info", "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    } else {
                        if ("1".equals(info.isWrite)) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), time, "");
                        } else {
                            TSRNewCheckingActivity.startIntent(getActivity(), time, "new");
                        }
                    }

                    break;
                case "16":
                    // Types "16", "17" and "21" to "25" all open CounsellorActivity with the
                    // stored number and the type code itself.
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "16");
                    break;
                case "17":
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "17");
                    break;
                case "18":
                    TLPerformanceTrackingActivity.startIntent(getActivity(), "TSR", MyApplication.spUtil.get("number"));
                    // Type "18", like "34" to "37", logs the task through postSaveTask with its
                    // type code after starting the screen.
                    postSaveTask("18");
                    break;
                case "19": //资讯管理
                    InformationTaskActivity.startIntent(getActivity());
                    break;
                case "20": //学习数据
                    TeamDataAndStudyReportActivity.startIntent(getActivity(), "tl", time, "study", "task");
                    break;
                case "21":
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "21");
                    break;
                case "22":
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "22");
                    break;
                case "23":
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "23");
                    break;
                case "24":
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "24");
                    break;
                case "25":
                    CounsellorActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "25");
                    break;
                case "26":
                    TeamDataAndStudyReportActivity.startIntent(getActivity(), "tl", time, "date", "task");
                    break;
                case "27":
                    // Types "27" to "31" all open the acquisition manager with an empty argument.
                    AcquisitionMangerActivity.startIntent(getActivity(), "");
                    break;
                case "28":
                    AcquisitionMangerActivity.startIntent(getActivity(), "");
                    break;
                case "29":
                    AcquisitionMangerActivity.startIntent(getActivity(), "");
                    break;
                case "30":
                    AcquisitionMangerActivity.startIntent(getActivity(), "");
                    break;
                case "31":
                    AcquisitionMangerActivity.startIntent(getActivity(), "");
                    break;

                case "32":
                    TLMonthPerformanceTrackingActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"), "task");
                    break;
                case "33": //月
                    MonthPerformanceTrackingActivity.startIntent(getActivity(), "task");
                    break;
                case "34": //跳转到数据面板
                    DataBoardActivity.startIntent(getActivity());
                    postSaveTask("34");
                    break;
                case "35": //跳转到数据面板
                    DataBoardActivity.startIntent(getActivity());
                    postSaveTask("35");
                    break;
                case "36": //跳转到数据面板
                    DataBoardActivity.startIntent(getActivity());
                    postSaveTask("36");
                    break;
                case "37": //跳转到数据面板
                    DataBoardActivity.startIntent(getActivity());
                    postSaveTask("37");
                    break;
                default:
                    break;

            }

        }
        // Marks the row read locally whether or not the server call succeeded, and redraws the
        // list.
        responseInfoBeanList.get(position).readType = "1";
        messageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(int position, int index) {
        Intent intent = new Intent();
        intent.setAction("home_changed_task");
        getActivity().sendBroadcast(intent);
        getActivity().finish();
    }

    /**
     * Extra keys read by the detail screen that startIntent opens.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * Here type is the parameter, the class data's type, not the fragment's field. "column" and
     * "live" open HiDesActivity. Anything else opens DesActivity_ on API levels above 19, or
     * DesActivity on older ones. The context must be an Activity because it is cast to one.
     */
    public void startIntent(Context mContex, boolean canshare, String dataid, String titile, String type) {
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            HiDesActivity.startIntent(mContex, dataid, type);
        } else if (!TextUtils.isEmpty(type) && type.equals("live")) {
            HiDesActivity.startIntent(mContex, dataid, type);
        } else {
            Intent intent;
            if (Build.VERSION.SDK_INT > 19) {
                intent = new Intent(mContex, DesActivity_.class);
            } else {
                intent = new Intent(mContex, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, dataid);
            intent.putExtra(DES_NAME, titile);
            intent.putExtra(DES_TYPE, type);
            intent.putExtra(DES_CAN_SHARE, canshare);
            intent.putExtra("isStudy", "task");
            ((Activity) mContex).startActivity(intent);
        }
    }

    /**
     * Reports a waiting task as finished with type "1", taking the day and package ids from
     * MyApplication. On code "0" it broadcasts "ref_Task", which this fragment's own receiver also
     * catches to reload page 1.
     */
    public void getInfo(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", id);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        final String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo responseInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                        if (responseInfo.code.equals("0") && getActivity() != null) {
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            getActivity().sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Logs the task whose id onItemClick stored on MyApplication, with the given type code. On
     * code "0" it shows a completion toast with the stored title and broadcasts "ref_Task".
     */
    public void postSaveTask(final String t) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", t);
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        ResponseBeanInfo responseInfo = new Gson().fromJson(json.toString(), ResponseBeanInfo.class);
                        if (responseInfo.getCode().equals("0") && getActivity() != null) {
                            ToastUtil.showCompletedToast_Task(getActivity(), "任务已完成\n" + MyApplication.getIntance().taskTitle);

                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            getActivity().sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Asks the server whether the paper can be taken. A paperType of "0" means it cannot, and any
     * server message is shown as a toast. Any other value stores the study ids and starts the
     * exercise in mode "3" with the pass mark, full mark, attempts used and attempt limit.
     */
    public void paperNum(String taskChildId, final String studyType, final String id) {

        Map<String, String> map = new HashMap<>();
        map.put("childId", taskChildId);
        map.put("userId", MyApplication.spUtil.get("account"));
        final String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post单元开始" + json);
                        TeamInfo responseInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                        if (!TextUtils.isEmpty(responseInfo.response.paperType) && responseInfo.response.paperType.equals("0")) {
                            if (getActivity() != null && !TextUtils.isEmpty(responseInfo.response.msgInfo)) {
                                ToastUtil.showCompletedToast(getActivity(), responseInfo.response.msgInfo);
                            }
                        } else {
                            MyApplication.getIntance().studyId = studyType;
                            MyApplication.getIntance().id = id;
                            BeginSpeakingExerciseActivity.startIntent(getActivity(), id, "", "3", responseInfo.response.paperPassMark, responseInfo.response.paperFullMark, responseInfo.response.userPaperCount, responseInfo.response.restrictCount);
                        }


                    }
                });
    }

    /**
     * Handles both refresh actions the same way as onRefresh: page 1, load-more re-enabled, list
     * replaced.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();    //得到action
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                currentpage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                postHead(false, currentpage);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in initView, so each created view holds one
        // registration that is released when the view goes away.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Listens for the two actions the receiver handles. It is called from initView, before the
     * first list request.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

}
