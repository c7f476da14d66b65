/*
 * Shows a list of TopicInfo.ListInfo groups. Each row is a dayTime heading above a nested
 * RecyclerView that lists the group's consultationList through a MessageGroupAdapter. setDatas
 * fills both the base class's datas and itemInfos, while the refresh methods replace only
 * itemInfos. getItemCount counts datas, but binding and clicks read itemInfos. When an
 * OnItemClickListener is set, tapping a row sets studyPath to "1" on the application object, opens
 * InformationDetailsActivity for the group's id and then tells the listener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.List;

public class MessageAdapter extends BaseRecycleViewAdapter implements MessageGroupAdapter.OnItemClickListener {
    private List<TopicInfo.ListInfo> itemInfos;
    /**
     * Holds only the nested adapter created by the latest bind, because each bind overwrites it.
     */
    private MessageGroupAdapter informationAdapter;
    private Context context;
    private String type;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public MessageAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The studyPath change and the navigation happen only when an outer listener has
                // been set. Without one, a tap does nothing.
                if (onItemClickListener != null) {
                    MyApplication.getIntance().studyPath = "1";
                    // Reads the group id at the position captured at bind time and passes an empty
                    // string as the second argument.
                    InformationDetailsActivity.startIntent(context, itemInfos.get(position).id, "");
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).dayTime);
            // A new layout manager setup and a new MessageGroupAdapter are made on every bind, so
            // a recycled row never keeps the previous group's nested list.
            XRecyclerUtil.initRecyclerViewLinearNor(context, ((ViewHolder) holder).recyclerView, 1);
            informationAdapter = new MessageGroupAdapter(context, "bom");
            ((ViewHolder) holder).recyclerView.setAdapter(informationAdapter);
            informationAdapter.setDatas(itemInfos.get(position).consultationList);
            // Registers this adapter with the nested adapter, so taps on nested items reach
            // onItemClick below.
            informationAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public int getItemCount() {
        // Counts itemInfos, which setDatas and the refresh methods both update.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TopicInfo.ListInfo> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public void refresh(List<TopicInfo.ListInfo> list, int position) {
        this.itemInfos = list;
        // Redraws the items from position to the end of the list. For example, position 5 with a
        // 12-item list marks items 5 to 11 as changed.
        notifyItemRangeChanged(position, list.size() - position);
    }

    /**
     * Redraws every row from the current itemInfos, for when its entries change in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    /**
     * Holds the dayTime TextView and the nested RecyclerView, both bound by ButterKnife in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTitle;
        @BindView(R.id.xrecyclerview)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The list is kept in two places: the base class's datas drives getItemCount, and
        // itemInfos drives binding and the click handler.
        itemInfos = datas;

        notifyDataSetChanged();
    }

    /**
     * Receives taps from every nested MessageGroupAdapter and does nothing with them.
     */
    @Override
    public void onItemClick(int pos) {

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
}
