// Stand-in for GSYVideoPlayer (not served): no GSY player is ever created here, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }
}
