// Stand-in for the Tencent show-live scene (liteav, not served): a live room entry.
package com.tencent.liteav.showlive.model.services.room.bean;

public class RoomInfo {
}
