// Stand-in for the Tencent show-live scene (liteav, not served): a vertical layout manager whose
// scrolling can be switched off.
package com.tencent.liteav.showlive.ui.swipeplayer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ShowLiveLayoutManager extends LinearLayoutManager {
    private boolean canScroll = true;

    public ShowLiveLayoutManager(Context context) {
        super(context);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
