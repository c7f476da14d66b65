/*
 * Lists TeamInfo.UserTarget records, showing each record's name and colouring the row red or dark
 * black from a flag kept in its id field. Data arrives through setDatas, which also passes it to
 * BaseRecycleViewAdapter, or through refresh, which does not; both redraw every row. Row fields
 * are filled by ButterKnife through the generated ViewHolder binding. Whole-row clicks go to the
 * OnItemClickListener, read when the click happens.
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

public class PolicyInfomatonAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty default so getItemCount can return 0 before any data is set.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    public PolicyInfomatonAdapter(Context context) {
        this.context = context;
    }
    public PolicyInfomatonAdapter.OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while the colours below come from the constructor's
        // context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_policyhomelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The captured position is the one from this bind; the listener is checked for null only
        // when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // An empty name skips setText, so the view keeps any text from its previous binding.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((PolicyInfomatonAdapter.ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            // Only the exact string "true" in id turns both texts red. Empty, null or any other
            // value gives dark black, and because both branches set the colour, a recycled row
            // never keeps the wrong one.
            if (!TextUtils.isEmpty(itemInfos.get(position).id) && itemInfos.get(position).id.equals("true")) {
                ((PolicyInfomatonAdapter.ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
                ((PolicyInfomatonAdapter.ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.red));

            } else {
                ((PolicyInfomatonAdapter.ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.dark_black));
                ((PolicyInfomatonAdapter.ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.dark_black));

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
        // Reads size with no null check, so neither setDatas nor refresh may be given null.
        return itemInfos.size();
    }


    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PolicyInfomatonAdapter.OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(PolicyInfomatonAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Fields are package-visible so that the generated ViewHolder_ViewBinding can assign them
     * during ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buymeal_day)
        TextView mTvName;
        @BindView(R.id.item_buymeal_preice)
        TextView mTvTc;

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
         * Forwards a click with the position and view type fixed at construction; onClick calls
         * the listener without a null check.
         */
        PolicyInfomatonAdapter.OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(PolicyInfomatonAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
