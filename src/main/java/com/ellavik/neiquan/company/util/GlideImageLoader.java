/*
 * Banner image loader that hands each path object straight to Glide, so any model Glide accepts,
 * such as a URL, file or resource id, works.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

//轮播图图片加载
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
