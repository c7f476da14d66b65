/*
 * Shows a list of TopicInfo.Menu membership options as cards inflated from item_openmembership.
 * The host supplies the list through refresh or setDatas, and both keep the caller's list object
 * and redraw every row. onBindViewHolder reads price, time and check from the entry at each
 * position. A tap anywhere on a card reports the bound position to OnItemClickListener, and the
 * host then decides which entry is checked and refreshes.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingRelatyView;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenMemberShipAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; refresh and setDatas replace
     * this reference rather than copying into it.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();
    public OpenMemberShipAdapter.OnItemClickListener onItemClickListener;
    public OpenMemberShipAdapter.OnItemViewClickListener onItemViewClickListener;
    private SlidingRelatyView mMenu = null;

    private Context context;

    public OpenMemberShipAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_openmembership, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;

        // Every bind replaces the listener, so the position reported is always the one this holder
        // was last bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            // The large label and the struck-through label both come from price; tvTime appends 天
            // to time, so a time of 30 shows as "30天".
            holder1.mTvName.setText(itemInfos.get(position).price);
            holder1.tvTime.setText(itemInfos.get(position).time + "天");
            String ss = "￥" + itemInfos.get(position).price;
            SpannableString spannableString = new SpannableString(ss);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The span covers the whole string, including the currency sign: for price "99" the
            // text "￥99" has length 3, so indices 0 to 3 are struck through.
            spannableString.setSpan(strikethroughSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.mTvNorPrice.setText(spannableString);
            // One of the two drawables is always set, so a recycled card never keeps the previous
            // entry's background.
            if (itemInfos.get(position).check) {
                holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_blue));
            } else {
                holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OpenMemberShipAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OpenMemberShipAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps the given list by reference and redraws all rows; unlike setDatas it does not pass the
     * list to the base class.
     */
    public void refresh(List<TopicInfo.Menu> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * The list is also handed to BaseRecycleViewAdapter; its elements must be TopicInfo.Menu, or
     * binding fails with a ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * Fields are filled by ButterKnife.bind through OpenMemberShipAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_nor_price)
        TextView mTvNorPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Forwards a click with a position and view type fixed at construction; the listener is called
     * without a null check, so it must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OpenMemberShipAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OpenMemberShipAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
