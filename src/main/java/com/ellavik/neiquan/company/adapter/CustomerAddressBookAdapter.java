/*
 * Shows a list of TeamInfo.UserTarget contacts as fixed-height cards with avatar, name, ID number,
 * phone, email and address. Rows whose isVibit flag is false stay in the list but collapse to zero
 * height, which hides them without changing positions or the count. An add icon shows when the
 * adapter was built with isVis true and the row's isCheck is false. A tap anywhere on a row
 * reports its position through OnItemClickListener.onItemClick1. Data comes in through refresh or
 * setDatas, and each of them redraws the whole list.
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
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户通讯录adpater
 */

public class CustomerAddressBookAdapter extends BaseRecycleViewAdapter {
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Set by the constructor; with false, the add icon is hidden on every row.
     */
    public boolean isVis = true;
    private Context context;
    /**
     * Starts as an empty list so getItemCount works before any data is set.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public CustomerAddressBookAdapter(Context context, boolean isVis) {
        this.context = context;
        this.isVis = isVis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_address_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        // Visibility is set both ways on each bind because holders are recycled; the row's isCheck
        // can still hide the icon below.
        if (isVis) {
            ((ViewHolder) holder).ivAdd.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).ivAdd.setVisibility(View.GONE);
        }

        if (itemInfos != null) {
            // Hidden rows get height 0 and GONE, while visible rows get their height back as 135
            // dp converted to pixels; both get the screen width, because a recycled holder may
            // carry the other state's layout params.
            if (itemInfos.get(position).isVibit) {
                holder.itemView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = Util.dip2px(context, 135);
                params.width = ScreenUtil.getScreenWidth(context);
                holder.itemView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = 0;
                params.width = ScreenUtil.getScreenWidth(context);
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(params);
            }

            // isCheck only hides the icon and never shows it, so with isVis false the icon stays
            // hidden.
            if (itemInfos.get(position).isCheck) {
                ((ViewHolder) holder).ivAdd.setVisibility(View.GONE);
            }

            // Each text is set only when non-empty. An empty value clears the view's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).certificateID)) {
                ((ViewHolder) holder).mTvIdNumber.setText(itemInfos.get(position).certificateID);
            } else {
                ((ViewHolder) holder).mTvIdNumber.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvPhone.setText(itemInfos.get(position).phone);
            } else {
                ((ViewHolder) holder).tvPhone.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).address)) {
                ((ViewHolder) holder).tvAddress.setText(itemInfos.get(position).address);
            } else {
                ((ViewHolder) holder).tvAddress.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).email)) {
                ((ViewHolder) holder).tvEmail.setText(itemInfos.get(position).email);
            } else {
                ((ViewHolder) holder).tvEmail.setText("");
            }
            // Called on every bind, including when headImg is empty, so each recycled avatar view
            // is handed the current row's image value.
            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, ((ViewHolder) holder).ivAvatar);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to refresh or setDatas makes this throw NullPointerException, since
        // size is called without a check.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base adapter and keeps it here; its elements must be
     * TeamInfo.UserTarget, or binding throws ClassCastException.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The one method is onItemClick1, so a listener written for the family adapter's onItemClick
     * does not fit this interface.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_policyHolder_name)
        TextView mTvName;
        @BindView(R.id.tv_policyHolder_idnumber)
        TextView mTvIdNumber;
        @BindView(R.id.iv_pokucyHolder_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_policyHolder_phone)
        TextView tvPhone;
        @BindView(R.id.tv_policyHolder_email)
        TextView tvEmail;
        @BindView(R.id.tv_policyHolder_address)
        TextView tvAddress;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a fixed position and view type to the listener given at construction, apart from
     * the adapter's onItemViewClickListener field.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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
}
