// Stand-in for Tencent SuperPlayer (liteav demo, not served): playback needs the maker's player
// licence and native engine, neither of which this build has, so every play request is refused
// through the callback's onError and the view shows nothing.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    /** Reported when a play request is refused for want of a player licence. */
    public static final int ERROR_NO_LICENCE = -1;

    private OnSuperPlayerViewCallback callback;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void showPIPIV(boolean show) {
    }

    public void playWithModelNeedLicence(SuperPlayerModel model) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(ERROR_NO_LICENCE);
                }
            }
        });
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
    }

    public void onPause() {
    }

    public void resetPlayer() {
    }

    /** Seconds played; nothing ever plays here. */
    public int getProgress() {
        return 0;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlayEnd();

        void onError(int code);

        void onPlaying();

        void onShowCacheListClick();
    }
}
