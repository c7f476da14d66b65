// Stand-in for Tencent TUICore login (not served): the IM service is offline, so no user is ever
// logged in and the user fields are empty.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUILogin {

    public static String getUserId() {
        return "";
    }

    public static String getNickName() {
        return "";
    }

    public static String getFaceUrl() {
        return "";
    }

    /** The running application, found the way the framework itself keeps it. */
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
