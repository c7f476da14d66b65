/*
 * Shows a list of rows, each with a title and four progress bars filled from the row's knowScore,
 * skilledScore, ApplyScore and convertScore strings. The owner gives the group index once in the
 * constructor and supplies rows later through refresh or setDatas; each call replaces the held
 * list and redraws every row. Tapping a row calls the registered OnItemViewClickListener with the
 * row index and that group index, so one listener can serve several adapters of this kind.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MasteryKnowledgeOfPosition2Adapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; refresh and setDatas keep
     * the caller's list itself rather than a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public MasteryKnowledgeOfPosition2Adapter.OnItemClickListener onItemClickListener;
    public MasteryKnowledgeOfPosition2Adapter.OnItemViewClickListener onItemViewClickListener;
    /**
     * Fixed for the adapter's life and sent as the second argument of every row click, so the
     * listener can tell which group the tapped row belongs to.
     */
    private int groupPosition = 0;
    public MasteryKnowledgeOfPosition2Adapter(Context context, int groupPosition) {
        this.context = context;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_mastery_knowledge_position2, parent, false);
        MasteryKnowledgeOfPosition2Adapter.ViewHolder viewHolder = new MasteryKnowledgeOfPosition2Adapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MasteryKnowledgeOfPosition2Adapter.ViewHolder viewHolder = (MasteryKnowledgeOfPosition2Adapter.ViewHolder) holder;

        // The listener captures the position of this bind, and each rebind replaces it; clicks are
        // ignored until a listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position,groupPosition);
                }
            }
        });

        if (itemInfos != null) {
            viewHolder.mTvTitle.setText(itemInfos.get(position).title);

            // Each score is a decimal string scaled by 100 and truncated to an int, so "0.756"
            // gives 75.6 and then progress 75; an empty or null score leaves the bar at 0.
            viewHolder.progressBar.setProgress(0);
            viewHolder.progressBar2.setProgress(0);
            viewHolder.progressBar3.setProgress(0);
            viewHolder.progressBar4.setProgress(0);
            if (!TextUtils.isEmpty(itemInfos.get(position).knowScore))
            viewHolder.progressBar.setProgress(Util.toPercent(itemInfos.get(position).knowScore));
            if (!TextUtils.isEmpty(itemInfos.get(position).skilledScore))
            viewHolder.progressBar2.setProgress(Util.toPercent(itemInfos.get(position).skilledScore));
            if (!TextUtils.isEmpty(itemInfos.get(position).ApplyScore))
                viewHolder.progressBar3.setProgress(Util.toPercent(itemInfos.get(position).ApplyScore));
            if (!TextUtils.isEmpty(itemInfos.get(position).convertScore))
                viewHolder.progressBar4.setProgress(Util.toPercent(itemInfos.get(position).convertScore));
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(MasteryKnowledgeOfPosition2Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list without calling the base class's setDatas, unlike setDatas below.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Holds one row's title and four score bars, bound from the inflated view by their ids when
     * the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.progress_bar2)
        ProgressBar progressBar2;
        @BindView(R.id.progress_bar3)
        ProgressBar progressBar3;
        @BindView(R.id.progress_bar4)
        ProgressBar progressBar4;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * When fired from a row click, the second argument carries the adapter's groupPosition.
         */
        void onViewClick(int position,int viewtype);
    }


    /**
     * Forwards a click to the given listener with the position and value fixed when it was built.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
