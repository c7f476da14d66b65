/*
 * Shows each QueryListInfo.ResponseInfoBean from the inherited itemInfos list as an
 * item_study_list row with skillTitle, skillAnswer and a check image. The adapter never changes
 * isCheck itself. A tap only passes the position to the listener, and the new state shows once the
 * owner updates the bean and notifies the adapter.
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
import com.ellavik.neiquan.company.info.QueryListInfo;

/**
 * Skills that can be taken on as daily tasks, each with its check mark; a tap reports the position
 * and the owner flips isCheck.
 */
public class GetTaskAdapter extends BeanListAdapter<QueryListInfo.ResponseInfoBean> {
    private OnItemClickListener onItemClickListener;

    public GetTaskAdapter(Context context) {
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
        QueryListInfo.ResponseInfoBean info = itemInfos.get(position);
        viewHolder.tvTitle.setText(info.skillTitle);
        viewHolder.tvContent.setText(info.skillAnswer);
        // The image follows isCheck on every bind, so a recycled row always shows its current
        // entry's state: true gives check_yes and false gives check_no.
        viewHolder.ivCheck.setImageResource(info.isCheck ? R.mipmap.check_yes : R.mipmap.check_no);
        // The layout's delete control is hidden on every bind, so no row offers it in this list.
        viewHolder.tvDelete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife fills all four views from their ids when the holder is built, so each id must be
     * present in item_study_list.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
