/*
 * Lists TopicInfo.ListInfo share records, each row showing a title with a view count, a forward
 * count, or both, chosen by the type given at construction. Type "1" shows only the view count
 * from num, "2" only the forward count from num, and anything else, including null or empty, shows
 * lookNum and forwardingNum together. refresh and setDatas replace the list, while reFresh redraws
 * the current one. Taps go to OnItemClickListener and, when a type is set, also open
 * InformationDetailsActivity2 for the record's targetId.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class InformationShareListAdapter extends BaseRecycleViewAdapter {
    /**
     * Null until data arrives; getItemCount and onBindViewHolder check for null, so an adapter
     * without data shows no rows.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private List<String> stringList = new ArrayList<>();
    private Context context;
    private String type;

    public InformationShareListAdapter(Context context) {
        this.context = context;
    }

    public InformationShareListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informationshare_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (!TextUtils.isEmpty(type)) {
                        // An empty targetId skips the detail screen but still reaches the
                        // listener.
                        if (!TextUtils.isEmpty(itemInfos.get(position).targetId)) {
                            InformationDetailsActivity2.startIntent(context, itemInfos.get(position).targetId, "");
                        }
                    }
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            // type is set only in the constructor, so a label hidden here stays hidden for every
            // row and never needs making visible again. Example: type "1" with num "12" shows 查看12
            // and hides the forward label; an empty num shows 查看0.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                    viewHolder.tvLike2.setText("查看" + itemInfos.get(position).num);
                } else {
                    viewHolder.tvLike2.setText("查看0");
                }
                viewHolder.tvComment2.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                    viewHolder.tvComment2.setText("转发" + itemInfos.get(position).num);
                } else {
                    viewHolder.tvComment2.setText("转发0");
                }
                viewHolder.tvLike2.setVisibility(View.GONE);
            } else {
                viewHolder.tvLike2.setText("查看" + itemInfos.get(position).lookNum);
                viewHolder.tvComment2.setText("转发" + itemInfos.get(position).forwardingNum);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    /**
     * ButterKnife.bind finds InformationShareListAdapter$ViewHolder_ViewBinding by name and sets
     * these package-visible fields from the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        //标题
                TextView mTvTitle;
        @BindView(R.id.ll_zhiding)
        //最上边
                LinearLayout llZhiding;
        @BindView(R.id.tv_like2)
        TextView tvLike2;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public InformationShareListAdapter.OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws without replacing the list, for when the caller has edited the earlier list in
     * place.
     */
    public void reFresh() {
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List datas) {
        // The base class gets the list first; the local field then refers to the same list,
        // without a copy.
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Passes its stored listener, position and viewtype unchanged to onViewClick; the listener is
     * not null-checked.
     */
    class ViewClikListener implements View.OnClickListener {
        InformationShareListAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(InformationShareListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype
        ) {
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
