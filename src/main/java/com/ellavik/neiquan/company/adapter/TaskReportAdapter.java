/*
 * Shows one row per tracked task, with a coloured status label on the title, an allowed time
 * window and a list of completion times. setDatas stores the TrackInfo list and redraws.
 * onCreateViewHolder inflates item_task_report into a ViewHolder, and onBindViewHolder fills that
 * holder's three TextViews from the TrackInfo at the position. Row taps go to the listener set
 * through the setOnItemClickListener overload that takes this class's own interface. The setDatas
 * list is the only source for getItemCount and binding, so it has to be set before the
 * RecyclerView lays out.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.List;

public class TaskReportAdapter extends BaseRecycleViewAdapter {
    private Context         context;
    public  SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Receives row taps. It is set by the overload taking this class's interface, and when it is
     * null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts null and is assigned only in setDatas, so getItemCount and onBindViewHolder throw a
     * NullPointerException if the RecyclerView queries them before setDatas runs.
     */
    private List<TrackInfo> itemInfos;


    public TaskReportAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_report,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        final ViewHolder holder1 = (ViewHolder) holder;
        final TrackInfo listInfo = itemInfos.get(position);
        // Each bind installs a fresh listener on a recycled view, replacing the old one. The
        // listener reports the position captured at bind time.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // When finishType is empty the title is shown without a status label and both time lines
        // are hidden.
        if (!TextUtils.isEmpty(listInfo.finishType)) {
            //finishType 完成类型：1未完成 2正常 3异常
            if (listInfo.finishType.equals("1")) {
                // Each branch puts a status label in front of the task title and colours only that
                // label. The span runs from 0 to the label's length: 5 characters for (未完成), 4 for
                // (正常) and (异常). Any other finishType leaves tvTitle unchanged.
                String taskDetailsTitle = "(未完成)" + listInfo.taskDetailsTitle;
                SpannableString spannableString = new SpannableString(taskDetailsTitle);
                ForegroundColorSpan what = new ForegroundColorSpan(context.getResources().getColor(R.color.newred));
                spannableString.setSpan(what, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder1.tvTitle.setText(spannableString);
            } else if (listInfo.finishType.equals("2")) {
                String taskDetailsTitle = "(正常)" + listInfo.taskDetailsTitle;
                SpannableString spannableString = new SpannableString(taskDetailsTitle);
                ForegroundColorSpan what = new ForegroundColorSpan(context.getResources().getColor(R.color.newgreen333));
                spannableString.setSpan(what, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder1.tvTitle.setText(spannableString);
            } else if (listInfo.finishType.equals("3")) {
                String taskDetailsTitle = "(异常)" + listInfo.taskDetailsTitle;
                SpannableString spannableString = new SpannableString(taskDetailsTitle);
                ForegroundColorSpan what = new ForegroundColorSpan(context.getResources().getColor(R.color.achieve_ju));
                spannableString.setSpan(what, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder1.tvTitle.setText(spannableString);
            }
            // Both values are parsed with Long.valueOf, so a non-numeric string throws
            // NumberFormatException. The result reads "规定时间：start~end", and the line is hidden
            // when either value is missing.
            if (!TextUtils.isEmpty(listInfo.startTime) && !TextUtils.isEmpty(listInfo.endTime)) {
                holder1.tvStipulateTime.setVisibility(View.VISIBLE);
                holder1.tvStipulateTime.setText("规定时间：" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(listInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(listInfo.endTime)));
            } else {
                holder1.tvStipulateTime.setVisibility(View.GONE);
            }
           // childInfoList 多条时逐条列出完成时间，单条时只显示一条
            String text = "完成时间：";
            if (listInfo.childInfoList != null) {
                holder1.tvFinishTime.setVisibility(View.VISIBLE);
                if (listInfo.childInfoList.size() > 1) {

                    // With several entries, the default prefix is cleared at i == 0 and each entry
                    // then adds its own line that starts with a newline. For example, two entries
                    // with createdTime A and B give "\n完成时间：A\n完成时间：B", so the text opens with an
                    // empty line.
                    for (int i = 0; i < listInfo.childInfoList.size(); i++) {
                        if (i == 0) {
                            text = "";
                        }
                        if (!TextUtils.isEmpty(listInfo.childInfoList.get(i).createdTime)) {
                            // Only for type "6" is the entry's examNum appended as a score after
                            // the time.
                            if (!TextUtils.isEmpty(listInfo.type) && listInfo.type.equals("6")) {  // 试卷
                                text = text + "\n完成时间：" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(listInfo.childInfoList.get(i).createdTime)) + "    得分：" + listInfo.childInfoList.get(i).examNum;
                            } else {
                                text = text + "\n完成时间：" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(listInfo.childInfoList.get(i).createdTime));
                            }
                        } else {
                            // Entries without createdTime fall back to dtCreat. The test requires
                            // useTime, but the duration shown is userStudyTimeFormat. An entry
                            // with neither field is silently skipped.
                            if (!TextUtils.isEmpty(listInfo.childInfoList.get(i).dtCreat) && !TextUtils.isEmpty(listInfo.childInfoList.get(i).useTime)) {
                                text = text + "\n于" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(listInfo.childInfoList.get(i).dtCreat)) + "完成 用时" + listInfo.childInfoList.get(i).userStudyTimeFormat;
                            }
                        }
                    }
                } else {
                    // A single entry replaces the text instead of appending, so only the dtCreat
                    // fallback at 111 starts with a newline.
                    if (listInfo.childInfoList.size() > 0 && listInfo.childInfoList.get(0) != null) {
                        if (!TextUtils.isEmpty(listInfo.childInfoList.get(0).createdTime)) {
                            if (!TextUtils.isEmpty(listInfo.type) && listInfo.type.equals("6")) {  // 试卷
                                text = "完成时间：" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(listInfo.childInfoList.get(0).createdTime)) + "    得分：" + listInfo.childInfoList.get(0).examNum;
                            } else {
                                text = "完成时间：" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(listInfo.childInfoList.get(0).createdTime));
                            }
                        } else {
                            if (!TextUtils.isEmpty(listInfo.childInfoList.get(0).dtCreat) && !TextUtils.isEmpty(listInfo.childInfoList.get(0).useTime)) {
                                text = "\n于" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(listInfo.childInfoList.get(0).dtCreat)) + "完成 用时" + listInfo.childInfoList.get(0).userStudyTimeFormat;
                            }
                        }

                    } else {
                        // An empty list or a null first entry hides the view, but setText at 120
                        // still runs with the default "完成时间：" prefix.
                        holder1.tvFinishTime.setVisibility(View.GONE);
                    }

                }
                holder1.tvFinishTime.setText(text);
            } else {
                holder1.tvFinishTime.setVisibility(View.GONE);
            }
        } else {
            holder1.tvTitle.setText(listInfo.taskDetailsTitle);
            holder1.tvStipulateTime.setVisibility(View.GONE);
            holder1.tvFinishTime.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only this overload's listener is invoked by row taps.
     */
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }


    @Override
    public int getItemCount() {
        // Depends on setDatas having assigned itemInfos first.
        return itemInfos.size();
    }


    /**
     * Finds the three TextViews once per inflated row, so binding does no further lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvStipulateTime, tvFinishTime;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvStipulateTime = (TextView) view.findViewById(R.id.tv_stipulate_time);
            tvFinishTime = (TextView) view.findViewById(R.id.tv_finish_time);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List teamInfos) {
        super.setDatas(teamInfos);
        itemInfos = teamInfos;
        notifyDataSetChanged();
    }
}
