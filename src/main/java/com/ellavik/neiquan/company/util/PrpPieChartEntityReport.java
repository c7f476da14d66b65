/*
 * Pie chart of PRP member level distribution. It passes every constructor argument straight to the
 * PieChartEntity base class and adds no members of its own.
 */
package com.ellavik.neiquan.company.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

//PRP成员等级分布饼图
public class PrpPieChartEntityReport extends PieChartEntity {

    public PrpPieChartEntityReport(PieChart pieChart, List<PieEntry> entries, int[] colors, float textSize,
                                   int valueColor, PieDataSet.ValuePosition valuePosition) {
        super(pieChart, entries, colors, textSize, valueColor, valuePosition);
    }
}
