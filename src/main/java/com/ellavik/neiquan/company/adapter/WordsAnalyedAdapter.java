/*
 * Lists course entries as title-only rows. A row click opens DesActivity with false as its first
 * argument, followed by the entry's dataId, title and type. saleItemInfos starts null, so refresh
 * with a list must come before the view asks getItemCount for a size. The refresh without
 * arguments only redraws, for entries changed inside the same list.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

/**
 * description:
 * (课程列表）
 */
public class WordsAnalyedAdapter extends RecyclerView.Adapter {

    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public WordsAnalyedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_courselist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry skips the title, so a recycled row keeps the title it showed before.
        if (saleItemInfo != null) {
            itemHolder.groupName.setText(saleItemInfo.title);
        }
        // The listener is set again on every bind, so a recycled row opens the entry it now shows,
        // captured as saleItemInfo.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesActivity.startIntent(context, false,saleItemInfo.dataId, saleItemInfo.title,saleItemInfo.type);
            }
        });

    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }
}
