/*
 * Runs the account flows that start or end a session, under Robolectric. Several of them finish
 * off the main thread, so tests loop over Screens.settle, sleeps and looper idling until the
 * expected request, activity or label appears, each with a time limit. Requests are read from
 * Screens as a path followed by a body: the start page body is JSON, while the password endpoints
 * send form fields such as phone=…&. The search test checks a broadcast instead of a request.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ForgetPswActivity;
import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.SearchTypeActivity;
import com.ellavik.neiquan.company.activity.SettingActivity;
import com.ellavik.neiquan.company.activity.WelcomeActivity;
import com.ellavik.neiquan.company.util.CodeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start with a stored account, password recovery, logout and the home search box. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {
    /**
     * Minimal success reply with code 0 and an empty response object, reused by endpoints whose
     * body the tests ignore.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":{}}";

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void welcomeWithAStoredAccountAsksForTheStartPageAndOpensMain() throws Exception {
        Screens.login("TSR");
        Screens.reply("/telephone-operator/share/startPage.do", "{\"code\":\"0\",\"response\":\"\"}");
        // The welcome screen moves on asynchronously. The loop polls up to 100 times at 50 ms
        // (about 5 s), settling Screens each time, and stops at the first started activity. A null
        // after the loop means nothing started in time.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            Screens.settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first request is the start page, with companyIdentifier 1 as its JSON body.
        assertTrue(Screens.requests().get(0).startsWith("/telephone-operator/share/startPage.do {\"companyIdentifier\":\"1\"}"));
    }

    @Test
    public void forgottenPasswordSendsACodeThenTheNewPassword() throws Exception {
        Screens.reply("/telephone-operator/ulogin/pushCode.do", OK);
        Screens.reply("/telephone-operator/ulogin/forgotPassword.do", OK);
        ForgetPswActivity activity = Screens.open(ForgetPswActivity.class);
        // A three-digit number is refused on the device with a toast before any code request is
        // sent.
        type(activity, R.id.register_phone, "123");
        click(activity, R.id.register_getcode);
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        Thread.sleep(510); // Util.isFastClick lets one tap through each 500 ms
        type(activity, R.id.register_phone, "13800000000");
        click(activity, R.id.register_getcode);
        Screens.settle();
        String code = Screens.requests().get(0);
        // The code request is form-encoded with the phone first, so the prefix check ends at the &
        // after the number.
        assertTrue(code, code.startsWith("/telephone-operator/ulogin/pushCode.do phone=13800000000&"));

        type(activity, R.id.register_code, "6666");
        type(activity, R.id.register_psw, "abc123");
        // A mismatched confirmation is caught on the device, so the next recorded request (index
        // 1) is the reset itself.
        type(activity, R.id.register_confirmpsw, "abc124");
        click(activity, R.id.register_register);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.register_confirmpsw, "abc123");
        click(activity, R.id.register_register);
        Screens.settle();
        String reset = Screens.requests().get(1);
        assertTrue(reset, reset.startsWith("/telephone-operator/ulogin/forgotPassword.do") && reset.contains("verCode=6666")
                && reset.contains("password=abc123") && reset.contains("phone=13800000000"));
        assertEquals("密码找回成功，请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeThatWasNotSentCanBeAskedForAgainAfterTheCountdown() throws Exception {
        // A failed pushCode reply shows its errorMessage as the toast.
        Screens.reply("/telephone-operator/ulogin/pushCode.do", "{\"code\":\"1\",\"errorMessage\":\"发送失败\"}");
        ForgetPswActivity activity = Screens.open(ForgetPswActivity.class);
        type(activity, R.id.register_phone, "13800000000");
        CodeUtil.second = 1; // a one-second countdown
        click(activity, R.id.register_getcode);
        Screens.settle();
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        TextView getcode = activity.findViewById(R.id.register_getcode);
        // Waits up to 50 × 100 ms, idling the main looper so the countdown callbacks run, until
        // the code button is clickable again. It should then read 重新获取.
        for (int i = 0; i < 50 && !getcode.isClickable(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("重新获取", getcode.getText().toString());
        assertTrue(getcode.isClickable());
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() {
        Screens.login("TSR");
        Screens.reply("/telephone-operator/ulogin/logout.do", OK);
        SettingActivity activity = Screens.open(SettingActivity.class);
        click(activity, R.id.setting_logout);
        // the chat logout ends on the IM SDK's own thread before the server logout is posted
        long end = System.currentTimeMillis() + 5000;
        // Settles repeatedly for at most 5 s of wall time until the logout request is recorded.
        // The extra settle afterwards lets its reply be handled before the stored account is
        // checked.
        do {
            Screens.settle();
        } while (!Screens.requested("/ulogin/logout.do") && System.currentTimeMillis() < end);
        Screens.settle();
        assertEquals("", MyApplication.spUtil.get("account"));
        assertTrue(Screens.requested("/ulogin/logout.do"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchBoxHandsTheTextBackToItsCaller() {
        Screens.login("TSR");
        // The type extra search_home is the broadcast action the screen answers on, and content
        // preloads the box.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTypeActivity.class)
                .putExtra("type", "search_home").putExtra("content", "开场");
        SearchTypeActivity activity = Screens.open(SearchTypeActivity.class, intent);
        EditText box = activity.findViewById(R.id.et_content);
        assertEquals("开场", box.getText().toString());
        box.setText("开场白");
        // The search key broadcasts the typed text as the name extra and finishes the screen. No
        // search record request is sent for this type.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("search_home", sent.getAction());
        assertEquals("开场白", sent.getStringExtra("name"));
        assertTrue(activity.isFinishing());
        assertFalse(Screens.requested("/searchRecording"));
    }


    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
