/*
 * Glide transformation that centre-crops to the requested size and then rounds the corners, with
 * the radius converted from dp to pixels once in the constructor. ID plus the pixel radius form
 * the identity for equality and the cache key.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

//居中裁剪后加圆角，radius单位dp
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.ellavik.neiquan.company.util.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Stored in pixels, so the same dp value on screens of different density gives different
        // cache keys.
        radius = PixelUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounding applies to the final outWidth by outHeight shape, not
        // to corners that would be cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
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
