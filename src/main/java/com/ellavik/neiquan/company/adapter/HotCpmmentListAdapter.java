/*
 * Lists topic comments in a RecyclerView, binding avatar, nickname, text, like count, time, reply
 * count and an optional picture from each TopicInfo.ListInfo. Rows report two kinds of taps: a
 * whole-row tap through OnItemClickListener, and taps on the like icon, picture or avatar through
 * OnItemViewClickListener with codes 0, 1 and 2. Rows appear only after setDatas, which fills both
 * the base class's datas (this sets the count) and commentList (binding reads from it).
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HotCpmmentListAdapter extends BaseRecycleViewAdapter {
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    private boolean mIsNOHead;

    public HotCpmmentListAdapter(Context context, OnItemViewClickListener onItemViewClickListener, boolean isNOHead) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
        this.mIsNOHead = isNOHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置内容视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_commentlist, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        Context context = this.context;
        // The avatar loads through GlideUtil on every bind, and the avatar and nickname are made
        // visible on every bind regardless of the row's data.
        String headpic = commentList.get(position).headpic;
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtil.glideImg(context, headpic, viewHolder.mIvUserHead);
        viewHolder.mIvUserHead.setVisibility(View.VISIBLE);
        viewHolder.mTvUserName.setVisibility(View.VISIBLE);
        viewHolder.mTvUserName.setText(commentList.get(position).nickname);
        viewHolder.mTvContent.setText(commentList.get(position).commentText);
        viewHolder.mTvLike.setText(commentList.get(position).zanCount);
        viewHolder.mTvTime.setText(commentList.get(position).createTime);
        // replyCount and isCommentZan are compared as strings and must be non-null; a count of "0"
        // hides the reply line, while for example "3" shows 共有3条回复》.
        if (commentList.get(position).replyCount.equals("0")) {
            viewHolder.mTvComment.setVisibility(View.GONE);
        } else {
            viewHolder.mTvComment.setVisibility(View.VISIBLE);
            viewHolder.mTvComment.setText("共有" + commentList.get(position).replyCount + "条回复》");
        }

        // "0" means the user has not praised this comment and shows the plain icon; any other
        // value shows the pressed icon.
        if (commentList.get(position).isCommentZan.equals("0")) {
            viewHolder.mIvLike.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.icon_praise));
        } else {
            viewHolder.mIvLike.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.icon_praise_pre));
        }
        // Only a null imgurl hides the picture; any non-null URL is loaded and shown.
        if (commentList.get(position).imgurl != null) {
            GlideUtil.glideImg(this.context, commentList.get(position).imgurl, viewHolder.ivContent);
            viewHolder.ivContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivContent.setVisibility(View.GONE);
        }

        // Code 0: like icon tapped. Each of these listeners keeps the position from this bind.
        viewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        // Code 1: attached picture tapped; this can fire only while ivContent is visible.
        viewHolder.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position,1);
                }
            }
        });
        // Code 2: avatar tapped.
        viewHolder.mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position,2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the base class's datas, not commentList; the two agree only because setDatas
        // hands the same list to both.
        return datas.size();
    }

    /**
     * The list is cast without a check, so its entries must be TopicInfo.ListInfo or binding fails
     * with ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        commentList = datas;
    }


    /**
     * Sets the whole-row listener; the per-view listener is passed only through the constructor.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Fields are package-private so HotCpmmentListAdapter$ViewHolder_ViewBinding can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        RoundImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
        @BindView(R.id.item_comment_like)
        ImageView mIvLike;
        @BindView(R.id.item_comment_comment)
        ImageView mIvComment;
        @BindView(R.id.iv_content)
        ImageView ivContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Forwards the stored position and view code without a null check, so it needs a non-null
     * listener.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtyoe) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtyoe;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * viewtype is 0, 1 or 2, as set in onBindViewHolder.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

}
