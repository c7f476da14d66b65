/*
 * Lists TeamInfo.UserTarget rows, each showing a title, content and a creation date formatted from
 * epoch milliseconds. A tap anywhere on a row reports its position to OnItemClickListener. Data
 * arrives through refresh or setDatas, and both replace the list and redraw every row. Views are
 * found by Butter Knife when each holder is created.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PRPOutLineoldAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so the list shows no rows until data is supplied.
     */
    private List<TeamInfo.UserTarget> itemInfos=new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;//点击事件
    public OnItemViewClickListener onItemViewClickListener;
    public PRPOutLineoldAdapter(Context context) {
        this.context = context;

    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position,int viewType);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_prppld, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is set on every bind and captures the bind-time position; a null listener
        // makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Empty fields clear the text, so a recycled holder does not keep the text of the row it
            // showed before.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).content);
            } else {
                ((ViewHolder) holder).mTvTc.setText("");
            }
            // dtCreat is expected to hold epoch milliseconds as text, which timedate turns into a
            // day string.
            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                ((ViewHolder) holder).tvTime.setText(timedate(itemInfos.get(position).dtCreat));
            } else {
                ((ViewHolder) holder).tvTime.setText("");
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
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }
    /**
     * Replaces only this adapter's list, unlike setDatas, which also passes the list to the base
     * class.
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

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype=viewtype;
        }



        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which throws if a
            // required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Parses time as epoch milliseconds and formats it in the device's default time zone as
     * year-month-day. Non-numeric text makes Long.valueOf throw NumberFormatException.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = Long.valueOf(time);
        String times = sdr.format(new Date(lcc));
        return times;
    }
}
