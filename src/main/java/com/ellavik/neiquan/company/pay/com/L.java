package com.ellavik.neiquan.company.pay.com;

import android.util.Log;

/** Log shorthand of the payment code. */
public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
