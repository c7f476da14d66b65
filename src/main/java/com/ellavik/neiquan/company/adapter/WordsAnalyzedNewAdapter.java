/*
 * Shows one analysis card per entry with four scored sections: volume, fluency, accuracy and talk.
 * A section is filled only when its source string is non-empty. The numeric strings are parsed
 * with Integer.valueOf, so they must hold whole numbers. The volume section also moves a label
 * container (rlType) along the screen width to follow the volume bar, and stores the margin it
 * picks in the entry for later binds. Each entry's isOpen flag decides whether the detail block is
 * shown and which expand or collapse text and icon appear. A row click reports its position to the
 * optional listener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class WordsAnalyzedNewAdapter extends RecyclerView.Adapter {

    private float currentPosition;
    private int currentStatue;
    private float scrollDistance;
    private int tvWidth;
    private int status = 100;
    /**
     * The constructor and refresh keep the caller's list itself, and onBindViewHolder writes
     * leftMargin back into its entries, so the caller's objects change as well.
     */
    private List<TeamInfo.Info> saleItemInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private int width;

    public WordsAnalyzedNewAdapter(Context context, List<TeamInfo.Info> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wordsanalyzed, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.tvTitle.setText(saleItemInfos.get(position).flowTitle);
        if (!TextUtils.isEmpty(saleItemInfos.get(position).volumeAvg)) {
            String type = "";
            if (!TextUtils.isEmpty(saleItemInfos.get(position).volumeAvgType)) {
                // Type "1" or "3" adds a suffix saying the volume misses the requirement. The
                // label then reads "不足" for "1" and "超出" otherwise. Type "2" falls to the outer
                // else-if and reads "合理". Any other type, or an empty one, leaves the label as the
                // recycled row had it.
                if (!TextUtils.isEmpty(saleItemInfos.get(position).volumeAvgType) && saleItemInfos.get(position).volumeAvgType.equals("1")||saleItemInfos.get(position).volumeAvgType.equals("3")) {
                    type = ",不符合音量要求";
                    if (saleItemInfos.get(position).volumeAvgType.equals("1")) {
                        itemHolder.tvProgerssProdus.setText("不足");
                    } else if (saleItemInfos.get(position).volumeAvgType.equals("2")) {
                        itemHolder.tvProgerssProdus.setText("合理");
                    } else {
                        itemHolder.tvProgerssProdus.setText("超出");
                    }

                } else if (saleItemInfos.get(position).volumeAvgType.equals("2")) {
                    itemHolder.tvProgerssProdus.setText("合理");
                }
            }

            itemHolder.volumeAvg.setText("平均音量为" + saleItemInfos.get(position).volumeAvg + type);
            // volumeAvg must be a whole number; a value such as "62.5" makes Integer.valueOf throw
            // NumberFormatException.
            itemHolder.progressBarBiaoQing.setProgress(Integer.valueOf(saleItemInfos.get(position).volumeAvg));
            itemHolder.tvJiBiqoQing.setText("您击败了" + saleItemInfos.get(position).volumeBeatRatio + "%的人");
            int w = ScreenUtil.getScreenWidth(context);
            Log.e("w=====", "" + w);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemHolder.rlType.getLayoutParams();
            int pos = itemHolder.progressBarBiaoQing.getProgress();
            // getWidth is 0 until rlType has been laid out, which happens on a row's first bind.
            int width = itemHolder.rlType.getWidth();
            if (saleItemInfos.get(position).leftMargin > 0) {
                layoutParams.leftMargin = saleItemInfos.get(position).leftMargin;
            } else {
                // The bar point is pos percent of w. The container is pushed to the right edge
                // when 30% of its width would pass w, and pinned at 0 while the point is under 70%
                // of its width. Otherwise it is placed so the point sits 70% across it, less 50.
                // With w 1080 and width 200: pos 50 gives point 540 and margin 540 - 140 - 50 =
                // 350. Pos 95 gives 1026 + 60 > 1080, so margin 1080 - 220 = 860. Pos 10 gives 108
                // < 140, so margin 0.
                if (pos * w / 100 + width * 0.3 > w) {
                    layoutParams.leftMargin = (int) (w - width * 1.1);
                } else if (pos * w / 100 < width * 0.7) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = (int) (pos * w / 100 - width * 0.7) - 50;
                }
                // Both formulas can fall below zero. w - width * 1.1 does so once width passes
                // about 91% of w, and the last branch does so through its minus 50 when the point
                // is just past 70% of width.
                if (layoutParams.leftMargin < 0) {
                    layoutParams.leftMargin = 0;
                }
                // With width 0 the margin is not stored, so a later bind that has the real width
                // works it out again. A stored margin skips the whole calculation, but a margin of
                // 0 fails the > 0 test and is worked out on every bind.
                if (width > 0) {
                    saleItemInfos.get(position).leftMargin = layoutParams.leftMargin;
                }
            }
            itemHolder.rlType.setLayoutParams(layoutParams);

        }
        if (!TextUtils.isEmpty(saleItemInfos.get(position).fluencyBaseNum)) {
            itemHolder.tingdunc.setText( saleItemInfos.get(position).fluencyBaseNum);
            itemHolder.fluencyBaseNum.setText( saleItemInfos.get(position).fluencyBaseNum);
            int pos = Integer.valueOf(saleItemInfos.get(position).fluencyBaseNum);
            // Each counted pause takes 2 points from 100: 7 gives 86, and 30 gives 40, which is
            // under 50 and so switches the score text to the dark colour below.
            itemHolder.progressBarLiuC.setProgress(100 - pos * 2);
            itemHolder.tvLiuC.setText(100 - pos * 2 + "分");
            // The fluency "beat x%" text is set with the fluency score.
            itemHolder.tvChaoGLiuC.setText("您击败了" + saleItemInfos.get(position).fluencyBeatRatio + "%的人");
            if (100 - pos * 2 < 50) {
                itemHolder.tvLiuC.setTextColor(context.getResources().getColor(R.color.new_textcolor_black));

            } else {
                itemHolder.tvLiuC.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        if (!TextUtils.isEmpty(saleItemInfos.get(position).accuracyUserKeysNum)) {
            itemHolder.accuracyAllKeysNum.setText( saleItemInfos.get(position).accuracyAllKeysNum);
            itemHolder.accuracyUserKeysNum.setText(saleItemInfos.get(position).accuracyUserKeysNum);
            // The section is keyed on accuracyUserKeysNum only, but accuracyAllKeysNum is parsed
            // too, so it must also hold a whole number.
            int pos = Integer.valueOf(saleItemInfos.get(position).accuracyUserKeysNum);
            int n = Integer.valueOf(saleItemInfos.get(position).accuracyAllKeysNum);
            if (n != 0) {
                // The score is the percentage of keys hit, rounded down by integer division: 7 of
                // 9 gives 700 / 9 = 77.
                itemHolder.tvZhunQue.setText(pos * 100 / n + "分");
                itemHolder.tvJiZhunQue.setText("您击败了" + saleItemInfos.get(position).accuracyBeatRatio + "%的人");
                itemHolder.progressBarZhunQUe.setProgress(pos * 100 / n);
                if (pos * 100 / n < 50) {
                    itemHolder.tvZhunQue.setTextColor(context.getResources().getColor(R.color.new_textcolor_black));

                } else {
                    itemHolder.tvZhunQue.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                // With no keys to match, the bar and score are reset to 0, since a recycled row
                // may still hold an older value. The text colour is left as it was.
                itemHolder.progressBarZhunQUe.setProgress(0);
                itemHolder.tvZhunQue.setText("0分");
                itemHolder.tvJiZhunQue.setText("您击败了" + saleItemInfos.get(position).accuracyBeatRatio + "%的人");

            }

        }

        // Same pattern as accuracy: the reasonable count over the total as a whole percentage, so
        // 3 of 4 gives 75, drawn in white because it is 50 or more.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).talkReasonableNum)) {
            itemHolder.talkAllNum.setText( saleItemInfos.get(position).talkAllNum);
            itemHolder.talkReasonableNum.setText(saleItemInfos.get(position).talkReasonableNum);
            int pos = Integer.valueOf(saleItemInfos.get(position).talkReasonableNum);
            int n = Integer.valueOf(saleItemInfos.get(position).talkAllNum);
            // no talks counted yet scores 0 instead of dividing by zero
            int score = n != 0 ? pos * 100 / n : 0;
            itemHolder.progressBarTime.setProgress(score);
            itemHolder.tvTimeJinD.setText(score + "分");
            itemHolder.tvjiTime.setText("您击败了" + saleItemInfos.get(position).talkBeatRatio + "%的人");
            if (score < 50) {
                itemHolder.tvTimeJinD.setTextColor(context.getResources().getColor(R.color.new_textcolor_black));

            } else {
                itemHolder.tvTimeJinD.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        // Only the position is passed on. The listener field is read at click time, so a listener
        // set after binding still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // Both branches set visibility, text and icon, so a recycled row does not keep the look of
        // the other state.
        if (saleItemInfos.get(position).isOpen) {
            itemHolder.llKaiShi.setVisibility(View.VISIBLE);
            itemHolder.tvOpen.setText("点击收起");
            itemHolder.ivOpen.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shouqi));
        } else {
            itemHolder.llKaiShi.setVisibility(View.GONE);
            itemHolder.tvOpen.setText("点击展开");
            itemHolder.ivOpen.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zhankai));
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();

    }

    /**
     * Finds every row view by id once, when the row is created, so binds only set values. The
     * views used in onBindViewHolder are dereferenced without null checks, so their ids must exist
     * in the layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, accuracyAllKeysNum, accuracyUserKeysNum, fluencyBaseNum, volumeAvg, talkAllNum, talkReasonableNum, tingdunc;
        private TextView tvOpen;
        private LinearLayout llKaiShi;
        private ProgressBar progressBarLiuC;
        private TextView tvLiuC;
        private TextView tvChaoGLiuC;
        private ProgressBar progressBarZhunQUe;
        private TextView tvZhunQue;
        private TextView tvJiZhunQue;
        private ProgressBar progressBarTime;
        private TextView tvTimeJinD;
        private TextView tvjiTime;
        private ProgressBar progressBarBiaoQing;
        private TextView tvJiBiqoQing;
        private TextView tvProgerssProdus;
        private ImageView ivOpen;
        private RelativeLayout rlType;
        private LinearLayout linear;


        public ViewHolder(View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

            fluencyBaseNum = (TextView) itemView.findViewById(R.id.tv_tingduncishu);
            tingdunc = (TextView) itemView.findViewById(R.id.tv_tingdunc);
            accuracyAllKeysNum = (TextView) itemView.findViewById(R.id.tv_accuracyallkeynum);
            accuracyUserKeysNum = (TextView) itemView.findViewById(R.id.tv_accuracyUserkeyNum);
            volumeAvg = (TextView) itemView.findViewById(R.id.tv_volumeAvg);
            talkAllNum = (TextView) itemView.findViewById(R.id.tv_talkallNum);
            talkReasonableNum = (TextView) itemView.findViewById(R.id.tv_talkReasonableNum);
            tvOpen = (TextView) itemView.findViewById(R.id.tv_open);
            llKaiShi = (LinearLayout) itemView.findViewById(R.id.ll_kaichang);
            progressBarLiuC = (ProgressBar) itemView.findViewById(R.id.progressBar_liuc);
            tvLiuC = (TextView) itemView.findViewById(R.id.tv_liuc);
            tvChaoGLiuC = (TextView) itemView.findViewById(R.id.tv_liucchaoguo);
            progressBarZhunQUe = (ProgressBar) itemView.findViewById(R.id.progressBar_zhunque);
            tvZhunQue = (TextView) itemView.findViewById(R.id.tv_zhunque);
            tvJiZhunQue = (TextView) itemView.findViewById(R.id.tv_jiZhunQUe);
            progressBarTime = (ProgressBar) itemView.findViewById(R.id.progressBar_time);
            tvTimeJinD = (TextView) itemView.findViewById(R.id.tv_timejindu);
            tvjiTime = (TextView) itemView.findViewById(R.id.tv_jiTime);
            progressBarBiaoQing = (ProgressBar) itemView.findViewById(R.id.progressBar_fenbei);
            tvJiBiqoQing = (TextView) itemView.findViewById(R.id.tv_jiBiaoQing);
            tvProgerssProdus = (TextView) itemView.findViewById(R.id.progress_precent);
            ivOpen = (ImageView) itemView.findViewById(R.id.iv_down);
            rlType = (RelativeLayout) itemView.findViewById(R.id.rl_type);

        }
    }


    /**
     * Places rlType along the bar with the same three cases as the volume section of
     * onBindViewHolder. It takes off 20 instead of 50 and also takes 20 off the right-edge case.
     * It has no clamp at 0 and stores nothing. With w 1080 and width 200, pos 50 gives 380 and pos
     * 95 gives 840. rlType should already be laid out, or getWidth returns 0.
     */
    public void setPos(final ProgressBar progressBarBiaoQing, final TextView tvProgerssProdus, final RelativeLayout rlType) {
        int w = ScreenUtil.getScreenWidth(context);
        Log.e("w=====", "" + w);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlType.getLayoutParams();
        int pos = progressBarBiaoQing.getProgress();
        int width = rlType.getWidth();

        if (pos * w / 100 + width * 0.3 > w) {
            layoutParams.leftMargin = (int) (w - width * 1.1) - 20;
        } else if (pos * w / 100 < width * 0.7) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) (pos * w / 100 - width * 0.7) - 20;
        }
        rlType.setLayoutParams(layoutParams);
    }

}
