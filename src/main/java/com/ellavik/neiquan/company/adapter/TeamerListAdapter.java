/*
 * Shows one row per team member from item_teamer_list, with the nickname and a rounded avatar
 * loaded through GlideUtil. Only the chat text view is wired for taps. A tap passes the row's
 * adapter position to onItemClick1, and the owner maps that position back to its own list. The
 * list passed to the constructor is the one read for every bind and count.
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
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

/**
 * 主理人支持: one row per teacher with avatar and nickname; the chat button reports the row
 * position through onItemClick1.
 */
public class TeamerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos;
    public OnItemClickListener onItemClickListener;

    public TeamerListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.context = context;
        this.itemInfos = itemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teamer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(itemInfos.get(position).nickname);
        GlideUtil.glideImgRound(context, itemInfos.get(position).headPic, viewHolder.ivAvatar);
        // Only tvChat carries a listener, so a tap elsewhere on the row does nothing here. The
        // null check means the list can be shown before a listener is set; taps are then ignored.
        viewHolder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvChat;
        ImageView ivAvatar;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvChat = view.findViewById(R.id.tv_chat);
            ivAvatar = view.findViewById(R.id.iv_avatar);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the row whose chat button was tapped, for example 0 for the
     * first teacher.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }
}
