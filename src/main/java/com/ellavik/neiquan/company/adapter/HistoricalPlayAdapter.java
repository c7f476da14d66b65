/*
 * Binds BuriedPointInfo.ResponseInfoBean rows from a list handed to the constructor. Its flags
 * isCheck and isDelete decide, for every row, whether the check box and the delete button show.
 * Each row's root is a SlidingButtonView that reports its slides to this adapter, and the
 * menuIsOpen and closeMenu of SlidingListAdapter decide what a content tap does. Clicks leave
 * through one IonSlidingViewClickListener, which may be unset.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.List;

/**
 * 最近学习: one row per recently studied course, whose row slides sideways to reveal a delete
 * button. At most one row is open at a time. A tap on the content (item_sale_linear) with no menu
 * open and a tap on delete go to the IonSlidingViewClickListener.
 */
public class HistoricalPlayAdapter extends SlidingListAdapter<BuriedPointInfo.ResponseInfoBean> {
    private boolean isCheck;
    private boolean isDelete;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public HistoricalPlayAdapter(Context context, List<BuriedPointInfo.ResponseInfoBean> itemInfos, boolean isCheck, boolean isDelete) {
        super(context);
        // The given list is kept as is and becomes the inherited itemInfos that the binds read.
        this.itemInfos = itemInfos;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historical_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(itemInfos.get(position).title);
        // Both flags are fixed at construction, so every row gets the same visibility.
        viewHolder.checkBox.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        viewHolder.delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        // The content takes the full screen width, so in the sliding row the delete button stays
        // out of view until the row slides.
        viewHolder.layoutContent.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a menu is open, the first tap only closes it and reaches no listener; a
                // second tap is then reported as an item click.
                if (menuIsOpen()) {
                    closeMenu();
                } else if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onItemClick(view, position);
                }
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    // The position is the one captured at this bind; nothing happens without a
                    // listener.
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, delete;
        View layoutContent;
        CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            delete = view.findViewById(R.id.delete);
            layoutContent = view.findViewById(R.id.item_sale_linear);
            checkBox = view.findViewById(R.id.checkbox);
            ((SlidingButtonView) itemView).setSlidingButtonListener(HistoricalPlayAdapter.this);
        }
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
