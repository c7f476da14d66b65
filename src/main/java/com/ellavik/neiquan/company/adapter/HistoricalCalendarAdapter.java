/*
 * Lists SaleListInfo weeks from the itemInfos of BeanListAdapter, with one text per row built from
 * the item's start and stop fields. Row taps go to the OnItemClickListener set by
 * setOnItemClickListener; with none set, a tap does nothing.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleListInfo;

/**
 * 历史行事历: one row per past week, showing its start and stop dates. A tap reports the row
 * position.
 */
public class HistoricalCalendarAdapter extends BeanListAdapter<SaleListInfo> {
    public OnItemClickListener onItemClickListener;

    public HistoricalCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historical_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new click listener is set on each bind, so a recycled row reports the position it was
        // last bound to, not its earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).start + " 至 " + itemInfos.get(position).stop);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            // Caching the text view here spares a lookup on every bind.
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
