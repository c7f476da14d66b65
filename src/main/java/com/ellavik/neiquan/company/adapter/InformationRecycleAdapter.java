/*
 * Fills a RecyclerView with topic rows, each laid out in one of four styles chosen per entry: a
 * video cover with a play icon, a strip of three images, a single side image, or text only. A
 * caller sets the list with refresh. onBindViewHolder writes the title, read count, creation time
 * and label, then picks the style from the entry's type and image count by toggling view
 * visibility. The type string given to the constructor decides whether tvLeble shows fixed text or
 * the entry's label tinted with its color. A tap acts only when a listener is set: it sets the
 * application's studyPath, opens the details activity and informs the listener.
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
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InformationRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Compared with "top" on every bind, so it must not be null.
     */
    private String type;
    /**
     * Null until refresh supplies a list.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private List<String> stringList=new ArrayList<>();

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public InformationRecycleAdapter(Context context,String type) {
        this.context=context;
        this.type=type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tencent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap is ignored entirely, including the details screen.
                if (onItemClickListener != null) {
                    MyApplication.getIntance().studyPath="1";
                    InformationDetailsActivity.startIntent(context,itemInfos.get(position).id,"");
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if(itemInfos!=null) {
            ViewHolder information = (ViewHolder) holder;
            information.mTvTitle.setText(itemInfos.get(position).title);
            information.mTvLike.setText(itemInfos.get(position).readNum + "阅读");
            information.mTvTime.setText(itemInfos.get(position).dtCreat);
            // The label is wrapped in # marks, so a labelName of news shows as #news#.
            information.tvComment.setText("#" + itemInfos.get(position).labelName + "#");

            // For the "top" type, tvLeble gets the fixed text and both text colors are left as
            // they are. Every other type shows the label and applies the entry's color.
            if (type.equals("top")) {
                information.tvLeble.setText("置顶");
            }else {
                int aa=new Random().nextInt(9)%10;
                // color holds hex digits without the leading #, so FF5722 becomes #FF5722 for
                // Color.parseColor, which throws on a malformed value. A null or empty color falls
                // back to dark_black, but only for tvComment.
                if(!TextUtils.isEmpty(itemInfos.get(position).color)){
                    information.tvComment.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                    information.tvLeble.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                }else {
                    information.tvComment.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
                information.tvLeble.setText("#" +  itemInfos.get(position).labelName + "#");

            }
            stringList = itemInfos.get(position).imgList;
            // Entry type "2" is tested before the images are counted, so a video entry never shows
            // the image strip, even when imgList has three items. The entry's type must not be
            // null.
            if (itemInfos.get(position).type.equals("2")) {// 视频
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).videoImg, information.mIvCover, 4);
                // Each branch sets visibility in both directions because rows are recycled and
                // would otherwise keep views from the previous entry's style.
                information.mIvCover2.setVisibility(View.GONE);
                information.mIvCover3.setVisibility(View.GONE);
                information.mIvCover4.setVisibility(View.GONE);
                information.ivLetter.setVisibility(View.GONE);
                information.rlBottomHome.setVisibility(View.GONE);
                information.ivPlay.setVisibility(View.VISIBLE);
                information.mIvCover.setVisibility(View.VISIBLE);
                information.rlCover.setVisibility(View.VISIBLE);
            } else if (stringList != null&&stringList.size()>=3) {// 三张图
                GlideUtil.glideImgRoundInt(context, stringList.get(0), information.mIvCover2, 4);
                GlideUtil.glideImgRoundInt(context, stringList.get(1), information.mIvCover3, 4);
                GlideUtil.glideImgRoundInt(context, stringList.get(2), information.mIvCover4, 4);
                information.mIvCover4.setVisibility(View.VISIBLE);
                information.mIvCover2.setVisibility(View.VISIBLE);
                information.mIvCover3.setVisibility(View.VISIBLE);
                information.rlBottomHome.setVisibility(View.VISIBLE);
                information.ivPlay.setVisibility(View.GONE);
                information.rlCover.setVisibility(View.GONE);
                information.ivLetter.setVisibility(View.GONE);
                information.llZhiding.setVisibility(View.GONE);
            }else if(stringList != null&&stringList.size()>0) {// 一张图
                GlideUtil.glideImgRoundInt(context, stringList.get(0), information.ivLetter, 4);
                information.llZhiding.setVisibility(View.VISIBLE);
                information.ivLetter.setVisibility(View.VISIBLE);
                information.rlBottomHome.setVisibility(View.GONE);
                information.rlCover.setVisibility(View.GONE);
                information.ivPlay.setVisibility(View.GONE);
                information.mIvCover2.setVisibility(View.GONE);
                information.mIvCover3.setVisibility(View.GONE);
                information.mIvCover4.setVisibility(View.GONE);
            }else {// 纯文字
                information.mIvCover2.setVisibility(View.GONE);
                information.mIvCover3.setVisibility(View.GONE);
                information.rlCover.setVisibility(View.GONE);
                information.mIvCover4.setVisibility(View.GONE);
                information.ivLetter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Requires refresh to have been called with a non-null list before the RecyclerView asks
        // for a count.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Replaces the list and redraws every row, applying each entry's style again.
     */
    public void refresh(List<TopicInfo.ListInfo> mItemInfos) {
        this.itemInfos = mItemInfos;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws with the current list, for entries that were edited in place.
     */
    public void reFresh() {
        this.notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the given view listener with the position and view type fixed at
     * construction. The listener must not be null when the click happens.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
