// Stand-in for the Tencent show-live scene (liteav, not served): the swipe-player room adapter, only
// declared by the app.
package com.tencent.liteav.showlive.ui.swipeplayer;

public class ShowLiveAdapter {
}
