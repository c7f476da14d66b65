// Stand-in for the Tencent UGC SDK's in-process broadcaster (not served): hands each broadcast on to
// AndroidX's LocalBroadcastManager for the running application, where the app's receivers register.
package com.tencent.ugc.videobase.utils;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcastManager {
    private static final LocalBroadcastManager INSTANCE = new LocalBroadcastManager();

    public static LocalBroadcastManager getInstance() {
        return INSTANCE;
    }

    public boolean sendBroadcast(Intent intent) {
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext()).sendBroadcast(intent);
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
