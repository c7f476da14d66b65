/*
 * Shows a list of task messages, each with a collapsible task card, in a RecyclerView.
 * onBindViewHolder fills each row from a TeamInfo.Info and its childInfo. It also wires the card's
 * button to a dispatcher that switches on childInfo.type and opens the matching screen. Before
 * dispatching, the handler writes the task id, type and title into the MyApplication singleton;
 * postSaveTask reads them later, so those writes must come first. The three POST helpers build a
 * JSON body from a map and share myJsonObject. On code "0", getInfo and postSaveTask broadcast
 * "ref_Task" with id "3".
 */
package com.ellavik.neiquan.company.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends BaseRecycleViewAdapter {
    /**
     * Extra keys read by the detail screen; only startIntent puts them into the Intent.
     */
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    /**
     * Starts empty, so getItemCount returns 0 until data arrives; setDatas and refresh replace it
     * by reference instead of copying into it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public MessageListAdapter.OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Request body shared by getInfo, postSaveTask and paperNum; each one overwrites it just
     * before sending, and keeps the previous value if JSON parsing throws.
     */
    public JSONObject myJsonObject;
    private Context context;
    /**
     * Reassigned on every bind and read by the click handlers at click time, so it holds the value
     * from the most recent bind, not from the row that was clicked.
     */
    private String time;
    private String type;

    /**
     * 构造方法
     */
    public MessageListAdapter(Context context) {
        // The context must be an Activity, because startIntent casts it; it is also used for
        // resources, dialogs and broadcasts.
        this.context = context;
    }

    public MessageListAdapter(Context context, String type) {
        this.context = context;
        // Stored, but not read by any method in this adapter.
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every row uses the same layout, whatever the view type. Passing false keeps the inflater
        // from attaching the view, since RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new MessageListAdapter.ViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time and passed to the outer listener; clicks are
        // ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        MessageListAdapter.ViewHolder viewHolder = (MessageListAdapter.ViewHolder) holder;
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only collapses the row. notifyDataSetChanged rebinds every row, and the isOpen
                // check at the end of onBindViewHolder then hides rlTask and ivClose; nothing in
                // this adapter sets isOpen back to true.
                itemInfos.get(position).isOpen = false;
                notifyDataSetChanged();
            }
        });

        // The child record carries the task fields: type, ids, titles, progress and finishType.
        // The button handler and the progress display below both read it.
        TeamInfo.Info saleItemInfo = itemInfos.get(position).childInfo;

        time = TimeUtil.getTime();

        viewHolder.tvGoto.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (saleItemInfo == null) {
                    return;
                }
                // These singleton writes happen before the switch, because postSaveTask later
                // reads taskId and the completion toast reads taskTitle.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;


                // The title is taken from taskDetailsTitle first, then title, then the empty
                // string.
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                } else if (!TextUtils.isEmpty(saleItemInfo.title)) {
                    MyApplication.getIntance().taskTitle = saleItemInfo.title;

                } else {
                    MyApplication.getIntance().taskTitle = "";
                }
                //跳转任务
                switch (saleItemInfo.type) {

                    // The cases compare the string form of childInfo.type. An unmatched code does
                    // nothing beyond the singleton writes above.
                    case "14": //资讯
                        InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");
                        break;
                    // A paper task is not opened directly: the study type and target are stored,
                    // and paperNum asks the server whether another attempt is allowed before
                    // anything starts.
                    case "6":
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;

                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                        break;
                    case "0"://学习任务

                        // Study task: marks the path as "1" and flags the model as a task study. A
                        // taskType of "14" opens the information page. Otherwise the detail screen
                        // opens only when classInfo.dataId is non-empty, and nothing happens when
                        // it is empty.
                        MyApplication.getIntance().studyPath ="1";
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;

                        saleItemInfo.isStudy ="task";

                        if (!TextUtils.isEmpty(saleItemInfo.taskType)){
                            if (saleItemInfo.taskType.equals("14")) {

                                InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");

                            }else {

                                if (!TextUtils.isEmpty(saleItemInfo.classInfo.dataId)) {
                                    startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);

                                }
                            }
                        }else {
                            if (!TextUtils.isEmpty(saleItemInfo.classInfo.dataId)) {
                                startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);

                            }
                        }

                        break;
                    case "5":
                        // With a targetId, the exercise starts in mode "2"; without one, the
                        // report screen opens in the same mode. Case "4" repeats this with mode
                        // "1".
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {

                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }

                        break;
                    case "4":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }


                        break;
                    case "3":
                        // The analysis screen gets the target id only when one is present.
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        } else {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        }


                        break;
                    case "1"://文本转语音任务

                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);


                        break;
                    case "2"://录音任务
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);


                        break;
                    case "7":
                        // A finished task ("3") shows no dialog. Otherwise, confirming in the
                        // dialog calls getInfo to report completion, and the negative button just
                        // closes it.
                        if (saleItemInfo.finishType.equals("3")) {
                            return;
                        }
                        //完成任务
                        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                .setTitle("您确认在规定时间完成了以下任务吗？").setMessage(saleItemInfo.taskDetailsInfo)
                                .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        getInfo(saleItemInfo.taskChildId);

                                    }
                                }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                });
                        builder.create().show();
                        break;
                    case "8":
                        String action8 = "";
                        // isWrite "1" opens the existing entry ("info"); any other value opens a
                        // new one ("new").
                        if (saleItemInfo.isWrite.equals("1")) {
                            action8 = "info";
                            TSRActualDealActivity.startIntent(context, time, action8);
                        } else {
                            action8 = "new";
                            TSRActualDealActivity.startIntent(context, time, action8);
                        }

                        break;
                    case "9":
                    case "10":
                    case "11":
                    case "12":
                    case "15":
                        // Route by finishType, then isWrite. For example, finishType "1" with
                        // isWrite "1" opens the daily-checking screen with action "". finishType
                        // "2" with isWrite "1" opens the new-checking screen with action "info"
                        // and an extra "". Any isWrite other than "1" opens the new-checking
                        // screen with "new". An empty finishType follows the non-"2" branch.
                        String action = "";
                        if (!TextUtils.isEmpty(saleItemInfo.finishType)){
                            if (saleItemInfo.finishType.equals("2")) {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    action = "info";
                                    TSRNewCheckingActivity.startIntent(context, time, action, "");
                                } else {
                                    action = "new";
                                    TSRNewCheckingActivity.startIntent(context, time, action);
                                }
                            }else {
                                if (saleItemInfo.isWrite.equals("1")) {
                                    action = "";
                                    TSRDailyCheckingActivity.startIntent(context, time, action);
                                } else {
                                    action = "new";
                                    TSRNewCheckingActivity.startIntent(context, time, action);
                                }
                            }
                        }else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                action = "";
                                TSRDailyCheckingActivity.startIntent(context, time, action);
                            } else {
                                action = "new";
                                TSRNewCheckingActivity.startIntent(context, time, action);
                            }
                    }

                    break;
                    case "13":
                        LogUtil.i("remark=="+saleItemInfo.remark);
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                        break;

                    case "16":
                        // Cases 16, 17 and 21 to 25 all open the counsellor screen with the stored
                        // "number" preference, and pass the type code through unchanged.
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                        break;
                    case "18": //我的业绩
                        // This reuses the local declared under case 9: every case shares the
                        // switch block's scope, so here it is only assigned, not declared.
                        action = "TSR";
                        TLPerformanceTrackingActivity.startIntent(context, action, MyApplication.spUtil.get("number"));
                        // The log request is sent together with the navigation and uses the taskId
                        // written at the top of this handler.
                        postSaveTask("18");

                        break;
                    case "19":
                        InformationTaskActivity.startIntent(context);

                        break;
                    case "20":  //学习
                        // The only difference between "20" and "26" is the fourth argument:
                        // "study" or "date".
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                        break;
                    case "26":
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                        break;
                    case "21":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");
                        break;
                    case "22":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");
                        break;
                    case "23":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");
                        break;
                    case "24":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                        break;
                    case "25":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                        break;

                    // All five procurement codes open the same screen with an empty argument; the
                    // unit-suffix logic below also gives them no suffix.
                    case "27":
                    case "28":
                    case "29":
                    case "30":
                    case "31":
                        //采购管理
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "32":
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                        break;
                    case "33":
                        MonthPerformanceTrackingActivity.startIntent(context, "task");

                        break;
                    case "34":
                        // Codes 34 to 37 open the same board and differ only in the code passed to
                        // postSaveTask.
                        DataBoardActivity.startIntent(context);
                        postSaveTask("34");
                        break;
                    case "35":
                        DataBoardActivity.startIntent(context);
                        postSaveTask("35");
                        break;
                    case "36":
                        DataBoardActivity.startIntent(context);
                        postSaveTask("36");
                        break;
                    case "37":
                        DataBoardActivity.startIntent(context);
                        postSaveTask("37");
                        break;


                }
            }
        });


        if (itemInfos != null) {
            // The marker is hidden only when readType is "1"; an empty or different value shows
            // it.
            if (!TextUtils.isEmpty(itemInfos.get(position).readType)){
                if (itemInfos.get(position).readType.equals("1")){
                    viewHolder.viewDuc.setVisibility(View.GONE);
                }else {
                    viewHolder.viewDuc.setVisibility(View.VISIBLE);
                }
            }else {
                viewHolder.viewDuc.setVisibility(View.VISIBLE);
            }

            // This local shadows the field and holds the unit suffix. Type "0" or "14" gives "分钟",
            // "6" gives "分", "27" to "31" give "", any other type gives "次", and an empty type
            // gives "分钟".
            String time = "";
            if(!TextUtils.isEmpty(itemInfos.get(position).type)) {
                if ((itemInfos.get(position).type.equals("0") || itemInfos.get(position).type.equals("14"))) {
                    time = "分钟";
                } else if (itemInfos.get(position).type.equals("6")) {
                    time = "分";
                } else if (itemInfos.get(position).type.equals("27")||itemInfos.get(position).type.equals("28")
                        ||itemInfos.get(position).type.equals("29")||itemInfos.get(position).type.equals("30")
                        ||itemInfos.get(position).type.equals("31")){
                    time = "";
                } else {
                    time = "次";
                }
            }else {
                time = "分钟";
            }

            viewHolder.tvTitle.setText(itemInfos.get(position).title);

            // An empty info hides mTvInfo; a non-empty info shows it again.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                viewHolder.mTvInfo.setVisibility(View.VISIBLE);
                viewHolder.mTvInfo.setText(itemInfos.get(position).info);
            } else {
                viewHolder.mTvInfo.setVisibility(View.GONE);
            }
            if (itemInfos.get(position).childInfo != null) {


                viewHolder.tvPositionTitle.setText(itemInfos.get(position).childInfo.title);
                viewHolder.tvPositionContent.setText(itemInfos.get(position).childInfo.info);
                // This range is overwritten just below, whenever one of the progress branches
                // matches.
                viewHolder.tvPositionTime.setText(itemInfos.get(position).childInfo.startTime + "~" + itemInfos.get(position).childInfo.endTime);
                String useTimes = "";
                // The first complete pair wins: a time range, then fackNum/standardNum, then study
                // time against standardNum. For example, fackNum "3", standardNum "5" and type "4"
                // give useTimes "3/5" and the text "3/5次".
                if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                    useTimes = saleItemInfo.startTime + "~" + saleItemInfo.endTime + "  ";
                    viewHolder.tvPositionTime.setText(useTimes);
                } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                    useTimes = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum;
                    viewHolder.tvPositionTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum+time);
                    // This changes the model itself. Once progress numbers exist, an unfinished
                    // "2" becomes "1", so this bind and later binds skip the dispatcher's
                    // finishType "2" routing.
                    if (saleItemInfo.finishType.equals("2")){
                        saleItemInfo.finishType = "1";
                    }
                } else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {

                    // The emptiness check reads saleItemInfo.userStudyTime and classInfo.userStudyTime;
                    // the displayed value comes from classInfo.userStudyTime.
                    useTimes = saleItemInfo.classInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟";
                    viewHolder.tvPositionTime.setText(saleItemInfo.classInfo.userStudyTime  + "/" + saleItemInfo.standardNum + "分钟");
                    if (saleItemInfo.finishType.equals("2")){
                        saleItemInfo.finishType = "1";
                    }
                } else {

                    viewHolder.tvPositionTime.setText("");
                }


                // Each finish state sets the button text, colours and status icon. useTimes plus
                // the unit is shown in #6386FE, and tvTime is hidden when useTimes is empty. Types
                // "7", "19" and "17" read "已完成" when finished; other types read "去查看".
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                    if (saleItemInfo.finishType.equals("3")) {
                        if (!TextUtils.isEmpty(saleItemInfo.type)){
                            if (saleItemInfo.type.equals("7")||saleItemInfo.type.equals("19")||saleItemInfo.type.equals("17")){
                                viewHolder.tvGoto.setText("已完成");
                            }else {
                                viewHolder.tvGoto.setText("去查看");
                            }
                        }
                        viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        viewHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                        viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                        if (!TextUtils.isEmpty(useTimes)) {
                            viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + useTimes + time + "</font>"));
                        } else {
                            viewHolder.tvTime.setVisibility(View.GONE);
                        }
                    } else if (saleItemInfo.finishType.equals("4")) {
                        viewHolder.tvGoto.setText("去修改");

                        viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        viewHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                        viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                        if (!TextUtils.isEmpty(useTimes)) {
                            viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + useTimes + time + "</font>"));
                        } else {
                            viewHolder.tvTime.setVisibility(View.GONE);
                        }
                    } else {
                        // States "1" and "2" set the button's text and give back the background
                        // the row was inflated with, so a recycled finished row leaves neither.
                        if (saleItemInfo.finishType.equals("1")) {
                            viewHolder.tvGoto.setText("去完成");
                            viewHolder.tvGoto.setBackground(viewHolder.gotoBg);
                            viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                            if (!TextUtils.isEmpty(useTimes)) {
                                viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + useTimes + time + "</font>"));
                            } else {
                                viewHolder.tvTime.setVisibility(View.GONE);
                            }
                        }else if(saleItemInfo.finishType.equals("2")){
                            viewHolder.tvGoto.setText("去完成");
                            viewHolder.tvGoto.setBackground(viewHolder.gotoBg);
                            viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                            if (!TextUtils.isEmpty(useTimes)) {
                                viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + useTimes + time + "</font>"));
                            } else {
                                viewHolder.tvTime.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }

            // Category badge: "1", "2" and "3" each get their own label and colours. Any other
            // value leaves the badge as the recycled view had it.
            if (itemInfos.get(position).categoryType.equals("1")) {

                viewHolder.tvType.setText("能力养成");
                viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.taskRed));
            } else if (itemInfos.get(position).categoryType.equals("2")) {
                viewHolder.tvType.setText("营销进程");

                viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow_qian_33));
                viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
            } else if (itemInfos.get(position).categoryType.equals("3")) {
                viewHolder.tvType.setText("绩效改善");
                viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_33));
                viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            }


            // This replaces the plain title set earlier with one padded by leading spaces.
            viewHolder.tvTitle.setText("                  " + itemInfos.get(position).title);
            // isOpen shows or hides the task card and the close icon together, and the icon's
            // rotation follows the same state.
            if (itemInfos.get(position).isOpen) {
                viewHolder.rlTask.setVisibility(View.VISIBLE);
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                viewHolder.ivClose.setRotation(0);
            } else {
                viewHolder.rlTask.setVisibility(View.GONE);
                viewHolder.ivClose.setVisibility(View.GONE);
                viewHolder.ivClose.setRotation(180);
            }
        }
    }


    /**
     * 返回数据大小
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The list is never null before data arrives, because the field starts as an empty list.
        return itemInfos.size();
    }


    public void setOnItemClickListener(MessageListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Unlike setDatas, the list is not passed to the superclass; only this adapter's reference
     * changes.
     */
    public void refresh(List<TeamInfo.Info> datas) {
        itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * 数据的绑定显示
     *
     * @param datas
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The superclass and this adapter end up holding the same list, cast to the task type
        // without checking.
        itemInfos = (List<TeamInfo.Info>) datas;
        notifyDataSetChanged();
    }


    /**
     * 跳转到详情界面
     *
     * @param context
     */
    public void startIntent(Context context, boolean canShare, String wordId, String wordName, String destype) {

        Intent intent;
        // Above API 19 the DesActivity_ class is launched; otherwise DesActivity is. Both receive
        // the same extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, wordId);
        intent.putExtra(DES_NAME, wordName);
        intent.putExtra(DES_TYPE, destype);
        // "isStudy" is always "task" here, whatever the caller passes.
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy","task");

        ((Activity) context).startActivity(intent);

    }

    /**
     * Reports a confirmed task as finished. The body holds the account, the child id, the
     * singleton's day and package ids, and type "1".
     */
    public void getInfo(String childId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", childId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);


        map.put("type", "1");
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        LogUtil.i("json==" + strEntity);

        // The map goes to JSON through Gson and is then parsed back into a JSONObject, because
        // postJsonLis takes a JSONObject.
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.example:9001/jt/taskTrain/finishWaitTodo";
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();

                        TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);

                        // Only code "0" triggers the broadcast; other codes are ignored and no
                        // error callback is supplied.
                        if (info.code.equals("0")) {

                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            context.sendBroadcast(intent);
                        }


                    }


                });
    }


    /**
     * Logs a task visit under the given type code. The child id comes from the singleton, so a
     * caller must set taskId first.
     */
    public void postSaveTask(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);


        map.put("type", type);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.example:9001/jt/taskTrain/addUserTaskLog";
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        ResponseBeanInfo teamInfo = gson.fromJson(response.toString(), ResponseBeanInfo.class);

                        // On success, a completion toast shows the singleton's taskTitle, and then
                        // the same "ref_Task" broadcast as getInfo is sent.
                        if (teamInfo.getCode().equals("0")) {


                            ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            context.sendBroadcast(intent);
                        }

                    }


                });
    }

    /**
     * Only id is sent, as childId, with the account. date and id2 are applied to the singleton and
     * the exercise launch only after a permitting reply.
     */
    public void paperNum(String id, String date, String id2) {
        Map<String, Object> map = new HashMap<>();
        map.put("childId", id);

        map.put("userId", MyApplication.spUtil.get("account"));


        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount";
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post单元开始" + response);
                        Gson gson = new Gson();

                        TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);

                        // paperType "0" means the attempt is refused: a non-empty msgInfo is shown
                        // as a toast and nothing opens. Any other or empty paperType starts the
                        // exercise.
                        if (!TextUtils.isEmpty(info.response.paperType) && info.response.paperType.equals("0")) {
                            if (context != null) {
                                if (!TextUtils.isEmpty(info.response.msgInfo)){
                                    ToastUtil.showCompletedToast(context, info.response.msgInfo);
                                }

                            }
                        } else {

                            MyApplication.getIntance().studyId = date;
                            MyApplication.getIntance().id = id2;

                            // Mode "3" marks a paper attempt; the pass mark, full mark, used count
                            // and limit from the reply go to the exercise screen.
                            BeginSpeakingExerciseActivity.startIntent(context, id2, "", "3", info.response.paperPassMark, info.response.paperFullMark, info.response.userPaperCount, info.response.restrictCount);
                        }


                    }


                });
    }


    /**
     * Holds the row's views; ButterKnife fills the annotated fields from the inflated item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView mTvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_task)
        RelativeLayout rlTask;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_duc)
        View viewDuc;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.tv_time2)
        TextView tvPositionTime;
        @BindView(R.id.tv_title3)
        TextView tvPositionTitle;
        @BindView(R.id.tv_content2)
        TextView tvPositionContent;
        @BindView(R.id.tv_goto)
        TextView tvGoto;
        @BindView(R.id.iv_type)
        ImageView ivTaskType;
        @BindView(R.id.tv_type)
        TextView tvType;
        Drawable gotoBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            gotoBg = tvGoto.getBackground();
        }
    }

    /**
     * Raised with the adapter position when a whole row is tapped.
     */
    public interface OnItemClickListener {
        //因为这里需要在adapter外部实现监听方法，这里定义一个接口
        void onItemClick(int position);

    }


    /**
     * Stored through its setter, but never invoked by onBindViewHolder.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //内部类
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;

        int position;
        int viewtype;

        /**
         * Captures a listener with a fixed position and view type, so one instance serves one view
         * of one row.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // There is no null check: the listener passed to the constructor must be non-null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
