// Stand-in for MPAndroidChart 3.0.x's ILineDataSet: the data set type a line chart's data holds.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
