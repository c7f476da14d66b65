/*
 * Shows a list of TeamInfo.Info task entries as rows built from item_tracelist_details, each with
 * a title, a description, a coloured source tag taken from packageType, and an icon and progress
 * label chosen by type. The id string passed to the constructor sets how rows react to taps. When
 * it is "task", a tap flips the entry's isCheck flag and checkbox image, then reports the position
 * to the registered OnItemClickListener. Otherwise a tap stores taskChildId on MyApplication and
 * opens an activity chosen by type. The adapter keeps the caller's list by reference, so isCheck
 * changes made here are visible to the caller, and the refresh methods redraw the rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TestQuestionActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Function:轨迹详情列表item
 */

public class TaskTraceListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference and never copied; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<TeamInfo.Info> saleItemInfos;

    public TaskTraceListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String id) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.id = id;
    }

    /**
     * Mode switch read at bind time and again on every tap: only the exact value "task" turns on
     * checkbox mode, and null or empty falls through to the activity-launching mode.
     */
    private String id;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout params come from the
        // RecyclerView while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tracelist_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // A null entry at this position skips all binding below.
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            vh.groupName.setText(saleItemInfo.taskDetailsTitle);
            vh.tvContent.setText(saleItemInfo.taskDetailsInfo);

            // Maps packageType to a tag: "0" gives 系统 on red, "2" gives 组长 on blue and "4" gives
            // 自定义 on yellow; an empty value hides the tag.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")) {
                    vh.tvTaskType.setText("系统");
                    vh.tvTaskType.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_10_red));
                }else if (saleItemInfo.packageType.equals("2")){
                    vh.tvTaskType.setText("组长");
                    vh.tvTaskType.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_10_blue));
                }else if (saleItemInfo.packageType.equals("4")){
                    vh.tvTaskType.setText("自定义");
                    vh.tvTaskType.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_circle_color_10_yellow));
                }else {
                    vh.tvTaskType.setVisibility(View.GONE);
                }
            }else {
                vh.tvTaskType.setVisibility(View.GONE);
            }

            // The checkbox image is set from isCheck only in task mode, so a redraw shows each
            // entry's stored selection.
            if (!TextUtils.isEmpty(id) && id.equals("task")) {
                if (saleItemInfo.isCheck) {
                    vh.ivPaper.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_yes));
                } else {
                    vh.ivPaper.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_no));
                }
            }

            // A non-empty type drives the label, the icon and the tap handling. The label defaults
            // to progress, so fackNum "3" with standardNum "5" shows "3/5".
            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                vh.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                switch (saleItemInfo.type) {
                    case "1":
                        vh.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.huashu_daguan));
                        vh.groupName.setText("话术演练");
                        break;
                    case "2":
                        vh.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.luyin_daguan));
                        vh.groupName.setText("自我录音");
                        break;
                    case "3":
                        vh.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.luyinfenxi_daguan));
                        vh.groupName.setText("录音分析");
                        break;
                    case "4":
                        vh.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.list_icon_huashu));
                        vh.groupName.setText("话术背诵");
                        break;
                    case "5":
                        vh.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.list_icon_zhineng));
                        vh.groupName.setText("智能陪练");
                        break;
                    case "6":
                        // Type "6" shows a score instead, so fackNum "80" with standardNum "100"
                        // shows "80/100分".
                        vh.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分");
                        vh.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.kaoshi_daguan));
                        vh.groupName.setText("技能测试");
                        break;
                    // Type "13" overwrites the label with a filled-in state. fackNum is parsed as
                    // a long: "2" gives 已填写, while "0" or an empty value gives 未填写. Non-numeric
                    // text makes Long.valueOf throw NumberFormatException.
                    case "13":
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
                // Runs after the switch, so the name shown always comes from taskDetailsTitle and
                // replaces the fixed label set in each case.
                vh.groupName.setText(saleItemInfo.taskDetailsTitle);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                // A click listener is attached only to rows whose type is non-empty.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In task mode the flag and the image are changed together, so the row
                        // matches the entry without a rebind.
                        if (!TextUtils.isEmpty(id) && id.equals("task")) {
                            if (saleItemInfo.isCheck) {
                                vh.ivPaper.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_no));
                                saleItemInfo.isCheck = false;
                            } else {
                                vh.ivPaper.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.check_yes));
                                saleItemInfo.isCheck = true;
                            }

                            // Called after isCheck is flipped, so the listener reads the new
                            // value. The position is the one captured when the row was bound.
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick1(position);
                            }


                        } else {
                            // Stored on the application object before any activity starts, for
                            // every type, including types that have no case below.
                            MyApplication.getIntance().taskId=saleItemInfo.taskChildId;
                            switch (saleItemInfo.type) {
                                case "1":
                                    AddTextSpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                    break;
                                case "2":
                                    AddTapeKeepActivity.startIntent(context, "", "", "task", saleItemInfo.taskChildId);
                                    break;
                                case "3":
                                    if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                        AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                                    } else {
                                        AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                    }
                                    break;
                                case "6":
                                    // Type "6" also stores studyType and targetId on MyApplication
                                    // before it opens TestQuestionActivity.
                                    MyApplication.getIntance().studyId = saleItemInfo.studyType;
                                    MyApplication.getIntance().id = saleItemInfo.targetId;
                                    TestQuestionActivity.startIntent(context, saleItemInfo.targetId, "task");
                                    break;
                                case "4":
                                    // Types "4" and "5" follow the same flow and differ only in
                                    // the mode argument, "1" or "2". A non-empty targetId opens
                                    // BeginSpeakingExerciseActivity; otherwise
                                    // SpeechPracticeReportActivity opens.
                                    if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                        BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "1");
                                    } else {
                                        SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                    }
                                    break;
                                case "5":
                                    if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                        BeginSpeakingExerciseActivity.startIntent(context, saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "2");
                                    } else {
                                        SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                    }
                                    break;
                                case "13":
                                    LogUtil.i("remark=="+saleItemInfo.remark);
                                    // Type "13" passes the entry's remark and id, not taskChildId,
                                    // to PromoteActivity.
                                    PromoteActivity.startIntent(context,"task",saleItemInfo.remark,saleItemInfo.id,"","task");
                                    break;

                            }
                        }
                    }
                });
            } else {
                vh.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list, so replacing the list through refresh(List) changes
        // it.
        return saleItemInfos.size();
    }

    /**
     * Looks up each row's child views once per inflated row, so rebinding a recycled row reuses
     * the same references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;

        public TextView tvContent;

        public ImageView ivContent;

        public TextView tvLabel;

        public TextView tvTaskType;

        public ImageView ivPaper;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) itemView.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) itemView.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_paper_lable);
            tvTaskType= (TextView) itemView.findViewById(R.id.tv_tasktype);
            ivPaper = (ImageView) itemView.findViewById(R.id.iv_paper);
        }
    }

    public OnItemClickListener onItemClickListener;
    /**
     * Clicks read only this private field, which setOnItemClickListener writes. When it is null in
     * task mode, a tap just toggles the checkbox.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * Swaps in a new list reference, then redraws every row, since no finer change notification is
     * sent.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * For callers that change the same list in place, such as isCheck flags or entries, and need
     * the rows rebound.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

}
