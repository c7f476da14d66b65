// Stand-in for the Tencent show-live scene's room service (liteav, not served): the room list lives
// on the maker's servers, which this build cannot reach, so every call reports failure.
package com.tencent.liteav.showlive.model.services;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

public class RoomService {
    public static final int ERROR_OFFLINE = -1;
    private static final RoomService INSTANCE = new RoomService();

    public static RoomService getInstance() {
        return INSTANCE;
    }

    public void createRoom(String roomId, String scene, String roomName, String coverUrl, final CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(ERROR_OFFLINE, "room service offline");
            }
        });
    }
}
