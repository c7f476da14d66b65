// Stand-in for Tencent TUIPusher (not served): the pusher view's callbacks.
package com.tencent.qcloud.tuikit.tuipusher.view.listener;

import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;

/**
 * Of these callbacks, TUIPusherView here calls only onClickStartPushButton, from its start button,
 * and ignores the answer given to its ResponseCallback.
 */
public interface TUIPusherViewListener {

    void onPushStarted(TUIPusherView pusherView, String url);

    void onPushStopped(TUIPusherView pusherView, String url);

    void onPushEvent(TUIPusherView pusherView, TUIPusherEvent event, String message);

    void onClickStartPushButton(TUIPusherView pusherView, String url, ResponseCallback callback);

    void onReceivePKRequest(TUIPusherView pusherView, String userId, ResponseCallback callback);

    void onRejectPKResponse(TUIPusherView pusherView, int reason);

    void onCancelPKRequest(TUIPusherView pusherView);

    void onStartPK(TUIPusherView pusherView);

    void onStopPK(TUIPusherView pusherView);

    void onPKTimeout(TUIPusherView pusherView);

    void onReceiveJoinAnchorRequest(TUIPusherView pusherView, String userId, ResponseCallback callback);

    void onCancelJoinAnchorRequest(TUIPusherView pusherView);

    void onStartJoinAnchor(TUIPusherView pusherView);

    void onStopJoinAnchor(TUIPusherView pusherView);

    void onJoinAnchorTimeout(TUIPusherView pusherView);

    enum TUIPusherEvent {
    }

    interface ResponseCallback {
        void response(boolean accept);
    }
}
