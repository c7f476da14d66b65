/*
 * Drives the task-reminder screens under Robolectric against canned server replies. It then checks
 * what each screen shows, which requests it sent and which screen it opens next. Each test stubs
 * the paths a screen will call before opening it, and reads the sent requests back as strings that
 * begin with the path and carry the JSON body. The package id p1 goes in through the intent and is
 * looked for again in outgoing requests and forwarded extras.
 */
package com.ellavik.neiquan.company.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddTaskTeamOrPersonActivity;
import com.ellavik.neiquan.company.activity.HomeSupervisionSettingActivity;
import com.ellavik.neiquan.company.activity.SupervisionActivity;
import com.ellavik.neiquan.company.activity.SupervisionDetailsActivity;
import com.ellavik.neiquan.company.activity.SupervisionSettingActivity;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Task reminders: the messages of a task package, its reminder settings, the home reminder switches, and picking teams for a task. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTest {
    /**
     * One childInfo fragment shared by every message, so the four entries below differ only in
     * their ids a to d.
     */
    private static final String MESSAGE = "\"childInfo\":{\"type\":\"0\",\"title\":\"学课程\"}";
    private static final String MESSAGES = "{\"code\":\"0\",\"response\":{\"list\":[{\"id\":\"a\"," + MESSAGE + "},{\"id\":\"b\"," + MESSAGE
            + "},{\"id\":\"c\"," + MESSAGE + "},{\"id\":\"d\"," + MESSAGE + "}]}}";

    /**
     * Each test begins from Screens.reset, a TL login and Rows.resetClicks, and registers its own
     * stubs after this.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
        Rows.resetClicks();
    }

    /**
     * Every screen in this class is opened with package id p1, so each assertion on p1 traces back
     * to this extra.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("taskPackageId", "p1");
    }

    @Test
    public void remindersListTheMessagesMarkThemReadAndOpenMoreAndSettings() {
        Screens.reply("/jt/push/queryMsgList", MESSAGES);
        SupervisionActivity activity = Screens.open(SupervisionActivity.class, intent(SupervisionActivity.class));
        // Four messages come back but the list holds three rows, while ll_all, the way to
        // SupervisionDetailsActivity, is visible.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/push/queryMsgList") && r.contains("\"taskPackageId\":\"p1\"")));
        // One readMessage request per message gives 4 and not 3, so messages beyond the shown rows
        // are marked read as well.
        assertEquals(4, Screens.requests().stream().filter(r -> r.startsWith("/jt/push/readMessage")).count());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_all).getVisibility());
        Rows.click(activity.findViewById(R.id.ll_all));
        assertEquals("p1", Rows.next(activity, SupervisionDetailsActivity.class).getStringExtra("taskPackageId"));
        // title_iv leads to the reminder settings, which get the same package id.
        Rows.click(activity.findViewById(R.id.title_iv));
        assertEquals("p1", Rows.next(activity, SupervisionSettingActivity.class).getStringExtra("taskPackageId"));
    }

    @Test
    public void theRemindersPageAsksForThePackagesMessages() {
        Screens.reply("/jt/push/queryMsgList", MESSAGES);
        SupervisionDetailsActivity activity = Screens.open(SupervisionDetailsActivity.class, intent(SupervisionDetailsActivity.class));
        // The details screen also holds three rows for the same four messages.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        // Only the first recorded request is checked, so the message query must be the first call
        // this screen makes.
        assertTrue(Screens.requests().get(0).contains("\"taskPackageId\":\"p1\""));
    }

    @Test
    public void aReminderSettingIsDeletedOnceConfirmed() {
        Screens.reply("/jt/workFlow/queryUserPackagePushList", "{\"code\":\"0\",\"response\":[{\"id\":\"s1\",\"pushTime\":\"09:00\"}]}");
        Screens.reply("/jt/workFlow/delPackagePushInfo", "{\"code\":\"0\"}");
        SupervisionSettingActivity activity = Screens.open(SupervisionSettingActivity.class, intent(SupervisionSettingActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Deleting asks for confirmation first, and nothing is sent until the dialog's positive
        // button is pressed.
        Rows.row(list, 0).findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Re-stubbed after the first load and before confirming, so the initial list had one row
        // and the reload after the delete returns none.
        Screens.reply("/jt/workFlow/queryUserPackagePushList", "{\"code\":\"0\",\"response\":[]}");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the pending delete and reload finish before asserting.
        Screens.settle();
        // The delete request carries s1, the id from the first reply.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/workFlow/delPackagePushInfo") && r.contains("\"id\":\"s1\"")));
        // the last one gone, the list shows no row
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void homeRemindersShowTheSwitchesAndTurnThePushOff() {
        Screens.reply("/jt/workFlow/queryUserPackagePushList", "{\"code\":\"0\",\"response\":[{\"id\":\"s1\"},{\"id\":\"s2\"}]}");
        Screens.reply("/jt/workFlow/queryPushStatusList", "{\"code\":\"0\",\"response\":{\"pushList\":[{\"type\":\"3\",\"status\":\"1\"}]}}");
        HomeSupervisionSettingActivity activity = Screens.open(HomeSupervisionSettingActivity.class, intent(HomeSupervisionSettingActivity.class));
        // Two saved settings give two rows, and the single push status gives one switch row.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycleview_push)).getAdapter().getItemCount());
        // The push status starts at 1, so the first click sends status 0 for type 3.
        Rows.click(activity.findViewById(R.id.setting_push));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/workFlow/updatePushType")
                && r.contains("\"type\":\"3\"") && r.contains("\"status\":\"0\"")));
        // A second click sends status 1 again; anyMatch only proves such a request exists, not
        // that it came after the first.
        Rows.click(activity.findViewById(R.id.setting_push));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/workFlow/updatePushType")
                && r.contains("\"type\":\"3\"") && r.contains("\"status\":\"1\"")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void teamPickerKeepsTheTeamsChosenBeforeAndReturnsThem() {
        // Team n1 has members u1 and u3 on the server, but the earlier choice holds only u1,
        // checked.
        Screens.reply("/jt/taskTrainCCM/queryTeamList", "{\"code\":\"0\",\"response\":[{\"number\":\"n1\",\"tsrList\":[{\"tsrUserId\":\"u1\"},{\"tsrUserId\":\"u3\"}]},"
                + "{\"number\":\"n2\",\"tsrList\":[{\"tsrUserId\":\"u2\"}]}]}");
        TeamMangerInfoList.Info chosen = new TeamMangerInfoList.Info();
        chosen.number = "n1";
        chosen.tsrList = new ArrayList<>();
        chosen.tsrList.add(new com.ellavik.neiquan.company.info.TeamInfo.UserTarget());
        chosen.tsrList.get(0).tsrUserId = "u1";
        chosen.tsrList.get(0).isCheck = true;
        List<TeamMangerInfoList.Info> before = new ArrayList<>();
        before.add(chosen);
        // The earlier choice goes in under list with identy 1; the cast picks the Serializable
        // overload of putExtra for the List.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTaskTeamOrPersonActivity.class)
                .putExtra("identy", "1").putExtra("list", (Serializable) before);
        AddTaskTeamOrPersonActivity activity = Screens.open(AddTaskTeamOrPersonActivity.class, intent);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Submitting without touching any row returns only n1, the team chosen before, and not n2,
        // which the server also listed.
        Rows.click(activity.findViewById(R.id.btn_subment));
        // The result comes back under the same list key, and this unchecked cast is why the method
        // suppresses the warning.
        List<TeamMangerInfoList.Info> back = (List<TeamMangerInfoList.Info>) shadowOf(activity).getResultIntent().getSerializableExtra("list");
        assertEquals(1, back.size());
        assertEquals("n1", back.get(0).number);
    }
}
