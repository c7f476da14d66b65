// Stand-in for MPAndroidChart 3.0.x's RadarChart: a plain view that holds its data and draws a web
// with one spoke per entry and each data set as a polygon over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends PieRadarChartBase<RadarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webAlpha = 150;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Labels of the spokes come from this axis' formatter, called with the spoke index. */
    public XAxis getXAxis() {
        return xAxis;
    }

    /** Range of the values from the centre out to the outer web. */
    public YAxis getYAxis() {
        return yAxis;
    }

    /** Width in dp of the spokes. */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    /** Width in dp of the rings. */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int spokes = 0;
        for (IRadarDataSet set : mData.getDataSets()) spokes = Math.max(spokes, set.getEntryCount());
        if (spokes == 0) return;
        // The range is stretched to reach zero here, while the library's RadarChart passes the
        // data's left-axis minimum to the axis unchanged.
        yAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        float min = yAxis.mAxisMinimum, range = yAxis.mAxisMaximum - min;
        paint.setTextSize(dp(xAxis.getTextSize()));
        float cx = content.centerX(), cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2f - paint.getTextSize() * 2f;
        float step = 360f / spokes;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < spokes; i++) canvas.drawLine(cx, cy, pointX(cx, radius, i * step), pointY(cy, radius, i * step), paint);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidthInner));
        int rings = yAxis.getLabelCount() - 1;
        for (int r = 1; r <= rings; r++) canvas.drawPath(polygon(cx, cy, spokes, step, radius * r / rings, null), paint);
        for (IRadarDataSet iset : mData.getDataSets()) {
            RadarDataSet set = (RadarDataSet) iset;
            float[] dist = new float[set.getEntryCount()];
            for (int i = 0; i < dist.length; i++)
                dist[i] = Math.max(0f, (set.getEntryForIndex(i).getValue() - min) / range * radius * phaseY);
            Path path = polygon(cx, cy, dist.length, step, radius, dist);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (!set.isDrawValuesEnabled()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < dist.length; i++) {
                RadarEntry e = set.getEntryForIndex(i);
                canvas.drawText(formatValue(set, e.getValue(), e, mData.getDataSets().indexOf(iset)),
                        pointX(cx, dist[i], i * step), pointY(cy, dist[i], i * step) - dp(3f), paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = radius + paint.getTextSize();
            for (int i = 0; i < spokes; i++) {
                String label = xAxis.getFormattedLabel(i);
                if (label == null) continue;
                canvas.drawText(label, pointX(cx, labelRadius, i * step), pointY(cy, labelRadius, i * step) + paint.getTextSize() / 3f, paint);
            }
        }
    }

    private float pointX(float cx, float r, float angle) {
        return cx + r * (float) Math.cos(Math.toRadians(rotationAngle + angle));
    }

    private float pointY(float cy, float r, float angle) {
        return cy + r * (float) Math.sin(Math.toRadians(rotationAngle + angle));
    }

    /** A closed polygon through the spokes, at distance r or at each of dist from the centre. */
    private Path polygon(float cx, float cy, int n, float step, float r, float[] dist) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float d = dist != null ? dist[i] : r;
            if (i == 0) path.moveTo(pointX(cx, d, 0f), pointY(cy, d, 0f));
            else path.lineTo(pointX(cx, d, i * step), pointY(cy, d, i * step));
        }
        path.close();
        return path;
    }
}
