/*
 * dp2px multiplies by display density and adds 0.5 before truncating, so 3dp at density 1.5 gives
 * 4.5 + 0.5 = 5 px; screen size calls go to ScreenUtil.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
