/*
 * Draws one line series and three grouped bar series (center, company, platform) on the
 * CombinedChart it is given. The constructor stores the entry lists and x labels and immediately
 * calls showDataOnChart. That method builds one CombinedData from getLineData and getBarData,
 * attaches it, and then configures the axes, legend and animation. setAxisXBottom reads the x
 * range from that data, so it must run after the data is built.
 */
package com.ellavik.neiquan.company.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//中心、企业、平台柱形图
public class CombinedChartEntityReport {
    private CombinedChart dataChart;
    private List<String> valuesX;//X轴数值
    private List<Entry> mEntries;//折线图数据
    private List<BarEntry> centerBarEntry;//中心柱状图
    private List<BarEntry> companyBarEntry;//公司柱状图
    private List<BarEntry> platformBarEntry;//平台柱状图
    /**
     * Built in showDataOnChart. setAxisXBottom reads its minimum and maximum x to bound the axis.
     */
    private CombinedData data;

    private PieDataSet.ValuePosition mValuePosition;
    private int mValueColor;//数值字体颜色
    private float mTextSize;//字体大小
    private int[] mPieColors;
    private XAxis xAxis;
    private YAxis leftAxis;


    /**
     * Expects one BarEntry list per group and one label per group in valuesX. The lists are stored
     * by reference, and groupBars later changes the x values of their entries.
     */
    public CombinedChartEntityReport(CombinedChart dataChart,
                                     List<Entry> mEntries,
                                     int[] mPieColors,
                                     float mTextSize,
                                     List<String> valuesX,
                                     List<BarEntry> centerBarEntry,
                                     List<BarEntry> companyBarEntry,
                                     List<BarEntry> platformBarEntry
                                     ) {
        this.dataChart = dataChart;
        this.mEntries = mEntries;
        this.mPieColors=mPieColors;

        this.mTextSize=mTextSize;
        this.valuesX=valuesX;
        this.centerBarEntry=centerBarEntry;
        this.companyBarEntry=companyBarEntry;
        this.platformBarEntry=platformBarEntry;
        showDataOnChart();
    }

    /**
     * Delegates to the eight-argument constructor with the same lists.
     */
    public CombinedChartEntityReport(CombinedChart dataChart,
                                     List<Entry>mEntries,
                                     int[] mPieColors,
                                     float mTextSize,
                                     List<String> valuesX,
                                     int valuePosition,
                                     List<BarEntry> centerBarEntry,
                                     List<BarEntry> companyBarEntry,
                                     List<BarEntry> platformBarEntry){
        this(dataChart,mEntries,mPieColors,mTextSize,valuesX,centerBarEntry,companyBarEntry,platformBarEntry);
    }

    private void showDataOnChart() {
        data = new CombinedData();
        // Line and bar data go into the same CombinedData, so both series share the chart's axes.
        data.setData(getLineData());
        data.setData(getBarData());


        dataChart.setData(data);

        // Must follow setData, because setAxisXBottom takes its minimum and maximum from data.
        setAxisXBottom();
        setAxisYLeft();
        dataChart.setTouchEnabled(false);
        dataChart.getDescription().setEnabled(false);

        dataChart.setDrawGridBackground(false);
        dataChart.setDrawBarShadow(false);
        dataChart.setHighlightFullBarEnabled(true);
        dataChart.animateX(2000);
        //隐藏右侧Y轴
        dataChart.getAxisRight().setEnabled(false);

        xAxis = dataChart.getXAxis();
        // Runs after setAxisXBottom and replaces the data-based minimum with 0. The maximum set
        // there is kept.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);

        leftAxis = dataChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#dbdbdb"));

        // this replaces setStartAtZero(true)
        leftAxis.setAxisMinimum(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);

        Legend l = dataChart.getLegend();
        // 设置显示的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(1f);
        l.setYOffset(0f);
        // The legend is hidden. The layout settings above only take effect if it is enabled again.
        l.setEnabled(false);
    }

    private void setAxisXBottom() {
        XAxis xAxis = dataChart.getXAxis();
        //x轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //Label居中
        xAxis.setCenterAxisLabels(true);
        // IndexAxisValueFormatter picks a label from valuesX by the rounded axis value. For
        // example, 1.01 shows valuesX[1], and a value past the end of the list shows an empty
        // label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(valuesX));
        xAxis.setAxisMinimum(data.getXMin());
        // Extends the axis 0.5 past the largest x in the data, leaving room on the right for the
        // last bar group.
        xAxis.setAxisMaximum(data.getXMax() + 0.5F);
        // Asks for one label per entry in valuesX.
        xAxis.setLabelCount(valuesX.size());
        xAxis.setAvoidFirstLastClipping(false);
    }

    /**
     * Adds a degree suffix to right-axis values, so 12.5 shows as "12.5℃". showDataOnChart
     * disables the right axis, so these settings show only if it is enabled again.
     */
    public void setAxisYRight(){
        YAxis yAxis = dataChart.getAxisRight();
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value+"℃";
            }
        });
        //不显示网格线
        yAxis.setDrawGridLines(false);
    }

    public void setAxisYLeft(){
        YAxis yAxis = dataChart.getAxisLeft();
        yAxis.setAxisMinimum(0F);
        //Y轴数值保留一位小数
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Always shows one decimal place. For example, 3 becomes "3.0" and 12.36 becomes
                // "12.4".
                DecimalFormat decimalFormat=new DecimalFormat("##0.0");
                return ""+decimalFormat.format(value);
            }
        });
        //显示网格线
        yAxis.setDrawGridLines(true);
    }

    /**
     * Wraps mEntries in one line series on the left axis, with point values hidden.
     */
    public LineData getLineData() {
        LineData d = new LineData();
        ArrayList<Entry> was = new ArrayList<>();
        final LineDataSet cyz = new LineDataSet(mEntries, "平均温度");
        cyz.setAxisDependency(YAxis.AxisDependency.LEFT);
        cyz.setColor(Color.parseColor("#43C9F8"));
        cyz.setCircleColor(Color.parseColor("#43C9F8"));
        cyz.setCircleRadius(4F);
        cyz.setLineWidth(2F);
        cyz.setDrawValues(false);
        d.addDataSet(cyz);
        return d;
    }

    /**
     * 柱形图数据
     */
    public BarData getBarData() {
        BarData d = new BarData();
        BarDataSet centerBarData = new BarDataSet(centerBarEntry, "中心");
        centerBarData.setAxisDependency(YAxis.AxisDependency.LEFT);
        centerBarData.setColor(Color.parseColor("#F6CE3F"));

        BarDataSet companyBarData = new BarDataSet(companyBarEntry, "公司");
        companyBarData.setAxisDependency(YAxis.AxisDependency.LEFT);
        companyBarData.setColor(Color.parseColor("#f9617e"));

        BarDataSet platformBarData = new BarDataSet(platformBarEntry, "平台");
        platformBarData.setAxisDependency(YAxis.AxisDependency.LEFT);
        platformBarData.setColor(Color.parseColor("#fa8953"));

        centerBarData.setValueTextSize(10F);
        companyBarData.setValueTextSize(10F);
        centerBarData.setDrawValues(false);
        companyBarData.setDrawValues(false);
        platformBarData.setDrawValues(false);

        d.addDataSet(centerBarData);
        d.addDataSet(companyBarData);
        d.addDataSet(platformBarData);

        // With bar width 0.25, group space 0.2 and bar space 0.02, each group spans 3 × (0.25 +
        // 0.02) + 0.2 = 1.01. groupBars starts the groups at x 0 and moves every entry's x into
        // its group's slot.
        float m = 0.25F;

        d.setBarWidth(m);
        d.groupBars(0F, 0.2F, 0.02F);

        return d;
    }

}
