package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Customers chosen for a marketing package. A row tap goes to onItemClick1; the delete button
 * reports view type 12.
 */
public class AcquisitionAllAdapter extends BaseRecycleViewAdapter {
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    private String type;

    public AcquisitionAllAdapter(Context context) {
        this.context = context;
    }

    public AcquisitionAllAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquisition_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamInfo.UserTarget info = itemInfos.get(position);
        viewHolder.tvName.setText(info.name);
        if (!TextUtils.isEmpty(info.age) && Integer.valueOf(info.age) > 0) {
            viewHolder.tvAge.setVisibility(View.VISIBLE);
            viewHolder.tvAge.setText(info.age + "岁");
        } else {
            viewHolder.tvAge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.sex)) {
            viewHolder.tvSex.setText(info.sex.equals("0") ? "男" : "女");
        }
        GlideUtil.glideImgRound(context, info.headImg, viewHolder.ivAvatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 12);
                }
            }
        });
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

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvAge, tvSex, tvDelete;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvAge = view.findViewById(R.id.tv_age);
            tvSex = view.findViewById(R.id.tv_sex);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
