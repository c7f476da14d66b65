/*
 * Shows TeamListInfo.ResponseInfoBean items as tappable cards, each with its name and a background
 * that reflects isCheck. The list can be replaced through refresh or through setDatas, which also
 * hands the list to BaseRecycleViewAdapter; both redraw everything. A tap reports only the row
 * position through onItemClick1. The adapter never changes isCheck itself, so the caller must
 * update the flags and refresh for the highlight to move.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class CreatTaskItemAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty so getItemCount returns 0 until data is supplied.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<TeamListInfo.ResponseInfoBean>();

    public CreatTaskItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_prp_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder holder1 = (ViewHolder) holder;
        // The listener is set again on every bind so it captures the position of the item now
        // shown, not one from an earlier use of the holder.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            if (itemInfos.get(position)!=null){
                // An empty name clears the text.
                if(!TextUtils.isEmpty(itemInfos.get(position).name)){
                    holder1.mTvName.setText(itemInfos.get(position).name);
                } else {
                    holder1.mTvName.setText("");
                }
                //区分是否选中改变颜色
                if (itemInfos.get(position).isCheck) {
                    // Both branches set a background, so a recycled card never keeps the previous
                    // item's highlight.
                    holder1.llLuyin.setBackground(context.getResources().getDrawable(R.drawable.bg_10_blue_nor_whith));
                } else {
                    holder1.llLuyin.setBackground(context.getResources().getDrawable(R.drawable.bg_10_whith));
                }
            }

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
    public void refresh(List<TeamListInfo.ResponseInfoBean>  itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buymeal_day)
        TextView mTvName;
        @BindView(R.id.ll_luyin)
        LinearLayout llLuyin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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

    @Override
    public void setDatas(List dataList) {
        super.setDatas(dataList);
        // The raw list is stored unchecked, so its elements must be ResponseInfoBean; anything
        // else fails with a ClassCastException when a row is bound.
        itemInfos = dataList;
        notifyDataSetChanged();
    }


}
