// Stand-in for model.EaseImageCache of older ease-im-kit versions (3.9.2 keeps it in utils): hands on to it.
package com.hyphenate.easeui.model;

import android.graphics.Bitmap;

public class EaseImageCache {
    private static final EaseImageCache INSTANCE = new EaseImageCache();

    public static EaseImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return com.hyphenate.easeui.utils.EaseImageCache.getInstance().get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return com.hyphenate.easeui.utils.EaseImageCache.getInstance().put(key, bitmap);
    }
}
