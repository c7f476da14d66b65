/*
 * Shows a feed of topic items in a RecyclerView, using one item_tencent_group row per item. Data
 * arrive through setDatas or refresh into itemInfos. onBindViewHolder reads the item at each
 * position to fill the title, read count, time and label, then picks an image layout from the
 * position and the number of image URLs. The type given at construction decides the label: "top"
 * gives every row a fixed pinned label. A row tap sets the application's studyPath, opens
 * InformationDetailsActivity with the item id and then tells the registered OnItemClickListener.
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

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationGroupAdapter extends BaseRecycleViewAdapter {
    /**
     * Used to start the detail screen, load images through GlideUtil and read colour resources.
     */
    private Context context;
    /**
     * The rows currently shown. It is null until setDatas or refresh supplies a list, and while it
     * is null onBindViewHolder fills nothing.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    /**
     * Holds the image URLs of the row most recently bound. It is reassigned on every bind, so the
     * initial empty list is replaced on the first one.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Compared with "top" on every bind, so it must not be null.
     */
    private String type;

    public InformationGroupAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored. attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_tencent_group, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The listener is replaced on every bind, so a recycled view opens the item at the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing until a listener is registered. With one registered,
                // studyPath is set to "1" and the detail screen starts before the listener is
                // told.
                if (onItemClickListener != null) {
                    MyApplication.getIntance().studyPath = "1";
                    InformationDetailsActivity.startIntent(context, itemInfos.get
                            (position).id, "");
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With no list yet, the row keeps whatever its layout or previous binding left in it.
        if (itemInfos != null) {
            ViewHolder h = (ViewHolder) holder;
            h.mTvTitle.setText(itemInfos.get(position).title);
            // Both read-count views get the same text; readNum 12 gives "12阅读". Which of them is
            // seen depends on which container the image layout below makes visible.
            h.mTvLike.setText(itemInfos.get(position).readNum + "阅读");
            h.tvLike2.setText(itemInfos.get(position).readNum + "阅读");
            // dtCreat is shown exactly as stored, with no formatting, in both mTvTime and
            // tvComment2.
            h.mTvTime.setText(itemInfos.get(position).dtCreat);//时间
            h.tvComment2.setText(itemInfos.get(position).dtCreat);//时间
            // Pinned mode: both label views get the fixed text "置顶" and tvComment turns newred.
            // The item's own color and label names are ignored.
            if (type.equals("top")) {
                h.tvLeble.setText("置顶");
                h.tvComment.setText("置顶");
                h.tvComment.setTextColor(context.getResources().getColor(R.color
                        .newred));
            } else {
                // color holds hex digits without the leading '#', so "ff3300" becomes "#ff3300".
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a
                // malformed value makes the bind fail.
                if (!TextUtils.isEmpty(itemInfos.get(position).color)) {
                    h.tvComment.setTextColor(Color.parseColor("#" + itemInfos
                            .get(position).color));
                    h.tvLeble.setTextColor(Color.parseColor("#" + itemInfos
                            .get(position).color));
                } else {
                    h.tvComment.setTextColor(context.getResources().getColor(R
                            .color.dark_black));
                    h.tvLeble.setTextColor(context.getResources().getColor(R
                            .color.dark_black));
                }


                // labelName takes priority over laberName, and whichever is used is wrapped in
                // '#', so "news" shows as "#news#". With neither set, both label views are cleared
                // so a recycled row does not keep an old label.
                if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                    h.tvComment.setText("#" + itemInfos.get(position)
                            .labelName + "#");
                    h.tvLeble.setText("#" + itemInfos.get(position)
                            .labelName + "#");
                } else if (!TextUtils.isEmpty(itemInfos.get(position)
                        .laberName)) {
                    h.tvComment.setText("#" + itemInfos.get(position)
                            .laberName + "#");
                    h.tvLeble.setText("#" + itemInfos.get(position)
                            .laberName + "#");
                } else {
                    h.tvComment.setText("");
                    h.tvLeble.setText("");
                }
            }


            // imgList must not be null, because its size() is read right after.
            stringList = itemInfos.get(position).imgList;
            // Position 0 shows one large cover. Other rows show three covers when there are more
            // than two URLs, one image in ivLetter when there are one or two, and no image when
            // the list is empty. For example, a row at position 5 with two URLs shows only the
            // first one, in ivLetter.
            if (position == 0) {
                if (stringList.size() > 0) {
                    // The tag keyed by R.id.iv_cover remembers the URL last loaded into this view.
                    // Glide is called only when the row needs a different URL, so rebinding a
                    // recycled holder with the same item does not reload the image.
                    if (h.mIvCover != null && h.mIvCover.getTag(R.id
                            .iv_cover) != null) {
                        if (!stringList.get(0).equals(h.mIvCover
                                .getTag(R.id.iv_cover))) {
                            GlideUtil.glideImgRoundIntNorCrop(context,
                                    stringList.get(0), h.mIvCover, 4);
                            h.mIvCover.setTag(R.id.iv_cover, stringList.get(0));
                        }
                    } else {
                        GlideUtil.glideImgRoundIntNorCrop(context,
                                stringList.get(0), h.mIvCover, 4);
                        h.mIvCover.setTag(R.id.iv_cover, stringList.get(0));
                    }
                }
                // Visibility is set for each container here because the holder may come from a row
                // that used another layout.
                h.mIvCover2.setVisibility(View.GONE);
                h.mIvCover3.setVisibility(View.GONE);
                h.ivPlay.setVisibility(View.GONE);
                h.mIvCover.setVisibility(View.VISIBLE);
                h.rlCover.setVisibility(View.VISIBLE);
                h.ivLetter.setVisibility(View.GONE);
                h.mIvCover4.setVisibility(View.GONE);
                h.llZhiding.setVisibility(View.GONE);
            } else {
                if (stringList.size() > 0) {
                    // Indices 0, 1 and 2 are read, so at least three URLs are needed; a fourth or
                    // later URL is never shown.
                    if (stringList.size() > 2) {
                        if (h.mIvCover2 != null && h.mIvCover2.getTag(R.id
                                .iv_cover2) != null) {
                            if (!stringList.get(0).equals(h.mIvCover2
                                    .getTag(R.id.iv_cover2))) {
                                GlideUtil.glideImgRoundIntNorCrop(context,
                                        stringList.get(0), h.mIvCover2, 4);
                                h.mIvCover2.setTag(R.id.iv_cover2, stringList
                                        .get(0));
                            }
                        } else {
                            GlideUtil.glideImgRoundIntNorCrop(context,
                                    stringList.get(0), h.mIvCover2, 4);
                            h.mIvCover2.setTag(R.id.iv_cover2, stringList.get
                                    (0));
                        }
                        if (h.mIvCover3 != null && h.mIvCover3.getTag(R.id
                                .iv_cover3) != null) {
                            if (!stringList.get(1).equals(h.mIvCover3
                                    .getTag(R.id.iv_cover3))) {
                                GlideUtil.glideImgRoundIntNorCrop(context,
                                        stringList.get(1), h.mIvCover3, 4);
                                h.mIvCover3.setTag(R.id.iv_cover3, stringList
                                        .get(1));
                            }
                        } else {
                            GlideUtil.glideImgRoundIntNorCrop(context,
                                    stringList.get(1), h.mIvCover3, 4);
                            h.mIvCover3.setTag(R.id.iv_cover3, stringList.get
                                    (1));
                        }
                        if (h.mIvCover4 != null && h.mIvCover4.getTag(R.id
                                .iv_cover4) != null) {
                            if (!stringList.get(2).equals(h.mIvCover4
                                    .getTag(R.id.iv_cover4))) {
                                GlideUtil.glideImgRoundIntNorCrop(context,
                                        stringList.get(2), h.mIvCover4, 4);
                                h.mIvCover4.setTag(R.id.iv_cover4, stringList
                                        .get(2));
                            }
                        } else {
                            GlideUtil.glideImgRoundIntNorCrop(context,
                                    stringList.get(2), h.mIvCover4, 4);
                            h.mIvCover4.setTag(R.id.iv_cover4, stringList.get
                                    (2));
                        }
                        h.llZhiding.setVisibility(View.GONE);
                        h.ivLetter.setVisibility(View.GONE);
                        // The three-cover row lives in rlBottomHome, which is shown here while the
                        // single-image container llZhiding is hidden.
                        h.rlBottomHome.setVisibility(View.VISIBLE);
                        h.rlCover.setVisibility(View.GONE);
                        h.ivPlay.setVisibility(View.GONE);
                        h.mIvCover2.setVisibility(View.VISIBLE);
                        h.mIvCover3.setVisibility(View.VISIBLE);
                        h.mIvCover4.setVisibility(View.VISIBLE);
                    } else {
                        if (h.ivLetter != null && h.ivLetter.getTag(R.id
                                .iv_letter) != null) {
                            if (!stringList.get(0).equals(h.ivLetter.getTag
                                    (R.id.iv_letter))) {
                                GlideUtil.glideImgRoundIntNorCrop(context,
                                        stringList.get(0), h.ivLetter, 4);
                                h.ivLetter.setTag(R.id.iv_letter, stringList
                                        .get(0));
                            }
                        } else {
                            GlideUtil.glideImgRoundIntNorCrop(context,
                                    stringList.get(0), h.ivLetter, 4);
                            h.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                        }
                        // Single-image rows do the opposite: llZhiding and ivLetter are shown and
                        // the three-cover row rlBottomHome is hidden.
                        h.llZhiding.setVisibility(View.VISIBLE);
                        h.ivLetter.setVisibility(View.VISIBLE);
                        h.rlBottomHome.setVisibility(View.GONE);
                        h.rlCover.setVisibility(View.GONE);
                        h.ivPlay.setVisibility(View.GONE);
                        h.mIvCover2.setVisibility(View.GONE);
                        h.mIvCover3.setVisibility(View.GONE);
                        h.mIvCover4.setVisibility(View.GONE);
                    }
                } else {
                    // An empty list hides every image view and rlCover.
                    h.mIvCover2.setVisibility(View.GONE);
                    h.mIvCover3.setVisibility(View.GONE);
                    h.rlCover.setVisibility(View.GONE);
                    h.mIvCover4.setVisibility(View.GONE);
                    h.ivLetter.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from itemInfos once setDatas or refresh has supplied it, and from the
        // base class datas before that.
        return itemInfos != null ? itemInfos.size() : datas.size();
    }

    /**
     * Reports the position and view type fixed at construction to its OnItemViewClickListener.
     * This lets several views inside one row be told apart by viewtype.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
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
            // Must run before onBindViewHolder touches any field. It throws if item_tencent_group
            // lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * 设置条目点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(InformationGroupAdapter
                                               .OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read by the row tap handler set in onBindViewHolder. It is public, so it can also be
     * assigned directly.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * 设置条目点击监听
     *
     * @param onItemViewClickListener
     */
    public void setOnItemViewClickListener(InformationGroupAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public InformationGroupAdapter.OnItemViewClickListener onItemViewClickListener;

    //条目点击监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //ViewItem点击监听接口
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }


    /**
     * Unlike setDatas, this replaces only itemInfos and leaves the base class datas as they were.
     * datas matter only to getItemCount while itemInfos is null.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row without new data, for use after the current list has been changed in
     * place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }
}
