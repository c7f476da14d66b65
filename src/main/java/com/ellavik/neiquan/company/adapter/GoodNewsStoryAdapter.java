/*
 * Loads one picture per entry of the inherited datas list. Each entry is read as an image address
 * string and handed to GlideUtil together with the row's iv_conten view.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.util.GlideUtil;

/**
 * 贺报: one picture per good-news report, from the addresses handed to setDatas; none until then.
 */
public class GoodNewsStoryAdapter extends BaseRecycleViewAdapter {
    private Context context;

    public GoodNewsStoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_image, parent, false);
        // An empty anonymous subclass is enough, because the bind step finds the image view by id
        // each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each entry in datas must be a String, or the cast throws.
        GlideUtil.glideImg(context, (String) datas.get(position), (ImageView) holder.itemView.findViewById(R.id.iv_conten));
    }

    @Override
    public int getItemCount() {
        // A null datas counts as zero rows, so nothing is bound before data arrives.
        return datas == null ? 0 : datas.size();
    }
}
