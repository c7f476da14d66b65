/*
 * Shows a single-choice list of purchase options, each row giving a number of days, a price and a
 * checked or unchecked mark taken from the entry's isCheck flag. setDatas stores the list and
 * redraws. A row tap notifies the listener, then moves the check to the tapped entry and redraws
 * every row. setDatas must run before the list is shown, because itemInfos starts null and
 * getItemCount reads its size.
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

import java.util.List;

public class BuyMealAdapter extends BaseRecycleViewAdapter {

    /**
     * Only set by the overload that takes SalePositionAdapter's listener type; the row click
     * handler here calls only mOnItemClickListener.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private List<SaleListInfo> itemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public BuyMealAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buymeal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = (ViewHolder) holder;

        vh.day.setText(itemInfos.get(position).time + "天");
        vh.tvPrice.setText(itemInfos.get(position).price);

        if (itemInfos.get(position).isCheck) {
            vh.check.setImageDrawable(context.getResources().getDrawable(R.mipmap.pay_check_yes));
        } else {
            vh.check.setImageDrawable(context.getResources().getDrawable(R.mipmap.pay_check_no));
        }


        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the check flags change, so it still sees the previously
                // checked entry as checked.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                for (int i = 0; i < itemInfos.size(); i++) {
                    itemInfos.get(i).isCheck = false;
                }
                itemInfos.get(position).isCheck = true;
                // A full refresh is needed because the previously checked row, wherever it is,
                // must redraw as unchecked.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The argument's listener type decides which overload runs; a bare null argument is ambiguous
     * between the two and needs a cast to compile.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView day;
        private ImageView check;
        private TextView tvPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.item_buymeal_day);
            check = (ImageView) itemView.findViewById(R.id.item_buymeal_check);
            tvPrice = (TextView) itemView.findViewById(R.id.item_buymeal_preice);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
