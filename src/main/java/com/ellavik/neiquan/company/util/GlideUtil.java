/*
 * Thin wrappers around Glide that load a URL into an ImageView as is, at a fixed size, as a
 * circle, centre-cropped with rounded corners, or with rounded corners only. Each call starts a
 * new request tied to the given context's lifecycle.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

//网络图片加载
public class GlideUtil {

    public static void glideImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    //指定大小加载
    public static void glideImg2(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide decode at width by height pixels instead of the ImageView's size.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    //圆形图片（头像）
    public static void glideImgRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    //居中裁剪加圆角，radius单位dp
    public static void glideImgRoundInt(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new GlideRoundTransform(context, radius))).into(imageView);
    }

    //只加圆角不裁剪
    public static void glideImgRoundIntNorCrop(Context context, String url, ImageView imageView, int radius) {
        // The radius is converted from dp inline, and with no crop the corners round the image's
        // own edges.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(PixelUtil.dp2px(context, radius)))).into(imageView);
    }
}
