/*
 * Lays out a row of text labels for one group across the screen width, one equal-width cell per
 * string. Strings arrive through refresh, each bind sizes its cell and sets its text, and a click
 * on any cell reports the group index given at construction rather than the cell's own position.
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

import java.util.ArrayList;
import java.util.List;

public class CoachingLabelAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;
    private List<String> itemInfos = new ArrayList<>();
    /**
     * Index of the group this row of labels belongs to; every click passes this value to
     * OnItemClickListener, so all cells of one adapter report the same number.
     */
    private int groupPosition;

    public CoachingLabelAdapter(Context mContext, int groupPosition) {
        context = mContext;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coaching_label, parent, false);
        return new CoachingLabelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((CoachingLabelAdapter.ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(groupPosition);
            }
        });
        if (itemInfos != null) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Cell width is the screen width less 6 dp, split evenly by integer division. Example:
            // a 1080 px screen, 18 px for the margin and 3 labels give (1080 - 18) / 3 = 354 px
            // each. Binding only happens when getItemCount is at least one, so the divisor is
            // never zero here.
            layoutParams.width = (ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 6.0F)) / itemInfos.size();
            holder.itemView.setLayoutParams(layoutParams);
            // Empty strings clear the text, so such a cell gets its width and shows no label.
            if (!TextUtils.isEmpty(itemInfos.get(position))) {
                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position));
            } else {
                ((ViewHolder) holder).mTvTitle.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content1)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置点击事件
    public void setOnItemClickListener(CoachingLabelAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(CoachingLabelAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        int viewtype;
        int position;
        CoachingLabelAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(CoachingLabelAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
     * The list must not be null, since getItemCount calls size() on it directly; the caller's list
     * itself is kept, not a copy, and all cells are redrawn.
     */
    public void refresh(List<String> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
