// Stand-in for the Tencent show-live scene (liteav, not served): the floating live player. With no
// player engine there is nothing to float, so the window is never shown.
package com.tencent.liteav.showlive.ui.floatwindow;

import android.content.Context;

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;

public class FloatWindow {
    public static boolean mIsShowing = false;
    private static final FloatWindow INSTANCE = new FloatWindow();

    public static FloatWindow getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RoomInfo roomInfo) {
    }

    public void createView() {
    }

    public void destroy() {
        mIsShowing = false;
    }
}
