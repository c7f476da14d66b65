// Stand-in for Tencent TUICore's screen helper (not served).
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
