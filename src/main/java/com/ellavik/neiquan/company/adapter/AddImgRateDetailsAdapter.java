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

public class AddImgRateDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> selectImgInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set once in the constructor. "http" makes every entry load exactly as given, and any other
     * value switches on local-path handling. A null value makes onBindViewHolder throw at its
     * equals call.
     */
    private  String type;

    public AddImgRateDetailsAdapter(Context context, ArrayList<String> SelectImgInfos,String type) {
        this.context = context;
        this.selectImgInfos = SelectImgInfos;
        this.type=type;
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
            if (selectImgInfos.size() > position) {
                 String drawable;
                 String fileName;
                drawable=selectImgInfos.get(position);
                 // Remote mode passes each entry to GlideUtil unchanged, with no prefix check.
                 if(type.equals("http")){
                        fileName=drawable;

                 }else {
                     if(position ==(selectImgInfos.size()-1)){
                         if(drawable.startsWith("drawable://")){
                             fileName=drawable;
                         }else {
                             fileName = "file://"+selectImgInfos.get(position);
                         }
                     }else {
                         fileName = "file://"+selectImgInfos.get(position);
                     }

                 }

                GlideUtil.glideImgRoundInt(context,fileName,viewHolder.icon,4);
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                // Removes by the bound position, then redraws every row so positions and the add
                // cell are recomputed.
                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImgInfos.remove(position);
                        notifyDataSetChanged();
                    }
                });

            } else {
                // The position equal to the list size is the add cell, which shows the add icon
                // and hides the close button.
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_btn_tianjia));
                viewHolder.ivClose.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: 9 entries give 9 cells and no add cell, while 3 entries give 4 cells.
        if (selectImgInfos.size() == 9) {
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
            // Each cell is (screen width - 60) / 4 wide, so a 1080 screen gives 255.
            params.width = (ScreenUtil.getScreenWidth(context)-60) / 4 ;
            icon.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Forwards the holder's current adapter position, so a tap on the add cell reports
                // a position equal to the list size.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
