/*
 * Shows a list of task entries, one row per TeamInfo.Info, with a title, content, a completion
 * badge and a progress or time-range line, and turns a row tap into navigation chosen by the
 * entry's string type code. Binding builds the progress text from whichever time or count fields
 * are filled, then colors the badge and progress by finishType. A tap first copies the entry's
 * child id, type and title into the MyApplication singleton, which postSaveTask and its toast read
 * later, then opens a screen for that type. Some types also post to the server: getInfo marks a
 * task finished, postSaveTask logs it, paperNum checks a paper before opening it and getTeamNumber
 * stores team values. getInfo and postSaveTask send a ref_Task broadcast when the reply code is
 * "0".
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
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
import com.ellavik.neiquan.company.activity.ReplayHomeActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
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

/**
 * Keeps its own reference to the list in itemInfos, which every bind and getItemCount read;
 * setDatas also hands the list to the base adapter, refresh does not.
 */
public class MessageAllTaskAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; refresh and setDatas replace
     * the reference rather than copying into it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Stored by its setter; in the shown code only ViewClikListener forwards to a listener of this
     * type.
     */
    public MessageAllTaskAdapter.OnItemViewClickListener onItemViewClickListener;
    public MessageAllTaskAdapter.OnItemClickListener onItemClickListener;
    /**
     * Request body shared by all four posting methods; each call overwrites it before handing it
     * to VolleyUtil.
     */
    public JSONObject myJsonObject;
    /**
     * The click handler passes this field to the checking, deal and report screens; the local of
     * the same name in onBindViewHolder shadows it only inside the non-null item block.
     */
    private String time;

    /**
     * The context is used for resources, dialogs, launches and broadcasts; startIntent casts it to
     * Activity, so it should be an Activity.
     */
    public MessageAllTaskAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_itemlist_details, parent, false);
        return new MessageAllTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MessageAllTaskAdapter.ViewHolder viewHolder = (MessageAllTaskAdapter.ViewHolder) holder;

        // A null entry skips all text setup, but the row still gets a click listener below.
        final TeamInfo.Info saleItemInfo = itemInfos.get(position);
        if (saleItemInfo != null) {
            // Chooses the unit suffix for the progress text: empty type, "0" and "14" get "分钟",
            // "6" gets "分", "27" to "31" get "条", and every other type gets "次".
            String result = "";
            if (TextUtils.isEmpty(saleItemInfo.type) || saleItemInfo.type.equals("0") || saleItemInfo.type.equals("14")) {
                result = "分钟";
            } else if (saleItemInfo.type.equals("6")) {
                result = "分";
            } else if (saleItemInfo.type.equals("27") || saleItemInfo.type.equals("28") || saleItemInfo.type.equals("29") || saleItemInfo.type.equals("30") || saleItemInfo.type.equals("31")) {
                result = "条";
            } else {
                result = "次";
            }
            // Progress sources are tried in order: a start/end time pair, then fackNum with
            // standardNum, then userStudyTime with standardNum; if none is complete, time stays
            // empty and tvTime is not written in this block.
            String time = "";
            if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                // Both times go through Long.valueOf, so a non-numeric value throws
                // NumberFormatException during binding.
                time = "" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime)) + "  ";
                viewHolder.tvTime.setText(time);
            } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                // The view gets the plain fraction while time keeps the suffix; for example type
                // "6", fackNum "3", standardNum "5" gives tvTime "3/5" and time "3/5分", and the
                // finishType block below may replace the view text with the colored time.
                time = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + result;
                viewHolder.tvTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                // finishType "2" is rewritten to "1" on the list item itself, so later rebinds and
                // clicks see "1"; the badge looks the same for both, but click cases that test for
                // "2" no longer match this entry.
                if ("2".equals(saleItemInfo.finishType)) {
                    saleItemInfo.finishType = "1";
                }
            } else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                time = saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + result;
                // The view always shows "分钟" here, whatever suffix was chosen, while time carries
                // the chosen suffix for the colored rewrite below.
                viewHolder.tvTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                if ("2".equals(saleItemInfo.finishType)) {
                    saleItemInfo.finishType = "1";
                }
            }

            // Badge and progress follow finishType: "3" and "4" give the green completed badge,
            // "1" and "2" the red unfinished one, and the progress text is wrapped in a font tag
            // with a color per value; any other or empty value leaves both views as they were.
            if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                if (saleItemInfo.finishType.equals("3")) {
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.green));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_green));
                    if (!TextUtils.isEmpty(saleItemInfo.type)) {
                        if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                            viewHolder.tvType.setText("已完成");
                        } else {
                            viewHolder.tvType.setText("已完成");
                        }
                    }
                    // Html.fromHtml re-sets tvTime from time, so the suffixed form replaces the
                    // label set above; if time is empty the view ends up blank.
                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#26B297'>" + time + "</font>"));
                } else if (saleItemInfo.finishType.equals("4")) {
                    viewHolder.tvType.setText("已完成");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.green));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_green));
                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#F78E1A'>" + time + "</font>"));
                } else if (saleItemInfo.finishType.equals("1")) {
                    viewHolder.tvType.setText("未完成");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.newred));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + time + "</font>"));
                } else if (saleItemInfo.finishType.equals("2")) {
                    viewHolder.tvType.setText("未完成");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.newred));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + time + "</font>"));
                }
            }

            // An empty title leaves mTvTitle unchanged, while the content is always set and a null
            // value shows as empty text.
            if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                viewHolder.mTvTitle.setText(saleItemInfo.taskDetailsTitle);
            }


            viewHolder.mTvTc.setText(saleItemInfo.taskDetailsInfo);

        }

        // A new listener is attached on every bind and captures this position's item, so a
        // recycled row opens the entry it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These globals are written before the null type check, so even a tap that does
                // nothing updates them; postSaveTask reads taskId and its toast reads taskTitle
                // from here.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;

                if (saleItemInfo.type == null) {
                    return;
                }
                switch (saleItemInfo.type) {
                    // Sets the study globals and marks the item as task study, then needs
                    // classInfo: a classInfo taskType of "14" opens InformationDetailsActivity,
                    // any other value goes through this adapter's startIntent with sharing off.
                    case "0": //课程学习选修（任务包）
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().unitId = "";
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        saleItemInfo.isStudy = "task";
                        if (saleItemInfo.classInfo == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(saleItemInfo.classInfo.taskType) || !saleItemInfo.classInfo.taskType.equals("14")) {
                            if (saleItemInfo.classInfo != null) {
                                startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                            }

                        } else {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");

                        }
                        break;
                    case "1"://文本朗读（MP3）
                        AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);

                        break;
                    case "42":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "2"://流式录音
                        AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                        break;
                    // A non-empty targetId is passed as an extra argument; otherwise the form
                    // without it is used.
                    case "3"://专项分析
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        } else {
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        }

                        break;
                    // A non-empty targetId starts the exercise for it in mode "1"; an empty one
                    // opens the practice report in mode "1" with that empty targetId.
                    case "4"://在线训练  传情景ID
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {

                            BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");

                        } else {
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");

                        }
                        break;
                    case "5": //创建话术
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                            CreatBotActivity.startIntent(context);
                        } else {
                            CreatBotActivity.startIntent(context);
                        }

                        break;
                    // Stores studyType and targetId globally before the server check; paperNum
                    // stores them again only when it decides to open the paper.
                    case "6": //单元学习(试卷测试)
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;
                        paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId);

                        break;
                    // Entries with finishType "3" do nothing; otherwise a dialog shows the task
                    // details, its positive button calls getInfo and its negative button only
                    // closes it.
                    case "7": //个人微信运营（画图）
                        if (saleItemInfo.finishType.equals("3")) {
                            return;
                        }
                        new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？").setMessage(saleItemInfo.taskDetailsInfo).setPositiveButton("确认完成", new DialogInterface.OnClickListener() {

                            @Override

                            public void onClick(DialogInterface arg0, int arg1) {
                                getInfo(saleItemInfo.taskChildId);

                            }
                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                            }
                        }).create().show();


                        break;
                    // isWrite "1" opens the deal screen in "info" mode, any other value in "new"
                    // mode.
                    case "8": //销售外呼实操
                        if (saleItemInfo.isWrite.equals("1")) {
                            TSRActualDealActivity.startIntent(context, time, "info");
                        } else {
                            TSRActualDealActivity.startIntent(context, time, "new");
                        }

                        break;
                    // Opens the data board, then posts a completion log with the same type code.
                    case "40":
                        DataBoardActivity.startIntent(context);

                        postSaveTask("40");
                        break;
                    case "41":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    // Both finishType branches make the same choice, so only isWrite decides: "1"
                    // opens the daily checking screen, anything else the new checking screen in
                    // "new" mode; cases "11", "15", "9" and "10" follow the same pattern.
                    case "12": //通话类型
                        if (TextUtils.isEmpty(saleItemInfo.finishType) || !saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }

                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }

                        break;
                    // Passes the item's remark and id, not taskChildId, to the promote screen.
                    case "13":
                        LogUtil.i("remark==" + saleItemInfo.remark);
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");

                        break;
                    case "11": //扣题次数
                        if (TextUtils.isEmpty(saleItemInfo.finishType) || !saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }

                        break;
                    case "15":
                        if (TextUtils.isEmpty(saleItemInfo.finishType) || !saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }

                        break;
                    // Only users whose stored identity is "TSR" post for team values first; the
                    // counsellor screen then opens with the number from spUtil, not the value
                    // getTeamNumber writes into MyApplication. Cases "16" and "21" to "25" repeat
                    // this with their own code.
                    case "17": //我的客户
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");


                        break;
                    case "18": //我的明日行动目标
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        TSRDailyCheckingActivity.startIntent(context, time, "");

                        break;
                    case "9": //编制目标（月度/每日）
                        if (TextUtils.isEmpty(saleItemInfo.finishType) || !saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }


                        break;
                    case "10": //录音查看
                        if (TextUtils.isEmpty(saleItemInfo.finishType) || !saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }

                        } else {

                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time,"new");
                            }
                        }


                        break;
                    // Unlike case "0", a missing classInfo ends the tap without opening anything.
                    case "14": //信息学习(任务包)
                        if (saleItemInfo.classInfo == null) {
                            return;
                        }
                        InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");


                        break;
                    case "19": //信息学习(任务)
                        InformationTaskActivity.startIntent(context);


                        break;
                    case "16": //业绩达成情况
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");


                        break;
                    case "21": //每日外呼动作统计
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");


                        break;
                    case "22": //每日目标达成率
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");

                        break;
                    case "23": //每日话术
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");

                        break;
                    case "24": //每日通话时长
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");

                        break;
                    case "25": //每日资产
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");

                        break;

                    // Opens the team report in "study" mode; case "26" opens the same screen in
                    // "date" mode.
                    case "20": //数据与学习报告
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }

                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");

                        break;
                    case "43":
                        AllocatingTaskActivity.startIntent(context,"task");

                        break;
                    case "26":
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }

                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");

                        break;
                    // Types "27" to "31", like "41" and "42", all open the acquisition manager
                    // with an empty argument.
                    case "27": //增长目标客户
                        AcquisitionMangerActivity.startIntent(context, "");


                        break;
                    case "28": //标签病毒化客户
                        AcquisitionMangerActivity.startIntent(context, "");


                        break;
                    case "29": //标签权重较高客户
                        AcquisitionMangerActivity.startIntent(context, "");


                        break;
                    case "30": //维系客户
                        AcquisitionMangerActivity.startIntent(context, "");

                        break;


                    case "31": //高标签频客户
                        AcquisitionMangerActivity.startIntent(context, "");

                        break;
                    // As in the counsellor cases, TSR users post for team values first, then the
                    // monthly tracking screen opens with the spUtil number.
                    case "32": //月度业绩追踪
                        if (MyApplication.spUtil.get("identity").equals("TSR")) {
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                        break;
                    case "33": //实操业绩追踪
                        MonthPerformanceTrackingActivity.startIntent(context, "task");

                        break;
                    // Types "35", "36" and "37" open the data board for the item's targetId, while
                    // "34" and "40" open it without one; each then logs completion with its own
                    // type code.
                    case "35": //文字编号复制
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);

                        postSaveTask("35");
                        break;
                    case "34": //资产客户统计
                        DataBoardActivity.startIntent(context);

                        postSaveTask("34");
                        break;
                    case "36": //资产客户统计复制
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);

                        postSaveTask("36");
                        break;
                    case "37": //客户主页复制
                        DataBoardActivity.startIntent(context, saleItemInfo.targetId);

                        postSaveTask("37");
                        break;
                    case "44":
                        ReplayHomeActivity.startIntent(context,"task");
                        break;
                    // Unlisted type codes do nothing on tap beyond the global updates made above.
                    default:

                        break;

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    public void setOnItemClickListener(MessageAllTaskAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(MessageAllTaskAdapter.OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Swaps the list reference without informing the base class; the caller's list is held
     * directly, so later changes to it show on the next bind.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {

        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Takes a raw List and stores it as the typed list without a check; elements of another type
     * fail with ClassCastException only when their row is bound.
     */
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;

        notifyDataSetChanged();
    }

    /**
     * Callback for a tap on a specific child view, carrying the row position and a view code
     * chosen by whoever builds the ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int view);

    }

    public interface OnItemClickListener {
        void onItemClick1(int position);

    }

    /**
     * ButterKnife.bind fills the four fields through MessageAllTaskAdapter$ViewHolder_ViewBinding,
     * which throws if any of the ids is missing from the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Fixes a position and view code at construction and forwards them on click; the listener
     * passed in must be non-null by the time of the click.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        MessageAllTaskAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(MessageAllTaskAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }


        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Builds the finish request from the stored account, the tapped child id and the day and
     * package ids held in MyApplication, with type fixed at "1"; the map goes through Gson into a
     * JSONObject because postJsonLis takes a JSONObject.
     */
    public void getInfo(final String taskChildId) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");

        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);

                // Only code "0" sends the ref_Task broadcast with id "3"; any other code ends
                // silently.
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
     * Logs an action for the child id saved in MyApplication at tap time, not for a passed id, so
     * it relies on the click handler having set taskId first.
     */
    public void postSaveTask(final String type) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);


        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                ResponseBeanInfo info = new Gson().fromJson(s.toString(), ResponseBeanInfo.class);

                // On code "0" shows the completion toast with the title stored at tap time and
                // sends the same ref_Task broadcast as getInfo.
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
     * Extra keys that startIntent puts on the detail-screen intent.
     */
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";

    /**
     * A des_type of "column" goes to HiDesActivity with only the id and type; any other value,
     * null included, builds an explicit intent carrying id, name, type, share flag and isStudy
     * "task".
     */
    public void startIntent(final Context context, boolean canShare, String dataId, String name, String des_type) {
        if (!TextUtils.isEmpty(des_type) && des_type.equals("column")) {
            HiDesActivity.startIntent(context, dataId, des_type);
        } else {
            Intent intent;

            // API levels above 19 get DesActivity_, 19 and below get DesActivity; the context must
            // be an Activity because of the cast used to start it.
            if (Build.VERSION.SDK_INT > 19) {
                intent = new Intent(context, DesActivity_.class);
            } else {
                intent = new Intent(context, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
            intent.putExtra(DES_NAME, name);
            intent.putExtra(DES_TYPE, des_type);
            intent.putExtra(DES_CAN_SHARE, canShare);
            intent.putExtra("isStudy", "task");
            ((Activity) context).startActivity(intent);
        }

    }

    /**
     * Posts childId and the stored account, then uses the reply to choose between opening the
     * paper and showing a message.
     */
    public void paperNum(String childId, final String studyType, final String id) {
        Map map = new HashMap<>();
        map.put("childId", childId);
        map.put("userId", MyApplication.spUtil.get("account"));


        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post单元开始" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                // A reply without a response body ends here with no feedback.
                if (info.response == null) {
                    return;
                }
                // Any paperType other than "0", empty included, opens the paper in mode "3" with
                // the pass mark, full mark, user count and restrict count from the reply; "0" only
                // shows msgInfo as a toast when context and msgInfo are both present.
                if (TextUtils.isEmpty(info.response.paperType) || !info.response.paperType.equals("0")) {
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = id;
                    BeginSpeakingExerciseActivity.startIntent(context, id, "", "3", info.response.paperPassMark, info.response.paperFullMark, info.response.userPaperCount, info.response.restrictCount);
                } else {
                    if (context != null && !TextUtils.isEmpty(info.response.msgInfo)) {
                        ToastUtil.showCompletedToast(context, info.response.msgInfo);
                    }
                }

            }
        });


    }

    /**
     * Posts the child id and account and, when the reply has a body, copies tlUserId and number
     * into MyApplication; nothing else is read from the reply.
     */
    public void getTeamNumber(String childId) {
        Map map = new HashMap<>();
        map.put("taskChildId", childId);
        map.put("userId", MyApplication.spUtil.get("account"));


        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/identity/queryTaskAuthorize", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post单元开始" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                // A reply without a response body leaves the earlier values in place.
                if (info.response != null) {
                    MyApplication.getIntance().tlUserId = info.response.tlUserId;
                    MyApplication.getIntance().number = info.response.number;
                }
            }
        });


    }

}
