/*
 * A GridLayoutManager that only passes the context and span count through and adds no behaviour of
 * its own.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

//网格布局（recyclerview 自动按内容测量高度）
public class AutoGridLayoutManager extends GridLayoutManager {

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
