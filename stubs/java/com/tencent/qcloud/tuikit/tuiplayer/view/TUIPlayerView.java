// Stand-in for Tencent TUIPlayer (not served): the live player needs the maker's native engine and
// live service, neither of which this build has, so the view shows nothing and never starts playing.
package com.tencent.qcloud.tuikit.tuiplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

public class TUIPlayerView extends FrameLayout {

    public TUIPlayerView(Context context) {
        super(context);
    }

    public TUIPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTUIPlayerViewListener(TUIPlayerViewListener listener) {
    }

    public void setGroupId(String groupId) {
    }

    public void startPlay(String url) {
    }

    public void pauseAudio() {
    }

    public void resumeAudio() {
    }
}
