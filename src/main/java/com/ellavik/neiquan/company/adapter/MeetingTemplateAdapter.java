/*
 * Shows a list of TeamListInfo.Type template entries. Each row shows an optional childTitle, the
 * title, the content and a "模板" label numbered from 1. A tap anywhere on a row reports its
 * position to OnItemClickListener.onItemClick1. Data arrives through refresh or setDatas, and
 * either one triggers a full redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class MeetingTemplateAdapter extends BaseRecycleViewAdapter {




    /**
     * Stored by setOnItemViewClickListener; onViewClick is called only from ViewClikListener.
     */
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;
    /**
     * Starts empty, so the row count is 0 until refresh or setDatas supplies data.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public MeetingTemplateAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_template, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A new listener is set on every bind and replaces the old one, capturing the position as
        // it was at bind time. A null listener means taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick1(position);

                }

            }
        });

        // Each field writes in both branches so a recycled row never shows old text. The template
        // label counts from 1, so position 0 reads "模板1" and position 2 reads "模板3".
        if (itemInfos != null) {
            // An empty childTitle hides the header view rather than leaving a blank line.
            if (!TextUtils.isEmpty(itemInfos.get(position).childTitle)) {
                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).childTitle);
                ((ViewHolder) holder).mTvTitle.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).mTvTitle.setVisibility(View.GONE);

            }
            // A null or empty title clears the view to "".
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).tvTemplateTitlee2.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).tvTemplateTitlee2.setText("");
            }
            // A null or empty content clears the view to "".
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).tvContetn.setText(itemInfos.get(position).content);
            } else {
                ((ViewHolder) holder).tvContetn.setText("");
            }
            ((ViewHolder) holder).mTvTemplateTitle.setText("模板" + (position + 1));
        }

    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Static so it holds no reference to the adapter; ButterKnife.bind fills the annotated fields
     * from the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView mTvTitle;
        @BindView(R.id.item_template_title)
        TextView mTvTemplateTitle;
        @BindView(R.id.item_template_title2)
        TextView tvTemplateTitlee2;
        @BindView(R.id.tv_content)
        TextView tvContetn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewgType);
    }
    /**
     * Replaces only this adapter's list and does not call the base setDatas, unlike the method
     * below.
     */
    public void refresh(List<TeamListInfo.Type> datas) {
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * The raw list is stored unchecked; its elements must be TeamListInfo.Type or binding will
     * throw ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick1(int postion);
    }

    /**
     * Forwards its stored position and viewtype to onViewClick when the view it is attached to is
     * clicked.
     */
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
