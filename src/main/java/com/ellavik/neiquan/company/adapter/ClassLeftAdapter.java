/*
 * Shows a selectable side column of team entries in a RecyclerView, one row per
 * TeamListInfo.ResponseInfoBean inflated from item_class_left. The row whose isCheck flag is true
 * gets a visible marker, dark text and a white background, and every other row gets muted text on
 * the layout background. Data comes in through refresh or setDatas, which both swap in the list
 * and redraw every row. A tap only passes the row's position to the OnItemClickListener as
 * onItemClick1 and never changes isCheck, so the caller must update the flags and then call
 * refresh to move the highlight.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class ClassLeftAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives, and is later replaced by the
     * caller's own list rather than filled.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public ClassLeftAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick1(position);
            }
        });
        if (itemInfos != null) {
            // Both branches set the marker, the text colour and the background together, so a
            // recycled row never keeps the previous row's selection look.
            if (itemInfos.get(position).isCheck) {
                mHolder.viewSel.setVisibility(View.VISIBLE);
                mHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.dark_black));
                mHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                mHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                mHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color818181));
                mHolder.viewSel.setVisibility(View.GONE);
            }

            // name is preferred, and title is used only when name is null or empty; when both are
            // empty the text is not set here.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                mHolder.mTvTitle.setText(itemInfos.get(position).name);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                mHolder.mTvTitle.setText(itemInfos.get(position).title);
            }

            // The count badge shows only for a positive size, for example 3 shows "3", while 0 or
            // a negative size hides it.
            if (itemInfos.get(position).size > 0) {
                mHolder.tvSize.setText(itemInfos.get(position).size + "");
                mHolder.tvSize.setVisibility(View.VISIBLE);
            } else
                mHolder.tvSize.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_sel)
        View viewSel;
        @BindView(R.id.tv_tltle)
        TextView mTvTitle;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.rl_content)
        RelativeLayout relativeLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a fixed position and view type and hands both to onViewClick when the view it is
     * attached to is clicked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    /**
     * Both listeners start as null; onBindViewHolder checks the item listener for null before
     * calling it on a tap.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {


        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list appear on the next
     * notify.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> listInfo) {
        itemInfos = listInfo;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // The raw list is cast to the typed field, so its elements must be ResponseInfoBean or
        // binding fails with a ClassCastException when a row reads them.
        super.setDatas(datas);
        itemInfos = datas;

        notifyDataSetChanged();
    }
}
