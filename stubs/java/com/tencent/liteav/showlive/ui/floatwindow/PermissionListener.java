// Stand-in for the Tencent show-live scene (liteav, not served): overlay-permission result.
package com.tencent.liteav.showlive.ui.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
