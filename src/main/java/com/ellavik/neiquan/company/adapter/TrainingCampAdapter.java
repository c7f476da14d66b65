/*
 * Feeds training-camp entries of type TopicInfo.ListInfo into a RecyclerView, using the
 * item_traingingcamp row layout. A list arrives through refresh or setDatas. Both replace the
 * stored reference and call notifyDataSetChanged, so every visible row is bound again.
 * onBindViewHolder fills the title, description, period label and cover image from the entry at
 * the row's position. It also sends a tap on the whole row to the registered OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * @desc   : 训练营适配器
 */
public class TrainingCampAdapter extends BaseRecycleViewAdapter {
    /**
     * Kept only so it can be handed to GlideUtil when the cover loads; inflation takes its context
     * from the parent ViewGroup instead.
     */
    private Context context;
    private List<TopicInfo.ListInfo> itemInfos;
    private List<String> stringList = new ArrayList();

    public TrainingCampAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener onItemClickListener;

    public TrainingCampAdapter.OnItemViewClickListener onItemViewClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traingingcamp, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener keeps the position it had at bind time. That stays correct here because
        // every data change goes through notifyDataSetChanged, which binds every row again. With
        // no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Rows are filled only while a non-empty list is stored; with a null or empty list the row
        // keeps the contents it already has.
        if (itemInfos != null && itemInfos.size() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).name);
            viewHolder.tvContent.setText(itemInfos.get(position).description);
            // The label is built by concatenation: a period of 21 gives 训练周期：21天.
            viewHolder.tvTime.setText("训练周期："+itemInfos.get(position).period+"天");
            // The entry's images value goes to GlideUtil together with this row's cover ImageView
            // and the number 8.
            GlideUtil.glideImgRoundInt(context,itemInfos.get(position).images, viewHolder.mIvCover,8);
        }
    }

    public void setOnItemClickListener(TrainingCampAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(TrainingCampAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list by reference rather than copying it, so later changes to that list
     * appear on the next bind.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Binds all rows again without touching the data, for callers that changed the stored list in
     * place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }


    /**
     * Holds the four views of one row. ButterKnife.bind fills the annotated fields, so each of
     * these ids must exist in item_traingingcamp.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvTitle;
        @BindView(R.id.learning_now_content)
        TextView tvContent;
        @BindView(R.id.learning_now_label)
        TextView tvTime;
        @BindView(R.id.iv_content)
        ImageView mIvCover;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ViewClikListener implements View.OnClickListener {

        TrainingCampAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;


        public ViewClikListener(TrainingCampAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        //不带监听传递的自定义点击事件的回调
        void onViewClick(int position, int viewType);
    }

    public interface OnItemClickListener {
        //不带监听传递的自定义点击事件的回调
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List notes) {
        super.setDatas(notes);
        this.itemInfos = notes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }
}
