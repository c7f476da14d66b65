/*
 * Adapter listing acquisition entries with visit time, name and strategy/node per row. Row taps go
 * to onItemClickListener with the position. In edit mode two extra change buttons appear and
 * report to onItemViewClickListener with the position and view type 0 or 1. Data is supplied by
 * refresh or setDatas, both replacing the list and redrawing.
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
import com.ellavik.neiquan.company.customview.SlidingRelatyView;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class RiteAcquisitionAllAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();     //列表内容

    private SlidingRelatyView mMenu = null;       //正在显示的菜单view
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Fixed at construction; decides whether the change buttons are shown on every row.
     */
    private boolean isEdit = false;

    public RiteAcquisitionAllAdapter(Context context, boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_all_rite, parent, false);
        return new RiteAcquisitionAllAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each listener is checked for null, so clicks with no listener registered are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // Both visibility states are set explicitly because rows are recycled and would
            // otherwise keep an earlier state.
            if (isEdit){
                viewHolder.tvContent2CHange.setVisibility(View.VISIBLE);
                viewHolder.tvContentChange.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tvContent2CHange.setVisibility(View.GONE);
                viewHolder.tvContentChange.setVisibility(View.GONE);
            }
            // tvContentChange reports view type 0 and tvContent2CHange reports 1; callers tell the
            // two buttons apart only by this number.
            viewHolder.tvContentChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });
            viewHolder.tvContent2CHange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });
            // Each text is set only when non-empty and cleared otherwise, so a recycled view does
            // not keep what it showed before.
            if (!TextUtils.isEmpty(itemInfos.get(position).visitTime)) {
                viewHolder.mTvName.setText(itemInfos.get(position).visitTime);
            } else {
                viewHolder.mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                viewHolder.mTvTc.setText(itemInfos.get(position).name);
            } else {
                viewHolder.mTvTc.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).strategyTitle)) {
                // Joins strategy and node with a slash, e.g. "Plan A" and "Step 2" give "Plan
                // A/Step 2"; a null nodeTitle is printed as "null".
                viewHolder.tvSex.setText(itemInfos.get(position).strategyTitle + "/" + itemInfos.get(position).nodeTitle);
            } else {
                viewHolder.tvSex.setText("");
            }

        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Call only when menuIsOpen() returns true, because mMenu is dereferenced without a check.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when mMenu is non-null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Forwards a fixed position and view type; the listener must be non-null by the time of the
     * click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onViewClickLinstener, int position, int viewtype) {
            this.onItemViewClickListener = onViewClickLinstener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content0)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mTvTc;
        @BindView(R.id.tv_content2)
        TextView tvSex;
        /**
         * tv_content_change and tv_content2_change are the two buttons shown only in edit mode.
         */
        @BindView(R.id.tv_content_change)
        TextView tvContentChange;
        @BindView(R.id.tv_content2_change)
        TextView tvContent2CHange;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // datas is a raw List stored without a check, so its elements must be ResponseInfoBean or
        // binding fails with ClassCastException.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
