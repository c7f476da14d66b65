/*
 * Keeps at most one non-cancelable progress dialog at a time in a static field. Showing a new
 * dialog first dismisses the old one, and dismissing clears the field.
 */
package com.ellavik.neiquan.company.util;

import android.app.ProgressDialog;
import android.content.Context;

public class Tools {
    /**
     * Holds the dialog, and with it the context it was built on, until dismissWaitDialog runs.
     */
    private static ProgressDialog waitDialog;

    //显示等待框（不可取消）
    public static void showWaitDialog(Context context, String msg) {
        // Dismisses any earlier dialog first, so two never stack and the old one is not left
        // showing.
        dismissWaitDialog();
        waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(msg);
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (waitDialog != null) {
            try {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                //所在界面已销毁
            }
            // The field is cleared even when dismissal failed, so the next call starts fresh.
            waitDialog = null;
        }
    }
}
