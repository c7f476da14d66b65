/*
 * Shows each SaleListInfo of the list given to the constructor as an item_gettask row holding one
 * text. The list is kept by reference, so the owner can reorder it in place and notify the
 * adapter, and each bind reads whatever entry now sits at that position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

/**
 * The options of an ordering question (排序题). The owner moves entries in the same list while the
 * user drags, so each row shows its option wherever it now stands.
 */
public class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SaleListInfo> itemInfos;
    private Context context;

    public DragAdapter(List<SaleListInfo> itemInfos, Context context) {
        this.itemInfos = itemInfos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gettask, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Content is shown when present, and a null or empty content falls back to title, so
        // {content "", title "B"} shows "B".
        SaleListInfo info = itemInfos.get(position);
        ((ViewHolder) holder).tvContent.setText(TextUtils.isEmpty(info.content) ? info.title : info.content);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * ButterKnife finds tv_content when the holder is built, so that id must exist in
     * item_gettask.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
