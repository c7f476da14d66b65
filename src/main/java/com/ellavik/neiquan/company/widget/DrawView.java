package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain drawing surface placed in the level statistics layout; the screen only binds it.
 */
public class DrawView extends View {

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
