/*
 * Adapter listing acquisition entries, one TeamListInfo.ResponseInfoBean per row showing strategy
 * title, node title, node number and kycArray. Tapping a row opens CustomerDetailsActivity for
 * that entry's customerId. Data arrives through refresh or the base class's setDatas, both of
 * which replace the list and redraw. It also carries the sliding-menu state and the click-listener
 * types that RiteAcquisitionAllAdapter mirrors.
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

public class RiteAcquisitionAddAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();     //列表内容

    /**
     * Null means no sliding menu is open; menuIsOpen reads this and closeMenu clears it.
     */
    private SlidingRelatyView mMenu = null;       //正在显示的菜单view
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public RiteAcquisitionAddAdapter(Context context) {
        this.context = context;

    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached yet, since RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquistion_list, parent, false);
        return new RiteAcquisitionAddAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener captures the bound position, so the list must be redrawn after any change
        // for taps to open the right customer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailsActivity.startIntent(context, itemInfos.get(position).customerId);
            }
        });
        if (itemInfos != null) {
            viewHolder.mTvName.setText(itemInfos.get(position).strategyTitle);
            viewHolder.mtv1.setText(itemInfos.get(position).nodeTitle);
            viewHolder.mtv2.setText(itemInfos.get(position).nodeNum);
            viewHolder.mtv3.setText(itemInfos.get(position).kycArray);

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
     * Forwards a fixed position and view type to the given OnItemViewClickListener, which must be
     * non-null by the time of the click.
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
        TextView mtv1;
        @BindView(R.id.tv_content2)
        TextView mtv2;
        @BindView(R.id.tv_content3)
        TextView mtv3;


        /**
         * ButterKnife.bind fills the annotated fields through the matching ViewHolder_ViewBinding
         * class.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * datas is a raw List stored without a check, so its elements must be ResponseInfoBean or
     * binding fails with ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
