// Stand-in for the Tencent show-live scene (liteav, not served): the anchor's overlay while live,
// showing the anchor's avatar. PK and co-anchoring need the live service, so their states show nothing.
package com.tencent.liteav.showlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ShowAnchorFunctionView extends FrameLayout {
    private final ImageView avatarView;

    public enum PKState {
        PK, STOP
    }

    public ShowAnchorFunctionView(Context context) {
        this(context, null);
    }

    public ShowAnchorFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
    }

    public void refreshAvatar(String avatarUrl) {
        Glide.with(getContext()).load(avatarUrl).into(avatarView);
    }

    public void startRecordAnimation() {
    }

    public void setmButtonPKState(PKState state) {
    }

    public void setLink(boolean link) {
    }
}
