/*
 * Drives the learning screens under Robolectric. Each test stubs server answers through Screens
 * and opens an activity with an Intent. It taps rows or views through Rows, then checks the shown
 * text, the requests Screens recorded and the Intent of the next started activity. setUp resets
 * Screens and logs in as "TSR" before every test, and the tests read requests().get(0) as the
 * first request of the screen they just opened. The helpers keep lookups short: open turns
 * alternating key/value strings into string extras, and next checks the target class before
 * handing back the Intent so its extras can be asserted.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AllChooseTapeActivity;
import com.ellavik.neiquan.company.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.company.activity.MasteryKnowledgeDetailsActivity;
import com.ellavik.neiquan.company.activity.MasteryKnowledgeOfActivity;
import com.ellavik.neiquan.company.activity.MealDetailsActivity;
import com.ellavik.neiquan.company.activity.MealDetailsSubMenuActivity;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
import com.ellavik.neiquan.company.activity.PromoteActivity;
import com.ellavik.neiquan.company.activity.SelectChannelActivity;
import com.ellavik.neiquan.company.activity.SelectedMealActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plans (meals) and their menus, study and training, a knowledge package's mastery, a flow, an improvement plan and the channels. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /**
     * Casts the view to TextView, so id must name a TextView in a's layout, or the call throws
     * ClassCastException (or NullPointerException if findViewById finds nothing).
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Extras are read in pairs, key then value. For example open(X, "id", "m1", "title", "t") sets
     * id=m1 and title=t. An odd number of strings makes extras[i + 1] run past the end on the last
     * key.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Screens.open(cls, intent);
    }

    /**
     * Returns the root view of the i-th fragment of the pager with id viewpager. The callers use
     * the result directly with findViewById, so they rely on getItem(i) giving back a fragment
     * whose view already exists.
     */
    private static View page(Activity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView();
    }

    /**
     * Robolectric's getNextStartedActivity removes the Intent from its queue, so each call sees
     * the next start. The call fails unless the component is expected, and it throws
     * NullPointerException at getComponent when nothing was started.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void planShowsItsTabsAndOpensAMenuItsItemsAndItsTraining() {
        // The menu tree has one class, "开场", with two entries of different shape: "问候" carries a
        // code directly, while "破冰" carries a threeMenu sublevel. These two shapes drive the two
        // branches checked at the end of the test.
        Screens.reply("/telephone-operator/meal/mealInfo.do", "{\"code\":\"0\",\"response\":{\"isTrack\":\"0\","
                + "\"mealInfo\":{\"name\":\"新人计划\",\"content\":\"介绍\"},\"menuMap\":{\"mealClass\":[{\"title\":\"开场\","
                + "\"twoMenu\":[{\"title\":\"问候\",\"code\":\"A1\"},{\"title\":\"破冰\",\"threeMenu\":[{\"title\":\"寒暄\",\"code\":\"A2\"}]}]}],"
                + "\"music\":[],\"topic\":[]}}}");
        // Opening with id m1 must send mealId m1 in the first request, and the title extra fills
        // mealdetails_title.
        MealDetailsActivity plan = open(MealDetailsActivity.class, "id", "m1", "title", "新人计划");
        assertTrue(Screens.requests().get(0).contains("\"mealId\":\"m1\""));
        assertEquals("新人计划", text(plan, R.id.mealdetails_title));
        assertEquals(4, ((ViewPager) plan.findViewById(R.id.viewpager)).getAdapter().getCount());
        // mrelativelayout4 leads to training and passes the plan id through as the id extra.
        Rows.click(plan.findViewById(R.id.mrelativelayout4));
        assertEquals("m1", next(plan, NewTrainingActivity.class).getStringExtra("id"));

        // Page 1 of the four holds the menu list. Its row 0 is the class "开场", which opens the
        // sub-menu screen with that title.
        Rows.row(page(plan, 1).findViewById(R.id.xrecyclerview), 0).performClick();
        Intent menu = next(plan, MealDetailsSubMenuActivity.class);
        assertEquals("开场", menu.getStringExtra("title"));
        // The captured Intent is reused to open the sub-menu, so that screen gets exactly the
        // extras the plan sent.
        MealDetailsSubMenuActivity sub = Screens.open(MealDetailsSubMenuActivity.class, menu);
        RecyclerView items = sub.findViewById(R.id.xrecyclerview);
        // Row 0 ("问候") has a code and no deeper level, so it opens the tape chooser with code A1
        // and trade "2".
        Rows.row(items, 0).performClick();
        Intent tapes = next(sub, AllChooseTapeActivity.class);
        assertEquals("A1", tapes.getStringExtra("code"));
        assertEquals("2", tapes.getStringExtra("trade"));
        // Row 1 ("破冰") has a threeMenu, so it opens a further sub-menu level with trade "3"
        // instead of the tape chooser.
        Rows.row(items, 1).performClick();
        Intent deeper = next(sub, MealDetailsSubMenuActivity.class);
        assertEquals("破冰", deeper.getStringExtra("title"));
        assertEquals("3", deeper.getStringExtra("trade"));
    }

    @Test
    public void studyShowsOnePageForAMemberAndTwoForTheManager() {
        // With userid u1 the screen shows one pager page and the ll_head header, and the header's
        // item_home_mytype passes the same userid to MySpeechActivity.
        SelectedMealActivity member = open(SelectedMealActivity.class, "userid", "u1");
        assertEquals(1, ((ViewPager) member.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_head).getVisibility());
        Rows.click(member.findViewById(R.id.item_home_mytype));
        assertEquals("u1", next(member, MySpeechActivity.class).getStringExtra("userid"));
        // Only the userid differs from the first case, since the login role stays "TSR". The value
        // um gives two pages and hides ll_head.
        SelectedMealActivity manager = open(SelectedMealActivity.class, "userid", "um");
        assertEquals(2, ((ViewPager) manager.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, manager.findViewById(R.id.ll_head).getVisibility());
    }

    @Test
    public void masteryListsThePackagesKnowledgeAndOpensItsDetails() {
        Screens.reply("/jt/workFlow/queryPackageDataList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"title\":\"异议处理\",\"knowledgeId\":\"k1\",\"taskPackageId\":\"tp1\",\"knowScore\":\"0.5\"}]}}");
        // Opening must also send a queryStudyLog request that carries the package id tp1, besides
        // showing the stubbed package list.
        MasteryKnowledgeOfActivity activity = open(MasteryKnowledgeOfActivity.class, "taskPackageId", "tp1");
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/task/knowledge/queryStudyLog") && r.contains("\"taskPackageId\":\"tp1\"")));
        View row = Rows.row(page(activity, 0).findViewById(R.id.xrecyclerview), 0);
        assertEquals("异议处理", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The details link passes knowledgeId as knowid and the package id as taskPackId, which
        // are the keys MarketingTest feeds to MasteryKnowledgeDetailsActivity.
        row.findViewById(R.id.tv_look_details).performClick();
        Intent details = next(activity, MasteryKnowledgeDetailsActivity.class);
        assertEquals("k1", details.getStringExtra("knowid"));
        assertEquals("tp1", details.getStringExtra("taskPackId"));
    }

    @Test
    public void dailyMasteryTodayReloadsTheDayInPlaceOfTheShownGroups() {
        // Only queryStudyLog is stubbed, with one log group that page 1 (the daily view) shows.
        Screens.reply("/jt/task/knowledge/queryStudyLog", "{\"code\":\"0\",\"response\":{\"currentPage\":1,"
                + "\"pageData\":{\"hasNext\":false,\"list\":[{\"title\":\"异议处理\"}]}}}");
        MasteryKnowledgeOfActivity activity = open(MasteryKnowledgeOfActivity.class, "taskPackageId", "tp1");
        View day = page(activity, 1);
        RecyclerView list = day.findViewById(R.id.recyclerViewStudy);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping today sends a second queryStudyLog request. The same single group comes back, so
        // the count staying at 1 shows that the list is replaced rather than appended to.
        Rows.click(day.findViewById(R.id.tv_today));
        assertEquals(2, Screens.requests().stream().filter(r -> r.startsWith("/jt/task/knowledge/queryStudyLog")).count());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void flowShowsItsInfoAndOpensANeighbouringFlow() {
        Screens.reply("/jt/studyMap/getFlowInfo", "{\"code\":\"0\",\"response\":{\"info\":{\"info\":\"先寒暄再切入\"},"
                + "\"flowList\":[{\"flowId\":\"f2\",\"flowTitle\":\"促成\"}],\"strategyList\":[]}}");
        // The shown title comes from the title extra and the info text from the answer's nested
        // info.info field.
        FlowPathDetailsActivity flow = open(FlowPathDetailsActivity.class, "id", "f1", "title", "开场");
        assertEquals("开场", text(flow, R.id.title_title));
        assertEquals("先寒暄再切入", text(flow, R.id.tv_info));
        assertEquals(4, ((ViewPager) flow.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Tapping the neighbour row opens another FlowPathDetailsActivity with that flow's flowId
        // as id and flowTitle as title.
        Rows.row(flow.findViewById(R.id.recyclerViewFlowList), 0).performClick();
        Intent neighbour = next(flow, FlowPathDetailsActivity.class);
        assertEquals("f2", neighbour.getStringExtra("id"));
        assertEquals("促成", neighbour.getStringExtra("title"));
    }

    @Test
    public void improvementPlanIsSubmittedButNotWhenEmptyOrOnlyShown() {
        Screens.reply("/telephone-operator/track/addMealProgramme.do", "{\"code\":\"0\"}");
        // With type task, id t1 and istracer task, the screen is in its editable case, and znum
        // prefills the notice.
        PromoteActivity activity = open(PromoteActivity.class, "type", "task", "znum", "多练开场", "id", "t1", "activId", "", "istracer", "task");
        assertEquals("多练开场", text(activity, R.id.notice));
        ((TextView) activity.findViewById(R.id.notice)).setText("");
        // With the notice emptied, completing shows the 请填写 toast and sends nothing, because
        // requests().get(0) below must be the real submit.
        Rows.click(activity.findViewById(R.id.title_complete));
        assertEquals("请填写", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.notice)).setText("每天练三遍");
        Rows.click(activity.findViewById(R.id.title_complete));
        // The submit carries the typed text as message and has no unitId key, and afterwards the
        // activity finishes.
        String sent = Screens.requests().get(0);
        assertTrue(sent, sent.contains("\"message\":\"每天练三遍\"") && !sent.contains("unitId"));
        assertTrue(activity.isFinishing());

        // With type improve and istracer no, the screen only shows the plan, so the complete
        // button is gone.
        PromoteActivity shown = open(PromoteActivity.class, "type", "improve", "znum", "多练开场", "id", "", "activId", "", "istracer", "no");
        assertEquals(View.GONE, shown.findViewById(R.id.title_complete).getVisibility());
    }

    @Test
    public void channelsAreChosenInOrderAndSavedOrReset() {
        // Of the three labels, l1 and l3 arrive with collectionType 1 and l2 without it.
        Screens.reply("/jt/consultation/queryAllLabel", "{\"code\":\"0\",\"response\":[{\"laberId\":\"l1\",\"title\":\"寿险\",\"collectionType\":\"1\"},"
                + "{\"laberId\":\"l2\",\"title\":\"理财\"},{\"laberId\":\"l3\",\"title\":\"养老\",\"collectionType\":\"1\"}]}");
        Screens.reply("/jt/consultation/saveUserLabel", "{\"code\":\"0\"}");
        SelectChannelActivity activity = Screens.open(SelectChannelActivity.class);
        RecyclerView channels = activity.findViewById(R.id.recyclerView);
        assertEquals(3, channels.getAdapter().getItemCount());
        // After tapping l1 and then l2, the save lists l2 and l3 with sort 1 and 2. So the tap
        // dropped l1 and added l2.
        Rows.row(channels, 0).performClick();
        Rows.row(channels, 1).performClick();
        Rows.click(activity.findViewById(R.id.tv_save));
        String saved = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(saved, saved.contains("\"userLabelList\":[{\"laberId\":\"l2\",\"sort\":\"1\"},{\"laberId\":\"l3\",\"sort\":\"2\"}]"));
        // A successful save sets result code 4.
        assertEquals(4, shadowOf(activity).getResultCode());
        // title_complete empties the choice, so the next save sends an empty userLabelList, and
        // the activity is not finishing afterwards.
        Rows.click(activity.findViewById(R.id.title_complete));
        Rows.click(activity.findViewById(R.id.tv_save));
        saved = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(saved, saved.contains("\"userLabelList\":[]"));
        assertFalse(activity.isFinishing());
    }
}
