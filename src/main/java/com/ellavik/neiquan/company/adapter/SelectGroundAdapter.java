/*
 * Lists TeamInfo.UserTarget entries from item_select_group, showing each one's name, or failing
 * that its tsrName, in a single title view. The list starts empty and refresh replaces it
 * wholesale before redrawing all rows. Every tap reports the bound position to the optional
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
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectGroundAdapter
        extends RecyclerView.Adapter {

    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public SelectGroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Set before the data check, so even a row whose entry is null stays clickable.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // A null element is skipped rather than read, leaving the title unchanged.
        if (itemInfos != null && itemInfos.get(position) != null) {
            TeamInfo.UserTarget userTarget = itemInfos.get(position);
            // name wins over tsrName. With both empty, the title is cleared.
            if (!TextUtils.isEmpty(userTarget.name)) {
                ((ViewHolder) viewHolder).tvTitle.setText(userTarget.name);
            } else if (!TextUtils.isEmpty(userTarget.tsrName)) {
                ((ViewHolder) viewHolder).tvTitle.setText(userTarget.tsrName);
            } else {
                ((ViewHolder) viewHolder).tvTitle.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list by reference. getItemCount reads its size, so the list must not be
     * null.
     */
    public void refresh(List<TeamInfo.UserTarget> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewId);
    }

    /**
     * Forwards a click with the position and view type fixed at construction. The listener passed
     * in must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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
}
