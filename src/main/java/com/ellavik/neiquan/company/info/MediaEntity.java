/*
 * Describes one video file: its id, folder, artist, file name, title, duration, size and path.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/**
 * Description: 视频
 */
public class MediaEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps old serialized instances readable after compatible field
     * changes; changing the value makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public int id;                         //视频id
    public String albums;                  //视频文件夹名称
    public String artist;                  //艺术家
    public String display_name;            //视频文件名
    public String title;                   //视频名称
    public int duration;                   //时长
    public long size;                      //大小
    public String path;

    public String singer;
}
