/*
 * Binds a list of team records to rows of item_team_task_manger and numbers each row by its place
 * in the list. Each row shows the team name, head count and a rounded avatar loaded through
 * GlideUtil. The time column shows taskTime, with " 无任务" appended when isAddTime is false. The
 * list is held by reference and replaced wholesale through refresh, which redraws every row. A row
 * tap goes to the listener set most recently, because the field is read when the tap happens, not
 * when the row is bound.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

/**
 * The CCM's ranked list of teams for one task day (taskTime). isAddTime tells whether that day
 * carries tasks; without them each row says so. A row tap reports its position.
 */
public class TeamTaskMangerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamMangerInfoList.Info> itemInfos;
    private boolean isAddTime;
    private String taskTime;
    public OnItemClickListener onItemClickListener;

    public TeamTaskMangerListAdapter(Context context, List<TeamMangerInfoList.Info> itemInfos, boolean isAddTime, String taskTime) {
        this.context = context;
        this.itemInfos = itemInfos;
        this.isAddTime = isAddTime;
        this.taskTime = taskTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_task_manger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamMangerInfoList.Info info = itemInfos.get(position);
        // The rank is the adapter position plus one, so row 0 shows "1". Nothing is sorted here,
        // so the rank follows the order of the list the caller passes in.
        viewHolder.tvPosition.setText((position + 1) + "");
        viewHolder.tvName.setText(info.teamName);
        viewHolder.tvPeopleNum.setText(info.peopleNumber + "人");
        // isAddTime is the same for every row, so either all rows show the bare taskTime or all
        // show taskTime followed by " 无任务".
        viewHolder.tvTime.setText(isAddTime ? taskTime : taskTime + " 无任务");
        GlideUtil.glideImgRound(context, info.headPic, viewHolder.ivAvatar);
        // The listener captures the position at bind time. refresh calls notifyDataSetChanged,
        // which rebinds every row, so the captured positions stay in step with a new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPosition, tvName, tvPeopleNum, tvTime;
        ImageView ivAvatar;

        ViewHolder(View view) {
            super(view);
            tvPosition = view.findViewById(R.id.item_position);
            tvName = view.findViewById(R.id.item_name);
            tvPeopleNum = view.findViewById(R.id.item_personnum);
            tvTime = view.findViewById(R.id.tv_time);
            ivAvatar = view.findViewById(R.id.item_avatar);
        }
    }

    /**
     * Takes the caller's list reference instead of a copy. The list must not be null, because
     * getItemCount reads its size.
     */
    public void refresh(List<TeamMangerInfoList.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
