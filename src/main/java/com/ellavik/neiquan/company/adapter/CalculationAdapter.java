/*
 * Shows TeamInfo.UserTarget entries as striped rows of six TextViews: a name and five target
 * values. refresh or setDatas swaps in a new list and triggers a full redraw. RecyclerView then
 * inflates item_caculation rows and binds each position. A tap on a row passes its position to
 * onItemClickListener.onItemClick when a listener is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 算薪酬界面（1）
 */

public class CalculationAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty at first so getItemCount is 0; later it holds the caller's list itself, which must not
     * be null.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    /**
     * Needed in onBindViewHolder to look up the stripe colours.
     */
    private Context context;

    public CalculationAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caculation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener field is read on click, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (null != itemInfos) {
            // Stripes rows by index: even positions such as 0 and 2 get layout_bg, and odd ones
            // such as 1 and 3 get white.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // Each TextView is written only when its source string is non-empty. The fields map in
            // order: name, day_client, day_tele_time, turnover_piece, piece_num and
            // performance_objectives go to mTvName, mTvTc, mTvTs, mTvJs, mTvJj and mTvDream.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).day_client)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).day_client);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).day_tele_time)) {
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).day_tele_time);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).turnover_piece)) {
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).turnover_piece);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).piece_num)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).piece_num);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).performance_objectives)) {
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).performance_objectives);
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_tc)
        TextView mTvTc;
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;
        @BindView(R.id.tv_object_dram)
        TextView mTvDream;

        ViewHolder(View view) {
            super(view);
            // Fills all six @BindView fields from the inflated row by id.
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Forwards the fixed position and view type it was built with; it calls the listener without a
     * null check, so the listener must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    /**
     * Replaces just this adapter's list and, unlike setDatas, gives nothing to the base class.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // The raw List is treated as UserTarget items without a check, so other element types
        // throw ClassCastException once a row is bound.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
