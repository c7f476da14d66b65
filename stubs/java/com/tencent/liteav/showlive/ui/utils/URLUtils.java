// Stand-in for the Tencent show-live scene (liteav, not served): builds stream URLs from a stream id.
// No streaming domain is configured, so the URL carries the scheme and the stream id only.
package com.tencent.liteav.showlive.ui.utils;

public class URLUtils {

    public enum PlayType {
        WEBRTC
    }

    public enum PushType {
        RTC
    }

    public static String generatePlayUrl(String streamId, PlayType type) {
        return type.name().toLowerCase() + "://" + streamId;
    }

    public static String generatePushUrl(String streamId, PushType type) {
        return type.name().toLowerCase() + "://" + streamId;
    }
}
