/*
 * Shows one report line per TeamListInfo.ResponseInfoBean: a name column and five figure columns
 * filled directly from the bean's string fields. Rows alternate between two background colours by
 * position, and a click reports the row position to onItemClickListener. Each bean's isvib flag
 * decides whether its row is shown at full size or collapsed to zero height. This hides rows
 * without removing them from the list or shifting the positions of later rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamServerDataReportAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private String type;
    //等级
    private boolean leveType=false;
    private Context context;
    private int size;
    public TeamServerDataReportAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamdata_server_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is captured at bind time, so the click reports the position the row had when it
        // was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            DecimalFormat decimalFormat=new DecimalFormat("######0");//格式化设置
            // Even positions get layout_bg and odd ones white, giving striped rows.
            if (position%2==0){
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            }else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // The name prefers teamName and falls back to nickname; if both are empty, mTvName is
            // cleared.
            if(!TextUtils.isEmpty(itemInfos.get(position).teamName)) {
               ViewHolder holder1= (ViewHolder) holder;
                holder1.mTvName.setText(itemInfos.get(position).teamName);
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            }else if(!TextUtils.isEmpty(itemInfos.get(position).nickname)){
                ViewHolder holder1= (ViewHolder) holder;
                holder1.mTvName.setText(itemInfos.get(position).nickname);
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            }else{
                ((ViewHolder) holder).mTvName.setText("");
            }
            ViewHolder holder1= (ViewHolder) holder;
            // packageNum, salesChildNum and fackSize are always written, while salesPackageNum and
            // childNum are written when non-empty and cleared otherwise.
            holder1.mContent1.setText(itemInfos.get(position).packageNum);
            if(!TextUtils.isEmpty(itemInfos.get(position).salesPackageNum)) {
                holder1.mContent3.setText(itemInfos.get(position).salesPackageNum);
            }else{
                holder1.mContent3.setText("");
            }
            holder1.mContent4.setText(itemInfos.get(position).salesChildNum);
            holder1.mContent5.setText(itemInfos.get(position).fackSize);

            if(!TextUtils.isEmpty(itemInfos.get(position).childNum)) {
                holder1.mContent2.setText(itemInfos.get(position).childNum);
            }else{
                holder1.mContent2.setText("");
            }
        } else {
            Log.d("tag", "item==null");
        }

        // Both branches set visibility, height and width explicitly because a recycled item view
        // may come from a row of the other kind. Visible rows get 40dp height and the full screen
        // width.
        if (itemInfos.get(position).isvib){
            holder.itemView.setVisibility(View.VISIBLE);
            android.view.ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height=Util.dip2px(context,40);
            layoutParams.width=ScreenUtil.getScreenWidth(context)   ;
            holder.itemView.setLayoutParams(layoutParams);

        }else{
            // Hidden rows stay in the list and in getItemCount but collapse to zero height and
            // GONE, so neighbouring rows close up around them.
            android.view.ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height=0;
            layoutParams.width=ScreenUtil.getScreenWidth(context)   ;
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pairs a listener with a fixed position and view type so it can be set on a child view; the
     * listener must be non-null when the view is clicked.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base adapter and keeps it here for binding and counting. The raw List
     * must hold ResponseInfoBean objects because onBindViewHolder reads their fields.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
