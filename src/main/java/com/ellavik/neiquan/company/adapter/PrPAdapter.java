/*
 * Shows TeamInfo.UserTarget records as item_prp_person rows on alternating background colours,
 * with name, age, the birthday field, a level label and overPRP. Data comes in through setDatas,
 * which also passes it to BaseRecycleViewAdapter, or through refresh; both redraw every row.
 * ButterKnife fills the ViewHolder's fields through the generated binding. A whole-row click
 * reports its adapter position to the OnItemClickListener, read when the click happens.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class PrPAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty default so getItemCount returns 0 before any data is set.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;

    public PrPAdapter(Context context) {
        this.context = context;
    }

    public PrPAdapter.OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prp_person, parent, false);
        return new PrPAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The captured position is the one from this bind, and the listener may be set later since
        // it is read on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        if (itemInfos != null) {
            // Even positions get layout_bg and odd ones white, so positions 0, 2 and 4 are
            // layout_bg and 1 and 3 are white. It is set on every bind, so a recycled row takes
            // the colour of its new position.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // Each text field is set only when non-empty; an empty value leaves the recycled
            // view's earlier text.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).age)) {
                ((ViewHolder) holder).mTvAge.setText(itemInfos.get(position).age);
            }
            // The birthday field is shown in the mTvSex view.
            if (!TextUtils.isEmpty(itemInfos.get(position).birthday)) {
                ((ViewHolder) holder).mTvSex.setText(itemInfos.get(position).birthday);
            }
            // Level "1", "2" and "3" each map to a label, and since each value matches at most one
            // code, only one label is set. Any other value leaves the earlier label.
            if (!TextUtils.isEmpty(itemInfos.get(position).level)) {
                if (itemInfos.get(position).level.equals("1")) {
                    ((ViewHolder) holder).mTvLevel.setText("新人");
                }else if (itemInfos.get(position).level.equals("2")) {
                    ((ViewHolder) holder).mTvLevel.setText("中产");

                }if (itemInfos.get(position).level.equals("3")) {
                    ((ViewHolder) holder).mTvLevel.setText("绩优");

                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).overPRP)) {

                ((ViewHolder) holder).mOverPrp.setText(itemInfos.get(position).overPRP);
            }
        }

    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No null check, so the list given to setDatas or refresh must not be null.
        return itemInfos.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PrPAdapter.OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(PrPAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Fields are package-visible so the generated ViewHolder_ViewBinding can assign them when
     * ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_sex)
        TextView mTvSex;
        @BindView(R.id.tv_level)
        TextView mTvLevel;
        @BindView(R.id.tv_overprp)
        TextView mOverPrp;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 实现接口 部分控件的点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        /**
         * Holds a listener, position and view type fixed at construction; onClick forwards them
         * without a null check.
         */
        PrPAdapter.OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(PrPAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
        void onViewClick(int position, int viewtype);
    }

    /**
     * Replaces the list by reference without passing it to BaseRecycleViewAdapter, then redraws
     * all rows.
     */
    public void refresh(List<TeamInfo.UserTarget> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }
}
