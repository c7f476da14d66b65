/*
 * Lays out a row of horizontal tabs, one per string, each as wide as an equal share of the screen.
 * Clicks report the tab position to the registered listener, and refresh swaps the list and
 * redraws.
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
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.List;

/**
 * 横着线性布局的tab
 */

public class XLableAdapter  extends BaseRecycleViewAdapter {
    /**
     * Must be non-null; its size sets both the tab count and each tab's width.
     */
    private List<String> saleItemInfos;
    public OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * 构造方法传入必要参数
     */


    public XLableAdapter(Context context, List<String> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xlable, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Width is recomputed on every bind, so a refresh with a different count resizes all tabs.
        // With a screen width of 1080 and 4 tabs each is 270; with 7 tabs integer division gives
        // 154 and leaves 2 over. An empty list reports zero items, so this division never runs
        // with a zero count.
        ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
        layoutParams.width= ScreenUtil.getScreenWidth(context)/saleItemInfos.size();
        holder.itemView.setLayoutParams(layoutParams);
        viewHolder.groupName.setText(saleItemInfos.get(position));

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * 设置item点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 刷新
     */
    public void refresh(List<String> saleItemInfos) {
        // Only this adapter's list changes; the base adapter's data is not touched.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;

        public ViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
