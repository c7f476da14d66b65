/*
 * Returns the simple class name of the given context, such as an activity's class.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

public class ProjectUtil {

    //界面在MyApplication中登记所用的名字
    public static String getClassName(Context context) {
        return context.getClass().getSimpleName();
    }
}
