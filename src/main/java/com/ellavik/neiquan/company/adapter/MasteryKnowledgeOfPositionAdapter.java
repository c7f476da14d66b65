/*
 * Binds one card per TeamListInfo.ResponseInfoBean in a RecyclerView: a title, four percentage
 * bars, several completion labels with a bolded score, a line chart of the item's lineChartList,
 * and a nested list driven by MasteryKnowledgeOfPosition2Adapter. Data arrives through refresh or
 * setDatas, which replace the list reference and trigger a full rebind. onBindViewHolder then
 * reads the model strings and, for blank or already-labelled score fields, rewrites them before
 * rendering. Clicks flow outward in two shapes: a whole-card tap goes to OnItemClickListener with
 * the adapter position, while the details link and every nested-row click go to
 * OnItemViewClickListener tagged with the groupPosition given at construction.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the nested adapter's click interface so child rows can report back through
 * onViewClick, which re-emits them with this adapter's groupPosition.
 */
public class MasteryKnowledgeOfPositionAdapter extends BaseRecycleViewAdapter implements MasteryKnowledgeOfPosition2Adapter.OnItemViewClickListener {
    /**
     * Receives whole-card taps; while it is null, taps are ignored.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Starts empty so getItemCount is 0 before any data arrives. refresh and setDatas assign the
     * caller's list by reference, so the score rewrites done during binding land in the caller's
     * objects.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Index of the enclosing group, fixed at construction and used as the first argument of every
     * OnItemViewClickListener call.
     */
    private int groupPosition=0;


    /**
     * Holds only the nested adapter created for the most recently bound card that had an infoList;
     * each such bind replaces it.
     */
    private MasteryKnowledgeOfPosition2Adapter masteryKnowledgeOfPosition2Adapter;
    public MasteryKnowledgeOfPositionAdapter(int groupPosition,Context context) {
        this.context = context;
        this.groupPosition=groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_mastery_knowledge_position, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder hd = (ViewHolder) holder;

        // The listener captures the bind-time position, so a tap reports the index the card had
        // when it was last bound. It is set before the null check, so the card stays clickable
        // even when binding stops early.
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With a null list, binding stops here and leaves title, bars, labels and chart as they
        // were.
        if (itemInfos == null) {
            return;
        }
        hd.mTvTitle.setText(itemInfos.get(position).title);

        // Scores arrive as fractional strings and are scaled to a 0–100 integer by truncation,
        // e.g. "0.756" → 75.6 → 75, shown as bar progress and as "75%". A blank score leaves the
        // bar at 0 and its text empty, and a non-numeric one makes Double.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(itemInfos.get(position).knowScore)) {
            hd.progressBar.setProgress(Util.toPercent(itemInfos.get(position).knowScore));
            hd.tv1.setText(Util.toPercent(itemInfos.get(position).knowScore) + "%");
        } else {
            hd.progressBar.setProgress(0);
            hd.tv1.setText("");
        }

        if (!TextUtils.isEmpty(itemInfos.get(position).skilledScore)) {
            hd.progressBar2.setProgress(Util.toPercent(itemInfos.get(position).skilledScore));
            hd.tv2.setText(Util.toPercent(itemInfos.get(position).skilledScore) + "%");
        } else {
            hd.progressBar2.setProgress(0);
            hd.tv2.setText("");
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).ApplyScore)) {
            hd.progressBar3.setProgress(Util.toPercent(itemInfos.get(position).ApplyScore));
            hd.tv3.setText(Util.toPercent(itemInfos.get(position).ApplyScore) + "%");
        } else {
            hd.progressBar3.setProgress(0);
            hd.tv3.setText("");
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).convertScore)) {
            hd.progressBar4.setProgress(Util.toPercent(itemInfos.get(position).convertScore));
            hd.tv4.setText(Util.toPercent(itemInfos.get(position).convertScore) + "%");
        } else {
            hd.progressBar4.setProgress(0);
            hd.tv4.setText("");
        }


        // A non-blank studyScore that does not already contain the prefix literal is shown after
        // that prefix.
        if (!TextUtils.isEmpty(itemInfos.get(position).studyScore) && !itemInfos.get(position).studyScore.contains("学习完成")) {
            String s = itemInfos.get(position).studyScore;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan studyStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(studyStyle, 0, itemInfos.get(position).studyScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvStudy.setText(TextUtils.concat("学习完成   ", spannableString));
        } else {
            // Otherwise the model field itself is overwritten with the prefix plus "   0". Because
            // the stored value now contains the prefix, every later bind of this item takes this
            // branch again.
            itemInfos.get(position).studyScore= "学习完成   0";
            String s = itemInfos.get(position).studyScore;
            SpannableString spannableString = new SpannableString(s);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            StyleSpan studyStyle = new StyleSpan(Typeface.BOLD);
            // The span covers [length-1, length), so only the trailing 0 is bolded.
            spannableString.setSpan(studyStyle, itemInfos.get(position).studyScore.length()-1, itemInfos.get(position).studyScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvStudy.setText(spannableString);
        }

        // Same pattern for examScore rendered into tvPaper, including the rewrite of the model
        // field in the else branch.
        if (!TextUtils.isEmpty(itemInfos.get(position).examScore) && !itemInfos.get(position).examScore.contains("考试完成")) {
            String s = itemInfos.get(position).examScore;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, 0, itemInfos.get(position).examScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvPaper.setText("考试完成   " + spannableString);
        } else {
            itemInfos.get(position).examScore= "考试完成   0";
            String s = itemInfos.get(position).examScore;
            SpannableString spannableString = new SpannableString(s);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, itemInfos.get(position).examScore.length()-1, itemInfos.get(position).examScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvPaper.setText(spannableString);
        }

        // By now examScore is either the caller's untouched value or the placeholder written just
        // above, so this test is true exactly when that placeholder path ran. tvPaper2 therefore
        // always shows the same text as tvPaper.
        if (TextUtils.isEmpty(itemInfos.get(position).examScore)||itemInfos.get(position).examScore.contains("考试完成")) {
            itemInfos.get(position).examScore= "考试完成   0";
            String s = itemInfos.get(position).examScore;
            SpannableString spannableString = new SpannableString(s);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, itemInfos.get(position).examScore.length()-1, itemInfos.get(position).examScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvPaper2.setText(spannableString);
        }else{
            String s = itemInfos.get(position).examScore;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, 0, itemInfos.get(position).examScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvPaper2.setText("考试完成   " + spannableString);

        }

        // Same pattern for clearanceScore rendered into tvTongGuan.
        if (!TextUtils.isEmpty(itemInfos.get(position).clearanceScore) && !itemInfos.get(position).clearanceScore.contains("通关完成")) {
            String s = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, 0, itemInfos.get(position).clearanceScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvTongGuan.setText("通关完成   " + spannableString);
        } else {
            itemInfos.get(position).clearanceScore= "通关完成   0";
            String s = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(s);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, itemInfos.get(position).clearanceScore.length()-1, itemInfos.get(position).clearanceScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvTongGuan.setText(spannableString);
        }
        // Mirrors the block above into tvTongguan2, using the same reasoning as the examScore
        // mirror: the condition holds only if the placeholder was just written.
        if (TextUtils.isEmpty(itemInfos.get(position).clearanceScore)||itemInfos.get(position).clearanceScore.contains("通关完成")) {
            itemInfos.get(position).clearanceScore= "通关完成   0";
            String s = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(s);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, itemInfos.get(position).clearanceScore.length()-1, itemInfos.get(position).clearanceScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvTongguan2.setText(spannableString);
        }else {

            String s = itemInfos.get(position).clearanceScore;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, 0, itemInfos.get(position).clearanceScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvTongguan2.setText("通关完成   " + spannableString);
        }
        // Same pattern for trainScore, rendered into tvTrace, which is bound to R.id.tv_study2.
        if (!TextUtils.isEmpty(itemInfos.get(position).trainScore) && !itemInfos.get(position).trainScore.contains("训练完成")) {
            String s = itemInfos.get(position).trainScore;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, 0, itemInfos.get(position).trainScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvTrace.setText("训练完成   " + spannableString);
        } else {
            itemInfos.get(position).trainScore= "训练完成   0";
            String s = itemInfos.get(position).trainScore;
            SpannableString spannableString = new SpannableString(s);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            StyleSpan clearanceScoreStyle = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(clearanceScoreStyle, itemInfos.get(position).trainScore.length()-1, itemInfos.get(position).trainScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hd.tvTrace.setText(spannableString);
        }

        // The chart is fed only when lineChartList has points; a null or empty list clears
        // whatever a recycled holder's chart already drew.
        if (itemInfos.get(position).lineChartList != null && itemInfos.get(position).lineChartList.size() > 0) {
            ArrayList<Entry> arrValues = new ArrayList<>();
            final List<String> date = new ArrayList<>();
            for (int i = 0; i < itemInfos.get(position).lineChartList.size(); i++) {
                DecimalFormat decimalFormat = new DecimalFormat("###.00");
                // round to two decimals
                double number = Float.valueOf(itemInfos.get(position).lineChartList.get(i).size) * 100;
                // Worked example: size "0.456" → 45.6 → Math.round gives 46 → 0.46, stored as the
                // y value at x = i.
                Double decimal = (double) Math.round(number) / 100;
                arrValues.add(new Entry(i, decimal.floatValue()));
                double number2 = Float.valueOf(itemInfos.get(position).lineChartList.get(i).size) * 100;
                Double decimal2 = (double) Math.round(number2) / 100;
                LogUtil.i("value===" + decimal2.floatValue());
                // Dates are collected in the same order, so date index i labels the entry whose x
                // is i.
                date.add(itemInfos.get(position).lineChartList.get(i).dateFormat);
            }
            // The entries and date labels are passed together, and the chart is reused if the
            // holder already has data.
            initLineChart(hd.lineChart, arrValues, date);
        } else {
            hd.lineChart.clear();
        }

        // Runs on every bind, before the nested adapter is possibly replaced below.
        XRecyclerUtil.initRecyclerViewLinearNor(context, hd.recyclerView, 1);

        // A fresh nested adapter is created per bind with this card's position, and this class
        // registers itself as its listener so child clicks funnel through onViewClick. When
        // infoList is null or empty, the RecyclerView's adapter is removed.
        if(itemInfos.get(position).infoList!=null&&itemInfos.get(position).infoList.size()>0){
              masteryKnowledgeOfPosition2Adapter= new MasteryKnowledgeOfPosition2Adapter(context,position);
              hd.recyclerView.setAdapter(masteryKnowledgeOfPosition2Adapter);

          masteryKnowledgeOfPosition2Adapter.refresh(itemInfos.get(position).infoList);
          masteryKnowledgeOfPosition2Adapter.setOnItemViewClickListener(this);

        } else {
            hd.recyclerView.setAdapter(null);
        }

        hd.tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener!= null) {
                    // Passes the card position in both the childPosition and position slots, while
                    // nested-row clicks put their viewType in the last slot.
                    onItemViewClickListener.onViewClick(groupPosition,position,position);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whichever list was last given to refresh or setDatas.
        return itemInfos.size();
    }

    /**
     * Called by the nested adapter with (viewType, position) and re-emitted as (groupPosition,
     * position, viewType). E.g. a nested report of (3, 2) in group 1 reaches the outer listener as
     * (1, 2, 3).
     */
    @Override
    public void onViewClick(int viewType, int position) {
        if (onItemViewClickListener!= null) {
            onItemViewClickListener.onViewClick(this.groupPosition,position,viewType);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. Some names differ from their ids:
     * tvTrace is tv_study2 and tv2–tv4 are text22–text44.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.tv_paper)
        TextView tvPaper;
        @BindView(R.id.tv_tongguan)
        TextView tvTongGuan;
        @BindView(R.id.tv_study2)
        TextView tvTrace;

        @BindView(R.id.tv_paper2)
        TextView tvPaper2;
        @BindView(R.id.tv_tongguan2)
        TextView tvTongguan2;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.progress_bar2)
        ProgressBar progressBar2;
        @BindView(R.id.progress_bar3)
        ProgressBar progressBar3;
        @BindView(R.id.progress_bar4)
        ProgressBar progressBar4;
        @BindView(R.id.text1)
        TextView tv1;
        @BindView(R.id.text22)
        TextView tv2;
        @BindView(R.id.text33)
        TextView tv3;
        @BindView(R.id.text44)
        TextView tv4;

        @BindView(R.id.lineChart)
        LineChart lineChart;
        @BindView(R.id.recycleview_position)
        RecyclerView recyclerView;

        @BindView(R.id.tv_look_details)
        TextView tvLookDetails;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of a tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * groupPosition is the constructor value and childPosition is the card or nested-row index.
     * position is either the card index (details link) or the nested viewType.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int groupPosition,int childPosition,int position);
    }

    /**
     * May stay null; both the details link and the forwarded nested clicks check it before
     * calling.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list by reference and redraws every card; unlike setDatas, it does not pass the
     * list to the base class.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Keeps the base class's data in step, then stores the same raw list here as
        // ResponseInfoBean items. An element of another type fails with ClassCastException once
        // onBindViewHolder reads its fields.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Configures a chart that is either recycled or fresh and loads arrValues into it. date
     * supplies the x-axis labels by index, so both lists must match in length and order.
     */
    private void initLineChart(LineChart lineChart, ArrayList<Entry> arrValues, final List<String> date) {

        Description description = new Description();

        // With empty text, the description draws nothing; its color and size only take effect if
        // text is set later.
        description.setText("");
        description.setTextColor(Color.parseColor("#3b97fb"));
        description.setTextSize(20f);

        lineChart.setDescription(description);
        lineChart.setNoDataText("没有数据熬");
        lineChart.setNoDataTextColor(Color.parseColor("#3b97fb"));
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        // In MPAndroidChart, getScaleX reports the chart's current horizontal zoom. An unzoomed
        // chart is zoomed 2x horizontally around its center, and an already zoomed one is reset,
        // so consecutive binds of the same holder alternate between the two states.
        if (lineChart.getScaleX() == 1f) {
            lineChart.zoomToCenter(2f, 1f);
        } else {
            // The cast relies on the chart still using its default touch listener.
            // stopDeceleration halts any running fling before fitScreen resets the zoom.
            BarLineChartTouchListener barLineChartTouchListener = (BarLineChartTouchListener) lineChart.getOnTouchListener();
            barLineChartTouchListener.stopDeceleration();
            lineChart.fitScreen();
        }


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Up to six labels, not forced. Granularity 1 keeps labels on whole x values, which
        // matches the integer indices the formatter expects.
        xAxis.setLabelCount(6, false);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates x to an index into date and returns null outside [0, date.size()).
                // E.g. with 3 dates, 1.0 → date.get(1) and 3.0 → null.
                if (value < 0 || (int) value >= date.size()) return null;
                else
                    return date.get((int) value);
            }
        });
        //右边的y轴
        YAxis rightAxis = lineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);
        //左边的y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // Pins the left axis floor at 0 and hides its labels and grid, leaving only a light axis
        // line.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
        leftAxis.setDrawGridLines(false);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);
        leftAxis.setEnabled(true);
        // Legend layout is configured here but disabled at the end of this block, so it is never
        // drawn.
        Legend l = lineChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置显示位置
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT); // 设置显示顺序
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        l.setEnabled(false);//隐藏图例

        // A recycled holder's chart already has a dataset: only its values are swapped, and both
        // the data and the chart are notified so ranges are recalculated.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(arrValues);
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {

            // First use of this chart: a styled dataset is built once, and later binds reuse it
            // through the branch above.
            LineDataSet lineDataSet = new LineDataSet(arrValues, "");
            //设置曲线的颜色
            lineDataSet.setColor(context.getResources().getColor(R.color.color3b97fb));
            lineDataSet.setCircleColor(context.getResources().getColor(R.color.color3b97fb));//转折点样式
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setCircleHoleRadius(3f);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setHighLightColor(context.getResources().getColor(R.color.divider));
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextColor(context.getResources().getColor(R.color.color3b97fb));
            // Point labels show two decimals with grouping, e.g. 0.46 → "0.46" and 1234.5 →
            // "1,234.50".
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            //填充背景颜色
            if (Utils.getSDKInt() >= 18) {

                lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gradient));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.shape_gradient);
                lineDataSet.setFillDrawable(drawable);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            //为线图表对象赋数据模型
            LineData data = new LineData(dataSets);

            lineChart.setData(data);
            //刷新
            lineChart.invalidate();
        }
        // Re-applies the left-axis floor after the data is set and redraws, covering both the
        // reuse path and the new-data path.
        leftAxis.setAxisMinimum(0f);
        lineChart.invalidate();
    }

    /**
     * Packages a listener with a group, position and view-type triple for one view. onClick calls
     * the listener without a null check, so it must be constructed with a non-null listener.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        int groupPosition;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int groupPosition,int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype=viewtype;
            this.groupPosition=groupPosition;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(groupPosition,position,viewtype);

        }
    }

}
