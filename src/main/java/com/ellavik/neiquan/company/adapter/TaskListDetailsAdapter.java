/*
 * Binds a list of TeamInfo.Info task entries into RecyclerView rows. Each row shows one of two
 * cards: a study card when the entry carries classInfo, or a trace card when it does not. Clicking
 * a row does one of two things. When the adapter's id is "task", it toggles the entry's selection
 * and reports the position through OnItemClickListener. Otherwise it writes task identifiers into
 * the MyApplication singleton and opens the activity that matches the entry. Type "6" trace rows
 * first ask the server, through paperNum, whether the test may start, and open the exercise screen
 * only from that answer.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskListDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list for the rows, held by reference and never copied, so isCheck and isStudy
     * written on click are seen by whoever passed the list in.
     */
    private List<TeamInfo.Info> saleItemInfos;
    /**
     * Request body built by the most recent postHead or paperNum call; each call overwrites it
     * before sending.
     */
    public JSONObject myJsonObject;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Mode value fixed at construction. When it equals "task", trace rows show a checkbox and
     * clicks toggle selection instead of navigating. It is also stored as the singleton's unitId
     * before a study item opens, and sent as unitId by postHead.
     */
    private String id;

    /**
     * Because the list is kept by reference, later changes to it appear on screen only after
     * refresh or notifyDataSetChanged.
     */
    public TaskListDetailsAdapter(Context context, List<TeamInfo.Info> logginInfos, String id) {
        this.context = context;
        saleItemInfos = logginInfos;
        this.id = id;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout, which contains both the study and trace sections;
        // binding hides the one not used.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            // A non-null classInfo selects the study card; a null one falls through to the trace
            // card.
            if (saleItemInfo.classInfo != null) {
                vh.rlTrace.setVisibility(View.GONE);
                vh.rlStudy.setVisibility(View.VISIBLE);

                vh.groupName.setText(saleItemInfo.classInfo.title);
                // Progress shown as study time over the standard. For example, userStudyTime 12
                // and standardNum 30 give "12/30" followed by the minutes unit.
                vh.tvTime.setText(saleItemInfo.classInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");


                // Only packageType "0", "2" and "4" set a badge text and colour. Any other
                // non-empty value leaves the badge visible with the text and background it already
                // had.
                if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                    vh.tvTaskType.setVisibility(View.VISIBLE);
                    if (saleItemInfo.packageType.equals("0")) {
                        vh.tvTaskType.setText("系统");
                        vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));

                    } else if (saleItemInfo.packageType.equals("2")) {
                        vh.tvTaskType.setText("组长");
                        vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                    } else if (saleItemInfo.packageType.equals("4")) {
                        vh.tvTaskType.setText("自定义");
                        vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));

                    }
                } else {
                    vh.tvTaskType.setVisibility(View.GONE);

                }


                // Only the first strategy's title is checked. The substring tests run in order and
                // the first match wins, recolouring both the tag and the whole study card. A title
                // matching none of them keeps the tag visible with its text but no new background.
                vh.rlStudy.setBackground(vh.studyBackground);
                if (saleItemInfo.strategyList != null && saleItemInfo.strategyList.size() > 0) {
                    if (!TextUtils.isEmpty(saleItemInfo.strategyList.get(0).title)) {
                        vh.ivCelueType.setVisibility(View.VISIBLE);

                        if (saleItemInfo.strategyList.get(0).title.contains("外呼")) {
                            vh.ivCelueType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow));
                            vh.rlStudy.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yelow_qian_33));

                        } else if (saleItemInfo.strategyList.get(0).title.contains("沙龙")) {
                            vh.ivCelueType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                            vh.rlStudy.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red_33));

                        } else if (saleItemInfo.strategyList.get(0).title.contains("高客")) {
                            vh.ivCelueType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                            vh.rlStudy.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian));

                        }
                        vh.ivCelueType.setText(saleItemInfo.strategyList.get(0).title);
                    } else {
                        vh.ivCelueType.setVisibility(View.GONE);

                    }
                } else {
                    vh.ivCelueType.setVisibility(View.GONE);

                }
                // Study-card clicks always navigate; the "task" selection mode does not apply to
                // this card.
                vh.itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Stores the study path, unit id and task child id in the
                                // MyApplication singleton before the new screen is started, so
                                // they are already set when it launches.
                                MyApplication.getIntance().studyPath = "1";
                                MyApplication.getIntance().unitId = id;
                                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                                // Greys the title at once to mark the item as opened. isStudy is
                                // also written onto the shared entry.
                                vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                                saleItemInfo.isStudy = "task";
                                // taskType "14" opens the information details screen. Every other
                                // taskType goes through this adapter's startIntent with sharing
                                // turned off.
                                if (!TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {

                                    InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                                } else {
                                    startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);

                                }
                            }
                        }
                );

            } else {
                vh.rlTrace.setVisibility(View.VISIBLE);
                vh.rlStudy.setVisibility(View.GONE);
                // Initial title for the trace card; if type is non-empty it is written again
                // below.
                vh.groupName1.setText(saleItemInfo.taskDetailsTitle);
                vh.tvContent.setText(saleItemInfo.taskDetailsInfo);


                if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                    vh.tvTaskType1.setVisibility(View.VISIBLE);
                    // Both badges are filled in this branch, including tvTaskType, which sits in
                    // the study section that is hidden here.
                    vh.tvTaskType.setVisibility(View.VISIBLE);
                    if (saleItemInfo.packageType.equals("0")) {
                        vh.tvTaskType.setText("系统");
                        vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                        vh.tvTaskType1.setText("系统");
                        vh.tvTaskType1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));

                    } else if (saleItemInfo.packageType.equals("2")) {
                        vh.tvTaskType.setText("组长");
                        vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                        vh.tvTaskType1.setText("组长");
                        vh.tvTaskType1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                    } else if (saleItemInfo.packageType.equals("4")) {
                        vh.tvTaskType.setText("自定义");
                        vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                        vh.tvTaskType1.setText("自定义");
                        vh.tvTaskType1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                    }
                } else {
                    vh.tvTaskType1.setVisibility(View.GONE);
                    vh.tvTaskType.setVisibility(View.GONE);


                }
                // The checkbox image is set only in "task" mode. It is refreshed from isCheck on
                // every bind, so a reused row shows the state of its current entry.
                if (!TextUtils.isEmpty(id) && id.equals("task")) {
                    if (saleItemInfo.isCheck) {
                        vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));

                    } else {
                        vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                    }

                }


                // Rows with an empty type get neither a counter nor a click listener. Otherwise
                // the counter is fackNum over standardNum; for example, "2" and "5" give "2/5".
                if (!TextUtils.isEmpty(saleItemInfo.type)) {

                    vh.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                    // type chooses the icon and a default title. A type outside these cases keeps
                    // whatever icon the view already showed.
                    switch (saleItemInfo.type) {
                        case "1":
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
                            vh.groupName1.setText("话术演练");

                            break;
                        case "2":
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));
                            vh.groupName1.setText("自我录音");

                            break;
                        case "3":
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
                            vh.groupName1.setText("录音分析");

                            break;
                        case "4":
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
                            vh.groupName1.setText("话术背诵");

                            break;
                        case "5":
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
                            vh.groupName1.setText("智能陪练");

                            break;
                        case "6":
                            // Type "6" shows a score, so the counter gets a points unit; for
                            // example, "60/100" followed by that unit.
                            vh.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
                            vh.groupName1.setText("技能测试");

                            break;
                        case "13":

                            // Type "13" replaces the counter with a filled or not-filled label.
                            // fackNum "3" parses to 3 and shows filled; "0" or an empty value
                            // shows not filled. Long.valueOf throws NumberFormatException for a
                            // non-numeric value.
                            if (!TextUtils.isEmpty(saleItemInfo.fackNum)) {
                                if (Long.valueOf(saleItemInfo.fackNum) > 0) {
                                    vh.tvLabel.setText("已填写");
                                } else {
                                    vh.tvLabel.setText("未填写");
                                }
                            } else {
                                vh.tvLabel.setText("未填写");
                            }


                            break;

                    }

                    // Replaces the per-type titles set by the switch, so a trace row with a
                    // non-empty type always ends up showing taskDetailsTitle.
                    vh.groupName1.setText(saleItemInfo.taskDetailsTitle);
                    SimpleDateFormat getTimeYMD = new SimpleDateFormat("yyyy-MM-dd");
                    vh.itemView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // In "task" mode a click toggles the selection instead of opening the task
                                    if (!TextUtils.isEmpty(id) && id.equals("task")) {
                                        // Flips isCheck and the image together, so the row matches
                                        // the data without a rebind.
                                        if (saleItemInfo.isCheck) {
                                            vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                                            saleItemInfo.isCheck = false;
                                        } else {
                                            vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                                            saleItemInfo.isCheck = true;
                                        }
                                        if (mOnItemClickListener != null) {
                                            // Reports the position captured when the row was
                                            // bound, after isCheck has already changed.
                                            mOnItemClickListener.onItemClick1(position);
                                        }

                                    } else {
                                        // The task child id is stored for every type before
                                        // branching.
                                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                                        switch (saleItemInfo.type) {
                                            case "1":
                                                AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                                break;
                                            case "2":
                                                AddTapeKeepActivity.startIntent(context, "", "", "task",saleItemInfo.taskChildId);

                                                break;
                                            case "3":
                                                // A non-empty targetId is passed through the
                                                // four-argument AnalysisActivity overload; an empty
                                                // one uses the three-argument form.
                                                if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                                    AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);

                                                } else {
                                                    AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);

                                                }
                                                break;
                                            case "4":
                                                // For types "4" and "5", a non-empty targetId opens
                                                // the exercise in mode "1" or "2". An empty targetId
                                                // opens the report screen in the same mode, passing
                                                // that empty targetId.
                                                if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                                    BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");

                                                } else {
                                                    SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                                                }

                                                break;
                                            case "5":

                                                if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                                    BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");

                                                } else {
                                                    SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle,"");
                                                }                                                break;
                                            case "6":
                                                // Type "6" does not navigate here; paperNum asks the
                                                // server first and decides from its answer.
                                                paperNum(saleItemInfo.taskChildId, saleItemInfo.studyType, saleItemInfo.targetId, saleItemInfo.fackNum, saleItemInfo.standardNum);
                                                break;
                                            case "13":
                                                LogUtil.i("remark==" + saleItemInfo.remark);
                                                // Opens the promote screen in "task" mode with the
                                                // entry's remark and id.
                                                PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");

                                                break;

                                        }
                                    }
                                }
                            }
                    );

                } else {
                    vh.itemView.setOnClickListener(null);
                }
            }

        }

    }

    @Override
    public int getItemCount() {


        // Counts whichever list is current, so it follows refresh(List) at once.
        return saleItemInfos.size();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Called only from trace rows in "task" mode, after the row's isCheck has been toggled.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * Swaps the list reference and redraws every row, with no per-item change notices.
     */
    public void refresh(List<TeamInfo.Info> logginInfos) {
        saleItemInfos = logginInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the same list, for use when entries were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Holds views from both sections of the row layout. The fields ending in 1, plus tvContent,
     * ivContent, tvLabel and ivPaper, belong to the trace card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvTime;
        public TextView tvTaskType;
        public TextView groupName1;
        public TextView tvContent;
        public ImageView ivContent;
        public TextView tvLabel;
        public TextView tvTaskType1;

        public ImageView ivPaper;
        public RelativeLayout rlStudy;
        public Drawable studyBackground;
        public RelativeLayout rlTrace;
        public TextView ivCelueType;




        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTaskType = itemView.findViewById(R.id.tv_tasktype);
            groupName1 = (TextView) itemView.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) itemView.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) itemView.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_paper_lable);
            tvTaskType1 = itemView.findViewById(R.id.tv_tasktype1);

            ivPaper = (ImageView) itemView.findViewById(R.id.iv_paper);
            rlStudy = (RelativeLayout) itemView.findViewById(R.id.rl_study);
            studyBackground = rlStudy.getBackground();
            rlTrace = (RelativeLayout) itemView.findViewById(R.id.rl_trace);
            ivCelueType = itemView.findViewById(R.id.iv_celue_type);

        }


    }


    /**
     * Extra keys put on the Intent built by startIntent.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";

    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

    /**
     * Stores the adapter's id as the singleton's unitId, then builds an Intent with the data id,
     * name, type and share flag. Devices above SDK 19 target DesActivity_, older ones DesActivity.
     * context must be an Activity, or the cast before startActivity throws ClassCastException.
     */
    public void startIntent(Context context, boolean canshare, String desId, String des_name, String des_type) {
        MyApplication.getIntance().unitId = id;

        Intent intent;
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, desId);
        intent.putExtra(DES_NAME, des_name);
        intent.putExtra(DES_TYPE, des_type);
        intent.putExtra(DES_CAN_SHARE, canshare);
        // The "isStudy" extra is always "task", whatever the arguments are.
        intent.putExtra("isStudy", "task");

        ((Activity) context).startActivity(intent);

    }


    /**
     * Posts the unit id, meal, pass and active ids from the singleton, the stored account, and the
     * given class id and type. The reply is only logged.
     */
    public void postHead(String classId, String type) {
        Map map = new HashMap<>();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", classId);
        map.put("type", type);


        // The map is serialized with Gson and re-parsed into a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {

                Log.i("aa", "post请求成功" + result);
            }
        });


    }


    /**
     * Asks the server whether the paper for childId may be started by the stored account. The
     * answer's paperType decides between showing the server message and opening the exercise
     * screen in mode "3".
     */
    public void paperNum(String childId, String studyType, String targetId, String fackNum, String standardNum) {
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
            public void OnSuccess(String result) {
                Log.i("aa", "post单元开始" + result);
                // Parses the reply into TeamInfo and reads every decision from its response
                // object.
                TeamInfo data = new Gson().fromJson(result.toString(), TeamInfo.class);
                // paperType "0": the test cannot be started, only show the server message
                if (!TextUtils.isEmpty(data.response.paperType) && data.response.paperType.equals("0")) {

                    // A paperType of "0" means the exercise does not open. The message is toasted
                    // only when context is non-null and msgInfo is non-empty; otherwise nothing is
                    // shown.
                    if (context != null) {

                        if(!TextUtils.isEmpty(data.response.msgInfo)){
                            ToastUtil.showCompletedToast(context,data.response.msgInfo);

                        }

                    }
                } else {
                    // Stores studyType and targetId in the singleton before starting the exercise.
                    // The start call passes the pass mark, full mark, the user's paper count and
                    // the restriction count from the reply.
                    MyApplication.getIntance().studyId = studyType;
                    MyApplication.getIntance().id = targetId;
                    BeginSpeakingExerciseActivity.startIntent(context, targetId, "", "3", data.response.paperPassMark, data.response.paperFullMark, data.response.userPaperCount, data.response.restrictCount);
                }

            }
        });


    }

}
