/*
 * Shows TeamListInfo.ResponseInfoBean records as item_review_no rows with two text cells, name and
 * kycArray. A tap opens CustomerDetailsActivity with the record's customerId. refresh or setDatas
 * install a new list and redraw all rows, and getItemCount and onBindViewHolder read that list by
 * position. The holder resolves its two views once, so binding only sets text.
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

public class RiteReViewNoAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * An empty list at first, so the adapter shows zero rows until data is set. The list object is
     * later replaced, not filled.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private SlidingRelatyView mMenu = null;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public RiteReViewNoAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_no, parent, false);
        ViewHolder itemHolder = new ViewHolder(view);
        return itemHolder;
    }

    /**
     * Repeats for each recycled holder, resetting both the listener and the two texts so no value
     * from an earlier row is left.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // customerId is read when the row is tapped, using the bind-time position against the list
        // held at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailsActivity.startIntent(context,itemInfos.get(position).customerId);
            }
        });
        if (itemInfos != null) {
            // Only two fields are shown: name in tv_content0 and kycArray in tv_content1.
            viewHolder.mTvName.setText(itemInfos.get(position).name);
            viewHolder.mtv1.setText(itemInfos.get(position).kycArray);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the held list, so a null list passed to refresh or setDatas makes this
        // throw. An empty list gives zero rows.
        return itemInfos.size();
    }

    /**
     * Calls into mMenu without checking it, so menuIsOpen must be true first. The reference is
     * then cleared.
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
     * Two TextViews bound once by ButterKnife in the constructor, reused across rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content0)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mtv1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Relays a click with the position and view type captured at construction. The given listener
     * must be non-null when the click happens.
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
     * Takes the caller's list object as the new data and redraws every row.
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
