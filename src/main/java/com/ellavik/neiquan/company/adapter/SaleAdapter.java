/*
 * Shows SaleItemInfo entries in swipe-menu rows. SwipeMenuAdapter asks onCreateContentView for the
 * me_item_sale content view, and onCompatCreateViewHolder wraps it in a DefaultViewHolder. Binding
 * fills in title, nickname, view count and cover image, and routes taps on the row's linear layout
 * to the shared OnItemClickListener. refresh swaps in a new list and redraws.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class SaleAdapter extends SwipeMenuAdapter<SaleAdapter.DefaultViewHolder> {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read once in DefaultViewHolder's constructor to hide the into arrow. Only the three-argument
     * constructor sets it; otherwise it stays false.
     */
    private boolean hideInto;

    public SaleAdapter(Context context, List<SaleItemInfo>saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    public SaleAdapter(Context context, List<SaleItemInfo>saleItemInfos,boolean isHideInto) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.hideInto = isHideInto;
    }

    /**
     * Leaves saleItemInfos null. getItemCount dereferences it, so refresh must supply a list
     * before the RecyclerView asks for a count.
     */
    public SaleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.me_item_sale, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the linear layout view and the bind-time position. With no listener set,
                // the tap does nothing.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(holder.linear, position);
            }
        });
        // A null list or a null entry skips filling, leaving the views as they were.
        if (saleItemInfos != null) {
            SaleItemInfo info = saleItemInfos.get(position);
            if (info != null) {
                // Values that ValidatorUtil.isEmpty reports as empty are shown as empty strings.
                holder.des.setText(ValidatorUtil.isEmpty(info.getNickname()) ? "" : info.getNickname());
                holder.title.setText(ValidatorUtil.isEmpty(info.getTitle()) ? "" : info.getTitle());
                // A clickNum of 12 shows as "12人浏览".
                holder.visitor.setText(info.getClickNum() + "人浏览");
                GlideUtil.glideImg(context, info.getCover(), holder.icon);
            }
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public void refresh(List<SaleItemInfo>saleItemInfos) {

        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;
        private RoundImageView icon;
        private TextView title;
        private TextView des;
        private TextView visitor;
        private ImageView into;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView.findViewById(R.id.item_sale_linear);
            icon = (RoundImageView) itemView.findViewById(R.id.item_sale_icon);
            title = (TextView) itemView.findViewById(R.id.item_sale_title);
            des = (TextView) itemView.findViewById(R.id.item_sale_des);
            visitor = (TextView) itemView.findViewById(R.id.item_sale_visitor);
            into = (ImageView)itemView.findViewById(R.id.into);
            if (hideInto) into.setVisibility(View.GONE);
        }
    }
}
