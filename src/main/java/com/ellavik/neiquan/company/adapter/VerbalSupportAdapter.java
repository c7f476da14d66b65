/*
 * Shows entries of type TeamListInfo.ResponseInfoBean as title and content rows, using
 * item_verbalsupport, in a RecyclerView. The stored list starts empty, is replaced by refresh or
 * setDatas (each of which calls notifyDataSetChanged), and its size is the row count.
 * onBindViewHolder copies a non-empty title and info into the row. A tap on the whole row is
 * reported to the OnItemClickListener with the bound position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

public class VerbalSupportAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount reports zero before any data arrives.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private String type;

    public VerbalSupportAdapter(Context context) {
        this.context = context;
    }
    public VerbalSupportAdapter(Context context,String type) {
        this.context = context;
        this.type=type;
    }

    public VerbalSupportAdapter.OnItemClickListener onItemClickListener;

    public VerbalSupportAdapter.OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verbalsupport, parent, false);
        VerbalSupportAdapter.ViewHolder vh = new VerbalSupportAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is captured when the row is bound. Updates go through notifyDataSetChanged,
        // which binds every row again and keeps that position current. With no listener set, a tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });




        // With a null list nothing is bound and only a debug line is logged under the tag "tag".
        if (itemInfos != null) {
            // A null or empty title clears the title TextView.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((VerbalSupportAdapter.ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).title);
            } else {
                ((VerbalSupportAdapter.ViewHolder) holder).mTvTitle.setText("");
            }

            // The same rule applies to info: the content view is cleared when info has no text.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                ((VerbalSupportAdapter.ViewHolder) holder).mContent1.setText(itemInfos.get(position).info);
            } else {
                ((VerbalSupportAdapter.ViewHolder) holder).mContent1.setText("");
            }

        } else {
            Log.d("tag", "item==null");

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list exactly.
        return itemInfos.size();
    }

    public void setOnItemClickListener(VerbalSupportAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(VerbalSupportAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Swaps in the caller's list by reference and redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Title and content views of one row, bound by id through ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTvTitle;
        @BindView(R.id.content)
        TextView mContent1;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewClikListener implements View.OnClickListener {

        VerbalSupportAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;


        public ViewClikListener(VerbalSupportAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        //不带监听传递的自定义点击事件的回调
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        //不带监听传递的自定义点击事件的回调
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List notes) {
        super.setDatas(notes);
        this.itemInfos = notes;
        notifyDataSetChanged();
    }
}
