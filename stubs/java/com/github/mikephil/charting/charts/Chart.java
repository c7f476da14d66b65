// Stand-in for MPAndroidChart 3.0.x's Chart: a plain view that holds a chart's data and settings,
// draws its legend, description and marker, and leaves the data drawing to each chart type.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one chart's data and settings. In onDraw it either centres the no-data text, or fits the
 * content rectangle inside the padding, the extra offsets and the legend's height, then calls the
 * subclass's drawChart and draws the legend, the description and at most one marker. Unlike
 * MPAndroidChart, this stub has no touch handling, so the touch, tap-highlight and friction
 * settings are only stored.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected String noDataText = "No chart data available.";
    protected int noDataTextColor = Color.rgb(247, 189, 51);
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected float dragDecelerationFrictionCoef = 0.9f;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected float phaseX = 1f, phaseY = 1f;
    protected MarkerView marker;
    protected Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the chart shows its no-data text again. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Recomputes the data's bounds and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Copies only the enabled state, text, colour and size into the chart's own Description, so
     * offsets and later changes to d are not seen; MPAndroidChart keeps the given object itself.
     */
    public void setDescription(Description d) {
        description.setEnabled(d.isEnabled());
        description.setText(d.getText());
        description.setTextColor(d.getTextColor());
        description.setTextSize(d.getTextSize());
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    /**
     * Stored as given and never read in this stub; MPAndroidChart clamps it to between 0 and 0.999
     * and uses it to slow flings.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Selects the given value (the first of the array), or clears the selection with null. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept, so at most one marker is drawn; MPAndroidChart keeps
        // the whole array and draws a marker for each.
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, null, false);
    }

    public void animateY(int durationMillis, Easing easing) {
        animate(durationMillis, easing, false);
    }

    /** Grows the chart in from nothing, along x or along y. */
    private void animate(int durationMillis, TimeInterpolator easing, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (alongX) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String formatValue(IDataSet<?> set, float value, Entry e, int setIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) return f.getFormattedValue(value, e, setIndex, viewPortHandler);
        // Sets without a formatter get a fixed one-decimal pattern here, whereas MPAndroidChart's
        // default formatter takes its decimal count from the data's range.
        return new DecimalFormat("###,###,##0.0").format(value);
    }

    /** The legend's labels and colours: one per data set, or one per slice for a pie. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    /** Height the legend takes below or above the chart, or 0 when it is drawn inside or off. */
    protected float legendHeight() {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || mData == null
                || legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) return 0f;
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<Integer>());
        if (labels.isEmpty()) return 0f;
        int rows = legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? labels.size() : 1;
        return rows * (dp(legend.getTextSize()) * 1.4f + dp(legend.getYEntrySpace())) + dp(legend.getYOffset());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendSpace = legendHeight();
        boolean legendOnTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop) + (legendOnTop ? legendSpace : 0f),
                getWidth() - getPaddingRight() - dp(extraRight),
                getHeight() - getPaddingBottom() - dp(extraBottom) - (legendOnTop ? 0f : legendSpace));
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        if (marker != null && highlighted != null) {
            Entry e = entryFor(highlighted);
            if (e != null) {
                float[] pos = markerPosition(highlighted);
                marker.refreshContent(e, highlighted);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Draws axes and data inside the content rectangle. */
    protected abstract void drawChart(Canvas canvas);

    /** Where on screen the marker for a selected value goes. */
    protected float[] markerPosition(Highlight h) {
        // By default this is the content's centre in this stub, whereas MPAndroidChart places the
        // marker at the highlighted value's drawn position.
        return new float[]{content.centerX(), content.centerY()};
    }

    protected Entry entryFor(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) return;
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float form = dp(legend.getFormSize());
        float gap = dp(legend.getXEntrySpace());
        float rowHeight = paint.getTextSize() * 1.4f + dp(legend.getYEntrySpace());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[labels.size()];
        float total = 0f;
        float widest = 0f;
        for (int i = 0; i < labels.size(); i++) {
            widths[i] = form + gap / 2f + paint.measureText(labels.get(i));
            total += widths[i] + gap;
            widest = Math.max(widest, widths[i]);
        }
        float blockWidth = vertical ? widest : total - gap;
        float blockHeight = vertical ? rowHeight * labels.size() : rowHeight;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER: x = (getWidth() - blockWidth) / 2f; break;
            case RIGHT: x = getWidth() - getPaddingRight() - dp(legend.getXOffset()) - blockWidth; break;
            default: x = getPaddingLeft() + dp(legend.getXOffset());
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP: y = getPaddingTop() + dp(legend.getYOffset()); break;
            case CENTER: y = (getHeight() - blockHeight) / 2f; break;
            default: y = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - blockHeight;
        }
        for (int i = 0; i < labels.size(); i++) {
            float mid = y + rowHeight / 2f;
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + form / 2f, mid, form / 2f, paint);
            else if (legend.getForm() != Legend.LegendForm.NONE && legend.getForm() != Legend.LegendForm.EMPTY)
                canvas.drawRect(x, mid - form / 2f, x + form, mid + form / 2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap / 2f, mid + paint.getTextSize() / 3f, paint);
            if (vertical) y += rowHeight;
            else x += widths[i] + gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(description.getXOffset()),
                getHeight() - getPaddingBottom() - dp(description.getYOffset()), paint);
    }
}
