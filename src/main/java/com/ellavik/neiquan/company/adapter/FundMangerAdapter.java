/*
 * Binds each TopicInfo.ListInfo from the inherited itemInfos list to an item_fund_manger row
 * showing customerName. Each bind attaches two handlers: the row reports its position to
 * onItemClickListener, and the advice text reports the position with view type 0 to
 * onItemViewClickListener. Each handler reads its listener field at click time and does nothing
 * while that field is null.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;

/**
 * Customers holding one fund. A tap goes to onItemClick; the advice button reports view type 0.
 */
public class FundMangerAdapter extends BeanListAdapter<TopicInfo.ListInfo> {
    /**
     * This field is public and also set through setOnItemClickListener, and either way it writes
     * this one field.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public FundMangerAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * This adapter sends 0 as viewtype, because the advice text is its only extra control.
         */
        void onViewClick(int position, int viewtype);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_manger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tvName.setText(itemInfos.get(position).customerName);
        // The handler is replaced on every bind, so once a recycled row is rebound it reports its
        // new position, not an older one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).tvAdvice.setOnClickListener(new View.OnClickListener() {
            // Because the advice text has its own click handler, it takes the tap, so the row
            // handler does not fire as well.
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvAdvice;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAdvice = view.findViewById(R.id.tv_advice);
        }
    }
}
