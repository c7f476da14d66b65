/*
 * Binds IntentInfo titles from the inherited itemInfos into item_study_list rows whose views
 * ButterKnife binds. The isCheck of each item picks the check_yes or check_no image. Taps reach
 * onItemClick1 of the optional listener with the position at bind time. The adapter itself never
 * alters isCheck, so the mark moves only when the list's flags change and the rows rebind.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.IntentInfo;

/**
 * The professional titles (职称) of the profile popup, the checked one marked; a tap reports the
 * position and the owner moves the check.
 */
public class LvMajorAdapter extends BeanListAdapter<IntentInfo> {
    private OnItemClickListener onItemClickListener;

    public LvMajorAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IntentInfo info = itemInfos.get(position);
        viewHolder.tvTitle.setText(info.name);
        // Setting the image in both cases resets a recycled row that showed a checked item.
        viewHolder.ivCheck.setImageResource(info.isCheck ? R.mipmap.check_yes : R.mipmap.check_no);
        // Hidden on every bind, so no row of this list offers the delete label.
        viewHolder.tvDelete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the given row.
            ButterKnife.bind(this, view);
        }
    }
}
