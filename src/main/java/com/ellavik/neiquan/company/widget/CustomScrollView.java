package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when it has been scrolled to the top or to the bottom of
 * its content, so a screen can load the next page of a list inside it.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null || t == oldt) {
            return;
        }
        View content = getChildAt(0);
        if (t <= 0) {
            onScrollChangeListener.onScrollToStart();
        } else if (content != null && t + getHeight() >= content.getHeight() + getPaddingTop() + getPaddingBottom()) {
            onScrollChangeListener.onScrollToEnd();
        }
    }
}
