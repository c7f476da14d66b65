/*
 * Shows a referral tree as nested lists. Each row shows one entry's avatar, name and creation
 * time, with a background colour chosen from its follow-up step. When the entry has children, the
 * row's inner RecyclerView gets a fresh ReferralAdapter over them, so the tree is drawn
 * recursively. The posi value given to each adapter decides which connector lines its rows show.
 * Data arrives through refresh or setDatas, which swap the list and redraw; tapping a row opens
 * CustomerDetailsActivity for its id and then notifies onItemClickListener if one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class ReferralAdapter extends BaseRecycleViewAdapter {
    /**
     * Optional; it is called after the details screen is started, with the row position and the
     * entry id.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick1(int position, String id);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private int size;
    private Context context;
    /**
     * Holds only the child adapter created by the latest bind; each bind of a row with children
     * replaces it.
     */
    private ReferralAdapter referralAdapter;
    /**
     * Connector mode for this list's rows, fixed at construction: 0 hides the vertical line and
     * both horizontal halves, 1 shows only the vertical line, 2 also draws horizontal halves that
     * join siblings.
     */
    private int posi = 0;

    public ReferralAdapter(Context context, int posi) {
        this.context = context;
        this.posi = posi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referral, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder_ = (ViewHolder) holder;
        // The listener reads itemInfos when tapped, not when bound, so it looks up the list
        // current at that moment using the position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("pid====" + itemInfos.get(position).id);
                CustomerDetailsActivity.startIntent(context, itemInfos.get(position).id);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position,itemInfos.get(position).id);
                }
            }
        });
        if (posi == 0) {
            holder_.Shu.setVisibility(View.GONE);
            holder_.viewLeft.setVisibility(View.GONE);
            holder_.viewRight.setVisibility(View.GONE);
        } else if (posi == 1) {
            holder_.viewLeft.setVisibility(View.GONE);
            holder_.viewRight.setVisibility(View.GONE);
            holder_.Shu.setVisibility(View.VISIBLE);
        } else if (posi == 2) {
            if (position == 0) {
                holder_.viewLeft.setVisibility(View.GONE);
                holder_.viewRight.setVisibility(View.VISIBLE);
            } else if (position == itemInfos.size() - 1) {
                holder_.viewLeft.setVisibility(View.VISIBLE);
                holder_.viewRight.setVisibility(View.GONE);
            } else {
                holder_.viewLeft.setVisibility(View.VISIBLE);
                holder_.viewRight.setVisibility(View.VISIBLE);
            }
            holder_.Shu.setVisibility(View.VISIBLE);
        }
        if (itemInfos != null) {
            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, holder_.ivAvatar);
            holder_.mTvName.setText(itemInfos.get(position).name);
            // A non-empty createTime must parse as a long, or Long.valueOf throws
            // NumberFormatException; an empty or null value shows an empty time.
            if (!TextUtils.isEmpty(itemInfos.get(position).createTime)) {
                holder_.mTvTime.setText(TimeUtil.currentDateStrByDate(Long.valueOf(itemInfos.get(position).createTime)));
            } else {
                holder_.mTvTime.setText("");
            }
            // Steps "1" to "5" map to green, yellow, deeper yellow, red and blue backgrounds; any
            // other value, or an empty one, leaves the background as it already is.
            if (!TextUtils.isEmpty(itemInfos.get(position).followStep)) {
                if (itemInfos.get(position).followStep.equals("1")) {
                    holder_.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_green));
                } else if (itemInfos.get(position).followStep.equals("2")) {
                    holder_.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                } else if (itemInfos.get(position).followStep.equals("3")) {
                    holder_.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow_shen));
                } else if (itemInfos.get(position).followStep.equals("4")) {
                    holder_.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                } else if (itemInfos.get(position).followStep.equals("5")) {
                    holder_.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                }
            }
            if (itemInfos.get(position).children != null && itemInfos.get(position).children.size() > 0) {
                holder_.btmShu.setVisibility(View.VISIBLE);
                XRecyclerUtil.initRecyclerViewLinearNor(context, holder_.recyclerView, 0);
                // Children pick their connector mode from their count: two or more siblings get
                // mode 2, and a lone child gets mode 1.
                if (itemInfos.get(position).children.size() > 1) {
                    referralAdapter = new ReferralAdapter(context, 2);
                } else {
                    referralAdapter = new ReferralAdapter(context, 1);
                }
                holder_.recyclerView.setAdapter(referralAdapter);
                // refresh stores the children list itself, not a copy, so the nested adapter shows
                // that same list.
                referralAdapter.refresh(itemInfos.get(position).children);
            } else {
                holder_.btmShu.setVisibility(View.GONE);
                // Clearing the adapter keeps a recycled row from showing a previous entry's
                // children.
                holder_.recyclerView.setAdapter(null);
            }
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // Keeps the given list by reference and redraws all rows; the list must not be null, since
        // getItemCount calls size on it.
        this.itemInfos = itemInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Also hands the list to the base class, which refresh does not do.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.shu1)
        View Shu;
        @BindView(R.id.shu)
        View btmShu;
        @BindView(R.id.view_heng)
        View Heng;
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.view_right)
        View viewRight;
        @BindView(R.id.ll)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
