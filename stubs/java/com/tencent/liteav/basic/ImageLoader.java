// Stand-in for the Tencent liteav demo's image helper (not served): hands the load on to Glide.
package com.tencent.liteav.basic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderResId) {
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }
}
