/*
 * Lists TeamListInfo.ResponseInfoBean fund entries, one item_searchfund_list row each, showing
 * fund name, code and net value after fixed labels. The row count always follows the list last
 * handed to refresh or setDatas, and both of those redraw every row. Each row tap reports its
 * position to the optional OnItemClickListener. The second constructor also records a type string.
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

public class SearchFundListAdapter
        extends BaseRecycleViewAdapter {

    /**
     * Begins empty, so getItemCount returns 0 before any data arrives. refresh and setDatas swap
     * in the caller's list reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private String type;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public SearchFundListAdapter(Context context) {
        this.context = context;
    }

    public SearchFundListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchfund_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The handler is set on every bind, replacing the one from the holder's previous row, and
        // it reports the position this bind received.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Each field is written when non-empty and cleared when blank, so nothing carries over
        // from whatever row the holder last showed.
        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).fundName)) {
                ((ViewHolder) viewHolder).mTvName.setText("基金名称：" + itemInfos.get(position).fundName);
            } else {
                ((ViewHolder) viewHolder).mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).code)) {
                ((ViewHolder) viewHolder).mContent1.setText("基金代码：" + itemInfos.get(position).code);
            } else {
                ((ViewHolder) viewHolder).mContent1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).netValue)) {
                ((ViewHolder) viewHolder).mContent2.setText("基金净值：" + itemInfos.get(position).netValue);
            } else {
                ((ViewHolder) viewHolder).mContent2.setText("");
            }
        } else {
            // Logs under the tag "tag" when the list reference is null and writes nothing to the
            // row.
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list directly, so rows always match the last list supplied.
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base class and keeps the same reference here for binding. The raw
     * List is assigned unchecked.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewId);
    }

    /**
     * Forwards a click with the position and view type captured at construction. The listener
     * passed in must not be null.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
