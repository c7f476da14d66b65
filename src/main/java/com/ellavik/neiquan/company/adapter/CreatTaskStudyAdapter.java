/*
 * Shows a list of TeamInfo.Info entries as selectable rows, each a name with a check icon, and
 * reports row taps to one OnItemClickListener by adapter position. The adapter keeps no selection
 * of its own. The caller sets isCheck on entries and then calls refresh or setDatas, which swap in
 * the list reference and redraw every row. The row views are looked up through ButterKnife in
 * ViewHolder.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class CreatTaskStudyAdapter extends BaseRecycleViewAdapter {



    /**
     * Starts empty so getItemCount returns 0 before data arrives; later the caller's list itself
     * is held, so edits to it show after the next notify.
     */
    private List<TeamInfo.Info> itemInfos=new ArrayList<>();
    /**
     * Used only to resolve the checked and unchecked text colours while binding.
     */
    private Context context;
    public CreatTaskStudyAdapter(Context context) {
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_prp_type,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        // The listener is set again on every bind and captures the position of that bind.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if(itemInfos!=null){
            if(!TextUtils.isEmpty(itemInfos.get(position).title)){
                holder1.mTvName.setText(itemInfos.get(position).title);
            }else {
                holder1.mTvName.setText("");
            }
            // A child title overwrites the plain title; e.g. title A with childTitle B shows A-B,
            // and without one just A.
            if(itemInfos.get(position).childTitle!=null&&!TextUtils.isEmpty(itemInfos.get(position).childTitle)){
                holder1.mTvName.setText(itemInfos.get(position).title+"-"+itemInfos.get(position).childTitle);

            }
            // Both branches set colour and icon, because a recycled holder still carries the
            // previous row's state.
            if(itemInfos.get(position).isCheck){
                holder1.ivCheck.setVisibility(View.VISIBLE);
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.colorfc5d54));
            }else {
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.dark_black));
                holder1.ivCheck.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buymeal_day)
        TextView mTvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
    //设置回调监听
    public CreatTaskStudyAdapter.OnItemViewClickListener onItemViewClickListener;
    public CreatTaskStudyAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    //item view的点击事件
    public interface OnItemViewClickListener {
        /**
         * Receives the position and viewtype stored in a ViewClikListener.
         */
        void onViewClick(int position, int viewtype);
    }

    //item的点击事件
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    //把点击转发给指定的监听器
    class ViewClikListener implements View.OnClickListener{
        CreatTaskStudyAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        /**
         * Holds one row's position and viewtype so one click handler type can serve several views.
         */
        public ViewClikListener(CreatTaskStudyAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype){
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }

        @Override
        public void onClick(View v) {
            // No null check here, so it must be built with a non-null listener.
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }

    //刷新数据
    public void refresh(List<TeamInfo.Info> itemInfos){
        // Replaces the list reference and redraws every row.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    @Override
    @SuppressWarnings("unchecked")
    public void setDatas(List itemInfos){
        // The base class receives the raw list as well, and this class keeps it as its typed list;
        // the unchecked cast relies on callers passing TeamInfo.Info items.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
