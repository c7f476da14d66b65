/*
 * Shows a horizontal strip of cells, each a title above a value, built from a list of
 * TeamListInfo.ResponseInfoBean. onBindViewHolder sizes each cell from the screen width,
 * highlights the titles whose kpiType is "1" and makes them clickable, and rounds the backgrounds
 * of the first and last titles. refresh swaps in a new list and redraws.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.List;

public class TSRDailyCheckingStringListAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;

    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    private Context context;



    /**
     * Stores the list reference as given; getItemCount and the width rule both read its size.
     */
    public TSRDailyCheckingStringListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> itemSaleInfos) {
        this.context = context;
        this.saleItemInfos = itemSaleInfos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dailycheckingstring, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.groupTitle.setText(saleItemInfos.get(position).title);

        // An empty or null name shows "0".
        if (!TextUtils.isEmpty(saleItemInfos.get(position).name)){
            viewHolder.tvContent.setText(saleItemInfos.get(position).name);

        }else {
            viewHolder.tvContent.setText("0");

        }



        // kpiType "1" colours the title and reports its position to onItemClickListener when
        // tapped; other cells reset the colour and drop the listener, so recycled holders don't
        // keep either.
        if ((!TextUtils.isEmpty(saleItemInfos.get(position).kpiType)&&saleItemInfos.get(position).kpiType.equals("1"))){
            viewHolder.groupTitle.setTextColor(context.getResources().getColor(R.color.colorffafac));
            viewHolder.groupTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

        }else {
            viewHolder.groupTitle.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.groupTitle.setOnClickListener(null);
        }

        // Titles longer than eight characters fix the cell at a quarter of (screen width minus
        // 20dp); others split that width equally across all items. For example, on a 1080-pixel
        // screen where Util.dip2px returns 60, a long title gets 255 pixels, and with three items
        // a short one gets 340.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).title)&&saleItemInfos.get(position).title.length()>8){
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            lp.width = (ScreenUtil.getScreenWidth(context)- Util.dip2px(context,20))/4;
            viewHolder.itemView.setLayoutParams(lp);

            LogUtil.i("length==="+lp.width);
        }else {

            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            lp.width = (ScreenUtil.getScreenWidth(context)- Util.dip2px(context,20))/saleItemInfos.size();
            viewHolder.itemView.setLayoutParams(lp);
        }

        // The default background is restored first because holders are recycled. Position 0 then
        // gets one rounded drawable and the last position the other, so with a single item the
        // last-position drawable wins.
        viewHolder.groupTitle.setBackground(viewHolder.defaultBackground);
        if (position==0){
            viewHolder.groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
        }
        if (position==saleItemInfos.size()-1){
            viewHolder.groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));

        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupTitle;
        public TextView tvContent;
        public Drawable defaultBackground;
        public ViewHolder(View v) {
            super(v);
            groupTitle = v.findViewById(R.id.tv_title);
            // Saved right after lookup, before any bind replaces it.
            defaultBackground = groupTitle.getBackground();
            tvContent = v.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int p);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every cell, so widths are recomputed from the new
     * size.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> list){
        this.saleItemInfos=list;
        notifyDataSetChanged();
    }
}
