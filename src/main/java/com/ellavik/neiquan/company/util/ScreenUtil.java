/*
 * Reports the display width and height in raw pixels, taken from the context's resource display
 * metrics.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
