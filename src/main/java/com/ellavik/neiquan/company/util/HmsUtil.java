/*
 * Singleton stopwatch that counts whole seconds on the main thread and writes hours, minutes and
 * seconds as two-digit text into three TextViews. startHms binds the views and starts ticking
 * once, stopHms pauses, and clear resets the count without redrawing.
 */
package com.ellavik.neiquan.company.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

//录音计时：把经过的时、分、秒写到三个TextView里
public class HmsUtil {
    private static HmsUtil hmsUtil;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView hour, minute, second;
    private int seconds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            // The tick posts itself again each second, so only removeCallbacks in stopHms stops
            // it; each delay starts after the previous tick ran.
            handler.postDelayed(this, 1000);
        }
    };

    public static HmsUtil getInstance() {
        if (hmsUtil == null) {
            hmsUtil = new HmsUtil();
        }
        return hmsUtil;
    }

    //开始或继续计时
    public void startHms(TextView hour, TextView minute, TextView second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        show();
        // The running flag stops a second call from posting another tick, which would make seconds
        // count twice as fast; repeat calls only rebind the views.
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    //暂停计时
    public void stopHms() {
        running = false;
        handler.removeCallbacks(tick);
    }

    //归零：只清计数，显示留到下次startHms
    public void clear() {
        seconds = 0;
    }

    private void show() {
        if (hour != null) {
            // 3725 seconds shows 01, 02, 05; hours have no upper cap.
            hour.setText(String.format("%02d", seconds / 3600));
            minute.setText(String.format("%02d", seconds / 60 % 60));
            second.setText(String.format("%02d", seconds % 60));
        }
    }
}
