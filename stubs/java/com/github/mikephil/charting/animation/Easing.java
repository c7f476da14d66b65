// Stand-in for MPAndroidChart 3.0.x's Easing: the easing curves chart animations can take.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public interface Easing extends TimeInterpolator {
    Easing EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
}
