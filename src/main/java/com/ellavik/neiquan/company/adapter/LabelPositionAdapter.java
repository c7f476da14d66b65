/*
 * Shows TeamListInfo.ResponseInfoBean labels handed over through setDatas, each as a title in
 * item_labelposition. Each item's isCheck picks the background, the text colour and whether the
 * iv_check mark shows, all three together. The adapter reads the flag but never changes it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The child labels of one label group, as a grid of titles; a checked label (isCheck) is shown
 * as chosen, as TagLabelPositionAdapter shows it.
 */
public class LabelPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public LabelPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labelposition, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(info.title);
        // Both branches set a value, so a recycled row never keeps the look of the label it showed
        // before.
        tvName.setBackground(ContextCompat.getDrawable(context, info.isCheck ? R.drawable.bg_20_blue : R.drawable.bg_20_divider_whith));
        tvName.setTextColor(ContextCompat.getColor(context, info.isCheck ? R.color.color3b97fb : R.color.dark_black));
        holder.itemView.findViewById(R.id.iv_check).setVisibility(info.isCheck ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so it must be non-null by the time counts are
        // asked.
        return itemInfos.size();
    }

    @Override
    public void setDatas(List datas) {
        // The caller's list is kept by reference before the base class gets it.
        itemInfos = datas;
        super.setDatas(datas);
    }
}
