/*
 * Lists PracticeTemplateInfo.Info records as item_practicesecne rows that show each record's
 * title. The list comes from setDatas, which also passes it to BaseRecycleViewAdapter, or from
 * refresh; both redraw every row. ButterKnife fills the ViewHolder's TextView, and a whole-row
 * click reports its adapter position to the OnItemClickListener, read when the click happens.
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
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class PracticeSecneAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty default so getItemCount returns 0 before any data is set.
     */
    private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();
    private Context context;

    public PracticeSecneAdapter(Context context) {
        this.context = context;
    }

    public PracticeSecneAdapter.OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and lets RecyclerView attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practicesecne, parent, false);
        return new PracticeSecneAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // The handler reports the position from this bind, and a null listener makes the click do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        if (itemInfos != null) {
            // An empty title clears the text from the row's previous binding.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
        }
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads size with no null check, so setDatas and refresh must not be given null.
        return itemInfos.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(PracticeSecneAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PracticeSecneAdapter.OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(PracticeSecneAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * The field is package-visible so the generated binding class can assign it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 实现接口 部分控件的点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        /**
         * onClick forwards the fixed position and view type to this listener without a null check.
         */
        PracticeSecneAdapter.OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(PracticeSecneAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * 按钮Item 监听
     */
    public interface OnItemViewClickListener {
        /**
         * viewtype tells which control in a row was clicked, and position is its adapter position.
         */
        void onViewClick(int position, int viewtype);
    }

    /**
     * Replaces the list by reference without passing it to BaseRecycleViewAdapter, then redraws
     * every row.
     */
    public void refresh(List<PracticeTemplateInfo.Info> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }
}
