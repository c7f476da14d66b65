/*
 * Shows toasts through one private helper that sets the duration and optionally centers the toast.
 * showMust and showTest both show a plain short toast. The showCompletedToast variants center the
 * toast, and the two with an underscore last longer.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

//提示
public class ToastUtil {

    //必须提示的信息
    public static void showMust(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showTest(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    //完成类提示，居中显示
    public static void showCompletedToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void showCompletedToast_(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    //任务完成提示
    public static void showCompletedToast_Task(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    private static void show(Context context, String msg, int duration, boolean center) {
        // A null context shows nothing and does not throw.
        if (context == null) {
            return;
        }
        // The toast is built on the application context rather than the caller's context.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
