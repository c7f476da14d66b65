/*
 * Shows one row per TeamListInfo.ResponseInfoBean in a RecyclerView. Each row gets the item's
 * nodeTitle and nodeNum, a progress bar filled from its ratio string, and a bar drawable and icon
 * chosen by row position. setDatas or refresh swaps in the list reference and calls
 * notifyDataSetChanged, so RecyclerView asks getItemCount again and rebinds rows through
 * onCreateViewHolder and onBindViewHolder. Row taps go to the OnItemClickListener set from
 * outside, if there is one. ViewHolder relies on ButterKnife to fill its view fields when it is
 * constructed.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonDataAnalysisAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. setDatas and
     * refresh replace this reference with the caller's list; they do not copy its items.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Used in onBindViewHolder to look up colors and drawables from resources.
     */
    private Context context;
    /**
     * May be null. The row click handler reads this field at tap time, so a listener set after
     * rows are bound still receives taps.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private static String[] colors1 = {"#5B8FF9", "#F6BD16", "#E86452", "#6DC8EC",
            "#9455B9", "#FF9845", "#1E9493", "#FF99C3"};

    public PersonDataAnalysisAdapter(Context context) {

        this.context = context;

    }

    /**
     * Every row inflates the same layout whatever the view type argument is. attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        //加载子布局即可
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_persondata_analysisi, viewGroup, false);
        //创建ViewHolder并把子布局传递进入

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A new listener is set on every bind. It captures the position passed to this bind, so a
        // tap reports that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            viewHolder.mTvTitle.setText(itemInfos.get(position).nodeTitle);
            viewHolder.tvNumber.setText(itemInfos.get(position).nodeNum);
            // Progress and title color start from their defaults and change only when ratio holds text.
            viewHolder.progressBar.setProgress(0);
            viewHolder.mTvTitle.setTextColor(viewHolder.defaultTitleColors);
            if (!TextUtils.isEmpty(itemInfos.get(position).ratio)) {
                // ratio is read as a fraction, multiplied by 100 and truncated to int: "0.456"
                // gives about 45.6, which is set as 45. A ratio string that Float.valueOf cannot
                // parse throws NumberFormatException here.
                viewHolder.progressBar.setProgress((int) (Float.valueOf(itemInfos.get(position).ratio) * 100));
                // Below 30 the title turns black. For example, "0.25" gives 25 and takes this
                // branch, while "0.5" gives 50 and does not.
                if ((int) (Float.valueOf(itemInfos.get(position).ratio) * 100) < 30) {
                    viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.black));
                }
            }

            // Position picks a matching progress drawable and icon. Rows 0 to 8 each get their own
            // pair: blue, yellow_qian, red, blue_qian, zi, yellow, green, fen, hui. Rows 9 and 10
            // repeat rows 0 and 1, and rows 11 to 14 repeat rows 4 to 7. Row 12, for example, uses
            // progress_yellow and test_radio_yellow, the same as row 5.
            if (position == 0) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_blue));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue));
            } else if (position == 1) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_yellow_qian));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_yellow_qian));
            } else if (position == 2) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_red));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_red));
            } else if (position == 3) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_blue_qian));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_qian));
            } else if (position == 4) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_zi));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_zi));
            } else if (position == 5) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_yellow));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_yellow));
            } else if (position == 6) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_green));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_green));
            } else if (position == 7) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_fen));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_fen));
            } else if (position == 8) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_hui));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_hui));
            } else if (position == 9) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_blue));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue));
            } else if (position == 10) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_yellow_qian));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_yellow_qian));
            } else if (position == 11) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_zi));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_zi));
            } else if (position == 12) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_yellow));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_yellow));
            } else if (position == 13) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_green));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_green));
            } else if (position == 14) {
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_fen));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_fen));
            } else {
                // Covers every position above 14, so a list of any length still gets the hui pair
                // for its later rows.
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_hui));
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_hui));
            }
        }
    }

    /**
     * 设置数据集总数
     */
    @Override
    public int getItemCount() {

        // RecyclerView reads this after each notifyDataSetChanged to decide how many rows to bind.
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.seek_bar)
        SeekBar seekBar;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.iv_content)
        ImageView imageView;
        ColorStateList defaultTitleColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultTitleColors = mTvTitle.getTextColors();
        }
    }

    /**
     * 为条目设置点击监听，供外部调用
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Passing null stops tap reporting, because the click
        // handler checks for null.
        this.onItemClickListener = onItemClickListener;

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Unlike setDatas, this does not call super.setDatas, so only this adapter's list reference
     * changes and BaseRecycleViewAdapter keeps what it had.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {

        // Hands the list to BaseRecycleViewAdapter first, then keeps the same reference for
        // binding. The raw List is assigned unchecked, so its elements must be
        // TeamListInfo.ResponseInfoBean or the field reads in onBindViewHolder fail with
        // ClassCastException.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    //点击条目方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //点击条目中的view方法
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //点击条目中的view方法
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * Stores a listener, a row index and a view type, so one instance attached to a child view
         * can report all of them on click.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // There is no null check, so the listener passed to the constructor must be non-null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
