/*
 * Feeds a two-page pager in which each page holds its own vertical list of team entries. Page 0
 * shows myList and page 1 shows yesList, each through a new TaskDailysAdapter built with the
 * stored time string. A null or empty first list reveals the llBg view instead of data.
 * setCurrentPosition stores an index and rebinds both pages.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.List;

public class MyPagerViewAdapter extends RecyclerView.Adapter {
    private int currentPosition = 0;
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> myList;
    private List<TeamListInfo.ResponseInfoBean> yesList;
    private String time;

    public MyPagerViewAdapter(List<TeamListInfo.ResponseInfoBean> myList, List<TeamListInfo.ResponseInfoBean> yesList, Context context, String time) {
        this.myList = myList;
        this.yesList = yesList;
        this.context = context;
        this.time = time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_viewpager, viewGroup, false);
        // Makes the inflated page fill the pager in both directions, replacing the size from the
        // layout.
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        return new MyPagerViewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The inner list is set up on every bind, before its adapter is attached.
        XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerView, 1);

        TaskDailysAdapter adapter=new TaskDailysAdapter(context,time);
        holder.recyclerView.setAdapter(adapter);
        holder.llBg.setVisibility(View.GONE);

        // Any index other than 0 is the second page, because getItemCount fixes the count at 2.
        if (i == 0) {
            // Null and empty lists are treated the same: the inner adapter gets no data, and only
            // the first page shows llBg.
            if (myList == null || myList.size() <= 0) {
                holder.llBg.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                adapter.refresh(myList);
            }
        } else {
            if (yesList == null || yesList.size() <= 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.refresh(yesList);
            }
        }
    }

    public void setCurrentPosition(int index) {
        this.currentPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
