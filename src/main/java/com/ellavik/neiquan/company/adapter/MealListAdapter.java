/*
 * Shows a list of SaleListInfo names, showing an icon and a highlight color on items whose isCheck
 * is true. Data arrives through setDatas, which replaces the list and rebinds every row. A tap
 * goes to the listener of this adapter's own OnItemClickListener type, with the row position and
 * the fixed type "1".
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

public class MealListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so the count is 0 before setDatas; it is replaced by reference, not copied.
     */
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private int type;

    public MealListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.item_meallist, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // Keeps the position given to this bind; setDatas calls notifyDataSetChanged, so rows
            // are rebound with current positions after a data change.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, "1");
                    }
                }
            });
            // Both branches set visibility and color, so a recycled row never keeps the previous
            // item's check state; GONE also frees the icon's space.
            if (itemInfos.get(position).isCheck) {
                viewHolder.ivContent.setVisibility(View.VISIBLE);
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_examlist));
            } else {
                viewHolder.ivContent.setVisibility(View.GONE);
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            viewHolder.textView.setText(itemInfos.get(position).name);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * The two overloads differ only in listener type; a tap reaches the listener given to the
     * MealListAdapter.OnItemClickListener overload.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int sp, String type);
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView ivContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the row is created, not on every bind.
            textView = itemView.findViewById(R.id.tv_content);
            ivContent = itemView.findViewById(R.id.iv_content);
        }
    }
}
