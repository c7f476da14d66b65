/*
 * Drives VolleyUtil.post from a bare activity against scripted replies and checks what each reply
 * code leads to. Code 0 reaches the success listener. Codes 52, 53 and 55 open a re-login alert
 * only when an error message comes with them. Code 7 toasts the server's message, and a refused
 * connection goes through checkError. Screens holds the scripted replies, the recorded request
 * bodies and the login, and post always ends with settle so replies are handled before any
 * assertion. Several tests open DialogUtil's loading dialog first to see whether the reply closes
 * it.
 */
package com.ellavik.neiquan.company.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URL;

/** VolleyUtil.post: what each reply code and a failed request lead to, from an activity as screens call it. */
@RunWith(RobolectricTestRunner.class)
public class VolleyUtilTest {
    /**
     * host is the activity that posts are made from. The success listener writes called and
     * received, and called is reset before each post so a true left from an earlier post cannot
     * pass a later check.
     */
    private Activity host;
    private BaseInfo received;
    private boolean called;

    @Before
    public void setUp() {
        // Screens is reset and logged in before the host activity is built.
        Screens.reset();
        Screens.login("TSR");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.settle(); // starts watching the app's queue, so settle waits for the replies
    }

    /** Posts to the login path as a screen does (its own field through PostValues), the stand-in answering JSON (null: no reply of the test's). */
    private void post(String json) throws Exception {
        // Replies are scripted by URL path, so the scheme and host of NetURL.LOGIN are dropped.
        String path = new URL(NetURL.LOGIN).getPath();
        // When json is null, no reply is scripted; the failed-request test relies on this.
        if (json != null) Screens.reply(path, json);
        called = false;
        // The cast selects the success-listener type for the first lambda. The second lambda fills
        // PostValues, which the body then carries next to the login fields (page=1 below).
        VolleyUtil.post(host, NetURL.LOGIN, (VolleyUtil.OnSuccessListener) info -> {
            called = true;
            received = info;
        }, () -> VolleyUtil.PostValues.put("page", "1"));
        // Lets the reply arrive and the callbacks run before the caller asserts.
        Screens.settle();
    }

    @Test
    public void codeZeroHandsTheParsedResponseToTheListenerAndTheFormCarriesTheLogin() throws Exception {
        // The response object is parsed into BaseInfo, and its title reaches the listener.
        post("{\"code\":\"0\",\"response\":{\"title\":\"话术一\",\"currentPage\":2}}");
        assertTrue(called);
        assertEquals("话术一", received.getTitle());
        // The first recorded request is this post's form body.
        String body = Screens.requests().get(0);
        assertTrue(body, body.contains("account=13800000000"));
        assertTrue(body, body.contains("token=token-1"));
        assertTrue(body, body.contains("page=1"));
    }

    @Test
    public void codes52And53And55AskToLogInAgainOnlyWhenTheServerSaysWhy() throws Exception {
        // Each code goes through two rounds, first with an error message and then with an empty
        // one.
        for (String code : new String[]{"52", "53", "55"}) {
            // A fresh host and a second activity registered under MainActivity's simple name, so
            // the re-login path can be seen finishing both.
            host = Robolectric.buildActivity(Activity.class).setup().get();
            Activity main = Robolectric.buildActivity(Activity.class).setup().get();
            MyApplication.add(MainActivity.class.getSimpleName(), main);
            // Loading is shown first so the check at code 55 can see the reply close it.
            DialogUtil.showLoading(host, true);
            post("{\"code\":\"" + code + "\",\"errorMessage\":\"账号已在别处登录\"}");
            assertFalse(code, called);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(code, dialog instanceof AlertDialog && dialog.isShowing());
            assertEquals("账号已在别处登录", shadowOf((android.app.AlertDialog) dialog).getMessage().toString());
            if ("55".equals(code)) assertFalse(DialogUtil.isShow());
            DialogUtil.dismissLoading();
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.settle();
            // Confirming the alert starts LoginActivity from the host and finishes both the host
            // and the registered main activity.
            assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            assertTrue(host.isFinishing());
            assertTrue(main.isFinishing());

            // Counting shown dialogs before the second round shows that an empty message opens no
            // new one and starts or finishes nothing.
            int shown = ShadowDialog.getShownDialogs().size();
            host = Robolectric.buildActivity(Activity.class).setup().get();
            post("{\"code\":\"" + code + "\",\"errorMessage\":\"\"}");
            assertEquals(code, shown, ShadowDialog.getShownDialogs().size());
            assertNull(shadowOf(host).getNextStartedActivity());
            assertFalse(host.isFinishing());
        }
    }

    @Test
    public void anotherCodeToastsTheServersMessageAndClosesTheLoadingDialog() throws Exception {
        DialogUtil.showLoading(host, true);
        // Code 7 is not one of the re-login codes, so it goes down the message path.
        post("{\"code\":\"7\",\"errorMessage\":\"该话术已删除\"}");
        assertFalse(called);
        assertEquals("该话术已删除", ShadowToast.getTextOfLatestToast());
        assertFalse(DialogUtil.isShow());
        // Only the loading dialog was ever shown, so this path opens no alert.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFailedRequestGoesThroughCheckErrorAndClosesTheLoadingDialog() throws Exception {
        DialogUtil.showLoading(host, true);
        // backend.url is saved so the finally block can put it back for the tests that follow.
        String backend = System.getProperty("backend.url");
        int closed;
        // Binding port 0 takes a free port. Closing the socket at once leaves a port that nothing
        // listens on, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + closed); // nothing listens there
        try {
            // With no reply scripted, the request fails at the network level.
            post(null);
        } finally {
            System.setProperty("backend.url", backend);
        }
        assertFalse(called);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(DialogUtil.isShow());

        // Each Volley error type is checked against the latest toast it produces.
        VolleyUtil.checkError(new TimeoutError());
        assertEquals("网络请求超时，请重试！", ShadowToast.getTextOfLatestToast());
        VolleyUtil.checkError(new ServerError());
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        VolleyUtil.checkError(new ParseError());
        assertEquals("数据格式错误", ShadowToast.getTextOfLatestToast());
        // AuthFailureError and null show no toast. Counting toasts tells that apart from a repeat
        // of the last text.
        int toasts = ShadowToast.shownToastCount();
        VolleyUtil.checkError(new AuthFailureError());
        VolleyUtil.checkError(null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
