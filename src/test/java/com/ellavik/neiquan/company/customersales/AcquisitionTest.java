/*
 * Exercises the acquisition screens against scripted server replies: the customer pipeline with
 * its step counts, paging and day filter, the search screen that feeds the pipeline and remembers
 * its filters, the step views of the plan and review screens, and the follow-record and
 * custom-node forms that pick a strategy and node. Each test scripts replies by path, opens a
 * screen through Screens, acts through Rows or the views, and then reads the last request body
 * sent to a path to check its fields. setUp resets Screens, logs in and resets Rows' clicks before
 * every test.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AddCustomPointActivity;
import com.ellavik.neiquan.company.activity.AiSelectTapeActivity;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.activity.NewCustomPointActivity;
import com.ellavik.neiquan.company.activity.RiteListPreparationActivity;
import com.ellavik.neiquan.company.activity.RiteReViewActivity;
import com.ellavik.neiquan.company.activity.SearchAcquistionActivity;
import com.ellavik.neiquan.company.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Acquisition: the customer pipeline, its search, the day's review, and marketing records on a strategy's node. */
@RunWith(RobolectricTestRunner.class)
public class AcquisitionTest {
    /**
     * Two strategies: s0 with the single node n0, and s1 with nodes n1 and n2. The record and
     * custom-node tests pick from this tree and fall back within it.
     */
    private static final String STRATEGIES = "{\"code\":\"0\",\"response\":{\"strategyNodeList\":["
            + "{\"dataId\":\"s0\",\"title\":\"开拓\",\"children\":[{\"dataId\":\"n0\",\"title\":\"约访\"}]},"
            + "{\"dataId\":\"s1\",\"title\":\"加保\",\"children\":[{\"dataId\":\"n1\",\"title\":\"回访\"},{\"dataId\":\"n2\",\"title\":\"促成\"}]}]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    /**
     * The cast fails if the id does not belong to a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Extras come as key-value pairs, so an odd count throws on the missing value.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Screens.open(cls, intent);
    }

    /**
     * A recorded request starts with its path and a space. The loop keeps the latest match, or ""
     * when none was sent, so contains checks on it fail instead of throwing.
     */
    private static String last(String path) {
        String last = "";
        for (String r : Screens.requests()) {
            if (r.startsWith(path + " ")) last = r;
        }
        return last;
    }

    @Test
    public void pipelineShowsCountsAndCustomersAndFiltersByStep() {
        // The count reply feeds the header: totalNum 9 appears in the cumulative label and
        // facilitate 4 in the step counter.
        Screens.reply("/gx/customer/followStepCount", "{\"code\":\"0\",\"response\":{\"facilitate\":\"4\",\"totalNum\":\"9\"}}");
        Screens.reply("/gx/customer/queryList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"size\":\"1\","
                + "\"list\":[{\"id\":\"c1\",\"name\":\"王五\",\"sex\":\"0\"}]}}");
        // The userId extra goes into the list query's body.
        AcquisitionMangerActivity activity = open(AcquisitionMangerActivity.class, "userId", "u3");
        assertEquals("累计客户（9）", text(activity, R.id.tv_leiji));
        assertEquals("4", text(activity, R.id.tv_dcc));
        assertTrue(last("/gx/customer/queryList").contains("\"userId\":\"u3\""));
        // Clicking the first row opens CustomerDetailsActivity with the row's customer id as the
        // userId extra.
        android.view.View row = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("userId"));

        // a step chosen after loading more starts again from the first page
        Screens.reply("/gx/customer/queryList", "{\"code\":\"0\",\"response\":{\"currentPage\":2,\"hasNext\":true,\"size\":\"1\","
                + "\"list\":[{\"id\":\"c2\",\"name\":\"赵六\"}]}}");
        // Loading more fetches page 2, whose reply says more pages follow.
        activity.onLoadMore();
        Screens.settle();
        // Choosing a step restarts paging, so the request asks for page 1 with followStep 3, and
        // the toast shows the reply's size.
        Rows.click(activity.findViewById(R.id.rl_dcc));
        assertTrue(last("/gx/customer/queryList"), last("/gx/customer/queryList").contains("\"followStep\":[\"3\"]"));
        assertTrue(last("/gx/customer/queryList"), last("/gx/customer/queryList").contains("\"pageNum\":\"1\""));
        assertEquals("查询结果：1", ShadowToast.getTextOfLatestToast());
    }

    /** A page that failed to load is asked for again; a day range checked and unchecked again filters nothing. */
    @Test
    public void aFailedPageIsAskedForAgainAndAnUncheckedDayRangeFiltersNothing() {
        // The first page says more pages follow, so loading more is allowed.
        Screens.reply("/gx/customer/queryList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":true,\"size\":\"1\","
                + "\"list\":[{\"id\":\"c1\",\"name\":\"王五\"}]}}");
        AcquisitionMangerActivity activity = open(AcquisitionMangerActivity.class);
        // Page 2 fails with code 1, and the next load asks for page 2 again instead of moving on
        // to 3.
        Screens.reply("/gx/customer/queryList", "{\"code\":\"1\"}");
        activity.onLoadMore();
        Screens.settle();
        activity.onLoadMore();
        Screens.settle();
        assertTrue(last("/gx/customer/queryList"), last("/gx/customer/queryList").contains("\"pageNum\":\"2\""));

        // The time filter opens as a popup window. Clicking this-week twice leaves it unchecked,
        // and confirming then sends days 999.
        Rows.click(activity, R.id.tv_time);
        android.view.View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filters.findViewById(R.id.radio_this_week).performClick();
        filters.findViewById(R.id.radio_this_week).performClick();
        Rows.click(filters.findViewById(R.id.tv_confirm));
        assertTrue(last("/gx/customer/queryList"), last("/gx/customer/queryList").contains("\"days\":\"999\""));
    }

    @Test
    public void aReusedCustomerRowShowsNoVisitDateForACustomerNeverVisited() {
        // One customer with a visit time and one without, bound one after the other to the same
        // holder, as happens when a row is reused.
        TeamInfo.UserTarget visited = new TeamInfo.UserTarget();
        visited.name = "王五";
        visited.visitTime = 1765000000000L;
        TeamInfo.UserTarget never = new TeamInfo.UserTarget();
        never.name = "赵六";
        AcquisitionHomeAdapter rows = new AcquisitionHomeAdapter(RuntimeEnvironment.getApplication());
        rows.refresh(Arrays.asList(visited, never));
        // The holder is created once, so the second bind must clear the date text that the first
        // bind set.
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        rows.onBindViewHolder(row, 0);
        assertFalse(Rows.text(row.itemView, R.id.tv_time).isEmpty());
        rows.onBindViewHolder(row, 1);
        assertEquals("", Rows.text(row.itemView, R.id.tv_time));
    }

    @Test
    public void searchSendsItsFiltersToThePipelineAndKeepsThemForNextTime() {
        // Search results come from customerSearch and fill the pipeline that is already open.
        Screens.reply("/gx/customer/customerSearch", "{\"code\":\"0\",\"response\":[{\"id\":\"c2\",\"name\":\"赵六\"}]}");
        AcquisitionMangerActivity pipeline = open(AcquisitionMangerActivity.class);
        SearchAcquistionActivity search = Screens.open(SearchAcquistionActivity.class);
        ((TextView) search.findViewById(R.id.tv_name)).setText("赵");
        ((CheckBox) search.findViewById(R.id.tv_dcc)).setChecked(true);
        // Searching finishes the search screen. The body carries the typed name and, for the
        // checked step box, followStep 3, and has no buyWish field because it was never set.
        Rows.click(search.findViewById(R.id.btn_search));
        assertTrue(search.isFinishing());
        String sent = last("/gx/customer/customerSearch");
        assertTrue(sent, sent.contains("\"name\":\"赵\"") && sent.contains("\"followStep\":[\"3\"]"));
        assertFalse(sent, sent.contains("buyWish"));
        android.view.View row = Rows.row(pipeline.findViewById(R.id.recyclerView), 0);
        assertEquals("赵六", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Reopening the search shows the last filters again, so they outlive the screen. The reset
        // button clears them for this opening and for later ones.
        SearchAcquistionActivity again = Screens.open(SearchAcquistionActivity.class);
        assertEquals("赵", text(again, R.id.tv_name));
        assertTrue(((CheckBox) again.findViewById(R.id.tv_dcc)).isChecked());
        Rows.click(again.findViewById(R.id.btn_chongzhi));
        assertEquals("", text(again, R.id.tv_name));
        assertEquals("", text(Screens.open(SearchAcquistionActivity.class), R.id.tv_name));
    }

    @Test
    public void eachTabAndStepShowsItsOwnViewsAndHidesTheOthers() {
        // Only the name field shows on the first tab, and each tab switch shows its own fields and
        // hides the others'.
        SearchAcquistionActivity search = Screens.open(SearchAcquistionActivity.class);
        assertTrue(search.findViewById(R.id.tv_name).isShown());
        assertFalse(search.findViewById(R.id.tv_time_phone).isShown() || search.findViewById(R.id.tv_dcc).isShown());
        Rows.click(search.findViewById(R.id.tv_business));
        assertTrue(search.findViewById(R.id.tv_dcc).isShown() && search.findViewById(R.id.et_bfje).isShown());
        assertFalse(search.findViewById(R.id.tv_name).isShown() || search.findViewById(R.id.tv_time_phone).isShown());
        Rows.click(search.findViewById(R.id.tv_contact));
        assertTrue(search.findViewById(R.id.tv_time_phone).isShown());
        assertFalse(search.findViewById(R.id.tv_dcc).isShown() || search.findViewById(R.id.tv_name).isShown());

        // The plan screen is opened with the audio permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RiteListPreparationActivity plan = Screens.open(RiteListPreparationActivity.class);
        assertTrue(plan.findViewById(R.id.recycleview).isShown());
        assertFalse(plan.findViewById(R.id.recycleview2).isShown() || plan.findViewById(R.id.btn_yes).isShown());
        // clickLater lets posted work run. Each next press moves one step: first list, then second
        // list, then the full list with the confirm button and no next button.
        Rows.clickLater(plan.findViewById(R.id.btn_next));
        assertTrue(plan.findViewById(R.id.recycleview2).isShown());
        assertFalse(plan.findViewById(R.id.recycleview).isShown() || plan.findViewById(R.id.recycleview_all).isShown());
        Rows.clickLater(plan.findViewById(R.id.btn_next));
        assertTrue(plan.findViewById(R.id.recycleview_all).isShown() && plan.findViewById(R.id.btn_yes).isShown());
        assertFalse(plan.findViewById(R.id.recycleview2).isShown() || plan.findViewById(R.id.btn_next).isShown());
    }

    @Test
    public void reviewShowsTheDaysNodesAndEndsAfterTheRankStep() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Screens.reply("/jt/marketingFlow/queryNodeReportList", "{\"code\":\"0\",\"response\":[{\"customerId\":\"c1\",\"name\":\"王五\"}]}");
        Screens.reply("/jt/marketingFlow/queryLevelList", "{\"code\":\"0\",\"response\":[{\"name\":\"黄金\"},{\"name\":\"白银\"}]}");
        RiteReViewActivity activity = Screens.open(RiteReViewActivity.class);
        // Opening the review sends the node report query twice.
        assertEquals(2, Screens.requests().stream().filter(r -> r.startsWith("/jt/marketingFlow/queryNodeReportList")).count());
        // The full list has two rows once both replies are in.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycleview_all)).getAdapter().getItemCount());
        android.view.View row = Rows.row(activity.findViewById(R.id.recycleview), 0);
        row.performClick();
        // A row click opens the customer, passing customerId as the userId extra.
        assertEquals("c1", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
        assertTrue(text(activity, R.id.msg_body_tv).startsWith("今日营销活动已经进行完毕"));

        // The next step puts the first rank's name into the message and turns the button into the
        // end-review button. Pressing it again finishes the screen.
        Rows.clickLater(activity.findViewById(R.id.btn_next));
        assertEquals("恭喜您，在外呼邀约上的排位已经升级为黄金", text(activity, R.id.msg_body_tv));
        assertEquals("结束复盘", text(activity, R.id.btn_next));
        Rows.clickLater(activity.findViewById(R.id.btn_next));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordOpensOnTheGivenNodeAndIsSaved() {
        Screens.reply("/jt/strategy/customer/searchConditionList", STRATEGIES);
        Screens.reply("/jt/BankPremiumTotal/queryProductTypeList", "{\"code\":\"0\",\"response\":[{\"type\":\"t1\",\"title\":\"寿险\"}]}");
        Screens.reply("/jt/follow/addFollowRecord", "{\"code\":\"0\",\"response\":{\"id\":\"f1\"}}");
        // The extras select s1 and its node n2 from the tree, and the product-type reply fills the
        // pay type with its one entry.
        AddCustomPointActivity activity = open(AddCustomPointActivity.class, "userId", "c1", "strategyId", "s1", "nodeId", "n2");
        assertEquals("加保", text(activity, R.id.tv_strategy));
        assertEquals("促成", text(activity, R.id.tv_point));
        assertEquals("寿险", text(activity, R.id.title_pay_type));
        ((TextView) activity.findViewById(R.id.et_remark)).setText("已约");
        // Saving sends the node, strategy, customer, product type id and remark, then finishes the
        // screen.
        Rows.click(activity.findViewById(R.id.btn_save));
        String sent = last("/jt/follow/addFollowRecord");
        assertTrue(sent, sent.contains("\"nodeId\":\"n2\"") && sent.contains("\"strategyId\":\"s1\"")
                && sent.contains("\"customerId\":\"c1\"") && sent.contains("\"productType\":\"t1\"") && sent.contains("\"remark\":\"已约\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordFallsBackToTheFirstStrategyOrNodeItDoesNotKnow() {
        Screens.reply("/jt/strategy/customer/searchConditionList", STRATEGIES);
        // An unknown node under a known strategy falls back to that strategy's first node, n1.
        AddCustomPointActivity unknownNode = open(AddCustomPointActivity.class, "userId", "c1", "strategyId", "s1", "nodeId", "n9");
        assertEquals("回访", text(unknownNode, R.id.tv_point));
        // An unknown strategy falls back to the first strategy, s0, and its first node.
        AddCustomPointActivity unknownStrategy = open(AddCustomPointActivity.class, "userId", "c1", "strategyId", "s9", "nodeId", "n9");
        assertEquals("开拓", text(unknownStrategy, R.id.tv_strategy));
        assertEquals("约访", text(unknownStrategy, R.id.tv_point));
        // Picking the second strategy also resets the node to that strategy's first child.
        Rows.click(unknownStrategy.findViewById(R.id.tv_strategy));
        Rows.pick(1);
        assertEquals("加保", text(unknownStrategy, R.id.tv_strategy));
        assertEquals("回访", text(unknownStrategy, R.id.tv_point));
    }

    @Test
    public void customNodeIsAddedUnderTheChosenStrategy() {
        Screens.reply("/jt/strategy/customer/searchConditionList", STRATEGIES);
        Screens.reply("/jt/strategy/customer/addUserCustomPoint", "{\"code\":\"0\"}");
        // With no extras the first strategy is shown.
        NewCustomPointActivity activity = Screens.open(NewCustomPointActivity.class);
        assertEquals("开拓", text(activity, R.id.tv_strategy));
        // The second strategy is picked first, then its second node, n2.
        Rows.click(activity.findViewById(R.id.tv_strategy));
        Rows.pick(1);
        Rows.click(activity.findViewById(R.id.tv_point));
        Rows.pick(1);
        assertEquals("促成", text(activity, R.id.tv_point));
        ((TextView) activity.findViewById(R.id.tv_name)).setText("二次促成");
        // Saving sends the chosen strategy and node with the typed name, then finishes the screen.
        Rows.click(activity.findViewById(R.id.btn_save));
        String sent = last("/jt/strategy/customer/addUserCustomPoint");
        assertTrue(sent, sent.contains("\"strategyId\":\"s1\"") && sent.contains("\"nodeId\":\"n2\"") && sent.contains("\"nodeName\":\"二次促成\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordTakesARecordingPickedFromTheServerList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.reply("/jt/strategy/customer/searchConditionList", STRATEGIES);
        // One recording of type 5 with a URL, on a single page.
        Screens.reply("/telephone-operator/recording/listOfMe.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"d1\",\"title\":\"开场白\",\"type\":\"5\",\"url\":\"http://oss.example/a1.mp3\"}]}}");
        Screens.reply("/jt/follow/addFollowRecord", "{\"code\":\"0\",\"response\":{\"id\":\"f1\"}}");
        AddCustomPointActivity record = open(AddCustomPointActivity.class, "userId", "c1", "strategyId", "s1", "nodeId", "n2");
        // Tapping the select button starts AiSelectTapeActivity. That started intent is used to
        // open the picker, so the picker gets its extras.
        Rows.click(record.findViewById(R.id.tv_select_luyin));
        AiSelectTapeActivity picker = Screens.open(AiSelectTapeActivity.class, Rows.next(record, AiSelectTapeActivity.class));
        RecyclerView list = picker.findViewById(R.id.xrecyclerview);
        assertEquals("开场白", Rows.text(Rows.row(list, 0), R.id.title));
        // A row is chosen through its inner linear view, and sure returns the choice and finishes
        // the picker.
        Rows.row(list, 0).findViewById(R.id.linear).performClick();
        Rows.click(picker.findViewById(R.id.sure));
        Screens.settle();
        assertTrue(picker.isFinishing());
        // The record block becomes visible once a recording is chosen.
        assertEquals(android.view.View.VISIBLE, record.findViewById(R.id.rl_record).getVisibility());
        Rows.click(record.findViewById(R.id.btn_save));
        String sent = last("/jt/follow/addFollowRecord");
        // The JSON escapes the URL's slashes, so the expected text holds backslash-slash. The
        // recording's type is sent as audioType.
        assertTrue(sent, sent.contains("\"audioUrl\":\"http:\\/\\/oss.example\\/a1.mp3\"") && sent.contains("\"audioType\":\"5\""));
    }
}
