/*
 * Shows article rows built from TopicInfo.ListInfo items, inflating item_tencent for each and
 * binding the title, read count, creation time, a label and at most the first image. The data
 * arrives through setDatas or refresh, which set both the base adapter's datas (the item count)
 * and itemInfos (read while binding), then redraw. A row tap opens InformationDetailsActivity for
 * the item and then calls the registered OnItemClickListener. The type given at construction
 * chooses between a fixed "置顶" label and the item's own label and color.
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

public class InformationAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TopicInfo.ListInfo> itemInfos;
    private List<String> stringList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Must not be null, since binding calls equals on it; "top" selects the fixed label and red
     * text.
     */
    private String type;

    public InformationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)   {
        // viewType is ignored, so every row uses the same layout; attachToRoot is false, which
        // leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tencent, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)   {
        // The listener is replaced on every bind and keeps the position captured here, reading
        // itemInfos at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener()   {
            @Override
            public void onClick(View v)   {
                if (onItemClickListener != null) {
                    // The application's studyPath is set to "1" before the detail screen starts
                    // with the item id and an empty second argument; the position is reported only
                    // after that.
                    MyApplication.getIntance().studyPath = "1";
                    InformationDetailsActivity.startIntent(context,itemInfos.get(position).id,"");
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Nothing is bound while itemInfos is null, even though the count comes from datas.
        // Outside "top" mode, color gets a "#" prefix for Color.parseColor, so "FF0000" becomes
        // "#FF0000", and a value not in that hex form throws IllegalArgumentException. labelName
        // takes precedence over laberName, and either is wrapped as "#name#". When both are empty
        // the label texts are left as they were.
        if (itemInfos != null)   {
            // 赋值
            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).title);
            ((ViewHolder) holder).mTvLike.setText(itemInfos.get(position).readNum+"阅读");
            ((ViewHolder) holder).tvLike2.setText(itemInfos.get(position).readNum+"阅读");
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).dtCreat);
            ((ViewHolder) holder).tvComment2.setText(itemInfos.get(position).dtCreat);
            //置顶type传值top
            if (type.equals("top")) {
                ((ViewHolder) holder).tvLeble.setText("置顶");
                ((ViewHolder) holder).tvComment.setText("置顶");
                ((ViewHolder) holder).tvComment.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                //按照接口获取的颜色展示，没有颜色时展示黑色
                if (!TextUtils.isEmpty(itemInfos.get(position).color)) {
                    ((ViewHolder) holder).tvComment.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                    ((ViewHolder) holder).tvLeble.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                } else {
                    ((ViewHolder) holder).tvComment.setTextColor(context.getResources().getColor(R.color.dark_black));
                    ((ViewHolder) holder).tvLeble.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
                //有labelName获取labelName，没有的话获取laberName
                if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                    ((ViewHolder) holder).tvComment.setText("#" + itemInfos.get(position).labelName + "#");
                    ((ViewHolder) holder).tvLeble.setText("#" + itemInfos.get(position).labelName + "#");
                } else if (!TextUtils.isEmpty(itemInfos.get(position).laberName)) {
                    ((ViewHolder) holder).tvComment.setText("#" + itemInfos.get(position).laberName + "#");
                    ((ViewHolder) holder).tvLeble.setText("#" + itemInfos.get(position).laberName + "#");
                }
            }
            //有图片时只展示第一张图片
            stringList = itemInfos.get(position).imgList;
            // imgList must be non-null. With at least one URL, only the first is shown in ivLetter
            // and the cover, play and extra image views are hidden. With an empty list, llZhiding
            // and rlBottomHome are left as an earlier bind set them.
            if (stringList.size() > 0)   {
                // The iv_letter tag holds the URL last loaded into this recycled view, and the
                // load is skipped when it equals the new first URL. For example, rebinding "a.jpg"
                // after "a.jpg" skips Glide, while "b.jpg" reloads and replaces the tag.
                if (((ViewHolder) holder).ivLetter != null && ((ViewHolder) holder).ivLetter.getTag(R.id.iv_letter) != null) {
                    if (!stringList.get(0).equals(((ViewHolder) holder).ivLetter.getTag(R.id.iv_letter))) {
                        GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), ((ViewHolder) holder).ivLetter, 4);
                        ((ViewHolder) holder).ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                    }
                } else {
                    // With no recorded URL, the image is always loaded and its URL stored as the
                    // tag.
                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), ((ViewHolder) holder).ivLetter, 4);
                    ((ViewHolder) holder).ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                }
                ((ViewHolder) holder).llZhiding.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivLetter.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rlBottomHome.setVisibility(View.GONE);
                ((ViewHolder) holder).rlCover.setVisibility(View.GONE);
                ((ViewHolder) holder).ivPlay.setVisibility(View.GONE);
                ((ViewHolder) holder).mIvCover2.setVisibility(View.GONE);
                ((ViewHolder) holder).mIvCover3.setVisibility(View.GONE);
                ((ViewHolder) holder).mIvCover4.setVisibility(View.GONE);
            } else   {
                ((ViewHolder) holder).mIvCover2.setVisibility(View.GONE);
                ((ViewHolder) holder).mIvCover3.setVisibility(View.GONE);
                ((ViewHolder) holder).rlCover.setVisibility(View.GONE);
                ((ViewHolder) holder).mIvCover4.setVisibility(View.GONE);
                ((ViewHolder) holder).ivLetter.setVisibility(View.GONE);

            }
        }
    }

    /**
     * The count comes from the base adapter's datas, which setDatas and refresh update.
     */
    @Override
    public int getItemCount()   {
        // return 数据长度
        return datas.size();
    }


    /**
     * Until this is set, a row tap neither opens the detail screen nor reports anything.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a tapped row, after the detail screen has been started.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Carries a position plus a caller-chosen code saying which view in the row was tapped.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * This replaces the list used for binding and the base list, so the item count follows it.
     */
    public void refresh(List<TopicInfo.ListInfo> item) {
        super.setDatas(item);
        this.itemInfos = item;
        // Rebinds every visible row after both lists are set, since binding reads itemInfos while
        // the row count comes from datas.
        notifyDataSetChanged();
    }

    public void reFresh() {
        notifyDataSetChanged();
    }

    //内部类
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
            // Fills the @BindView fields through InformationAdapter$ViewHolder_ViewBinding, so
            // each id must exist in the inflated row or holder creation throws.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Forwards a fixed position and view-type code; the listener passed in must be non-null,
     * because onClick calls it without a check.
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

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw List is stored in the typed field unchecked, so an element of another type fails
        // with ClassCastException only when its row binds.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
