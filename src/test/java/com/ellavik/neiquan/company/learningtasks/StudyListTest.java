/*
 * Tests of StudyListActivity, the picker that adds items to a task, in the course mode and in the
 * custom-item mode. setUp registers one label tree and one course page for every test. The label
 * tree has a first label with a child, so the course request should name the child. The course
 * page has one course with a title and one that has only a studyTitle. The first test runs the
 * full round trip: it takes the picker intent started by CreatTaskActivity, opens it as a real
 * activity, ticks a course, and feeds the result back to the form.
 */
package com.ellavik.neiquan.company.learningtasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.activity.StudyListActivity;
import com.ellavik.neiquan.company.info.TeamInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The course picker of a task (能力养成事项夹): label tree, courses of the chosen label, picking courses. */
@RunWith(RobolectricTestRunner.class)
public class StudyListTest {
    /**
     * t1 has the child c1 and t2 has none. The first course request is expected to use c1, the
     * deepest first label.
     */
    private static final String LABELS = "{\"code\":\"0\",\"response\":[{\"dataId\":\"t1\",\"title\":\"产品\",\"children\":"
            + "[{\"dataId\":\"c1\",\"title\":\"寿险\"}]},{\"dataId\":\"t2\",\"title\":\"技能\"}]}";
    /**
     * k2 has only studyTitle, yet row 1 shows "异议处理" in tv_title, so the row accepts either field.
     */
    private static final String COURSES = "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":["
            + "{\"dataId\":\"k1\",\"title\":\"开场白\",\"studyType\":\"5\"},{\"dataId\":\"k2\",\"studyTitle\":\"异议处理\"}]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Screens.reply("/jt/bigLecture/queryCategoryList", LABELS);
        Screens.reply("/jt/bigLecture/queryManyClassList", COURSES);
    }

    /**
     * Opens the picker directly with a "type" extra: "1" for courses and "2" for a custom item.
     */
    private StudyListActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyListActivity.class).putExtra("type", type);
        return Screens.open(StudyListActivity.class, intent);
    }

    /** 新建任务 → Day1 添加学习: the label tree, the courses of the deepest first label shown below it, one ticked, 下一步 back to the form. */
    @Test
    public void aCourseTickedOnTheCourseTabReachesTheNewTaskFormByNext() {
        CreatTaskActivity form = Screens.open(CreatTaskActivity.class);
        RecyclerView days = form.findViewById(R.id.recyclerView);
        // tv_addStudy of day row 0 starts the picker. Its intent is opened as a real activity, and
        // the same intent is later used to deliver the result.
        Rows.row(days, 0).findViewById(R.id.tv_addStudy).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        StudyListActivity activity = Screens.open(StudyListActivity.class, pick);
        assertTrue(Screens.requested("/jt/bigLecture/queryCategoryList"));
        String courses = Screens.sent("/jt/bigLecture/queryManyClassList");
        assertTrue(courses, courses.contains("\"labelId\":\"c1\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("异议处理", Rows.text(Rows.row(list, 1), R.id.tv_title));
        // onScreen also asserts that the row is visible, not only bound.
        Rows.click(onScreen(list, "开场白"));
        View next = activity.findViewById(R.id.btn_next);
        assertTrue("下一步 shows on the 课程 tab", next.isShown());
        Rows.click(next);
        ShadowActivity shadow = shadowOf(activity);
        // Picking courses is expected to return result code 1, with a list holding the single
        // ticked course k1, whose type reads "14".
        assertEquals(1, shadow.getResultCode());
        List<TeamInfo.Info> picked = (List<TeamInfo.Info>) shadow.getResultIntent().getSerializableExtra("list");
        assertEquals(1, picked.size());
        assertEquals("14", picked.get(0).type);
        assertEquals("k1", picked.get(0).classInfo.dataId);

        // Delivering the result to the form is expected to add one study row, titled "开场白", under
        // day 0.
        shadowOf(form).receiveResult(pick, shadow.getResultCode(), shadow.getResultIntent());
        RecyclerView study = Rows.row(days, 0).findViewById(R.id.recyclerview_study);
        assertEquals(1, study.getAdapter().getItemCount());
        assertEquals("开场白", Rows.text(Rows.row(study, 0), R.id.tv_title));
    }

    /** The row of LIST laid out on the screen whose title reads TITLE (fails when the rows stand below the screen). */
    private static View onScreen(RecyclerView list, String title) {
        // Searches only the children laid out now, so a row that is not bound is never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View text = row.findViewById(R.id.tv_title);
            if (text != null && title.equals(((TextView) text).getText().toString())) {
                Rect shown = new Rect();
                // getGlobalVisibleRect returns false when the row is fully clipped, so the
                // assertion fails for a row laid out below the screen.
                assertTrue(title + " lies on the screen", row.getGlobalVisibleRect(shown));
                return row;
            }
        }
        throw new AssertionError(title + " is not laid out on the screen");
    }

    @Test
    public void tappingATopLabelReloadsItsCourses() {
        StudyListActivity activity = open("1");
        RecyclerView top = activity.findViewById(R.id.recyclerView_label);
        // t2 has no children, so tapping it is expected to request its own labelId with pageNum
        // "1".
        Rows.row(top, 1).performClick();
        Screens.settle();
        String last = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(last, last.contains("\"labelId\":\"t2\"") && last.contains("\"pageNum\":\"1\""));
    }

    @Test
    public void customItemNeedsATitleAndADescription() {
        StudyListActivity activity = open("2");
        // With the title and the description empty, next must not finish the screen.
        Rows.click(activity, R.id.btn_next);
        assertTrue(!activity.isFinishing());
        ((android.widget.EditText) activity.findViewById(R.id.et_title)).setText("每日复盘");
        ((android.widget.EditText) activity.findViewById(R.id.et_info)).setText("写下今天的收获");
        // One tap on iv_add is expected to raise standardNum to "2".
        Rows.click(activity, R.id.iv_add);
        Rows.click(activity, R.id.btn_next);
        ShadowActivity shadow = shadowOf(activity);
        // A custom item returns result code 2. Its "list" extra holds a single Info, not a list.
        assertEquals(2, shadow.getResultCode());
        TeamInfo.Info info = (TeamInfo.Info) shadow.getResultIntent().getSerializableExtra("list");
        assertEquals("每日复盘", info.taskDetailsTitle);
        assertEquals("2", info.standardNum);
    }
}
