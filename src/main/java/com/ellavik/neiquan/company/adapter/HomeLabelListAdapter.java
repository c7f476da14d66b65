/*
 * Shows grouped labels: each row holds an optional section heading, a group title and that group's
 * child labels. Data arrives as a list of TeamListInfo.ResponseInfoBean through refresh or
 * setDatas, and either call replaces the list and redraws everything. While binding a row, the
 * adapter builds two fresh child adapters over the same children list: a 4-column staggered grid
 * and a flow-tag layout. Views are bound with ButterKnife in the nested ViewHolder.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeLabelListAdapter extends BaseRecycleViewAdapter {

    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Holds only the child adapters created for the most recently bound row, because each bind
     * with children replaces them.
     */
    private LabelPositionAdapter referralAdapter;
    private int size;
    private Context context;
    /**
     * Starts empty so that getItemCount works before any data arrives. It is then replaced by the
     * list passed to refresh or setDatas, not copied.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private TagLabelPositionAdapter tagLabelPositionAdapter;

    public HomeLabelListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_labellist, parent, false);
        return new ViewHolder(v);
    }

    public OnItemClickListener onItemClickListener;
    private int posi = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        if (itemInfos != null) {
            TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
            // The section heading and its divider view appear only when twoTitle has text.
            if (!TextUtils.isEmpty(info.twoTitle)) {
                viewHolder.tvTitle.setText(info.twoTitle);
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps the divider's space in the layout, so rows without
                // a heading keep the same spacing.
                viewHolder.view.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvLabel.setText(info.title);
            // A new 4-column vertical staggered layout manager is set on every bind, replacing the
            // one left by the recycled holder.
            viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

            // Child labels are bound only when the list is non-null and non-empty. The same list
            // feeds both the grid adapter and the flow-tag adapter.
            if (info.children != null && info.children.size() > 0) {
                referralAdapter = new LabelPositionAdapter(context);
                viewHolder.recyclerView.setAdapter(referralAdapter);
                referralAdapter.setDatas(info.children);

                // This adapter is built with the strings "group" and "home", and its data is
                // loaded through refush.
                tagLabelPositionAdapter = new TagLabelPositionAdapter(context, "group", "home");
                viewHolder.flowTagLayout.setAdapter(tagLabelPositionAdapter);
                tagLabelPositionAdapter.refush(info.children);
            } else {
                viewHolder.recyclerView.setAdapter(null);
                tagLabelPositionAdapter = new TagLabelPositionAdapter(context, "group", "home");
                viewHolder.flowTagLayout.setAdapter(tagLabelPositionAdapter);
                tagLabelPositionAdapter.refush(new ArrayList<>());
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(HomeLabelListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces only this adapter's list. Unlike setDatas, it does not pass the list to
     * BaseRecycleViewAdapter.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> applies) {
        this.itemInfos = applies;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.recycleview_g2)
        FlowTagLayout flowTagLayout;
        @BindView(R.id.view)
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick1(int position, String type);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps a position and view type fixed when it is constructed and reports them on click.
     * onClick calls the listener without a null check, so a listener must be supplied.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int poiition, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = poiition;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
