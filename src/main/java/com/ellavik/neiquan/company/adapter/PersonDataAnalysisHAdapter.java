/*
 * Shows strategy entries as selectable cards. Each row gets strategyTitle, strategyNum followed by
 * "人", and ratio as a whole-number percentage. Its background and text colors depend on the item's
 * isCheck flag. The adapter only reads isCheck, so callers that change the selection must update
 * the beans and then call refresh or setDatas to rebind rows. Taps are reported by position
 * through OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonDataAnalysisHAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public PersonDataAnalysisHAdapter(Context context) {

        this.context = context;
    }

    /**
     * Inflates item_class_persondata_analysisi_h for every row; the view type argument is not
     * used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        //加载子布局即可
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_persondata_analysisi_h, viewGroup, false);
        //创建ViewHolder并把子布局传递进入

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Captures this bind's position and reads the listener at tap time, skipping the call when
        // none is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            viewHolder.mTvTitle.setText(itemInfos.get(position).strategyTitle);
            // Concatenation appends "人" to the count, so a strategyNum of 12 shows as "12人".
            viewHolder.tvNumber.setText(itemInfos.get(position).strategyNum + "人");
            if (!TextUtils.isEmpty(itemInfos.get(position).ratio)) {
                // The pattern "######0" prints no decimals and rounds half-even. Ratio "0.456"
                // gives about 45.6 and shows "占比46%"; ratio "0.125" gives exactly 12.5, which
                // rounds to "占比12%". An empty ratio clears tvRadio's text.
                DecimalFormat df = new DecimalFormat("######0");
                viewHolder.tvRadio.setText("占比" + df.format(Float.valueOf(itemInfos.get(position).ratio) * 100) + "%");
            } else {
                viewHolder.tvRadio.setText("");
            }
            // Both branches set all four styles, so a recycled holder shows only this row's state.
            // Checked rows use bg_10_blue with white text; other rows use bg_10_blue_nor with
            // black text.
            if (itemInfos.get(position).isCheck) {
                viewHolder.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_10_blue));
                viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvRadio.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_10_blue_nor));
                viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.tvRadio.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * 设置数据集总数
     */
    @Override
    public int getItemCount() {

        // Starts at 0 because itemInfos begins as an empty list.
        return itemInfos.size();
    }

    /**
     * llContent is declared as RelativeLayout and bound to rl_content, so that view in the layout
     * must be a RelativeLayout or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_radio)
        TextView tvRadio;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.rl_content)
        RelativeLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 为条目设置点击监听，供外部调用
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        // Only this adapter's reference changes; BaseRecycleViewAdapter is not updated.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {

        // The base class gets the list first, then this adapter keeps the same reference. The
        // unchecked raw List must hold TeamListInfo.ResponseInfoBean elements.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    //点击条目方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //点击条目中的view方法
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //点击条目中的view方法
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
            // The listener passed to the constructor must be non-null, because it is called
            // without a check.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
