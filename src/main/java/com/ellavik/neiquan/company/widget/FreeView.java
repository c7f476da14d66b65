package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating button the user can drag anywhere inside its parent. A drag still ends in a click,
 * so click handlers ask isDrag() and ignore the click when the view was just moved.
 */
public class FreeView extends FrameLayout {

    private float downX, downY, startX, startY;
    private boolean isDrag;
    private int touchSlop;

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isDrag() {
        return isDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                }
                if (isDrag && getParent() instanceof View) {
                    View parent = (View) getParent();
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
