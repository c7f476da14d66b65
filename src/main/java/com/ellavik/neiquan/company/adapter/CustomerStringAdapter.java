/*
 * Shows a list of strings, one per item_customer_string row, in its tv_name text view. refresh
 * replaces the whole list and redraws it, and before the first refresh the list is empty and
 * nothing shows.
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

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's KYC labels, one text each.
 */
public class CustomerStringAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty rather than null, so the adapter works with zero rows before refresh.
     */
    private List<String> itemInfos = new ArrayList<>();
    private Context context;

    public CustomerStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvName.setText(itemInfos.get(position));
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<String> itemInfos) {
        // Keeps the caller's list by reference, and a null list is not allowed because
        // getItemCount calls size on it.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
