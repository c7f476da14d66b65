/*
 * Puts a single compound drawable on a TextView, on the side chosen by position. The resource-id
 * variant loads the drawable and hands it to the drawable variant.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

//给TextView设置图标，位置：1左 2上 3右 4下
public class TextDrawableUtil {

    public static void settingTextDrawable(Context context, TextView textView, int resId, int position) {
        settingTextDrawableTwo(context, textView, ContextCompat.getDrawable(context, resId), position);
    }

    public static void settingTextDrawableTwo(Context context, TextView textView, Drawable drawable, int position) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is
        // sized to its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Sides that are not chosen are set to null, clearing any drawable already there. A
        // position outside 1 to 4 clears all four sides.
        textView.setCompoundDrawables(position == 1 ? drawable : null, position == 2 ? drawable : null,
                position == 3 ? drawable : null, position == 4 ? drawable : null);
    }
}
