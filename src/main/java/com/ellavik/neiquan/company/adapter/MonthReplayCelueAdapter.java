/*
 * Shows one cell per StudyInfo with its name and its value, a fraction string shown as a
 * whole-number percentage. MonthReplayCelueGroupAdapter creates one of these for each group row
 * and fills it through refresh. refresh and setDatas both keep the caller's list and redraw all
 * rows. A tap on a cell passes its position to the OnItemClickListener, if one is set.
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

public class MonthReplayCelueAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 until data arrives. Later it is the caller's own
     * list, which must not be null.
     */
    private List<StudyInfo> itemInfos = new ArrayList<>();

    public MonthReplayCelueAdapter(Context context) {

        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_replay_kequn, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) ViewHolder;
        // The position captured here is replaced on each bind, and the listener is null-checked
        // only when the tap happens.
        ViewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {

                            onItemClickListener.onItemClick1(position);
                        }
                    }
                }
        );


        if (itemInfos != null) {

            // A failure while setting the name is printed and ignored, so the value below is still
            // shown.
            try {
                holder.mTvTitle.setText(itemInfos.get(position).name);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // A null or empty value, as the group adapter leaves for names without a matching
            // value, keeps the view's current text.
            if (!TextUtils.isEmpty(itemInfos.get(position).value)) {
                final DecimalFormat df = new DecimalFormat("######0");
                // The value is scaled by 100 and rounded to a whole number. For example "0.256"
                // becomes 25.6, which shows as "26%". A non-numeric string throws
                // NumberFormatException here.
                holder.mContent.setText(df.format(Float.valueOf(itemInfos.get(position).value) * 100f) + "%");
            }


        }


    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * 点击事件监听器
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener; null turns off tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }


    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    /**
     * Gives the row position and a caller-chosen viewtype that identifies the tapped child view.
     */
    public interface OnItemViewClickListener {
        /**
         * 回调接口
         *
         * @param position 点击的位置
         * @param viewtype 点击的子View的位置
         */
        void onViewClick(int position, int viewtype);
    }


    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void refresh(List<StudyInfo> shopList) {

        this.itemInfos = shopList;


        notifyDataSetChanged();

    }


    /**
     * 创建ViewHolder 避免反复创建
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Filled by ButterKnife.bind from the ids in these annotations.
         */
        @BindView(R.id.tvmonth1)
        TextView mTvTitle;

        @BindView(R.id.tv_monthstudy)
        TextView mContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 给子view添加的点击事件
     * viewType:自定义的view类型
     */
    class ViewClikListener implements View.OnClickListener {

        /**
         * The listener, position and viewtype are fixed when this object is built.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * @param onItemViewClickListener 接口
         * @param position                点击的位置
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;

        }

        @Override
        public void onClick(View v) {
            // No null check, so the listener given to the constructor must not be null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Also hands the list to the base class. The raw List must hold StudyInfo, or the cast fails
     * when a row is bound.
     */
    @Override
    public void setDatas(List myData) {
        super.setDatas(myData);
        itemInfos = myData;

        notifyDataSetChanged();


    }


}
