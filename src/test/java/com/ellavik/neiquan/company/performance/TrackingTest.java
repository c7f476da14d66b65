/*
 * Robolectric tests for the performance-tracking screens. Each test gives Screens.reply a JSON
 * body for every API path the screen is expected to call, then opens the screen with Screens.open
 * and an Intent built by Screens.intent. It then checks the text the views show, the request
 * bodies in Screens.requests, the extras of the next activity returned by Rows.next, or the latest
 * toast. Lists are read by position through Rows.row, Rows.shown and Rows.text. Every test starts
 * from setUp's TSR login, so tests of TL screens call Screens.login("TL") again before opening
 * anything.
 */
package com.ellavik.neiquan.company.performance;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CalculatorActivity;
import com.ellavik.neiquan.company.activity.ClockInActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRTheNewTargetActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Performance tracking: daily reviews, day targets, deals, month targets, the calculator, the data board and the clock-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Before
    public void setUp() {
        // Runs before each test, so no test depends on the replies, requests or login left by
        // another; the TSR login here is the default role.
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    @Test
    public void monthTrackingListsTheMonthBeforeItsWeeks() {
        // One monthData entry and two weekData entries, so the list should hold 3 rows. Row 0 is
        // the month and shows its tlPremium of 30, and row 2 is the second week and shows its
        // dayArr.
        Screens.reply("/jt/PremiumTotal/queryPremiumInfoMonthAndWeek", "{\"code\":\"0\",\"response\":{"
                + "\"monthData\":{\"MONTH_ID\":\"202601\",\"targetPremium\":\"90\",\"tlPremium\":\"30\"},"
                + "\"weekData\":[{\"WEEK_ID\":\"w1\",\"dayArr\":\"01.01-01.07\",\"targetPremium\":\"20\",\"tlPremium\":\"5\"},"
                + "{\"WEEK_ID\":\"w2\",\"dayArr\":\"01.08-01.14\",\"targetPremium\":\"25\",\"tlPremium\":\"6\"}]}}");
        MonthPerformanceTrackingActivity activity = Screens.open(MonthPerformanceTrackingActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("30", Rows.text(Rows.row(list, 0), R.id.tv_content2));
        assertEquals("01.08-01.14", Rows.text(Rows.row(list, 2), R.id.tv_toptitle_week));
        // The first recorded request is the month query and must name a monthId field.
        assertTrue(Screens.requests().get(0).contains("monthId"));
    }

    @Test
    public void clockInMarksEveryClockedDayOfTheMonth() {
        // The same Calendar is moved to day 1 and then to day 2 of the current month. Each
        // dayTimeMi is sent as a millisecond string, so the calendar should select exactly those 2
        // dates.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // This is read before day is moved on, because the second timestamp reuses the same
        // Calendar.
        long first = day.getTimeInMillis();
        day.set(Calendar.DAY_OF_MONTH, 2);
        Screens.reply("/telephone-operator/skillClockIn/queryClockInFinish.do", "{\"code\":\"0\",\"response\":["
                + "{\"dayTimeMi\":\"" + first + "\",\"dayTime\":\"x\"},{\"dayTimeMi\":\"" + day.getTimeInMillis() + "\",\"dayTime\":\"y\"}]}");
        ClockInActivity activity = Screens.open(ClockInActivity.class);
        MaterialCalendarView calendar = activity.findViewById(R.id.calendarView_month_mode);
        assertEquals(2, calendar.getSelectedDates().size());
    }

    /**
     * Casts whatever the id finds to TextView. An id missing from the layout gives a
     * NullPointerException, and a view that is not a TextView gives a ClassCastException; either
     * one fails the test.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tsrDailyReviewShowsTheWeekAndOpensTheDayTargetAndCalculator() {
        // The month totals are expected in tv_proformance (1200) and tv_jianshu (7). The single
        // listData day becomes row 0 of the week list.
        Screens.reply("/jt/jxAchievement/queryMonthDataNew", "{\"code\":\"0\",\"response\":{\"totalMoney\":\"1200\",\"totalItem\":\"7\"}}");
        Screens.reply("/jt/jxAchievement/queryWeekListTsr", "{\"code\":\"0\",\"response\":{\"listData\":[{\"dayName\":\"2026-01-05\"}],\"kpiNameList\":{}}}");
        TSRPerformanceTrackingActivity activity = Screens.open(TSRPerformanceTrackingActivity.class, intent(TSRPerformanceTrackingActivity.class, "userType", "1"));
        assertEquals("1200", text(activity, R.id.tv_proformance));
        assertEquals("7", text(activity, R.id.tv_jianshu));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The day has no target, so its row offers tv_add_mubiao. Clicking it must start
        // TSRTheNewTargetActivity with that row's dayName as "time" and "new" as "type".
        Rows.row(list, 0).findViewById(R.id.tv_add_mubiao).performClick();
        Intent next = Rows.next(activity, TSRTheNewTargetActivity.class);
        assertEquals("2026-01-05", next.getStringExtra("time"));
        assertEquals("new", next.getStringExtra("type"));
        // The calculator entry opens CalculatorActivity. Rows.next is used here only as a check
        // that this activity was started.
        Rows.click(activity.findViewById(R.id.rl_jiqsuanqi));
        Rows.next(activity, CalculatorActivity.class);
    }

    /** The row's container hides what its mode fills: the target summary shows only on a day with a target. */
    @Test
    public void dayTargetSummaryShowsOnlyOnADayWithATarget() {
        // Day 05 has targetType 1 and totalNumber 3; day 06 has neither. isShown is false when the
        // view or any ancestor is not VISIBLE, so these checks also catch a container that hides a
        // field.
        Screens.reply("/jt/jxAchievement/queryWeekListTsr", "{\"code\":\"0\",\"response\":{\"listData\":["
                + "{\"dayName\":\"2026-01-05\",\"targetType\":\"1\",\"totalNumber\":\"3\"},{\"dayName\":\"2026-01-06\"}],\"kpiNameList\":{}}}");
        TSRPerformanceTrackingActivity activity = Screens.open(TSRPerformanceTrackingActivity.class, intent(TSRPerformanceTrackingActivity.class, "userType", "1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View withTarget = Rows.shown(list, 0);
        assertEquals("今日：3个", Rows.text(withTarget, R.id.tv_today));
        assertTrue(withTarget.findViewById(R.id.tv_today).isShown());
        View without = Rows.shown(list, 1);
        assertTrue(without.findViewById(R.id.tv_add_mubiao).isShown());
        assertFalse(without.findViewById(R.id.tv_today).isShown());
    }

    @Test
    public void calculatorWorksBackFromTheIncomeToTheCalls() {
        // The expected values work back from the income. 10000 / 2000 per piece gives 5 pieces,
        // and 5 pieces at a 50 rate gives 5 / 0.5 = 10 calls. Both labels update as the EditTexts
        // change, with no button pressed.
        CalculatorActivity activity = Screens.open(CalculatorActivity.class);
        ((EditText) activity.findViewById(R.id.et_dachengyeji)).setText("10000");
        ((EditText) activity.findViewById(R.id.et_jianjun)).setText("2000");
        assertEquals("5件", text(activity, R.id.tv_jianshu));
        ((EditText) activity.findViewById(R.id.et_chengjiaolv)).setText("50");
        assertEquals("10通", text(activity, R.id.tv_jietongliang));
        ((EditText) activity.findViewById(R.id.et_jianjun)).setText("0");
        // A per-piece average of 0 must give 0 pieces, not a division error or an infinite count.
        assertEquals("0件", text(activity, R.id.tv_jianshu));
    }

    @Test
    public void tlDailyReviewAsksForTheTeamWeekAndTheSalesDay() {
        // Logs in again over setUp's TSR login so the TL form of the screen loads.
        Screens.login("TL");
        Screens.reply("/jt/jxAchievement/queryMonthDataNew", "{\"code\":\"0\",\"response\":{\"totalMoney\":\"800\"}}");
        // The intent sets userType to "3" and number to "n1". Only the month totals get a reply
        // here; the week and day lists are checked only as requests.
        TLPerformanceTrackingActivity activity = Screens.open(TLPerformanceTrackingActivity.class,
                intent(TLPerformanceTrackingActivity.class, "userType", "3", "number", "n1"));
        assertEquals("800", text(activity, R.id.tv_proformance));
        // get() throws if no request to queryWeekListTl was recorded, which fails the test. The
        // request body must carry the team number from the extras.
        String week = Screens.requests().stream().filter(r -> r.contains("queryWeekListTl")).findFirst().get();
        assertTrue(week.contains("\"number\":\"n1\""));
        assertTrue(Screens.requested("/jt/jxAchievement/queryNewDayList"));
    }

    @Test
    public void tlMonthTrackingListsTheSalesAndOpensOnesMonth() {
        Screens.login("TL");
        Screens.reply("/jt/PremiumTotal/querySubordinatesPremium", "{\"code\":\"0\",\"response\":[{\"user_id\":\"u7\",\"nickname\":\"小王\",\"targetPremium\":\"50\"}]}");
        TLMonthPerformanceTrackingActivity activity = Screens.open(TLMonthPerformanceTrackingActivity.class,
                intent(TLMonthPerformanceTrackingActivity.class, "number", "n1"));
        // Opening the screen must also request the month-and-week premium data, besides the
        // subordinates list.
        assertTrue(Screens.requested("/jt/PremiumTotal/queryPremiumInfoMonthAndWeek"));
        // The screen hosts several fragments, and the sales list is the one whose arguments have
        // type "2". Every fragment must have arguments or the loop throws; if none matches, sales
        // stays null and the next lines fail.
        Fragment sales = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if ("2".equals(f.getArguments().getString("type"))) sales = f;
        }
        RecyclerView list = sales.getView().findViewById(R.id.recyclerView);
        View row = Rows.row(list, 0);
        assertEquals("小王", Rows.text(row, R.id.tv_content));
        // Clicking a salesperson's row opens MonthPerformanceTrackingActivity, and that row's
        // user_id u7 must appear somewhere in the extras.
        row.performClick();
        Intent next = Rows.next(activity, MonthPerformanceTrackingActivity.class);
        assertTrue(next.getExtras().toString().contains("u7"));
    }

    @Test
    public void dayTargetsListTheCustomersAndSendTheEdit() {
        // "info" mode loads the saved targets for the day. The reply has one customer, so the list
        // should hold one row.
        Screens.reply("/jt/jtTarget/queryUserTarget", "{\"code\":\"0\",\"response\":[{\"id\":\"c1\",\"targetName\":\"张三\",\"targetNum\":\"2\"}]}");
        TSRTheNewTargetActivity activity = Screens.open(TSRTheNewTargetActivity.class,
                intent(TSRTheNewTargetActivity.class, "time", "2026-01-05", "type", "info"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The first request must name the day passed as "time" in a targetTime field.
        assertTrue(Screens.requests().get(0).contains("\"targetTime\":\"2026-01-05\""));
        // The submit button only becomes VISIBLE after title_complete is clicked. Submitting then
        // sends an update that carries the customer's name.
        Rows.click(activity.findViewById(R.id.title_complete));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_subment).getVisibility());
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("updateUserTargetsTsr") && r.contains("张三")));
    }

    @Test
    public void newDayTargetsWithNoNameAreNotSent() {
        TSRTheNewTargetActivity activity = Screens.open(TSRTheNewTargetActivity.class,
                intent(TSRTheNewTargetActivity.class, "time", "2026-01-05", "type", "new"));
        // "new" mode starts with 3 blank rows and makes no requests.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // With every name empty, submitting shows the fill-in toast and sends nothing. The empty
        // requests list shows that the check runs before any request is made.
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.requests().isEmpty());
    }

    @Test
    public void removingTwoSavedCustomersDeletesBothAndSavesTheRestOnce() {
        // Three saved customers get replies, and so do the delete and update paths, so each
        // removal and the final save can succeed.
        Screens.reply("/jt/jtTarget/queryUserTarget", "{\"code\":\"0\",\"response\":[{\"id\":\"c1\",\"targetName\":\"张三\"},"
                + "{\"id\":\"c2\",\"targetName\":\"李四\"},{\"id\":\"c3\",\"targetName\":\"王五\"}]}");
        Screens.reply("/jt/jtTarget/deleteUserTarget", "{\"code\":\"0\"}");
        Screens.reply("/jt/jtTarget/updateUserTargetsTsr", "{\"code\":\"0\"}");
        TSRTheNewTargetActivity activity = Screens.open(TSRTheNewTargetActivity.class,
                intent(TSRTheNewTargetActivity.class, "time", "2026-01-05", "type", "info"));
        // Enters edit mode first; the close icons are clicked only after title_complete.
        Rows.click(activity.findViewById(R.id.title_complete));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 is clicked twice: removing c1 shifts c2 into position 0, so the second click
        // removes c2.
        Rows.click(Rows.row(list, 0).findViewById(R.id.iv_close));
        Rows.click(Rows.row(list, 0).findViewById(R.id.iv_close));
        Rows.click(activity.findViewById(R.id.btn_subment));
        // Each removed customer sends its own deleteUserTarget, giving 2. The customer left over
        // is saved in a single updateUserTargetsTsr request.
        assertEquals(2, Screens.requests().stream().filter(r -> r.contains("deleteUserTarget")).count());
        assertEquals(1, Screens.requests().stream().filter(r -> r.contains("updateUserTargetsTsr")).count());
    }

    @Test
    public void dealShowsTheStoredKpiAndSendsTheUpdateUnderItsId() {
        // The stored KPI has id k1, kpi1 40 and kpi2 100. The connect rate shown is 40 / 100 =
        // 40%.
        Screens.reply("/jt/kpi/queryKpi", "{\"code\":\"0\",\"response\":{\"id\":\"k1\",\"kpi1\":\"40\",\"kpi2\":\"100\"}}");
        Screens.reply("/jt/kpi/updateKpi", "{\"code\":\"0\"}");
        TSRActualDealActivity activity = Screens.open(TSRActualDealActivity.class,
                intent(TSRActualDealActivity.class, "time", "2026-01-05", "type", "info"));
        assertEquals("40", text(activity, R.id.et_studyspeedcnum));
        assertEquals("接通率：40%", text(activity, R.id.tv_jietonglv));
        // In "info" mode the call-count field starts disabled; it is clicked only after
        // title_complete.
        assertFalse(activity.findViewById(R.id.et_tongci).isEnabled());
        Rows.click(activity.findViewById(R.id.title_complete));
        Rows.click(activity.findViewById(R.id.btn_subment));
        // The update must carry the stored id k1 so it changes that record, and a successful reply
        // must close the screen.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("/jt/kpi/updateKpi") && r.contains("\"id\":\"k1\"")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewDealNeedsFiguresAndCalls() {
        TSRActualDealActivity activity = Screens.open(TSRActualDealActivity.class,
                intent(TSRActualDealActivity.class, "time", "2026-01-05", "type", "new"));
        // The checks run in this order: figures first, then calls. An empty form gets the figures
        // toast, and once a figure is entered an empty call count gets the zero-calls toast.
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertEquals("请填写指标", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_studyspeedcnum)).setText("3");
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertEquals("拨打量不能为0", ShadowToast.getTextOfLatestToast());
        // Neither failed submit may send a request.
        assertTrue(Screens.requests().isEmpty());
    }

    @Test
    public void dealRatesStayAtZeroWhenTheirCountIsZero() {
        TSRActualDealActivity activity = Screens.open(TSRActualDealActivity.class,
                intent(TSRActualDealActivity.class, "time", "2026-01-05", "type", "new"));
        ((EditText) activity.findViewById(R.id.et_tongci)).setText("0");
        ((EditText) activity.findViewById(R.id.et_studyspeedcnum)).setText("45");
        assertEquals("接通率：0%", text(activity, R.id.tv_jietonglv));
        ((EditText) activity.findViewById(R.id.et_shouli)).setText("800");
        ((EditText) activity.findViewById(R.id.et_zhunkehu)).setText("0");
        assertEquals("退保件均：0元", text(activity, R.id.tv_tuibaojianjun_tsr));
    }

    @Test
    public void tlDayReviewShowsTheReplayWithNoEdit() {
        Screens.login("TL");
        Screens.reply("/jt/replay/queryReplayTL", "{\"code\":\"0\",\"response\":{\"goodJob\":\"好\",\"badJob\":\"差\",\"improve\":\"改\"}}");
        // "noEdit" mode, opened as a TL viewing a salesperson's day with an empty userId. The TL
        // replay fills the review text, and the TL target info is also requested.
        TSRDailyCheckingActivity activity = Screens.open(TSRDailyCheckingActivity.class, intent(TSRDailyCheckingActivity.class,
                "time", "2026-01-05", "type", "noEdit", "userId", "", "userType", "2", "userName", "阿明", "number", "n1"));
        assertEquals("好", text(activity, R.id.tv_goodjob));
        assertEquals("改", text(activity, R.id.tv_improve));
        assertTrue(Screens.requested("/jt/jtTarget/queryTlTargetInfo"));
        // The title menu is shown as a PopupWindow, and its edit entry must be GONE in "noEdit"
        // mode.
        Rows.click(activity.findViewById(R.id.title_iv));
        View menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void ownDayReviewOpensItsEdit() {
        TSRDailyCheckingActivity activity = Screens.open(TSRDailyCheckingActivity.class,
                intent(TSRDailyCheckingActivity.class, "time", "2026-01-05", "type", ""));
        assertTrue(Screens.requested("/jt/replay/queryReplayTSR"));
        Rows.click(activity.findViewById(R.id.title_iv));
        // The edit entry in the title menu must open TSRNewCheckingActivity in "info" mode.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit).performClick();
        assertEquals("info", Rows.next(activity, TSRNewCheckingActivity.class).getStringExtra("type"));
    }

    @Test
    public void newReviewStartsFromTheSavedTextAndIsCreated() {
        // The saved review's goodJob must prefill its field. The five empty kpiRemarkList entries
        // are part of the reply the screen reads.
        Screens.reply("/jt/replay/queryReplayTSR", "{\"code\":\"0\",\"response\":{\"goodJob\":\"多打了电话\",\"kpiRemarkList\":[{},{},{},{},{}]}}");
        Screens.reply("/jt/replay/createReplay", "{\"code\":\"0\"}");
        TSRNewCheckingActivity activity = Screens.open(TSRNewCheckingActivity.class,
                intent(TSRNewCheckingActivity.class, "time", "2026-01-05", "type", "new"));
        assertEquals("多打了电话", text(activity, R.id.et_goodjob));
        ((EditText) activity.findViewById(R.id.et_improve)).setText("早点开始");
        // Submitting in "new" mode creates the review with the edited improve text, and a
        // successful reply must close the screen.
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("/jt/replay/createReplay") && r.contains("早点开始")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReviewHelperAsksForTheReviewsDayAndTheUsersRole() {
        Screens.login("TL");
        TSRNewCheckingActivity activity = Screens.open(TSRNewCheckingActivity.class,
                intent(TSRNewCheckingActivity.class, "time", "2026-01-05", "type", "new"));
        // After a TL login, the helper request must carry the review's day as replayTime and
        // userType "2".
        Rows.click(activity.findViewById(R.id.iv_zhushou));
        String sent = Screens.sent("/jt/replay/replayHelper");
        assertTrue(sent.contains("\"replayTime\":\"2026-01-05\""));
        assertTrue(sent.contains("\"userType\":\"2\""));
    }

    @Test
    public void dataBoardShowsTheShareCounts() {
        // The share counts fill tv_look_number and tv_zhuanf_number. The customer data total is
        // requested as well.
        Screens.reply("/jt/jxAchievement/queryForwardTotal", "{\"code\":\"0\",\"response\":{\"lookNum\":\"12\",\"otherForwardingNum\":\"3\"}}");
        DataBoardActivity activity = Screens.open(DataBoardActivity.class);
        assertEquals("12", text(activity, R.id.tv_look_number));
        assertEquals("3", text(activity, R.id.tv_zhuanf_number));
        assertTrue(Screens.requested("/jt/strategy/customer/queryUserDataTotal"));
    }
}
