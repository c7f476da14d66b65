// Stand-in for NewbieGuide's LogUtil: writes debug and info lines to the Android log.
package com.app.hubert.guide.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "NewbieGuide";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
