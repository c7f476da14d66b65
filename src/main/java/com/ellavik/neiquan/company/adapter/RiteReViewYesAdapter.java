/*
 * Lists TeamListInfo.ResponseInfoBean records as item_review_yes rows with five text cells: name,
 * visitTime, kycArray, remark and amount. Tapping a row opens CustomerDetailsActivity for its
 * customerId. refresh or setDatas replace the held list and redraw. The row count and each bind
 * then read that list by position, through a holder whose views ButterKnife resolves once.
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

public class RiteReViewYesAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Begins empty so the adapter reports zero rows before data arrives. refresh and setDatas then
     * point this field at the caller's list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private SlidingRelatyView mMenu = null;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public RiteReViewYesAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_yes, parent, false);
        ViewHolder itemHolder = new ViewHolder(view);
        return itemHolder;
    }

    /**
     * Runs on every bind of a new or recycled holder, so all five texts and the click listener are
     * set afresh. None carry over from the row the holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tap handler reads the list at tap time using the position captured here, so the
        // record comes from whatever list is held then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailsActivity.startIntent(context,itemInfos.get(position).customerId);
            }
        });
        if (itemInfos != null) {
            // Cells fill in order: name, visitTime, kycArray, remark, then amount in tv_content4.
            viewHolder.mTvName.setText(itemInfos.get(position).name);
            viewHolder.mtv1.setText(itemInfos.get(position).visitTime);
            viewHolder.mtv2.setText(itemInfos.get(position).kycArray);
            viewHolder.mtv3.setText(itemInfos.get(position).remark);
            viewHolder.mtv4.setText(itemInfos.get(position).amount);
        }
    }

    @Override
    public int getItemCount() {
        // Directly sizes the held list, so a null list makes this throw. Pass an empty list to
        // show nothing.
        return itemInfos.size();
    }

    /**
     * mMenu is used unchecked, so call this only when menuIsOpen is true. Afterwards the reference
     * is null and menuIsOpen reports false.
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
     * Five TextViews per row, resolved once by ButterKnife.bind when the holder is created and
     * reused for every row it later shows.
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends onViewClick with a position and view type frozen at construction, without consulting
     * the adapter. The listener passed in must be non-null at click time.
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
     * The adapter holds the caller's list object itself, so that list must not be null. All rows
     * are redrawn.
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
