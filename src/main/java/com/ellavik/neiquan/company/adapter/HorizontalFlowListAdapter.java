/*
 * Shows flow entries from a list of TeamInfo.Info in a horizontal list, one title per item.
 * Tapping an item opens FlowPathDetailsActivity with that item's flowId and flowTitle. The list
 * comes from the constructor and can be swapped with refresh(list), or redrawn in place with
 * refresh().
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

/**
 * 流程路径适配器 （横版）
 */
public class HorizontalFlowListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private SelectGroundAdapter selectGroundAdapter;
    private boolean isDelete = false;
    private SlidingButtonView mMenu = null;

    public HorizontalFlowListAdapter(Context context, List<TeamInfo.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_horizontal_flowlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            holder.title.setText(saleItemInfo.flowTitle);
            // The click goes straight to the details screen and does not pass through
            // mOnItemClickListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlowPathDetailsActivity.startIntent(context,saleItemInfo.flowId,saleItemInfo.flowTitle);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor or to refresh must be non-null, since its size is read
        // directly.
        return saleItemInfos.size();

    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list itself and rebinds all rows.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Use this after the caller has changed the same list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView ivContent;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            ivContent = (ImageView) itemView.findViewById(R.id.iv_img);


        }
    }

}
