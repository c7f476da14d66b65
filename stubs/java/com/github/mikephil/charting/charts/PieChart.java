// Stand-in for MPAndroidChart 3.0.x's PieChart: a plain view that holds its data and draws pie slices,
// an optional hole with centre text, and the slices' values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the single data set as arcs, each sized by its value's absolute share of the total and
 * scaled by phaseY. On top go the optional hole, then each slice's value and label at the slice's
 * middle angle, then the centre text split on line breaks. The legend lists one coloured label per
 * entry that has a label.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Shows each value as its percentage of the total instead of as itself. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // The selection shift only reserves room here: no highlighted slice is drawn pushed out,
        // unlike MPAndroidChart.
        float radius = Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift()) / 2f;
        if (outside) radius = (radius - dp(40f)) / (1f + set.getValueLinePart1Length() + set.getValueLinePart2Length());
        radius = Math.max(radius, 1f);
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // Gaps are faked by stroking radial lines in the hole colour over the slice borders,
        // whereas MPAndroidChart shrinks each slice's shape to leave real gaps.
        if (set.getSliceSpace() > 0f && set.getEntryCount() > 1 && total > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getSliceSpace()));
            paint.setColor(holeColor);
            angle = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(rad), cy + radius * (float) Math.sin(rad), paint);
                angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseY;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawHole) {
            // The translucent ring is drawn whenever the hole is, even when its radius does not
            // exceed the hole's; MPAndroidChart draws it only when it is larger than the hole.
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawSliceTexts(canvas, set, cx, cy, radius, total);
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getTextSize() * 1.2f;
            float y = cy - lineHeight * (lines.length - 1) / 2f + paint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float total) {
        if (total <= 0f) return;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String value = set.isDrawValuesEnabled()
                    ? formatValue(set, usePercentValues ? e.getValue() / total * 100f : e.getValue(), e, 0) : null;
            String label = drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty() ? e.getLabel() : null;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float r = inner + (radius - inner) / 2f;
            float[] in = {cx + r * cos, cy + r * sin};
            float[] out = null;
            if ((value != null && valueOut) || (label != null && labelOut)) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length());
                float end = radius * set.getValueLinePart2Length() * (cos >= 0 ? 1 : -1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(dp(1f));
                canvas.drawLine(cx + start * cos, cy + start * sin, cx + bend * cos, cy + bend * sin, paint);
                canvas.drawLine(cx + bend * cos, cy + bend * sin, cx + bend * cos + end, cy + bend * sin, paint);
                out = new float[]{cx + bend * cos + end + dp(2f) * Math.signum(end), cy + bend * sin};
            }
            paint.setStyle(Paint.Style.FILL);
            Paint.Align outAlign = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
            float below = 0f;
            if (value != null) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(valueOut ? outAlign : Paint.Align.CENTER);
                float[] at = valueOut ? out : in;
                canvas.drawText(value, at[0], at[1], paint);
                if (valueOut == labelOut) below = paint.getTextSize() * 1.2f;
            }
            if (label != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setTextAlign(labelOut ? outAlign : Paint.Align.CENTER);
                float[] at = labelOut ? out : in;
                float y = at[1] + below;
                for (String line : label.split("\n")) {
                    canvas.drawText(line, at[0], y, paint);
                    y += paint.getTextSize() * 1.2f;
                }
            }
        }
    }
}
