/*
 * Binds a list of local image paths into a RecyclerView grid, loading each one through GlideUtil,
 * and each image cell has a close button that removes its path and redraws the grid. The list is
 * kept by reference without a copy. Removals made here therefore change the caller's list, and
 * entries the caller adds appear after a notify. Taps on an image cell go to an optional
 * OnItemClickListener with the adapter position, so the caller can tell the trailing cell
 * (position equal to the list size) apart from an image.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Shows the selected image paths as a grid with up to four cells. Below four images one extra
 * trailing cell is counted, and this adapter only clears its image and close button.
 */
public class AddImgPublishAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller and changed by the close button. It must not be null when
     * getItemCount runs, because that method reads its size without a check.
     */
    private ArrayList<String> selectImgInfos;
    private OnItemClickListener mOnItemClickListener;

    public AddImgPublishAdapter(Context context, ArrayList<String> SelectImgInfos) {
        this.context = context;
        this.selectImgInfos = SelectImgInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iView = LayoutInflater.from(context).inflate(R.layout.item_publish_add_image, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(iView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (selectImgInfos != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Positions below the list size hold an image. The position equal to the size is the
            // trailing cell that getItemCount adds.
            if (selectImgInfos.size() > position) {
                 String drawable;
                 String fileName;
                drawable=selectImgInfos.get(position);
                 if(position ==(selectImgInfos.size()-1)){
                     if(drawable.startsWith("drawable://")){
                         fileName=drawable;
                     }else {
                         fileName = "file://"+selectImgInfos.get(position);
                     }
                 }else {
                     fileName = "file://"+selectImgInfos.get(position);
                 }

                GlideUtil.glideImgRoundInt(context,fileName,viewHolder.icon,4);
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time, then notifies the whole
                        // set so every row rebinds with its new position.
                        selectImgInfos.remove(position);
                        notifyDataSetChanged();
                    }
                });

            } else {
                // Clearing the image, the close button and its listener stops a recycled holder
                // from showing or deleting an earlier image.
                viewHolder.icon.setImageDrawable(null);
                viewHolder.ivClose.setVisibility(View.GONE);
                viewHolder.ivClose.setOnClickListener(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: 4 paths give 4 cells and no trailing cell, 2 paths give 3 cells, and an empty
        // list gives 1.
        if (selectImgInfos.size() == 4) {
            return selectImgInfos.size();
        } else {
            return selectImgInfos.size() + 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private ImageView ivClose;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.item_addimg_icon);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
            icon.setOnClickListener(this);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            // Cell width is a quarter of the screen width after subtracting 60, so a 1080 screen
            // gives (1080 - 60) / 4 = 255.
            params.width = (ScreenUtil.getScreenWidth(context)-60) / 4 ;
            icon.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition reads the holder's current position, which can be
                // RecyclerView.NO_POSITION (-1) while a data change is still pending.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
