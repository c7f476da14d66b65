/*
 * Static holder for an album-picking session: callers set the pick mode and maximum count, open
 * the album list with show, and read chosen paths from the shared list. Nothing here clears the
 * list or resets type and maxcount, so that is left to callers between sessions.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;

import com.ellavik.neiquan.company.activity.headimg.AllAlbumActivity;

import java.util.ArrayList;

//相册选图：type 1单选，2多选；maxcount 最多张数；选中的图片路径放在共用列表里
public class HeadImgUtil {
    private static final ArrayList<String> selectImgInfos = new ArrayList<>();
    private static int type;
    private static int maxcount;

    public static ArrayList<String> getSelectImgInfos() {
        return selectImgInfos;
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        HeadImgUtil.type = type;
    }

    public static int getMaxcount() {
        return maxcount;
    }

    public static void setMaxcount(int maxcount) {
        HeadImgUtil.maxcount = maxcount;
    }

    //打开相册列表
    public static void show(Activity activity) {
        AllAlbumActivity.startIntent(activity);
    }
}
