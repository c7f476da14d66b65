/*
 * Lists UserFindInfo.DataProduct entries, each as an item_customer_background row whose two text
 * views get the entry's title and content. The list starts empty, so nothing shows until refresh
 * is called. refresh swaps in the caller's list and redraws every row.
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
import com.ellavik.neiquan.company.info.UserFindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer background of a report: a title and its content per entry.
 */
public class CustomerBackGroundAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before the first
     * refresh.
     */
    private List<UserFindInfo.DataProduct> itemInfos = new ArrayList<>();
    private Context context;

    public CustomerBackGroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_background, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserFindInfo.DataProduct item = itemInfos.get(position);
        ((ViewHolder) holder).tvTitle.setText(item.title);
        ((ViewHolder) holder).tvContent.setText(item.content);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<UserFindInfo.DataProduct> itemInfos) {
        // Keeps the caller's list object itself, so later changes to it appear only after another
        // notify call. The list must not be null, because getItemCount calls size on it.
        this.itemInfos = itemInfos;
        // Redraws every row, since no finer-grained change is known.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
