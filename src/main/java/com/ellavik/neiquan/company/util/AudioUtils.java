/*
 * Queries the device media store for audio files and turns each row into a Song with title, file
 * path and duration, most recently modified first, then closes the cursor.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ellavik.neiquan.company.info.Song;

import java.util.ArrayList;

//读取手机里的音频文件
public class AudioUtils {

    public static ArrayList<Song> getAllSongs(Context context) {
        ArrayList<Song> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                // Indexes 0, 1 and 2 follow the order of the columns array above, so reordering
                // that array means changing these getters too.
                song.setTitle(cursor.getString(0));
                song.setFileUrl(cursor.getString(1));
                song.setDuration(cursor.getInt(2));
                songs.add(song);
            }
            cursor.close();
        }
        return songs;
    }
}
