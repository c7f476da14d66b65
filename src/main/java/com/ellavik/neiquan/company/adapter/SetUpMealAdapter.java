/*
 * Lists sale plans from SaleListInfo beans in item_setup_meal rows, showing title, content, a
 * price prefixed with ￥ and a check image chosen by isCheck. A tap passes the bound position to
 * the listener, if one is set. The list arrives through setDatas, which keeps the same list the
 * base class receives.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

/**
 * Plans on offer: title, content and price, with a check mark on the chosen one. A tap goes to
 * onItemClick, which moves the check.
 */
public class SetUpMealAdapter extends BaseRecycleViewAdapter {
    /**
     * Null until setDatas is called; getItemCount treats null as zero rows.
     */
    private List<SaleListInfo> itemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public SetUpMealAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setup_meal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        SaleListInfo item = itemInfos.get(position);
        vh.tvTitle.setText(item.title);
        vh.tvContent.setText(item.content);
        // The price string is prefixed with the yen/yuan sign; for example, price "99" shows
        // "￥99".
        vh.tvPrice.setText("￥" + item.price);
        // Either image is set on every bind, so a recycled row never keeps an earlier check mark.
        vh.check.setImageDrawable(context.getResources().getDrawable(item.isCheck ? R.mipmap.check_yes : R.mipmap.check_no));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemClickListener has been called.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        // The base class gets the list first; this class then keeps the same reference for
        // binding.
        super.setDatas(datas);
        itemInfos = datas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvPrice;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPrice = itemView.findViewById(R.id.tv_price);
            check = itemView.findViewById(R.id.iv_check);
        }
    }
}
