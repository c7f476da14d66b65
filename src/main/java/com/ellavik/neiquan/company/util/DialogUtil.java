/*
 * Shows one shared loading dialog at a time, kept in the static dialog field, and builds plain
 * centred dialogs from a given view. showLoading first dismisses any earlier loading dialog and
 * dismissLoading sets the field back to null, so isShow reflects only the latest one.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

//加载框和居中弹框
public class DialogUtil {
    public static Dialog dialog;

    //显示加载框，cancelable为true时可按返回键关闭
    public static void showLoading(Context context, boolean cancelable) {
        dismissLoading();
        // Skips showing for a finishing Activity, where Dialog.show would fail for lack of a valid
        // window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = PixelUtil.dp2px(context, 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null) {
            // Dismiss can throw IllegalArgumentException once the dialog's window is detached; the
            // field is set to null either way.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                //所在界面已销毁
            }
            dialog = null;
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    //以view为内容建一个居中弹框，由调用者show
    public static Dialog showDialog(Context context, View view) {
        // Unlike showLoading, this dialog is not kept in the static field, so dismissLoading does
        // not close it.
        Dialog d = new Dialog(context);
        d.setContentView(view);
        d.setCanceledOnTouchOutside(true);
        return d;
    }
}
