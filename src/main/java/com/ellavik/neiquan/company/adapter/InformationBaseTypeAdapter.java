/*
 * Shows a list of TopicInfo.Menu entries as chips, each a single text view whose colors follow the
 * entry's isCheck flag. Data arrives through setDatas, which replaces the list and redraws every
 * row. A tap reports the row's position through the listener given to setOnItemViewClickListener,
 * always with "0" and "0" as the string arguments. Changing isCheck and redrawing is left to the
 * caller, so the chip colors stay as they are until the list is set or notified again.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class InformationBaseTypeAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set; setDatas then
     * points it at the caller's list itself.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();
    private Context context;

    public InformationBaseTypeAdapter(Context context) {
        this.context = context;
    }

    public InformationBaseTypeAdapter(Context context, TeamListInfo.Type mType, String rlT, String auth) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_replay_marking_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    private OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // Both branches set text color and background together, so a recycled holder never
            // keeps the previous row's look.
            if (itemInfos.get(position).isCheck == true) {
                viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvTime.setBackground(context.getResources().getDrawable(R.drawable.shape_gradient_chebox_blue));
            } else {
                viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.color_999));
                viewHolder.tvTime.setBackground(context.getResources().getDrawable(R.drawable.bg_20_whith));
            }
            viewHolder.tvTime.setText(itemInfos.get(position).title);
        }
        // The position is fixed when the row is bound; setDatas always calls notifyDataSetChanged,
        // which rebinds every row and refreshes it. Without a listener the tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onViewClick(position, "0", "0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.radio_thisday);
        }
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String action);
    }

    public InformationBaseTypeAdapter.OnItemViewClickListener onItemClickListener;

    /**
     * Row taps call this listener, not the one passed to setOnItemClickListener.
     */
    public void setOnItemViewClickListener(InformationBaseTypeAdapter.OnItemViewClickListener align) {
        this.onItemClickListener = align;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, String viewtype, String type);
    }

    @Override
    public void setDatas(List datas) {
        // The base class gets the list first; the unchecked assignment assumes TopicInfo.Menu
        // elements, and any other type fails only when onBindViewHolder reads an element.
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Keeps a listener with a fixed position and two strings and passes them unchanged to
     * onViewClick; the listener is not null-checked.
     */
    class ViewClikListener implements View.OnClickListener {
        InformationBaseTypeAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype;
        String type;

        public ViewClikListener(InformationBaseTypeAdapter.OnItemViewClickListener onItemViewClickListener, int position, String viewtype, String type) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, type);
        }
    }

}
