// Stand-in for Tencent TUIKit chat's logger (not served): writes to the Android log.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
