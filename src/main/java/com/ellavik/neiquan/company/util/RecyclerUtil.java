/*
 * Attaches the given layout manager to a RecyclerView, the only setup step this helper performs.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtil {

    public static void initRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }
}
