/*
 * Draws its rows from BeanListAdapter's list through the static bindCustomer, which
 * AcquisitionAllAdapter calls as well, so both lists show a customer the same way. Each row takes
 * two taps: the row itself opens CustomerDetailsActivity with the bound customer's customerId, and
 * the add button passes the row's position to onItemViewClickListener, so the owning screen
 * decides what adding does.
 */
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
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

/**
 * Recommended customers. A row tap opens the customer; the add button reports view type 0.
 */
public class AcquisitionAddAdapter extends BeanListAdapter<TeamInfo.UserTarget> {
    /**
     * May stay null; add taps are then ignored.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public AcquisitionAddAdapter(Context context) {
        super(context);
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
        // Captured as final so the row's listener opens the customer this row was bound to.
        final TeamInfo.UserTarget info = itemInfos.get(position);
        bindCustomer(context, info, viewHolder.ivAvatar, viewHolder.tvName, viewHolder.tvAge, viewHolder.tvSex);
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
                    // 0 is the view type this adapter reports for the add button.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    /**
     * Shows a customer's name, age (when above 0), sex and round avatar; AcquisitionAllAdapter's
     * rows show the same.
     */
    static void bindCustomer(Context context, TeamInfo.UserTarget info, ImageView ivAvatar, TextView tvName, TextView tvAge, TextView tvSex) {
        tvName.setText(info.name);
        // The age text is read as a whole number; an empty age, "0" or a negative value hides the
        // view, while e.g. "25" shows as 25岁.
        if (!TextUtils.isEmpty(info.age) && Integer.valueOf(info.age) > 0) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(info.age + "岁");
        } else {
            tvAge.setVisibility(View.GONE);
        }
        // "0" shows as 男 and any other non-empty value as 女; with an empty sex the view keeps the
        // text it already had.
        if (!TextUtils.isEmpty(info.sex)) {
            tvSex.setText(info.sex.equals("0") ? "男" : "女");
        }
        GlideUtil.glideImgRound(context, info.headImg, ivAvatar);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Finds the five row views once per inflated row, so each bind reuses them.
     */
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
