/*
 * Shows an array of titles as a single row of equal-width tabs across the screen, with rounded
 * shapes on the first and last tab. refresh replaces the array and redraws, each bind sets the
 * text, width and background of one tab, and a tab click reports its position to the
 * OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

public class CoachingTitleLabelAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;
    /**
     * Starts as an empty array so getItemCount returns zero before refresh is first called.
     */
    private String[] itemInfos = new String[0];

    public CoachingTitleLabelAdapter(Context mContext) {
        context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coaching_title, parent, false);
        return new CoachingTitleLabelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((CoachingTitleLabelAdapter.ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        if (itemInfos != null) {
            // An empty title clears the text; the tab still gets its width and background below.
            if (!TextUtils.isEmpty(itemInfos[position])) {
                ((ViewHolder) holder).mTvTitle.setText(itemInfos[position]);
            } else {
                ((ViewHolder) holder).mTvTitle.setText("");
            }
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Same even split as a label row: screen width minus 6 dp, divided by the tab count
            // with integer division. Example: 1080 px, an 18 px margin and 4 tabs give (1080 - 18)
            // / 4 = 265 px, and the remainder of 2 px is dropped.
            layoutParams.width = (ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 6.0F)) / itemInfos.length;
            holder.itemView.setLayoutParams(layoutParams);
            // Position 0 takes the first branch, so a one-element array gets only the
            // bg_circle_right_10 shape. With 4 tabs, tabs 0 and 3 get the rounded drawables while
            // tabs 1 and 2 get the plain new_title_lift color; every branch sets a background, so
            // reused views never keep another tab's shape.
            if (position == 0) {
                ((ViewHolder) holder).mTvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
            } else if (position == itemInfos.length - 1) {
                ((ViewHolder) holder).mTvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
            } else {
                ((ViewHolder) holder).mTvTitle.setBackgroundColor(context.getResources().getColor(R.color.new_title_lift));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置点击事件
    public void setOnItemClickListener(CoachingTitleLabelAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(CoachingTitleLabelAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        int viewtype;
        int position;
        CoachingTitleLabelAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(CoachingTitleLabelAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Must not be passed null, because getItemCount reads length directly; the array itself is
     * kept, not copied.
     */
    public void refresh(String[] itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
