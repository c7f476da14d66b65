// Stand-in for MPAndroidChart 3.0.x's BarLineChartBase: a chart with an x axis and left and right
// y axes that maps values to the screen, draws grid and labels, pans when zoomed and marks taps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

/**
 * Values reach the screen only through px and py, which follow horizontal zoom and pan alone,
 * unlike MPAndroidChart, whose transformer scales and moves both axes.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean drawGridBackground = true;
    protected boolean drawBorders;
    protected boolean scaleEnabled = true;
    protected boolean pinchZoom;
    protected boolean dragEnabled = true;
    protected final BarLineChartTouchListener touchListener = new BarLineChartTouchListener(this);

    public BarLineChartBase(Context context) {
        super(context);
        setOnTouchListener(touchListener);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(touchListener);
    }

    public BarLineChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** The chart's horizontal zoom (1 when the whole range shows). */
    @Override
    public float getScaleX() {
        return viewPortHandler == null ? 1f : viewPortHandler.getScaleX();
    }

    /** Zooms horizontally by scaleX around the middle of the view; the y range always shows whole. */
    public void zoomToCenter(float scaleX, float scaleY) {
        // scaleY is ignored in this stub, while MPAndroidChart's zoomToCenter zooms the y axis by
        // it as well.
        viewPortHandler.zoomCenter(scaleX);
        invalidate();
    }

    public void fitScreen() {
        viewPortHandler.fitScreen();
        invalidate();
    }

    /** How far the x range reaches past the data on each side (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        float range = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        return content.left + (x - xAxis.mAxisMinimum) / range * content.width() * viewPortHandler.getScaleX()
                + viewPortHandler.getTransX();
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return content.bottom - (y - axis.mAxisMinimum) / range * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float pad = xPadding();
        xAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelHeight = paint.getTextSize() * 1.5f;
        if (showsLabels(axisLeft)) content.left += widestLabel(axisLeft) + dp(5f);
        if (showsLabels(axisRight)) content.right -= widestLabel(axisRight) + dp(5f);
        if (showsLabels(xAxis)) {
            boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            if (top) content.top += dp(xAxis.getTextSize()) * 1.5f;
            if (bottom) content.bottom -= dp(xAxis.getTextSize()) * 1.5f;
        }
        content.top += labelHeight / 3f;
        viewPortHandler.setContentWidth(content.width());

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1f));
            canvas.drawRect(content, paint);
        }
        int save = canvas.save();
        canvas.clipRect(content.left, content.top - labelHeight, content.right, content.bottom);
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (float v : yLabelValues(axis)) widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        return widest;
    }

    private float[] yLabelValues(YAxis axis) {
        // The labels always split the axis range evenly into getLabelCount() values, which
        // MPAndroidChart does only when label counts are forced; otherwise it picks rounded steps,
        // so its label values and count can differ from these.
        int n = axis.getLabelCount();
        float[] values = new float[n];
        for (int i = 0; i < n; i++)
            values[i] = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (n - 1);
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        paint.setStrokeWidth(dp(0.7f));
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : yLabelValues(axis)) {
            float y = py(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.getFormattedLabel(v), left ? content.left - dp(5f) : content.right + dp(5f),
                        y + paint.getTextSize() / 3f, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum < 0f && axis.mAxisMaximum > 0f) {
            paint.setColor(Color.GRAY);
            float y = py(0f, axis.getAxisDependency());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float min = xAxis.mAxisMinimum, max = xAxis.mAxisMaximum;
        float visible = (max - min) / viewPortHandler.getScaleX();
        int count = xAxis.getLabelCount();
        float step = xAxis.isForceLabelsEnabled() ? (max - min) / (count - 1) : visible / count;
        if (!xAxis.isForceLabelsEnabled()) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            step = (float) (Math.ceil(step / magnitude) * magnitude);
        }
        if (xAxis.getGranularity() > 0f) step = Math.max(step, xAxis.getGranularity());
        float first = xAxis.isForceLabelsEnabled() ? min : (float) Math.ceil(min / step) * step;
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(dp(0.7f));
        for (float v = first; v <= max + step * 0.001f; v += step) {
            float x = px(v + offset);
            if (x < content.left - 1f || x > content.right + 1f) continue;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = xAxis.isDrawLabelsEnabled() ? xAxis.getFormattedLabel(v) : null;
            if (label == null || label.isEmpty()) continue;
            paint.setColor(xAxis.getTextColor());
            float y = top && !bottom ? content.top - paint.getTextSize() / 2f : content.bottom + paint.getTextSize() * 1.2f;
            int save = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(label, x, y, paint);
            canvas.restoreToCount(save);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            if (bottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
    }

    private void drawValue(Canvas canvas, IDataSet<?> set, Entry e, int setIndex, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatValue(set, e.getY(), e, setIndex), x, y, paint);
    }

    /** Bars grow up from zero (or the axis bottom) to each entry's value. */
    protected void drawBars(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            YAxis.AxisDependency dep = set.getAxisDependency();
            YAxis axis = dep == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
            float base = py(Math.max(0f, axis.mAxisMinimum), dep);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Bars here follow phaseY only, whereas MPAndroidChart's bar renderer also limits
                // the bars it draws by phaseX, so an x animation leaves these bars unchanged.
                float top = py(e.getY() * phaseY, dep);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), Math.min(top, base), px(e.getX() + half), Math.max(top, base), paint);
                if (isHighlighted(s, e) && set instanceof BarDataSet) {
                    paint.setColor(Color.argb(((BarDataSet) set).getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(px(e.getX() - half), Math.min(top, base), px(e.getX() + half), Math.max(top, base), paint);
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, set, e, s, px(e.getX()), top - dp(4f));
            }
        }
    }

    /** Lines join the entries in order, with optional fill below and circles on the points. */
    protected void drawLines(Canvas canvas, LineData data) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet iset = data.getDataSetByIndex(s);
            LineDataSet set = (LineDataSet) iset;
            int n = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (n == 0) continue;
            YAxis.AxisDependency dep = set.getAxisDependency();
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY() * phaseY, dep));
                else path.lineTo(px(e.getX()), py(e.getY() * phaseY, dep));
            }
            if (set.isDrawFilledEnabled()) {
                YAxis axis = dep == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
                // The fill always reaches down to the axis minimum, while MPAndroidChart's default
                // fill formatter stops at zero for a set that crosses zero and fills toward the
                // top for an all-negative set.
                float bottom = py(axis.mAxisMinimum, dep);
                Path fill = new Path(path);
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                drawFill(canvas, fill, set.getFillDrawable(), set.getFillColor(), set.getFillAlpha());
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY() * phaseY, dep);
                paint.setStyle(Paint.Style.FILL);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white here, while MPAndroidChart takes the set's
                        // circle hole color, which is white only by default.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                    }
                }
                if (isHighlighted(s, e)) {
                    // Only a vertical highlight line is drawn here, in a fixed orange, while
                    // MPAndroidChart by default also draws a horizontal one and uses the set's
                    // highlight color, which merely starts out as this orange.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                    paint.setColor(Color.rgb(255, 187, 115));
                    float[] dash = set.getHighlightDash();
                    if (dash != null) paint.setPathEffect(new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                    paint.setPathEffect(null);
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, set, e, s, x, y - dp(set.getCircleRadius() + 3f));
            }
        }
    }

    protected void drawFill(Canvas canvas, Path fill, Drawable drawable, int color, int alpha) {
        int save = canvas.save();
        canvas.clipPath(fill);
        if (drawable != null) {
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setAlpha(alpha);
            canvas.drawRect(content, paint);
            paint.setAlpha(255);
        }
        canvas.restoreToCount(save);
    }

    private boolean isHighlighted(int setIndex, Entry e) {
        return highlighted != null && highlighted.getDataSetIndex() == setIndex
                && highlighted.getX() == e.getX() && highlighted.getY() == e.getY();
    }

    /** Selects the entry nearest to the tapped x position, or clears the selection when there is none. */
    public void highlightTouch(float touchX) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; mData != null && s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        highlightValue(best != null && highlighted != null && best.getX() == highlighted.getX()
                && best.getDataSetIndex() == highlighted.getDataSetIndex() ? null : best);
    }

    @Override
    protected float[] markerPosition(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new float[]{px(h.getX()), py(h.getY() * phaseY, set.getAxisDependency())};
    }
}
