/*
 * A LinearLayoutManager that passes orientation and the reverse-layout flag straight through and
 * adds nothing else.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
