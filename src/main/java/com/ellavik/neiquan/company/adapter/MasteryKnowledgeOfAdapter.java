/*
 * Shows one expandable card per TeamInfo.Info in a RecyclerView, with a title, four percentage
 * progress bars, completion labels and a line chart of score history. Data comes in through
 * refresh or setDatas, which store the list and redraw every row. onBindViewHolder then reads the
 * item at the bound position, fills the ViewHolder's views and hands the chart points to
 * initLineChart. Row clicks, the details link and clicks relayed from
 * MasteryKnowledgeOfPositionAdapter all go out through the two listener interfaces, which callers
 * must set for clicks to be reported. Binding also writes back into the items: empty or prefixed
 * completion scores are replaced with a fixed zero label.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MasteryKnowledgeOfAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPositionAdapter.OnItemViewClickListener {

    /**
     * Row data for every position; refresh and setDatas store the passed list itself, not a copy,
     * so outside changes show on the next bind. onBindViewHolder also writes into its items.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Receives details-link clicks and clicks relayed from the nested adapter; while null, those
     * clicks are dropped.
     */
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Receives whole-row clicks; while null, they are ignored.
     */
    public OnItemClickListener onItemClickListener;
    private MasteryKnowledgeOfPositionAdapter masteryKnowledgeOfPositionAdapter;
    /**
     * Used to set up the nested RecyclerView and to load chart colors and drawables, so it must
     * stay valid as long as rows are bound.
     */
    private Context context;

    /**
     * Only the context is taken here; rows appear once refresh or setDatas supplies a list.
     */
    public MasteryKnowledgeOfAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is never consulted.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_mastery_knowledge, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The listener captures position at bind time, so it reports that index until the row is
        // bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }

        });


        // The click listener above is attached even when no list is set; only the view filling
        // stops here.
        if (itemInfos == null) return;
        viewHolder.mTvTitle.setText(itemInfos.get(position).title);

        // A score string is parsed as a double fraction, scaled by 100 and truncated to int:
        // "0.756" gives 75 on the bar and "75%" in the label. An empty value resets the bar to 0
        // and clears the label, and a non-numeric one makes Double.valueOf throw NumberFormatException
        // out of the bind.
        if (!TextUtils.isEmpty(itemInfos.get(position).knowScore)) {
            viewHolder.progressBar.setEnabled(false);
            viewHolder.progressBar.setProgress(Util.toPercent(itemInfos.get(position).knowScore));
            viewHolder.tv1.setText(Util.toPercent(itemInfos.get(position).knowScore) + "%");
        } else {
            viewHolder.progressBar.setProgress(0);
            viewHolder.tv1.setText("");
        }
        // skilledScore fills the second bar and label with the same conversion; ApplyScore and
        // convertScore below fill the third and fourth.
        if (!TextUtils.isEmpty(itemInfos.get(position).skilledScore)) {
            viewHolder.progressBar2.setEnabled(false);
            viewHolder.progressBar2.setProgress(Util.toPercent(itemInfos.get(position).skilledScore));
            viewHolder.tv2.setText(Util.toPercent(itemInfos.get(position).skilledScore) + "%");
        } else {
            viewHolder.progressBar2.setProgress(0);
            viewHolder.tv2.setText("");
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).ApplyScore)) {
            viewHolder.progressBar3.setEnabled(false);
            viewHolder.progressBar3.setProgress(Util.toPercent(itemInfos.get(position).ApplyScore));
            viewHolder.tv3.setText(Util.toPercent(itemInfos.get(position).ApplyScore) + "%");
        } else {
            viewHolder.progressBar3.setProgress(0);
            viewHolder.tv3.setText("");
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).convertScore)) {
            viewHolder.progressBar4.setEnabled(false);
            viewHolder.progressBar4.setProgress(Util.toPercent(itemInfos.get(position).convertScore));
            viewHolder.tv4.setText(Util.toPercent(itemInfos.get(position).convertScore) + "%");
        } else {
            viewHolder.progressBar4.setProgress(0);
            viewHolder.tv4.setText("");
        }
        // A non-empty value without the label prefix is shown after the prefix and three spaces.
        if (!TextUtils.isEmpty(itemInfos.get(position).studyScore)&&!itemInfos.get(position).studyScore.contains("学习完成")) {
            String text = itemInfos.get(position).studyScore;
            android.text.SpannableString spannableString = new android.text.SpannableString(text);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, 0, itemInfos.get(position).studyScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvStudy.setText(TextUtils.concat("学习完成   ", spannableString));
        } else {
            // Otherwise the item's own studyScore is overwritten with the prefix plus "   0". That
            // text contains the prefix, so every later bind of this item takes this branch again
            // and shows 0.
            itemInfos.get(position).studyScore = "学习完成   0";
            String text = itemInfos.get(position).studyScore;
            SpannableString spannableString = new SpannableString(text);
            RelativeSizeSpan relativeTextSize = new RelativeSizeSpan(1.2f);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            // The bold span covers only the last character, the trailing 0, so only the count is
            // emphasized.
            spannableString.setSpan(sylespan, itemInfos.get(position).studyScore.length() - 1, itemInfos.get(position).studyScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvStudy.setText((spannableString));
        }

        // examScore follows the same rule for tvPaper. The next block repeats the test for
        // tvPaper2, and because this block may already have rewritten examScore, that block always
        // takes the same branch as this one.
        if (!TextUtils.isEmpty(itemInfos.get(position).examScore)&&!itemInfos.get(position).examScore.contains("考试完成")) {
            String text = itemInfos.get(position).examScore;
            android.text.SpannableString spannableString = new android.text.SpannableString(text);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, 0, itemInfos.get(position).examScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvPaper.setText(TextUtils.concat("考试完成   ", spannableString));
        } else {
            itemInfos.get(position).examScore = "考试完成   0";
            String text = itemInfos.get(position).examScore;
            SpannableString spannableString = new SpannableString(text);
            RelativeSizeSpan relativeTextSize = new RelativeSizeSpan(1.2f);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, itemInfos.get(position).examScore.length() - 1, itemInfos.get(position).examScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvPaper.setText((spannableString));
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).examScore)&&!itemInfos.get(position).examScore.contains("考试完成")) {
            String text = itemInfos.get(position).examScore;
            android.text.SpannableString spannableString = new android.text.SpannableString(text);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, 0, itemInfos.get(position).examScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvPaper2.setText(TextUtils.concat("考试完成   ", spannableString));
        } else {
            itemInfos.get(position).examScore = "考试完成   0";
            String text = itemInfos.get(position).examScore;
            SpannableString spannableString = new SpannableString(text);
            RelativeSizeSpan relativeTextSize = new RelativeSizeSpan(1.2f);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, itemInfos.get(position).examScore.length() - 1, itemInfos.get(position).examScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvPaper2.setText((spannableString));
        }
        // clearanceScore is handled the same way, first for tvTongGuan and then for tvTongguan2.
        // The second test sees any rewrite made by the first.
        if (!TextUtils.isEmpty(itemInfos.get(position).clearanceScore)&&!itemInfos.get(position).clearanceScore.contains("通关完成")) {
            String text = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(text);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, 0, itemInfos.get(position).clearanceScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvTongGuan.setText(TextUtils.concat("通关完成   ", spannableString));
        } else {
            itemInfos.get(position).clearanceScore = "通关完成   0";
            String text = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(text);
            RelativeSizeSpan relativeTextSize = new RelativeSizeSpan(1.2f);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, itemInfos.get(position).clearanceScore.length() - 1, itemInfos.get(position).clearanceScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvTongGuan.setText((spannableString));
        }

        if (!TextUtils.isEmpty(itemInfos.get(position).clearanceScore)&&!itemInfos.get(position).clearanceScore.contains("通关完成")) {
            String text = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(text);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, 0, itemInfos.get(position).clearanceScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvTongguan2.setText(TextUtils.concat("通关完成   ", spannableString));
        } else {
            itemInfos.get(position).clearanceScore = "通关完成   0";
            String text = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(text);
            RelativeSizeSpan relativeTextSize = new RelativeSizeSpan(1.2f);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, itemInfos.get(position).clearanceScore.length() - 1, itemInfos.get(position).clearanceScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvTongguan2.setText((spannableString));
        }


        // trainScore feeds tvTrace, which is bound to the tv_study2 view.
        if (!TextUtils.isEmpty(itemInfos.get(position).trainScore)&&!itemInfos.get(position).trainScore.contains("训练完成")) {
            String text = itemInfos.get(position).trainScore;
            SpannableString spannableString = new SpannableString(text);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, 0, itemInfos.get(position).trainScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvTrace.setText(TextUtils.concat("训练完成   ", spannableString));
        } else {
            itemInfos.get(position).trainScore = "训练完成   0";
            String text = itemInfos.get(position).trainScore;
            SpannableString spannableString = new SpannableString(text);
            RelativeSizeSpan relativeTextSize = new RelativeSizeSpan(1.2f);
            StyleSpan sylespan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(sylespan, itemInfos.get(position).trainScore.length() - 1, itemInfos.get(position).trainScore.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.tvTrace.setText((spannableString));
        }


        // The chart is reloaded only when the item has points. With none, the chart is cleared
        // so a recycled holder does not keep what the previous item drew.
        if (itemInfos.get(position).lineChartList != null && itemInfos.get(position).lineChartList.size() > 0) {
            ArrayList<Entry> list = new ArrayList<>();

            final List<String> date = new ArrayList<>();
            // Each point's x is its index i, and date gets the matching label at the same index,
            // so x value i is drawn under date.get(i) by initLineChart's axis formatter.
            for (int i = 0; i < itemInfos.get(position).lineChartList.size(); i++) {
                DecimalFormat df = new DecimalFormat("###.00");

                // 保留两位小数
                double score = (double) Math.round((Float.valueOf(itemInfos.get(position).lineChartList.get(i).size)) * 100) / 100;

                // score is size rounded to two decimals: 72.456 becomes 7245.6, which rounds to
                // 7246 and divides back to 72.46. The cast to double applies before the division
                // by 100, so the decimals survive.
                Entry entry = new Entry(i, (float) score);
                list.add(entry);
                LogUtil.i("value===" + (float) score);

                date.add(itemInfos.get(position).lineChartList.get(i).dateFormat);
            }
            // list and date are rebuilt on every bind, so the chart never keeps a previous item's
            // points when this item has data.
            initLineChart(viewHolder.lineChart, list, date);
        } else {
            viewHolder.lineChart.clear();
        }


        // XRecyclerUtil sets up the nested list with the context again on every bind.
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, 1);

        // isOpen decides the expanded state. When open, the arrow turns to 90 degrees and
        // rlContent is shown; when closed, the arrow turns to -90 and both rlContent and the
        // nested list are hidden. The open branch leaves the nested list's visibility as it was.
        if (itemInfos.get(position).isOpen) {
            viewHolder.ivArrow.setRotation(90);
            viewHolder.rlContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivArrow.setRotation(-90);
            viewHolder.rlContent.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        viewHolder.tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // Reports the row position as both group and child position, with viewType 0.
                    onItemViewClickListener.onViewClick(position, position, 0);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // Reads the stored list directly, so the count changes as soon as refresh or setDatas
        // swaps the list.
        return itemInfos.size();
    }

    @Override
    public void onViewClick(int groupPotion, int position, int viewType) {
        // Relays clicks from MasteryKnowledgeOfPositionAdapter to this adapter's own listener with
        // the same three values; they are dropped if none is set.
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(groupPotion, position, viewType);
        }
    }


    /**
     * ButterKnife fills these fields by view id from item_class_mastery_knowledge. Every id must
     * exist in that layout, or binding fails when the holder is created.
     */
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
        @BindView(R.id.recycleview_position)
        RecyclerView recyclerView;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.tv_paper)
        TextView tvPaper;
        @BindView(R.id.tv_tongguan)
        TextView tvTongGuan;
        /**
         * tvTrace is bound to tv_study2 and shows trainScore, not studyScore.
         */
        @BindView(R.id.tv_study2)
        TextView tvTrace;
        @BindView(R.id.tv_paper2)
        TextView tvPaper2;
        @BindView(R.id.tv_tongguan2)
        TextView tvTongguan2;
        @BindView(R.id.text1)
        TextView tv1;
        @BindView(R.id.text22)
        TextView tv2;
        @BindView(R.id.text33)
        TextView tv3;
        @BindView(R.id.text44)
        TextView tv4;
        @BindView(R.id.tv_look_details)
        TextView tvLookDetails;
        @BindView(R.id.lineChart)
        LineChart lineChart;

        ViewHolder(View view) {
            super(view);
            // Runs the generated binding for this holder, so all annotated fields are set before
            // onBindViewHolder first uses them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores a group position, child position and view type, and passes them to the given listener
     * on click. The listener must be non-null, because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        int groipposition;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int groipposition, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.groipposition = groipposition;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(groipposition, position, viewtype);
        }
    }

    /**
     * groupPotion and position identify the clicked entry; viewType tells callers which control
     * was hit. The details link here sends 0.
     */
    public interface OnItemViewClickListener {
        public void onViewClick(int groupPotion, int position, int viewType);
    }

    /**
     * position is the adapter index captured when the row was bound.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces only this adapter's list, without calling super.setDatas, and then redraws every
     * row.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Stores the raw list in the base adapter and here through an unchecked assignment. Elements
     * that are not TeamInfo.Info fail only when onBindViewHolder reads them.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * 初始化折线图
     */

    private void initLineChart(LineChart lineChart, ArrayList<Entry> list, final List<String> date) {
        // Runs on every bind with the current item's points. A recycled holder's chart may still
        // hold an earlier item's data, and that decides the update branch below.
        Description description = new Description();
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20f);
        lineChart.setDescription(description);//设置图表描述信息

        lineChart.setNoDataText("没有数据o");//没有数据时显示的文字
        lineChart.setNoDataTextColor(0xff3b97fb);//没有数据时显示文字的颜色
        lineChart.setDrawGridBackground(false);//不绘制绘图区后面的背景矩形
        lineChart.setDrawBorders(false);//禁止绘制图表边框的线


        lineChart.setBackground(context.getResources().getDrawable(R.color.white));//设置背景


        // getScaleX reads the chart's viewport zoom. At 1x the chart zooms to 2x along X around
        // its center. An already zoomed chart, such as one in a reused holder, has its fling
        // stopped and is reset to 1x, so successive binds of the same chart alternate between the
        // two states.
        if (lineChart.getScaleX() == 1f) {
            lineChart.zoomToCenter(2f, 1f);
        } else {
            // The cast relies on the chart still using the library's own
            // BarLineChartTouchListener.
            BarLineChartTouchListener barLineChartTouchListener = (BarLineChartTouchListener) lineChart.getOnTouchListener();
            barLineChartTouchListener.stopDeceleration();//没有移动效果
            lineChart.fitScreen();
        }//放大缩小效果

//-------------------------------------X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // At most 6 labels, not forced. Granularity 1 below keeps the labels on whole indices, so
        // each one maps to exactly one date entry.
        xAxis.setLabelCount(6, false);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.BLACK);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {//x轴上设置的值
                // Values outside 0 to date.size()-1 get no label. Inside that range the float is
                // truncated to pick the date, so 2.0 shows date.get(2).
                if (value >= 0 && value < date.size()) {
                    LogUtil.i("xxxdate=====" + date.get((int) value));
                    return date.get((int) value);
                } else {
                    return null;
                }
            }
        });

//--------------------------------------Y轴
        lineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setAxisLineColor(Color.parseColor("#dbeafc"));//设置y坐标轴的颜色
        yAxis.setDrawGridLines(false);
        yAxis.setEnabled(true);

//----------------------------------手势
        lineChart.setScaleEnabled(false);//缩放
        lineChart.setDragEnabled(false);//拖动手势
//----------------------------------设置图例
        Legend legend = lineChart.getLegend();
        // Scaling and dragging are switched off above, so only the zoom code in this method
        // changes the visible range.
        legend.setEnabled(false);
//------------------------------更新图表
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {//添加数据进去更新
            // A chart that already has data reuses its first dataset and only swaps in the new
            // values, keeping the styling it got when first built. notifyDataChanged recomputes
            // the data bounds before the chart recalculates its axes.
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(list);
            set1.setDrawCircleHole(false);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // First load for this chart view: build one styled dataset on the left axis.
            LineDataSet lineDataSet = new LineDataSet(list, "");//设置数据,默认left轴
            lineDataSet.setColor(context.getResources().getColor(R.color.colorffa029));//设置线的颜色

            lineDataSet.setLineWidth(2f);//设置线的宽度
            lineDataSet.setCircleRadius(8f);//设置点的大小
            lineDataSet.setCircleHoleRadius(8f);
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);//设置点击点后十字交叉线,-------
            lineDataSet.setHighlightLineWidth(2f);//交叉线宽度
            lineDataSet.setHighLightColor(context.getResources().getColor(R.color.divider));//交叉线颜色
            lineDataSet.setValueTextSize(9f);//点上字体

            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gradient_linebg));
            // The "##0" pattern prints point values as whole numbers, so a point at 72.46 is
            // labeled "72".
            final DecimalFormat mFormat = new DecimalFormat("##0");
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            //设置填充颜色
            if (Utils.getSDKInt() >= 18) {
                // Both branches load the same gradient; only the lookup call differs by SDK level.
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gradient_linebg));
            } else {
                lineDataSet.setFillDrawable(context.getResources().getDrawable(R.drawable.shape_gradient_linebg));
            }
            List<ILineDataSet> iLineDataSets = new ArrayList<>();

            iLineDataSets.add(lineDataSet);
            LineData lineData = new LineData(iLineDataSets);
            lineChart.setData(lineData);//放入lineDataSet即可
            lineChart.invalidate();//刷新
        }
        // Redraws in both branches; the update path needs this call to show the swapped values.
        lineChart.invalidate();
    }


}
