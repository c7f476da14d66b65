/*
 * Shows a list of TeamListInfo.ResponseInfoBean records in a RecyclerView, one
 * item_acquistion_details_list row per record with eight text cells, and opens
 * CustomerDetailsActivity with the record's customerId when a row is tapped. The data arrives
 * through refresh or setDatas. Either one replaces the held list and redraws all rows, and
 * getItemCount and onBindViewHolder then read that list by position. ViewHolder finds each row's
 * TextViews once, so binding only sets text.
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

public class RiteAcquisitionDetailsAddAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. refresh and setDatas later
     * put the caller's own list object in this field.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private SlidingRelatyView mMenu = null;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public RiteAcquisitionDetailsAddAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_details_list, parent, false);
        ViewHolder itemHolder = new ViewHolder(view);
        return itemHolder;
    }

    /**
     * Runs for every row that scrolls into view, whether the holder is new or recycled. It
     * therefore sets the click listener and all cell texts again each time, and nothing from the
     * holder's earlier row survives.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The record is fetched when the row is tapped, not when it is bound, so it comes from
        // whatever list is held at tap time, at the position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailsActivity.startIntent(context,itemInfos.get(position).customerId);
            }
        });
        if (itemInfos != null) {
            // Cells tv_content0 onward are filled in ViewHolder field order from the record at
            // this position.
            viewHolder.mTvName.setText(itemInfos.get(position).name);
            viewHolder.mtv1.setText(itemInfos.get(position).strategyTitle);
            viewHolder.mtv2.setText(itemInfos.get(position).nodeTitle);
            viewHolder.mtv3.setText(itemInfos.get(position).nodeNum);
            viewHolder.mtv4.setText(itemInfos.get(position).kycArray);
            viewHolder.mtv4.setText(itemInfos.get(position).kycDifficulty);
            viewHolder.mtv5.setText(itemInfos.get(position).kycStartPoint);
            viewHolder.mtv6.setText(itemInfos.get(position).difficultyLevel);
            viewHolder.mtv7.setText(itemInfos.get(position).finishRatio);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the held list's size, so a null list from refresh or setDatas makes
        // this throw. Pass an empty list to clear the rows.
        return itemInfos.size();
    }

    /**
     * Dereferences mMenu without a check, so call it only after menuIsOpen returns true. After
     * this call menuIsOpen reports false.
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
     * Holds the row's eight TextViews. ButterKnife.bind fills them once when the holder is
     * created, so rebinding a recycled row needs no view lookups.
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
        @BindView(R.id.tv_content4)
        TextView mtv4;
        @BindView(R.id.tv_content5)
        TextView mtv5;
        @BindView(R.id.tv_content6)
        TextView mtv6;
        @BindView(R.id.tv_content7)
        TextView mtv7;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to OnItemViewClickListener with the position and view type fixed when this
     * object was built. The listener given must be non-null by the time of the click.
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
     * Stores the caller's list itself and redraws every row. Changes the caller later makes to
     * that list appear on the next redraw.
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
