/*
 * Shows task items in a RecyclerView and sends each tap to the screen that matches the item's type
 * code. Binding reads several fields of each TeamInfo.Info: finishType picks the status label,
 * icon and time colour; packageType picks a badge; the first strategy title picks an icon and a
 * tinted background. Before branching, a tap copies the item's child id, type and title into the
 * MyApplication singleton. Later code reads those shared fields: postSaveTask sends the stored
 * child id, and its toast shows the stored title. Some types also post a request: getInfo,
 * postSaveTask or paperNum. After getInfo or postSaveTask succeeds, a "ref_Task" broadcast is sent
 * so other parts of the app can reload.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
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
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two display modes exist: a type of "home" limits the list to its first four items, and any other
 * value, or none, shows every item.
 */
public class TaskItemListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private boolean kpiType = false;
    private String id = "";
    /**
     * Period value handed unchanged to the TSR checking, deal and team report screens that some
     * task types open.
     */
    private String time;
    /**
     * Only the value "home" changes behaviour, in getItemCount.
     */
    public String type;
    /**
     * Shared by getInfo, postSaveTask and paperNum; each call builds a new request body and stores
     * it here just before posting it.
     */
    public JSONObject myJsonObject;

    /**
     * Leaves type null, so getItemCount shows the whole list.
     */
    public TaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }

    /**
     * Pass "home" as type to show at most four items.
     */
    public TaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
        this.type = type;
    }

    /**
     * Every row uses the same layout and holder class, whatever viewType is.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.item_itemlist_details, parent, false);
        ViewHolder vhItem = new ViewHolder(view);
        return vhItem;
    }

    /**
     * Extra keys that startIntent puts on the detail-screen intent.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_TYPE = "des_type";

    /**
     * Restyles every part of a recycled holder that varies between items, then attaches a click
     * listener that captures this item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only creates this ViewHolder class.
        final ViewHolder vh = ((ViewHolder) holder);
        // The item may be null; styling is then skipped but the click listener is still attached.
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);


        String timeStartAndEnd = "";
        ForegroundColorSpan localForegroundColorSpan = null;
        if (saleItemInfo != null) {
            LogUtil.i("finishType==" + saleItemInfo.finishType);

            // The time range is shown only when both timestamps are present; each must parse as a
            // long, or Long.valueOf throws NumberFormatException. The text is start, a tilde, end,
            // then two spaces; otherwise timeStartAndEnd stays empty.
            if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {

                String time = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime)) + "  ";

                localForegroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                timeStartAndEnd = time;
            } else {
                localForegroundColorSpan = new ForegroundColorSpan(Color.BLUE);
            }
            // These colours tint the time range: green for status "3", orange for "4", blue for
            // "1" and "2".
            String strTextColor = "#26B297";//完成颜色
            String strTextYellowColor = "#F78E1A";//未完成颜色
            String strTextBlueColor = "#6386FE";//未完成颜色

            // Status "3" shows the check icon with a dark label. Status "4" shows the timeout icon
            // with a blue label. Statuses "1" and "2" hide the status icon and use white label
            // text.
            if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                if (saleItemInfo.finishType.equals("3")) {

                    if (!TextUtils.isEmpty(saleItemInfo.type)) {
                        // Types 7, 19 and 17 show a finished label; other finished types show a
                        // label inviting the user to view the result.
                        if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                            vh.tvGoto.setText("已完成");
                        } else {
                            vh.tvGoto.setText("去查看");
                        }
                    }
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    vh.ivTaskType.setVisibility(View.VISIBLE);
                    vh.tvTime.setText(Html.fromHtml("<font color='" + strTextColor + "'>" + timeStartAndEnd + "</font>"));
                } else if (saleItemInfo.finishType.equals("4")) {
                    vh.tvGoto.setText("去修改");
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                    vh.ivTaskType.setVisibility(View.VISIBLE);
                    vh.tvTime.setText(Html.fromHtml("<font color='" + strTextYellowColor + "'>" + timeStartAndEnd + "</font>"));
                } else if (saleItemInfo.finishType.equals("1")) {
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    vh.ivTaskType.setVisibility(View.GONE);
                    vh.tvTime.setText(Html.fromHtml("<font color='" + strTextBlueColor + "'>" + timeStartAndEnd + "</font>"));

                } else if (saleItemInfo.finishType.equals("2")) {
                    vh.tvGoto.setText("去完成");
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    vh.ivTaskType.setVisibility(View.GONE);
                    vh.tvTime.setText(Html.fromHtml("<font color='" + strTextBlueColor + "'>" + timeStartAndEnd + "</font>"));
                }
            }

            // Badge by source: "0", "2" and "4" each pick their own icon, and an empty packageType
            // hides the badge.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType.setVisibility(View.VISIBLE);

                if (saleItemInfo.packageType.equals("0")) {
                    vh.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xitong));
                } else if (saleItemInfo.packageType.equals("2")) {
                    vh.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zuzhang));
                } else if (saleItemInfo.packageType.equals("4")) {
                    vh.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_zidingyi));
                }


            } else {
                vh.tvTaskType.setVisibility(View.GONE);
            }

            // Restores the layout's own background first, so a recycled holder that was tinted for
            // a strategy item does not keep that tint for an item with no strategy.
            vh.rlBg.setBackground(vh.defaultBg);
            //第一个所属策展
            if (saleItemInfo.strategyList != null && saleItemInfo.strategyList.size() > 0 && !TextUtils.isEmpty(saleItemInfo.strategyList.get(0).title)) {
                vh.ivCelueType.setVisibility(View.VISIBLE);
                if (saleItemInfo.strategyList.get(0).title.contains("外呼")) {
                    vh.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_waihu));
                    vh.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_yellow));
                } else if (saleItemInfo.strategyList.get(0).title.contains("沙龙")) {
                    vh.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shalong));
                    vh.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_red));
                } else if (saleItemInfo.strategyList.get(0).title.contains("高客")) {
                    vh.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gaoke));
                    vh.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_blue));
                }
            } else {
                vh.ivCelueType.setVisibility(View.GONE);
            }


            // Type "1" sets a fixed practice title, but a non-empty taskDetailsTitle then
            // overrides any title, drawn in #3b87fb.
            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                switch (saleItemInfo.type) {
                    case "0":
                        break;
                    case "1":
                        vh.groupName.setText("话术演练");
                        break;
                }
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    vh.groupName.setText(Html.fromHtml("<font color='" + "#3b87fb" + "'>" + saleItemInfo.taskDetailsTitle + "</font>"));
                }
                vh.tvContent.setText(saleItemInfo.taskDetailsInfo);
            }


        }

        // The click handler uses the saleItemInfo captured for this position, not whatever the
        // holder shows when the tap happens.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These must be stored before the switch: postSaveTask reads taskId from the
                // singleton, and its success toast shows taskTitle.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;

                // A null type becomes "" and falls to default, so the tap only stores the shared
                // fields.
                switch (saleItemInfo.type == null ? "" : saleItemInfo.type) {
                    // Type 0 marks the title as visited by greying it and flags the item as
                    // studied from a task. A classInfo whose taskType is "14" opens the
                    // information detail screen. Any other classInfo goes through startIntent, and
                    // a null classInfo opens nothing.
                    case "0":
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().unitId = id;
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                        } else if (saleItemInfo.classInfo != null) {
                            startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        }
                        break;
                    // Types 1 and 2 open their editors with the "task" origin and the item's own
                    // id rather than its child id.
                    case "1":
                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.id);
                        break;
                    case "2":
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.id);
                        break;
                    // Uses the overload with targetId only when one is present.
                    case "3":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        } else {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        }
                        break;
                    // Types 4 and 5 open the same practice report screen, with mode "1" and mode
                    // "2" respectively.
                    case "4":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    case "5":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    // Nothing opens here directly: paperNum first asks the server whether attempts
                    // remain, and it opens the exercise only if they do.
                    case "6":
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;
                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                        break;
                    // An item with status "3" only gets an informational dialog whose buttons run
                    // no code. Any other status gets a confirmation dialog whose positive button
                    // reports completion through getInfo.
                    case "7":
                        if (saleItemInfo.finishType.equals("3")) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            };
                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            };


                            AlertDialog dialog = new AlertDialog.Builder(context)
                                    .setTitle("您已经完成了这个任务")
                                    .setMessage(saleItemInfo.taskDetailsInfo)
                                    .setPositiveButton("已完成", listener)
                                    .setNegativeButton("返回", listener1)
                                    .create();
                            dialog.show();
                        } else {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only when the user confirms, so cancelling leaves the
                                    // task's status unchanged.
                                    getInfo(saleItemInfo.taskChildId);
                                }
                            };
                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            };


                            AlertDialog dialog = new AlertDialog.Builder(context)
                                    .setTitle("您确认在规定时间完成了以下任务吗？")
                                    .setMessage(saleItemInfo.taskDetailsInfo)
                                    .setPositiveButton("确认完成", listener)
                                    .setNegativeButton("返回", listener1)
                                    .create();
                            dialog.show();
                        }
                        break;
                    // isWrite "1" opens the deal screen in "info" mode; any other value opens it
                    // in "new" mode.
                    case "8":
                        if (saleItemInfo.isWrite.equals("1")) {
                            TSRActualDealActivity.startIntent(context, time, "info");
                        } else {
                            TSRActualDealActivity.startIntent(context, time, "new");
                        }
                        break;
                    // Types 9, 10, 11, 12 and 15 route the same way. With status "2", a written
                    // item opens the new-checking screen in "info" mode, and an unwritten one
                    // opens it in "new" mode. For any other status, a written item opens the
                    // daily-checking screen, and an unwritten one opens new-checking in "new"
                    // mode.
                    case "9":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "10":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "11":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "12":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    // The item's remark is passed along as the content the promote screen works
                    // with.
                    case "13":
                        LogUtil.i("remark==" + saleItemInfo.remark);
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                        break;
                    // Same destination as a type 0 item whose classInfo taskType is "14".
                    case "14":
                        if (saleItemInfo.classInfo != null) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");
                        }
                        break;
                    case "15":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    // Counsellor types (16, 17, 21 to 25) pass the stored "number" preference
                    // along with their own type code.
                    case "16":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                        break;
                    // Opening this screen counts as doing the task: postSaveTask logs type "18"
                    // against the stored child id, and on success shows the completion toast.
                    case "18":
                        TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                        postSaveTask("18");
                        break;
                    case "19":
                        InformationTaskActivity.startIntent(context);
                        break;
                    case "20":
                        // Types 20 and 26 open the same team report in team-leader mode; 20 asks
                        // for the "study" section and 26 for the "date" section.
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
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
                    case "26":
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                        break;
                    // Types 27 to 31, 41 and 42 all open the acquisition manager with an empty
                    // argument.
                    case "27":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "28":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "29":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "30":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "31":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "32":
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                        break;
                    case "33":
                        MonthPerformanceTrackingActivity.startIntent(context, "task");
                        break;
                    // Types 34 and 40 open the board with no target, and 35 to 37 pass the item's
                    // targetId. Each also logs its own type code so the task is completed on
                    // opening.
                    case "34":
                        DataBoardActivity.startIntent(context);
                        postSaveTask("34");
                        break;
                    case "35":
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);
                        postSaveTask("35");
                        break;
                    case "36":
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);
                        postSaveTask("36");
                        break;
                    case "37":
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);
                        postSaveTask("37");
                        break;
                    case "40":
                        DataBoardActivity.startIntent(context);
                        postSaveTask("40");
                        break;
                    case "41":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "42":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "43":
                        AllocatingTaskActivity.startIntent(context, "task");
                        break;
                    case "44":
                        ReplayHomeActivity.startIntent(context, "task");

                        break;
                    // Unknown type codes open nothing; only the shared fields stored above change.
                    default:
                        break;
                }


            }
        });
    }

    /**
     * In "home" mode the count is capped: 7 items give 4, and 3 items give 3. Outside that mode
     * the full size is returned.
     */
    @Override
    public int getItemCount() {
        if (!TextUtils.isEmpty(type) && type.equals("home")) {
            if (saleItemInfos.size() > 4) {
                return 4;
            } else {
                return saleItemInfos.size();
            }
        } else {
            return saleItemInfos.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Holds the row's views plus the background the layout started with.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public TextView tvGoto;
        public TextView tvTime;
        public TextView tvContent;
        public ImageView ivType;
        public ImageView tvTaskType;
        public ImageView ivTaskType;
        private ImageView ivCelueType;
        private RelativeLayout rlBg;
        private Drawable defaultBg;

        public ViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_title);
            tvGoto = view.findViewById(R.id.tv_goto);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            ivType = view.findViewById(R.id.iv_type);
            tvTaskType = view.findViewById(R.id.tv_tasktype);
            ivTaskType = view.findViewById(R.id.iv_task_type);
            ivCelueType = view.findViewById(R.id.iv_celue_type);
            rlBg = view.findViewById(R.id.rl_bg);
            // Captured once, before any binding changes the background, so onBindViewHolder can
            // restore the layout's original background.
            defaultBg = rlBg.getBackground();
        }
    }

    /**
     * Swaps in the given list and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows when the caller has changed the current list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Reports a type 7 task as finished. The body holds the "account" preference, the given child
     * id, the task day and package ids held in MyApplication, and a fixed type "1".
     */
    public void getInfo(String taskChildId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", taskChildId);
        params.put("taskDayId", MyApplication.getIntance().taskDayId);
        params.put("taskPackageId", MyApplication.getIntance().pakageId);
        params.put("type", "1");
        // The map goes through Gson to a string and is then parsed into a JSONObject, because the
        // post helper takes a JSONObject.
        String json = new Gson().toJson(params);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is supplied, so a failed request produces no action in this
        // adapter.
        VolleyUtil.postJsonLis(context, "http://tasks.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Only the code is read; "0" sends the refresh broadcast, and any other code is
                // ignored.
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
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
     * Logs that a task was done by opening its screen. logType is the task type code, and the
     * child id comes from MyApplication's taskId, which the click handler sets just before calling
     * this.
     */
    public void postSaveTask(String logType) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", logType);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://tasks.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ResponseBeanInfo info = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                if (info.getCode().equals("0")) {
                    // The toast shows the title stored at click time, after a line break.
                    ToastUtil.showCompletedToast_Task(context, "任务已完成" + "\n" + MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }


            }
        });
    }

    /**
     * Opens the study detail for a type 0 item. The desType "column" goes to its own screen;
     * anything else goes to the detail activity. The context must be an Activity, since the
     * non-column path casts it to one.
     */
    public void startIntent(final Context context,
                            final boolean canShare, final String dataId, String name,
                            String desType) {

        MyApplication.getIntance().unitId = id;
        if (!TextUtils.isEmpty(desType) && desType.equals("column")) {
            HiDesActivity.startIntent(context, dataId, desType);
        } else {

            Intent intent;
            // Above API 19 the generated DesActivity_ subclass is started; at 19 or below,
            // DesActivity itself.
            if (Build.VERSION.SDK_INT > 19) {
                intent = new Intent(context, DesActivity_.class);
            } else {
                intent = new Intent(context, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
            intent.putExtra(DES_NAME, name);
            intent.putExtra(DES_TYPE, desType);
            intent.putExtra(DES_CAN_SHARE, canShare);
            // Tells the detail screen that it was opened from a task.
            intent.putExtra("isStudy", "task");
            ((android.app.Activity) context).startActivity(intent);
        }
    }

    /*
      判断单元剩余次数
       * */
    public void paperNum(String id, final String studyType, final String targetId) {

        // Checks how many attempts remain for a practice unit. id is the task's child id, and it
        // is sent as "childId" together with the "account" preference.
        Map<String, String> params = new HashMap<String, String>();
        params.put("childId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://tasks.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始"+response);
                // A paperType of "0" blocks the exercise: at most a message is toasted, shown only
                // when a context exists and msgInfo is non-empty. Any other paperType, including
                // an empty one, opens the exercise.
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);

                if (!TextUtils.isEmpty(info.response.paperType) && info.response.paperType.equals("0")) {
                    if (context != null && !TextUtils.isEmpty(info.response.msgInfo))
                        ToastUtil.showCompletedToast(context, info.response.msgInfo);
                } else {
                    // Stored again from this call's own arguments, so the exercise opened here
                    // sees this item's values even if another tap changed the shared fields while
                    // the request was pending.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = targetId;
                    // Opens the exercise in mode "3", handing on the pass mark, full mark, user
                    // attempt count and attempt limit from the response.
                    BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3", info.response.paperPassMark, info.response.paperFullMark, info.response.userPaperCount, info.response.restrictCount);
                }
            }
        });
    }

}
