/*
 * Shows team members from TeamListInfo.ResponseInfoBean as table rows with alternating
 * backgrounds, a name, a team name and seven statistic columns. refresh or setDatas swap the list
 * and redraw all rows. onBindViewHolder reads the entry at the row's index and writes every field,
 * clearing any view whose value is empty so a recycled row shows nothing from an earlier entry.
 * Taps on the name cell, not the whole row, go to the single OnItemClickListener when it is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/*
 团队成员数据列表
 */
public class UMCounsellorAdapter extends BaseRecycleViewAdapter {
    /**
     * Used only to resolve the stripe colors during binding.
     */
    private Context context;
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Starts empty so no rows show until data arrives; later it is whichever list the caller
     * passed.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public UMCounsellorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself while it still gets
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_umcounsellor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the name view is clickable; its listener captures this bind's position and is
        // replaced on each rebind.
        viewHolder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With a null list only a log line is written, and the row keeps its previous contents
        // apart from the mContent5 visibility reset below.
        if (itemInfos != null) {
            // Even positions get layout_bg and odd ones white, so rows 0, 2, 4 are striped and 1,
            // 3 are plain. Both branches set a color, so a recycled row never keeps the wrong
            // stripe.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // name is preferred and nickname is the fallback. If both are empty, the view's
            // text is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                viewHolder.mTvName.setText(itemInfos.get(position).name);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                viewHolder.mTvName.setText(itemInfos.get(position).nickname);
            } else {
                viewHolder.mTvName.setText("");
            }
            // The team name is also cleared when empty, for the same recycling reason as the other
            // fields.
            if (!TextUtils.isEmpty(itemInfos.get(position).teamName)) {
                viewHolder.tvTeamName.setText(itemInfos.get(position).teamName);
            } else {
                viewHolder.tvTeamName.setText("");
            }
            // Columns map in order: targetNum, prpNum, metNum, reSize, queryTrainNum,
            // totalStudyTime, communitNum. Each is set when non-empty, and an empty value
            // clears the TextView.
            if (!TextUtils.isEmpty(itemInfos.get(position).targetNum)) {
                viewHolder.mContent1.setText(itemInfos.get(position).targetNum);
            } else {
                viewHolder.mContent1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).prpNum)) {
                viewHolder.mContent2.setText(itemInfos.get(position).prpNum);
            } else {
                viewHolder.mContent2.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).metNum)) {
                viewHolder.mContent3.setText(itemInfos.get(position).metNum);
            } else {
                viewHolder.mContent3.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).reSize)) {
                viewHolder.mContent4.setText(itemInfos.get(position).reSize);
            } else {
                viewHolder.mContent4.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).queryTrainNum)) {
                viewHolder.mContent5.setText(itemInfos.get(position).queryTrainNum);
            } else {
                viewHolder.mContent5.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).totalStudyTime)) {
                viewHolder.mContent6.setText(itemInfos.get(position).totalStudyTime);
            } else {
                viewHolder.mContent6.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).communitNum)) {
                viewHolder.mContent7.setText(itemInfos.get(position).communitNum);
            } else {
                viewHolder.mContent7.setText("");
            }


        } else {
            // Logged under the tag "tag"; nothing else is drawn for this case.
            Log.d("tag", "item==null");
        }

        // mContent5 is made visible on every bind, whatever happened in the branches above.
        viewHolder.mContent5.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Size of the current list; a fresh adapter reports 0.
        return itemInfos.size();
    }

    /**
     * A single listener is kept; a later call replaces it, and null turns name taps off.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Swaps in the caller's list as is and redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> data) {
        itemInfos = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }

    /**
     * Hands the list to the base adapter, then stores it unchecked; elements that are not
     * ResponseInfoBean fail with ClassCastException when a row is bound.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * Holds the row's nine text views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_teamname)
        TextView tvTeamName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;
        @BindView(R.id.tv_content7)
        TextView mContent7;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Forwards a fixed position and view type to its listener, which must not be null since
     * onClick has no check.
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


}
