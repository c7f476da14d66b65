/*
 * Feeds a RecyclerView with one row per TeamInfo.Info, inflating item_studymap_strategy and
 * filling a title and an info text for each row. Data arrives through refresh or setDatas, which
 * replace the backing list and trigger a full rebind; onBindViewHolder then reads the element at
 * the bound position. Row taps go to the registered OnItemClickListener with that position.
 * ViewClikListener carries a fixed position and view type to an OnItemViewClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名： StydyMapStrategyAdapter
 * @类描述： 学习地图攻略适配器
 */


public class StydyMapStrategyAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount returns 0 before any data is set; refresh and setDatas replace
     * it by reference rather than copying.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private Context context;

    public StydyMapStrategyAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studymap_strategy, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener keeps the bind-time position, which stays accurate because every list
        // change here ends in notifyDataSetChanged and a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            // An empty or null title clears mTvName.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                viewHolder.mTvName.setText(itemInfos.get(position).title);
            } else {
                viewHolder.mTvName.setText("");
            }
            // Info text falls back in the order info, answerInfo, topicInfo: info "" with
            // answerInfo "A" shows "A". If all three are empty the view is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                viewHolder.mTvInfo.setText(itemInfos.get(position).info);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).answerInfo)) {
                viewHolder.mTvInfo.setText(itemInfos.get(position).answerInfo);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).topicInfo)) {
                viewHolder.mTvInfo.setText(itemInfos.get(position).topicInfo);
            } else {
                viewHolder.mTvInfo.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(StydyMapStrategyAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Later edits to the caller's list show up on the next bind.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * mTvName is bound to tv_title and mTvInfo to tv_name.
         */
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_name)
        TextView mTvInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    //自定义view的监听
    public interface OnItemViewClickListener {
        //在点击该View的时候，把item的位置和View的类型一起give并告之
        void onViewClick(int position, int viewType);
    }

    /**
     * Reports the position and view type fixed at construction; the listener passed in must be
     * non-null by the time a click arrives.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        //必须把这两个值传进来，一个是item的位置，一个是View的type
        public ViewClikListener(OnItemViewClickListener listener, int position, int viewtype) {
            onItemViewClickListener = listener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
