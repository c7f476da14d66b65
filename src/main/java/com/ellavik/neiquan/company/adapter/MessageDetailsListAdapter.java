/*
 * Turns a list of TeamInfo.Info items into rows of one chat-style layout, and uses each item's
 * messageType to choose the block of the row that is shown: text bubbles on the left or right
 * (chosen by isMe), a video block, a select prompt, a nested task study list, or, for any other
 * messageType including null, a task card. The task card's button writes the item's task id, type
 * and title into the MyApplication singleton and then opens a screen chosen by the item's type
 * code. Some codes also post to the backend through VolleyUtil, and when the reply code is "0"
 * they broadcast the "ref_Task" action. Row buttons report back to the host through
 * OnItemViewClickListener with a small int code naming the button. The network helpers share the
 * public myJsonObject field as their request body, so each call rebuilds it just before it posts.
 */
package com.ellavik.neiquan.company.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.CreatBotActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.ScriptActivity;
import com.ellavik.neiquan.company.activity.SpeechTrainingBotActivity;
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
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the comment-string adapter's listener so that a tap on a recommended reply string in
 * the last row reaches this adapter's onItemClick, which forwards it to the host as view code 2.
 */
public class MessageDetailsListAdapter extends RecyclerView.Adapter implements MessageDetailsCommentStringAdapter.OnItemClickListener {
    private Context context;
    /**
     * The list that every row is bound from. The one-argument constructor leaves it as an empty
     * list. The other constructors and refresh(List) store the caller's list itself, so isOpen,
     * isStudy and finishType writes made while binding or clicking change the caller's objects.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Reassigned on each bind of a text or video row that has child items, so after a scroll it
     * refers to the adapter of the last such row bound, not to any particular row.
     */
    private MessageDetailsStringAdapter messageDetailsStringAdapter;
    private MessageDetailsCommentStringAdapter messageDetailsCommentStringAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten with TimeUtil.getTime() at the start of every bind. Any value from a constructor
     * is replaced before a click can read it. It is passed as the date argument to the deal,
     * checking and report screens opened from the task button.
     */
    private String time;
    /**
     * Rebuilt on each bind of a "task" message row from that item's dataList, so it tracks only
     * the task list row bound most recently.
     */
    private MessageTaskStudyListAdapter messageTaskStudyListAdapter;

    /**
     * Shared request body for getInfo, postSaveTask, paperNum and getTeamNumber. Each helper
     * builds a map, turns it into JSON with Gson and parses it back into this field just before
     * posting. If that parse throws, the field keeps the body from the previous request.
     */
    public JSONObject myJsonObject;
    /**
     * When set to "home", getItemCount shows at most four rows. It is set by the four-argument
     * constructor, or directly because the field is public.
     */
    public String type;
    private boolean kpiType = false;
    private String id = "";
    /**
     * Extra keys for the Intent that startIntent builds for DesActivity or DesActivity_.
     */
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";


    /**
     * Leaves itemInfos empty, so no rows appear until refresh(List) supplies data.
     */
    public MessageDetailsListAdapter(Context context) {
        this.context = context;
    }

    public MessageDetailsListAdapter(Context context, List<TeamInfo.Info> itemInfos, String time) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.time = time;
    }

    /**
     * The extra type argument is what enables the four-row cap in getItemCount when it is "home".
     */
    public MessageDetailsListAdapter(Context context, List<TeamInfo.Info> itemInfos, String time, String type) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.time = time;
        this.type = type;
    }

    /**
     * Every row inflates the same layout whatever viewType is. onBindViewHolder then shows and
     * hides that layout's blocks for each item, so any block can appear in any recycled holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_message_details_list, parent, false));
    }

    /**
     * Binds one row in three stages. It first wires the close, yes, no and task buttons. It then
     * shows one block chosen by messageType. Last, it applies the category tag, which is checked
     * for every messageType and not only for task cards.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // This item is captured by the task button's click listener below. The click acts on the
        // object that was bound here, and its type, finishType and isWrite are read at click time.
        TeamInfo.Info saleItemInfo = itemInfos.get(position);

        // Clears isOpen on the list entry at this bind's position, then rebinds every row instead
        // of only this one.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemInfos.get(position).isOpen = false;
                notifyDataSetChanged();
            }
        });
        // The no button reports code 1 and the yes button below reports code 0, each with an empty
        // id. Either tap does nothing when no view listener has been set.
        holder.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1, "");
                }
            }
        });
        holder.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0, "");
                }
            }
        });
        // Refreshes the shared time field before any listener below can read it. Every task-button
        // branch that passes time therefore sends the value from the latest bind of any row.
        time = TimeUtil.getTime();
        // The three nested lists get their layout managers on every bind, whichever block ends up
        // visible. An adapter set later in this method then has a layout manager ready.
        XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerViewChild, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerViewRecomment, 1);
        // Hidden by default. The text and video branches turn it back on for messages not sent by
        // the user, and the other branches keep it hidden.
        holder.tvMessageTextLeft.setVisibility(View.GONE);

        holder.tvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole navigation block runs only when Util.isFastClick() returns true. Any
                // other tap on the button is ignored, and no singleton field changes.
                if (Util.isFastClick()) {
                    // The singleton is written before any screen opens, so the opened screen and
                    // postSaveTask can read it. postSaveTask sends MyApplication.taskId as
                    // taskChildId, so this assignment has to come before the postSaveTask calls in
                    // cases 18 and 34 to 37.
                    MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                    MyApplication.getIntance().taskType = saleItemInfo.type;
                    // The title falls back from taskDetailsTitle to title and then to an empty
                    // string. For example, taskDetailsTitle "" and title "Week 1" store "Week 1".
                    // postSaveTask shows this stored title in its completion toast.
                    if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                        MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                    } else if (!TextUtils.isEmpty(saleItemInfo.title)) {
                        MyApplication.getIntance().taskTitle = saleItemInfo.title;
                    } else {
                        MyApplication.getIntance().taskTitle = "";
                    }
                    // Switches on the task type code as a string. A type not listed below matches
                    // no case, so the tap only updates the singleton fields written above.
                    switch (saleItemInfo.type) {
                        case "0":
                            //阅读内容
                            MyApplication.getIntance().studyPath = "1";
                            // Type 0 also sets studyPath to "1" and writes isStudy "task" onto the
                            // list entry itself, so the change stays on the item after this click.
                            MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                            saleItemInfo.isStudy = "task";
                            // A type-0 item whose taskType is "14" opens the information detail
                            // screen, the same one that case 14 opens. Other type-0 items open the
                            // content screen through startIntent, and only when classInfo has a
                            // non-empty dataId.
                            if (!TextUtils.isEmpty(saleItemInfo.taskType) && saleItemInfo.taskType.equals("14")) {
                                InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                            } else {
                                if (!TextUtils.isEmpty(saleItemInfo.classInfo.dataId)) {
                                    startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                                }
                            }
                            break;
                        case "1":
                            //文字总结
                            AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                            break;
                        case "2":
                            //录音保存
                            AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                            break;
                        case "3":
                            // When targetId is present, the analysis screen gets it as a fourth
                            // argument. Without one, the screen opens with only the task source
                            // and the child task id.
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                            } else {
                                AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                            }
                            break;
                        case "4":
                            // Type 4 with a targetId stores it as the global dataId and opens the
                            // training bot with fenshu and the detail title. Without a targetId it
                            // opens ScriptActivity with the argument "2".
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                MyApplication.getIntance().dataId = saleItemInfo.targetId;
                                SpeechTrainingBotActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.fenshu, saleItemInfo.taskDetailsTitle);
                            } else {
                                ScriptActivity.startIntent(context, "2");
                            }
                            break;
                        case "5":
                            if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                CreatBotActivity.startIntent(context);
                            } else {
                                CreatBotActivity.startIntent(context);
                            }
                            break;
                        case "6":
                            // Type 6 stores study type and target id in the singleton. It then
                            // calls paperNum, so the exam screen opens only after the server
                            // reply, and only if that reply allows it.
                            MyApplication.getIntance().studyId = saleItemInfo.studyType;
                            MyApplication.getIntance().id = saleItemInfo.targetId;
                            paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);
                            break;
                        case "7":
                            // Type 7 asks the user for confirmation unless finishType is already
                            // "3". The confirm button calls getInfo to report completion, and the
                            // back button only closes the dialog.
                            if (!saleItemInfo.finishType.equals("3")) {
                                new AlertDialog.Builder(context)
                                        .setTitle("您确认在规定时间完成了以下任务吗？")
                                        .setMessage(saleItemInfo.taskDetailsInfo)
                                        .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getInfo(saleItemInfo.taskChildId);
                                            }
                                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create().show();
                            }
                            break;
                        case "8":
                            // Type 8 opens the deal screen in "info" mode when isWrite is "1" and
                            // in "new" mode for any other isWrite.
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRActualDealActivity.startIntent(context, time, "info");
                            } else {
                                TSRActualDealActivity.startIntent(context, time, "new");
                            }
                            break;
                        case "9":
                            // Types 9, 10, 11, 12 and 15 share one routing rule. finishType "2"
                            // with isWrite "1" opens the new checking screen in "info" mode.
                            // isWrite "1" with any other finishType opens the daily checking
                            // screen. Any other isWrite opens the new checking screen in "new"
                            // mode. For example, finishType "3" with isWrite "1" goes to
                            // TSRDailyCheckingActivity.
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
                            // Same routing as type 9; cases 11, 12 and 15 below repeat it again.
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
                        case "13":
                            LogUtil.i("remark==" + saleItemInfo.remark);
                            // Type 13 passes the item's remark and its own id, not taskChildId, to
                            // the promote screen. Both of the other string arguments are "task"
                            // and "" as written.
                            PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                            break;
                        case "14":
                            // Type 14 reads classInfo.dataId directly, so it needs classInfo to be
                            // present on the item.
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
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
                        case "16":
                            //模拟销售
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                            break;
                        case "17":
                            //首次模拟
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                            break;
                        case "18"://业绩追踪
                            // Types 18 and 34 to 37 open their screen and then call postSaveTask
                            // with the same code, so opening the screen is itself reported to the
                            // server. The completion toast and the ref_Task broadcast follow only
                            // if the reply code is "0".
                            TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                            postSaveTask("18");
                            break;
                        case "19"://获客方式
                            InformationTaskActivity.startIntent(context);
                            break;
                        case "20"://学习报表
                            //查看学习报表
                            TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                            break;
                        case "21"://模拟销售
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");
                            break;
                        case "22"://电话拜访
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");
                            break;
                        case "23"://约见面
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");
                            break;
                        case "24"://首次见面
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                            break;
                        case "25"://预约陪访
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                            break;
                        case "26"://数据面板
                            TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                            break;
                        case "27"://目标价值客户
                            // Types 27 to 31 all open the acquisition manager with an empty
                            // argument. The task card below also gives these same codes no unit
                            // suffix.
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "28"://有效客户
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "29"://潜在客户
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "30"://邀约
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "31"://陪访
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "32"://TL月KPI执行跟踪
                            // Type 32 passes the stored number to the team-lead monthly tracking
                            // screen. Type 33 passes only the "task" source to the per-user
                            // monthly screen.
                            TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                            break;
                        case "33"://月KPI执行跟踪
                            MonthPerformanceTrackingActivity.startIntent(context, "task");
                            break;
                        case "34"://约量面板
                            // Types 34, 35, 36 and 37 all open the same data board with no
                            // arguments. The only difference between them is the code sent by
                            // postSaveTask.
                            DataBoardActivity.startIntent(context);
                            postSaveTask("34");
                            break;
                        case "35"://聊量面板
                            DataBoardActivity.startIntent(context);
                            postSaveTask("35");
                            break;
                        case "36"://目量面板
                            DataBoardActivity.startIntent(context);
                            postSaveTask("36");
                            break;
                        case "37"://业绩面板
                            DataBoardActivity.startIntent(context);
                            postSaveTask("37");
                            break;
                    }
                }
            }
        });

        // Each branch below hides the blocks that belong to the other message kinds, because a
        // holder that last showed one kind can be rebound to another.
        if (itemInfos != null) {
            // Text message: only the bubble blocks can stay visible. rlTextLeft starts hidden and
            // comes back only for incoming messages with non-empty info.
            if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("text")) {
                holder.rl5.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                holder.rlTaskList.setVisibility(View.GONE);
                holder.llMore.setVisibility(View.GONE);
                holder.llView.setVisibility(View.GONE);
                holder.llRecommend.setVisibility(View.GONE);
                holder.rlTextLeft.setVisibility(View.GONE);

                // The user's own text goes into the right bubble as plain text. Text from others
                // goes into the left bubble and is rendered as Markdown further down.
                if (itemInfos.get(position).isMe) {
                    holder.tvMessageTextRight.setText(itemInfos.get(position).info);

                    holder.tvMessageTextLeft.setVisibility(View.GONE);
                    //我
                    holder.tvMessageTextRight.setVisibility(View.VISIBLE);
                } else {
                    //别人
                    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                        // Incoming text with content shows the left bubble block and hides the
                        // waiting indicator.
                        holder.llView.setVisibility(View.GONE);
                        holder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                        holder.rlTextLeft.setVisibility(View.VISIBLE);
                    } else {
                        // An incoming text row with empty info shows the llView indicator and
                        // starts the ivAdmin animation only when it is the last row. The same
                        // empty message anywhere else keeps the indicator hidden.
                        if (position == itemInfos.size() - 1) {
                            holder.tvMessageTextLeft.setVisibility(View.GONE);
                            holder.rlTextLeft.setVisibility(View.GONE);
                            holder.llView.setVisibility(View.VISIBLE);
                            startZoomAnimation(holder.ivAdmin, holder.ivAdmin2, holder.ivAdmin3);
                        }
                    }

                    // These lines run after the branch above, so the left text view is marked
                    // visible even when info is empty. In that case its parent block rlTextLeft
                    // stays as that branch left it.
                    holder.tvMessageTextRight.setVisibility(View.GONE);
                    holder.tvMessageTextLeft.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                        holder.llView.setVisibility(View.GONE);
                        // Markwon parses info as Markdown and sets the formatted text on the left
                        // bubble. A new Markwon instance is created on every bind of such a row.
                        Markwon.create(context).setMarkdown(holder.tvMessageTextLeft,
                                itemInfos.get(position).info);
                    }

                    // A non-empty childItem list takes priority and shows the llMore list. If
                    // there is none, the recommended strings appear only when status is "2" and
                    // this is the last row, so earlier rows never keep their suggestions. Taps on
                    // those strings return through onItemClick.
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        holder.llMore.setVisibility(View.VISIBLE);
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        holder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    } else if (itemInfos.get(position).childStringItem != null && itemInfos.get(position).childStringItem.size() > 0
                            //未完成状态，且是最后一个
                            && itemInfos.get(position).status != null && itemInfos.get(position).status.equals("2")
                            && position == itemInfos.size() - 1) {
                        holder.llRecommend.setVisibility(View.VISIBLE);
                        messageDetailsCommentStringAdapter = new MessageDetailsCommentStringAdapter(context);
                        holder.recyclerViewRecomment.setAdapter(messageDetailsCommentStringAdapter);
                        messageDetailsCommentStringAdapter.refresh(itemInfos.get(position).childStringItem);
                        messageDetailsCommentStringAdapter.setOnItemClickListener(this);
                    } else {
                        holder.llMore.setVisibility(View.GONE);
                    }
                }
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("video")) {
                // Video message: the right side puts info in the video title view, while the left
                // side shows info as plain text, not Markdown, plus any child items in llMore.
                holder.rl5.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.VISIBLE);
                holder.rlTaskList.setVisibility(View.GONE);
                holder.llMore.setVisibility(View.GONE);
                holder.llView.setVisibility(View.GONE);
                holder.llRecommend.setVisibility(View.GONE);

                if (itemInfos.get(position).isMe) {
                    holder.tvVideoTitle.setText(itemInfos.get(position).info);
                    holder.tvMessageTextLeft.setVisibility(View.GONE);
                    //我
                    holder.tvMessageTextRight.setVisibility(View.VISIBLE);
                } else {

                    holder.tvMessageTextRight.setVisibility(View.GONE);
                    holder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                    holder.tvMessageTextLeft.setText(itemInfos.get(position).info);

                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        holder.llMore.setVisibility(View.VISIBLE);
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        holder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    } else {
                        holder.llMore.setVisibility(View.GONE);
                    }
                }
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("select")) {
                // Select prompt: both bubbles and every other block are hidden, and info becomes
                // the select title only when it is not null.
                holder.rl5.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.VISIBLE);
                holder.tvMessageTextLeft.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                holder.tvMessageTextRight.setVisibility(View.GONE);
                holder.rlTaskList.setVisibility(View.GONE);
                holder.llMore.setVisibility(View.GONE);
                holder.llView.setVisibility(View.GONE);
                holder.llRecommend.setVisibility(View.GONE);
                if (itemInfos.get(position).info != null) {
                    holder.tvSelectTitle.setText(itemInfos.get(position).info);
                }

            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("task")) {
                // Task list message: a new MessageTaskStudyListAdapter is built from the item's
                // dataList on every bind of this row.
                holder.rl5.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.GONE);
                holder.tvMessageTextLeft.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                holder.tvMessageTextRight.setVisibility(View.GONE);
                holder.rlTaskList.setVisibility(View.VISIBLE);
                holder.llRecommend.setVisibility(View.GONE);
                //任务列表
                messageTaskStudyListAdapter = new MessageTaskStudyListAdapter(context, saleItemInfo.dataList);
                holder.recyclerView.setAdapter(messageTaskStudyListAdapter);
                messageTaskStudyListAdapter.notifyDataSetChanged();

                // Item type "5" labels the button as ending study, and any other type, including
                // empty, labels it as starting the exam. The click reports code 6 to the host
                // either way.
                if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("5")) {
                    holder.tvToPaper.setText("结束学习");
                } else {
                    holder.tvToPaper.setText("开始考试");
                }
                holder.tvToPaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemViewClickListener.onViewClick(position, 6, "");
                    }
                });
            } else {
                // Task card, used for any messageType not matched above, including null: rl5 is
                // the only block left visible.
                holder.tvMessageTextRight.setVisibility(View.GONE);
                holder.tvMessageTextLeft.setVisibility(View.GONE);
                holder.llMore.setVisibility(View.GONE);
                holder.llView.setVisibility(View.GONE);
                holder.llRecommend.setVisibility(View.GONE);
                holder.rlTextLeft.setVisibility(View.GONE);
                holder.rlTaskList.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.GONE);
                holder.rl5.setVisibility(View.VISIBLE);

                // Unit suffix by type: "0" and "14" give minutes, "6" gives points, "27" to "31"
                // give none, and any other non-empty type gives a count. An empty type leaves the
                // suffix empty.
                String taskRefushTime = "";
                if (!TextUtils.isEmpty(itemInfos.get(position).type)) {
                    if (itemInfos.get(position).type.equals("0") || itemInfos.get(position).type.equals("14")) {
                        taskRefushTime = "分钟";
                    } else if (itemInfos.get(position).type.equals("6")) {
                        taskRefushTime = "分";
                    } else if (itemInfos.get(position).type.equals("27")
                            || itemInfos.get(position).type.equals("28")
                            || itemInfos.get(position).type.equals("29")
                            || itemInfos.get(position).type.equals("30")
                            || itemInfos.get(position).type.equals("31")) {
                        taskRefushTime = "";
                    } else {
                        taskRefushTime = "次";
                    }
                }

                // An empty title falls back to the fixed prompt text. The category block at the
                // end can rebuild this title again.
                if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                    holder.tvTitle.setText(itemInfos.get(position).title);
                } else {
                    holder.tvTitle.setText("接下来完成以下任务");
                }

                // The info line is hidden whenever info is empty, so a recycled row does not keep
                // the previous item's text.
                if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                    holder.mTvInfo.setVisibility(View.VISIBLE);
                    holder.mTvInfo.setText(itemInfos.get(position).info);
                } else {
                    holder.mTvInfo.setVisibility(View.GONE);
                }

                //任务标题 + 内容文本 + 完成进度 +完成状态
                if (itemInfos.get(position).classInfo != null) {
                    // classInfo, when present, supplies the title, the body and a start~end range.
                    // Otherwise the detail fields and a fackNum/standardNum score are used. The
                    // chain right below sets the time line again in every one of its branches, so
                    // its text is what the row ends up showing.
                    holder.tvPositionTitle.setText(itemInfos.get(position).classInfo.title);
                    holder.tvPositionContent.setText(itemInfos.get(position).classInfo.info);
                    holder.tvPositionTime.setText(itemInfos.get(position).classInfo.startTime + "~" + itemInfos.get(position).classInfo.endTime);
                } else {
                    holder.tvPositionTitle.setText(itemInfos.get(position).taskDetailsTitle);
                    holder.tvPositionContent.setText(itemInfos.get(position).taskDetailsInfo);
                    holder.tvPositionTime.setText(itemInfos.get(position).fackNum + "/" + itemInfos.get(position).standardNum + "分");
                }

                // Progress text is chosen in this order: the item's startTime~endTime with two
                // trailing spaces, then fackNum/standardNum, then userStudyTime/standardNum in
                // minutes, and otherwise empty. For example, startTime empty, fackNum "3" and
                // standardNum "5" give the second form.
                if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                    String tiemd = saleItemInfo.startTime + "~" + saleItemInfo.endTime + "  ";
                    holder.tvPositionTime.setText(tiemd);
                } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                    String fen = null;
                    if (saleItemInfo.type.equals("6")) {
                        fen = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分";
                    } else if (saleItemInfo.type.equals("0")) {
                        fen = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分钟";
                    } else {
                        fen = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "次";
                    }
                    // This text is replaced by fen a few lines down, so the suffix shown follows
                    // fen's rule: "6" gives points, "0" gives minutes and anything else a count.
                    // Type "14" therefore shows a count here even though taskRefushTime chose
                    // minutes for it.
                    holder.tvPositionTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + taskRefushTime);
                    // finishType "2" is rewritten to "1" on the shared item whenever progress
                    // counts exist. The change lasts, so a later tap on a type 9 to 15 card routes
                    // by the rule for finishType other than "2".
                    if (saleItemInfo.finishType.equals("2")) {
                        saleItemInfo.finishType = "1";
                    }
                    holder.tvPositionTime.setText(fen);
                } else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                    // Study time is always labelled in minutes here, whatever the type. finishType
                    // "2" is rewritten to "1" the same way as in the branch above.
                    String fnFen = saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟";
                    holder.tvPositionTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                    if (saleItemInfo.finishType.equals("2")) {
                        saleItemInfo.finishType = "1";
                    }
                    holder.tvPositionTime.setText(fnFen);
                } else {
                    holder.tvPositionTime.setText("");
                }

                //分数不为10时显示通关级别
                if (!TextUtils.isEmpty(saleItemInfo.fenshu) && !saleItemInfo.fenshu.equals("10")) {
                    // A non-empty fenshu other than "10" replaces every progress text above with
                    // the pass-level label. For example, fenshu "8" shows that label followed by
                    // 8.
                    holder.tvPositionTime.setText("通关级别:" + saleItemInfo.fenshu);
                }

                // Button and icon come from two separate checks. finishType "3" first sets the
                // done label for types 7, 17 and 19 and the view label for other types, together
                // with the check icon. The count test below can then change the label again.
                if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                    if (saleItemInfo.finishType.equals("3")) {
                        //已完成状态
                        if (!TextUtils.isEmpty(saleItemInfo.type)) {
                            if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                                holder.tvGoto.setText("已完成");
                            } else {
                                holder.tvGoto.setText("去查看");
                            }
                        }
                        holder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    }
                    // The counts are compared as parsed ints, so "10" against "9" counts as
                    // reached, where a string comparison would order "10" first. Reaching the
                    // standard forces the done label and the check icon for any finishType.
                    if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)
                            && Integer.valueOf(saleItemInfo.fackNum) >= Integer.valueOf(saleItemInfo.standardNum)) {
                        holder.tvGoto.setText("已完成");
                        //如果实际完成的数量不小于标准数量
                        holder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    } else {
                        // Below the standard, "4" shows the edit label with the timeout icon, and
                        // "1" or "2" show the complete label with the pending icon. With "3" and
                        // fackNum "2" of "5", none of these match, so the view label from above
                        // stays.
                        if (saleItemInfo.finishType.equals("4")) {
                            holder.tvGoto.setText("去修改");
                            holder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                        } else if (saleItemInfo.finishType.equals("1")) {
                            holder.tvGoto.setText("去完成");
                            holder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                        } else if (saleItemInfo.finishType.equals("2")) {
                            holder.tvGoto.setText("去完成");
                            holder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                        }
                    }
                }
            }

            // The category tag is applied for every message kind, not only task cards. "1", "2"
            // and "3" each choose a label, background and text colour. Any other non-empty value
            // shows the tag with whatever text the recycled view already had.
            if (!TextUtils.isEmpty(itemInfos.get(position).categoryType)) {
                holder.tvType.setVisibility(View.VISIBLE);
                if (itemInfos.get(position).categoryType.equals("1")) {
                    holder.tvType.setText("能力养成");
                    holder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.taskRed));
                } else if (itemInfos.get(position).categoryType.equals("2")) {
                    holder.tvType.setText("营销进程");
                    holder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow_qian_33));
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
                } else if (itemInfos.get(position).categoryType.equals("3")) {
                    holder.tvType.setText("绩效改善");
                    holder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_33));
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                }

                // Whenever categoryType is non-empty, the title is rebuilt with a run of leading
                // spaces before it, or before the fallback prompt when the title is empty.
                String taskType = "                  ";
                holder.tvTitle.setText(taskType + (!TextUtils.isEmpty(itemInfos.get(position).title) ? itemInfos.get(position).title : "接下来完成以下任务"));
            } else {
                holder.tvType.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds the views of the single row layout. They are found once per inflated row, so binding
     * does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPositionTitle, tvPositionContent, tvGoto, tvPositionTime, tvMessageTextLeft, tvTitle, tvChildTitle,
                tvSelectTitle, tvToPaper, tvType, mTvInfo, tvYes, tvNo, tvTaskType;
        private TextView tvVideoTitle;
        public RecyclerView recyclerView, recyclerViewChild, recyclerViewRecomment;
        public TextView tvMessageTextRight;
        public RelativeLayout rl5, rlSelect, rlTaskList, rlTextLeft, rlBg, rlTask;
        private RelativeLayout rlVideo;
        public LinearLayout llMore;
        private LinearLayout llView, llRecommend;
        public ImageView ivClose;
        private ImageView ivTaskType, ivVideoIcon, ivCelueType;
        private View ivAdmin, ivAdmin2, ivAdmin3;

        public ViewHolder(View view) {
            super(view);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            tvTaskType = (TextView) view.findViewById(R.id.tv_tasktype);
            ivCelueType = (ImageView) view.findViewById(R.id.iv_celue_type);
            rlBg = view.findViewById(R.id.rl_bg);
            ivTaskType = (ImageView) view.findViewById(R.id.iv_type);
            tvPositionContent = (TextView) view.findViewById(R.id.tv_content2);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
            rlTask = (RelativeLayout) view.findViewById(R.id.rl_task);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPositionTime = (TextView) view.findViewById(R.id.tv_time2);
            tvPositionTitle = (TextView) view.findViewById(R.id.tv_title3);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvMessageTextLeft = (TextView) view.findViewById(R.id.msg_body_tv);
            tvMessageTextRight = (TextView) view.findViewById(R.id.msg_body_tv_me);
            rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
            rlSelect = (RelativeLayout) view.findViewById(R.id.rl_select);
            tvSelectTitle = (TextView) view.findViewById(R.id.tv_select_title);
            rlTextLeft = (RelativeLayout) view.findViewById(R.id.rl_content);
            tvNo = (TextView) view.findViewById(R.id.tv_no);
            tvYes = (TextView) view.findViewById(R.id.tv_yes);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycleview_study);
            rlTaskList = (RelativeLayout) view.findViewById(R.id.rl_tasklist);
            tvToPaper = (TextView) view.findViewById(R.id.tv_topaper);
            llMore = (LinearLayout) view.findViewById(R.id.ll_more);
            tvChildTitle = (TextView) view.findViewById(R.id.msg_child_title);
            recyclerViewChild = (RecyclerView) view.findViewById(R.id.recycle_child);
            rlVideo = (RelativeLayout) view.findViewById(R.id.rl_video);
            ivVideoIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvVideoTitle = (TextView) view.findViewById(R.id.tv_video_title);
            ivAdmin = view.findViewById(R.id.iv_admin);
            llView = view.findViewById(R.id.ll_view);
            ivAdmin2 = view.findViewById(R.id.iv_admin1);
            ivAdmin3 = view.findViewById(R.id.iv_admin2);
            recyclerViewRecomment = view.findViewById(R.id.recycle_recomment_child1);
            llRecommend = view.findViewById(R.id.ll_recomment_more);
        }
    }

    @Override
    public int getItemCount() {
        // With type "home", at most four rows are shown: seven items give four rows and three
        // items give three. Any other type, or a null type, shows the whole list.
        if (!TextUtils.isEmpty(type) && type.equals("home")) {
            if (itemInfos.size() > 4) {
                return 4;
            }
            return itemInfos.size();
        } else {
            return itemInfos.size();
        }
    }

    /**
     * Forwards a tap on a recommended string as view code 2, with the string itself passed in the
     * id slot. The parameter named itemInfos hides the field of the same name.
     */
    @Override
    public void onItemClick(int position, String itemInfos) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position, 2, itemInfos);
        }
    }

    // 定义接口
    public interface OnItemViewClickListener {
        /**
         * type is the button code used in this adapter: 0 for yes, 1 for no, 2 for a recommended
         * string and 6 for the task-list button. id carries the string for code 2 and is empty for
         * the others.
         */
        void onViewClick(int position, int type, String id);
    }

    // 声明自定义的接口
    public OnItemViewClickListener onItemViewClickListener;

    // 定义方法并公布给外界使用者
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.onItemViewClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Stores the caller's list itself and rebinds every row, which also re-runs each visible row's
     * branch logic and state rewrites.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        // Rebinds only the last row. That row is the only one that can show the waiting indicator
        // or the recommended strings.
        notifyItemChanged(itemInfos.size() - 1);
    }

    /**
     * Reports a type 7 task as finished. It posts the account, child task id, the day and package
     * ids held in the singleton, and type "1". On reply code "0" it broadcasts ref_Task with id
     * "3" for receivers of that action.
     */
    public void getInfo(String childTaskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", childTaskId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        // The map is written to JSON by Gson and parsed back into org.json because VolleyUtil is
        // given a JSONObject as the body.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //post服务器地址/后台接口
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo calendarInfo = gson.fromJson(response.toString(), TeamInfo.class);
                // Only the code field of the reply is read. Any code other than "0" leaves the
                // screen unchanged and sends no broadcast.
                if (calendarInfo.code.equals("0")) {
                    //刷新数据
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);

                }
            }
        });
    }

    /**
     * Reports that a task screen was opened. taskChildId comes from MyApplication.taskId, which
     * the task button writes before it calls this method. On code "0" it shows a completion toast
     * with the stored task title and broadcasts ref_Task with id "3".
     */
    public void postSaveTask(String taskType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", taskType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //post服务器地址/后台接口
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                ResponseBeanInfo info = gson.fromJson(response.toString(), ResponseBeanInfo.class);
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
     * Opens a content item. "column" and "live" go to HiDesActivity, and any other type, including
     * null or empty, goes to the detail screen with the key constants above plus isStudy "task".
     * Because that path casts the context parameter to Activity, it needs an Activity context.
     */
    public void startIntent(Context context, boolean flag, String id, String name, String type) {
        // unitId is taken from the field id, not from the id parameter, which hides the field
        // inside this method.
        MyApplication.getIntance().unitId = this.id;
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            HiDesActivity.startIntent(context, id, type);
        } else if (!TextUtils.isEmpty(type) && type.equals("live")) {
            HiDesActivity.startIntent(context, id, type);
        } else {
            // API levels above 19 open DesActivity_ and lower levels open DesActivity, with the
            // same extras in both cases.
            Intent intent = Build.VERSION.SDK_INT > 19 ? new Intent(context, DesActivity_.class) : new Intent(context, DesActivity.class);
            intent.putExtra(INTENT_TO_DES_DATA_ID, id);
            intent.putExtra(DES_NAME, name);
            intent.putExtra(DES_TYPE, type);
            intent.putExtra(DES_CAN_SHARE, flag);
            intent.putExtra("isStudy", "task");
            ((Activity) context).startActivity(intent);
        }
    }

    /**
     * Asks the server whether this child task's exam can be started before any screen opens. A
     * paperType of "0" only shows the server's msgInfo when one is present. Any other paperType,
     * including empty, stores studyType and id in the singleton and opens the exam with pass mark,
     * full mark, user paper count and restrict count from the reply.
     */
    public void paperNum(String childId, String studyType, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("childId", childId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //post服务器地址/后台接口
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                // This reads paperType through info.response, so the reply has to contain a
                // response object for this check to run.
                if (!TextUtils.isEmpty(info.response.paperType) && info.response.paperType.equals("0")) {
                    if (context != null) {
                        if (!TextUtils.isEmpty(info.response.msgInfo)) {
                            ToastUtil.showCompletedToast(context, info.response.msgInfo);
                        }
                    }
                } else {
                    // These assignments repeat the ones the type 6 click already made, so the
                    // values are current when the exam screen opens.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = id;
                    BeginSpeakingExerciseActivity.startIntent(context, id, "", "3", info.response.paperPassMark, info.response.paperFullMark,
                            info.response.userPaperCount, info.response.restrictCount);
                }
            }
        });
    }

    //获取团队id

    public void getTeamNumber(String childId) {
        // Fetches tlUserId and number for a child task and stores both in the singleton only when
        // the reply has a response object. A reply without one leaves the previous values in
        // place.
        Map<String, Object> map = new HashMap<>();
        map.put("taskChildId", childId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //post服务器地址/后台接口
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/identity/queryTaskAuthorize", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.response != null) {
                    MyApplication.getIntance().tlUserId = info.response.tlUserId;
                    MyApplication.getIntance().number = info.response.number;
                }
            }
        });
    }

    // 设置循环缩放动画
    public void startLoopingScaleAnimation(View view) {
        // Plays once, with nothing restarting it: it scales up from 1.0 to 1.3 on both axes in 500
        // ms, then back to 1.0 in another 500 ms, one second in total.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.3f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.3f);
        ObjectAnimator scaleXAnimatorBack = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1.0f);
        ObjectAnimator scaleYAnimatorBack = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1.0f);

        scaleXAnimator.setDuration(500);
        scaleYAnimator.setDuration(500);
        scaleXAnimatorBack.setDuration(500);
        scaleYAnimatorBack.setDuration(500);

        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // after(scaleXAnimator) starts the shrink pair when the grow pair ends, so the two phases
        // do not overlap.
        animatorSet.play(scaleXAnimatorBack).with(scaleYAnimatorBack).after(scaleXAnimator);

        animatorSet.start();
    }

    // 设置顺序放大动画
    public void startZoomAnimation(View view1, View view2, View view3) {
        // A tag keyed by R.id.iv_admin marks view1 as already animating. Rebinding the last row,
        // for example through refresh(), then does not start a second chain on the same views. The
        // tag is cleared when the chain stops.
        if (view1.getTag(R.id.iv_admin) != null) {
            return;
        }
        view1.setTag(R.id.iv_admin, Boolean.TRUE);
        // Each view grows from 1.0 to 1.5 on both axes in 500 ms. The listeners below start them
        // strictly one after another: view1, then view2, then view3.
        ObjectAnimator scaleUpX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleUpY1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.0f, 1.5f);
        ObjectAnimator scaleUpX2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleUpY2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.0f, 1.5f);
        ObjectAnimator scaleUpX3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleUpY3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.0f, 1.5f);

        ObjectAnimator scaleDownX1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.5f, 1.0f);
        ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.5f, 1.0f);
        ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.5f, 1.0f);
        ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.5f, 1.0f);
        ObjectAnimator scaleDownX3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.5f, 1.0f);
        ObjectAnimator scaleDownY3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.5f, 1.0f);

        // 设置动画持续时间
        scaleUpX1.setDuration(500);
        scaleUpY1.setDuration(500);
        scaleUpX2.setDuration(500);
        scaleUpY2.setDuration(500);
        scaleUpX3.setDuration(500);
        scaleUpY3.setDuration(500);

        scaleDownX1.setDuration(500);
        scaleDownY1.setDuration(500);
        scaleDownX2.setDuration(500);
        scaleDownY2.setDuration(500);
        scaleDownX3.setDuration(500);
        scaleDownY3.setDuration(500);

        // 创建动画集合并组合缩放动画
        AnimatorSet scaleUpAnimatorSet1 = new AnimatorSet();
        // Each grow set plays its X and Y animators together. Only the grow sets are started by
        // the listeners below, so each one begins again from 1.0 on the next cycle.
        scaleUpAnimatorSet1.play(scaleUpX1).with(scaleUpY1);

        AnimatorSet scaleUpAnimatorSet2 = new AnimatorSet();
        scaleUpAnimatorSet2.play(scaleUpX2).with(scaleUpY2);

        AnimatorSet scaleUpAnimatorSet3 = new AnimatorSet();
        scaleUpAnimatorSet3.play(scaleUpX3).with(scaleUpY3);

        AnimatorSet scaleDownAnimatorSet1 = new AnimatorSet();
        scaleDownAnimatorSet1.play(scaleDownX1).with(scaleDownY1);

        AnimatorSet scaleDownAnimatorSet2 = new AnimatorSet();
        scaleDownAnimatorSet2.play(scaleDownX2).with(scaleDownY2);

        AnimatorSet scaleDownAnimatorSet3 = new AnimatorSet();
        scaleDownAnimatorSet3.play(scaleDownX3).with(scaleDownY3);

        // 添加监听器，在一个View的放大动画结束后，开始下一个View的放大动画
        scaleUpAnimatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleUpAnimatorSet2.start();
            }
        });

        scaleUpAnimatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleUpAnimatorSet3.start();
            }
        });

        scaleUpAnimatorSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The cycle repeats only while view1 is shown on screen, and each full cycle takes
                // 1.5 seconds. Once view1 is no longer shown, the tag is cleared so a later bind
                // can start the chain again.
                if (view1.isShown()) {
                    scaleUpAnimatorSet1.start();
                } else {
                    view1.setTag(R.id.iv_admin, null);
                }
            }
        });

        scaleUpAnimatorSet1.start();
    }


    /**
     * Posts a single Runnable to view1's message queue, and that Runnable runs once. On that run
     * currentView is 1, so view1's X grows to 1.3 and then its Y scales from 1.3 back to 1.0.
     * currentView becomes 2 afterwards, but nothing runs the Runnable again.
     */
    public void startZoomAnimationLoop(View view1, View view2, View view3) {

        ValueAnimator scaleUpAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0f, 1.3f);
        ValueAnimator scaleDownAnimator1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.3f, 1.0f);
        ValueAnimator scaleUpAnimator2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.0f, 1.3f);
        ValueAnimator scaleDownAnimator2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.3f, 1.0f);
        ValueAnimator scaleUpAnimator3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.0f, 1.3f);
        ValueAnimator scaleDownAnimator3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.3f, 1.0f);

        scaleUpAnimator1.setDuration(500);
        scaleDownAnimator1.setDuration(500);
        scaleUpAnimator2.setDuration(500);
        scaleDownAnimator2.setDuration(500);
        scaleUpAnimator3.setDuration(500);
        scaleDownAnimator3.setDuration(500);

        view1.post(new Runnable() {
            // The counter belongs to the posted Runnable, so it starts at 1 for each call of this
            // method.
            private int currentView = 1;

            @Override
            public void run() {
                if (currentView == 1) {
                    scaleUpAnimator1.start();
                    scaleUpAnimator1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scaleDownAnimator1.start();
                            scaleDownAnimator1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    currentView = 2;
                                }
                            });
                        }
                    });
                } else if (currentView == 2) {
                    scaleUpAnimator2.start();
                    currentView = 3;
                } else if (currentView == 3) {
                    scaleUpAnimator3.start();
                    currentView = 1;
                }
            }
        });
    }

    private void refushInfo() {

    }
}
