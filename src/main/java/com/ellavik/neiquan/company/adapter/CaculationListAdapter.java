/*
 * Shows a list of TeamListInfo.ResponseInfoBean entries as rows of four TextViews: a date range, a
 * total, and two counts labelled as passed and not passed. The list arrives through refresh or
 * setDatas, each of which replaces the held reference and asks RecyclerView to redraw.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder for each visible row. A tap on a
 * row reaches onItemClickListener with that row's position when a listener is set.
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

public class CaculationListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; refresh and setDatas then
     * store the caller's list itself, which must not be null since getItemCount calls size() on
     * it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public CaculationListAdapter(Context context) {
        this.context = context;
    }

    public CaculationListAdapter.OnItemClickListener onItemClickListener;
    public CaculationListAdapter.OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caculation_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills a row from the item at the same index. A field that is null or empty clears its
     * TextView.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks; position is the value captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (null != itemInfos) {
            // Whenever startTime is non-empty, stopTime is parsed as well with no empty check, so
            // it must then also hold a numeric string or Long.valueOf throws.
            if (!TextUtils.isEmpty(itemInfos.get(position).startTime)) {
                ((ViewHolder) holder).mTvTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(itemInfos.get(position).startTime)) + "-" + TimeUtil.getTimeByYMD(Long.valueOf(itemInfos.get(position).stopTime)));
            } else {
                ((ViewHolder) holder).mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).total)) {
                ((ViewHolder) holder).mTvTal.setText(itemInfos.get(position).total);
            } else {
                ((ViewHolder) holder).mTvTal.setText("");
            }
            // noPass goes into mTvStopTime and pass into mTvStartTime, each after a label and a
            // space; for pass "3" the text is "已通过 3".
            if (!TextUtils.isEmpty(itemInfos.get(position).noPass)) {
                ((ViewHolder) holder).mTvStopTime.setText("未通过 " + itemInfos.get(position).noPass);
            } else {
                ((ViewHolder) holder).mTvStopTime.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).pass)) {
                ((ViewHolder) holder).mTvStartTime.setText("已通过 " + itemInfos.get(position).pass);
            } else {
                ((ViewHolder) holder).mTvStartTime.setText("");
            }
        }

    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(CaculationListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemViewClickListener(CaculationListAdapter.OnItemViewClickListener onItemViewClickListener) {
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
        @BindView(R.id.tv_starttime)
        TextView mTvStartTime;
        @BindView(R.id.tv_stopTime)
        TextView mTvStopTime;

        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields by id from the inflated item_caculation_list row.
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Forwards the fixed position and view type it was built with; it calls the listener without a
     * null check, so the listener must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        CaculationListAdapter.OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(CaculationListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
     * Unlike setDatas, hands nothing to the base class; only this adapter's own list changes.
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
