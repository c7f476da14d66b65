/*
 * Shows a list of SaleListInfo rows, each with a name, a start time, a pass-state label, an image
 * and a percentage progress bar. setDatas and refresh both hand the list to the base adapter,
 * which supplies the row count, and also to itemInfos, which onBindViewHolder reads by position.
 * Both then call notifyDataSetChanged so every row rebinds. A click on a whole row goes to
 * onItemClickListener with the position the row was bound at.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class SalePositionNewAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    public String type = "";
    /**
     * Null until setDatas or refresh runs; it is the same list object given to the base class, so
     * its indexes match the row count.
     */
    private List<SaleListInfo> itemInfos;
    private Context context;

    public SalePositionNewAdapter(Context context, String type) {
        this.context = context;
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_learning_tasks with attachToRoot false so that the RecyclerView, not the
        // inflater, adds the row to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learning_tasks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        (holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, and each bind installs a new listener, so
                // after a rebind a click reports the newest position. With no listener set, the
                // click does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        // A null list binds nothing. An empty field clears the text its row showed before.
        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // Puts the fixed start-time label before dtCreat; an empty dtCreat shows neither.
            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                ((ViewHolder) holder).mTvLearningTime.setText("开始时间：" + itemInfos.get(position).dtCreat);
            } else {
                ((ViewHolder) holder).mTvLearningTime.setText("");
            }
            // passType "3" means passed (red label), "2" means in progress (shows passNum in
            // green) and "1" means not started (grey). Any other value clears the label and mTvNow.
            ((ViewHolder) holder).mTvNow.setText("");
            ((ViewHolder) holder).tvLabel.setText("");
            ((ViewHolder) holder).tvLabel.setBackgroundColor(Color.TRANSPARENT);
            // The three resets just above run first because the holder may be recycled from a row
            // with another passType; without them, a row with an empty passType would keep the
            // earlier label text and background.
            if (!TextUtils.isEmpty(itemInfos.get(position).passType)) {
                if (!TextUtils.isEmpty(itemInfos.get(position).passType) && itemInfos.get(position).passType.equals("3")) {
                    ((ViewHolder) holder).mTvNow.setText("");
                    ((ViewHolder) holder).tvLabel.setText("已通关");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.newred33));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.newred));
                } else if (itemInfos.get(position).passType.equals("2")) {
                    ((ViewHolder) holder).mTvNow.setText(itemInfos.get(position).passNum);
                    ((ViewHolder) holder).tvLabel.setText("进行中");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.newgreen33));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.newgreen));
                    ((ViewHolder) holder).mTvNow.setTextColor(context.getResources().getColor(R.color.newgreen));
                } else if (itemInfos.get(position).passType.equals("1")) {
                    ((ViewHolder) holder).mTvNow.setText("");
                    ((ViewHolder) holder).tvLabel.setText("未进行");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.delet_bg20));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
            // Runs for every bound row whatever its other fields, handing mealImg and the row's
            // image view to GlideUtil.
            GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).imageView, 4);


            // schedule must parse as an int, or Integer.valueOf throws NumberFormatException. The
            // text is rebuilt from the parsed number, so "045" shows "45%" and sets the bar to 45.
            // An empty schedule leaves both the text and the bar as the recycled holder had them.
            if (!TextUtils.isEmpty(itemInfos.get(position).schedule)) {
                if (itemInfos.get(position).schedule.equals("0")) {

                    ((ViewHolder) holder).mTvJd.setText("0%");

                } else {
                    ((ViewHolder) holder).mTvJd.setText(Integer.valueOf(itemInfos.get(position).schedule) + "%");

                }
                ((ViewHolder) holder).mPbProgressBar.setProgress(Integer.valueOf(itemInfos.get(position).schedule));
            }

        }
    }

    /**
     * The count comes from datas, which super.setDatas fills for both setDatas and refresh().
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_time)
        TextView mTvLearningTime;
        @BindView(R.id.progressBar)
        ProgressBar mPbProgressBar;
        @BindView(R.id.tv_jind)
        TextView mTvJd;
        @BindView(R.id.tv_goto)
        TextView mTvGoto;
        @BindView(R.id.learning_now)
        TextView mTvNow;
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.learning_now_label)
        TextView tvLabel;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Replaces any earlier listener; passing null makes row clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the rows read during bind and the base-class list that sets the count.
     */
    public void refresh(List<SaleListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The list is raw, so its elements must be SaleListInfo. onBindViewHolder reads them through
     * the typed itemInfos field and fails with ClassCastException otherwise.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int vi, int viewid); // viewid 用来识别具体的view

    }

    /**
     * Forwards the position and view type fixed at construction to the given listener without a
     * null check, so it must be built with a non-null listener.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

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
