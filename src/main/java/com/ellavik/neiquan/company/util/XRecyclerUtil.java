/*
 * Sets a non-reversed LinearLayoutManager on a list in one of three ways: with a fixed size,
 * plain, or with nested scrolling turned off.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//列表初始化：orientation 0横向 1纵向
public class XRecyclerUtil {

    public static void initRecyclerViewLinear(Context context, RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        // Tells RecyclerView that item changes never alter its own size, so adapter updates can
        // skip relaying out the view itself.
        recyclerView.setHasFixedSize(true);
    }

    public static void initRecyclerViewLinearNor(Context context, RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    //嵌在滚动布局里的列表，由外层滚动
    public static void initRecyclerViewLinearNorScroll(Context context, RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        recyclerView.setNestedScrollingEnabled(false);
    }
}
