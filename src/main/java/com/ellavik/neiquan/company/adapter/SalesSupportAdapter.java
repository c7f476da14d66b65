/*
 * Lists TeamListInfo.ResponseInfoBean entries in item_salessupport rows, showing each entry's id
 * as the title and its dataTypeName as the content. The row count comes from itemInfos, which
 * starts empty, so nothing shows until refresh or setDatas supplies data. A row click goes to
 * onItemClick1 with the position the row was bound at.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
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

public class SalesSupportAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * getItemCount calls size() on this directly, so it must not be null; the starting empty list
     * gives zero rows.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public SalesSupportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salessupport, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the click does nothing; position is the one captured when
                // the row was last bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }

            }
        });
        // The id field goes to mTvName, bound to tv_title, and dataTypeName goes to mTvTc, bound
        // to tv_content.
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).dataTypeName);
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).id);

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_title)
        TextView mTvName;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces only this adapter's list, leaving the base class's datas as setDatas last set it.
     * The count still follows, because getItemCount reads itemInfos.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int vi, int viewid); // viewid 用来识别具体的view

    }

    /**
     * Calls the listener it was built with, passing the stored position and view type; that
     * listener must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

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
