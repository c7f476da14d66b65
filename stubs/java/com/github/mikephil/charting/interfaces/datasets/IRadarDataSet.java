// Stand-in for MPAndroidChart 3.0.x's IRadarDataSet: the data set type a radar chart's data holds.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
}
