/*
 * Shows TeamListInfo.ResponseInfoBean entries as selectable item_studymap_select rows, each with a
 * title and a check icon shown only when the entry's isCheck flag is set. Data comes in through
 * refresh or setDatas, which replace the held list and redraw all rows. A row click reports its
 * position through OnItemClickListener.onItemClick1. The adapter never changes isCheck itself, so
 * a change in selection shows only after the caller updates the entries and refreshes.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class StydyMapAdapter extends BaseRecycleViewAdapter {


    public OnItemClickListener onItemClickListener;

    /**
     * Starts empty so nothing shows before data arrives; refresh and setDatas replace it with the
     * caller's own list, not a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public StydyMapAdapter(Context context1) {
        context = context1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studymap_select, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Set again on each bind, capturing that bind's position for the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos!=null){
            // An empty title clears the text, so a recycled row does not keep its earlier text.
            if (!TextUtils.isEmpty(itemInfos.get(position).title))
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            else ((ViewHolder) holder).mTvName.setText("");
            // Visibility is set in both branches, so a recycled row never keeps the icon state of
            // the entry it showed before.
            if (itemInfos.get(position).isCheck){
                ((ViewHolder) holder).mIvSelect.setVisibility(View.VISIBLE);
               }else {
                ((ViewHolder) holder).mIvSelect.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public int getItemCount() {
        // refresh and setDatas must not store null, because the count reads the list without a
        // check.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Keeps the given list reference and rebinds every visible row, so check marks follow the
     * entries' current isCheck values.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> orderItems){
        this.itemInfos = orderItems;
        notifyDataSetChanged();
    }

    public interface OnItemViewClickListener{
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener{
        void onItemClick1(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView     mTvName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The base adapter and this class end up holding the same list; its elements must be
     * TeamListInfo.ResponseInfoBean, or binding a row fails on the cast.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    /**
     * Forwards a fixed position and view type; the listener given must be non-null, because
     * onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener{

        OnItemViewClickListener onItemViewClickListener;
        int position,viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
