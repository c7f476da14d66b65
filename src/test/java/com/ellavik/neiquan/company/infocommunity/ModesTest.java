/*
 * Tests that each role, tab or server reply makes a screen show one view and hide its counterpart.
 * Each step logs in or sets a reply first, then opens the screen with its extras. It then asserts
 * which of the two views is shown. setUp resets Screens before every test, so a test's logins and
 * replies start from the same state.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ActualDealActivity;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens whose code shows one container and hides another: each role, tab or state shows its own views only. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * isShown is true only when the view and every ancestor are visible and attached to the
     * window. A view inside a hidden container therefore counts as hidden, even if its own
     * visibility is VISIBLE.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void eachRoleTabAndStateShowsOnlyItsOwnViews() {
        // The same screen is opened twice with the same extras. Only the login differs, so the two
        // opposite pairs of assertions come from the role alone.
        Screens.login("TSR");
        ActualDealActivity seat = Screens.open(ActualDealActivity.class, intent(ActualDealActivity.class, "time", "2026-01-05", "type", "new"));
        assertTrue(shown(seat, R.id.et_tongci));
        assertFalse(shown(seat, R.id.et_yeji));
        Screens.login("TL");
        ActualDealActivity leader = Screens.open(ActualDealActivity.class, intent(ActualDealActivity.class, "time", "2026-01-05", "type", "new"));
        assertTrue(shown(leader, R.id.et_yeji));
        assertFalse(shown(leader, R.id.et_tongci));

        // The buy-status reply is set before the course opens, so the screen receives it while
        // starting. Each later tab click shows one of tv_content and recycleview_class and hides
        // the other.
        Screens.reply("/jt/payRelevant/checkBuyStatus", "{\"code\":\"0\",\"response\":{\"checkResult\":\"1\"}}");
        HiDesActivity course = Screens.open(HiDesActivity.class, intent(HiDesActivity.class, "id", "c7", "type", "live"));
        click(course, R.id.mealdetails_setmeal);
        assertTrue(shown(course, R.id.tv_content));
        assertFalse(shown(course, R.id.recycleview_class));
        click(course, R.id.mealdetails_training);
        assertTrue(shown(course, R.id.recycleview_class));
        assertFalse(shown(course, R.id.tv_content));

        // This info reply carries code "1", where the other replies in these tests carry "0". With
        // it, ll_bg_xia is shown in place of tv_comment1.
        Screens.reply("/telephone-operator/consultation/info.do", "{\"code\":\"1\",\"response\":{}}");
        InformationDetailsActivity2 gone = Screens.open(InformationDetailsActivity2.class, intent(InformationDetailsActivity2.class, "id", "n9"));
        assertTrue(shown(gone, R.id.ll_bg_xia));
        assertFalse(shown(gone, R.id.tv_comment1));
    }
}
