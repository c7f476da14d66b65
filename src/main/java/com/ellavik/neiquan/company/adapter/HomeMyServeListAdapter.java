/*
 * Lists task packages with a title, a progress bar and a status line, filled from TeamInfo.Info
 * items whose counts arrive as strings. onBindViewHolder parses finishNum and totalNum to choose
 * between a completed label and a chapter label, and to compute a percentage capped at 100. Taps
 * on a row are reported as onViewClick(position, 12). Clicks from a nested
 * MasteryKnowledgeOfPositionAdapter arrive through the implemented interface and are passed on
 * without their group index. A non-empty type given to the constructor only changes the row
 * background.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class HomeMyServeListAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener {
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    private MasteryKnowledgeOfPositionAdapter masteryKnowledgeOfPositionAdapter;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Empty by default. Any non-empty value switches rows to the rounded white background.
     */
    private String type = "";

    public HomeMyServeListAdapter(Context context) {
        this.context = context;
    }

    public HomeMyServeListAdapter(Context context,String type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_home_my_serve, parent, false);
        return new ViewHolder(v);
    }

    public OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whole-row taps are reported with the fixed view type 12.
                if (onItemViewClickListener != null)
                    onItemViewClickListener.onViewClick(position, 12);
            }
        });
        if (itemInfos != null) {
            // Disabling the SeekBar stops the user from dragging it, so it works only as a
            // progress display.
            viewHolder.progressBar.setEnabled(false);
            viewHolder.mTvTitle.setText(itemInfos.get(position).taskPackageTitle);
            if (TextUtils.isEmpty(itemInfos.get(position).finishNum)) {

            }
            // Both counts must be non-empty before parsing. Integer.valueOf still throws
            // NumberFormatException for text that is not a number.
            if (!TextUtils.isEmpty(itemInfos.get(position).finishNum) && !TextUtils.isEmpty(itemInfos.get(position).totalNum)) {
                // The completed state needs finishNum strictly greater than totalNum. With 5 of 5,
                // the else branch shows the chapter text instead.
                if (Integer.valueOf(itemInfos.get(position).finishNum) > Integer.valueOf(itemInfos.get(position).totalNum)) {
                    viewHolder.tvContent.setText("任务已完成");
                    viewHolder.tvType.setText("已完成");
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.taskyes));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_10_task_yes));
                } else {
                    // The chapter label is built from finishNum after it is passed through
                    // Util.retrunNum.
                    viewHolder.tvContent.setText("第" + Util.retrunNum(itemInfos.get(position).finishNum) + "章节");
                    viewHolder.tvType.setText(viewHolder.typeText);
                    viewHolder.tvType.setTextColor(viewHolder.typeColors);
                    viewHolder.tvType.setBackground(viewHolder.typeBackground);
                }
                // Skips the percentage when totalNum is 0, which avoids dividing by zero.
                if (Integer.valueOf(itemInfos.get(position).totalNum) != 0) {
                    // The division is done in doubles and the result is truncated: 3 of 8 gives
                    // 37.5, which becomes 37%. 9 of 8 gives 112, which the next line caps at 100.
                    int progress = (int) ((Double.valueOf(itemInfos.get(position).finishNum) / Double.valueOf(itemInfos.get(position).totalNum)) * 100);
                    if (progress > 100) progress = 100;
                    viewHolder.tvPtogerss.setText(progress + "%");
                    viewHolder.progressBar.setProgress(progress);
                }
                if (!TextUtils.isEmpty(type)){
                    // The rl_content1 holder is checked for null before its background is changed.
                    if (viewHolder.rlContent!=null){
                        viewHolder.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Callback from the nested adapter. groupPosition is dropped, and only the item position and
     * type reach this adapter's listener.
     */
    @Override
    public void onViewClick(int groupPosition, int poiition, int type) {
        if (onItemViewClickListener != null)
            onItemViewClickListener.onViewClick(poiition, type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces only the local list and does not call BaseRecycleViewAdapter.setDatas.
     */
    public void refresh(List<TeamInfo.Info> applies) {
        this.itemInfos = applies;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List infos) {
        super.setDatas(infos);
        this.itemInfos = infos;
        notifyDataSetChanged();

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.progress_bar)
        SeekBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tvPtogerss;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent;
        CharSequence typeText;
        ColorStateList typeColors;
        Drawable typeBackground;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            typeText = tvType.getText();
            typeColors = tvType.getTextColors();
            typeBackground = tvType.getBackground();

        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    /**
     * 条目内控件点击事件
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /**
         * Keeps a position and view type fixed when it is constructed. onClick calls the listener
         * without a null check.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int poiition, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = poiition;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
