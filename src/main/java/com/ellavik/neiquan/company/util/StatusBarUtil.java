/*
 * Status bar helpers that act on an activity's window. They make the bar translucent, give it a
 * solid color, pick dark or light icons, and set whether the root content view pads itself for the
 * system bars.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

//状态栏
public class StatusBarUtil {

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Acts on the first child of the content frame, which is the layout set by setContentView.
        // If no layout has been set yet, nothing happens.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Translucent status must be cleared, and drawing of system bar backgrounds enabled,
        // before the color set next can show.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    //深色状态栏文字，设置成功返回true
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and all other system UI flags are kept. Setting
        // the bit gives dark icons on a light bar.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        // Returns true on every path, so the result does not tell whether the platform applied the
        // flag.
        return true;
    }
}
