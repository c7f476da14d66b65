/*
 * Opens the target screens with stubbed replies and checks the figures they show, whether sending
 * is still allowed, and what a TL's bulk pass sends. setUp logs in as TSR, and the tests on a
 * team's targets log in again as TL before opening CalculationActivity. PERIOD gives every reply
 * the same start and stop values. Expected dates are built with TimeUtil.getTimeByYMD instead of
 * being written out, so the tests follow that formatter.
 */
package com.ellavik.neiquan.company.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CaculationListActivity;
import com.ellavik.neiquan.company.activity.CalculationActivity;
import com.ellavik.neiquan.company.activity.EditPersonCalculationActivity;
import com.ellavik.neiquan.company.activity.PersonCalculationActivity;
import com.ellavik.neiquan.company.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Targets: a TSR's own target, its history and a TL's team targets. */
@RunWith(RobolectricTestRunner.class)
public class TargetsTest {
    /**
     * Start and stop travel as JSON strings; the expected dates below format the same start as the
     * long 1767225600000L.
     */
    private static final String PERIOD = "\"startTime\":\"1767225600000\",\"stopTime\":\"1769817600000\"";

    /**
     * Every test starts from reset helpers with a TSR login, which the TL tests replace.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    @Test
    public void editingATargetStartsFromTheSavedFigure() {
        Screens.reply("/gx/target/queryTsrTargetInfo", "{\"code\":\"0\",\"response\":{" + PERIOD + ",\"id\":\"t1\",\"proformance\":\"12\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPersonCalculationActivity.class).putExtra("id", "t1");
        EditPersonCalculationActivity activity = Screens.open(EditPersonCalculationActivity.class, intent);
        // The saved figure sits under proformance and shows in tv_price as 12.
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // The id extra t1 is sent as tsrTargetId in the first request.
        assertTrue(Screens.requests().get(0).contains("\"tsrTargetId\":\"t1\""));
    }

    @Test
    public void aTargetSentTwiceIsLocked() {
        Screens.reply("/gx/target/tsrTargetInfo", "{\"code\":\"0\",\"response\":{" + PERIOD + ",\"id\":\"t1\",\"updateNum\":2,\"proformance\":\"8\"}}");
        PersonCalculationActivity activity = Screens.open(PersonCalculationActivity.class);
        assertEquals("8", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // updateNum 2 disables btn_send while proformance 8 is still shown; with updateNum 1 in
        // the next test the button stays enabled, so the lock sets in by the second send.
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
    }

    @Test
    public void aTargetSentOnceCanStillBeSent() {
        Screens.reply("/gx/target/tsrTargetInfo", "{\"code\":\"0\",\"response\":{" + PERIOD + ",\"id\":\"t1\",\"updateNum\":1}}");
        PersonCalculationActivity activity = Screens.open(PersonCalculationActivity.class);
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());
    }

    @Test
    public void teamTargetHistoryOpensTheChosenTarget() {
        Screens.reply("/telephone-operator/target/historyTeamTarget.do", "{\"code\":\"0\",\"response\":["
                + "{" + PERIOD + ",\"id\":\"a\",\"total\":\"100\",\"pass\":\"3\",\"noPass\":\"1\"},"
                + "{" + PERIOD + ",\"id\":\"b\",\"total\":\"90\",\"pass\":\"4\",\"noPass\":\"0\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaculationListActivity.class)
                .putExtra("number", "n1").putExtra("type", "TL");
        CaculationListActivity activity = Screens.open(CaculationListActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two history entries give two rows, and the first row's tv_starttime shows its pass count
        // 3 after a fixed prefix.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("已通过 3", Rows.text(Rows.row(list, 0), R.id.tv_starttime));
        // Clicking the second row opens CalculationActivity with that entry's id b and its list
        // position 1.
        Rows.row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b", next.getStringExtra("id"));
        assertEquals(1, next.getIntExtra("position", 0));
        // The history request carries the team as a query parameter, number=n1, not in a JSON
        // body.
        assertTrue(Screens.requests().get(0).contains("number=n1"));
    }

    @Test
    public void aMembersTargetWithoutAnEndShowsAnOpenPeriod() {
        // Logs in as TL over setUp's TSR.
        Screens.login("TL");
        // The member entry has a startTime but no stopTime.
        Screens.reply("/gx/target/queryTargetInfo", "{\"code\":\"0\",\"response\":{\"topInfo\":{" + PERIOD + "},"
                + "\"tsrTargetInfoList\":[{\"id\":\"a\",\"startTime\":\"1767225600000\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculationActivity.class)
                .putExtra("number", "n1").putExtra("id", "t1").putExtra("position", 0);
        CalculationActivity activity = Screens.open(CalculationActivity.class, intent);
        View row = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        // With no stop time, the period is the formatted start followed by a dash with nothing
        // after it.
        assertEquals(TimeUtil.getTimeByYMD(1767225600000L) + "-", Rows.text(row, R.id.tv_time));
    }

    @Test
    public void teamTargetPassesOnlyTheTargetsAlreadySet() {
        Screens.login("TL");
        // Member a has updateNum 1 and member b has 0, both as strings here, where the TSR replies
        // used numbers.
        Screens.reply("/gx/target/queryTargetInfo", "{\"code\":\"0\",\"response\":{\"topInfo\":{" + PERIOD + "},"
                + "\"tsrTargetInfoList\":[{\"id\":\"a\",\"updateNum\":\"1\"},{\"id\":\"b\",\"updateNum\":\"0\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculationActivity.class)
                .putExtra("number", "n1").putExtra("id", "t1").putExtra("position", 0);
        CalculationActivity activity = Screens.open(CalculationActivity.class, intent);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(TimeUtil.getTimeByYMD(1767225600000L), ((TextView) activity.findViewById(R.id.tv_starttime)).getText().toString());
        Rows.click(activity.findViewById(R.id.title_complete));
        // title_complete selects every row, and its text switches to the deselect label.
        assertEquals("取消全选", ((TextView) activity.findViewById(R.id.title_complete)).getText().toString());
        // With both rows selected, tv_yes still sends only a, the member whose target was set,
        // with targetType 1; b is left out.
        Rows.click(activity.findViewById(R.id.tv_yes));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/gx/target/batchUpdateTsrTarget")
                && r.contains("\"tsrTargetArr\":[\"a\"]") && r.contains("\"targetType\":\"1\"")));
    }
}
