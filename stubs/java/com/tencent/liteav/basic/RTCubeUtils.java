// Stand-in for the Tencent liteav demo's utility (not served): tells whether the running app is
// Tencent's own RTCube demo app, which this app never is.
package com.tencent.liteav.basic;

import android.content.Context;

public class RTCubeUtils {

    public static boolean isRTCubeApp(Context context) {
        return false;
    }
}
