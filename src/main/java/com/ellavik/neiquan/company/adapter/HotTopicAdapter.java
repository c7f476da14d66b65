/*
 * Shows topic rows in a RecyclerView, each with an author, an optional selection box, a title, a
 * cover sized from the image's own dimensions, text and counters. Callers supply rows through
 * setDatas or refresh, which both pass the list to the base class setDatas (whose list
 * getItemCount reads) and keep it as itemInfos, which binding reads, then redraw. onBindViewHolder
 * wires three click targets: the whole row goes to onItemClickListener, while the selection box
 * and the avatar go to onItemViewClickListener with viewtype 0 and 1. reFresh switches the
 * selection-box mode and redraws.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class HotTopicAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Rows read during binding; null until setDatas or refresh is called, and while null
     * onBindViewHolder leaves the row's views untouched.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    /**
     * When true the selection box is VISIBLE; when false it is INVISIBLE, so it keeps its space
     * but is not drawn.
     */
    private boolean mIsNOHead;

    public HotTopicAdapter(Context context, OnItemViewClickListener onItemViewClickListener, boolean isNOHead) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
        mIsNOHead = isNOHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_topic, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked on each click, so one set after binding still receives
                // clicks; the position reported is the one captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            if (mIsNOHead){
                ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mIvSelectall.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvUserName.setText(itemInfos.get(position).nickname);
                // An empty or null headpic hides both the avatar and the nickname, even though
                // they were just made visible.
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
                } else {
                    ((ViewHolder) holder).mIvUserHead.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvUserName.setVisibility(View.GONE);
                }
            }else {
                ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mIvSelectall.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).mTvUserName.setText(itemInfos.get(position).nickname);
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
                } else {
                    ((ViewHolder) holder).mIvUserHead.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvUserName.setVisibility(View.GONE);
                }
            }
            // The icon is set after both visibility branches, so it reflects isSelect in either
            // mode, including when the box is INVISIBLE.
            if (itemInfos.get(position).isSelect) {
                ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));
            } else {
                ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_no));
            }
            ((ViewHolder) holder).mIvSelectall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only the drawn icon to the opposite of the stored isSelect flag, then
                    // reports (position, 0). isSelect itself is not changed here, so the next bind
                    // redraws from the stored value.
                    if (itemInfos.get(position).isSelect) {
                        ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_no));
                    } else {
                        ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));
                    }

                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });

            ((ViewHolder) holder).mIvUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar taps report viewtype 1 to the same listener the selection box uses.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });

            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).title);
            // Only the first entry of topicImg drives the cover; an empty list hides it and skips
            // sizing entirely.
            if (itemInfos.get(position).topicImg.size() > 0) {
                // An empty imgUrl hides the cover, but the sizing and loading below still run for
                // it.
                if (itemInfos.get(position).topicImg.get(0).imgUrl.equals("")) {
                    ((ViewHolder) holder).mIvCover.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).mIvCover.setVisibility(View.VISIBLE);
                }

                // The width and height are converted to double and truncated to int, so for
                // example 640.7 becomes 640.
                int ivSizeWidth = (int) Double.valueOf(itemInfos.get(position).topicImg.get(0).width).doubleValue();
                int ivSizeHeight = (int) Double.valueOf(itemInfos.get(position).topicImg.get(0).height).doubleValue();
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                // Square images load at three quarters of their own size: 400 by 400 becomes 300
                // by 300.
                if (ivSizeWidth == ivSizeHeight) {
                    GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover
                            , (int) (0.75 * ivSizeWidth), (int) (0.75 * ivSizeHeight));

                } else if (ivSizeHeight > ivSizeWidth) {
                    // For tall images on a 1080-pixel-wide display, the target width is (1080 -
                    // 80) / 2 = 500, and a 600 by 900 image gets height 500 * 900 / 600 = 750,
                    // keeping its aspect ratio.
                    int ivSizeValueWidth = (wm.getDefaultDisplay().getWidth()
                            - 20 - 30 - 30) / 2;
                    // Multiplying before dividing keeps integer precision; dividing first would
                    // round ivSizeHeight / ivSizeWidth down, often to 1.
                    int ivSizeValueHeight = ivSizeValueWidth * ivSizeHeight
                            / ivSizeWidth;
                    GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover
                            , ivSizeValueWidth, ivSizeValueHeight);

                } else if (ivSizeWidth > ivSizeHeight) {
                    // Wide images use the full display width less 80: on a 1080 display that is
                    // 1000, and a 1200 by 600 image gets height 1000 * 600 / 1200 = 500.
                    int ivSizeValueWidth = wm.getDefaultDisplay().getWidth()
                            - 20 - 30 - 30;
                    int ivSizeValueHeight = ivSizeValueWidth * ivSizeHeight
                            / ivSizeWidth;
                    GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover
                            , ivSizeValueWidth, ivSizeValueHeight);
                }
            } else {
                ((ViewHolder) holder).mIvCover.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).mTvContent.setText(itemInfos.get(position).content);
            ((ViewHolder) holder).mTvLike.setText(itemInfos.get(position).zanCount + "人点赞");
            ((ViewHolder) holder).mTvComment.setText(itemInfos.get(position).commentCount + "条评论");
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).createTime);
            ((ViewHolder) holder).mTvFocusTopic.setText(itemInfos.get(position).followCount + "人关注");
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class list, which setDatas and refresh() both set.
        return datas.size();
    }

    /**
     * The constructor sets only the view-click listener, so row clicks are ignored until this is
     * called.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
//刷新数据
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        // getItemCount reads the base class list, so this call keeps the count in step with
        // itemInfos.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
//切换是否显示选择框并刷新
    public void reFresh(boolean isNOHead) {
        // Only the mode changes while the data stays, and every row is rebound to apply the new
        // visibility.
        mIsNOHead = isNOHead;
        notifyDataSetChanged();
    }
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The list must hold TopicInfo.ListInfo elements: it is stored unchecked as itemInfos, and
        // binding casts each element it reads.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * In this adapter viewtype is 0 for the selection box and 1 for the avatar.
         */
        void onViewClick(int position, int viewtype);
    }

    /**
     * ButterKnife fills the annotated fields in the constructor through
     * HotTopicAdapter$ViewHolder_ViewBinding, using the ids of item_hot_topic.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        RoundImageView mIvUserHead;
        @BindView(R.id.iv_selectall)
        ImageView mIvSelectall;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_focus_topic)
        TextView mTvFocusTopic;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a position and viewtype fixed at construction. onClick calls the listener with no
     * null check, so the listener must be non-null.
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
}
