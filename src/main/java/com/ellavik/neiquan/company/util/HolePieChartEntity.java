/*
 * Sets up a hellocharts PieChartView as a ring with one line of centre text, no slice labels and
 * no rotation. setCenterText edits the shared PieChartData and then hands it to the view again so
 * the change shows.
 */
package com.ellavik.neiquan.company.util;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import java.util.List;

//环形图（hellocharts）：中间显示一行文字
public class HolePieChartEntity {
    private final PieChartView chartView;
    private final PieChartData data;

    public HolePieChartEntity(PieChartView chartView, List<SliceValue> values, String centerText, int centerColor) {
        this.chartView = chartView;
        data = new PieChartData(values);
        data.setHasCenterCircle(true);
        // The centre circle covers 80% of the radius, leaving a thin ring.
        data.setCenterCircleScale(0.8f);
        data.setHasLabels(false);
        chartView.setChartRotationEnabled(false);
        setCenterText(centerText, centerColor);
    }

    public void setCenterText(String text, int color) {
        data.setCenterText1(text);
        data.setCenterText1Color(color);
        chartView.setPieChartData(data);
    }
}
