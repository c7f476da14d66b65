/*
 * Checks the start chain, the welcome screen leading to login and login leading to the main
 * screen, against the local reply server. Each test begins with Screens.reset, and any reply it
 * needs is written for its path before the screen that sends the request is opened. Started
 * activities are read from Robolectric's record of started intents, and each read consumes one
 * intent.
 */
package com.ellavik.neiquan.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start chain: WelcomeActivity -> LoginActivity with no account; login -> MainActivity with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * This is the path the replies are keyed by and that the login request is sent to.
     */
    private static final String LOGIN = "/telephone-operator/ulogin/userlogin.do";

    @Before
    public void setUp() {
        // Clears replies, recorded requests and the click guards, so nothing from an earlier test
        // leaks into this one.
        Screens.reset();
    }

    @Test
    public void welcomeWithNoAccountOpensLogin() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = null;
        // Polls up to 100 times at 50 ms, settling each time, because the welcome screen starts
        // the next screen only after a wait in real time; the loop stops at the first started
        // intent.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            Screens.settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Leaving the splash before its time opens nothing; coming back opens the next screen once. */
    @Test
    public void aSplashLeftEarlyOpensNothingAndOnReturnOpensLoginOnce() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The splash is stopped before its wait has passed.
        welcome.pause().stop();
        Thread.sleep(1800);
        Screens.settle();
        // No screen may be started while the splash is stopped.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Coming back to the splash has to start its wait again.
        welcome.restart().resume(); // restart runs onStart too
        Thread.sleep(1800);
        Screens.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second read finds nothing, which shows the login screen was started exactly once.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheUserAndOpensMainWithItsTabs() {
        // A reply with code "0" is a success; the token and identity it carries are what the app
        // has to store.
        Screens.reply(LOGIN, "{\"code\":\"0\",\"response\":{\"identity\":\"TSR\",\"number\":\"7\",\"user\":"
                + "{\"account\":\"13800000000\",\"token\":\"t-9\",\"nickname\":\"Li\",\"companyType\":\"2\"}}}");
        LoginActivity login = Screens.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Screens.settle();

        // The first recorded request is the login itself, with its body containing the typed
        // account.
        assertTrue(Screens.requests().get(0).contains("account=13800000000"));
        // The token comes from the reply, t-9, because reset cleared any earlier login.
        assertEquals("t-9", MyApplication.spUtil.get("token"));
        assertEquals("TSR", MyApplication.spUtil.get("identity"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Opening with the intent the login sent keeps any extras it carries.
        MainActivity main = Screens.open(MainActivity.class, next);
        ((RadioButton) main.findViewById(R.id.rb_mine)).performClick();
        Screens.settle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
        // After the mine tab is checked, fl_content holds a fragment.
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }

    @Test
    public void aWrongReplyCodeShowsTheServersMessage() {
        // A non-zero code together with errorMessage is the failure case.
        Screens.reply(LOGIN, "{\"code\":\"1\",\"errorMessage\":\"密码错误\"}");
        LoginActivity login = Screens.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_psw)).setText("000000");
        login.findViewById(R.id.btn_login).performClick();
        Screens.settle();

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login shows the server's message and does not leave the login screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
