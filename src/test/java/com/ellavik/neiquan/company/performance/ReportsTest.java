/*
 * Report screens are tested with replies registered through Screens.reply. The tests check what
 * each list, label and tab shows, which requests were made and which screen a tap opens. setUp
 * logs in as TSR and resets Rows' clicks, and the team and UM tests log in again with their own
 * role before opening anything. The last two tests work below screen level: one lays out a
 * fragment's list to toggle the KPI editing views, and one binds an adapter by hand to check how a
 * reused cell behaves.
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
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.LevelStatisticsActivity;
import com.ellavik.neiquan.company.activity.StatisticalReportActivity;
import com.ellavik.neiquan.company.activity.TaskReportActivity;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.company.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.company.activity.TeamDataandStudyReportNewActivity;
import com.ellavik.neiquan.company.activity.TeamTaskMangerActivity;
import com.ellavik.neiquan.company.activity.TempletReportActivity;
import com.ellavik.neiquan.company.activity.UMPerformanceAcalysisActivity;
import com.ellavik.neiquan.company.adapter.PerformanceItemReportAdapter;
import com.ellavik.neiquan.company.fragment.TeamDataFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reports: task statistics and a day's report, team task reports, recording checks, UM rankings, level statistics and practice records. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    @Test
    public void statisticsShowTheTotalFirstAndOpenADayWithTasks() {
        // The total report and two day reports give three rows, with the total first. Only the
        // first day has isTaskToNull "1" and task ids.
        Screens.reply("/jt/taskTrainManage/tsrReport", "{\"code\":\"0\",\"response\":{\"userTotalReport\":{\"kpi1\":\"9\"},"
                + "\"userDayReportList\":[{\"kpi1\":\"4\",\"isTaskToNull\":\"1\",\"taskPackageId\":\"p1\",\"taskDayId\":\"d1\"},{\"kpi1\":\"5\"}]}}");
        StatisticalReportActivity activity = Screens.open(StatisticalReportActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // The total's kpi1 of 9 appears with the unit 个 appended.
        assertEquals("9个", Rows.text(Rows.row(list, 0), R.id.kpi1));
        Rows.row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("taskDayId"));
        Rows.row(list, 2).performClick();
        // The second day has no task ids, so tapping it only toasts.
        assertEquals("今日无任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayReportCountsNormalAndAbnormalTasksAsDone() {
        // Three process tasks with finishType 2, 3 and 1: the first two count as done and the last
        // does not, giving 2/3. The empty study list gives 0/0.
        Screens.reply("/jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"processList\":["
                + "{\"finishType\":\"2\"},{\"finishType\":\"3\"},{\"finishType\":\"1\"}],\"studyTrainList\":[]}}");
        Screens.reply("/jt/kpi/queryKpi", "{\"code\":\"0\",\"response\":{\"kpi1\":\"30\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskReportActivity.class)
                .putExtra("taskDayId", "d1").putExtra("taskTime", "2026-01-05");
        TaskReportActivity activity = Screens.open(TaskReportActivity.class, intent);
        assertEquals("完成 2/3", ((TextView) activity.findViewById(R.id.tv_item_content)).getText().toString());
        assertEquals("完成 0/0", ((TextView) activity.findViewById(R.id.tv_study_content)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.kpi1)).getText().toString());
        assertTrue(Screens.requested("/jt/taskTrain/ratioTaskDetail"));
    }

    @Test
    public void dayReportShowsDashesWhenTheKpiIsRefused() {
        // A refused KPI query (code "1") leaves the KPI labels as "-"; no intent extras are needed
        // for that.
        Screens.reply("/jt/kpi/queryKpi", "{\"code\":\"1\"}");
        TaskReportActivity activity = Screens.open(TaskReportActivity.class);
        assertEquals("-", ((TextView) activity.findViewById(R.id.kpi9)).getText().toString());
    }

    @Test
    public void teamTaskReportTabsEachShowTheirOwnList() {
        // Logs in as team leader before opening, so the screen works in that role.
        Screens.login("TL");
        Screens.reply("/jt/taskTrainCCM/queryTlDayFinishRatio", "{\"code\":\"0\",\"response\":[{\"teamName\":\"一组\",\"trainStatusRatio\":\"50%\"}]}");
        Screens.reply("/jt/replay/queryTlCustomerList", "{\"code\":\"0\",\"response\":[{\"nickname\":\"小王\"},{\"nickname\":\"小李\"}]}");
        // Screens.intent takes alternating key/value extras; time becomes the dayTime checked
        // below.
        TeamTaskMangerActivity team = Screens.open(TeamTaskMangerActivity.class, Screens.intent(TeamTaskMangerActivity.class, "time", "2026-01-05", "title", "一组", "userId", ""));
        Rows.click(team, R.id.title_complete);
        TeamDataAndStudyReportActivity activity = Screens.open(TeamDataAndStudyReportActivity.class, Rows.next(team, TeamDataAndStudyReportActivity.class));
        RecyclerView teams = activity.findViewById(R.id.recyclerView);
        RecyclerView customers = activity.findViewById(R.id.recyclerView_to);
        assertEquals(1, teams.getAdapter().getItemCount());
        assertEquals(2, customers.getAdapter().getItemCount());
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("queryTlDayFinishRatio") && r.contains("\"dayTime\":\"2026-01-05\"")));
        // The team list shows first. tv_data switches to the customer list and tv_study switches
        // back, so exactly one of the two lists is visible after each tap.
        assertTrue(teams.isShown());
        assertFalse(customers.isShown());
        Rows.click(activity.findViewById(R.id.tv_data));
        assertFalse(teams.isShown());
        assertTrue(customers.isShown());
        Rows.click(activity.findViewById(R.id.tv_study));
        assertTrue(teams.isShown());
        assertFalse(customers.isShown());
    }

    @Test
    public void recordingChecksListTheReportsAndOpenAPublishedOneToShare() {
        // One report with isShelves "0", which the test name calls published. Its dataId q1 is
        // what the report screen receives as passListId.
        Screens.reply("/telephone-operator/question/listNewTSR.do", "{\"code\":\"0\",\"response\":{\"hasNext\":false,"
                + "\"list\":[{\"title\":\"开场白\",\"dataId\":\"q1\",\"isShelves\":\"0\",\"url\":\"<p>报告</p>\"}]}}");
        AnalysisActivity activity = Screens.open(AnalysisActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnalysisActivity.class)
                .putExtra("type", "").putExtra("passListId", ""));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        Rows.row(list, 0).findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TempletReportActivity.class.getName(), next.getComponent().getClassName());
        // A published report opens in share mode.
        assertEquals("share", next.getStringExtra("type"));
        assertEquals("q1", next.getStringExtra("passListId"));
        TempletReportActivity report = Screens.open(TempletReportActivity.class, next);
        assertEquals(View.VISIBLE, report.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void retryOnRecordingChecksReloadsTheReports() {
        Screens.reply("/telephone-operator/question/listNewTSR.do", "{\"code\":\"0\",\"response\":{\"hasNext\":false,\"list\":[]}}");
        AnalysisActivity activity = Screens.open(AnalysisActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnalysisActivity.class)
                .putExtra("type", "").putExtra("passListId", ""));
        // Counting the requests before the tap makes the first request after it the reload.
        int asked = Screens.requests().size();
        Rows.click(activity, R.id.tv_retry);
        assertTrue(Screens.requests().size() > asked && Screens.requests().get(asked).startsWith("/telephone-operator/question/listNewTSR.do"));
        // Retrying must not leave a popup window open.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void umRankingListsTheUms() {
        Screens.login("UM");
        // Only the UM ranking has a reply, yet the team ranking must still be requested once the
        // screen opens.
        Screens.reply("/telephone-operator/umAbove/umPremiumRanking.do", "{\"code\":\"0\",\"response\":{\"hasNext\":false,\"list\":[{\"name\":\"王经理\"}]}}");
        UMPerformanceAcalysisActivity activity = Screens.open(UMPerformanceAcalysisActivity.class);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerviewUm)).getAdapter().getItemCount());
        assertTrue(Screens.requested("/telephone-operator/umAbove/teamPremiumRanking.do"));
    }

    @Test
    public void levelStatisticsShowTheStudyTimeOfTheMeal() {
        Screens.reply("/telephone-operator/skillClockIn/index.do", "{\"code\":\"0\",\"response\":{\"totalStudyTime\":\"3\"}}");
        LevelStatisticsActivity activity = Screens.open(LevelStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LevelStatisticsActivity.class).putExtra("mealId", "m1"));
        // totalStudyTime "3" appears with the unit 小时, and the mealId extra goes into request 0.
        assertEquals("3小时", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(Screens.requests().get(0).contains("\"mealId\":\"m1\""));
    }

    @Test
    public void practiceRecordsShowTheTopicAndItsSentences() {
        // The two empty entries in sceneContentList are enough to give the content list rows; the
        // topic name comes from sceneTitle.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", "{\"code\":\"0\",\"response\":{"
                + "\"userTopicInfo\":{\"practiceName\":\"小李\",\"sceneTitle\":\"开场白\",\"pass\":\"2\",\"noPass\":\"1\"},\"sceneContentList\":[{},{}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherPracticeAuditReviewedActivity.class)
                .putExtra("type", "102").putExtra("id", "t7").putExtra("title", "开场白").putExtra("userId", "");
        TeacherPracticeAuditReviewedActivity activity = Screens.open(TeacherPracticeAuditReviewedActivity.class, intent);
        assertEquals("开场白", ((TextView) activity.findViewById(R.id.tv_topicName)).getText().toString());
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("sceneToppicContentInfo") && r.contains("\"userTopicId\":\"t7\"")));
    }

    /** The KPI fields open for editing from the edit icon and close again from the edit text that replaces it. */
    @Test
    public void teamKpisOpenAndCloseForEditing() {
        // The refused calendar reply keeps the screen from loading further data, which leaves the
        // fragment's KPI list as it is first built.
        Screens.reply("/jt/taskTrain/indexCalendar", "{\"code\":\"1\"}");
        TeamDataandStudyReportNewActivity activity = Screens.open(TeamDataandStudyReportNewActivity.class);
        // The list is laid out first so that findViewById can reach the edit icon, edit text and
        // KPI field in its rows.
        View list = Rows.laidOut(Rows.fragment(activity.getSupportFragmentManager(), TeamDataFragment.class).getView().findViewById(R.id.recyclerViewStudy));
        View edit = list.findViewById(R.id.iv_edit);
        View done = list.findViewById(R.id.tv_edit);
        View kpi = list.findViewById(R.id.tv_kpi1);
        Rows.click(edit);
        assertTrue(kpi.isEnabled());
        Rows.click(done);
        assertFalse(kpi.isEnabled());
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.GONE, done.getVisibility());
    }

    /** A table cell hidden for a checked key shows its value again when it is reused for another key; a dotted date shows as it is. */
    @Test
    public void aReusedReportCellShowsTheValueOfAnUncheckedKey() {
        // Three keys in display order. The "check" entry in the row names the key whose cell is
        // hidden, here 保费 at position 0.
        PerformanceItemReportAdapter cells = new PerformanceItemReportAdapter(RuntimeEnvironment.getApplication(), 1, Arrays.asList("保费", "件数", "日期"));
        Map<String, String> row = new HashMap<>();
        row.put("保费", "100");
        row.put("件数", "12.06");
        row.put("日期", "2020.01.05");
        row.put("check", "保费");
        cells.setDatas(row);
        RecyclerView.ViewHolder cell = cells.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding one holder for positions 1, 0 and then 1 again imitates RecyclerView reuse: the
        // cell hidden for the checked key must turn visible again for the next key.
        cells.onBindViewHolder(cell, 1);
        cells.onBindViewHolder(cell, 0);
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.tv_name).getVisibility());
        cells.onBindViewHolder(cell, 1);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.tv_name).getVisibility());
        // A number-like value such as 12.06 stays text as it came, and so does the dotted date at
        // position 2.
        assertEquals("12.06", Rows.text(cell.itemView, R.id.tv_name));
        cells.onBindViewHolder(cell, 2);
        assertEquals("2020.01.05", Rows.text(cell.itemView, R.id.tv_name));
    }
}
