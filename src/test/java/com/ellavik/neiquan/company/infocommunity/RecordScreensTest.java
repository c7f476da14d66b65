/*
 * Covers the screens where a day's work is entered: KPI figures for leaders and TSRs, deal counts
 * per strategy node, PRP records, meeting minutes, the next day's call list and the page shown
 * after a practice. Each test stubs server answers by path, opens one activity with extras built
 * by Screens.intent, edits fields and clicks, then checks shown text and the bodies sent to the
 * stubbed paths through Screens.sent and Screens.requested. setUp logs in as TL; a test needing
 * another role logs in again before opening its screen. Some tests first set shared fields on
 * MyApplication or its stored preferences, which the screens read when they open.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Screens.sent;
import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ActualDealActivity;
import com.ellavik.neiquan.company.activity.CreatRecordActivity;
import com.ellavik.neiquan.company.activity.FinishExerciseActivity;
import com.ellavik.neiquan.company.activity.ListPreparationActivity;
import com.ellavik.neiquan.company.activity.NewActualDealActivity;
import com.ellavik.neiquan.company.activity.RecordDetailsActivity;
import com.ellavik.neiquan.company.info.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens that record a day's work: KPIs, PRP records, meeting minutes, tomorrow's call list, a finished practice. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    /**
     * Success answers for calls whose response body the tests do not inspect: one with an empty
     * object, one with an empty array.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":{}}";
    private static final String OK_LIST = "{\"code\":\"0\",\"response\":[]}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
    }

    private static String text(Activity a, int id) {
        return Rows.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void leaderSeesTheDaysKpisWithNetFiguresAndUpdatesThem() {
        // The expected figures fit net premium as kpi2 minus kpi11 (3000 − 600 = 2400), net pieces
        // as kpi3 minus kpi10 (3 − 1 = 2) and the net average as 2400 / 2 = 1200.
        Screens.reply("/jt/kpi/queryKpi", "{\"code\":\"0\",\"response\":{\"id\":\"k7\",\"kpi1\":\"5000\",\"kpi2\":\"3000\",\"kpi3\":\"3\","
                + "\"kpi4\":\"20\",\"kpi5\":\"40\",\"kpi10\":\"1\",\"kpi11\":\"600\"}}");
        Screens.reply("/jt/kpi/updateKpi", OK_LIST);
        ActualDealActivity activity = Screens.open(ActualDealActivity.class, intent(ActualDealActivity.class, "time", "2026-01-05", "type", "0"));
        // A TL login with no userType extra queries with userType 2.
        assertTrue(sent("/jt/kpi/queryKpi").contains("\"userType\":\"2\""));
        assertEquals("01月05日", text(activity, R.id.title_title));
        assertEquals("2400", text(activity, R.id.et_jinghcengbaoyeji));
        assertEquals("2", text(activity, R.id.et_jingchengbaojianshu));
        assertEquals("1200", text(activity, R.id.et_jingchengbaojianjun_tl));
        assertEquals("1000.0", text(activity, R.id.et_daykaidanlv));
        assertFalse(activity.findViewById(R.id.et_yeji).isEnabled());

        click(activity, R.id.title_complete);
        ((EditText) activity.findViewById(R.id.et_tuibaojianshu)).setText("2");
        assertEquals("1", text(activity, R.id.et_jingchengbaojianshu));
        click(activity, R.id.btn_subment);
        String update = sent("/jt/kpi/updateKpi");
        assertTrue(update, update.contains("\"id\":\"k7\"") && update.contains("\"kpi10\":\"2\"") && update.contains("\"kpiTime\":\"2026-01-05\""));
        // After the update the screen returns result code 1 and finishes.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLeaderUpdatesAMembersKpisUnderTheMembersIdAndRole() {
        Screens.reply("/jt/kpi/queryKpi", "{\"code\":\"0\",\"response\":{\"id\":\"k8\",\"kpi2\":\"12\"}}");
        Screens.reply("/jt/kpi/updateKpi", OK_LIST);
        ActualDealActivity activity = Screens.open(ActualDealActivity.class,
                intent(ActualDealActivity.class, "time", "2026-01-05", "type", "0", "userId", "m3", "userType", "1"));
        click(activity, R.id.btn_subment);
        String update = sent("/jt/kpi/updateKpi");
        assertTrue(update, update.contains("\"userId\":\"m3\"") && update.contains("\"userType\":\"1\"") && update.contains("\"kpi2\":\"12\""));
    }

    @Test
    public void newTsrKpisNeedOneFigureBeforeTheyAreAdded() {
        // Logging in again as TSR overrides setUp's TL, so the new-KPI form shows the TSR section
        // ll_tsr.
        Screens.login("TSR");
        Screens.reply("/jt/kpi/addKpi", OK_LIST);
        ActualDealActivity activity = Screens.open(ActualDealActivity.class, intent(ActualDealActivity.class, "time", "2026-01-05", "type", "new"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tsr).getVisibility());
        // With every figure empty the screen refuses to add and sends nothing; one figure is
        // enough, and et_tongci goes out as kpi2 with userType 1 for a TSR.
        click(activity, R.id.btn_subment);
        assertEquals("请填写指标", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/jt/kpi/addKpi"));
        ((EditText) activity.findViewById(R.id.et_tongci)).setText("12");
        click(activity, R.id.btn_subment);
        String add = sent("/jt/kpi/addKpi");
        assertTrue(add, add.contains("\"kpi2\":\"12\"") && add.contains("\"userType\":\"1\""));
    }

    @Test
    public void dealNodesOfTheFirstStrategyAreCountedAndSent() {
        // taskId is set on the shared application object before the screen opens, alongside the
        // addUserTaskLog stub that the submit later hits with type 8.
        MyApplication.getIntance().taskId = "t5";
        Screens.reply("/jt/strategy/customer/searchConditionList", "{\"code\":\"0\",\"response\":{\"strategyNodeList\":["
                + "{\"title\":\"养老策略\",\"dataId\":\"s1\"},{\"title\":\"教育策略\",\"dataId\":\"s2\"}]}}");
        Screens.reply("/jt/strategy/customer/queryUserActivityDataTotal", "{\"code\":\"0\",\"response\":[{\"nodeId\":\"n1\",\"nodeTitle\":\"邀约\",\"number\":\"0\"}]}");
        Screens.reply("/jt/strategy/customer/updateUserActivityData", OK);
        Screens.reply("/jt/taskTrain/addUserTaskLog", OK);
        // The first strategy in the condition list, s1, gives both the title and the strategy
        // whose node totals are queried.
        NewActualDealActivity activity = Screens.open(NewActualDealActivity.class, intent(NewActualDealActivity.class, "time", "2026-01-05", "type", "new"));
        assertEquals("养老策略", text(activity, R.id.title_title));
        assertTrue(sent("/queryUserActivityDataTotal").contains("\"strategyId\":\"s1\""));
        View row = Rows.row(activity.findViewById(R.id.recyclerview), 0);
        assertEquals("邀约", Rows.text(row, R.id.notice));
        ((EditText) row.findViewById(R.id.wordbox)).setText("4");
        click(activity, R.id.btn_subment);
        String update = sent("/updateUserActivityData");
        assertTrue(update, update.contains("\"strategyId\":\"s1\"") && update.contains("\"number\":\"4\"") && update.contains("\"nodeId\":\"n1\""));
        assertTrue(sent("/jt/taskTrain/addUserTaskLog").contains("\"type\":\"8\""));
    }

    @Test
    public void newPrpRecordIsAddedUnderItsPrpAndShownOrHidden() {
        Screens.reply("/gx/prpRecord/addPrpRecord", OK);
        // Type TL makes the record editable; with no info extra the screen creates a record under
        // prp p3.
        CreatRecordActivity activity = Screens.open(CreatRecordActivity.class, intent(CreatRecordActivity.class, "id", "p3", "type", "TL"));
        ((EditText) activity.findViewById(R.id.et_content)).setText("客户关注养老");
        // tv_size counts characters against a limit of 500: the six-character note reads 6/500.
        assertEquals("6/500", text(activity, R.id.tv_size));
        // ll_check toggles whether the record is shown; on a new record one click sends isShow 1.
        click(activity, R.id.ll_check);
        click(activity, R.id.title_complete);
        String add = sent("/gx/prpRecord/addPrpRecord");
        assertTrue(add, add.contains("\"prpId\":\"p3\"") && add.contains("\"prpRecord\":\"客户关注养老\"") && add.contains("\"isShow\":\"1\""));
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void earlierPrpRecordIsUpdatedByItsOwnIdAndReadOnlyForTsr() {
        Screens.reply("/gx/prpRecord/updatePrpRecord", OK);
        UserBean.Info info = new UserBean.Info();
        info.prpRecord = "初访";
        info.prpRecordId = "r9";
        info.isShow = "1";
        // Passing an existing record as info switches saving to updatePrpRecord by the record's
        // own id r9 with no prpId; its two-character text reads 2/500, and the toggle flips isShow
        // from 1 to 0.
        Intent intent = intent(CreatRecordActivity.class, "id", "p3", "type", "TL").putExtra("info", info);
        CreatRecordActivity activity = Screens.open(CreatRecordActivity.class, intent);
        assertEquals("2/500", text(activity, R.id.tv_size));
        click(activity, R.id.ll_check);
        click(activity, R.id.title_complete);
        String update = sent("/gx/prpRecord/updatePrpRecord");
        assertTrue(update, update.contains("\"id\":\"r9\"") && update.contains("\"isShow\":\"0\"") && !update.contains("prpId"));

        // Opened as TSR the same record is read-only: the note field is disabled and the show
        // toggle hidden.
        CreatRecordActivity tsr = Screens.open(CreatRecordActivity.class, intent(CreatRecordActivity.class, "id", "p3", "type", "TSR").putExtra("info", info));
        assertFalse(tsr.findViewById(R.id.et_content).isEnabled());
        assertEquals(View.GONE, tsr.findViewById(R.id.ll_check).getVisibility());
    }

    @Test
    public void meetingMinutesAreSavedAndLeavingThenAsksFirst() {
        // The meeting group id is read from the application and sent as id; an empty note is still
        // saved.
        MyApplication.getIntance().MEETINGGROUPID = "mg4";
        Screens.reply("/gx/meeting/addMeetingRecord", OK_LIST);
        RecordDetailsActivity activity = Screens.open(RecordDetailsActivity.class, intent(RecordDetailsActivity.class, "json", "", "type", "add"));
        assertEquals("新建会议纪要", text(activity, R.id.title_title));
        click(activity, R.id.btn_save);
        String add = sent("/gx/meeting/addMeetingRecord");
        assertTrue(add, add.contains("\"id\":\"mg4\"") && add.contains("\"meetingRecord\":\"\""));
        // After saving, back does not finish the screen; it shows a dialog first.
        click(activity, R.id.title_back);
        assertFalse(activity.isFinishing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tomorrowsListJoinsTheTaskCustomersWithTodaysAndIsSubmitted() {
        // The task's recommended customers fill recycleview_all; today's customers from
        // todayCustomersList fill recycleview, each row with an add button.
        Screens.reply("/high_net_worth_marketing/market_recomend_customer", "{\"customer_list\":[{\"customerId\":\"c1\",\"name\":\"张三\"}]}");
        Screens.reply("/jt/strategy/customer/todayCustomersList", "{\"code\":\"0\",\"response\":{\"pageNum\":1,\"pageData\":{\"list\":["
                + "{\"customerId\":\"c1\",\"name\":\"张三\"},{\"customerId\":\"c2\",\"name\":\"李四\"}]}}}");
        Screens.reply("/high_net_worth_marketing/customer_submit", "{\"updateTaskNum\":\"1\"}");
        ListPreparationActivity activity = Screens.open(ListPreparationActivity.class,
                intent(ListPreparationActivity.class, "taskId", "g1", "taskChildId", "1"));
        RecyclerView all = activity.findViewById(R.id.recycleview_all);
        assertEquals("张三", Rows.text(Rows.row(all, 0), R.id.tv_name));
        RecyclerView today = activity.findViewById(R.id.recycleview);
        // c1 is already in the task list, so adding it again only toasts; c2 is new and grows the
        // task list to two rows.
        Rows.row(today, 0).findViewById(R.id.tv_add).performClick();
        assertEquals("已经添加过该用户了", ShadowToast.getTextOfLatestToast());
        Rows.row(today, 1).findViewById(R.id.tv_add).performClick();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycleview_all)).getAdapter().getItemCount());

        click(activity, R.id.btn_subment);
        String submit = sent("/customer_submit");
        // customer_submit sends form fields: the ids joined by a URL-encoded comma (%2C),
        // tomorrow_flag 1 and the taskId extra as package_id; no task log is written from this
        // screen.
        assertTrue(submit, submit.contains("customer_id=c1%2Cc2") && submit.contains("tomorrow_flag=1") && submit.contains("package_id=g1"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(Screens.requested("/addUserTaskLog"));
    }

    @Test
    public void finishedPracticeShowsMinutesAndSecondsAndSavesTheGuideOnce() {
        // An empty yindao makes the screen save the guide; once saveGuide is sent it stores 0.
        MyApplication.spUtil.put("yindao", "");
        Screens.reply("/telephone-operator/guide/saveGuide.do", OK);
        FinishExerciseActivity activity = Screens.open(FinishExerciseActivity.class,
                intent(FinishExerciseActivity.class, "id", "s1", "title", "开场白", "time", "75", "type", "1"));
        // Type 1 reads the time extra in seconds: 75 s shows as 1 minute and 15 seconds.
        assertEquals("1", text(activity, R.id.tv_time));
        assertEquals("15", text(activity, R.id.tv_miao_num));
        assertTrue(Screens.requested("/guide/saveGuide.do"));
        assertEquals("0", MyApplication.spUtil.get("yindao"));
    }

    @Test
    public void aiPracticeTimesItselfFromTheAppAndShowsSecondsAlone() {
        MyApplication.spUtil.put("yindao", "");
        // Type 2 ignores the time extra (9) and uses the application's time in milliseconds: 42000
        // ms shows as 42 with a seconds unit, the separate seconds field is hidden, and no guide
        // is saved.
        MyApplication.getIntance().time = 42000;
        FinishExerciseActivity activity = Screens.open(FinishExerciseActivity.class,
                intent(FinishExerciseActivity.class, "id", "s1", "title", "开场白", "time", "9", "type", "2"));
        assertEquals("42", text(activity, R.id.tv_time));
        assertEquals("秒", text(activity, R.id.tv_fen));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_miao).getVisibility());
        assertFalse(Screens.requested("/guide/saveGuide.do"));
    }
}
