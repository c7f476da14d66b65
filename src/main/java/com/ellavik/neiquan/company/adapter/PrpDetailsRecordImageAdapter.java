/*
 * Shows one image per string in its list, loading each into the row's ImageView through GlideUtil.
 * Tapping an image opens PhotoViewPRPActivity at that position with the whole list, then notifies
 * an optional OnItemClickListener. Data comes in through refresh or setDatas, and both replace the
 * list and redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.PhotoViewPRPActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PrpDetailsRecordImageAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Empty until data arrives, so nothing is shown before refresh or setDatas is called.
     */
    private List<String> itemInfos = new ArrayList<>();
    public PrpDetailsRecordImageAdapter.OnItemClickListener onItemClickListener;
    public PrpDetailsRecordImageAdapter.OnItemViewClickListener onItemViewClickListener;

    public PrpDetailsRecordImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PrpDetailsRecordImageAdapter.ViewHolder viewHolder = (PrpDetailsRecordImageAdapter.ViewHolder) holder;
        // The photo viewer opens before the callback runs, and it opens even when no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewPRPActivity.startIntent(context,position,itemInfos);
                if (onItemClickListener != null) {      //通过接口回调来实现RecyclerView条目的点击事件
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        // Each string is passed to GlideUtil as the image source for ivContent.
        GlideUtil.glideImg(context, itemInfos.get(position),viewHolder.ivContent);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * ButterKnife.bind fills ivContent from R.id.iv_conten through the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_conten)
        ImageView ivContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    public void setOnItemClickListener(PrpDetailsRecordImageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(PrpDetailsRecordImageAdapter.OnItemViewClickListener onItemClickListener) {
        this.onItemViewClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int pos);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    class ViewClikListener implements View.OnClickListener {
        PrpDetailsRecordImageAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(PrpDetailsRecordImageAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(android.view.View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    /**
     * Replaces the list without passing it to the base class's setDatas, unlike setDatas below.
     */
    public void refresh(List<String> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
