/*
 * Builds an MPAndroidChart donut chart from the entries with the given slice colours, one text
 * size and colour for values, value lines and entry labels, and sets it on the chart. Subclasses
 * reach the chart through the protected field and the two setters.
 */
package com.ellavik.neiquan.company.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

//饼图：按给定颜色画出各块，数值按给定位置、字号、颜色显示
public class PieChartEntity {
    protected final PieChart pieChart;

    public PieChartEntity(PieChart pieChart, List<PieEntry> entries, int[] colors, float textSize,
                          int valueColor, PieDataSet.ValuePosition valuePosition) {
        this.pieChart = pieChart;
        // The dataset label is empty; MPAndroidChart shows it only in the legend.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(textSize);
        dataSet.setValueTextColor(valueColor);
        dataSet.setValueLineColor(valueColor);
        // x (label) and y (value) positions get the same setting, so INSIDE_SLICE or OUTSIDE_SLICE
        // moves labels and values together.
        dataSet.setXValuePosition(valuePosition);
        dataSet.setYValuePosition(valuePosition);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setEntryLabelColor(valueColor);
        pieChart.setEntryLabelTextSize(textSize);
        pieChart.setData(new PieData(dataSet));
    }

    public void setCenterText(String text) {
        pieChart.setCenterText(text);
    }

    public void setLegendEnabled(boolean enabled) {
        pieChart.getLegend().setEnabled(enabled);
    }
}
