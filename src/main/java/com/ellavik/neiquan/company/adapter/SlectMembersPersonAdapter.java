/*
 * Lists team member targets, one row per TeamInfo.UserTarget, showing a person's name and their
 * team name. Data arrives through refresh or setDatas, and both replace the list and redraw. A row
 * tap only reports its position through onItemClick1 and does no navigation of its own.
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

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class SlectMembersPersonAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty, so the count is 0 until data is supplied.
     */
    private List<TeamInfo.UserTarget> itemInfos=new ArrayList<>();
    private Context context;

    public SlectMembersPersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selectmembers_person, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates this ViewHolder, so the cast always matches.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The listener is bound before the data check and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos!=null) {
            // tlNname takes priority over tsrName. The test is for null only, so an empty tlNname
            // shows as blank, and with both null the recycled text stays.
            if (itemInfos.get(position).tlNname!=null) {
                viewHolder.tvTeamName.setText(itemInfos.get(position).tlNname);
            }else if (itemInfos.get(position).tsrName!=null){
                viewHolder.tvTeamName.setText(itemInfos.get(position).tsrName);
            }
                // teamName is written unconditionally, so a null value clears the field.
                viewHolder.tvContent.setText(itemInfos.get(position).teamName);
        }
    }

    /**
     * Follows the list size, unlike a fixed count, so every bound position exists in itemInfos.
     */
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

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw List is assigned unchecked, so its elements must be TeamInfo.UserTarget.
        itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_teamname)
        TextView tvTeamName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards to the listener, position and viewtype captured at construction.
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
