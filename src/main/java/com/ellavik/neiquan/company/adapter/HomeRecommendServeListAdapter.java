/*
 * Binds TeamInfo.Info records into item_recommend_server rows with a title, an info text, an
 * optional cover image, an apply button and a cancel image. Each tap reaches the
 * OnItemViewClickListener as a position plus a view type: 0x0f for the whole row, 0x0d for the
 * apply button and 0x0e for the cancel image. When the adapter is built with a non-empty type, the
 * list is limited to its first item, and the value replay also hides the apply button. Data comes
 * in through refresh or setDatas, which swap the list reference and redraw.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendServeListAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener {
    public OnItemClickListener onItemClickListener;
    public HomeRecommendServeListAdapter.OnItemViewClickListener onItemViewClickListener;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private MasteryKnowledgeOfPositionAdapter masteryKnowledgeOfPositionAdapter;
    /**
     * This is null when the one-argument constructor is used, which removes the one-row limit in
     * getItemCount.
     */
    private String type;
    private Context context;

    public HomeRecommendServeListAdapter(Context context) {
        this.context = context;
    }

    public HomeRecommendServeListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_server, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0x0f);
                }
            }
        });

        if (itemInfos != null) {
            // The type is fixed per adapter, so every holder gets the same choice and no branch is
            // needed to make the button visible again.
            if (!TextUtils.isEmpty(type) && type.equals("replay")) {
                viewHolder.btnApply.setVisibility(View.GONE);
            }
            // package_title wins; taskPackageTitle is shown only when package_title is null or
            // empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).package_title)){
                viewHolder.mTvTitle.setText(itemInfos.get(position).package_title);
            }else{
                viewHolder.mTvTitle.setText(itemInfos.get(position).taskPackageTitle);
            }

            viewHolder.mTvContent.setText(itemInfos.get(position).info);
            // Visibility is set in both branches, so a recycled holder never keeps the image slot
            // state of its previous row.
            if (!TextUtils.isEmpty(itemInfos.get(position).cover)){
                viewHolder.ivContent.setVisibility(View.VISIBLE);
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover,viewHolder.ivContent,10);
            }else{
                viewHolder.ivContent.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind so that they capture this bind's position.
            viewHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0x0d);
                    }
                }
            });
            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0x0e);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // with a type set, only the first item is shown
        if (!TextUtils.isEmpty(type)&&itemInfos.size()>1) {
            return 1;
        }
        return itemInfos.size();
    }

    @Override
    public void onViewClick(int type, int position, int viewtype) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }

    /**
     * btnCancel is declared as an ImageView, so the btn_cancel view in the layout must be an
     * ImageView or a subclass for binding to succeed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_meal)
        TextView mTvContent;
        @BindView(R.id.btn_apply)
        Button btnApply;
        @BindView(R.id.btn_cancel)
        ImageView btnCancel;
        @BindView(R.id.iv_content)
        ImageView ivContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a fixed position and view type; it calls the listener without a null check, so it must
     * be given a non-null one.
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


    public void setOnItemClickListener(HomeRecommendServeListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(HomeRecommendServeListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
