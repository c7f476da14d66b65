// Stand-in for MPAndroidChart 3.0.x's PieData: the one data set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }

    public PieData(PieDataSet dataSet) {
        super(new ArrayList<PieDataSet>());
        addDataSet(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public void setDataSet(PieDataSet dataSet) {
        dataSets.clear();
        addDataSet(dataSet);
    }
}
