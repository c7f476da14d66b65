/*
 * Binds TeamListInfo.ResponseInfoBean maps from the inherited itemInfos into item_class_list_new
 * rows, whose views ButterKnife binds in the holder. The title falls back from title to name. The
 * summary in info is HTML, rendered through Html.fromHtml. Taps go to the optional listener's
 * onItemClick1.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

/**
 * Knowledge maps (知识图谱): title and summary of each map; a tap reports the position.
 */
public class KnowledgeMapListAdapter extends BeanListAdapter<TeamListInfo.ResponseInfoBean> {
    private OnItemClickListener onItemClickListener;

    public KnowledgeMapListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_list_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        // An empty or null title uses name instead.
        viewHolder.tvTitle.setText(!TextUtils.isEmpty(info.title) ? info.title : info.name);
        // An empty info still sets "", so a recycled row loses the previous map's summary;
        // otherwise HTML tags become styled text.
        viewHolder.tvContent.setText(TextUtils.isEmpty(info.info) ? "" : Html.fromHtml(info.info));
        // The listener captures the position at this bind and does nothing when no listener is
        // set.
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
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            // Fills tvTitle and tvContent from the @BindView ids of the given row.
            ButterKnife.bind(this, view);
        }
    }
}
