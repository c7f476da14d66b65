/*
 * Shows SaleItemInfo names as tags in a list whose whole rows can be tapped. Selected items get
 * white text on bg_circle_color_20_red and the others get dark_black text on hot_tv_bg_20_divi.
 * Taps report only the position to this class's own OnItemClickListener, and refresh swaps in a
 * new list and redraws every row. This adapter reads the selected flag but never changes it, so
 * whoever handles the tap updates the item and calls refresh or a notify method to show the
 * change.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleItemInfo;

import java.util.List;

public class TempletTsrAdapter extends BaseRecycleViewAdapter  {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public TempletTsrAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_templet_tsr, parent, false));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the look of the other state.
        if (saleItemInfos.get(position).isSelected()) {
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));

        } else {
            viewHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_divi));
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
        }
        viewHolder.groupName.setText(saleItemInfos.get(position).getName());
    }
    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from refresh, counts as zero rows.
        return saleItemInfos ==null ?0:saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName =  itemView.findViewById(R.id.tv_content);
        }
    }
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        // The list reference is kept, not copied. notifyDataSetChanged rebinds every row, which
        // also updates the position captured by each click listener.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
