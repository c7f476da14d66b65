/*
 * Holds its own list of ResponseInfoBean entries, which refresh and setDatas replace whole, and
 * draws each row from its isCheck flag. The adapter never changes isCheck itself; the owner flips
 * the flags after a tap reported through onItemClickListener and then redraws. The type and edit
 * flag come from the second constructor, and refushType changes the flag later. With the
 * one-argument constructor type stays null and every row takes the plain form.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Top row of course categories. The plain form marks the checked category; the "tool" form (tool
 * library) shows a check mark on each category while editing, so it can be added to the home page.
 */
public class ClassLabelAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private String type;
    private boolean isEdit;
    /**
     * Starts empty so the count works before data arrives; refresh may set it to null, which
     * counts as zero rows.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public ClassLabelAdapter(Context context) {
        this.context = context;
    }

    public ClassLabelAdapter(Context context, String type, boolean isEdit) {
        this.context = context;
        this.type = type;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        // The title is used when it has text; otherwise the name is shown.
        viewHolder.tvTitle.setText(!TextUtils.isEmpty(info.title) ? info.title : info.name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        // Calling equals on the literal keeps a null type on the plain branch.
        if ("tool".equals(type)) {
            // The tool form always uses dark text and leaves the background as the layout has it;
            // its mark shows only while isEdit is true, with an image that follows isCheck.
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.dark_black));
            viewHolder.ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            viewHolder.ivCheck.setImageResource(info.isCheck ? R.mipmap.check_yes : R.mipmap.check_no);
        } else {
            // The plain form always hides the mark and shows the checked state as white text on
            // the blue round background.
            viewHolder.ivCheck.setVisibility(View.GONE);
            // Both branches set color and background, because a recycled row may still carry the
            // look of an entry with the other state.
            if (info.isCheck) {
                viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
            } else {
                viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.dark_black));
                viewHolder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Switches the edit look of the "tool" form on or off.
     */
    public void refushType(boolean isEdit) {
        // Only the flag changes; the full redraw lets every visible row show or hide its mark.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Passes the list to the base class first, then keeps it here and redraws.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
