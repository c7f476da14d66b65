/*
 * Robolectric tests drive the training screens with replies registered per path through
 * Screens.reply. They then check the visible text, the request strings that Screens.requests
 * records and the intents each click starts. setUp resets Screens, logs in as TSR and resets Rows'
 * clicks before every test, so request indexes start at zero in each test. Both exam tests go
 * through the answer helper, which runs the question screen and returns the opened grade screen,
 * so the two differ only in which option position is tapped.
 */
package com.ellavik.neiquan.company.learningtasks;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CostomsPassActivity;
import com.ellavik.neiquan.company.activity.CourseListActivity;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
import com.ellavik.neiquan.company.activity.PersonTrainingDetailsActivity;
import com.ellavik.neiquan.company.activity.QuestionnaireActivity;
import com.ellavik.neiquan.company.activity.TestGradeActivity;
import com.ellavik.neiquan.company.activity.TestQuestionActivity;
import com.ellavik.neiquan.company.info.TrackInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Training camps (学习训练): passes, a pass's tasks, questionnaires, exams and their grade, a member's trainings. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * One exam with a single question and two options: the option at position 0 has type "1" and
     * the one at position 1 has type "0". The right-answer test expects the score "5", which
     * matches num here, and the wrong-answer test expects comment_b as its hint.
     */
    private static final String EXAM = "{\"code\":\"0\",\"response\":[{\"name\":\"产品考试\",\"lnum\":\"5\",\"snum\":\"3\",\"num\":\"5\","
            + "\"comment_a\":\"再练一遍\",\"comment_b\":\"再读一遍条款\",\"option\":[{\"title\":\"犹豫期几天？\",\"patter_type\":\"1\",\"type\":\"1\","
            + "\"options\":[{\"content\":\"15天\",\"type\":\"1\"},{\"content\":\"3天\",\"type\":\"0\"}]}]}]}";

    /**
     * Runs before each test so that replies, recorded requests and the logged-in role from another
     * test cannot leak in.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    /**
     * Reads a view from the fragment at the given index in the support fragment manager, so index
     * 0 and 1 are taken to be the first and second pass pages. getView is only non-null once the
     * fragment's view exists, which opening the activity has already done.
     */
    private static View page(FragmentActivity activity, int index, int id) {
        Fragment page = activity.getSupportFragmentManager().getFragments().get(index);
        return page.getView().findViewById(id);
    }

    @Test
    public void trainingShowsItsPassesAndOnlyTheUnlockedOneStarts() {
        // Two passes, and userPass puts the user on pass 1, so only the first pass is open. The
        // first pass's limitedTime of 7 is the value the overtime line is later expected to show
        // as "周期7天".
        Screens.reply("/telephone-operator/track/trackInfoByOrg.do", "{\"code\":\"0\",\"response\":{\"mealName\":\"新人营\","
                + "\"userPass\":[{\"pass_num\":\"1\",\"active_num\":\"1\",\"unitNum\":\"1\"}],\"passList\":["
                + "{\"id\":\"p1\",\"name\":\"第一关\",\"factNumber\":\"3\",\"isPaper\":\"0\",\"startTime\":\"1\",\"limitedTime\":\"7\","
                + "\"serialTask\":[{\"type\":\"1\",\"title\":\"技能学习\",\"studyType\":\"a1\",\"factNumber\":\"3\"}]},"
                + "{\"id\":\"p2\",\"name\":\"第二关\",\"serialTask\":[{\"type\":\"1\",\"title\":\"案例\"}]}]}}");
        Intent intent = intent(NewTrainingActivity.class).putExtra("id", "m1").putExtra("title", "寿险训练营");
        NewTrainingActivity activity = Screens.open(NewTrainingActivity.class, intent);
        // The meal id passed as the "id" extra must reach the first request as mealId.
        assertTrue(Screens.requests().get(0).contains("\"mealId\":\"m1\""));
        assertEquals("寿险训练营", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        // The position label reads "current/total": first page of the two passes in passList.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("第一关", ((TextView) page(activity, 0, R.id.tv_passname)).getText().toString());
        assertEquals("周期7天", ((TextView) page(activity, 0, R.id.tv_overtime)).getText().toString());

        // Tapping start on the second, still locked pass must not open it and only shows the
        // toast.
        page(activity, 1, R.id.start).performClick();
        Screens.settle();
        assertEquals("请先完成上一关学习", ShadowToast.getTextOfLatestToast());
        page(activity, 0, R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CostomsPassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("passid"));
        // The "num" extra is "0" for the first pass, the page index of the pass that was started.
        assertEquals("0", next.getStringExtra("num"));
    }

    @Test
    public void aPassListsItsTasksAndTheCourseTaskOpensItsUnits() {
        // Builds the single course task (type "1") in memory instead of loading it, because the
        // pass screen takes its task list from the "list" extra.
        TrackInfo course = new TrackInfo();
        course.type = "1";
        course.title = "技能学习";
        course.studyType = "a1";
        course.factNumber = "3";
        ArrayList<TrackInfo> tasks = new ArrayList<>();
        tasks.add(course);
        Intent intent = intent(CostomsPassActivity.class).putExtra("list", tasks).putExtra("num", "0").putExtra("passid", "p1")
                .putExtra("id", "m1").putExtra("title", "第一关");
        CostomsPassActivity activity = Screens.open(CostomsPassActivity.class, intent);
        assertEquals("第一关", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        View row = Rows.row(activity.findViewById(R.id.track_xrecyclerview), 0);
        assertEquals("技能学习", Rows.text(row, R.id.item_track_info_content));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
        // The studyType sent on is the fixed "tracer", not the task's own studyType; the task's
        // studyType "a1" goes out as the "id" extra.
        assertEquals("tracer", next.getStringExtra("studyType"));
    }

    @Test
    public void anExpiredPassIsResetOnOpening() {
        Screens.reply("/telephone-operator/track/resetCurrentUserPass.do", "{\"code\":\"0\"}");
        // An empty task list with type "4" is enough to make the screen reset the pass on opening;
        // no task rows are needed.
        Intent intent = intent(CostomsPassActivity.class).putExtra("list", new ArrayList<TrackInfo>()).putExtra("num", "0")
                .putExtra("id", "m1").putExtra("type", "4");
        Screens.open(CostomsPassActivity.class, intent);
        assertTrue(Screens.requests().get(0), Screens.requests().get(0).contains("\"mealId\":\"m1\""));
        // After the reset succeeds, the screen sends the "ref_tracer" broadcast, read here from
        // the application's recorded broadcasts.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("ref_tracer", broadcast.getAction());
    }

    @Test
    public void questionnaireIsSentOnlyWhenEveryQuestionIsAnswered() {
        // One single-choice question (patter_type "1") with two options o1 and o2. Its title comes
        // back prefixed as "Q1 " in the row.
        Screens.reply("/telephone-operator/track/queryQuestionnaire.do", "{\"code\":\"0\",\"response\":{\"questionList\":[{\"id\":\"q1\","
                + "\"title\":\"最有用的一课\",\"patter_type\":\"1\",\"isVis\":true,\"content\":[{\"id\":\"o1\",\"content\":\"开场\"},{\"id\":\"o2\",\"content\":\"促成\"}]}]}}");
        Screens.reply("/telephone-operator/track/saveQuestionnaire.do", "{\"code\":\"0\"}");
        QuestionnaireActivity activity = Screens.open(QuestionnaireActivity.class, intent(QuestionnaireActivity.class).putExtra("id", "paper1"));
        assertTrue(Screens.requests().get(0).contains("\"paperId\":\"paper1\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Q1 最有用的一课", Rows.text(row, R.id.notice));
        // Submitting before any option is chosen only toasts and sends no save request, which is
        // why the save later turns out to be request 1.
        Rows.click(activity, R.id.btn_subment);
        assertEquals("请完成全部题目", ShadowToast.getTextOfLatestToast());

        // ll2 is the second option row, so the chosen option id is o2.
        row.findViewById(R.id.ll2).performClick();
        Rows.click(activity, R.id.btn_subment);
        String save = Screens.requests().get(1);
        assertTrue(save, save.startsWith("/telephone-operator/track/saveQuestionnaire.do") && save.contains("\"optionIds\":\"o2\""));
        // A successful save finishes with result code 4 for the caller.
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    /**
     * Runs the exam end to end for one option position and returns the grade screen opened from
     * the intent that the "next" button started. Request 0 is examInfo and request 1 is the save
     * of the paper score, which the right-answer test reads.
     */
    private TestGradeActivity answer(int option) {
        Screens.reply("/telephone-operator/exam/examInfo.do", EXAM);
        Screens.reply("/telephone-operator/track/savePaperNumByPassId.do", "{\"code\":\"0\"}");
        TestQuestionActivity exam = Screens.open(TestQuestionActivity.class, intent(TestQuestionActivity.class).putExtra("id", "e100").putExtra("type", "task"));
        assertTrue(Screens.requests().get(0).contains("\"examId\":\"e100\""));
        assertEquals("产品考试", ((TextView) exam.findViewById(R.id.title_title)).getText().toString());
        assertEquals("犹豫期几天？", ((TextView) exam.findViewById(R.id.testquest_title)).getText().toString());
        RecyclerView options = exam.findViewById(R.id.xrecyclerview);
        // The option list must already be laid out for findViewHolderForAdapterPosition to return
        // a holder; option is the adapter position, 0 for the right answer and 1 for the wrong
        // one.
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        Rows.click(exam, R.id.testquset_next);
        Intent grade = shadowOf(exam).getNextStartedActivity();
        assertEquals(TestGradeActivity.class.getName(), grade.getComponent().getClassName());
        return Screens.open(TestGradeActivity.class, grade);
    }

    @Test
    public void aRightAnswerScoresItsPointsAndPasses() {
        TestGradeActivity grade = answer(0);
        assertEquals("5", ((TextView) grade.findViewById(R.id.testgrade_tv)).getText().toString());
        String save = Screens.requests().get(1);
        assertTrue(save, save.startsWith("/telephone-operator/track/savePaperNumByPassId.do") && save.contains("\"paperNum\":\"5\""));
        // A passing grade leaves the comment empty; only a failing grade shows comment_b.
        assertEquals("", ((TextView) grade.findViewById(R.id.testgrade_comment)).getText().toString());
    }

    @Test
    public void aWrongAnswerFailsWithTheReviewHintAndOffersARetake() {
        TestGradeActivity grade = answer(1);
        assertEquals("0", ((TextView) grade.findViewById(R.id.testgrade_tv)).getText().toString());
        assertEquals("重新考试", ((TextView) grade.findViewById(R.id.testgrade_btn_next)).getText().toString());
        // The failing grade shows comment_b, not comment_a, and the next button turns into a
        // retake.
        assertEquals("再读一遍条款", ((TextView) grade.findViewById(R.id.testgrade_grade)).getText().toString());
        Rows.click(grade, R.id.testgrade_btn_next);
        assertEquals(TestQuestionActivity.class.getName(), shadowOf(grade).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The list row opens the training only when the member viewed is the logged-in user. u7 is
     * someone else, so tapping their row starts nothing.
     */
    @Test
    public void aMembersTrainingsOpenOnlyForThemself() {
        Screens.reply("/telephone-operator/studySchedule/queryStudyByOrg.do", "{\"code\":\"0\",\"response\":{\"mainList\":["
                + "{\"mealId\":\"m1\",\"name\":\"新人营\",\"dtCreat\":\"2026-03-01\"}]}}");
        Intent intent = intent(PersonTrainingDetailsActivity.class).putExtra("number", "9").putExtra("userId", "u7").putExtra("name", "小王");
        PersonTrainingDetailsActivity member = Screens.open(PersonTrainingDetailsActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"userId\":\"u7\""));
        assertEquals("小王", ((TextView) member.findViewById(R.id.tv_name)).getText().toString());
        View row = Rows.row(member.findViewById(R.id.xrecyclerview), 0);
        assertEquals("新人营", Rows.text(row, R.id.tv_name));
        assertEquals("开始时间：2026-03-01", Rows.text(row, R.id.learning_time));
        row.performClick();
        assertNull(shadowOf(member).getNextStartedActivity());

        // putExtra changes the same intent, so the second screen keeps number and name and only
        // userId changes. That userId is the one requests carry after the TSR login, as the
        // personal-goals test in the orphan screen tests checks.
        PersonTrainingDetailsActivity self = Screens.open(PersonTrainingDetailsActivity.class, intent.putExtra("userId", "13800000000"));
        Rows.row(self.findViewById(R.id.xrecyclerview), 0).performClick();
        Intent next = shadowOf(self).getNextStartedActivity();
        assertEquals(NewTrainingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
    }
}
