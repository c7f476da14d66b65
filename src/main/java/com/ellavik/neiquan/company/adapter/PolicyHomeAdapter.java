/*
 * Shows a list of TeamInfo.UserTarget policy records in a RecyclerView, one item_policyhomelist
 * row per record, with policyholder, sum insured, product name, premium and a coloured status tag.
 * The list comes from the constructor or from refresh, and onBindViewHolder reads it by adapter
 * position while getItemCount reports its size. Clicks on a whole row go to the
 * OnItemClickListener, and clicks on the status tag go to the OnItemViewClickListener with view
 * type 0. Both listener fields are read when the click happens rather than at bind time, so they
 * can be set before or after the rows are shown.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class PolicyHomeAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so that getItemCount and binding still have a list when the
     * constructor receives null.
     */
    private List<TeamInfo.UserTarget> saleItemInfos = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private AnimationDrawable animationDrawable;

    /**
     * A null argument keeps the empty default list; a non-null list is stored as given, not
     * copied.
     */
    public PolicyHomeAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos) {
        this.context = context;
        if (saleItemInfos != null) {
            this.saleItemInfos = saleItemInfos;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_policyhomelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The click handlers below capture this position, so they report the index the row had
        // when it was last bound.
        final TeamInfo.UserTarget itemInfo = saleItemInfos.get(position);

        // The handler is created again on every bind, so a recycled view always reports its
        // current position.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick1(position);
                }
            }
        });
        // The status tag has its own handler, and view type 0 tells the OnItemViewClickListener
        // that the click came from the tag.
        holder1.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        // Values are joined to their labels as they are, so insuranceQuota "50" shows as
        // "保额:50万元", and a null field prints as "null".
        holder1.name.setText("投保人:" + itemInfo.name);
        holder1.tvSumInsured.setText("保额:" + itemInfo.insuranceQuota + "万元");
        holder1.tvInsuredName.setText(itemInfo.insuranceName);
        holder1.tvPremium.setText("保费:" + itemInfo.periodPay + "元");

        // Hidden first on every bind so that a recycled view from a state "2" row does not keep
        // its renewal date; only the state "2" branch can show it again.
        holder1.time.setVisibility(View.GONE);
        // State codes map to a label, colour and background: "1" green, "2" blue, "3" yellow and
        // "4" the divider colour. An empty state or any other code leaves tvType as the view's
        // previous binding set it.
        if (!TextUtils.isEmpty(itemInfo.insuranceState)) {
            if (itemInfo.insuranceState.equals("1")) {
                holder1.tvType.setText("受理");
                holder1.tvType.setTextColor(context.getResources().getColor(R.color.color7ed321));
                holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_green));
            } else if (itemInfo.insuranceState.equals("2")) {
                holder1.tvType.setText("承保");
                holder1.tvType.setTextColor(context.getResources().getColor(R.color.color5788ff));
                holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_blue));
                // Only state "2" shows the time row: it is shown with paymentDate when that is
                // non-empty and stays hidden otherwise.
                if (!TextUtils.isEmpty(itemInfo.paymentDate)) {
                    holder1.time.setVisibility(View.VISIBLE);
                    holder1.time.setText("续期缴费：" + itemInfo.paymentDate);
                } else {
                    holder1.time.setVisibility(View.GONE);
                }
            } else if (itemInfo.insuranceState.equals("3")) {
                holder1.tvType.setText("取消");
                holder1.tvType.setTextColor(context.getResources().getColor(R.color.colorffa358));
                holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_yellow));
            } else if (itemInfo.insuranceState.equals("4")) {
                holder1.tvType.setText("失效");
                holder1.tvType.setTextColor(context.getResources().getColor(R.color.divider));
                holder1.tvType.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_divi));
            }
        }


    }

    @Override
    public int getItemCount() {
        // refresh can store null, which counts as zero rows here.
        return saleItemInfos != null ? saleItemInfos.size() : 0;
    }

    /**
     * Looks each of the six TextViews up by id once per inflated row, so binding only sets their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView tvType;
        private TextView tvInsuredName;
        private TextView tvPremium;
        private TextView tvSumInsured;
        private TextView time;

        public ViewHolder(View inflate) {
            super(inflate);
            time = (TextView) inflate.findViewById(R.id.tv_time);
            name = (TextView) inflate.findViewById(R.id.tv_name);
            tvType = (TextView) inflate.findViewById(R.id.tv_type);
            tvSumInsured = (TextView) inflate.findViewById(R.id.tv_sum_insured);
            tvInsuredName = (TextView) inflate.findViewById(R.id.tv_insurance_name);
            tvPremium = (TextView) inflate.findViewById(R.id.tv_premium);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick1(int positon);
    }

    /**
     * Replaces the list by reference and redraws every row; unlike the constructor it accepts
     * null, which getItemCount treats as empty.
     */
    public void refresh(List<TeamInfo.UserTarget> list) {
        this.saleItemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Public and also set through setOnItemViewClickListener; the status tag handler checks it for
     * null at click time.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 实现接口 部分控件的点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        /**
         * Listener, position and view type are fixed at construction, and onClick forwards them
         * without a null check, so the listener must be non-null.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    /**
     * 按钮Item 监听
     */
    public interface OnItemViewClickListener {
        /**
         * position is the row's adapter position; viewtype tells which control was clicked, 0 for
         * the status tag in this adapter.
         */
        void onViewClick(int position, int viewtype);
    }
}
