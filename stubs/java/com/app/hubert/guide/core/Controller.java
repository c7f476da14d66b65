// Stand-in for NewbieGuide's Controller: lays a guide's pages one after another over the screen,
// dimming all but the highlighted views, and remembers per label that the guide was shown.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Controller marks the label as shown in SharedPreferences before the overlay is added to the
 * content root. showPage swaps in the page's inflated layout and redraws. onDraw fills an even-odd
 * path, so the highlight rectangles are cut out of the dim fill. A tap released inside a highlight
 * runs that highlight's click listener and stays on the page. A tap anywhere else moves on only
 * when everywhereCancelable is set, and moving past the last page removes the overlay.
 */
public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless this label was shown before and alwaysShow is off. */
    public void show() {
        if (overlay != null || builder.pages.isEmpty()) return;
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        prefs.edit().putBoolean(builder.label, true).apply();
        overlay = new GuideLayout(builder.activity);
        ViewGroup root = builder.activity.findViewById(android.R.id.content);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    public void showPage(int index) {
        if (overlay == null) return;
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        current = index;
        GuidePage page = builder.pages.get(index);
        overlay.removeAllViews();
        if (page.layoutResId != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.layoutResId, overlay, false);
            overlay.addView(view);
            if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, this);
        }
        overlay.invalidate();
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(index);
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        current = -1;
    }

    private RectF bounds(View target, View relativeTo) {
        int[] a = new int[2];
        int[] b = new int[2];
        target.getLocationInWindow(a);
        relativeTo.getLocationInWindow(b);
        float left = a[0] - b[0], top = a[1] - b[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    private class GuideLayout extends FrameLayout {
        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (current < 0) return;
            GuidePage page = builder.pages.get(current);
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (View v : page.highlights) if (v != null) path.addRect(bounds(v, this), Path.Direction.CW);
            Paint paint = new Paint();
            paint.setColor(page.backgroundColor);
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP || current < 0) return true;
            GuidePage page = builder.pages.get(current);
            for (int i = 0; i < page.highlights.size(); i++) {
                View v = page.highlights.get(i);
                if (v != null && bounds(v, this).contains(event.getX(), event.getY())) {
                    if (page.highlightOptions.get(i) != null && page.highlightOptions.get(i).onClickListener != null)
                        page.highlightOptions.get(i).onClickListener.onClick(v);
                    return true;
                }
            }
            if (page.everywhereCancelable) showPage(current + 1);
            return true;
        }
    }
}
