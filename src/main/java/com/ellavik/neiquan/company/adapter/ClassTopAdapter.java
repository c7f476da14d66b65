/*
 * Shows a ranked list of TeamInfo.Info entries in a RecyclerView, each row carrying its rank
 * number, title, HTML-rendered description and a rounded image. The list comes in through refresh
 * or setDatas, getItemCount decides how many rows exist, and onBindViewHolder fills one row per
 * position and wires its click. A row click opens a detail screen chosen by which id the entry
 * has, then informs the OnItemClickListener set by the caller. By default only the first five
 * entries appear; passing isAll as true shows them all.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Html;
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
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassTopAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Fixed at construction; when false the row count is capped at five, when true every entry in
     * itemInfos is shown.
     */
    private boolean isAll = false;

    public ClassTopAdapter(Context mContext, boolean isAll) {
        context = mContext;
        this.isAll = isAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calsstop, parent, false);
        return new ClassTopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // Html.fromHtml turns the markup in info into styled text, so tags show as formatting
            // rather than literally.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            // The icon URL takes precedence over cover; when both are empty no image load is
            // started for this row and the image is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).icon)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).icon, ((ViewHolder) holder).ivIcon,8);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).ivIcon,8);
            } else {
                ((ViewHolder) holder).ivIcon.setImageDrawable(null);
            }
            ((ViewHolder) holder).tvNmu.setText((position + 1) + "");
            // Ranks are one-based, so position 0 shows 1 and position 4 shows 5. The first three
            // rows get their own badge drawable with white text, and every later row gets a white
            // background and grey text, so every branch sets both properties on reused views.
            if (position == 0) {
                ((ViewHolder) holder).tvNmu.setBackground(context.getResources().getDrawable(R.mipmap.class_top1));
                ((ViewHolder) holder).tvNmu.setTextColor(context.getResources().getColor(R.color.white));
            } else if (position == 1) {
                ((ViewHolder) holder).tvNmu.setBackground(context.getResources().getDrawable(R.mipmap.class_top2));
                ((ViewHolder) holder).tvNmu.setTextColor(context.getResources().getColor(R.color.white));
            } else if (position == 2) {
                ((ViewHolder) holder).tvNmu.setBackground(context.getResources().getDrawable(R.mipmap.class_top3));
                ((ViewHolder) holder).tvNmu.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((ViewHolder) holder).tvNmu.setBackground(context.getResources().getDrawable(R.color.white));
                ((ViewHolder) holder).tvNmu.setTextColor(context.getResources().getColor(R.color.color_666));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An entry with a dataId opens DesActivity with sharing off and its title and
                    // type; only when dataId is empty does a courseId open HiDesActivity. With
                    // neither, no screen opens but the listener below still fires.
                    if (!TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                        DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                    }else if (!TextUtils.isEmpty(itemInfos.get(position).courseId)){
                        HiDesActivity.startIntent(context, itemInfos.get(position).courseId);
                    }
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Example: with 8 entries, isAll false gives 5 rows and isAll true gives 8; with 3 entries
        // both give 3.
        if (isAll)
            return itemInfos.size();
        // show at most the top five entries unless all are requested
        if (itemInfos.size() > 5) {
            return 5;
        } else {
            return itemInfos.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNmu;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        int viewtype;
        int position;
        OnItemViewClickListener onItemViewClickListener;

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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to it appear on the next
     * rebind; notifyDataSetChanged redraws every row.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List list) {
        // Unlike refresh, this also passes the list to the base adapter before storing it here and
        // redrawing.
        super.setDatas(list);
        itemInfos = list;
        notifyDataSetChanged();
    }

}
