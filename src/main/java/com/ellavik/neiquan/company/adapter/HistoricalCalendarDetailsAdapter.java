/*
 * Fills each row from one SaleListInfo of the inherited itemInfos, sending the start, time and
 * content fields to the title, time and content texts. The holder caches the three text views
 * once, when the row is created. Every bind overwrites all three, so a recycled row keeps none of
 * an earlier day's text. Taps reach the optional OnItemClickListener with the row's position.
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
 * One row per day of a calendar week: the weekday label (start), the date (time) and that day's
 * plan (content). A tap reports the row position.
 */
public class HistoricalCalendarDetailsAdapter extends BeanListAdapter<SaleListInfo> {
    public OnItemClickListener onItemClickListener;

    public HistoricalCalendarDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historical_calendar_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on each bind and captures that bind's position; a null listener
        // turns the tap into a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(itemInfos.get(position).start);
        viewHolder.tvTime.setText(itemInfos.get(position).time);
        viewHolder.tvContent.setText(itemInfos.get(position).content);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvContent;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Can be called at any time: taps read the field when they happen, so a later listener takes
     * over even for rows already shown.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
