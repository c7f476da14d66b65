package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow around its child card. setDrawColor changes the shadow colour
 * and setDrawShadow turns the shadow on or off.
 */
public class ShadowContainer extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean drawShadow = true;
    private int shadowColor = Color.parseColor("#333b97fb");
    private float radius;

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(Color.WHITE);
    }

    /**
     * context and attrs are those of the calling screen; only the colour changes here.
     */
    public void setDrawColor(int color, Context context, AttributeSet attrs) {
        shadowColor = color;
        invalidate();
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawShadow && getChildCount() > 0) {
            View child = getChildAt(0);
            rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            shadowPaint.setShadowLayer(radius, 0, radius / 4, shadowColor);
            canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
