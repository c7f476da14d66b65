/*
 * Shows SaleListInfo entries in a RecyclerView, one row each with an image, a name and a progress
 * label. Data comes in through refresh or setDatas, each of which swaps the list reference and
 * redraws every row. onCreateViewHolder inflates a row and onBindViewHolder fills it from the
 * entry at the same index. The progress label compares the entry's message, the stage reached,
 * with passNum, the stages required. Row taps go to the single OnItemClickListener when one is
 * set, and a per-view listener can also be stored for ViewClikListener to forward to.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/*
 岗位
 */
public class TracerPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; afterwards it is the
     * caller's own list, not a copy.
     */
    private List<SaleListInfo> itemInfos = new ArrayList();
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;

    /**
     * The context is kept for loading images and resolving colors while binding.
     */
    public TracerPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it yet; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tracerposition, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind and captures the position passed to that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Example of the status label: message "0" gives grey 未进行, message "4" with passNum "3"
        // gives 已完成 in the saved default color, message "2" with passNum "3" gives red 正在进行第2关.
        // "0" is matched as a string before any parsing; other values must parse as integers or
        // Integer.valueOf throws NumberFormatException.
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).name);
            // GlideUtil loads the entry's mealImg into the row icon using the adapter's context.
            GlideUtil.glideImg(context, itemInfos.get(position).mealImg,((ViewHolder) holder).icon);
                      /*
             message目前进行到第几关
             passNum总共需要突破几关
             状态：
             1,未进行 0

             2,正在进行第几关message<=passNum

             3,已完成message>passNum
             */

            if (itemInfos.get(position).message.equals("0")) {
                ((ViewHolder) holder).mTvPreice.setText("未进行");
                ((ViewHolder) holder).mTvPreice.setTextColor(context.getResources().getColor(R.color.color_999));

            } else if ((Integer.valueOf(itemInfos.get(position).message) > Integer.valueOf(itemInfos.get(position).passNum))) {
                ((ViewHolder) holder).mTvPreice.setText("已完成");
                ((ViewHolder) holder).mTvPreice.setTextColor(((ViewHolder) holder).defaultPriceColors);
            } else {
                ((ViewHolder) holder).mTvPreice.setText("正在进行第" + itemInfos.get(position).message+"关");
                ((ViewHolder) holder).mTvPreice.setTextColor(context.getResources().getColor(R.color.red));

            }
        }

    }

    /**
     * Size of the current list; the initial empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Only one item listener is held, so a new one replaces the old; null turns row taps off
     * through the check in the click handler.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    /**
     * Stored for ViewClikListener instances, which forward a position and view type to it.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list with the caller's own list and rebinds every row.
     */
    public void refresh(List<SaleListInfo> data) {
        itemInfos = data;
        notifyDataSetChanged();
    }

    /**
     * The base adapter gets the list first; it is then stored here unchecked as SaleListInfo
     * entries, so a list of another element type fails with ClassCastException only when a row is
     * bound.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives a row position and a caller-chosen view type, as forwarded by ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }

    /**
     * Holds the row's title, price and icon views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_seleposition_title)
        TextView mTvTitle;
        @BindView(R.id.item_seleposition_price)
        TextView mTvPreice;
        @BindView(R.id.item_seleposition_iv)
        ImageView icon;
        /**
         * The price view's text colors as inflated, captured before any bind changes them so the
         * completed state can restore the layout's own color.
         */
        ColorStateList defaultPriceColors;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            defaultPriceColors = mTvPreice.getTextColors();
        }
    }

    /**
     * Forwards a fixed position and view type to the given listener, which must be non-null
     * because onClick calls it without a check.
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
}
