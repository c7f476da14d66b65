/*
 * Logs under one tag; "" + msg turns a null message into the text null.
 */
package com.ellavik.neiquan.company.util;

import android.util.Log;

//日志输出
public class LogUtil {
    private static final String TAG = "neiquan";

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }
}
