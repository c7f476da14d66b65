package com.ellavik.neiquan.company.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A list row whose content is as wide as the row and is followed by action buttons (delete,
 * edit...). Swiping left reveals the buttons: a swipe past half their width opens the row and
 * tells the listener (onMenuIsOpen), a shorter one springs back. Every touch first tells the
 * listener (onDownOrMove), so the adapter can close another open row.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean isOpen;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The width of the buttons that sit past the content.
     */
    private int menuWidth() {
        View content = getChildAt(0);
        return content == null ? 0 : Math.max(0, content.getWidth() - getWidth());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            listener.onDownOrMove(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        return handled;
    }

    private void settle() {
        if (getScrollX() >= menuWidth() / 2 && menuWidth() > 0) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    private void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        isOpen = true;
        if (listener != null) {
            listener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        if (isOpen || getScrollX() != 0) {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && !isOpen) {
            scrollTo(0, 0);
        }
    }
}
