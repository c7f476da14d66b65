/*
 * Shows a list of help topics as rows of icon and title, from a list handed in through refresh.
 * When a ViewHolder is built, ButterKnife fills its two views. onBindViewHolder sets the title,
 * loads the icon through GlideUtil and wires a row click. That click opens the help details screen
 * for the topic's title and id, then tells the optional item-click listener. refresh swaps in the
 * whole list and redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.UsingHelpDestailsActivity;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UsingHelpTopAdapter extends RecyclerView.Adapter {
    private Context context;

    public UsingHelpTopAdapter.OnItemClickListener onItemClickListener;
    public UsingHelpTopAdapter.OnItemViewClickListener onItemViewClickListener;
    /**
     * refresh replaces this reference outright, and getItemCount calls size() on it with no null
     * check, so refresh needs a non-null list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public JSONObject myJsonObject;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Click handler that holds a fixed position and view type and hands both to the listener it
     * was built with. onClick calls that listener without a null check, so it must be non-null.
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public UsingHelpTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout whatever viewType is; attachToRoot false leaves adding
        // the view to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usinghelp_type, parent, false);

        return new UsingHelpTopAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The handler keeps the position given at bind time and reads that index from whatever
        // list itemInfos holds when the click happens. The details screen is opened before the
        // optional callback runs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsingHelpDestailsActivity.startIntent(context, itemInfos.get(position).title, itemInfos.get(position).id);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            UsingHelpTopAdapter.ViewHolder itemHolder = (UsingHelpTopAdapter.ViewHolder) holder;
            itemHolder.tvTitle.setText(itemInfos.get(position).title);
            GlideUtil.glideImg(context, itemInfos.get(position).iconUrl, itemHolder.ivContet);
        } else {
            Log.d("tag", "item==null");
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(UsingHelpTopAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(UsingHelpTopAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;

    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_content)
        ImageView ivContet;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
