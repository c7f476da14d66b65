/*
 * Shows a horizontal list of strategy nodes, one TextView per bean inflated from
 * item_persondata_strage. Each bind picks the selected or normal background and text colour from
 * the bean's isCheck. A tap passes the bound position to the registered listener. The list is
 * replaced wholesale by refresh, which redraws every row.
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

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of strategy nodes (策略). The item whose isCheck is set is drawn selected; the adapter
 * only reads isCheck, so the listener changes the selection and calls notifyDataSetChanged.
 */
public class PersonDataStrageAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first refresh; refresh keeps
     * the caller's list reference in place of this one.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;

    public PersonDataStrageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_persondata_strage, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A fresh listener is attached on every bind so it captures the row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, position);
                }
            }
        });
        // Shows title only, with no fallback to another field.
        viewHolder.mTvTitle.setText(itemInfos.get(position).title);
        // Both branches set background and text colour, which keeps recycled rows from showing a
        // stale selection.
        if (itemInfos.get(position).isCheck) {
            viewHolder.mTvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_10_blue));
            viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.mTvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_10_blue_nor));
            viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // No null check here, so refresh must be given a list, possibly empty, never null.
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and redraws every row; use this after moving isCheck so the old and
     * new selected rows both update.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Both arguments carry the tapped position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int viewtype);
    }
}
