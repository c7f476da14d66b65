/*
 * Floats a round button over other apps while this service runs. onCreate builds the button and
 * adds it to the system window manager as an overlay that never takes focus, choosing
 * TYPE_APPLICATION_OVERLAY from Android 8.0 and TYPE_PHONE before that. A tap shows a short toast.
 * onDestroy removes the same view through the stored windowManager. Because onBind returns null,
 * the service can only be started, never bound.
 */
package com.ellavik.neiquan.company.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.ellavik.neiquan.company.R;

public class FloatButtonService extends Service {

    private WindowManager windowManager;
    private View floatButton;

    @Override
    public void onCreate() {
        super.onCreate();
        createFloatButton();
    }

    private void createFloatButton() {
        // Stored in a field because onDestroy needs the same manager to remove the view.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // 创建浮动按钮布局
        floatButton = new Button(this);
        floatButton.setBackgroundResource(R.drawable.bg_circle_color_50_blue); // 设置按钮的背景资源

        // 创建按钮的布局参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // 设置按钮的初始位置
        params.gravity = Gravity.TOP | Gravity.END;
        // With TOP|END gravity, x is measured from the right edge, so the button sits 100 px in
        // from the top-right corner.
        params.x = 100;
        params.y = 100;

        // 将按钮添加到窗口管理器中
        windowManager.addView(floatButton, params);

        // 设置按钮的点击事件等操作
        floatButton.setOnClickListener(v -> {
            // 处理点击事件
            Toast.makeText(FloatButtonService.this, "Float Button Clicked", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no client can bind; the service lives only through start and stop calls.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed only if createFloatButton got far enough to create it.
        if (floatButton != null) {
            windowManager.removeView(floatButton);
        }
    }
}
