// Stand-in for MPAndroidChart 3.0.x's LineRadarDataSet: the line and fill settings line and radar sets share.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private Integer fillColor;
    private int fillAlpha = 85;
    private Drawable fillDrawable;

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    /** The fill colour, the line's colour unless one was set. */
    public int getFillColor() {
        return fillColor != null ? fillColor : getColor();
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
