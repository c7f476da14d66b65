package com.ellavik.neiquan.company.performance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchImTest {
    @Test
    public void initThenLogin() throws Exception {
        try {
            EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        } catch (Throwable t) {
            System.out.println("INIT FAIL " + t);
        }
        try {
            EMClient.getInstance().login("a", "b", new EMCallBack() {
                public void onSuccess() { System.out.println("CB success"); }
                public void onError(int c, String m) { System.out.println("CB error " + c + " " + m); }
                public void onProgress(int p, String s) { }
            });
            System.out.println("LOGIN RETURNED");
        } catch (Throwable t) {
            System.out.println("LOGIN FAIL " + t);
        }
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
