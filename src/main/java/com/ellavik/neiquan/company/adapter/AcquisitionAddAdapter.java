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
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended customers. A row tap opens the customer; the add button reports view type 0.
 */
public class AcquisitionAddAdapter extends BaseRecycleViewAdapter {
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public AcquisitionAddAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acquisition_add, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.UserTarget info = itemInfos.get(position);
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
                CustomerDetailsActivity.startIntent(context, info.customerId);
            }
        });
        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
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
        TextView tvName, tvAge, tvSex, tvAdd;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvAge = view.findViewById(R.id.tv_age);
            tvSex = view.findViewById(R.id.tv_sex);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }
}
