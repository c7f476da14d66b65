/*
 * Lists friends from TeamListInfo.ResponseInfoBean items supplied through setDatas. Each row shows
 * the nickname, a rounded avatar loaded through GlideUtil and the integral value. A tap on a row
 * reaches AddFriendAdapter.OnItemClickListener with the row position and this adapter's type. A
 * second setter overload stores a SalePositionAdapter.OnItemClickListener in a public field
 * instead.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Passed to every row-click callback. Nothing in this class assigns it, so callbacks receive
     * its default of 0.
     */
    private int type;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private AddFriendAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }

    public AddFriendAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFriendAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddFriendAdapter.ViewHolder vh = (AddFriendAdapter.ViewHolder) holder;
        if (itemInfos != null) {
            // Replaced on each bind, capturing the position of that bind.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, type);
                    }
                }
            });
        }

        vh.tvContnt.setText(itemInfos.get(position).nickname);
        // headpic is loaded into the avatar view with rounding applied by GlideUtil.
        GlideUtil.glideImgRoundInt(context, itemInfos.get(position).headpic, vh.ivAvatar, 8);
        vh.tvUserId.setText(itemInfos.get(position).integral);

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Looks up its three views once at construction, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.friend_icon);
            tvContnt = itemView.findViewById(R.id.friend_nick_name);
            tvUserId = itemView.findViewById(R.id.friend_account);
        }

        private ShadeImageView ivAvatar;
        private TextView tvContnt;
        private TextView tvUserId;
    }


    /**
     * Overload resolution by parameter type decides which field is set; only the AddFriendAdapter
     * listener below receives row taps here.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(AddFriendAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        // The base class receives the list first, then the same reference is kept here and every
        // row is redrawn.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
