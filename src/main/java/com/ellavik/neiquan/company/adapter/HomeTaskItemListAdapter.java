/*
 * Shows task entries in a RecyclerView, one row per TeamInfo.Info, and routes a row tap to the
 * screen or server call for that task. onBindViewHolder styles each row from its label, type,
 * progress fields, finishType, packageType and first strategy title. The tap handler first writes
 * the task's id, type and title into the MyApplication singleton, then switches on the type. Some
 * branches start an activity directly. Others post JSON through VolleyUtil (getInfo, postSaveTask,
 * paperNum, getTeamNumber), and those callbacks either broadcast "ref_Task" or write further
 * values into the singleton. Each request builder overwrites the shared myJsonObject field just
 * before posting it.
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
 * Raw RecyclerView.Adapter, so each holder handed back by the framework is cast to the inner
 * ViewHolder in onBindViewHolder.
 */
public class HomeTaskItemListAdapter extends RecyclerView.Adapter {
    /**
     * Rows are read from this list by position; refresh(List) swaps the reference, and the bind
     * and click code may mutate its entries (finishType, isStudy).
     */
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Passed as-is to the TSR checking, deal and team report screens so they open for this date or
     * period value.
     */
    private String time;
    /**
     * When equal to "home", getItemCount caps the list at three rows; the three-argument
     * constructor leaves it null, which means no cap.
     */
    public String type;
    /**
     * Extra keys read by the description screen started from startIntent; they must match what
     * that screen looks up.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * Shared by all four request methods, each of which replaces it immediately before its own
     * post.
     */
    public JSONObject myJsonObject;
    private boolean kpiType = false;

    /**
     * Private and only ever initialised here, so each copy into MyApplication.unitId writes this
     * initial value.
     */
    private String id = "";
    /**
     * Leaves type null, so every entry in saleItemInfos becomes a row.
     */
    public HomeTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time=time;
    }

    /**
     * Same as above, but a type of "home" limits the row count to three.
     */
    public HomeTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time=time;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_home_itemlist_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vholder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) vholder;
        // position stays below getItemCount, which never exceeds the list size, so get() stays in
        // range.
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        String mUnit = "";

        // A null entry skips all styling, leaving the recycled holder as its previous item set it.
        if (saleItemInfo != null) {
            // Only these three label values restyle mTvTaskType; any other non-empty label leaves
            // its previous text and colours.
            if(!TextUtils.isEmpty(saleItemInfo.labelName)){
                if(saleItemInfo.labelName.equals("能力养成")){
                    viewHolder.mTvTaskType.setText("能力养成");
                    viewHolder.mTvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));
                    viewHolder.mTvTaskType.setTextColor(context.getResources().getColor(R.color.taskRed));

                }else if(saleItemInfo.labelName.equals("营销进程")){
                    viewHolder.mTvTaskType.setText("营销进程");
                    viewHolder.mTvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow_qian_33));
                    viewHolder.mTvTaskType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));

                }else if(saleItemInfo.labelName.equals("绩效改善")){
                    viewHolder.mTvTaskType.setText("绩效改善");
                    viewHolder.mTvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_33));
                    viewHolder.mTvTaskType.setTextColor(context.getResources().getColor(R.color.color3b97fb));

                }
            }
            // Unit appended to the progress text, chosen by task type
            if (TextUtils.isEmpty(saleItemInfo.type) || saleItemInfo.type.equals("0") || saleItemInfo.type.equals("14") ) {
                // Empty type, "0" and "14" use the minutes unit; type "6" and types "27" to "31"
                // have their own units, and every other type falls to the last one.
                mUnit="分钟";
            }else if (saleItemInfo.type.equals("6")) {
                mUnit="分";
            }else if (saleItemInfo.type.equals("27") || saleItemInfo.type.equals("28") || saleItemInfo.type.equals("29")|| saleItemInfo.type.equals("30")|| saleItemInfo.type.equals("31")) {
                mUnit="条";
            }else {
                mUnit="次";
            }
            // timeText is the coloured version applied once finishType is known; the branches
            // below also set a plain tvTime text first, which the finishType styling replaces for
            // states 1 to 4.
            String timeText;
            if(!TextUtils.isEmpty(saleItemInfo.startTime)&&!TextUtils.isEmpty(saleItemInfo.endTime)){
                // Start and end are parsed as millisecond longs, so a non-numeric value throws
                // NumberFormatException during bind.
                timeText = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime)) + "  ";
                viewHolder.tvTime.setText(timeText);

            }else if(!TextUtils.isEmpty(saleItemInfo.fackNum)&&!TextUtils.isEmpty(saleItemInfo.standardNum)){
                // Example: type "27", fackNum "3", standardNum "10" gives timeText "3/10条", while
                // the plain text set next is "3/10" without a unit.
                timeText = saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + mUnit;
                viewHolder.tvTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                if("2".equals(saleItemInfo.finishType)){
                    // Writes back into the list item, so this row and every later bind or tap sees
                    // state "1" (the restored button background and a visible status icon), never
                    // the hidden-icon style of state "2".
                    saleItemInfo.finishType="1";
                }

            }else if(!TextUtils.isEmpty(saleItemInfo.userStudyTime)&&!TextUtils.isEmpty(saleItemInfo.standardNum)){
                timeText = saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + mUnit;
                // The plain text uses the minutes unit whatever the type, while timeText uses
                // mUnit.
                viewHolder.tvTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum+"分钟");
                if("2".equals(saleItemInfo.finishType)){
                    saleItemInfo.finishType="1";
                }
            }else {
                // With none of the three field pairs present, tvTime keeps its recycled text and
                // the coloured styling below renders an empty string.
                timeText = "";
            }


            // The status icon is made visible for any non-empty finishType; state "2" hides it
            // again, and values other than 1 to 4 change nothing else.
            if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                viewHolder.ivTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.finishType.equals("3")) {
                    // An empty type leaves tvGoto's text as the recycled holder had it, though the
                    // colours below still apply.
                    if(!TextUtils.isEmpty(saleItemInfo.type)){
                        if ( saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19")|| saleItemInfo.type.equals("17")) {
                            viewHolder.tvGoto.setText("已完成");
                        }else {
                            viewHolder.tvGoto.setText("去查看");
                        }
                    }

                    viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    viewHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));

                    viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_check_yes));

                    // Html.fromHtml turns the font tag into a coloured span, so the progress text
                    // takes the colour chosen for this state.
                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#26B297'>" + timeText + "</font>"));

                } else if (saleItemInfo.finishType.equals("4")) {
                    viewHolder.tvGoto.setText("去修改");
                    viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    viewHolder.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));

                    viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_timeout));

                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#F78E1A'>" + timeText + "</font>" ));
                }else if (saleItemInfo.finishType.equals("1")) {
                    viewHolder.tvGoto.setText("去完成");
                    // Restores the layout's own background captured in the ViewHolder constructor,
                    // because states "3" and "4" replace it on recycled rows.
                    viewHolder.tvGoto.setBackground(viewHolder.gotoBg);
                    viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));

                    viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));

                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + timeText + "</font>" ));
                }else if (saleItemInfo.finishType.equals("2")) {
                    viewHolder.tvGoto.setText("去完成");
                    viewHolder.tvGoto.setTextColor(context.getResources().getColor(R.color.white));

                    viewHolder.ivTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    viewHolder.ivTaskType.setVisibility(View.GONE);
                    viewHolder.tvTime.setText(Html.fromHtml("<font color='#6386FE'>" + timeText + "</font>" ));
                }
            }
            // Only "0", "2" and "4" pick an icon; any other non-empty value shows the view with
            // its previous drawable.
            if(!TextUtils.isEmpty(saleItemInfo.packageType)){
                viewHolder.tvTaskType.setVisibility(View.VISIBLE);
                if(saleItemInfo.packageType.equals("0")){
                    viewHolder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xitong));

                }else if(saleItemInfo.packageType.equals("2")){
                    viewHolder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zuzhang));
                }else if(saleItemInfo.packageType.equals("4")){
                    viewHolder.tvTaskType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_zidingyi));
                }
            }else {
                viewHolder.tvTaskType.setVisibility(View.GONE);
            }
            // Only the first strategy's title is checked, by substring and in this order, so a
            // title containing two keywords takes the first match; rlBg changes only when one
            // matches.
            if(!(saleItemInfo.strategyList==null) && saleItemInfo.strategyList.size()>0 && !TextUtils.isEmpty(saleItemInfo.strategyList.get(0).title)){
                viewHolder.ivCelueType.setVisibility(View.VISIBLE);
                if(saleItemInfo.strategyList.get(0).title.contains("外呼")){
                    viewHolder.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_waihu));
                    viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_yellow));
                }else if(saleItemInfo.strategyList.get(0).title.contains("沙龙")){
                    viewHolder.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shalong));
                    viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_red));
                }else if(saleItemInfo.strategyList.get(0).title.contains("高客")){
                    viewHolder.ivCelueType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_gaoke));
                    viewHolder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_task_blue));
                }
            }else {
                viewHolder.ivCelueType.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(saleItemInfo.type)){
                if(saleItemInfo.type.equals("0")){

                }
                // Default icon, so types outside "0" to "6" still replace a recycled icon.
                viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                switch (saleItemInfo.type){
                    case "0":
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_class));
                        break;
                    case "1":
                        // The fixed title for type "1" is overwritten just below whenever
                        // taskDetailsTitle is non-empty.
                        viewHolder.groupName.setText("话术演练");
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_xinde));
                        break;
                    case "2":
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_luyin));
                        break;
                    case "3":
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_hecha));
                        break;
                    case "4":
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));
                        break;
                    case "5":
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_beisong));
                        break;
                    case "6":
                        viewHolder.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_kaoshi));
                        break;
                }
                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    viewHolder.groupName.setText(saleItemInfo.taskDetailsTitle);
                }
                viewHolder.tvContent.setText(saleItemInfo.taskDetailsInfo);
            }
        }
        // A new listener is attached on every bind and captures this item and holder, so a tap
        // acts on the item most recently bound to the row.
        vholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These singleton fields are read later by other code: postSaveTask sends taskId,
                // and its success toast shows taskTitle.
                MyApplication.getIntance().taskId=saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType=saleItemInfo.type;
                MyApplication.getIntance().taskTitle=saleItemInfo.taskDetailsTitle;
                // A Java switch on a null String throws NullPointerException, so a null type is
                // mapped to "", which matches no case and launches nothing; the singleton fields
                // above are still written.
                switch(saleItemInfo.type == null ? "" : saleItemInfo.type) {
                    case "0":
                        MyApplication.getIntance().studyPath="1";
                        MyApplication.getIntance().unitId=id;
                        MyApplication.getIntance().taskId=saleItemInfo.taskChildId;

                        // Greys the title and marks the item as studied directly on the holder and
                        // list item, so the change shows before any rebind.
                        viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        // A class whose own taskType is "14" opens the information detail screen;
                        // any other class opens through startIntent. A null classInfo opens
                        // nothing.
                        if (saleItemInfo.classInfo != null&& !TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,saleItemInfo.isStudy);
                        } else if (saleItemInfo.classInfo != null) {
                            startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        }
                        break;
                    case "1":
                        AddTextSpeechActivity.startIntent(context,"task",saleItemInfo.taskChildId);
                        break;
                    case "2":
                        AddTapeKeepActivity.startIntent(context, "", "","task",saleItemInfo.taskChildId);
                        break;
                    case "3":
                        // With a targetId the analysis screen gets it as a fourth argument;
                        // otherwise the three-argument form is used.
                        if(!TextUtils.isEmpty(saleItemInfo.targetId)){
                            AnalysisActivity.startIntent(context,"task",saleItemInfo.taskChildId,saleItemInfo.targetId);
                        }else {
                            AnalysisActivity.startIntent(context,"task",saleItemInfo.taskChildId);
                        }
                        break;
                    case "4":
                        // A targetId starts the exercise in mode "1"; without one the report
                        // screen opens instead, and it is passed the empty targetId.
                        if(!TextUtils.isEmpty(saleItemInfo.targetId)){
                            BeginSpeakingExerciseActivity.startIntent(context,saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"1");

                        }else {
                            SpeechPracticeReportActivity.startIntent(context,"1",saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"");
                        }
                        break;
                    case "5":
                        // Same as type "4" but with mode "2".
                        if(!TextUtils.isEmpty(saleItemInfo.targetId)){
                            BeginSpeakingExerciseActivity.startIntent(context,saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"2");

                        }else {
                            SpeechPracticeReportActivity.startIntent(context ,"2",saleItemInfo.targetId,saleItemInfo.taskDetailsTitle,"");
                        }
                        break;
                    case "6":
                        // The singleton is set here and again in paperNum's success callback; the
                        // exam itself starts only after the server's count check.
                        MyApplication.getIntance().studyId=saleItemInfo.studyType;
                        MyApplication.getIntance().id=saleItemInfo.targetId;
                        paperNum(saleItemInfo.taskChildId,saleItemInfo.studyType,saleItemInfo.targetId);
                        break;
                    case "7":
                        // An already finished task (finishType "3") does nothing on tap.
                        if (saleItemInfo.finishType.equals("3")){

                        }else {
                            // Asks the user to confirm completion and shows the task details; only
                            // the positive button reports completion through getInfo, and the
                            // negative listener does nothing itself.
                            new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？")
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
                        // isWrite "1" opens the deal screen in "info" mode; any other value opens
                        // it in "new" mode.
                        if (saleItemInfo.isWrite.equals("1")) {
                            TSRActualDealActivity.startIntent(context, time, "info");
                        } else {
                            TSRActualDealActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "9":
                        // For types "9" to "12" and "15" the choice depends only on isWrite: "1"
                        // opens daily checking, anything else opens new checking, under either
                        // finishType branch.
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
                    case "10":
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
                    case "11":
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
                    case "12":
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
                    case "13":
                        LogUtil.i("remark=="+saleItemInfo.remark);
                        PromoteActivity.startIntent(context,"task",saleItemInfo.remark,saleItemInfo.id,"","task");
                        break;
                    case "14":
                        if (saleItemInfo.classInfo != null) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");
                        }
                        break;
                    case "15":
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
                    case "16":
                        // For the TSR identity, getTeamNumber runs asynchronously while the screen
                        // below starts at once, so the screen gets the number stored in spUtil at
                        // tap time rather than the response's number.
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"16");

                        break;
                    case "17":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"17");

                        break;
                    case "18":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        TSRDailyCheckingActivity.startIntent(context, time, "");
                        break;
                    case "19":
                        InformationTaskActivity.startIntent(context);
                        break;
                    case "20":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                            // Type "20" opens the team report in "study" mode; type "26" below
                            // uses "date".
                            TeamDataAndStudyReportActivity.startIntent(context,"tl",time,"study","task");

                        break;
                    case "21":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"21");
                        break;
                    case "22":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"22");
                        break;
                    case "23":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"23");
                        break;
                    case "24":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"24");
                        break;
                    case "25":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"),"25");
                        break;
                    case "26":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                            TeamDataAndStudyReportActivity.startIntent(context,"tl",time,"date","task");
                        break;
                    case "27":
                        // Types "27" to "31", "41" and "42" all open the acquisition screen with
                        // an empty argument.
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "28":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "29":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "30":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "31":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "32":
                        if (MyApplication.spUtil.get("identity").equals("TSR")){
                            getTeamNumber(saleItemInfo.taskChildId);
                        }
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"),"task");
                        break;
                    case "33":
                        MonthPerformanceTrackingActivity.startIntent(context,"task");
                        break;
                    case "34":
                        // Types "34" to "37" and "40" open the data board and then log the visit;
                        // postSaveTask sends the type as "type" and the taskChildId stored in the
                        // singleton at the top of this handler.
                        DataBoardActivity.startIntent(context);
                        postSaveTask("34");
                        break;
                    case "35":
                        // Types "35" to "37" pass targetId to the data board; types "34" and "40"
                        // open it without one.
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
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "42":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "43":
                        // Types with no case here, such as "38" and "39", do nothing on tap beyond
                        // the singleton writes.
                        AllocatingTaskActivity.startIntent(context, "task");
                        break;
                    case "44":
                        ReplayHomeActivity.startIntent(context, "task");
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: a list of five items with type "home" shows three rows; with any other type,
        // all five.
        if(!TextUtils.isEmpty(type) && type.equals("home")){
            if (saleItemInfos.size()>3)
                return 3;
            else
                return saleItemInfos.size();
        }else {
            return saleItemInfos.size();
        }
    }

    /**
     * Holds the row's views, looked up once per inflation so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvGoto;
        public TextView tvTime;
        public TextView tvContent;
        public ImageView ivType;
        private ImageView tvTaskType;
        private ImageView ivCelueType;
        public RelativeLayout rlBg;
        private ImageView ivTaskType;
        public TextView mTvTaskType;
        public Drawable gotoBg;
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
            ivTaskType = (ImageView) view.findViewById(R.id.iv_task_type);
            mTvTaskType = (TextView) view.findViewById(R.id.tv_type);
            // Captured before any bind changes the button, so it holds the layout's own background
            // that state "1" restores.
            gotoBg = tvGoto.getBackground();


        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the backing list and redraws every row; the adapter keeps the caller's list
     * reference.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
    /**
     * Redraws all rows after the caller has changed the current list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
    /**
     * Reports a task as completed. The body holds the account from spUtil, the given child id, the
     * day and package ids from the singleton, and type "1". The map is turned into a string with
     * Gson and then parsed into the shared JSONObject before posting.
     */
    public void getInfo(String id) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", id);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");
        String params = new Gson().toJson(map);
        LogUtil.i("json==" + params);
        try {
            myJsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // A response code of "0" sends the "ref_Task" broadcast with id "3" so that
                // registered receivers can reload; any other code does nothing here.
                TeamInfo u = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (u.code.equals("0") ) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }

        });

    }

    /**
     * The parameter is the task type, sent under "type"; the child id comes from the singleton
     * value set when the row was tapped.
     */
    public void postSaveTask(String id) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", id);

        String params = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ResponseBeanInfo loginResponseBeanInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                // On code "0" a completion toast shows the singleton's taskTitle, then "ref_Task"
                // is broadcast as in getInfo.
                if (loginResponseBeanInfo.getCode().equals("0")) {
                    ToastUtil.showCompletedToast_Task(context,"任务已完成\n"+MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }

        });
    }

    /**
     * A type of "column" opens HiDesActivity with the data id. Any other type builds an Intent
     * with the data id, title, type, share flag and a fixed "task" study marker. The Intent
     * targets DesActivity_ above API 19 (KitKat) and DesActivity otherwise. It is started through
     * an Activity cast, so a non-Activity context throws ClassCastException on that path.
     */
    public void startIntent(Context activity, boolean b, String s, String title, String type) {
        MyApplication.getIntance().unitId=id;
        if (!TextUtils.isEmpty(type) && type.equals("column")) {
            HiDesActivity.startIntent(activity, s, type);
        } else {
            Intent intent;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                intent = new Intent(activity, DesActivity_.class);
            } else {
                intent = new Intent(activity, DesActivity.class);
            }
            intent.putExtra(INTENT_TO_DES_DATA_ID, s);
            intent.putExtra(DES_NAME, title);
            intent.putExtra(DES_TYPE, type);
            intent.putExtra(DES_CAN_SHARE, b);
            intent.putExtra("isStudy", "task");
            ((Activity) activity).startActivity(intent);
        }

    }

    /**
     * Called with the row's taskChildId, which is sent as "childId" to check how many attempts the
     * user has left before the exam screen opens.
     */
    public void paperNum(String studyId, String studyType, String targetId) {
        Map map = new HashMap();
        map.put("childId", studyId);
        map.put("userId", MyApplication.spUtil.get("account"));
        String params = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrain/checkPaperRestrictCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
                TeamInfo u = new Gson().fromJson(response.toString(), TeamInfo.class);
                // A missing response body ends the callback silently and no screen opens.
                if (u.response == null) return;
                // paperType "0" means the exam is not started, and msgInfo is shown when present.
                // Any other or empty paperType starts the exercise in mode "3" with the pass mark,
                // full mark, the user's count and the allowed count from the response.
                if (!TextUtils.isEmpty(u.response.paperType) && u.response.paperType.equals("0")) {
                    if (context != null && !TextUtils.isEmpty(u.response.msgInfo)) {
                        ToastUtil.showCompletedToast(context, u.response.msgInfo);
                    }
                } else {
                    // Rewrites the singleton with this request's values, since another tap may
                    // have changed them while the request was in flight.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = targetId;
                    BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3"
                            , u.response.paperPassMark, u.response.paperFullMark, u.response.userPaperCount, u.response.restrictCount);
                }

            }

        });
    }
    /**
     * Looks up the team binding for a task and, when the response has a body, stores tlUserId and
     * number on the singleton; a null body leaves both unchanged.
     */
    public void getTeamNumber(String id) {
        Map map = new HashMap();
        map.put("taskChildId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/identity/queryTaskAuthorize", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
                TeamInfo u = new Gson().fromJson(response.toString(), TeamInfo.class);
                if(u.response!=null){
                    MyApplication.getIntance().tlUserId=u.response.tlUserId;
                    MyApplication.getIntance().number=u.response.number;

                }

            }

        });
    }
}
