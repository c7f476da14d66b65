/*
 * Shows a list of TeamListInfo.Type rows in a RecyclerView, each row filling four TextViews from
 * one element: nickname, targetPremium, tlPremium and rateName. The list given to the constructor
 * or to refresh is held by reference and read on every bind, so getItemCount and onBindViewHolder
 * always see the same list. refresh swaps that list and redraws all rows. Row clicks are passed on
 * by position to an optional OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;


public class MonthTSRPerformanceStringListAdapter  extends BaseRecycleViewAdapter{
    /**
     * Indexed by position in onBindViewHolder and sized in getItemCount, so it must be non-null
     * before the RecyclerView lays out rows.
     */
    private List<TeamListInfo.Type> saleItemInfos;//列表数据Bean
    private Context context;



    public OnItemClickListener onItemClickListener;

    public MonthTSRPerformanceStringListAdapter(Context context, List<TeamListInfo.Type> Infos) {
        this.context = context;
        this.saleItemInfos = Infos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month_tsr_performancestring, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A new listener is attached on every bind, so a recycled holder reports its current
        // position. A click is ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        viewHolder.tvContent3.setText(saleItemInfos.get(position).tlPremium);
        // An empty or null nickname shows "-", so a recycled row never keeps the previous row's
        // name. The other three columns are written as they are.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).nickname)){
            viewHolder.tvContent.setText(saleItemInfos.get(position).nickname);
        }else{
            viewHolder.tvContent.setText("-");
        }
        viewHolder.tvcontent2.setText(saleItemInfos.get(position).targetPremium);
        viewHolder.tvContent4.setText(saleItemInfos.get(position).rateName);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvcontent2;
        public TextView tvContent3;
        public TextView tvContent4;


        public ViewHolder(View view) {
            super(view);
            tvcontent2 = (TextView) view.findViewById(R.id.tv_content2);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvContent3 = (TextView) view.findViewById(R.id.tv_content3);
            tvContent4 = (TextView) view.findViewById(R.id.tv_content4);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 执行刷新操作
     */
    public void refresh(List<TeamListInfo.Type> Infos) {
        // Replaces the list reference without copying it, then rebinds every row.
        saleItemInfos = Infos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
