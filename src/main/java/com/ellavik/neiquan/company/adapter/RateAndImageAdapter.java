/*
 * Shows TeamListInfo.ResponseInfoBean entries as image rows: each row loads the entry's rateImg
 * into a rounded, cropped image and shows the ivNor marker only while isCheck is false. refresh
 * and setDatas both replace the whole list and redraw every row, and onBindViewHolder reads from
 * that list by position. Tapping a row reports its position through OnItemClickListener when one
 * is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class RateAndImageAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; refresh and setDatas store
     * the caller's list itself rather than copying it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Context handed to GlideUtil for each image load.
     */
    private Context context;
    public RateAndImageAdapter( Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row gets the parent's layout params while
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_and_img, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position is captured at bind time; every row rebinds after notifyDataSetChanged, so the
        // reported index follows the list that was last set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });


        if (itemInfos != null) {
              // An empty rateImg skips the load and clears the ImageView.
              // The corner radius passed is 8.
              if(!TextUtils.isEmpty(itemInfos.get(position).rateImg)){
                  GlideUtil.glideImgRoundIntNorCrop(context,itemInfos.get(position).rateImg,((ViewHolder) holder).imageView,8);
              }else {
                  ((ViewHolder) holder).imageView.setImageDrawable(null);
              }
            // isCheck true hides the marker with GONE so it takes no space; false shows it again,
            // which a recycled view that was hidden before needs.
            if(itemInfos.get(position).isCheck){
                ((ViewHolder) holder).ivNor.setVisibility(View.GONE);
            }else {
                ((ViewHolder) holder).ivNor.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, so callers of refresh and setDatas must not pass null.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    //刷新内容
    public void refresh(List<TeamListInfo.ResponseInfoBean>itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    @Override
    public void     setDatas(List    itemInfos) {
        super.setDatas(itemInfos);
        // The raw List is assigned unchecked; its elements must be ResponseInfoBean, or binding
        // fails with a ClassCastException when a row reads them.
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
         void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
         void onViewClick(int position, int viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.iv_nor)
        ImageView ivNor;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Forwards a click to the stored listener with a fixed position and viewtype; the listener is
     * called without a null check, so it must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener( OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
