/*
 * Shows search-result articles as rows with a title, a read count, a creation time and either a
 * pinned tag or a coloured "#label#" tag. When an article has images, the row shows a single
 * rounded image of the first one. Data arrives through setDatas or refresh, which store the same
 * list both in the base class, which provides the row count, and in itemInfos, which binding
 * reads. A row tap opens InformationDetailsActivity for the article and then notifies the item
 * click listener, but only when a listener has been set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchInformationAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Null until setDatas or refresh is called; binding fills the views only when it is set.
     */
    private List<TeamInfo.Info> itemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String type;//top 显示置顶标签，其他按标签显示
    /**
     * Reassigned to the bound row's image list on every bind, so between binds it holds only the
     * last row's list.
     */
    private List<String> stringList = new ArrayList<>();

    public SearchInformationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tencent, parent, false);
        // ButterKnife fills the holder's fields in its constructor.
        SearchInformationAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener keeps the position from bind time. With no item click listener set, a tap
        // does nothing at all, including opening the detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The detail screen gets the article id and an empty string as its second
                    // argument.
                    InformationDetailsActivity.startIntent(context, itemInfos.get(position).id, "");
                    LogUtil.i("inid=================" + itemInfos.get(position).id + "inf===" + new Gson().toJson(itemInfos.get(position)));
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            // The read count gets a fixed text suffix; for example, readNum 12 shows as 12
            // followed by that suffix. The same text goes into both like views because only one of
            // the two layout blocks is visible at a time.
            viewHolder.mTvLike.setText(itemInfos.get(position).readNum + "阅读");
            viewHolder.tvLike2.setText(itemInfos.get(position).readNum + "阅读");
            viewHolder.mTvTime.setText(itemInfos.get(position).dtCreat);
            viewHolder.tvComment2.setText(itemInfos.get(position).dtCreat);
            // type must not be null, or equals throws. Only the exact value "top" takes the pinned
            // branch; for example, SearchResultAdapter passes "bom", which goes to the label
            // branch.
            if (type.equals("top")) {
                viewHolder.tvLeble.setText("置顶");
                viewHolder.tvComment.setText("置顶");
                // Only tvComment gets the red colour in the pinned case; tvLeble keeps its current
                // colour.
                viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).color)) {
                    // The stored colour has no leading '#', so one is added; for example, "FF6600"
                    // becomes "#FF6600". A value parseColor cannot read throws
                    // IllegalArgumentException.
                    viewHolder.tvComment.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                    viewHolder.tvLeble.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                } else {
                    viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.dark_black));
                    viewHolder.tvLeble.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
                // labelName wins over laberName, and a value "tips" shows as "#tips#". If both are
                // empty, neither text view is set, so a recycled row keeps its earlier label.
                if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                    viewHolder.tvComment.setText("#" + itemInfos.get(position).labelName + "#");
                    viewHolder.tvLeble.setText("#" + itemInfos.get(position).labelName + "#");
                } else if (!TextUtils.isEmpty(itemInfos.get(position).laberName)) {
                    viewHolder.tvComment.setText("#" + itemInfos.get(position).laberName + "#");
                    viewHolder.tvLeble.setText("#" + itemInfos.get(position).laberName + "#");
                }
            }

            // Only the first image is shown; any further URLs in the list are ignored.
            stringList = itemInfos.get(position).imgList;
            if (stringList != null && stringList.size() > 0) {
                //防止加载重复图片，利用tag
                if (viewHolder.ivLetter != null && viewHolder.ivLetter.getTag(R.id.iv_letter) != null) {
                    if (!stringList.get(0).equals(viewHolder.ivLetter.getTag(R.id.iv_letter))) {
                        //加载图片
                        GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), viewHolder.ivLetter, 4);
                        viewHolder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                    }
                } else {
                    //加载图片
                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), viewHolder.ivLetter, 4);
                    viewHolder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                }
                // With images, the pinned block with the single image is shown and the bottom
                // block, cover area, play icon and extra covers are hidden; mIvCover itself is not
                // changed here.
                viewHolder.llZhiding.setVisibility(View.VISIBLE);
                viewHolder.ivLetter.setVisibility(View.VISIBLE);
                viewHolder.rlBottomHome.setVisibility(View.GONE);
                viewHolder.rlCover.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.GONE);
                viewHolder.mIvCover2.setVisibility(View.GONE);
                viewHolder.mIvCover3.setVisibility(View.GONE);
                viewHolder.mIvCover4.setVisibility(View.GONE);

            } else {
                // Without images, all covers, the single image and the pinned block are hidden,
                // and the bottom block is visible.
                viewHolder.llZhiding.setVisibility(View.GONE);
                viewHolder.rlBottomHome.setVisibility(View.VISIBLE);
                viewHolder.mIvCover2.setVisibility(View.GONE);
                viewHolder.mIvCover3.setVisibility(View.GONE);
                viewHolder.rlCover.setVisibility(View.GONE);
                viewHolder.mIvCover4.setVisibility(View.GONE);
                // The tag is left in place, so if the holder later shows the same first URL again,
                // the image is not reloaded.
                viewHolder.ivLetter.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count comes from the base class datas; setDatas and refresh point both at the
        // same list.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Updates itemInfos and the base datas, so the row count follows the list.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        super.setDatas(saleItemInfos);
        this.itemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws without changing the data.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_cover2)
        ImageView mIvCover2;
        @BindView(R.id.iv_cover3)
        ImageView mIvCover3;
        @BindView(R.id.iv_cover4)
        ImageView mIvCover4;
        @BindView(R.id.iv_letter)
        ImageView ivLetter;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.rl_cover)
        RelativeLayout rlCover;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_leble)
        TextView tvLeble;
        @BindView(R.id.rl_bottom_home)
        RelativeLayout rlBottomHome;
        @BindView(R.id.ll_zhiding)
        LinearLayout llZhiding;
        @BindView(R.id.tv_like2)
        TextView tvLike2;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field through the generated
            // SearchInformationAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passes a click on a child view to the view listener, together with the position and view
     * type fixed at construction; that listener must be non-null when a click happens.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called after the detail activity has been started for the tapped row.
         */
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

}
