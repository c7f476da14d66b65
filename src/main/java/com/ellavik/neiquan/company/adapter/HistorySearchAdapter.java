/*
 * Lists search-history strings in a RecyclerView, one text row per entry, and reports taps by
 * position to an optional OnItemClickListener. The adapter works on the caller's list itself.
 * clearAndAddAll empties that same list, and refresh swaps in a different one; both then redraw
 * every row.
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

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null by the time the RecyclerView asks for the item count, because getItemCount
     * calls size on it.
     */
    private List<String> historyInfos;
    public OnItemClickListener onItemClickListener;

    private Context context;

    public HistorySearchAdapter(Context context, List<String> historyInfos) {
        this.context = context;
        this.historyInfos = historyInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The captured position is the one from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 如果设置了回调，则设置点击事件
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mType.setText(historyInfos.get(position));
    }


    @Override
    public int getItemCount() {
        return historyInfos.size();
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clearAndAddAll() {
        // Only clears; because this is the caller's list, the caller sees it emptied too.
        historyInfos.clear();
        notifyDataSetChanged();
    }

    public void refresh(List<String> historyInfos) {
        this.historyInfos = historyInfos;
        notifyDataSetChanged();
    }

    /**
     * Inner class so it can reach adapter state; ButterKnife.bind fills mType through
     * HistorySearchAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView mType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
