/*
 * Shows a list of team entries, each as a title with up to four progress bars for the know,
 * skilled, apply and convert scores taken from TeamListInfo.ResponseInfoBean. Data comes in
 * through refresh or setDatas, which replace the backing list and redraw every row.
 * onBindViewHolder then turns each score string into a bar value from 0 to 100 and hides that
 * bar's row when the score is missing. Row clicks go to whatever OnItemClickListener the caller
 * has set, and ButterKnife fills the ViewHolder's views when it is built.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MasteryDetailsBtmAdapter extends BaseRecycleViewAdapter {
    private int size = 0;
    /**
     * Backing list for every row. It starts empty, so getItemCount returns 0 before any data
     * arrives, and refresh or setDatas swap in the caller's list by reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private int posi = 0;
    private String type;
    private Context context;

    public MasteryDetailsBtmAdapter(Context context) {
        this.context = context;
    }

    public MasteryDetailsBtmAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_costomspass_details, parent, false);
        return new MasteryDetailsBtmAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MasteryDetailsBtmAdapter.ViewHolder vh = (ViewHolder) holder;

        // The anonymous listener captures the position at bind time and always reports the type
        // string "2". A click made before a listener is set is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, "2");
                }

            }

        });
        // Guards against a null or empty list before indexing into it. A null entry skips every
        // view update for that row.
        if (itemInfos != null && itemInfos.size() > 0) {
            if (itemInfos.get(position) != null) {
                vh.mTvTitle.setText(itemInfos.get(position).title);
                // Scores are fraction strings scaled by 100 and truncated toward zero, so "0.756"
                // becomes 75.6 and then 75. A string that Double.valueOf cannot parse throws
                // NumberFormatException. Unlike the other three scores, the know score is drawn
                // even when it is zero.
                if (!TextUtils.isEmpty(itemInfos.get(position).knowScore)) {

                    vh.ll1.setVisibility(View.VISIBLE);
                    vh.progressBar.setProgress(Util.toPercent(itemInfos.get(position).knowScore));
                } else {
                    vh.ll1.setVisibility(View.INVISIBLE);
                }
                // The skilled, apply and convert rows show only when the string is present and its
                // scaled value is above zero. A value of "0" or "-0.1" makes the row INVISIBLE,
                // which keeps its space in the layout.
                if (!TextUtils.isEmpty(itemInfos.get(position).skilledScore) && Double.valueOf(itemInfos.get(position).skilledScore) * 100 > 0) {

                    vh.ll2.setVisibility(View.VISIBLE);
                    vh.progressBar2.setProgress(Util.toPercent(itemInfos.get(position).skilledScore));
                } else {
                    vh.ll2.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).ApplyScore) && Double.valueOf(itemInfos.get(position).ApplyScore) * 100 > 0) {
                    vh.ll3.setVisibility(View.VISIBLE);
                    vh.progressBar3.setProgress(Util.toPercent(itemInfos.get(position).ApplyScore));
                } else {
                    vh.ll3.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).convertScore) && Double.valueOf(itemInfos.get(position).convertScore) * 100 > 0) {
                    vh.ll4.setVisibility(View.VISIBLE);
                    vh.progressBar4.setProgress(Util.toPercent(itemInfos.get(position).convertScore));
                } else {
                    vh.ll4.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Read by the row click handler; while it is null, clicks are dropped.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MasteryDetailsBtmAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the given list by reference and redraws all rows, so later changes to that list appear
     * after the next notify.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * @param position 点击的位置
         */
        void onItemClick1(int position, String type);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * Passes the raw list to the base class, then stores it as the typed list. Every element must
     * therefore be a ResponseInfoBean, or binding fails with ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.progress_bar2)
        ProgressBar progressBar2;
        @BindView(R.id.progress_bar3)
        ProgressBar progressBar3;
        @BindView(R.id.progress_bar4)
        ProgressBar progressBar4;
        @BindView(R.id.ll4)
        LinearLayout ll4;
        @BindView(R.id.ll3)
        LinearLayout ll3;
        @BindView(R.id.ll2)
        LinearLayout ll2;
        @BindView(R.id.ll1)
        LinearLayout ll1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Forwards the position and view type fixed at construction to the given
     * OnItemViewClickListener, which must be non-null when the click arrives.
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
