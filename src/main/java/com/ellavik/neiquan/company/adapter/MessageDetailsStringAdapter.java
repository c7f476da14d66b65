/*
 * Lists TeamInfo.UserTarget entries by their pac_reco_name. Tapping a row opens CreatTaskActivity
 * for that entry's pac_reco_id. The list arrives through refresh or setDatas, which replace
 * itemInfos and redraw all rows; getItemCount reads the same list. A tap first starts the
 * activity, if the entry has an id, and then informs an optional OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsStringAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public MessageDetailsStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An entry with a null or empty pac_reco_id opens nothing, but the tap still
                // reaches the listener below.
                if (!TextUtils.isEmpty(itemInfos.get(position).pac_reco_id)) {
                    CreatTaskActivity.startIntent(context,itemInfos.get(position).pac_reco_id,"2");
                }
                if (onItemClickListener != null) {
                    // Runs after the activity start, so the listener hears of the tap only once
                    // navigation has been requested.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // A null or empty pac_reco_name clears whatever text the recycled row showed before.
            if (!TextUtils.isEmpty(itemInfos.get(position).pac_reco_name))
            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).pac_reco_name);
            else
            ((ViewHolder) holder).mTvTitle.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Counts every entry, with no cap.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamInfo.UserTarget> list) {
        // Replaces only itemInfos and does not hand the list to the base class.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Binds mTvTitle to msg_child_title through ButterKnife once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_child_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click with the position and view type fixed at construction, calling the listener
     * without a null check.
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

    public interface OnItemViewClickListener {
        public void onViewClick(int pos, int viewtype);
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Stores the list both in the base class and in itemInfos, which binding reads. The
        // entries are treated as UserTarget without a check.
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
