/*
 * Lays out one row of a report table as a horizontal list of text cells, one per string given to
 * refresh or setDatas. The int passed to the constructor acts as a row number. A value of 0 gives
 * the header look: the first cell shows the search block, the end cells are rounded, and the text
 * uses the header colour. Other values alternate between two background colours by parity. The
 * same int is what every cell click reports. Cell widths are recalculated on each bind from the
 * screen width and the number of cells.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TeamDataReportPositionAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private List<String> itemInfos = new ArrayList<>();
    private String type;
    //等级
    private boolean leveType=false;
    private Context context;
    /**
     * Row number fixed at construction; it drives header styling, striping and the value sent to
     * onItemClickListener, never the cell's own position.
     */
    private int size;
    public TeamDataReportPositionAdapter(Context context,int size){
        this.context=context;
        this.size=size;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Header and body cells inflate the same layout; onBindViewHolder decides which of its
        // parts are shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailycheckingstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1= (ViewHolder) holder;
        // The listener is reattached on every bind and passes size, so every cell in the same row
        // reports the same value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(size);
                }
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            // Only the first cell of the header row shows the rl_search_team block and hides
            // tv_content, putting its string into tvName instead.
            if(position==0&&size==0){
                holder1.rlSearchTeam.setVisibility(View.VISIBLE);
                holder1.mContent1.setVisibility(View.GONE);
                holder1.tvName.setText(itemInfos.get(position));
            }else{
                holder1.rlSearchTeam.setVisibility(View.GONE);
                holder1.mContent1.setVisibility(View.VISIBLE);
            }
            // With more than eight cells each gets an eighth of the screen width less 20dp, so the
            // rest overflow and scroll; on a 1080px screen where 20dp is 60px that is (1080-60)/8
            // = 127px per cell.
            if(itemInfos.size()>8){
                android.view.ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = (ScreenUtil.getScreenWidth(context)-Util.dip2px(context,20))/8;
                holder.itemView.setLayoutParams(layoutParams);
                LogUtil.i("length==="+layoutParams.width);
            }else{
                // With eight or fewer, the first cell is fixed at 60dp and the others split the
                // width less 62dp equally; for 5 cells on a 1080px screen where 62dp is 186px,
                // each gets (1080-186)/4 = 223px. The divisor is at least 1 because position > 0
                // implies two or more cells.
                if(position==0){
                    android.view.ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.width = Util.dip2px(context,60);
                    holder.itemView.setLayoutParams(layoutParams);
                }else{
                    android.view.ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.width = (ScreenUtil.getScreenWidth(context)-Util.dip2px(context,62))/(itemInfos.size()-1);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
            // tv_title is hidden in every cell; the cell text always goes into tv_content.
            holder1.mTvName.setVisibility(View.GONE);
            holder1.mContent1.setText(itemInfos.get(position));
            // In the header row the first and last cells get the rounded drawables and the middle
            // cells a flat colour.
            if(size==0){
                if(position==0){
                    holder1.mContent1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
                }else if(position==itemInfos.size()-1){
                    holder1.mContent1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
                }else{
                    holder1.mContent1.setBackgroundColor(context.getResources().getColor(R.color.new_title_lift));
                }
                holder1.mContent1.setTextColor(context.getResources().getColor(R.color.table_top_texkcolor));
            }else {
                holder1.mContent1.setTextColor(context.getResources().getColor(R.color.black));
                // Body rows stripe by the row number rather than by cell position, so a whole row
                // shares one colour.
                if (size%2==0){
                    holder1.mContent1.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                }else {
                    holder1.mContent1.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }

            }else{
            Log.d("tag","item==null");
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
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mContent1;
        @BindView(R.id.rl_search_team)
        RelativeLayout rlSearchTeam;
        @BindView(R.id.tv_name)
        TextView tvName;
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
     * Keeps the caller's list itself, so later changes to it appear on the next bind, then redraws
     * all cells.
     */
    public void refresh(List<String> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base adapter and also keeps it here, since binding and getItemCount
     * read only this field. The raw List is assigned unchecked and must hold Strings for setText
     * to work.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
