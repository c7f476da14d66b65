/*
 * Shows SaleItemInfo entries as rows with cover image, title, nickname and click count, plus a
 * button whose text and icon follow the entry's isSelected flag. A button tap goes to the listener
 * with the button view and the bound position. The adapter never changes the selection itself, so
 * the caller updates the entry and calls refresh or notifies the change to redraw. refresh swaps
 * in a new list and redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class AddStudyTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<SaleItemInfo> saleItemInfos;

    public AddStudyTypeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_addstudytype, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, final int position) {
        final ViewHolder vh = (ViewHolder) v;
        SaleItemInfo info = saleItemInfos.get(position);
        // A null entry leaves the row's views showing whatever was last bound into that holder.
        if (info != null) {
            // Values that ValidatorUtil.isEmpty reports as empty are shown as blank text.
            vh.title.setText(ValidatorUtil.isEmpty(info.getTitle()) ? "" : info.getTitle());
            vh.des.setText(ValidatorUtil.isEmpty(info.getNickname()) ? "" : info.getNickname());
            // Example: a click count of 25 is shown as "25人".
            vh.visitor.setText(info.getClickNum() + "人");
            GlideUtil.glideImg(context, info.getCover(), vh.icon);
            // Selected entries show "移出" with icon_remove and others show "加入" with icon_add; both
            // branches set text and icon so recycled rows stay consistent.
            if (info.isSelected()){
                vh.add.setText("移出");
                TextDrawableUtil.settingTextDrawable(context, vh.add, R.mipmap.icon_remove, 1);
            }else {
                vh.add.setText("加入");
                TextDrawableUtil.settingTextDrawable(context, vh.add, R.mipmap.icon_add, 1);
            }
            vh.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the button view rather than the row, with the position captured
                        // at bind time.
                        mOnItemClickListener.onItemClick(vh.add, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The current list must be non-null, since its size is read directly.
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;
        private RoundImageView icon;
        private TextView title;
        private TextView des;
        private TextView visitor;
        private TextView add;

        public ViewHolder(View itemView) {
            super(itemView);
            linear = itemView.findViewById(R.id.linear);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
            visitor = itemView.findViewById(R.id.visitor);
            add = itemView.findViewById(R.id.add);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list by reference without copying, then redraws all rows.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
