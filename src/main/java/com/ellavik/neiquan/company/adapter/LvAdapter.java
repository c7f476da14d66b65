/*
 * Lists TeamInfo.TeamTarget entries in a RecyclerView, each row showing a name and a start-to-stop
 * range. An entry whose id is the string "true" is drawn in red, and all others in dark black.
 * Lists come in through refresh or setDatas and are kept by reference. Row taps go to
 * OnItemClickListener.onItemClick1 with the row index.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class LvAdapter extends BaseRecycleViewAdapter {


    public LvAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Captures the bound position; taps without a listener are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) onItemClickListener.onItemClick1(position);
            }
        });


        if (itemInfos != null) {

            // An empty field clears the text rather than skipping it, so a reused holder shows no
            // text from an earlier row.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)){
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // Only start is tested for emptiness; the shown text joins start and stop with 至
            // between them.
            if (!TextUtils.isEmpty(itemInfos.get(position).start)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).start+"至"+itemInfos.get(position).stop);
            } else {
                ((ViewHolder) holder).mTvTc.setText("");
            }
            // id also serves as a highlight flag: exactly "true" turns both texts red. The else
            // branch resets them to dark black, so recycled rows lose an earlier highlight.
            if (!TextUtils.isEmpty(itemInfos.get(position).id)&&itemInfos.get(position).id.equals("true")) {

                ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
                ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.dark_black));
                ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.dark_black));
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

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemViewClickListener = onItemClickListener;

    }


    public interface OnItemClickListener {
        void onItemClick1(int pos);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }

    /**
     * Takes the caller's list by reference and redraws.
     */
    public void refresh(List<TeamInfo.TeamTarget> datas) {
        itemInfos = datas;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List tdatas) {
        // Hands the list to the base adapter as well, then keeps it for binding.
        super.setDatas(tdatas);
        itemInfos = tdatas;
        notifyDataSetChanged();
    }


    /**
     * mTvName holds the name and mTvTc the date range; ButterKnife fills both from the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_buymeal_day)
        TextView mTvName;//标题
        @BindView(R.id.item_buymeal_preice)
        TextView mTvTc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports the position and view type fixed at construction; the listener must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int pos, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = pos;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }


}
