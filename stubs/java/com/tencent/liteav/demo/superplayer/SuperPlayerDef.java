// Stand-in for Tencent SuperPlayer (liteav demo, not served): player definitions.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }
}
