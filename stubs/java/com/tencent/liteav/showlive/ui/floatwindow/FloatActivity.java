// Stand-in for the Tencent show-live scene (liteav, not served): asks for the overlay permission the
// floating player needs. Nothing here can grant it, so the answer is the current system setting.
package com.tencent.liteav.showlive.ui.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

public class FloatActivity extends Activity {

    public static void request(Context context, PermissionListener listener) {
        if (Settings.canDrawOverlays(context)) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }
}
