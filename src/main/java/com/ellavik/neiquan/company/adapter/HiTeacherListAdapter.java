/*
 * Shows one teacher per row, taking the name and head picture from a TeamInfo.UserTarget list that
 * the owner hands in through setDatas. Views are looked up by id on each bind rather than cached
 * in a holder. The picture is loaded through GlideUtil using the context given at construction.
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
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers of a course: head picture (icon) and name, one a row.
 */
public class HiTeacherListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();

    public HiTeacherListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hi_teacher, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamInfo.UserTarget info = itemInfos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.name);
        GlideUtil.glideImgRound(context, info.icon, (ImageView) holder.itemView.findViewById(R.id.iv_head));
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    @Override
    public void setDatas(List datas) {
        // Keeps the caller's list itself, not a copy, before handing it on to the base class.
        itemInfos = datas;
        super.setDatas(datas);
    }
}
