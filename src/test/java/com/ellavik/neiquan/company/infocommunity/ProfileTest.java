/*
 * Tests the first profile step. Opening it requests the stored profile and fills the form.
 * btn_next then either starts step two with the answers or shows a toast naming the first missing
 * one. Each test sets the PROFILE reply before open(), since the screen requests the profile as it
 * starts.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.EditUserInfoOneActivity;
import com.ellavik.neiquan.company.activity.EditUserInfoTwoActivity;
import com.ellavik.neiquan.company.info.UserFindInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 完善资料, step one: the stored profile fills the form; missing answers stop the next step. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The query path both tests reply to.
     */
    private static final String PROFILE = "/jt/team_login/queryPerfectUserInfo";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /**
     * The "login" type extra is carried on to step two, as the first test checks.
     */
    private static EditUserInfoOneActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserInfoOneActivity.class).putExtra("type", "login");
        return Screens.open(EditUserInfoOneActivity.class, intent);
    }


    @Test
    public void storedProfileFillsTheFormAndGoesOnToStepTwo() {
        // Each field of this reply is checked either on the form or in step two's info extra. For
        // example, sex "2" comes back unchanged in info.sex.
        Screens.reply(PROFILE, "{\"code\":\"0\",\"response\":{\"sex\":\"2\",\"age\":\"1990-01-01\",\"userType\":\"保险公司\",\"location\":\"上海  上海\"}}");
        EditUserInfoOneActivity activity = open();
        assertTrue(Screens.requests().get(0).contains("\"userId\":\"13800000000\""));
        assertTrue(((RadioButton) activity.findViewById(R.id.tv_gongsi)).isChecked());
        assertEquals("1990-01-01", Rows.text(activity.getWindow().getDecorView(), R.id.tv_birthday));
        assertEquals("上海  上海", Rows.text(activity.getWindow().getDecorView(), R.id.tv_addre));
        // With every answer present, btn_next starts EditUserInfoTwoActivity. Its info extra holds
        // the reply's values, so step two gets them without a second request.
        click(activity, R.id.btn_next);
        Intent two = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditUserInfoTwoActivity.class.getName(), two.getComponent().getClassName());
        UserFindInfo.Respon info = (UserFindInfo.Respon) two.getSerializableExtra("info");
        assertEquals("2", info.sex);
        assertEquals("保险公司", info.userType);
        assertEquals("login", two.getStringExtra("type"));
    }

    @Test
    public void eachMissingAnswerIsNamedInTurn() {
        // The empty response leaves every answer missing.
        Screens.reply(PROFILE, "{\"code\":\"0\",\"response\":{}}");
        EditUserInfoOneActivity activity = open();
        // Answers are checked in a fixed order: the first toast asks for sex. After ll_boy is
        // picked, the next asks for the birthday. No screen is started while any answer is
        // missing.
        click(activity, R.id.btn_next);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.ll_boy);
        click(activity, R.id.btn_next);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
