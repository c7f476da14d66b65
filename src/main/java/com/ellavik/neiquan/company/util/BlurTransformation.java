/*
 * Glide transformation that blurs cheaply: it shrinks the bitmap by SAMPLING, box-blurs the pixel
 * array once along rows and once along columns, and returns the shrunk blurred bitmap without
 * using outWidth or outHeight. equals, hashCode and updateDiskCacheKey depend only on ID and
 * radius, so instances with the same radius share cached results.
 */
package com.ellavik.neiquan.company.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

//高斯模糊效果（缩小后做两遍盒式模糊）
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.ellavik.neiquan.company.util.BlurTransformation";
    private static final int SAMPLING = 4;
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A 1000x600 source becomes 250x150; max(1, ...) keeps a side under 4 px from becoming 0,
        // which createScaledBitmap rejects.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        // The copy is a mutable ARGB_8888 bitmap, which setPixels needs and which gives 32-bit
        // ARGB pixels.
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The radius shrinks by the same factor to keep the blur the same size relative to the
        // image: radius 10 gives r = 2, and any radius under 8 gives 1.
        int r = Math.max(1, radius / SAMPLING);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two one-dimensional box passes together give a square box average of side 2r+1 at 2r+1
        // reads per pixel per pass instead of (2r+1)^2.
        blur(pixels, w, h, r, true);
        blur(pixels, w, h, r, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    //沿一个方向取半径r内的平均色
    private static void blur(int[] px, int w, int h, int r, boolean horizontal) {
        // Results go into a separate array so that every average reads only this pass's input;
        // averaging in place would feed already-blurred pixels into later ones.
        int[] out = new int[px.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only real pixels, so with r = 2
                // the pixel at i = 0 averages k = 0..2 with n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha at 0..255; a signed shift would make an
                    // opaque alpha of 255 come out as -1.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        System.arraycopy(out, 0, px, 0, px.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
