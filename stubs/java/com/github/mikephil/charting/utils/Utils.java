// Stand-in for MPAndroidChart 3.0.x's Utils: the size and platform helpers the app calls.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Converts density-independent pixels to whole pixels, rounding to the nearest. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
