/*
 * Before each draw it rebuilds a circle path centred in the view, with a radius of half the
 * shorter side, clips the canvas to it and lets ImageView draw inside the clip.
 */
package com.ellavik.neiquan.company.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image cut to a circle, used for avatars.
 */
public class RoundImageView extends ImageView {

    private final Path clip = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // Example: a 200×120 view gets radius 60 centred at (100, 60), so a non-square view still
        // shows a circle, not an ellipse.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring removes the clip, so later drawing on this canvas is not cut.
        canvas.restore();
    }
}
