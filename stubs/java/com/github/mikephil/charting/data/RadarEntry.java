// Stand-in for MPAndroidChart 3.0.x's RadarEntry: one value on a radar chart's spoke, with optional data.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value, Object data) {
        super(0f, value);
        setData(data);
    }

    public float getValue() {
        return getY();
    }
}
