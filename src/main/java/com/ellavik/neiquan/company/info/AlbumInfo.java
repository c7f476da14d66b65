/*
 * Groups a list of ImgInfo images under one bucket name and keeps an image count.
 */
package com.ellavik.neiquan.company.info;

import java.util.List;

/**
 * 从SD卡读取的图片相关信息
 */
public class AlbumInfo{

    /**
     * 文件夹图片数
     */
    public int count = 0;

    public String bucketName;

    public List<ImgInfo> imageList;

}
