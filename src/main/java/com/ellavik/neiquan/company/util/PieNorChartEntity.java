/*
 * PieChartEntity preset with size-10 white values drawn inside the slices and the legend turned
 * off.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

//普通饼图：数值白字画在块内，不显示图例（名称由界面自己的列表显示）
public class PieNorChartEntity extends PieChartEntity {

    public PieNorChartEntity(Context context, PieChart pieChart, List<PieEntry> entries, int[] colors) {
        super(pieChart, entries, colors, 10, Color.WHITE, PieDataSet.ValuePosition.INSIDE_SLICE);
        setLegendEnabled(false);
    }
}
