// Stand-in for MPAndroidChart 3.0.x's ViewPortHandler: keeps a chart's horizontal zoom and pan.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private float scaleX = 1f;
    private float transX;
    private float contentWidth;

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    /** Called by the chart on each layout pass so panning stays within the zoomed content. */
    public void setContentWidth(float width) {
        contentWidth = width;
        clamp();
    }

    /** Takes the horizontal scale and translation of the given matrix as the new viewport. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        scaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        transX = v[Matrix.MTRANS_X];
        clamp();
        if (invalidate) chart.invalidate();
        Matrix m = new Matrix();
        m.setScale(scaleX, 1f);
        m.postTranslate(transX, 0f);
        return m;
    }

    /** Multiplies the zoom, keeping the middle of the visible area in place. */
    public void zoomCenter(float factor) {
        float center = contentWidth / 2f;
        float newScale = Math.max(1f, scaleX * factor);
        transX = center - (center - transX) * newScale / scaleX;
        scaleX = newScale;
        clamp();
    }

    public void fitScreen() {
        scaleX = 1f;
        transX = 0f;
    }

    public void translate(float dx) {
        transX += dx;
        clamp();
    }

    private void clamp() {
        float minTrans = -(scaleX - 1f) * contentWidth;
        if (transX < minTrans) transX = minTrans;
        if (transX > 0f) transX = 0f;
    }
}
