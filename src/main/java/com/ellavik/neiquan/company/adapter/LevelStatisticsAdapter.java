/*
 * Feeds a RecyclerView of level-statistics rows inflated from item_level_statistics, with no data
 * bound into them. Row taps report their position to the listener registered through this class's
 * own OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class LevelStatisticsAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<SaleListInfo> itemInfos;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    /**
     * Receives row taps. It is set by the setOnItemClickListener overload that takes this class's
     * interface, not by the SalePositionAdapter one.
     */
    private OnItemClickListener mOnItemClickListener;


    public LevelStatisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context; the parent only supplies layout params because
        // RecyclerView attaches the row.
        View itemView = LayoutInflater.from(this.context).inflate(
                R.layout.item_level_statistics, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

    }


    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void setDatas(List tdatas) {
        super.setDatas(tdatas);
        // Stores the list and redraws; the row count below does not depend on it.
        itemInfos = tdatas;
        notifyDataSetChanged();
    }


    /**
     * Wraps the row view only and keeps no child references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }


    @Override
    public int getItemCount() {

        // Always eleven rows, whatever setDatas received.
        return 11;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
