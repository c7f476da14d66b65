/*
 * Writes a bitmap as a full-quality JPEG into an images folder under the app's external files
 * directory and returns the absolute path. On a failed write or compress, the partial file is
 * deleted and an unchecked exception is thrown.
 */
package com.ellavik.neiquan.company.util;

import android.graphics.Bitmap;

import com.ellavik.neiquan.company.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtil {

    //把图片存成jpg文件，返回文件路径
    public static String saveToSdCard(Bitmap bitmap) {
        File dir = new File(MyApplication.applicationContext.getExternalFilesDir(null), "images");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false rather than throwing. The false result
            // is turned into an IOException so it takes the same cleanup path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }
}
