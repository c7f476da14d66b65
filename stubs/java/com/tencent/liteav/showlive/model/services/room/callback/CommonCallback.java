// Stand-in for the Tencent show-live scene (liteav, not served): result of a room-service call.
package com.tencent.liteav.showlive.model.services.room.callback;

public interface CommonCallback {
    void onCallback(int code, String msg);
}
