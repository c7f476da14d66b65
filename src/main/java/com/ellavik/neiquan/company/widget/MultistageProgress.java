package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar split into stages: setProgressBaiFen gives each stage's share (in any unit,
 * drawn in proportion to their sum) and its colour. setProgress (0 to 100) shades the part of the
 * bar already used up and tells the listener.
 */
public class MultistageProgress extends View {

    public interface OnProgressChangeListener {
        /**
         * changedByUser is 0 when the change came from setProgress.
         */
        void onProgressChange(float progress, int changedByUser);
    }

    private float[] stages = new float[0];
    private int[] colors = new int[0];
    private float progress;
    private OnProgressChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultistageProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBaiFen(float[] stages, int[] colors) {
        this.stages = stages;
        this.colors = colors;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChange(this.progress, 0);
        }
    }

    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = 0;
        for (float stage : stages) {
            sum += Math.max(0, stage);
        }
        float left = 0;
        for (int i = 0; i < stages.length && sum > 0; i++) {
            float right = left + getWidth() * Math.max(0, stages[i]) / sum;
            paint.setColor(colors.length > 0 ? colors[i % colors.length] : Color.LTGRAY);
            canvas.drawRect(left, 0, right, getHeight(), paint);
            left = right;
        }
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
