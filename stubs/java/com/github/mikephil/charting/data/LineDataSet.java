// Stand-in for MPAndroidChart 3.0.x's LineDataSet: a line's points with its circle and highlight settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    private int highLightColor = Color.rgb(255, 187, 115);
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float highlightLineWidth = 0.5f;
    private float[] highlightDash;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        // Stored as given; the library converts it from dp to pixels and rejects radii under 1.
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** Radius in dp. */
    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        // Only stored; the library builds a DashPathEffect from these instead.
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getHighlightDash() {
        return highlightDash;
    }
}
