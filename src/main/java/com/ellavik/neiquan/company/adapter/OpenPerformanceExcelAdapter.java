/*
 * Renders ExcelInfo.Info entries as a striped table, one row per entry inflated from
 * item_openperformanceexcel. Data arrives through refresh or setDatas, and both keep the caller's
 * list and redraw all rows. Each bind wires three tap targets, fills eight text cells from fixed
 * fields of the entry, and colours the row by the parity of its position. The name cell reports to
 * OnItemClickListener. The second and third content cells report to OnItemViewClickListener with
 * view type 2 or 3, so a single callback can tell them apart.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ExcelInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenPerformanceExcelAdapter extends BaseRecycleViewAdapter {
    private List<ExcelInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Each bind appends the name cell and the first three content cells, so the list grows by four
     * entries per bind, including rebinds of the same holder.
     */
    private List<TextView> textViewList = new ArrayList<>();
    public OpenPerformanceExcelAdapter.OnItemClickListener onItemClickListener;
    public OpenPerformanceExcelAdapter.OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public OpenPerformanceExcelAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_openperformanceexcel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;

        // Only the name cell triggers onItemClick, not the whole row; the position is the one
        // captured at this bind.
        holder1.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder1.mContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The view type is the cell number: 2 for tv_content2 here and 3 for
                    // tv_content3 below.
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });

        holder1.mContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 3);
                }
            }
        });
        if (itemInfos != null) {
            // Even positions use layout_bg and odd positions use white, so rows 0, 2 and 4 share
            // one colour and rows 1 and 3 the other; both branches set a colour, so a recycled row
            // always gets the right stripe.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            textViewList.add(holder1.mTvName);
            textViewList.add(holder1.mContent1);
            textViewList.add(holder1.mContent2);
            textViewList.add(holder1.mContent3);
            // Concatenating with an empty string turns account into text whatever its type; a bare
            // int passed to setText would be treated as a string resource id.
            holder1.mTvName.setText(itemInfos.get(position).account+"");
            holder1.mContent1.setText(itemInfos.get(position).name);
            // Cell numbers and field numbers are offset: tv_content2 through tv_content6 show
            // content5 through content9, and tv_content8 shows dtCreat.
            holder1.mContent2.setText(itemInfos.get(position).content5);
            holder1.mContent3.setText(itemInfos.get(position).content6);
            holder1.mContent4.setText(itemInfos.get(position).content7);
            holder1.mContent5.setText(itemInfos.get(position).content8);
            holder1.mContent6.setText(itemInfos.get(position).content9);
            holder1.mContent8.setText(itemInfos.get(position).dtCreat);
        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OpenPerformanceExcelAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OpenPerformanceExcelAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Stores the caller's list itself, so later edits to that list appear after the next notify.
     */
    public void refresh(List<ExcelInfo.Info> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * The raw list is also passed to the base class; its elements must be ExcelInfo.Info, or
     * binding fails with a ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its eight cells are filled through
     * OpenPerformanceExcelAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;

        @BindView(R.id.tv_content8)
        TextView mContent8;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Forwards clicks with a position and view type fixed at construction; the listener is called
     * without a null check, so it must be supplied.
     */
    class ViewClikListener implements View.OnClickListener {
        OpenPerformanceExcelAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OpenPerformanceExcelAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
