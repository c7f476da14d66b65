// Stand-in for PLDroidPlayer (Qiniu pili, not served): the control bar a PLVideoView is handed. The
// stand-in view never plays, so it asks nothing of its controller.
package com.pili.pldroid.player;

public interface IMediaController {
}
