// Stand-in for Tencent SuperPlayer (liteav demo, not served): what to play, by URL or by VOD file id.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url;
    public SuperPlayerVideoId videoId;
}
