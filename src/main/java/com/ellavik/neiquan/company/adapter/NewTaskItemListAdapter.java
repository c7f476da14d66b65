/*
 * Binds a list of task items into rows of a RecyclerView, showing progress text, completion state,
 * source badge, strategy badge, type icon, title and description for each one. Binding also
 * rewrites an item's finishType when the item carries a count or study-time target. A row click
 * stores the task id, type and title on the MyApplication singleton, then routes on the task type
 * to a screen, a network call, or both. Each network helper builds a map, turns it into JSON
 * through Gson into myJsonObject, and posts it with VolleyUtil. On a "0" code, the helpers
 * broadcast "ref_Task", show a toast or open a screen. postSaveTask reads the task id and title
 * that the click handler stored, so it depends on that click having run first.
 */
package com.ellavik.neiquan.company.adapter;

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
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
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

public class NewTaskItemListAdapter extends RecyclerView.Adapter {
    /**
     * Rows are drawn from this list. refresh(List) replaces it, and onBindViewHolder writes
     * finishType back into its items.
     */
    private List<TeamInfo.Info> saleItemInfos;
    /**
     * Holds the request body of whichever network helper ran last. Each helper overwrites it just
     * before posting.
     */
    public JSONObject myJsonObject;
    /**
     * Extra keys read by the detail screen that startIntent opens.
     */
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    /**
     * When set to "home", getItemCount caps the list at four rows. Only the four-argument
     * constructor sets it; otherwise it stays null.
     */
    public String type;
    private Context context;
    /**
     * Passed unchanged to the log, daily-check and team-report screens opened from the click
     * handler.
     */
    private String time;
    private boolean kpiType = false;
    /**
     * Copied into MyApplication's unitId before course content is opened. Nothing in the shown
     * code assigns it after initialization.
     */
    private String id = "";

    private OnItemClickListener mOnItemClickListener;

    /**
     * Leaves type null, so every item in the list gets a row.
     */
    public NewTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }

    public NewTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
        this.type = type;
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView itself attaches the row. Every holder
     * is this class's ViewHolder, which makes the cast in onBindViewHolder valid.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这个方法应该创建一个ViewHolder并返回，ViewHolder中需要有一个直接或间接继承于View的布局
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_itemlist_details,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry skips every view update, so a recycled row keeps whatever its previous
        // binding set.
        if (saleItemInfo != null) {
            // Picks the unit shown after the progress text: 分钟 for an empty type, "0" or "14"; 分
            // for "6"; 条 for "27" through "31"; and 次 for every other type.
            String unit = "次";
            if (TextUtils.isEmpty(saleItemInfo.type) || saleItemInfo.type.equals("0") || saleItemInfo.type.equals("14")) {
                unit = "分钟";
            } else if (saleItemInfo.type.equals("6")) {
                unit = "分";
            } else if (saleItemInfo.type.equals("27") || saleItemInfo.type.equals("28") || saleItemInfo.type.equals("29") ||
                    saleItemInfo.type.equals("30") || saleItemInfo.type.equals("31")) {
                unit = "条";
            }
            // The progress text comes from the first source that is filled in: a start/end time
            // window, then fackNum against standardNum, then userStudyTime against standardNum.
            // For example, fackNum "3", standardNum "5" and type "2" give "3/5次".
            String timeInfo = "";
            if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                // startTime and endTime are parsed as epoch milliseconds and formatted as a range
                // followed by two spaces.
                timeInfo = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" +
                        TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime)) + "  ";
                vh.tvTime.setText(timeInfo);
            } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                timeInfo = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + unit;
                // This plain text has no unit. finishType is set just below to "1" or "3", so the
                // coloured timeInfo with its unit replaces this text in the status block.
                vh.tvTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                // The local comparison overrides any finishType from the server. Reaching or
                // passing the standard gives "3"; anything lower gives "1". For example, 5/5
                // becomes "3" and 4/5 becomes "1".
                if (Integer.valueOf(saleItemInfo.fackNum) >= Integer.valueOf(saleItemInfo.standardNum)) {
                    saleItemInfo.finishType = "3";
                } else {
                    saleItemInfo.finishType = "1";
                }
            } else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                timeInfo = saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + unit;
                // The unit here is fixed to 分钟. The status block then replaces this text with
                // timeInfo, which uses the unit chosen above.
                vh.tvTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                if (Integer.valueOf(saleItemInfo.userStudyTime) >= Integer.valueOf(saleItemInfo.standardNum)) {
                    saleItemInfo.finishType = "3";
                } else {
                    saleItemInfo.finishType = "1";
                }
            }

            // finishType sets the button label, the button colours, the status icon and the colour
            // of the progress text. A value outside "1" to "4" leaves these views as the recycled
            // row had them.
            if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                if (saleItemInfo.finishType.equals("3")) {//已完成
                    // Types "7", "19" and "17" read as done. Every other type offers a view action
                    // instead. For type "7", the click handler also ignores clicks once the task
                    // is finished.
                    if (!TextUtils.isEmpty(saleItemInfo.type)) {
                        if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                            vh.tvGoto.setText("已完成");
                        } else {
                            vh.tvGoto.setText("去查看");
                        }
                    }
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    vh.tvTime.setText(Html.fromHtml("<font color='#26B297'>" + timeInfo + "</font>"));

                } else if (saleItemInfo.finishType.equals("4")) {//已超时
                    vh.tvGoto.setText("去修改");
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                    vh.tvTime.setText(Html.fromHtml("<font color='#F78E1A'>" + timeInfo + "</font>"));
                } else if (saleItemInfo.finishType.equals("1")) {//未完
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    vh.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + timeInfo + "</font>"));
                } else if (saleItemInfo.finishType.equals("2")) {//可完成

                    vh.tvGoto.setText("去完成");
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    vh.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    vh.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + timeInfo + "</font>"));
                }

            }

            // The source badge shows for any non-empty packageType. Only "0", "2" and "4" get a
            // specific icon; other values keep the recycled image.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")) {//系统
                    vh.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xitong));
                } else if (saleItemInfo.packageType.equals("2")) {//组长
                    vh.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zuzhang));
                } else if (saleItemInfo.packageType.equals("4")) {//自定义
                    vh.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_zidingyi));
                }
            } else {
                vh.tvTaskType.setVisibility(View.GONE);
            }

            // Only the first strategy's title is checked, with keywords tried in order. A title
            // containing both 外呼 and 沙龙 gets the 外呼 styling.
            if (saleItemInfo.strategyList != null && saleItemInfo.strategyList.size() > 0 && !TextUtils.isEmpty(saleItemInfo.strategyList.get(0).title)) {
                vh.ivCelueType.setVisibility(View.VISIBLE);
                if (saleItemInfo.strategyList.get(0).title.contains("外呼")) {
                    vh.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_waihu));
                    vh.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_yellow));
                } else if (saleItemInfo.strategyList.get(0).title.contains("沙龙")) {//沙龙
                    vh.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shalong));
                    vh.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_red));
                } else if (saleItemInfo.strategyList.get(0).title.contains("高客")) {//高客
                    vh.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gaoke));
                    vh.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_blue));
                }
            } else {
                vh.ivCelueType.setVisibility(View.GONE);
                // Restores the layout's original background captured in ViewHolder, because a
                // recycled row may still carry a coloured one.
                vh.rlBg.setBackground(vh.rlBgDefault);
            }

            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                // Sets the generic icon first so that a type without its own case below does not
                // keep a recycled icon.
                vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                switch (saleItemInfo.type) {
                    case "0":
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_class));
                        break;
                    case "3":
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_hecha));
                        break;
                    case "5":
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));
                        break;
                    case "6":
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_kaoshi));
                        break;
                    case "4":
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));
                        break;
                    case "1": //心得
                        // This label is overwritten just below whenever taskDetailsTitle is
                        // non-empty.
                        vh.groupName.setText("话术演练");
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xinde));
                        break;
                    case "2": //录音
                        vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_luyin));
                        break;
                }

                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    vh.groupName.setText(saleItemInfo.taskDetailsTitle);
                }
                // The description line is hidden when the item has no detail text.
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsInfo)) {
                    vh.tvContent.setText(saleItemInfo.taskDetailsInfo);
                    vh.tvContent.setVisibility(View.VISIBLE);
                } else {
                    vh.tvContent.setVisibility(View.GONE);
                }
            }

        }
        // A new listener is attached on every bind and captures this position's item. A recycled
        // row therefore always acts on its current item.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These globals are set before routing. postSaveTask later reads taskId and
                // taskTitle from them, so they must be set before any case that posts a log.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                // A null type becomes "", which matches no case, so such a click only updates the
                // globals.
                switch (saleItemInfo.type == null ? "" : saleItemInfo.type) {//0app学习课程 1心得+上传 2录音+上传 3话术合查3  4语音对练 5电话对练 6考试 7 面谈 8日志
                    case "0":
                        // For learning tasks, the study path and unit id are stored, and the title
                        // is greyed at once as visual feedback.
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().unitId = id;
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        // A class whose own taskType is "14" opens the information page and
                        // returns. Any other class opens the course detail through startIntent.
                        // Without classInfo, nothing opens.
                        if (saleItemInfo.classInfo != null && !TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            return;
                        }
                        if (saleItemInfo.classInfo != null) {
                            startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        }
                        break;

                    case "1": //心得
                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    case "2": //录音
                        // Recording tasks open the recorder with empty first arguments and the
                        // "task" source.
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                        break;
                    case "3": //合查
                        // The overload is chosen by whether a target id exists. Both overloads
                        // carry the task child id.
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        }else{
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        }
                        break;
                    case "4": //语音对练
                        // With a target, a voice exercise starts in mode "1". Without one, the
                        // practice report opens for that mode. Phone practice below does the same
                        // with mode "2".
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                        }else{
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                        }
                        break;
                    case "5": //电话对练
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                        }else{
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                        }
                        break;
                    case "6": //考试
                        // Stores studyType and targetId globally, then lets the server decide
                        // through paperNum whether the exam may start. paperNum stores both values
                        // again before launching.
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;
                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                        break;
                    case "7": // 面谈
                        // A finished interview ignores clicks. Otherwise, a confirm dialog shows
                        // the task details, and confirming posts completion through getInfo.
                        if ("3".equals(saleItemInfo.finishType)) {
                            return;
                        }
                        new AlertDialog.Builder(context)
                                .setTitle("您确认在规定时间完成了以下任务吗？")
                                .setMessage(saleItemInfo.taskDetailsInfo)
                                .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        getInfo(saleItemInfo.taskChildId);
                                    }
                                })
                                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 点击"返回"后的操作,这里不设置没有任何操作
                                    }
                                }).create().show();


                        break;
                    case "8": //日志
                        // When isWrite is "1", the existing log opens in "info" mode; any other
                        // value opens a new log.
                        if (saleItemInfo.isWrite.equals("1")) {
                            TSRActualDealActivity.startIntent(context, time, "info");
                        } else {
                            TSRActualDealActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "9": //日检
                        // For types "9", "10", "11", "12" and "15", both finishType branches pick
                        // the same screen. The choice therefore depends only on isWrite: "1" opens
                        // the daily check view, and anything else starts a new check.
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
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
                    case "10": //日检
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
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
                    case "11": //日检
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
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
                    case "12": //日检
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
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
                    case "13": //随访
                        LogUtil.i("remark==" + saleItemInfo.remark);
                        // Follow-up tasks pass the item's remark and its own id, rather than the
                        // child id, to the promote screen.
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                        break;
                    case "14": //选修课
                        // Electives need classInfo to know which information page to open. Without
                        // it, nothing opens.
                        if (saleItemInfo.classInfo != null) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                        }
                        break;
                    case "15": //日检
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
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
                    case "16": //忠诚度
                        // Types "16", "17" and "21" to "25" open the same counsellor screen with
                        // the stored "number" value. They pass their own type code so the screen
                        // can tell them apart.
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17": //缺陷装备
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                        break;
                    case "18": //绩效
                        // The tracking screen opens and the log is posted at the same moment. The
                        // completion toast therefore appears as soon as the row is tapped.
                        TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                        postSaveTask("18");
                        break;
                    case "19":
                        InformationTaskActivity.startIntent(context);
                        break;
                    case "20"://TL周数据
                        // Types "20" and "26" open the same report with "study" and "date"
                        // respectively.
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                        break;
                    case "21": //缺陷修复
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");
                        break;
                    case "22": //岗位熟悉度
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");
                        break;
                    case "23": //待提升项
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");
                        break;
                    case "24": //到期修复
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                        break;
                    case "25":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                        break;
                    case "26": //TL月数据
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                        break;
                    case "27":  //带解决问题
                        // Types "27" to "31", "41" and "42" all open the acquisition manager with
                        // an empty argument.
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "28":  //代确认
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "29":  //待邀约
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "30":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "31":  //战败攻坚
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "32":  //跟踪考核
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                        break;
                    case "33":  //绩效
                        MonthPerformanceTrackingActivity.startIntent(context, "task");
                        break;
                    case "34":  //智慧人脉
                        // Types "34" to "37" and "40" open the data board and record the action
                        // right away. "35" to "37" pass the target id as well.
                        DataBoardActivity.startIntent(context);
                        postSaveTask("34");
                        break;
                    case "35":  //精准握手
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);
                        postSaveTask("35");
                        break;
                    case "36":  //会话评估
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);
                        postSaveTask("36");
                        break;
                    case "37":  //行动灵感
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);
                        postSaveTask("37");
                        break;
                    case "40":  //智能会话
                        DataBoardActivity.startIntent(context);
                        postSaveTask("40");
                        break;
                    case "41":  //解决问题
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "42":  //达成共识
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "43":  //常规路径
                        AllocatingTaskActivity.startIntent(context, "task");
                        break;
                    case "44": //会话回顾
                        ReplayHomeActivity.startIntent(context, "task");
                        break;
                    case "46": //心灵鸡汤
                        // This type has no screen. Tapping it only records the log, which then
                        // shows the completion toast.
                        postSaveTask("46");
                        break;
                    case "47": //客户详情页
                        // The customer id is not in the item, so it is looked up from the
                        // marketing plan id before the details screen opens.
                        getCustmId(saleItemInfo.targetId);
                        break;
                }

            }
        });


    }

    /**
     * Returns the row count. On the home screen this is capped at four; for example, 7 items give
     * 4 rows and 3 items give 3. Everywhere else, every item gets a row.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's views once per inflated layout, so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGoto, tvTime, groupName, tvContent;
        public ImageView tvTaskType;

        public ImageView ivType;
        private ImageView ivCelueType;
        public RelativeLayout rlBg;
        public Drawable rlBgDefault;
        public ImageView ivTaskType;

        /**
         * 构造方法中初始化控件
         *
         * @param view 创建的View
         */
        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
            tvTaskType = (ImageView) view.findViewById(R.id.tv_tasktype);
            ivCelueType = (ImageView) view.findViewById(R.id.iv_celue_type);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            // Captured before any binding runs, so it is the layout's own background, which
            // onBindViewHolder uses to undo strategy colours.
            rlBgDefault = rlBg.getBackground();
            ivTaskType = (ImageView) view.findViewById(R.id.iv_task_type);
        }


    }


    /**
     * Swaps in the given list reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Marks a waiting task as done on the server with type "1". The request adds the day id and
     * package id kept on MyApplication. On code "0", it broadcasts "ref_Task" with id "3" so
     * listening screens can reload.
     */
    public void getInfo(String taskChildId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        // Gson turns the map into a JSON string, which is then parsed into the JSONObject that
        // VolleyUtil posts.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                Gson gson = new Gson();
                // Only the response code is read. Any other value ends the callback without a
                // broadcast.
                TeamInfo info = gson.fromJson(jsonStr.toString(), TeamInfo.class);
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
     * Logs a user action for the task the click handler stored in MyApplication.taskId, with the
     * given type code. On success, it shows a completion toast with the stored task title and
     * broadcasts "ref_Task" with id "3".
     */
    public void postSaveTask(String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                Gson gson = new Gson();
                // This response is read into ResponseBeanInfo, unlike the other helpers, which use
                // TeamInfo.
                ResponseBeanInfo info = gson.fromJson(jsonStr.toString(), ResponseBeanInfo.class);
                if (info.getCode().equals("0")) {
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
     * Asks the server which customer belongs to a marketing plan, then opens that customer's
     * details when the code is "0".
     */
    public void getCustmId(String marketingPlanId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskMarketingPlanId",marketingPlanId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("id=======" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/marketingFlow/queryMarketingFlowInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(jsonStr.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    CustomerDetailsActivity.startIntent(context, info.response.customerId);
                }
            }
        });
    }


    /**
     * Opens content by type: "column" and "live" go to HiDesActivity, and all other types go to
     * the description screen with id, name, type, share flag and "task" study source. The type
     * parameter hides the field of the same name, and context must be an Activity because of the
     * cast at the end.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        // Stores the adapter's id as the unit id before any branch is taken, so both screen types
        // see it.
        MyApplication.getIntance().unitId = id;
        if (!TextUtils.isEmpty(type) && type.equals("column")) { // 如果是栏目
            HiDesActivity.startIntent(context, dataId, type);
            return;
        } else if (!TextUtils.isEmpty(type) && type.equals("live")) {//直播
            HiDesActivity.startIntent(context, dataId, type);
            return;
        }
        //第一个参数：上下文，第二个：跳转到的activity.class
        Intent intent;
        // The generated DesActivity_ is used on API 20 and above; older devices get DesActivity.
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);//是否可以分享
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    /**
     * Asks the server whether the user may take this paper again. The id parameter hides the field
     * of the same name.
     */
    public void paperNum(String taskChildId, String studyType, String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("childId", taskChildId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post单元开始" + jsonStr);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(jsonStr.toString(), TeamInfo.class);
                // paperType "0" shows the server's message and stops. Any other value, empty
                // included, starts the exam in mode "3" with the pass mark, full mark, the user's
                // attempt count and the limit. For example, an empty paperType still launches the
                // exam.
                if (!TextUtils.isEmpty(info.response.paperType) && info.response.paperType.equals("0")) {
                    if (context != null && !TextUtils.isEmpty(info.response.msgInfo)) {
                        ToastUtil.showCompletedToast(context, info.response.msgInfo);
                    }
                } else {
                    // Stores studyType and id again so the exam screen reads the values from this
                    // request, even if another click changed the globals in the meantime.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = id;
                    BeginSpeakingExerciseActivity.startIntent(context, id, "", "3", info.response.paperPassMark, info.response.paperFullMark, info.response.userPaperCount, info.response.restrictCount);
                }
            }
        });
    }

}
