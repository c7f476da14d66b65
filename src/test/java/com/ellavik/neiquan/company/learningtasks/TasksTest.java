/*
 * Covers the smaller task screens under Robolectric as a TSR login. These are taking on skills,
 * picking an item type, and viewing a task package with or without the right to take it. They also
 * include the common-problem list and its empty case, and the knowledge-map list. Each test
 * supplies JSON replies per endpoint and acts on rows or buttons. It then checks the requests
 * sent, the result code and intent handed back, broadcasts, or the next activity started. setUp
 * here does not call Rows.resetClicks, and no test in this class presses the same button twice.
 */
package com.ellavik.neiquan.company.learningtasks;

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
import com.ellavik.neiquan.company.activity.CommonProblemsActivity;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.activity.GetTaskActivity;
import com.ellavik.neiquan.company.activity.KnowledgeMapActivity;
import com.ellavik.neiquan.company.activity.KnowledgeMapDetailsActivity;
import com.ellavik.neiquan.company.activity.NewTaskLookDetailsActivity;
import com.ellavik.neiquan.company.activity.ProblemsDetailsActivity;
import com.ellavik.neiquan.company.activity.SelectTaskTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Task screens: taking on skills, picking an item type, a task package, common problems, knowledge maps. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void getTaskSavesOnlyTheCheckedSkills() {
        // Two skills are served so that checking only the second can be told apart from checking
        // all.
        Screens.reply("/telephone-operator/skillClockIn/queryUserAllSkill.do", "{\"code\":\"0\",\"response\":["
                + "{\"id\":\"s1\",\"skillTitle\":\"开场\"},{\"id\":\"s2\",\"skillTitle\":\"促成\"}]}");
        Screens.reply("/telephone-operator/skillClockIn/saveUserReceiveSkill.do", "{\"code\":\"0\"}");
        GetTaskActivity activity = Screens.open(GetTaskActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("促成", Rows.text(Rows.row(list, 1), R.id.tv_title));
        // Tapping row 1 checks that skill, while row 0 stays unchecked.
        Rows.row(list, 1).performClick();
        Rows.click(activity, R.id.title_complete);
        // Request 0 is the skill list, so the save is request 1. It must name s2 and not s1, and
        // the screen returns result code 4.
        String save = Screens.requests().get(1);
        assertTrue(save, save.startsWith("/telephone-operator/skillClockIn/saveUserReceiveSkill.do") && save.contains("\"s2\"") && !save.contains("\"s1\""));
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void selectTaskTypeLoadsTypesAndReturnsThePickedOne() {
        // The item's type "3" and its title are returned, while its id "7" goes out only in the
        // broadcast.
        Screens.reply("/jt/taskTrainManage/queryWaitTodoType", "{\"code\":\"0\",\"response\":[{\"id\":\"7\",\"type\":\"3\",\"title\":\"话术库\"}]}");
        SelectTaskTypeActivity activity = Screens.open(SelectTaskTypeActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A single tap is enough to return result code 2 and broadcast task_id.
        Rows.row(list, 0).performClick();
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3", result.getStringExtra("type"));
        assertEquals("话术库", result.getStringExtra("title"));
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("task_id", broadcast.getAction());
        assertEquals("7", broadcast.getStringExtra("id"));
    }

    @Test
    public void taskPackageShowsItsDaysAndOnlyAnEditableOneCanBeTaken() {
        // Two day entries give two rows.
        Screens.reply("/jt/taskTrainManage/taskPackageInfo", "{\"code\":\"0\",\"response\":{\"taskPackageTitle\":\"新人七日训\",\"info\":\"每天一课\","
                + "\"taskDayChildList\":[{\"title\":\"第一天\"},{\"title\":\"第二天\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTaskLookDetailsActivity.class)
                .putExtra("id", "p1").putExtra("isEdit", true).putExtra("type", "study");
        NewTaskLookDetailsActivity activity = Screens.open(NewTaskLookDetailsActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"taskPackageId\":\"p1\""));
        assertEquals("新人七日训", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        assertEquals("每天一课", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Taking the package opens the create screen with the same id.
        Rows.click(activity, R.id.tv_gobuy);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("id"));

        // putExtra changes the same intent, so only isEdit differs, and with false the take button
        // is hidden.
        NewTaskLookDetailsActivity readOnly = Screens.open(NewTaskLookDetailsActivity.class, intent.putExtra("isEdit", false));
        assertEquals(View.GONE, readOnly.findViewById(R.id.tv_gobuy).getVisibility());
    }

    @Test
    public void commonProblemsListAndOpenTheTappedOne() {
        // One problem, whose title and className fill the row's two text fields.
        Screens.reply("/telephone-operator/learning/learningProblemByOrg.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"q9\",\"title\":\"如何开场？\",\"className\":\"电话营销\"}]}}");
        CommonProblemsActivity activity = Screens.open(CommonProblemsActivity.class);
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        View row = Rows.row(list, 0);
        assertEquals("如何开场？", Rows.text(row, R.id.tv_title));
        assertEquals("电话营销", Rows.text(row, R.id.tv_content));
        // The tapped row's id is passed on to the detail screen.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProblemsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("q9", next.getStringExtra("id"));
    }

    @Test
    public void commonProblemsShowTheEmptyViewForNoProblems() {
        // An empty list hides the list and shows the empty block instead.
        Screens.reply("/telephone-operator/learning/learningProblemByOrg.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        CommonProblemsActivity activity = Screens.open(CommonProblemsActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.xrecyclerview).getVisibility());
    }

    @Test
    public void knowledgeMapListOpensTheTappedMap() {
        // This list uses the id recycleview, which differs from the other lists here.
        Screens.reply("/jt/task/knowledge/repeatStudyList", "{\"code\":\"0\",\"response\":[{\"id\":\"m3\",\"title\":\"寿险知识图谱\"}]}");
        KnowledgeMapActivity activity = Screens.open(KnowledgeMapActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        View row = Rows.row(list, 0);
        assertEquals("寿险知识图谱", Rows.text(row, R.id.tv_title));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeMapDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Only that the detail intent carries some extras is checked, not which ones.
        assertFalse(next.getExtras().isEmpty());
    }
}
