/*
 * Lists TopicInfo.ListInfo articles with a title, a read count, an optional pinned marker, an
 * optional #label# and a rounded thumbnail of the first image loaded through GlideUtil. The list
 * is set by refresh or setDatas, and reFresh redraws after in-place edits. A tap acts only when an
 * OnItemClickListener is registered: it sets MyApplication's studyPath to "1", opens
 * InformationDetailsActivity with the item's id and a fixed title, then tells the listener. Each
 * thumbnail view remembers its URL in a tag, so rebinding the same article skips the reload.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 首页适配器
 */
public class InformationBaseAdapter extends BaseRecycleViewAdapter {


    /**
     * Null until refresh or setDatas runs; getItemCount reads its size, so a list must be supplied
     * before the RecyclerView asks for the count.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private Context context;
    /**
     * Reassigned on every bind to the current item's image list, of which only the first entry is
     * used.
     */
    private List<String> stringList = new ArrayList<>();


    public InformationBaseAdapter(Context context) {
        this.context = context;
    }


    public InformationBaseAdapter.OnItemClickListener onItemClickListener;
    public InformationBaseAdapter.OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_informationbase, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Set before the null check, so every bound row gets a click handler.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener a tap neither opens the details screen nor changes
                // studyPath.
                if (onItemClickListener != null) {
                    MyApplication.getIntance().studyPath = "1";
                    // position is the value captured when the row was bound.
                    InformationDetailsActivity.startIntent(context, itemInfos.get(position).id,"","资讯详情");
                    onItemClickListener.onItemClick(position);
                }
            }

        });


        if (itemInfos != null) {
            ViewHolder holder = (ViewHolder) viewHolder;

            holder.mTvTitle.setText(itemInfos.get(position).title);

            // The read count is followed by a fixed suffix, e.g. 12 becomes "12" plus the suffix.
            holder.tvLike2.setText(itemInfos.get(position).readNum + "阅读");
            // tvComment2 ends up hidden in both branches; when an author id exists it is still
            // written into the text.
            if (!TextUtils.isEmpty(itemInfos.get(position).authorUserId)){
                holder.tvComment2.setText(itemInfos.get(position).authorUserId);
                holder.tvComment2.setVisibility(View.GONE);
            } else{holder.tvComment2.setVisibility(View.GONE);}

            // Only a non-empty isTop changes tvTop: "1" shows it, any other value hides it, and
            // null or empty leaves the visibility the recycled holder had.
            if (!TextUtils.isEmpty(itemInfos.get(position).isTop)) {
                if (itemInfos.get(position).isTop.equals("1")) {
                    holder.tvTop.setVisibility(View.VISIBLE);
                    // Appends a two-character marker to the title and styles only those last two
                    // characters with the #FF4361 background, white text and size 12 in pixels,
                    // since AbsoluteSizeSpan(int) is not in dip.
                    SpannableString stringActivityTitle = new SpannableString(itemInfos.get(position).title + "置顶");
                    stringActivityTitle.setSpan(new BackgroundColorSpan(Color.parseColor("#FF4361")), stringActivityTitle.length() - 2, stringActivityTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringActivityTitle.setSpan(new ForegroundColorSpan(Color.WHITE), stringActivityTitle.length() - 2, stringActivityTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringActivityTitle.setSpan(new AbsoluteSizeSpan(12), stringActivityTitle.length() - 2, stringActivityTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    holder.tvTop.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                // A label "news" is shown as "#news#"; a missing label hides the view.
                holder.tvLeble.setText("#" + itemInfos.get(position).labelName + "#");
                holder.tvLeble.setVisibility(View.VISIBLE);
            } else {
                holder.tvLeble.setVisibility(View.GONE);
            }
            stringList = itemInfos.get(position).imgList;
            // Only the first image is shown; a null or empty list hides the thumbnail.
            if (stringList != null && stringList.size() > 0) {
                // the tag holds the last loaded URL so the same image isn't reloaded
                if (holder.ivLetter != null && holder.ivLetter.getTag(R.id.iv_letter) != null) {
                    if (!stringList.get(0).equals(holder.ivLetter.getTag(R.id.iv_letter))) {
                        GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), holder.ivLetter, 4);
                        holder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                    }
                } else {
                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), holder.ivLetter, 4);
                    holder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));
                }
                holder.llZhiding.setVisibility(View.VISIBLE);
                holder.ivLetter.setVisibility(View.VISIBLE);
            } else {
                // The tag is left in place, so if the same URL comes back to this holder it is not
                // loaded again.
                holder.ivLetter.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return itemInfos.size();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_letter)
        ImageView ivLetter;
        @BindView(R.id.tv_leble)
        TextView tvLeble;
        @BindView(R.id.ll_zhiding)
        LinearLayout llZhiding;
        @BindView(R.id.tv_like2)
        TextView tvLike2;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;
        @BindView(R.id.tv_top)
        TextView tvTop;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(InformationBaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(InformationBaseAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Reports a fixed position and view type to the listener it was built with; that listener must
     * be non-null when the view is clicked.
     */
    class ViewClikListener implements View.OnClickListener {

        int position;
        int viewtype;
        InformationBaseAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(InformationBaseAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows after the current list was edited in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    /**
     * The raw list must hold TopicInfo.ListInfo items, since binding reads their fields; the base
     * class receives it first.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
