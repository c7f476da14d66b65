/*
 * Lists contact history entries. Each row shows a visit time formatted by TimeUtil and a label for
 * the communication type. Data arrives through refresh or setDatas, and both replace the list
 * reference and redraw. Only setDatas also hands the list to the base class. Row taps go to
 * OnItemClickListener.onItemClick1 with the bound position, and the holder's text views are filled
 * by ButterKnife.bind when it is constructed.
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
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so no rows appear until refresh or setDatas supplies data.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public BookHistoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookhistory, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reports the position captured at this bind, and the listener is replaced on each rebind
        // of a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
             if (itemInfos != null) {
                try {
                    // visitTime must be a numeric string. Null or non-numeric input throws; the
                    // exception is caught and the time text is cleared.
                    viewHolder.mTvTime.setText(TimeUtil.ConverToDateLong(Long.valueOf(itemInfos.get(position).visitTime)));
                } catch (Exception e) {
                    viewHolder.mTvTime.setText("");
                    e.printStackTrace();
                }
                // Maps codes "1", "2", "3" and "0" to the labels below. An empty or unknown code
                // clears the text, which matters for recycled rows.
                viewHolder.mContent.setText("");
                if (!TextUtils.isEmpty(itemInfos.get(position).communicateType)) {
                    if (itemInfos.get(position).communicateType.equals("1")) {
                        viewHolder.mContent.setText("电话");
                    } else if (itemInfos.get(position).communicateType.equals("2")) {
                        viewHolder.mContent.setText("微信");
                    } else if (itemInfos.get(position).communicateType.equals("3")) {
                        viewHolder.mContent.setText("短信");
                    } else if (itemInfos.get(position).communicateType.equals("0")) {
                        viewHolder.mContent.setText("其他");
                    }
                }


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

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {

        void onViewClick(int position, int viewtype);
    }

    /**
     * Stores a listener, a position and a view type and forwards all three in onClick. The
     * listener passed in must be non-null, or onClick throws.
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

    /**
     * Being static, the holder keeps no adapter reference. ButterKnife.bind fills mTvTime and
     * mContent from the ids in their annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Works like setDatas but does not pass the list to the base class.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
