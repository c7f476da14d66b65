package com.ellavik.neiquan.company.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.StatisticalReportActivity;
import com.ellavik.neiquan.company.activity.TaskReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The task report of a day: the statistics list and one day's report. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void statisticsShowTheTotalFirstAndOpenADayWithTasks() {
        Screens.reply("/jt/taskTrainManage/tsrReport", "{\"code\":\"0\",\"response\":{\"userTotalReport\":{\"kpi1\":\"9\"},"
                + "\"userDayReportList\":[{\"kpi1\":\"4\",\"isTaskToNull\":\"1\",\"taskPackageId\":\"p1\",\"taskDayId\":\"d1\"},{\"kpi1\":\"5\"}]}}");
        StatisticalReportActivity activity = Screens.open(StatisticalReportActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("9个", Rows.text(Rows.row(list, 0), R.id.kpi1));
        Rows.row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("taskDayId"));
        Rows.row(list, 2).performClick();
        assertEquals("今日无任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayReportCountsNormalAndAbnormalTasksAsDone() {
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
        Screens.reply("/jt/kpi/queryKpi", "{\"code\":\"1\"}");
        TaskReportActivity activity = Screens.open(TaskReportActivity.class);
        assertEquals("-", ((TextView) activity.findViewById(R.id.kpi9)).getText().toString());
    }
}
