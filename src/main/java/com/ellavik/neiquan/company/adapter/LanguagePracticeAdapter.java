/*
 * Binds TeamListInfo.ResponseInfoBean items, given through refresh, into item_language_practice
 * rows whose views ButterKnife binds. Each item's isOpen flag decides whether its HTML text and
 * the practice button show. The adapter only reads that flag, so whoever flips it on a row tap
 * must refresh or notify before the row changes. Row taps and practice-button taps go to two
 * separate optional listeners.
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
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The KYC items of a practice template. A tap on the row reports it (the owner opens or closes it);
 * an open row shows its text and a practice button, reported through onViewClick.
 */
public class LanguagePracticeAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemViewClickListener onItemViewClickListener;

    public LanguagePracticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_practice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        // kycTitle wins when it is non-empty; otherwise title is shown.
        viewHolder.tvTitle.setText(!TextUtils.isEmpty(info.kycTitle) ? info.kycTitle : info.title);
        // An empty info still sets "", clearing text left by a recycled row; non-empty text is
        // parsed as HTML.
        viewHolder.tvContent.setText(TextUtils.isEmpty(info.info) ? "" : Html.fromHtml(info.info));
        // Text and button read the same isOpen, so they always show and hide together.
        viewHolder.tvContent.setVisibility(info.isOpen ? View.VISIBLE : View.GONE);
        viewHolder.tvPractice.setVisibility(info.isOpen ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row except the practice button, which has its own
                // listener, reports the position; nothing happens without a listener.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        viewHolder.tvPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The one position goes in as both group and child, plus the id of the clicked
                    // view; a tap on row 2 gives onViewClick(2, 2, R.id.tv_practice).
                    onItemViewClickListener.onViewClick(position, position, v.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from refresh counts as empty.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int groupPosition, int childPosition, int viewId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // Keeps the given list itself and has RecyclerView rebind every row.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_practice)
        TextView tvPractice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
