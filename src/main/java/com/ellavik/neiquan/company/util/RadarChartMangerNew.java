/*
 * Builds a radar chart in which each group of values becomes one filled layer over a shared set of
 * named axes. showRadarChart turns each inner list of entries into a RadarDataSet with its own
 * name and fill drawable. It then hides the description and legend, turns off rotation, names the
 * axes and sets the data on the chart.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

//雷达图：每组数据一层，用对应的图形填充
public class RadarChartMangerNew {
    private final RadarChart radarChart;

    public RadarChartMangerNew(Context context, RadarChart radarChart) {
        this.radarChart = radarChart;
    }

    //xLabels 各轴名称；entries 每组各轴的值；labels 各组名称；fills 各组填充
    public void showRadarChart(List<String> xLabels, List<List<Float>> entries, List<String> labels, List<Drawable> fills) {
        RadarData data = new RadarData();
        // One data set is made per inner list. The k-th value of every list is drawn on axis k, so
        // each inner list lines up with xLabels by position.
        for (int i = 0; i < entries.size(); i++) {
            List<RadarEntry> values = new ArrayList<>();
            for (Float value : entries.get(i)) {
                values.add(new RadarEntry(value, null));
            }
            // labels and fills may be shorter than entries. A group past their end gets an empty
            // name, and no fill drawable is set for it.
            RadarDataSet dataSet = new RadarDataSet(values, i < labels.size() ? labels.get(i) : "");
            if (i < fills.size()) {
                dataSet.setFillDrawable(fills.get(i));
            }
            dataSet.setDrawFilled(true);
            dataSet.setLineWidth(0.5f);
            dataSet.setDrawValues(false);
            data.addDataSet(dataSet);
        }
        radarChart.getDescription().setEnabled(false);
        radarChart.getLegend().setEnabled(false);
        radarChart.setRotationEnabled(false);
        // Axis k is labelled xLabels.get(k), because each radar entry's position is its index
        // within its list.
        radarChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));
        radarChart.getYAxis().setDrawLabels(false);
        // The center is pinned to 0, so every layer is measured from a common zero rather than
        // from the smallest value.
        radarChart.getYAxis().setAxisMinimum(0f);
        radarChart.setData(data);
    }
}
