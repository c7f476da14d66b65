/*
 * Lists five group task rows, each showing a nickname, a task time and a head picture from
 * TeamListInfo.ResponseInfoBean entries. Data is set through refresh or setDatas, which replace
 * itemInfos and redraw. onBindViewHolder reads the entry at each position, and every row forwards
 * taps to the registered OnItemClickListener by position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class GroupTaskAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos;

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;

    public GroupTaskAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewolder = (ViewHolder) holder;

        // The click listener is attached before the data check, so rows stay tappable and report
        // their position even when no data is shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Binds data only once the list has at least five entries, matching the fixed count of
        // five; with 0 to 4 entries every row keeps its inflated layout.
        if (itemInfos != null && itemInfos.size() >= 5) {
            viewolder.tvTitle.setText(itemInfos.get(position).nickname);
            viewolder.tvTime.setText(itemInfos.get(position).taskTime);

            // The head picture is loaded into the ImageView named tvWeek, with 8 as the last
            // GlideUtil argument; an empty headpic leaves the image unchanged.
            if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                GlideUtil.glideImgRoundInt(context,itemInfos.get(position).headpic,viewolder.tvWeek,8);
            }

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Always five rows, whatever the length of the list.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;

        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Reads straight from itemInfos, so data must be set first and the position must fall inside
     * the list.
     */
    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_week)
        ImageView tvWeek;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    /**
     * Captures the position and view type at construction and reports them on tap; the listener
     * given must be non-null.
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
