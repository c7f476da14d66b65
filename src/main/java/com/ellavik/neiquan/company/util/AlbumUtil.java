/*
 * Asks MediaStore for every external image's file path and album (bucket) name, newest modified
 * first, and groups them into AlbumInfo objects. The singleton holds both the context and the
 * cached grouping. init must be called before the first getImagesBucketList, because the query
 * needs that context.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ellavik.neiquan.company.info.AlbumInfo;
import com.ellavik.neiquan.company.info.ImgInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//从媒体库读取图片，按相册分组
public class AlbumUtil {
    private static AlbumUtil albumUtil;
    private Context context;
    /**
     * Insertion order is kept, so albums come out in the order of their newest image. The key is
     * the bucket name, and a null name is a valid key here.
     */
    private final Map<String, AlbumInfo> buckets = new LinkedHashMap<>();
    /**
     * Makes the very first call read the media store even when refresh is false.
     */
    private boolean loaded = false;

    public static AlbumUtil getInstance() {
        if (albumUtil == null) {
            albumUtil = new AlbumUtil();
        }
        return albumUtil;
    }

    public void init(Context context) {
        this.context = context;
    }

    //refresh为false时使用已读过的结果
    public List<AlbumInfo> getImagesBucketList(boolean refresh) {
        if (refresh || !loaded) {
            // Clearing first keeps a rebuild from adding every image a second time to the old
            // albums.
            buckets.clear();
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Index 1 is the bucket name and index 0 is the path, following the order of
                    // the columns array.
                    String name = cursor.getString(1);
                    AlbumInfo album = buckets.get(name);
                    if (album == null) {
                        album = new AlbumInfo();
                        album.bucketName = name;
                        album.imageList = new ArrayList<>();
                        buckets.put(name, album);
                    }
                    ImgInfo img = new ImgInfo();
                    img.imagePath = cursor.getString(0);
                    album.imageList.add(img);
                    // count goes up by one for each image added, so it keeps pace with imageList's
                    // growth.
                    album.count++;
                }
                // When the query returns null, the map stays empty, yet loaded is still set to
                // true, so later calls without refresh return an empty list.
                cursor.close();
            }
            loaded = true;
        }
        // Each call returns a new list, so callers can reorder it or remove from it without
        // touching the cache, though the AlbumInfo objects inside are shared.
        return new ArrayList<>(buckets.values());
    }
}
