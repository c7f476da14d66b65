/*
 * Lists TeamListInfo.ResponseInfoBean records as item_review_level rows with four text cells. A
 * row tap opens CustomerDetailsActivity for that record's customerId. refresh or setDatas replace
 * the held list and redraw, and the count and binding then read that list by position. Views are
 * resolved once per holder by ButterKnife, so rebinding only copies strategyTitle, nodeTitle,
 * levelNum and levelName into the cells.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingRelatyView;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class RiteReViewLeveAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Empty until data arrives, which gives a zero row count rather than an error. The setters
     * later swap in the caller's list object.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private SlidingRelatyView mMenu = null;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public RiteReViewLeveAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_level, parent, false);
        ViewHolder itemHolder = new ViewHolder(view);
        return itemHolder;
    }

    /**
     * Called again whenever a holder is reused for another row, so the listener and all four texts
     * are reset here each time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list lookup happens at tap time with the position fixed at bind, so the record comes
        // from whichever list is held when the user taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailsActivity.startIntent(context,itemInfos.get(position).customerId);
            }
        });
        if (itemInfos != null) {
            // tv_content0 shows strategyTitle here, not a name, and the next three cells take
            // nodeTitle, levelNum and levelName in that order.
            viewHolder.mTvName.setText(itemInfos.get(position).strategyTitle);
            viewHolder.mtv1.setText(itemInfos.get(position).nodeTitle);
            viewHolder.mtv2.setText(itemInfos.get(position).levelNum);
            viewHolder.mtv3.setText(itemInfos.get(position).levelName);
        }
    }

    @Override
    public int getItemCount() {
        // Uses the held list's size directly, so refresh(null) or setDatas(null) makes this throw.
        // Use an empty list to show no rows.
        return itemInfos.size();
    }

    /**
     * Precondition: mMenu must be non-null, so check menuIsOpen first. The reference is dropped
     * afterwards, so menuIsOpen then reports false.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * Four TextViews for one row, found once by ButterKnife.bind in the constructor and reused
     * each time the holder is recycled.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content0)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mtv1;
        @BindView(R.id.tv_content2)
        TextView mtv2;
        @BindView(R.id.tv_content3)
        TextView mtv3;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports a click as onViewClick with a position and view type fixed at construction. It does
     * not re-read the adapter, and it needs a non-null listener at click time.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Keeps a reference to the passed list rather than a copy, then redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
