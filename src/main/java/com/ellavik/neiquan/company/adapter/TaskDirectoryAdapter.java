/*
 * Shows a dated list of training targets, one row per day, with its title, date, weekday and a
 * completion mark, and reports row taps to an optional listener. Each bind parses the row's date,
 * finds which entry is today, and styles the row by its position relative to that entry: today is
 * highlighted in red, rows after it are greyed out, and rows before it are drawn dark. Data comes
 * from refresh or setDatas, which swap in the caller's list and redraw all rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskDirectoryAdapter extends BaseRecycleViewAdapter {
    /**
     * Null until data is set; getItemCount reports 0 in that case.
     */
    private List<TeamInfo.UserTarget> itemInfos;
    public TaskDirectoryAdapter.OnItemClickListener onItemClickListener;
    public TaskDirectoryAdapter.OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public TaskDirectoryAdapter(Context c) {
        super();
        context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_directory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TaskDirectoryAdapter.ViewHolder adapterHolder = (TaskDirectoryAdapter.ViewHolder) holder;
        // Attached on every bind with the bind-time position; the listener is checked at click
        // time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null && itemInfos.size() > 0) {
            adapterHolder.tvWeek.setBackground(adapterHolder.defaultWeekBackground);
            adapterHolder.tvWeek.setTextColor(adapterHolder.defaultWeekColors);
            adapterHolder.tvTitle.setTextColor(adapterHolder.defaultTitleColors);
            adapterHolder.tvTime.setTextColor(adapterHolder.defaultTimeColors);
            adapterHolder.ivCheck.setImageDrawable(adapterHolder.defaultCheck);
            //标题
            adapterHolder.tvTitle.setText(itemInfos.get(position).title);
            //时间
            adapterHolder.tvTime.setText(itemInfos.get(position).trainDate);
            //勾
            if (!TextUtils.isEmpty(itemInfos.get(position).isStart)) {
                if (itemInfos.get(position).isStart.equals("1")) { //已学习
                    adapterHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_wancheng)); //勾
                } else {  //未学习
                    adapterHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.tip_grey_mbglpage)); //点
                }
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // A trainDate not in yyyy-MM-dd form throws ParseException, which skips the
                // weekday text and all of the colouring below.
                Date date = sdf.parse(itemInfos.get(position).trainDate);
                //星期
                adapterHolder.tvWeek.setText(TimeUtil.getTimeByWeek(date.getTime()));
                String nowData = sdf.format(System.currentTimeMillis());
                // Index of the last entry dated today; it stays 999 when no entry matches, so in
                // that case only positions above 999 get the greyed style.
                int maxIndex = 999;
                // Recomputed on every bind; scanning the whole list lets each row know where today
                // falls.
                for (int i2 = 0; i2 < itemInfos.size(); i2++) {
                    if (nowData.equals(itemInfos.get(i2).trainDate)) {
                        maxIndex = i2;
                    }
                }

                // Example: with five entries and today at index 2, row 2 is red, rows 3 and 4 are
                // greyed, and rows 0 and 1 are dark. Today is tested first, so it wins over the
                // position test.
                if (nowData.equals(itemInfos.get(position).trainDate)) {
                    adapterHolder.tvWeek.setBackground(context.getResources().getDrawable(R.drawable.test_option_red));
                    adapterHolder.tvWeek.setTextColor(context.getResources().getColor(R.color.red));
                } else if (position > maxIndex) {
                    adapterHolder.tvWeek.setBackgroundColor(context.getResources().getColor(R.color.white));
                    adapterHolder.tvWeek.setTextColor(context.getResources().getColor(R.color.colorb7b7b7));
                    adapterHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorb7b7b7));
                    adapterHolder.tvTime.setTextColor(context.getResources().getColor(R.color.colorb7b7b7));
                    // Replaces the completion mark set above, so rows after today show this image
                    // instead of a finished or pending mark.
                    adapterHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_5));
                } else {
                    adapterHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    adapterHolder.tvWeek.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Returns the entry at that position from the list that was last set.
     */
    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    /**
     * Static, so holders keep no reference to the adapter; the fields are filled by the generated
     * binding when ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        Drawable defaultWeekBackground;
        ColorStateList defaultWeekColors;
        ColorStateList defaultTitleColors;
        ColorStateList defaultTimeColors;
        Drawable defaultCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultWeekBackground = tvWeek.getBackground();
            defaultWeekColors = tvWeek.getTextColors();
            defaultTitleColors = tvTitle.getTextColors();
            defaultTimeColors = tvTime.getTextColors();
            defaultCheck = ivCheck.getDrawable();
        }
    }

    /**
     * Forwards a click to the given listener with the position and view type fixed at
     * construction.
     */
    class ViewClikListener implements View.OnClickListener {

        TaskDirectoryAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(TaskDirectoryAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
