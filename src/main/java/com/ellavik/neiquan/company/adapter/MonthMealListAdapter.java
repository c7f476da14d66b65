/*
 * Shows one row per StudyInfo with a title and four scores (learn, train, apply, conversion). Each
 * score arrives as a fraction string and is shown as a whole number out of 100 followed by 分. Data
 * comes in through refresh or setDatas. Both store the caller's list and redraw every row, and
 * binding then reads the item at the adapter position. A tap on a row passes its position to the
 * OnItemClickListener, if one has been set.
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

public class MonthMealListAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data is supplied. After refresh or
     * setDatas it is the caller's own list, so later edits to that list appear only after another
     * notify call. A non-null list is required, since getItemCount calls size() on it.
     */
    private List<StudyInfo> itemInfos = new ArrayList<>();

    public MonthMealListAdapter(Context context) {

        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_meal_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) ViewHolder;
        // The listener captures the position at bind time and is replaced on every bind, so a
        // recycled row reports its new position. The null check runs at click time, so a listener
        // set after binding is still called.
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


            // Any exception while setting the title is printed and dropped, so the four score
            // fields below are still filled.
            try {
                holder.mTvTitle.setText(itemInfos.get(position).name);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The pattern gives at least one integer digit and no fraction digits, so the scaled
            // value is rounded to a whole number. For example "0.856" becomes 85.6, which shows as
            // "86分", and "0.5" shows as "50分".
            DecimalFormat df = new DecimalFormat("######0");
            // An empty or null string clears this TextView's text. A non-numeric
            // string makes Float.valueOf throw NumberFormatException, which is not caught here.
            if (!TextUtils.isEmpty(itemInfos.get(position).getLearn())) {
                Float success = Float.valueOf(itemInfos.get(position).getLearn());
                holder.mStudy.setText(df.format(success * 100f) + "分");
            } else {
                holder.mStudy.setText("");
            }

            // Same conversion as the learn score: "0.7" shows as "70分".
            if (!TextUtils.isEmpty(itemInfos.get(position).getTrain())) {
                Float success = Float.valueOf(itemInfos.get(position).getTrain());
                holder.mTrace.setText(df.format(success * 100f) + "分");
            } else {
                holder.mTrace.setText("");
            }

            // Same conversion for the apply score; an empty string clears the text.
            if (!TextUtils.isEmpty(itemInfos.get(position).getApply())) {
                Float success = Float.valueOf(itemInfos.get(position).getApply());
                holder.myunyong.setText(df.format(success * 100f) + "分");
            } else {
                holder.myunyong.setText("");
            }

            // Same conversion for the conversion score; an empty string clears the text.
            if (!TextUtils.isEmpty(itemInfos.get(position).getConversion())) {
                Float success = Float.valueOf(itemInfos.get(position).getConversion());
                holder.mZhuahuan.setText(df.format(success * 100f) + "分");
            } else {
                holder.mZhuahuan.setText("");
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
     * Replaces any earlier listener. Passing null makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }


    /**
     * Receives only the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    /**
     * For taps on a child view inside a row: gives the row position and a caller-chosen viewtype
     * that tells the child views apart.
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
     * Keeps the given list itself, not a copy, and redraws all rows.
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
         * Each field is filled from the row layout by ButterKnife.bind in the constructor, using
         * the id in its annotation.
         */
        @BindView(R.id.tv_title)
        TextView mTvTitle;


        @BindView(R.id.tv_xuexi)
        TextView mStudy;


        @BindView(R.id.tv_xunlian)
        TextView mTrace;


        @BindView(R.id.tv_yunyong)
        TextView myunyong;

        @BindView(R.id.tv_zhuanhuan)
        TextView mZhuahuan;


        /**
         * The views must be bound here, once per holder, so onBindViewHolder can set text without
         * looking up views again.
         */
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
         * Both the target listener and the (position, viewtype) pair are fixed when the object is
         * built.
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
            // Calls the listener with no null check, so it must be given a non-null listener.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Passes the list to the base class and also keeps it here. The raw List must hold StudyInfo,
     * or the cast fails when a row is bound.
     */
    @Override
    public void setDatas(List myData) {
        super.setDatas(myData);
        itemInfos = myData;

        notifyDataSetChanged();


    }


}
