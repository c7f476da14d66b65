/*
 * Fills a RecyclerView with topic rows, each showing a title, a read count, a label and the
 * entry's first image. A caller hands the list over through refresh, which also redraws.
 * onCreateViewHolder inflates a row and ViewHolder binds its views, then onBindViewHolder copies
 * one list entry into them. Tapping a row only acts when a listener was set through
 * setOnItemClickListener1. It then sets the application's studyPath, opens the details activity
 * for that entry's id and finally informs the listener.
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

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationHengAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stays null until refresh is called, and holds the caller's own list object as passed in.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    public OnItemClickListener1 onItemClickListener1;
    /**
     * Scratch reference, overwritten on every bind with the current entry's image list.
     */
    private List<String> stringList=new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;

    public InformationHengAdapter(Context context) {
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_kar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap does nothing, not even opening the details
                // screen.
                if (onItemClickListener1 != null) {
                    MyApplication.getIntance().studyPath="1";
                    // The position is the one captured when this row was bound, and it picks the
                    // entry whose id is passed to the details screen.
                    InformationDetailsActivity.startIntent(context,itemInfos.get(position).id,"");
                    onItemClickListener1.onItemClick(position);
                }
            }
        });
        if(itemInfos!=null) {
            ViewHolder information = (ViewHolder) holder;
            information.mTvTitle.setText(itemInfos.get(position).title);
            // The read count is followed by a fixed suffix, so a readNum of 12 shows as 12阅读.
            information.tvBook.setText(itemInfos.get(position).readNum + "阅读");
            information.mTvLable.setText(itemInfos.get(position).labelName);
            stringList = itemInfos.get(position).imgList;
            // With a null or empty image list the cover is cleared, so a recycled row does not
            // keep the previous entry's picture.
            if (stringList != null&&stringList.size()>0) {
                GlideUtil.glideImg(context, stringList.get(0), information.mIvCover);
            } else {
                information.mIvCover.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows until refresh() has supplied a list.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener1 = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Replaces the list and redraws every row. Passing null empties the view, because getItemCount
     * then reports zero.
     */
    public void refresh(List<TopicInfo.ListInfo> mItemInfos) {
        this.itemInfos = mItemInfos;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws with the current list, for entries that were changed in place.
     */
    public void reFresh() {
        this.notifyDataSetChanged();
    }


    public interface OnItemClickListener1 {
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
        @BindView(R.id.tv_label)
        TextView mTvLable;
        @BindView(R.id.tv_book)
        TextView tvBook;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the given view listener with the position and view type fixed when it
     * was constructed.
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
