/*
 * RecyclerView adapter for SaleListInfo entries, with each row inflated from item_selecposition.
 * setDatas and refresh both store the list in the base class and in itemInfos before redrawing.
 * The row count is read from the base class's datas. Binding attaches a tap handler that reports
 * the row position to OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class SalePositionAdapter extends BaseRecycleViewAdapter {

    /**
     * Set at construction. The empty default is always replaced by the constructor argument.
     */
    public String type = "";
    private Context context;

    public SalePositionAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Stays null until setDatas or refresh runs.
     */
    private List<SaleListInfo> itemInfos;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selecposition, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The handler captures the bound position and reads onItemClickListener at tap time, so
        // taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if(itemInfos!=null) {
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("0")) {
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the base class's datas, which setDatas and refresh fill.
        return datas.size();
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills its fields in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_seleposition_iv)
        ImageView icon;
        @BindView(R.id.item_seleposition_title)
        TextView mTvTitle;
        @BindView(R.id.item_sale_linear)
        LinearLayout mLLPrice;
        @BindView(R.id.tv_isbuy)
        TextView tvisBuy;
        @BindView(R.id.item_title_tv)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int veittype);
    }

    /**
     * Forwards clicks with the position and view type given at construction. It calls its listener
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    /**
     * Same effect as setDatas but typed to SaleListInfo. The base class datas and itemInfos both
     * point at the list, which keeps getItemCount and binding in step.
     */
    public void refresh(List<SaleListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();

    }


}
