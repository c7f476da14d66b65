/*
 * Adapter for a vertical list of team report rows, one per ClassInfo.Info. Each row holds its own
 * horizontal RecyclerView, filled by a new TeamDataReportPositionAdapter from the row's strings.
 * The outer adapter listens for clicks on those inner adapters and passes the clicked position on
 * to its own OnItemClickListener. refresh and setDatas replace the list, clear empties it, and
 * each one triggers a full redraw.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TeamDataReportPositionAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class TeamDataReportGroupAdapter extends RecyclerView.Adapter implements TeamDataReportPositionAdapter.OnItemClickListener {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives; refresh and
     * setDatas keep the caller's list itself, not a copy.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    private Context context;
    private boolean isOpen = false;
    private TeamDataReportPositionAdapter performanceItemReportAdapter;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private int size = 0;

    public TeamDataReportGroupAdapter(Context context, boolean isOpen) {
        this.context = context;
        this.isOpen = isOpen;
    }

    public TeamDataReportGroupAdapter(Context context, boolean isOpen, int size) {
        this.context = context;
        this.isOpen = isOpen;
        this.size = size;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_report, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With an empty list nothing gets bound and only a debug line is logged.
        if (itemInfos != null && itemInfos.size() > 0) {
            // The inner list never scrolls vertically, so vertical drags pass through to the outer
            // list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ViewHolder) holder).recyclerView.setLayoutManager(linearLayoutManager);
            // The first row is always shown; any other row is shown only when its isvib flag is
            // set. For example, position 3 with isvib false is GONE.
            if (itemInfos.get(position).isvib || position <= 0) {
                ((ViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).recyclerView.setVisibility(View.GONE);
            }
            // A new inner adapter is made on every bind and replaces this field, so the field only
            // points to the adapter of the row bound most recently.
            performanceItemReportAdapter = new TeamDataReportPositionAdapter(context, position);
            ((ViewHolder) holder).recyclerView.setAdapter(performanceItemReportAdapter);
            performanceItemReportAdapter.setDatas(itemInfos.get(position).strings);
            performanceItemReportAdapter.setOnItemClickListener(this);
        } else {
            Log.d("tag", "item==null");
        }

    }

    @Override
    public int getItemCount() {
        // Throws if the list was set to null through refresh or setDatas.
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(View rootView) {
            super(rootView);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onItemClick(int position) {
        // Fires for clicks on any row's inner adapter, so setOnItemClickListener must be called
        // before the user can tap; otherwise the field is null.
        onItemClickListener.onItemClick(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * The adapter now shares this list, so later changes the caller makes to it show up at the
     * next redraw.
     */
    public void refresh(List<ClassInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the stored list in place, which also empties the caller's list if it came from
        // refresh or setDatas.
        this.itemInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes a raw List, so whether its elements are ClassInfo.Info is only checked when
     * onBindViewHolder reads them.
     */
    public void setDatas(List datas) {
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds the position and viewtype given at creation and reports them on every click, whatever
     * view was clicked.
     */
    class ViewClikListener implements View.OnClickListener {

        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
