// Stand-in for Tencent SuperPlayer (liteav demo, not served): a VOD file id and its play signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
