// Stand-in for VoiceLineView: a plain view that draws a wave across its middle whose height follows
// the last volume given (0 to 100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(59, 151, 251));
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the loudness, clamped to 0..100, and moves the wave on. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        float amplitude = Math.max(1f, mid * volume / 100f);
        path.reset();
        for (int x = 0; x <= getWidth(); x += 4) {
            float y = mid + amplitude * (float) Math.sin(x * 2 * Math.PI / Math.max(1, getWidth()) * 3 + phase);
            if (x == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
