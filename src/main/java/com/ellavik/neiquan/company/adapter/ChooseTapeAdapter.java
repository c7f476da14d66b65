/*
 * Lists sale items as selectable rows, each showing a title, a creation time, a cover and a check
 * icon that follows the item's isSelected flag. A tap on a row passes the row's container view and
 * position to an optional OnItemClickListener. Nothing in this adapter changes selection, so the
 * caller updates the flags and calls refresh to redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class ChooseTapeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Used as given, without copying. It must not be null, because getItemCount and every bind
     * read it.
     */
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public ChooseTapeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final SaleItemInfo info = saleItemInfos.get(position);
        // When ValidatorUtil.isEmptyIgnoreBlank reports the title as empty, an empty string is
        // shown instead of the raw value.
        vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
        // Appending "" makes the creation time a String whatever its type, so setText never takes
        // an int as a resource id.
        vh.time.setText(info.getDtCreat() + "");
        GlideUtil.glideImg(context, info.getCover(), vh.item_sale_icon);
        // Both branches set an icon, so a recycled row never keeps the previous item's check
        // state.
        if (info.isSelected()) {
            vh.check.setImageResource(R.mipmap.check_green_homepage);
        }else {
            vh.check.setImageResource(R.mipmap.check_default_homepage);
        }
        //item点击
        vh.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.linear, position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;
        private TextView time;
        private TextView type;
        private RoundImageView item_sale_icon;
        private ImageView check;

        public ViewHolder(View view) {
            super(view);
            item_sale_icon = (RoundImageView) view.findViewById(R.id.item_sale_icon);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            type = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            check = (ImageView) view.findViewById(R.id.check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<SaleItemInfo> itemInfos) {
        this.saleItemInfos = itemInfos;
        notifyDataSetChanged();

    }
}
