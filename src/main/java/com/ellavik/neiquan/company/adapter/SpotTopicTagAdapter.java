/*
 * Shows hot-topic tags as pills, reusing the item_telemplate_label layout of the first-level
 * course labels. Each tag is drawn as "#" plus its kname, always in the unselected colours. A tap
 * reports only the bound position to the registered listener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.List;

/**
 * The hot-topic tags above the topic lists, as pills; a tap reports the position.
 */
public class SpotTopicTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor; null gives zero tags.
     */
    private List<TopicInfo.Menu> itemInfos;
    private OnItemClickListener onItemClickListener;

    public SpotTopicTagAdapter(Context context, List<TopicInfo.Menu> itemInfos) {
        this.context = context;
        this.itemInfos = itemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout and view id as NewClassLabelListAdapter, so the ViewHolder binds the same
        // radio_thisday1 view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telemplate_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView textView = ((ViewHolder) holder).radioButton;
        // For example, kname "sales" shows "#sales".
        textView.setText("#" + itemInfos.get(position).kname);
        // Colours are fixed: this adapter has no checked state, so every tag looks unselected.
        textView.setTextColor(context.getResources().getColor(R.color.dark_black));
        textView.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * One listener at a time; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_thisday1)
        TextView radioButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
