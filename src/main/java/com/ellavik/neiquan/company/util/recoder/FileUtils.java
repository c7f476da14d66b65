/*
 * Builds paths for pcm segments and merged wav files in folders under the app's external files
 * directory, and returns the shared list of merged wav files.
 */
package com.ellavik.neiquan.company.util.recoder;

import com.ellavik.neiquan.company.MyApplication;

import java.io.File;
import java.util.List;

//录音文件位置：pcm 分段和合成的 wav 放在应用目录的 pcm、wav 文件夹
public class FileUtils {

    public static String getPcmFileAbsolutePath(String fileName) {
        return new File(dir("pcm"), fileName + ".pcm").getAbsolutePath();
    }

    public static String getWavFileAbsolutePath(String fileName) {
        return new File(dir("wav"), fileName + ".wav").getAbsolutePath();
    }

    //本界面合成的 wav 文件，最新的在最前
    public static List<File> getWavFiles() {
        return MyApplication.getIntance().wavFileList;
    }

    private static File dir(String name) {
        File dir = new File(MyApplication.applicationContext.getExternalFilesDir(null), name);
        // Runs on every call so the folder exists before a file is written; an existing folder is
        // left as it is.
        dir.mkdirs();
        return dir;
    }
}
