/*
 * Shows TeamListInfo.ResponseInfoBean entries as rows of two TextViews, a date range and a monthly
 * total, using the item_caculation_list_resume layout. refresh or setDatas replaces the list and
 * asks RecyclerView to redraw, after which onCreateViewHolder and onBindViewHolder run for each
 * visible row. A row tap reports its position to onItemClickListener when one is set.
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
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 算薪酬界面（2）
 */

public class CaculationListResumeAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 until data is given; refresh and setDatas store the
     * caller's list itself, which must not be null.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public CaculationListResumeAdapter(Context context) {
        this.context = context;
    }

    public CaculationListResumeAdapter.OnItemClickListener onItemClickListener;
    public CaculationListResumeAdapter.OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caculation_list_resume, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener is looked up when the click happens, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (null != itemInfos) {
            // startTime and a non-empty stopTime must be numeric strings, because Long.valueOf
            // throws NumberFormatException otherwise. The result is the start date, a hyphen, then
            // the stop date, which is left out when stopTime is null or empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).startTime)) {
                String stopTime = itemInfos.get(position).stopTime;
                ((ViewHolder) holder).mTvTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(itemInfos.get(position).startTime)) + "-" + (TextUtils.isEmpty(stopTime) ? "" : TimeUtil.getTimeByYMD(Long.valueOf(stopTime))));
            }
            // The total gets the suffix 万/月, so "1.5" shows as "1.5万/月".
            if (!TextUtils.isEmpty(itemInfos.get(position).total)) {
                ((ViewHolder) holder).mTvTal.setText(itemInfos.get(position).total + "万/月");
            }
        }

    }


    /**
     * The row count comes straight from the held list.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(CaculationListResumeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemViewClickListener(CaculationListResumeAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_total)
        TextView mTvTal;


        ViewHolder(View view) {
            super(view);
            // Fills mTvTime and mTvTal from the row view by their ids.
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Forwards a fixed position and view type to the listener given to it, which it calls without
     * a null check, so that listener must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        CaculationListResumeAdapter.OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(CaculationListResumeAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
     * Replaces only this adapter's list; unlike setDatas it passes nothing to the base class.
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

}
