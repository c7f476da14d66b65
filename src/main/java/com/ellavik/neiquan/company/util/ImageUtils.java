/*
 * Reads images at reduced size by power-of-two sampling and saves them again as JPEG in the app
 * cache directory; compressImage builds on getSmallBitmap's default 480x800 target.
 */
package com.ellavik.neiquan.company.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ellavik.neiquan.company.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

//图片压缩
public class ImageUtils {

    public static Bitmap getSmallBitmap(String filePath) {
        return getSmallBitmap(filePath, 480, 800);
    }

    //按目标宽高采样读取图片
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first decode only fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Doubles the sample while the halved image still meets both targets: 4000x3000 with
        // 480x800 gives 2, since 4 would make the height 750. For an unreadable file the sizes are
        // -1, the sample stays 1 and the second decode returns null.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap decodeScaleImage(String filePath, int width, int height) {
        return getSmallBitmap(filePath, width, height);
    }

    //压缩成jpg存到缓存目录，返回新路径；不是图片时原样返回
    public static String compressImage(String filePath) {
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return filePath;
        }
        // The timestamp keeps each call's output in its own file; nothing here deletes these
        // files.
        File file = new File(MyApplication.applicationContext.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return filePath;
        }
        return file.getAbsolutePath();
    }
}
