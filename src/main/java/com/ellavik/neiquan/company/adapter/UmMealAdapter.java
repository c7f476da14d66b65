/*
 * Shows team entries as tappable labels in a RecyclerView, one row per list element.
 * onCreateViewHolder inflates item_um_meal. onBindViewHolder sets the label text from the
 * element's name and picks one of two background and text-color pairs from its isCheck flag. Taps
 * are forwarded by position to the optional listener. The adapter holds the caller's list itself,
 * so refresh must be called after the list is swapped for the rows to redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class UmMealAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeamListInfo.ResponseInfoBean> titles = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    private void setChecked() {
    }

    /**
     * Keeps the given list reference rather than a copy, and getItemCount calls size() on it, so
     * it must not be null.
     */
    public UmMealAdapter(Context context, List<TeamListInfo.ResponseInfoBean> bankInfoBeen) {
        this.context = context;
        this.titles = bankInfoBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder myViewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_um_meal, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position this row was bound with, and a null
        // onItemClickListener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        // Checked entries get the gray circle with white text, and unchecked ones get
        // bg_circle_color_10 with text_color_02, so both branches reset both properties on a
        // reused row.
        if (titles.get(position).isCheck) {
            viewHolder.mTagId.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50));
            viewHolder.mTagId.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.mTagId.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
            viewHolder.mTagId.setTextColor(context.getResources().getColor(R.color.text_color_02));

        }
        viewHolder.mTagId.setText(titles.get(position).name);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged reports no
     * per-item change.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTagId;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
