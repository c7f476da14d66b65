// Stand-in for Tencent TUIPlayer (not served): the live player view's callbacks.
package com.tencent.qcloud.tuikit.tuiplayer.view.listener;

import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

/**
 * TUIPlayerView here drops its listener, so none fire.
 */
public interface TUIPlayerViewListener {

    void onPlayStarted(TUIPlayerView playerView, String url);

    void onPlayStopped(TUIPlayerView playerView, String url);

    void onPlayEvent(TUIPlayerView playerView, TUIPlayerEvent event, String message);

    void onRejectJoinAnchorResponse(TUIPlayerView playerView, int reason);

    enum TUIPlayerEvent {
        TUIPLAYER_EVENT_LINKMIC_START,
        TUIPLAYER_EVENT_LINKMIC_STOP
    }
}
