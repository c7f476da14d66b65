/*
 * Shows one row per TeamInfo.UserTarget in a RecyclerView, with rows striped by position and eight
 * text values each paired with a color flag. Data arrives through refresh or setDatas. Both
 * replace the list reference and call notifyDataSetChanged, and getItemCount and binding read that
 * same list. Each row is inflated from one layout, and ButterKnife binds its views in the
 * ViewHolder constructor. A tap on a row sends its position to the listener set through
 * setOnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MangerObjectAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount is 0 before any data arrives; refresh and setDatas replace it
     * by reference rather than copying.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Used while binding to resolve color resources.
     */
    private Context context;


    public MangerObjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_object_add1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener keeps the position given to this bind. Since refresh and setDatas rebind
        // every row, that value follows the current list. The listener field is read at click
        // time, so one set after binding still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Alternates row backgrounds: even positions (0, 2, 4) get layout_bg and odd positions
            // get white.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Each text falls back to an empty string when null or empty, so a recycled row never
            // keeps the previous item's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotal)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).periodPayTotal);
            } else {
                ((ViewHolder) holder).mTvTc.setText("");
            }
            // Every color flag follows one rule: exactly "1" selects new_textcolor_black2, and
            // null, empty or any other value selects newred. Both branches set a color, so
            // recycled rows are always reset.
            if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotalColor) && itemInfos.get(position).periodPayTotalColor.equals("1")) {
                ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.newred));
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).targetPeriodPayTotal)) {
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).targetPeriodPayTotal);
            } else {
                ((ViewHolder) holder).mTvTs.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).targetPeriodPayTotalColor) && itemInfos.get(position).targetPeriodPayTotalColor.equals("1")) {
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.newred));
            }

            // The ratio is read as a fraction and shown as a whole percent, while "-" or an empty
            // value shows "-". For example "0.756" becomes 75.6, which the pattern rounds to "76",
            // giving "76%". DecimalFormat rounds half-even, so "0.125" gives 12.5 and shows "12%".
            // Text that Double.valueOf cannot parse throws NumberFormatException.
            if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotalRatio) && !itemInfos.get(position).periodPayTotalRatio.equals("-")) {
                DecimalFormat df = new DecimalFormat("######0");
                double d = Double.valueOf(itemInfos.get(position).periodPayTotalRatio);
                String ratio = df.format(d * 100) + "%";
                ((ViewHolder) holder).mTvJsmb.setText(ratio);
            } else {
                ((ViewHolder) holder).mTvJsmb.setText("-");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotalRatioColor) && itemInfos.get(position).periodPayTotalRatioColor.equals("1")) {
                ((ViewHolder) holder).mTvJsmb.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvJsmb.setTextColor(context.getResources().getColor(R.color.newred));
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).introduce)) {
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).introduce);
            } else {
                ((ViewHolder) holder).mTvJs.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).introduceColor) && itemInfos.get(position).introduceColor.equals("1")) {
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.newred));
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).demand)) {
                ((ViewHolder) holder).mTvAdd.setText(itemInfos.get(position).demand);
            } else {
                ((ViewHolder) holder).mTvAdd.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).demandColor) && itemInfos.get(position).demandColor.equals("1")) {
                ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.newred));
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).promoteClinchADeal)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).promoteClinchADeal);
            } else {
                ((ViewHolder) holder).mTvJj.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).promoteClinchADealColor) && itemInfos.get(position).promoteClinchADealColor.equals("1")) {
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.newred));
            }

            // The mTvDream view shows numberTotal, and its color comes from numberTotalColor under
            // the same "1" rule.
            if (!TextUtils.isEmpty(itemInfos.get(position).numberTotal)) {
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).numberTotal);
            } else {
                ((ViewHolder) holder).mTvDream.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).numberTotalColor) && itemInfos.get(position).numberTotalColor.equals("1")) {
                ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.new_textcolor_black2));
            } else {
                ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.newred));
            }
        } else {
            // Reached when the list reference is null; the row's views are left untouched.
            Log.d("tag", "item==null");
        }
    }


    @Override
    public int getItemCount() {
        // Counts the same list that binding reads, so the count changes only when refresh or
        // setDatas swap the list.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Callback for a tap on a view inside a row, given the row position and a caller-chosen view
     * type; ViewClikListener delivers it.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int cell, int viewtype);
    }


    public interface OnItemClickListener {
        void onItemClick(int cell);
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show only after another notify
     * call. Every row is rebound here.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter; its package-private fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //姓名
        @BindView(R.id.tv_name)
        TextView mTvName;
        //提成
        @BindView(R.id.tv_object_tc)
        TextView mTvTc;
        //团队目标
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        //介绍目标
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        //签单促成
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;
        //梦想达成人数
        @BindView(R.id.tv_object_dram)
        TextView mTvDream;
        //新增目标
        @BindView(R.id.tv_object_add)
        TextView mTvAdd;
        //介绍占比目标
        @BindView(R.id.tv_object_jsmb)
        TextView mTvJsmb;


        ViewHolder(View view) {
            super(view);
            // Binding must finish before onBindViewHolder reads the fields; a missing id fails
            // here, when the row is created.
            ButterKnife.bind(this, view);
        }


    }

    @Override
    public void setDatas(List itemInfos) {
        // The base class gets the list first. This adapter then keeps its own reference to the
        // same list, which binding and getItemCount read.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Stores a position and view type when built and passes both to the given
     * OnItemViewClickListener on click. onClick calls that listener without a null check, so it
     * must be built with a non-null one.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


}
