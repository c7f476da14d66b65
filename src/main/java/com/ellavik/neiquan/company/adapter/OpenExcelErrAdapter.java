/*
 * Shows rows of ExcelInfo.Info with their failInfo or remark as a three-column table: zero-based
 * row number, an identity column and a reason column. It inflates the same item_openexcel layout
 * as OpenExcelAdapter but hides that layout's fourth column. Data arrives through setDatas, which
 * also passes the list to the base adapter, or through refresh, which replaces only the local
 * list. Taps report onItemClick from the row number and onViewClick with column code 2 from the
 * reason column.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class OpenExcelErrAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<ExcelInfo.Info> itemInfos = new ArrayList();
    private List<TextView> textViewList = new ArrayList<>();

    public OpenExcelErrAdapter(Context context) {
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
        // position.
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
        // This listener stays attached, but mContent3 is set to GONE during binding, and a GONE
        // view receives no taps. So while the column is hidden, code 3 is not reported.
        viewHolder.mContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 3);
                }
            }
        });

        if (itemInfos != null) {
            // Rows alternate in color: even positions get layout_bg and odd positions get white,
            // so row 0 is layout_bg and row 1 white.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            textViewList.add(viewHolder.mTvName);
            textViewList.add(viewHolder.mContent1);
            textViewList.add(viewHolder.mContent2);
            textViewList.add(viewHolder.mContent3);
            // The shared layout has a fourth column that this adapter does not use. It is hidden
            // on every bind because a holder's visibility persists through recycling.
            viewHolder.mContent3.setVisibility(View.GONE);
            viewHolder.mTvName.setText(position + "");
            // account takes priority. name is shown only when account is empty; for example, a
            // null account with name "x" shows "x".
            if (!TextUtils.isEmpty(itemInfos.get(position).account)) {
                viewHolder.mContent1.setText(itemInfos.get(position).account);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                    viewHolder.mContent1.setText(itemInfos.get(position).name);
                } else {
                    viewHolder.mContent1.setText("");
                }
            }
            // failInfo takes priority, and remark is shown only when failInfo is empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).failInfo)) {
                viewHolder.mContent2.setText(itemInfos.get(position).failInfo);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).remark)) {
                    viewHolder.mContent2.setText(itemInfos.get(position).remark);
                } else {
                    viewHolder.mContent2.setText("");
                }
            }
        } else {
            Log.d("tag", "item==null");
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public OpenExcelErrAdapter.OnItemClickListener onItemClickListener;
    public OpenExcelErrAdapter.OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OpenExcelErrAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OpenExcelErrAdapter.OnItemViewClickListener onItemViewClickListener) {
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
