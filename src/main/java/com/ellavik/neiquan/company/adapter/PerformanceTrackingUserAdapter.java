/*
 * Lists team or member performance rows from TeamListInfo.Type items, one row per item: a name
 * column, eight metric columns and an optional team size. The type passed at construction decides
 * whether the name column shows team names or member nicknames. Each item's isvib flag decides
 * whether its row takes 40dp or collapses to zero height. Row taps go to the item click listener,
 * and refresh swaps in a new list.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.List;

public class PerformanceTrackingUserAdapter extends BaseRecycleViewAdapter {
    /**
     * Backing list, kept by reference from the constructor or refresh; getItemCount and every bind
     * read it directly.
     */
    private List<TeamListInfo.Type> saleItemInfos;
    private Context context;
    /**
     * When "ccm", rows are labelled with teamName; any other value, including null, falls back to
     * nickname or "-".
     */
    private String type;

    public PerformanceTrackingUserAdapter(Context context, List<TeamListInfo.Type> saleItemInfos, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_performance_userlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Reports the adapter position fixed at bind time; nothing happens when no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // In "ccm" mode the team name is set even if it is empty. Otherwise a non-empty nickname
        // marks a member row and hides the team size column, and a row with neither shows "-".
        vh.tvTeamSize.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            vh.tvContent.setText(saleItemInfos.get(position).teamName);
        } else if (!TextUtils.isEmpty(saleItemInfos.get(position).nickname)) {
            vh.tvContent.setText(saleItemInfos.get(position).nickname);
            vh.tvTeamSize.setVisibility(View.GONE);
        } else {
            vh.tvContent.setText("-");
        }


        vh.tvcontent2.setText(saleItemInfos.get(position).totalNum);
        vh.tvContent3.setText(saleItemInfos.get(position).introduce);
        vh.tvContent4.setText(saleItemInfos.get(position).analysis);
        vh.tvContent5.setText(saleItemInfos.get(position).facilitate);
        vh.tvContent6.setText(saleItemInfos.get(position).toIntroduce);
        vh.tvContent7.setText(saleItemInfos.get(position).predictAmount);
        vh.tvContent8.setText(saleItemInfos.get(position).toIntroduceAmount);
        vh.tvContent9.setText(saleItemInfos.get(position).levelNum);
        // Only the text is set here, and the visibility stays as the name branch left it, so a
        // member row keeps its team size hidden even when memberSize is filled.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).memberSize)) {
            vh.tvTeamSize.setText(saleItemInfos.get(position).memberSize);

        } else {
            vh.tvTeamSize.setVisibility(View.GONE);
        }


        // Hidden rows stay in the adapter but are collapsed to 0 height as well as set to GONE, so
        // they take no space; visible rows get a 40dp height and the full screen width.
        if (saleItemInfos.get(position).isvib) {
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = Util.dip2px(context, 40);
            params.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = 0;
            params.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvcontent2;
        public TextView tvContent;
        public TextView tvContent3;
        public TextView tvContent4;
        public TextView tvContent5;
        public TextView tvContent6;
        public TextView tvContent7;
        public TextView tvContent8;
        public TextView tvContent9;
        public TextView tvTeamSize;

        public ViewHolder(View itemView) {
            super(itemView);
            tvcontent2 = (TextView) itemView.findViewById(R.id.tv_content2);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvContent3 = (TextView) itemView.findViewById(R.id.tv_content3);
            tvContent4 = (TextView) itemView.findViewById(R.id.tv_content4);
            tvContent5 = (TextView) itemView.findViewById(R.id.tv_content5);
            tvContent6 = (TextView) itemView.findViewById(R.id.tv_content6);
            tvContent7 = (TextView) itemView.findViewById(R.id.tv_content7);
            tvContent8 = (TextView) itemView.findViewById(R.id.tv_content8);
            tvContent9 = (TextView) itemView.findViewById(R.id.tv_content9);
            tvTeamSize = (TextView) itemView.findViewById(R.id.tv_teamsize);
        }
    }

    // 点击事件的监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list by reference and redraws every row; the adapter reads the caller's list
     * directly from then on.
     */
    public void refresh(List<TeamListInfo.Type> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
