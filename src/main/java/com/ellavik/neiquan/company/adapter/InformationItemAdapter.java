/*
 * Lists TeamListInfo.ResponseInfoBean entries as a menu in which entries with isCheck set are
 * highlighted: marker shown, dark title, white row; the rest get a hidden marker, grey title and
 * the layout background color. Rows come from item_information_topitem, and ButterKnife fills
 * their views through the matching ViewHolder binding class. refresh and setDatas both swap the
 * list and redraw everything. Taps go to OnItemClickListener.onItemClick1 with the row position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class InformationItemAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public InformationItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context, while colors are read through the
        // context stored at construction.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_topitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        //点击操作
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // Each branch sets marker, title color and background, so a recycled row never keeps
            // another row's highlight.
            if (itemInfos.get(position).isCheck) {
                viewHolder.viewSel.setVisibility(View.VISIBLE);
                viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.dark_black));
                viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color818181));
                viewHolder.viewSel.setVisibility(View.GONE);
            }
            viewHolder.mTvTitle.setText(itemInfos.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Static, so it holds no adapter reference; ButterKnife.bind finds
     * InformationItemAdapter$ViewHolder_ViewBinding by name and fills these fields, which is why
     * they are not private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_sel)
        View viewSel;
        @BindView(R.id.tv_tltle)
        TextView mTvTitle;
        @BindView(R.id.rl_content)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener align) {
        this.onItemClickListener = align;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener align) {
        this.onItemViewClickListener = align;
    }

    public interface OnItemClickListener {
        void onItemClick1(int postion);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Uses the given list without copying and, unlike setDatas, leaves the base class's list as it
     * was.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // The base class is updated before the local list, and both refer to the same list
        // afterwards.
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Passes its stored listener, position and viewtype unchanged to onViewClick; the listener is
     * not null-checked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype
        ) {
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
