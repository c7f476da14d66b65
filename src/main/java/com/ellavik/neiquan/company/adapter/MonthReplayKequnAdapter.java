/*
 * Shows a list of StudyInfo rows, each with its name as a title and its value as a whole-number
 * percentage. Data arrives through refresh or setDatas; both replace the list reference and rebind
 * every row. onBindViewHolder reads the row at its position and sends a whole-row click to
 * OnItemClickListener. The second listener interface and its helper class carry a position and a
 * view type to onViewClick.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.StudyInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MonthReplayKequnAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; refresh and setDatas
     * replace it with the caller's own list rather than copying it.
     */
    private List<StudyInfo> itemInfos = new ArrayList<>();

    public MonthReplayKequnAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_replay_kequn, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        // The listener keeps the position from bind time, so a click reports the index this holder
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });


        if (itemInfos != null) {


            // An exception while setting the title is printed and swallowed, so the percentage
            // below is still attempted.
            try {
                mViewHolder.mTvTitle.setText(itemInfos.get(position).name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The value is read as a fraction: 0.256 times 100 gives about 25.6, the pattern has
            // no decimals so it rounds that to 26, and the row shows 26%. When value is empty the
            // percentage view is not touched.
            if (!TextUtils.isEmpty(itemInfos.get(position).value)) {
                DecimalFormat df = new DecimalFormat("######0");
                mViewHolder.mContent.setText(df.format(Float.valueOf(itemInfos.get(position).value) * 100) + "%");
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


    public interface OnItemClickListener {
        void onItemClick1(int positon);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps a listener, a position and a view type fixed at construction and passes them to
     * onViewClick on every click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int postion, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = postion;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public void refresh(List<StudyInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvmonth1)
        TextView mTvTitle;
        @BindView(R.id.tv_monthstudy)
        TextView mContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
