/*
 * Shows at most the first three strings of a list, one per row, and reports each tap with the
 * row's position and string. getItemCount caps the row count at 3, though the list itself may hold
 * more. refresh and setDatas both replace itemInfos and redraw all rows. Taps go to an optional
 * OnItemClickListener.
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
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsCommentStringAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so no rows show until data is set.
     */
    private List<String> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public MessageDetailsCommentStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details_recomment_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(itemInfos.get(position))) {

                }
                if (onItemClickListener != null) {
                    // Passes the string at the position captured at bind time, along with that
                    // position.
                    onItemClickListener.onItemClick(position, itemInfos.get(position));
                }
            }
        });
        if (itemInfos != null) {
            // A null or empty string clears the TextView's earlier text.
            if (!TextUtils.isEmpty(itemInfos.get(position)))
                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position));
            else
                ((ViewHolder) holder).mTvTitle.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at 3. A 5-item list gives 3, a 2-item list gives 2 and an empty
        // list gives 0.
        if (itemInfos.size() > 3) {
            return 3;
        } else {
            return itemInfos.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<String> list) {
        // Replaces only itemInfos, unlike setDatas, which also hands the list to the base class.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Binds mTvTitle to msg_child_title through ButterKnife once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.ellavik.neiquan.company.R.id.msg_child_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and view type fixed at construction, calling the listener
     * without a null check.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int pos, int viewtype);
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos, String string);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Entries are read as String, so a list holding any other type fails with a
        // ClassCastException when rows bind.
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
