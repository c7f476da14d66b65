/*
 * Starts with an empty list, so it shows no rows until refresh supplies the items. refresh
 * replaces the reference and redraws everything. Rows use an anonymous ViewHolder that caches no
 * views, so every bind looks up tv_title and iv_content again with findViewById.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Help questions and feedbacks, one title a row; tapping a row tells the OnItemClickListener its
 * position.
 */
public class UsingHelpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Non-null from the start, so getItemCount returns 0 before the first refresh.
     */
    private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public UsingHelpListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usinghelp_type, parent, false);
        // The anonymous subclass exists only to create an instance of the abstract
        // RecyclerView.ViewHolder; it holds no fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(itemInfos.get(position).title);
        // iv_content is hidden on every row, whatever the item holds.
        holder.itemView.findViewById(R.id.iv_content).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A list shown before setOnItemClickListener is called simply ignores taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<PracticeTemplateInfo.Info> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
