// Stand-in for MPAndroidChart 3.0.x's BarLineChartTouchListener: pans a zoomed chart with the finger
// and selects the value under a tap.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener implements View.OnTouchListener {
    private final BarLineChartBase<?> chart;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!chart.isTouchEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) dragging = true;
                // Pans only horizontally and only while zoomed in; the library listener also pans
                // vertically, zooms by pinch and double tap, and flings.
                if (dragging && chart.isDragEnabled() && chart.getViewPortHandler().getScaleX() > 1f) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    chart.getViewPortHandler().translate(event.getX() - lastX);
                    chart.invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (chart.isHighlightPerTapEnabled()) chart.highlightTouch(event.getX());
                    v.performClick();
                }
                return true;
            default:
                return false;
        }
    }

    /** Panning follows the finger only while it moves, so there is no fling to stop. */
    public void stopDeceleration() {
    }
}
