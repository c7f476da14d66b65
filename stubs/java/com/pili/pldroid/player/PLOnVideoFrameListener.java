// Stand-in for PLDroidPlayer (Qiniu pili, not served): player callback.
package com.pili.pldroid.player;

public interface PLOnVideoFrameListener {
    void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
}
