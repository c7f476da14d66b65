/*
 * Shows rows of ExcelInfo.Info as a four-column table: zero-based row number, name, sex, and visit
 * date with time. Data arrives through setDatas, which also passes the list to the base adapter,
 * or through refresh, which replaces only the local list; both redraw every row. Taps are split by
 * column. The row number reports onItemClick, the second and third content columns report
 * onViewClick with column code 2 or 3, and the first content column has no listener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ExcelInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenExcelAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<ExcelInfo.Info> itemInfos = new ArrayList();
    private List<TextView> textViewList = new ArrayList<>();

    public OpenExcelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_openexcel, parent, false);
        ViewHolder hv = new ViewHolder(view);
        return hv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Listeners are attached again on every bind, so a recycled holder reports its current
        // position rather than the one it was bound to before.
        viewHolder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        viewHolder.mContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });
        viewHolder.mContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 3);
                }
            }
        });

        if (itemInfos != null) {
            // Rows alternate in color: even positions get layout_bg and odd positions get white.
            // For example, row 0 is layout_bg, row 1 white and row 2 layout_bg.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            if (!textViewList.contains(viewHolder.mTvName)) {
                textViewList.add(viewHolder.mTvName);
                textViewList.add(viewHolder.mContent1);
                textViewList.add(viewHolder.mContent2);
                textViewList.add(viewHolder.mContent3);
            }
            // Shows the zero-based position rather than a field of the entry, so the first row
            // reads "0".
            viewHolder.mTvName.setText(position + "");
            viewHolder.mContent1.setText(itemInfos.get(position).name);
            viewHolder.mContent2.setText(itemInfos.get(position).sex);
            // The visit date and visit time are joined with a single space into one column.
            viewHolder.mContent3.setText(itemInfos.get(position).visitDate + " " + itemInfos.get(position).visitDateTime);

        } else {
            Log.d("tag", "item==null");
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Unlike setDatas, this does not pass the list to the base adapter, so only this class's copy
     * changes.
     */
    public void refresh(List<ExcelInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * 设置数据源
     *
     * @param itemInfos
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_content1)
        TextView mContent1;

        @BindView(R.id.tv_content2)
        TextView mContent2;

        @BindView(R.id.tv_content3)
        TextView mContent3;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A click handler that carries its own position and column code. onClick calls the listener
     * without a null check, so it must be built with a non-null listener.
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

}
