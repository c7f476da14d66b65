/*
 * Shows one RecyclerView row per TeamListInfo.ResponseInfoBean, each row a set of text cells
 * filled from the bean's string fields. onCreateViewHolder inflates the item_statementanalysis
 * layout, and ViewHolder binds its TextViews through ButterKnife. onBindViewHolder clears the
 * cells, then turns numeric strings into whole numbers or percentages and colors several of them
 * red or dark black according to a companion flag. The list is shared by getItemCount and
 * onBindViewHolder and is replaced only by refresh or setDatas, each followed by
 * notifyDataSetChanged so visible rows are bound again. A whole-row click reports its position to
 * onItemClickListener when one is set.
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
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatementAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Rows come from this list by index; it starts empty, so getItemCount is 0 until refresh or
     * setDatas supplies data.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Used only to resolve the red and dark_black color resources during binding.
     */
    private Context context;

    public StatementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's size parameters are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statementanalysis, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind sets a new listener that captures this bind's position. The listener field is
        // read only at click time, so a listener set after binding is still called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Every text is cleared first, so when a field below is empty or null its view stays
        // blank instead of keeping the text from the row a recycled holder showed before.
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvName.setText("");
            ((ViewHolder) holder).mTvTc.setText("");
            ((ViewHolder) holder).mTvTs.setText("");
            ((ViewHolder) holder).mTvJs.setText("");
            ((ViewHolder) holder).mTvJj.setText("");
            ((ViewHolder) holder).mTvDream.setText("");
            ((ViewHolder) holder).mTvAdd.setText("");
            ((ViewHolder) holder).mTvOkPerson.setText("");
            ((ViewHolder) holder).mTvCbjs.setText("");
            ((ViewHolder) holder).mTvTbl.setText("");
            ((ViewHolder) holder).mTvCbjj.setText("");
            ((ViewHolder) holder).mTvJcggf.setText("");
            ((ViewHolder) holder).tvPrformanceReach.setText("");
            ((ViewHolder) holder).tvConversion.setText("");
            ((ViewHolder) holder).tvKK.setText("");
            ((ViewHolder) holder).tvJsCblv.setText("");
            ((ViewHolder) holder).tvBfCblv.setText("");
            ((ViewHolder) holder).tvMtPjTs.setText("");
            // The name is shown as is, with no number formatting.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            // This pattern shows no fraction digits and, by DecimalFormat's default HALF_EVEN
            // rounding, "12.5" shows as "12" and "13.5" as "14". It is created on each bind.
            DecimalFormat decimalFormat = new DecimalFormat("######0");
            // Double.valueOf throws NumberFormatException for text that is not a number, and
            // nothing here catches it; multiplying by 1 leaves the value unchanged, so "37.6"
            // shows as "38".
            if (!TextUtils.isEmpty(itemInfos.get(position).content2)) {
                ((ViewHolder) holder).mTvTc.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content2) * 1) + "");
                // A flag of "0" paints the cell red and any other value paints it dark black. The
                // color is set only inside this branch, so an empty value leaves the view's
                // current color as it is.
                if (itemInfos.get(position).iscon2.equals("0")) {
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content3)) {
                ((ViewHolder) holder).mTvTs.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content3) * 1) + "");
                if (itemInfos.get(position).iscon3.equals("0")) {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // Multiplying by 100 turns a fraction into a percent: "0.456" gives 45.6, which is
            // formatted "46" and shown as "46%".
            if (!TextUtils.isEmpty(itemInfos.get(position).content12)) {
                ((ViewHolder) holder).mTvJs.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content12) * 100) + "%");
                // Unlike the other flags, an empty iscon12 is checked first, and then the color is
                // left unchanged.
                if (!TextUtils.isEmpty(itemInfos.get(position).iscon12)) {
                    if (itemInfos.get(position).iscon12.equals("0")) {
                        ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                    }
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content4)) {
                ((ViewHolder) holder).mTvJj.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content4) * 1) + "");
                if (itemInfos.get(position).iscon4.equals("0")) {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // Empty strings are skipped before parsing here as well.
            if (!TextUtils.isEmpty(itemInfos.get(position).content9)) {
                ((ViewHolder) holder).mTvDream.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content9) * 1) + "");
                if (itemInfos.get(position).iscon9.equals("0")) {
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content10)) {
                ((ViewHolder) holder).mTvAdd.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content10) * 1) + "");
                if (itemInfos.get(position).iscon10.equals("0")) {
                    ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content5)) {
                ((ViewHolder) holder).mTvOkPerson.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content5) * 1) + "");
                if (itemInfos.get(position).iscon5.equals("0")) {
                    ((ViewHolder) holder).mTvOkPerson.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvOkPerson.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content6)) {
                ((ViewHolder) holder).mTvCbjs.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content6) * 1) + "");
                if (itemInfos.get(position).iscon6.equals("0")) {
                    ((ViewHolder) holder).mTvCbjs.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvCbjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // Another fraction shown as a percent, e.g. "0.2" becomes "20%".
            if (!TextUtils.isEmpty(itemInfos.get(position).content13)) {
                ((ViewHolder) holder).mTvTbl.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content13) * 100) + "%");
                if (itemInfos.get(position).content13.equals("0")) {
                    ((ViewHolder) holder).mTvTbl.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTbl.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content8)) {
                ((ViewHolder) holder).mTvCbjj.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content8) * 1) + "");
                if (itemInfos.get(position).iscon8.equals("0")) {
                    ((ViewHolder) holder).mTvCbjj.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvCbjj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content7)) {
                ((ViewHolder) holder).mTvJcggf.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content7) * 1) + "");
                if (itemInfos.get(position).iscon7.equals("0")) {
                    ((ViewHolder) holder).mTvJcggf.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvJcggf.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // This value and the four percent cells below get no color handling, only text.
            if (!TextUtils.isEmpty(itemInfos.get(position).proformanceReach)) {
                ((ViewHolder) holder).tvPrformanceReach.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).proformanceReach) * 100) + "%");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).conversion)) {
                ((ViewHolder) holder).tvConversion.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).conversion) * 100) + "%");
            }
            // kk is copied verbatim, so it may hold any text, not just a number.
            if (!TextUtils.isEmpty(itemInfos.get(position).kk)) {
                ((ViewHolder) holder).tvKK.setText(itemInfos.get(position).kk);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content16)) {
                ((ViewHolder) holder).tvJsCblv.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content16) * 100) + "%");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content17)) {
                ((ViewHolder) holder).tvBfCblv.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).content17) * 100) + "%");
            }
            // Parsed and rounded like the count cells, e.g. "3.49" shows as "3".
            if (!TextUtils.isEmpty(itemInfos.get(position).avgContent3)) {
                ((ViewHolder) holder).tvMtPjTs.setText(decimalFormat.format(Double.valueOf(itemInfos.get(position).avgContent3) * 1) + "");
            }
        } else {
            // With no list, only a debug line is logged and the holder's views keep whatever text
            // they had.
            Log.d("tag", "item===null");
        }
    }

    @Override
    public int getItemCount() {
        // Read by RecyclerView to decide which positions get bound; it reflects whatever list
        // refresh or setDatas last stored.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it appear
     * at the next rebind. notifyDataSetChanged makes every visible row bind again.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base class as well, then keeps its own reference. The raw List is
     * assigned to the typed field unchecked, so an element that is not a ResponseInfoBean fails
     * with ClassCastException only when onBindViewHolder reads it.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by ButterKnife.bind
     * in the constructor and are read by onBindViewHolder after a cast from
     * RecyclerView.ViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_conversion)
        TextView tvConversion;
        @BindView(R.id.tv_proformanceReach)
        TextView tvPrformanceReach;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_call_num)
        TextView mTvTc;
        @BindView(R.id.tv_call_ok_num)
        TextView mTvTs;
        @BindView(R.id.tv_call_lv)
        TextView mTvJs;
        @BindView(R.id.tv_call_time)
        TextView mTvJj;
        @BindView(R.id.tv_new_person)
        TextView mTvDream;
        @BindView(R.id.tv_go_to)
        TextView mTvAdd;
        @BindView(R.id.tv_ok_person)
        TextView mTvOkPerson;
        @BindView(R.id.tv_cbjs)
        TextView mTvCbjs;
        @BindView(R.id.tv_tbl)
        TextView mTvTbl;
        @BindView(R.id.tv_cbjj)
        TextView mTvCbjj;
        @BindView(R.id.tv_jcbbf)
        TextView mTvJcggf;
        @BindView(R.id.tv_kk)
        TextView tvKK;
        @BindView(R.id.tv_jscbl)
        TextView tvJsCblv;
        @BindView(R.id.tv_bfcbl)
        TextView tvBfCblv;
        @BindView(R.id.tv_mtpjts)
        TextView tvMtPjTs;

        ViewHolder(View view) {
            super(view);
            // Must run before any field is read; it builds
            // StatementAdapter$ViewHolder_ViewBinding, which throws if a bound id is missing from
            // the layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a listener, a position and a view type fixed at construction and hands the latter two
     * to the listener on each click.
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

        /**
         * Calls the listener without a null check, so it must be non-null when constructed.
         */
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Receiver for clicks on a particular view inside a row, given the position and a
     * caller-chosen view type.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Receiver for whole-row clicks; position is the index the row had when it was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
