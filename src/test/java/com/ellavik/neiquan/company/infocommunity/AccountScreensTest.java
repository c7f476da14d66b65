/*
 * Tests the account settings screens under Robolectric with a TSR login. Each test types into the
 * form, taps the action and checks either the form-encoded request recorded by Screens and the
 * values left in MyApplication.spUtil, or the toast shown when input is refused. The help test
 * checks the question list through its adapter and the details screen it starts.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ChangePswActivity;
import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.activity.UserInfoActivity;
import com.ellavik.neiquan.company.activity.UsingHelpActivity;
import com.ellavik.neiquan.company.activity.UsingHelpInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Minimal success reply with code 0 and an empty response object.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":{}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void changePasswordSendsTheNewOneAndLogsOut() {
        // The change is sent as password and oldPassword form fields. Success clears the stored
        // account and starts LoginActivity.
        Screens.reply("/telephone-operator/user/updatePassword.do", OK);
        ChangePswActivity activity = Screens.open(ChangePswActivity.class);
        type(activity, R.id.changepsw_oldpsw, "old123");
        type(activity, R.id.changepsw_newpsw, "new123");
        type(activity, R.id.changepsw_confirmpsw, "new123");
        click(activity, R.id.changepsw_sure);
        Screens.settle();
        String body = Screens.requests().get(0);
        assertTrue(body.contains("password=new123") && body.contains("oldPassword=old123"));
        assertEquals("", MyApplication.spUtil.get("account"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordRefusesBadInputWithoutAsking() {
        ChangePswActivity activity = Screens.open(ChangePswActivity.class);
        type(activity, R.id.changepsw_oldpsw, "old123");
        type(activity, R.id.changepsw_newpsw, "new123");
        type(activity, R.id.changepsw_confirmpsw, "other1");
        // Different new and confirm passwords (both six characters) give the mismatch message.
        click(activity, R.id.changepsw_sure);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.changepsw_confirmpsw, "new12");
        type(activity, R.id.changepsw_newpsw, "new12");
        // Five characters fall below the 6–20 range.
        click(activity, R.id.changepsw_sure);
        assertEquals("密码长度为6-20位字符", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.changepsw_oldpsw, " ");
        // A space-only old password gives the fill-in message rather than the length one, so blank
        // input (whitespace included) is checked before length.
        click(activity, R.id.changepsw_sure);
        assertEquals("请完善输入信息", ShadowToast.getTextOfLatestToast());
        // Settling first ensures that a request queued off the main thread would have been
        // recorded before asserting that none was.
        Screens.settle();
        assertFalse(Screens.requested("/updatePassword.do"));
    }

    @Test
    public void userSettingsSaveNicknameAndSignature() {
        Screens.reply("/telephone-operator/user/updateUser.do", OK);
        // The stored nickname is what the field shows on opening.
        MyApplication.spUtil.put("nickname", "小王");
        UserInfoActivity activity = Screens.open(UserInfoActivity.class);
        assertEquals("小王", ((EditText) activity.findViewById(R.id.userinfo_username)).getText().toString());
        type(activity, R.id.userinfo_username, "");
        click(activity, R.id.title_complete);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.userinfo_username, "老王");
        type(activity, R.id.userinfo_sign, "加油");
        click(activity, R.id.title_complete);
        Screens.settle();
        // Exactly one request means the tap with an empty nickname sent nothing.
        assertEquals(1, Screens.requests().size());
        // The body is form-encoded, so the Chinese nickname appears as its UTF-8 URL encoding.
        assertTrue(Screens.requests().get(0).contains("nickname=" + java.net.URLEncoder.encode("老王", java.nio.charset.StandardCharsets.UTF_8)));
        assertEquals("老王", MyApplication.spUtil.get("nickname"));
        assertEquals("加油", MyApplication.spUtil.get("usersign"));
        // After saving, the new nickname and signature are stored locally and the screen finishes
        // with result code 4.
        assertEquals(4, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpListsCommonQuestionsAndOpensOne() {
        Screens.reply("/telephone-operator/help/commonProblem.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"q1\",\"title\":\"如何练习\",\"type\":\"qa\"},{\"id\":\"q2\",\"title\":\"如何登录\",\"type\":\"qa\"}]}}");
        UsingHelpActivity activity = Screens.open(UsingHelpActivity.class);
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Creating a holder for view type 0 and binding it to position 1 by hand checks the second
        // question without depending on layout. Clicking that holder should open its details with
        // q2 in the extras.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("如何登录", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsingHelpInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("q2"));
    }

    /** Clicks and lets the main looper run, so ButterKnife's debounce lets the next click through. */

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
