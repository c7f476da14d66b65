/*
 * Renders a chat-style message list. Each row is drawn, by its messageType, as a text bubble, a
 * video entry, a yes/no prompt or a study task list; any other type becomes a task card with
 * progress, a status icon and a go button. onBindViewHolder picks which parts of the shared row
 * layout are visible and wires the click handlers. The go button first stores task fields on the
 * MyApplication singleton, then opens an activity chosen by the row's type code, in some cases
 * after a server call. Yes, no, recommendation and exam-button taps are not handled here; they are
 * forwarded to OnItemViewClickListener with a numeric code. Every request helper builds a map,
 * turns it into JSON with Gson, keeps it in the shared myJsonObject field and posts it with
 * VolleyUtil.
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
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsListOldAdapter extends RecyclerView.Adapter implements MessageDetailsCommentStringAdapter.OnItemClickListener {

    /**
     * Extra keys read by the course detail screen that startIntent opens. DesActivity and
     * DesActivity_ both receive these four keys plus "isStudy".
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Receives row actions as (position, code, text): 0 for the yes button, 1 for no, 2 for a
     * tapped recommendation with its dataId, and 6 for the exam or end-study button. The field is
     * public, so it can be assigned directly as well as through setOnItemViewClickListener.
     */
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Backing rows. The list starts empty so getItemCount works before any data arrives. The
     * constructors and refresh keep the caller's list reference, so later changes to that list
     * appear on the next notify call.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<TeamInfo.Info>();
    private boolean kpiType = false;
    /**
     * Passed to the checking, deal and team report screens. Whatever the constructor stored is
     * replaced by TimeUtil.getTime() on every bind, so a click uses the time of the most recent
     * bind.
     */
    private String time;
    /**
     * Copied into MyApplication.unitId each time startIntent opens a course screen.
     */
    private String id = "";
    /**
     * Each holds the nested adapter created for the most recently bound row. Every bind creates a
     * new one, so these fields follow whichever row was bound last.
     */
    private MessageDetailsStringAdapter messageDetailsStringAdapter;
    private MessageDetailsCommentStringAdapter messageDetailsCommentStringAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Request body shared by getInfo, postSaveTask, paperNum and getTeamNumber, each of which
     * overwrites it just before posting. If JSON parsing throws, the body from the previous
     * request stays in place and is posted again.
     */
    public JSONObject myJsonObject;
    private MessageTaskStudyListAdapter messageTaskStudyListAdapter;
    /**
     * When it equals "home", getItemCount shows at most four rows.
     */
    public String type;


    /**
     * itemInfos stays the empty default list and time stays null until refresh and the first bind
     * fill them in.
     */
    public MessageDetailsListOldAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the given list and time; the time is replaced as soon as any row is bound.
     */
    public MessageDetailsListOldAdapter(Context context, List<TeamInfo.Info> infos, String time) {
        this.context = context;
        this.itemInfos = infos;
        this.time = time;
    }

    /**
     * Same as the three-argument form, and also sets the type; a type of "home" caps the visible
     * rows at four.
     */
    public MessageDetailsListOldAdapter(Context context, List<TeamInfo.Info> infos, String time, String type) {
        this.context = context;
        this.itemInfos = infos;
        this.time = time;
        this.type = type;
    }


    /**
     * Every row inflates the same layout and the view type i is ignored; onBindViewHolder decides
     * which parts of it are shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_message_details_list, viewGroup, false));
    }

    /**
     * Binds one row in three steps: it installs the click handlers, picks the visible sections by
     * messageType, then applies the category badge. Holders are recycled, so each branch sets the
     * visibility of its sections explicitly. Any section a branch does not touch keeps the state
     * an earlier row left on this holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int j) {
        // Captured as final for the listeners below, so a click acts on the position from this
        // bind, not one read again at click time.
        final int position = j;
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.Info itemInfo = itemInfos.get(j);


        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the row closed in the model and redraws the whole list, not just this row.
                itemInfos.get(position).isOpen = false;
                notifyDataSetChanged();
            }
        });

        viewHolder.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1, "");
                }
            }
        });

        viewHolder.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0, "");
                }

            }
        });
        // Refreshes the shared time field on every bind, so the screens opened from tvGoto receive
        // the current time instead of the constructor value.
        time = TimeUtil.getTime();
        // Sets up the three nested lists before any adapter is attached to them further down.
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewChild, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewRecomment, 1);

        // Hidden by default; only the text and video branches show it again, for messages the user
        // did not send.
        viewHolder.tvMessageTextLeft.setVisibility(View.GONE);

        viewHolder.tvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts only when Util.isFastClick() returns true; otherwise the tap is
                // ignored.
                if (Util.isFastClick()) {
                    // Set before the switch because later steps read them: postSaveTask sends
                    // taskId, and its success toast shows taskTitle. The title falls back from
                    // taskDetailsTitle to title, and then to an empty string.
                    MyApplication.getIntance().taskId = itemInfo.taskChildId;
                    MyApplication.getIntance().taskType = itemInfo.type;
                    if (!TextUtils.isEmpty(itemInfo.taskDetailsTitle)) {
                        MyApplication.getIntance().taskTitle = itemInfo.taskDetailsTitle;
                    } else if (!TextUtils.isEmpty(itemInfo.title)) {
                        MyApplication.getIntance().taskTitle = itemInfo.title;
                    } else {
                        MyApplication.getIntance().taskTitle = "";
                    }
                    // Picks the target screen by the string type code. A code not listed here does
                    // nothing beyond setting the globals above. Several codes share one target and
                    // differ only in the argument passed.
                    switch (itemInfo.type) {
                        case "0":
                            MyApplication.getIntance().studyPath = "1";
                            MyApplication.getIntance().taskId = itemInfo.taskChildId;
                            itemInfo.isStudy = "task";
                            // classInfo is dereferenced in both branches, so a type "0" row needs
                            // a non-null classInfo. A taskType of "14" opens the info details
                            // screen. Otherwise the course screen opens through startIntent, but
                            // only when dataId is non-empty.
                            if (!TextUtils.isEmpty(itemInfo.taskType) && itemInfo.taskType.equals("14")) {
                                InformationDetailsActivity.startIntent(context, itemInfo.classInfo.dataId, "task");
                            } else {
                                if (!TextUtils.isEmpty(itemInfo.classInfo.dataId)) {
                                    startIntent(context, false, itemInfo.classInfo.dataId, itemInfo.classInfo.title, itemInfo.classInfo.type);
                                }
                            }
                            break;
                        case "1":  //录音文本
                            AddTextSpeechActivity.startIntent(context, "task", itemInfo.taskChildId);
                            break;
                        case "2":  //录音保存
                            AddTapeKeepActivity.startIntent(context, "", "", "task", itemInfo.taskChildId);
                            break;
                        case "3":  //录音分析
                            if (!TextUtils.isEmpty(itemInfo.targetId)) {
                                // The analysis screen gets targetId as an extra argument only when
                                // it is non-empty.
                                AnalysisActivity.startIntent(context, "task", itemInfo.taskChildId, itemInfo.targetId);
                            } else {
                                AnalysisActivity.startIntent(context, "task", itemInfo.taskChildId);
                            }
                            break;
                        case "4":  //连续说
                            // With a targetId, the id is stored as the global dataId and the
                            // exercise screen opens in mode "1" with the row's fenshu. Without
                            // one, the practice report opens instead.
                            if (!TextUtils.isEmpty(itemInfo.targetId)) {
                                MyApplication.getIntance().dataId = itemInfo.targetId;
                                BeginSpeakingExerciseActivity.startIntent(context, itemInfo.targetId, itemInfo.taskDetailsTitle, "1", itemInfo.fenshu);
                            } else {
                                SpeechPracticeReportActivity.startIntent(context, "1", itemInfo.targetId, itemInfo.taskDetailsTitle, "");
                            }
                            break;
                        case "5":  //创建Bot
                            // Both branches make the same call, so targetId does not change the
                            // outcome for code "5".
                            if (!TextUtils.isEmpty(itemInfo.targetId)) {
                                CreatBotActivity.startIntent(context);
                            } else {
                                CreatBotActivity.startIntent(context);
                            }
                            break;
                        case "6":
                            //考试
                             MyApplication.getIntance().studyId=itemInfo.studyType;
                            // Stored before the request, so the values are set even when paperNum
                            // ends with a message instead of opening the exam; paperNum stores
                            // them again on success.
                            MyApplication.getIntance().id =itemInfo.targetId;
                            paperNum(itemInfo.taskChildId, itemInfo.studyType, itemInfo.targetId);
                             break;
                        case "7":
                            // finishType is compared without a null check, so code "7" rows need
                            // it set. Rows already in state "3" do nothing. Other rows get a
                            // confirmation dialog: its positive button calls getInfo, and its
                            // negative button has an empty handler.
                            if (itemInfo.finishType.equals("3")) {
                                // 已完成的任务不再确认
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle("您确认在规定时间完成了以下任务吗？")
                                        .setMessage(itemInfo.taskDetailsInfo)
                                        .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getInfo(itemInfo.taskChildId);
                                            }
                                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                builder.create().show();
                            }
                            break;
                        case "8":
                            // isWrite must be non-null. "1" opens the deal screen in "info" mode;
                            // any other value opens it in "new" mode.
                            if (itemInfo.isWrite.equals("1")) {
                                TSRActualDealActivity.startIntent(context, time, "info");
                            } else {
                                TSRActualDealActivity.startIntent(context, time, "new");
                            }
                            break;
                        case "9":  //检核
                            // When finishType is "2", the new checking screen opens in "info" mode
                            // if isWrite is "1" and in "new" mode otherwise. Any other finishType
                            // opens the daily checking screen if isWrite is "1", or else the new
                            // checking screen in "new" mode. Binding may already have rewritten
                            // finishType "2" to "1" for rows with progress counts, which sends
                            // those rows down the second pair.
                            if (!TextUtils.isEmpty(itemInfo.finishType) && itemInfo.finishType.equals("2")) {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "10":
                            // Codes 10, 11, 12 and 15 repeat the code 9 decision unchanged.
                            if (!TextUtils.isEmpty(itemInfo.finishType) && itemInfo.finishType.equals("2")) {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "11":
                            if (!TextUtils.isEmpty(itemInfo.finishType) && itemInfo.finishType.equals("2")) {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "12":
                            if (!TextUtils.isEmpty(itemInfo.finishType) && itemInfo.finishType.equals("2")) {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;

                        case "13":
                            LogUtil.i("remark==" + itemInfo.remark);
                            // Passes the row's remark and id to the promote screen; the remark is
                            // logged first.
                            PromoteActivity.startIntent(context, "task", itemInfo.remark, itemInfo.id, "", "task");
                            break;
                        case "14":   //信息


                            // Opens info details with classInfo.dataId, so classInfo must be
                            // non-null for code "14".
                            InformationDetailsActivity.startIntent(context, itemInfo.classInfo.dataId, "task");


                            break;
                        case "15":
                            if (!TextUtils.isEmpty(itemInfo.finishType) && itemInfo.finishType.equals("2")) {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            } else {
                                if (itemInfo.isWrite.equals("1")) {
                                    TSRDailyCheckingActivity.startIntent(context, time, "");
                                } else {
                                    TSRNewCheckingActivity.startIntent(context, time, "new");
                                }
                            }
                            break;
                        case "16":
                            // Codes 16, 17 and 21 to 25 all open the counsellor screen with the
                            // stored "number" preference. They differ only in the code passed as
                            // its last argument.
                            CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"16");
                            break;
                        case "17":
                            CounsellorActivity.startIntent(context,  MyApplication.spUtil.get("number"),"17");
                            break;
                        case "18":
                            // Opening this screen counts as completing the task: postSaveTask
                            // posts right after, using the taskId stored at the top of this
                            // handler.
                            TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                            postSaveTask("18");
                            break;
                        case "19":
                            InformationTaskActivity.startIntent(context);
                            break;
                        case "20":   //团队学
                            // Codes 20 and 26 open the same team report for "tl" and differ only
                            // in the third argument, "study" versus "date".
                            TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                            break;
                        case "21":
                            CounsellorActivity.startIntent(context,MyApplication.spUtil.get("number"),"21");
                            break;
                        case "22":
                            CounsellorActivity.startIntent(context,MyApplication.spUtil.get("number"),"22");
                            break;
                        case "23":
                            CounsellorActivity.startIntent(context,MyApplication.spUtil.get("number"),"23");
                            break;
                        case "24":
                            CounsellorActivity.startIntent(context,MyApplication.spUtil.get("number"),"24");
                            break;
                        case "25":
                            CounsellorActivity.startIntent(context,MyApplication.spUtil.get("number"),"25");
                            break;
                        case "26":   //团队数
                            TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                            break;
                        // Five codes fall through to one call with an empty argument.
                        case "27":
                        case "28":
                        case "29":
                        case "30":
                        case "31":
                            AcquisitionMangerActivity.startIntent(context, "");
                            break;
                        case "32":
                            TLMonthPerformanceTrackingActivity.startIntent(context,MyApplication.spUtil.get("number"),"task");
                            break;
                        case "33"://营销本月业绩

                            MonthPerformanceTrackingActivity.startIntent(context, "task");
                            break;
                        case "34":
                            // Codes 34 to 37 each open the data board and then log completion
                            // under their own code through postSaveTask.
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
            }
        });

        // The first four branches match messageType exactly; a null or any other value falls
        // through to the last branch, which draws the task card.
        if (itemInfos != null) {
            // Text rows first hide every other section. isMe selects the right-hand bubble;
            // otherwise the left one is used.
            if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("text")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                viewHolder.rlTextLeft.setVisibility(View.GONE);
                if (itemInfos.get(position).isMe) {
                    viewHolder.tvMessageTextRight.setText(itemInfos.get(position).info);
                    viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                    viewHolder.tvMessageTextRight.setVisibility(View.VISIBLE);
                } else {
                    // A non-empty info shows the left text box. An empty info on the last row
                    // shows the three-dot waiting view and starts startZoomAnimation. The same
                    // empty info on an earlier row leaves these views as the recycled holder had
                    // them.
                    if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                        viewHolder.llView.setVisibility(View.GONE);
                        viewHolder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                        viewHolder.rlTextLeft.setVisibility(View.VISIBLE);
                    } else {  // 增加动画
                        if (position == itemInfos.size() - 1) {
                            viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                            viewHolder.rlTextLeft.setVisibility(View.GONE);
                            viewHolder.llView.setVisibility(View.VISIBLE);
                            startZoomAnimation(viewHolder.ivAdmin, viewHolder.ivAdmin2, viewHolder.ivAdmin3);
                        }
                    }
                    // Runs for every text row not sent by the user, after the branch above, so
                    // tvMessageTextLeft ends up visible even when the waiting view was just
                    // chosen.
                    viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                    viewHolder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                    viewHolder.tvMessageTextLeft.setText(itemInfos.get(position).info);
                    // Child items take priority over recommendation strings. The recommendation
                    // list shows only when childStringItem is non-empty, status is "2" and the row
                    // is the last one. In a five-row list, row 4 with three strings and status "2"
                    // shows them, but the same data at row 2 does not. Taps in that list come back
                    // through onItemClick.
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        viewHolder.llMore.setVisibility(View.VISIBLE);
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        viewHolder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    } else if (itemInfos.get(position).childStringItem != null && itemInfos.get(position).childStringItem.size() > 0
                            && itemInfos.get(position).status != null && itemInfos.get(position).status.equals("2")
                            && position == itemInfos.size() - 1) {
                        viewHolder.llRecommend.setVisibility(View.VISIBLE);
                        messageDetailsCommentStringAdapter = new MessageDetailsCommentStringAdapter(context);
                        viewHolder.recyclerViewRecomment.setAdapter(messageDetailsCommentStringAdapter);
                        messageDetailsCommentStringAdapter.refresh(itemInfos.get(position).childStringItem);
                        messageDetailsCommentStringAdapter.setOnItemClickListener(this);
                    } else {
                        viewHolder.llMore.setVisibility(View.GONE);
                    }
                }

            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("video")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.VISIBLE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                // For the user's own video rows, info fills the title and the right bubble. For other rows,
                // info goes into the left bubble and any child items into the nested list.
                if (itemInfos.get(position).isMe) {
                    viewHolder.tvVideoTitle.setText(itemInfos.get(position).info);
                    viewHolder.tvMessageTextRight.setText(itemInfos.get(position).info);
                    viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                    viewHolder.tvMessageTextRight.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                    viewHolder.tvMessageTextLeft.setVisibility(View.VISIBLE);
                    viewHolder.tvMessageTextLeft.setText(itemInfos.get(position).info);
                    if (itemInfos.get(position).childItem != null && itemInfos.get(position).childItem.size() > 0) {
                        viewHolder.llMore.setVisibility(View.VISIBLE);
                        messageDetailsStringAdapter = new MessageDetailsStringAdapter(context);
                        viewHolder.recyclerViewChild.setAdapter(messageDetailsStringAdapter);
                        messageDetailsStringAdapter.refresh(itemInfos.get(position).childItem);
                    } else {
                        viewHolder.llMore.setVisibility(View.GONE);
                    }
                }

            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("select")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.VISIBLE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                // Only the title is set here; the yes and no buttons were wired at the top of the
                // bind.
                if (itemInfos.get(position).info != null) {
                    viewHolder.tvSelectTitle.setText(itemInfos.get(position).info);
                }
            } else if (itemInfos.get(position).messageType != null && itemInfos.get(position).messageType.equals("task")) {
                viewHolder.rl5.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.VISIBLE);
                viewHolder.llRecommend.setVisibility(View.GONE);

                // Builds a new nested adapter from the row's dataList on every bind.
                messageTaskStudyListAdapter = new MessageTaskStudyListAdapter(context, itemInfo.dataList);
                viewHolder.recyclerView.setAdapter(messageTaskStudyListAdapter);
                messageTaskStudyListAdapter.notifyDataSetChanged();

                // Type "5" labels the button as ending study; every other type labels it as
                // starting the exam.
                if (!TextUtils.isEmpty(itemInfo.type) && itemInfo.type.equals("5")) {
                    viewHolder.tvToPaper.setText("结束学习");
                } else {
                    viewHolder.tvToPaper.setText("开始考试");
                }
                viewHolder.tvToPaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no null check here, so onItemViewClickListener must be set
                        // before a task-list row is tapped. Code 6 tells the listener which button
                        // fired.
                        onItemViewClickListener.onViewClick(position, 6, "");
                    }
                });
            } else {
                viewHolder.tvMessageTextRight.setVisibility(View.GONE);
                viewHolder.tvMessageTextLeft.setVisibility(View.GONE);
                viewHolder.rlTaskList.setVisibility(View.GONE);
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.rlSelect.setVisibility(View.GONE);
                viewHolder.rl5.setVisibility(View.VISIBLE);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llView.setVisibility(View.GONE);
                viewHolder.llRecommend.setVisibility(View.GONE);
                // Unit suffix by type: "0" and "14" give minutes, "6" gives points, "27" to "31"
                // give none, and other types give counts. An empty type leaves the suffix empty.
                String str="";
                if(!TextUtils.isEmpty(itemInfos.get(position).type)){
                    if (itemInfos.get(position).type.equals("0") || itemInfos.get(position).type.equals("14")) {
                        str="分钟";
                    } else if (itemInfos.get(position).type.equals("6")){
                        str="分";
                    }else if (itemInfos.get(position).type.equals("27")||itemInfos.get(position).type.equals("28")
                            ||itemInfos.get(position).type.equals("29")||itemInfos.get(position).type.equals("30")
                            ||itemInfos.get(position).type.equals("31")){
                      str= "";
                    }else {
                        str= "次";
                    }
                }

                // A missing title falls back to a fixed prompt text.
                if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                    viewHolder.tvTitle.setText(itemInfos.get(position).title);
                } else {
                    viewHolder.tvTitle.setText("接下来完成以下任务");
                }

                // An empty info hides the info line instead of showing a blank one.
                if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                    viewHolder.mTvInfo.setText(itemInfos.get(position).info);
                    viewHolder.mTvInfo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvInfo.setVisibility(View.GONE);
                }

                // With classInfo, the time line shows its start and end times joined by "~".
                // Without it, the line shows the task details and a fackNum/standardNum score in
                // points. The block below may overwrite this time text.
                if (itemInfos.get(position).classInfo != null) {
                    viewHolder.tvPositionTitle.setText(itemInfos.get(position).classInfo.title);
                    viewHolder.tvPositionContent.setText(itemInfos.get(position).classInfo.info);
                    viewHolder.tvPositionTime.setText(itemInfos.get(position).classInfo.startTime + "~" +
                            itemInfos.get(position).classInfo.endTime);
                } else {
                    viewHolder.tvPositionTitle.setText(itemInfos.get(position).taskDetailsTitle);
                    viewHolder.tvPositionContent.setText(itemInfos.get(position).taskDetailsInfo);
                    viewHolder.tvPositionTime.setText(itemInfos.get(position).fackNum + "/" +
                            itemInfos.get(position).standardNum + "分");
                }

                // The time text is chosen in priority order: the row's start and end times, then
                // progress counts, then study time, and otherwise empty. For example, fackNum
                // "80", standardNum "100" and type "6" give "80/100分"; type "0" uses the minutes
                // unit and other types the count unit.
                if (!TextUtils.isEmpty(itemInfo.startTime) && !TextUtils.isEmpty(itemInfo.endTime)) {
                    String str1 = itemInfo.startTime + "~" + itemInfo.endTime +"  ";
                    viewHolder.tvPositionTime.setText(str1);
                } else if (!TextUtils.isEmpty(itemInfo.fackNum) && !TextUtils.isEmpty(itemInfo.standardNum)) {
                    String str2 ="";
                    // type is compared without a null check, so rows that carry counts need a
                    // type.
                    if (itemInfo.type.equals("6")) {
                        str2 = itemInfo.fackNum + "/" + itemInfo.standardNum + "分";
                    } else if (itemInfo.type.equals("0")){
                        str2 = itemInfo.fackNum + "/" + itemInfo.standardNum + "分钟";
                    }else {
                        str2 = itemInfo.fackNum + "/" + itemInfo.standardNum + "次";
                    }
                    viewHolder.tvPositionTime.setText(itemInfo.fackNum + "/" + itemInfo.standardNum + str);
                    // Rows with progress counts, and rows with study time below, have finishType
                    // "2" rewritten to "1" in the model itself. The go-button labels and the
                    // checking branches in the click handler then treat them as "1". finishType
                    // must be non-null here.
                    if (itemInfo.finishType.equals("2")) {
                          itemInfo.finishType = "1";
                    }

                    // str2 is the text that stays on screen for this path.
                    viewHolder.tvPositionTime.setText(str2);
                } else if (!TextUtils.isEmpty(itemInfo.userStudyTime) && !TextUtils.isEmpty(itemInfo.standardNum)) {
                    // Study time against the standard is always shown in minutes, for example
                    // "12/30分钟".
                    String str3 = itemInfo.userStudyTime + "/" + itemInfo.standardNum + "分钟";
                    viewHolder.tvPositionTime.setText(itemInfo.userStudyTime + "/" + itemInfo.standardNum + "分钟");
                    if (itemInfo.finishType.equals("2")) {
                        itemInfo.finishType = "1";
                    }
                    viewHolder.tvPositionTime.setText(str3);
                } else {
                    viewHolder.tvPositionTime.setText("");
                }
                // A non-empty fenshu other than "10" replaces any time text chosen above with a
                // pass-level label.
                if (!TextUtils.isEmpty(itemInfo.fenshu)&&!itemInfo.fenshu.equals("10")) {
                    viewHolder.tvPositionTime.setText("通关级别:"+itemInfo.fenshu);
                }

                // Sets the go label and the status icon. State "3" gives the check icon, with a
                // done label for types 7, 17 and 19 and a view label otherwise. When both counts
                // exist, reaching the standard overrides everything with done. Otherwise "4" shows
                // edit with the timeout icon, and "1" or "2" show the to-do label and icon.
                if (!TextUtils.isEmpty(itemInfo.finishType)) {
                    if (itemInfo.finishType.equals("3")) {
                        if (!TextUtils.isEmpty(itemInfo.type)) {
                            if (itemInfo.type.equals("7") || itemInfo.type.equals("19")||itemInfo.type.equals("17")) {
                                viewHolder.tvGoto.setText("已完成");
                            } else {
                                viewHolder.tvGoto.setText("去查看");
                            }
                        }
                        viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                    }
                    if (!TextUtils.isEmpty(itemInfo.fackNum) && !TextUtils.isEmpty(itemInfo.standardNum)) {
                        // Both counts go through Integer.valueOf, so they must be decimal integer
                        // strings; a non-numeric value throws NumberFormatException during
                        // binding. For example, fackNum "5" and standardNum "5" show done. fackNum
                        // "2" and standardNum "5" with finishType "3" match none of the cases
                        // below, so the label from the state "3" block stays.
                        if (Integer.valueOf(itemInfo.fackNum) >= Integer.valueOf(itemInfo.standardNum)) {
                            viewHolder.tvGoto.setText("已完成");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));
                        } else {
                            if (itemInfo.finishType.equals("4")) {
                                viewHolder.tvGoto.setText("去修改");
                                viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                            } else if (itemInfo.finishType.equals("1")) {
                                viewHolder.tvGoto.setText("去完成");
                                viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                            } else if (itemInfo.finishType.equals("2")) {
                                viewHolder.tvGoto.setText("去完成");
                                viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                            }
                        }
                    } else {
                        if (itemInfo.finishType.equals("4")) {
                            viewHolder.tvGoto.setText("去修改");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));
                        } else if (itemInfo.finishType.equals("1")) {
                            viewHolder.tvGoto.setText("去完成");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                        } else if (itemInfo.finishType.equals("2")) {
                            viewHolder.tvGoto.setText("去完成");
                            viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                        }
                    }
                }
            }

            // 将数字转换中文

            if (!TextUtils.isEmpty(itemInfos.get(position).categoryType)) {
                // Category codes "1", "2" and "3" each set their own label, background and text
                // color.
                viewHolder.tvType.setVisibility(View.VISIBLE);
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
                // Whenever a category is present, the title is rebuilt with leading spaces and
                // replaces the title set earlier, including the fallback prompt.
                viewHolder.tvTitle.setText("                  " + itemInfos.get(position).title);
            } else {
                // Rows without a category hide the badge.
                viewHolder.tvType.setVisibility(View.GONE);
            }
        }
    }


    /**
     * In "home" mode at most the first four rows are shown, so six rows give a count of 4. Every
     * other mode shows all rows.
     */
    @Override
    public int getItemCount() {
        if (!TextUtils.isEmpty(type) && type.equals("home")) {
            if (itemInfos.size() > 4) {
                return 4;
            } else {
                return itemInfos.size();
            }
        }
        return itemInfos.size();
    }

    /**
     * Callback from the recommendation list: forwards the tapped item's position and dataId with
     * code 2.
     */
    @Override
    public void onItemClick(int position, String dataId) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position, 2, dataId);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Looks up every view of the row layout once. Field names do not always match the ids:
     * rlTextLeft is rl_content, tvPositionContent is tv_content2, tvPositionTime is tv_time2, and
     * ivAdmin2 and ivAdmin3 are iv_admin1 and iv_admin2.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlBg;
        private ImageView ivTaskType;
        private ImageView ivCelueType;
        public TextView tvMessageTextLeft;
        public TextView tvMessageTextRight;
        public RelativeLayout rlSelect;
        public RelativeLayout rl5;
        public RelativeLayout rlTextLeft;
        public TextView tvSelectTitle;
        public TextView tvNo;
        public TextView tvYes;
        public RecyclerView recyclerView;
        public RelativeLayout rlTaskList;
        public TextView tvToPaper;
        public RecyclerView recyclerViewRecomment;
        public RecyclerView recyclerViewChild;
        public TextView tvPositionContent;
        public TextView tvPositionTime;
        public TextView mTvInfo;
        public TextView tvPositionTitle;
        public ImageView ivClose;
        public RelativeLayout rlTask;
        public TextView tvType, tvTitle;
        public LinearLayout llMore;
        public TextView tvChildTitle;
        public TextView tvGoto;
        public TextView tvTaskType;
        private RelativeLayout rlVideo;
        private ImageView ivVideoIcon;
        private TextView tvVideoTitle;
        /**
         * One of the three dots in the waiting view, all scaled in turn by startZoomAnimation.
         */
        private View ivAdmin;
        private LinearLayout llView;
        private View ivAdmin2;
        private View ivAdmin3;
        private LinearLayout llRecommend;

        public ViewHolder(View itemView) {
            super(itemView);

            tvGoto = (TextView) itemView.findViewById(R.id.tv_goto);
            tvTaskType = (TextView) itemView.findViewById(R.id.tv_tasktype);


            ivCelueType = (ImageView) itemView.findViewById(R.id.iv_celue_type);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            ivTaskType = (ImageView) itemView.findViewById(R.id.iv_type);
            tvPositionContent = (TextView) itemView.findViewById(R.id.tv_content2);

            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
            rlTask = (RelativeLayout) itemView.findViewById(R.id.rl_task);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPositionTime = (TextView) itemView.findViewById(R.id.tv_time2);
            tvPositionTitle = (TextView) itemView.findViewById(R.id.tv_title3);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvMessageTextLeft = (TextView) itemView.findViewById(R.id.msg_body_tv);
            tvMessageTextRight = (TextView) itemView.findViewById(R.id.msg_body_tv_me);

            rl5 = (RelativeLayout) itemView.findViewById(R.id.rl5);
            rlSelect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            tvSelectTitle = (TextView) itemView.findViewById(R.id.tv_select_title);
            rlTextLeft = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvYes = (TextView) itemView.findViewById(R.id.tv_yes);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycleview_study);
            rlTaskList = (RelativeLayout) itemView.findViewById(R.id.rl_tasklist);
            tvToPaper = (TextView) itemView.findViewById(R.id.tv_topaper);
            llMore = (LinearLayout) itemView.findViewById(R.id.ll_more);
            tvChildTitle = (TextView) itemView.findViewById(R.id.msg_child_title);
            recyclerViewChild = (RecyclerView) itemView.findViewById(R.id.recycle_child);
            rlVideo = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ivVideoIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvVideoTitle = (TextView) itemView.findViewById(R.id.tv_video_title);
            ivAdmin = itemView.findViewById(R.id.iv_admin);
            llView = (LinearLayout) itemView.findViewById(R.id.ll_view);
            ivAdmin2 = itemView.findViewById(R.id.iv_admin1);
            ivAdmin3 = itemView.findViewById(R.id.iv_admin2);
            recyclerViewRecomment = (RecyclerView) itemView.findViewById(R.id.recycle_recomment_child1);
            llRecommend = (LinearLayout) itemView.findViewById(R.id.ll_recomment_more);

        }


    }

    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> infos) {
        this.itemInfos = infos;
        notifyDataSetChanged();
    }


    /**
     * 局部刷新
     */

    public void refresh() {
        // Redraws only the last row, the one that can show the waiting animation or the
        // recommendation list; other rows are not bound again.
        notifyItemChanged(itemInfos.size() - 1);
    }

    private void refushInfo(){
    }

    /*
    * 确认待办任务已完成
    * */
    public void getInfo(String taskId) {
        // Sends the user account from preferences, the given child id, the day and package ids
        // kept on MyApplication, and type "1". Gson builds the string and JSONObject parses it
        // again, because VolleyUtil takes a JSONObject.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        Gson gson = new Gson();
        String s = gson.toJson(map);
        LogUtil.i("json==" + s);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                // The reply is parsed as TeamInfo, and only code "0" sends the "ref_Task"
                // broadcast with id "3".
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Logs a task visit under the given type code. The child id comes from MyApplication.taskId,
     * so the caller must store it first, as the top of the tvGoto handler does.
     */
    public void postSaveTask(String type) {
        Map map = new HashMap();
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
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                ResponseBeanInfo responseBeanInfo = gson.fromJson(json.toString(), ResponseBeanInfo.class);
                // On code "0", a toast shows the stored task title on a new line, then the same
                // "ref_Task" broadcast as getInfo is sent.
                if (responseBeanInfo.getCode().equals("0")) {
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
     * Column and live types open HiDesActivity with only the id and type. Every other type,
     * including null, opens the course detail screen with all four extras plus "isStudy". For that
     * launch the context is cast to Activity, so it must be one.
     */
    public void startIntent(Context context, boolean canShare, String intentToDesDataId, String desName, String desType) {
        MyApplication.getIntance().unitId = id;
        if (!TextUtils.isEmpty(desType) && desType.equals("column")) {
            HiDesActivity.startIntent(context, intentToDesDataId, desType);
        } else if (!TextUtils.isEmpty(desType) && desType.equals("live")) {
            HiDesActivity.startIntent(context, intentToDesDataId, desType);
        } else {

            Intent intent = null;
            // 判断版本支持
            if (Build.VERSION.SDK_INT > 19) {
                // API levels above 19 use DesActivity_, and 19 and below use DesActivity; API 19
                // itself gets DesActivity.
                intent = new Intent(context, DesActivity_.class);
            } else {
                intent = new Intent(context, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, intentToDesDataId);
            intent.putExtra(DES_NAME, desName);
            intent.putExtra(DES_TYPE, desType);
            intent.putExtra(DES_CAN_SHARE, canShare);
            intent.putExtra("isStudy", "task");
            ((Activity) context).startActivity(intent);
        }
    }

        /**
         * Asks the server whether the user may still take the paper for this child id before any
         * exam screen opens.
         */
        public void paperNum(String chaildId, String studyType, String targetId) {
            Map map = new HashMap();
            map.put("childId", chaildId);
            map.put( "userId",MyApplication.spUtil.get("account"));
            Gson gson = new Gson();
            String json = gson.toJson(map);
            try {
                myJsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String json) {
                    Log.i("aa", "post单元开始"+json);
                    Gson gson = new Gson();
                    TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);

                    // An empty or non-"0" paperType opens the exercise in mode "3" with the pass
                    // mark, full mark, the user's paper count and the limit from the reply. A
                    // paperType of "0" shows the reply's msgInfo as a toast instead, when it is
                    // non-empty. teamInfo.response is dereferenced without a check, so the reply
                    // must carry it.
                    if(TextUtils.isEmpty(teamInfo.response.paperType)||!teamInfo.response.paperType.equals("0")){
                        MyApplication.getIntance().studyId=studyType;
                        MyApplication.getIntance().id =targetId;
                        BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3",teamInfo.response.paperPassMark, teamInfo.response.paperFullMark,teamInfo.response.userPaperCount,teamInfo.response.restrictCount);
                    }else{
                        if(context!=null){
                            if(!TextUtils.isEmpty(teamInfo.response.msgInfo)){
                                ToastUtil.showCompletedToast(context,teamInfo.response.msgInfo);
                            }

                        }

                    }
                }
            });
        }

    /*
    *查看团队对应任务
    *
    * */
        public void getTeamNumber(String taskId) {
            // Requests the team authorization for a task. When the reply has a response, its
            // tlUserId and number are stored on MyApplication.
            Map map = new HashMap();
            map.put("taskChildId", taskId);
            map.put("userId", MyApplication.spUtil.get("account"));
            Gson gson = new Gson();
            String json = gson.toJson(map);

            try {
                myJsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/identity/queryTaskAuthorize", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String json) {
                    Log.i("aa", "post单元开始" + json);
                    Gson gson = new Gson();
                    TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                    if (teamInfo.response != null) {
                        MyApplication.getIntance().tlUserId = teamInfo.response.tlUserId;
                        MyApplication.getIntance().number = teamInfo.response.number;
                    }
                }
            });
        }

        /**
         * The listener set here receives the yes, no, recommendation and exam-button codes.
         */
        public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
            this.onItemViewClickListener = onItemViewClickListener;
        }

        /**
         * The code values are the ones listed at the onItemViewClickListener field; name carries
         * the dataId for code 2 and is empty otherwise.
         */
        public interface OnItemViewClickListener {
            void onViewClick(int position, int type, String name);
        }


        /**
         * Plays one pulse: the view grows to 1.3 times in X and Y together over 500 ms, then
         * shrinks back over another 500 ms, 1000 ms in all. Nothing restarts it.
         */
        public void startLoopingScaleAnimation(View targetView) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleXAnimatorStart = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 1.3f);
            ObjectAnimator scaleYAnimatorStart = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 1.3f);

            ObjectAnimator scaleXAnimatorEnd = ObjectAnimator.ofFloat(targetView, "scaleX", 1.3f, 1.0f);
            ObjectAnimator scaleYAnimatorEnd = ObjectAnimator.ofFloat(targetView, "scaleY", 1.3f, 1.0f);

            scaleXAnimatorStart.setDuration(500);
            scaleYAnimatorStart.setDuration(500);

            scaleXAnimatorEnd.setDuration(500);
            scaleYAnimatorEnd.setDuration(500);
            animatorSet.play(scaleXAnimatorStart).with(scaleYAnimatorStart);
            animatorSet.play(scaleXAnimatorEnd).with(scaleYAnimatorEnd).after(scaleXAnimatorStart);


            animatorSet.start();
        }


        /**
         * Each view grows from 1.0 to 1.5 in X and Y together over 500 ms.
         */
        public void startZoomAnimation(View view1, View view2, View view3) {
            Object previous = view1.getTag();
            if (previous instanceof AnimatorSet[]) {
                for (AnimatorSet set : (AnimatorSet[]) previous) {
                    set.removeAllListeners();
                    set.cancel();
                }
            }
            ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1.0f, 1.5f);
            ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(view1, "scaleY", 1.0f, 1.5f);
            ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(view2, "scaleX", 1.0f, 1.5f);
            ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.0f, 1.5f);
            ObjectAnimator scaleXAnimator3 = ObjectAnimator.ofFloat(view3, "scaleX", 1.0f, 1.5f);
            ObjectAnimator scaleYAnimator3 = ObjectAnimator.ofFloat(view3, "scaleY", 1.0f, 1.5f);
            ObjectAnimator scaleXAnimator1End = ObjectAnimator.ofFloat(view1, "scaleX", 1.5f, 1.0f);
            ObjectAnimator scaleYAnimator1End = ObjectAnimator.ofFloat(view1, "scaleY", 1.5f, 1.0f);
            ObjectAnimator scaleXAnimator2End = ObjectAnimator.ofFloat(view2, "scaleX", 1.5f, 1.0f);
            ObjectAnimator scaleYAnimator2End = ObjectAnimator.ofFloat(view2, "scaleY", 1.5f, 1.0f);
            ObjectAnimator scaleXAnimator3End = ObjectAnimator.ofFloat(view3, "scaleX", 1.5f, 1.0f);
            ObjectAnimator scaleYAnimator3End = ObjectAnimator.ofFloat(view3, "scaleY", 1.5f, 1.0f);

            scaleXAnimator1.setDuration(500);
            scaleYAnimator1.setDuration(500);
            scaleXAnimator2.setDuration(500);
            scaleYAnimator2.setDuration(500);
            scaleXAnimator3.setDuration(500);
            scaleYAnimator3.setDuration(500);

            scaleXAnimator1End.setDuration(500);
            scaleYAnimator1End.setDuration(500);
            scaleXAnimator2End.setDuration(500);
            scaleYAnimator2End.setDuration(500);
            scaleXAnimator3End.setDuration(500);
            scaleYAnimator3End.setDuration(500);

            // Each grow set plays its X and Y animators together on one view.
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.play(scaleXAnimator1).with(scaleYAnimator1);

            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.play(scaleXAnimator2).with(scaleYAnimator2);

            AnimatorSet animatorSet3 = new AnimatorSet();
            animatorSet3.play(scaleXAnimator3).with(scaleYAnimator3);

            AnimatorSet animatorSet1End = new AnimatorSet();
            animatorSet1End.play(scaleXAnimator1End).with(scaleYAnimator1End);

            AnimatorSet animatorSet2End = new AnimatorSet();
            animatorSet2End.play(scaleXAnimator2End).with(scaleYAnimator2End);

            AnimatorSet animatorSet3End = new AnimatorSet();
            animatorSet3End.play(scaleXAnimator3End).with(scaleYAnimator3End);


            // 三个视图依次放大，循环播放
            animatorSet1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each set's end starts the next, so the views grow in order 1, 2, 3 and back
                    // to 1. A view stays at 1.5 after its set ends and snaps to 1.0 when the set
                    // restarts, because ofFloat begins from the given 1.0. One full round takes
                    // 1500 ms.
                    animatorSet2.start();
                }
            });

            animatorSet2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorSet3.start();
                }
            });

            animatorSet3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorSet1.start();
                }
            });
            // Starts the chain, which keeps cycling until a later call on the same views stops it.
            view1.setTag(new AnimatorSet[]{animatorSet1, animatorSet2, animatorSet3});
            animatorSet1.start();

        }

        /**
         * The scaleUp animators drive scaleX from 1.0 to 1.3 and the scaleDown animators drive
         * scaleY from 1.3 to 1.0, each over 500 ms.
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
            // The Runnable is posted once to view1's queue. Its currentView counter, starting at
            // 1, picks which view a run animates.
            view1.post(new Runnable() {
                int currentView = 1;

                @Override
                public void run() {
                    if (currentView == 1) {
                        scaleUpAnimator1.start();
                        // For view 1 the grow's end starts the shrink, and the shrink's end moves
                        // currentView to 2.
                        scaleUpAnimator1.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                scaleDownAnimator1.start();
                                scaleDownAnimator1.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        currentView = 2;
                                    }
                                });
                            }
                        });
                    } else if (currentView == 2) {
                        // Views 2 and 3 only run their grow animator and advance the counter at
                        // once, wrapping from 3 back to 1.
                        scaleUpAnimator2.start();
                        currentView = 3;
                    } else if (currentView == 3) {
                        scaleUpAnimator3.start();
                        currentView = 1;
                    }
                }
            });

        }
    }
