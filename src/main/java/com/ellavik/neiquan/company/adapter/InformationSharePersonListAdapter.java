/*
 * Lists the people behind a share as TopicInfo.ListInfo rows, each with a name, a round avatar
 * from headPic and counts ending in 次. The constructor's type picks the counts: "1" the view count
 * from num, "2" the forward count from num, anything else both lookNum and forwardingNum. Taps go
 * to OnItemViewClickListener.onViewClick with the position and viewtype 0. refresh and setDatas
 * swap the list, while reFresh redraws the one already held.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationSharePersonListAdapter extends BaseRecycleViewAdapter {
    /**
     * Null until data arrives; the null checks in getItemCount and onBindViewHolder keep an empty
     * adapter at zero rows.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private List<String> stringList = new ArrayList<>();
    private Context context;
    private String type;

    public InformationSharePersonListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informationshareperson_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps use the view-click listener with a fixed viewtype of 0; set it with
                // setOnItemViewClickListener, or taps are ignored.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).name);
            // type never changes after construction, so the label hidden in a branch stays hidden
            // on recycled rows. Example: type "2" with num "3" shows 转发3次 and hides the view
            // label; an empty num shows 转发0次.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                    viewHolder.tvLike2.setText("查看" + itemInfos.get(position).num + "次");
                } else {
                    viewHolder.tvLike2.setText("查看0次");
                }
                viewHolder.tvComment2.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                    viewHolder.tvComment2.setText("转发" + itemInfos.get(position).num + "次");
                } else {
                    viewHolder.tvComment2.setText("转发0次");
                }
                viewHolder.tvLike2.setVisibility(View.GONE);
            } else {
                viewHolder.tvLike2.setText("查看" + itemInfos.get(position).lookNum + "次");
                viewHolder.tvComment2.setText("转发" + itemInfos.get(position).forwardingNum + "次");
            }
            // The avatar is requested on every bind with the current row's headPic, so a recycled
            // row shows the right person's image.
            GlideUtil.glideImgRound(context, itemInfos.get(position).headPic, viewHolder.ivAvatar);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    /**
     * ButterKnife.bind finds InformationSharePersonListAdapter$ViewHolder_ViewBinding by name and
     * sets these five package-visible fields.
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
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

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

    public InformationSharePersonListAdapter.OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Uses the given list without copying and, unlike setDatas, does not update the base class's
     * list.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public void reFresh() {
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List datas) {
        // The base class gets the list first, then the local field points at the same list.
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Passes its stored listener, position and viewtype unchanged to onViewClick; the listener is
     * not null-checked.
     */
    class ViewClikListener implements View.OnClickListener {
        InformationSharePersonListAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(InformationSharePersonListAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype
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
