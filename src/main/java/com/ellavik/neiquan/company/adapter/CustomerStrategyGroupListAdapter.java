/*
 * Shows a list of strategy groups, each row holding a title and a nested list of that group's
 * nodes. On every bind, a fresh CustomerStrategyListAdapter is built for the row. It gets the
 * group's position, its title, the total group count and whether this is the last group, and is
 * then filled with the group's nodeList. A tap on a whole row goes to OnItemClickListener. Taps
 * reported by a nested adapter pass through onViewClick to this adapter's OnItemViewClickListener.
 * Data arrives through refresh or setDatas, and both replace the list and redraw every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerStrategyGroupListAdapter extends BaseRecycleViewAdapter implements CustomerStrategyListAdapter.OnItemViewClickListener {

    private Context context;
    /**
     * Group list, which starts empty so getItemCount returns 0 before any data is set. refresh and
     * setDatas replace this reference rather than copy into it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Only holds the nested adapter of the most recently bound row, because each bind overwrites
     * it.
     */
    private CustomerStrategyListAdapter customerStrategyListAdapter;
    public OnItemViewClickListener onItemViewClickListener;

    public CustomerStrategyGroupListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_strategy_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position is captured when the row is bound, so a click reports that bound index
        // until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }


            }
        });
        if (itemInfos != null) {
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, 0);
            // Only the last group is marked as the end. With 3 groups, position 2 gives true and
            // positions 0 and 1 give false.
            boolean groupend = false;
            if (position == itemInfos.size() - 1) {
                groupend = true;
            }
            // The empty string fills the nested adapter's type argument. Building a new nested
            // adapter on every bind means a recycled row never shows the previous group's nodes.
            customerStrategyListAdapter = new CustomerStrategyListAdapter
                    (context,position,"", itemInfos.get(position).strategyTitle, itemInfos.size(), groupend);
            viewHolder.recyclerView.setAdapter(customerStrategyListAdapter);
            customerStrategyListAdapter.refresh(itemInfos.get(position).nodeList);
            // The listener is only read when a node is tapped, so registering it after refresh
            // still catches every tap.
            customerStrategyListAdapter.setOnItemViewClickListener(this);
            viewHolder.tvTitle.setText(itemInfos.get(position).strategyTitle);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * The first argument is the node position as sent by the nested adapter. It is forwarded
     * unchanged with the group position and view type, and taps are dropped while no listener is
     * set.
     */
    @Override
    public void onViewClick(int viewId, int groupPosition, int viewtype) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(viewId, groupPosition, viewtype);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycleview_h)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int groupPosition, int viewtype);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemViewClickListener = onItemClickListener;
    }

    /**
     * Click listener that reports a position, group position and view type fixed at construction.
     * It calls the listener without a null check, so it must be given a non-null one.
     */
    class ViewClikListener implements View.OnClickListener {
        CustomerStrategyGroupListAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        int groupPosition;

        public ViewClikListener(CustomerStrategyGroupListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int groupPosition, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, groupPosition, viewtype);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is stored as the group list after the base class receives it, so every element
     * must be a TeamListInfo.ResponseInfoBean or binding fails with a cast error.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
