/*
 * Lists TeamListInfo.ResponseInfoBean entries as text-and-picture rows: rate goes in the title,
 * createTime in the time field, and rateImg, parsed with Gson as a list of URLs, gives a count
 * label and a rounded preview of the first picture. Data comes in through refresh or setDatas,
 * which both replace the list reference and redraw all rows. Row taps call onItemClick1 with the
 * position bound at that time, and only when a listener is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class RateAndProposalAdapter extends BaseRecycleViewAdapter {
    /**
     * Empty until data is set; getItemCount reads its size, so it must never become null.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    public RateAndProposalAdapter( Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, which leaves attaching to RecyclerView while still using the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_and_proposal, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind, replacing the one left by the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });


        // Every branch below writes each of the four views, clearing them when there is no value,
        // so a recycled row keeps nothing from the entry it showed before.
        if (itemInfos != null) {
            // An empty rate or createTime clears that TextView.
            if(!TextUtils.isEmpty(itemInfos.get(position).rate)){
                ((ViewHolder) holder).mTvTle.setText(itemInfos.get(position).rate);
            } else {
                ((ViewHolder) holder).mTvTle.setText("");
            }
            if(!TextUtils.isEmpty(itemInfos.get(position).createTime)){
                ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).createTime);

            } else {
                ((ViewHolder) holder).mTvTime.setText("");
            }
            // rateImg holds a JSON array of image URLs. For ["a.jpg","b.jpg"] the size label reads
            // "2张" and a.jpg is previewed. An empty array shows no preview.
            if(!TextUtils.isEmpty(itemInfos.get(position).rateImg)){
                // A rateImg that is not a JSON array of strings makes Gson throw here, and the
                // bind fails.
                List<String>list= new Gson().fromJson(itemInfos.get(position).rateImg, new TypeToken<List<String>>() {
                }.getType());
                ((ViewHolder) holder).tvSize.setText(list.size()+"张");
                if (!list.isEmpty()) {
                    // Only the first URL is loaded, with corner radius 8; the remaining URLs only
                    // add to the count label.
                    GlideUtil.glideImgRoundInt(context,list.get(0),((ViewHolder) holder).ivContent,8);
                } else {
                    ((ViewHolder) holder).ivContent.setImageDrawable(null);
                }

            } else {
                ((ViewHolder) holder).tvSize.setText("");
                ((ViewHolder) holder).ivContent.setImageDrawable(null);
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    //刷新内容
    public void refresh(List<TeamListInfo.ResponseInfoBean>itemInfos) {
        // Keeps the caller's list itself, so later edits to that list appear only after another
        // notify call.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    @Override
    public void     setDatas(List    itemInfos) {
        // The base class gets the list first, then this adapter keeps the same reference
        // unchecked, so its elements must be ResponseInfoBean.
        super.setDatas(itemInfos);
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
         void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
         void onViewClick(int position, int viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_size)
        TextView tvSize;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Forwards a click with a fixed position and viewtype; onClick calls the listener without a
     * null check, so a non-null one must be passed in.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener( OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
