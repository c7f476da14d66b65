/*
 * File-system helpers that total a folder's size, format a byte count with a unit, empty a
 * directory tree and collect .txt and .csv files from a tree as DocFileInfo entries. The recursive
 * ones walk the tree depth first through listFiles.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

import com.ellavik.neiquan.company.info.DocFileInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

public class FileUtil {

    //文件夹大小（字节）
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles is null for a plain file or a missing or unreadable path, so a file passed
        // directly counts its own length and a missing path counts 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    //格式化大小，如 1.50MB
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until below 1024 or at TB: 1572864 becomes 1536, then 1.5, giving
        // "1.50MB"; larger values stay in TB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // new BigDecimal(double) keeps the exact binary value, which HALF_UP then rounds to two
        // places.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    //删除目录下所有文件，保留目录本身
    public static void clearFiles(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are emptied before the delete because File.delete fails on a non-empty
                // directory; the directory at path itself stays.
                clearFiles(f.getAbsolutePath());
            }
            f.delete();
        }
    }

    //查找目录下的文本文件（txt、csv）
    public static ArrayList<DocFileInfo> getTextFiles(String path) {
        ArrayList<DocFileInfo> list = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return list;
        }
        for (File f : files) {
            // Lower-cased only for the extension test; the stored name keeps its original case.
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                list.addAll(getTextFiles(f.getAbsolutePath()));
            } else if (name.endsWith(".txt") || name.endsWith(".csv")) {
                DocFileInfo info = new DocFileInfo();
                info.setName(f.getName());
                info.setPath(f.getAbsolutePath());
                list.add(info);
            }
        }
        return list;
    }

    public static int dip2px(Context context, float dp) {
        return PixelUtil.dp2px(context, dp);
    }
}
