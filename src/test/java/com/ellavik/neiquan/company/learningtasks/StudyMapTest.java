/*
 * Drives the study-map, ask-a-problem, problem-detail and note screens under Robolectric. Each
 * test supplies JSON replies per endpoint path, then checks the views the screen fills, the
 * requests it records and the activity it starts next. Requests are read from Screens.requests()
 * by index, so each test fixes the order in which a screen sends them. setUp calls Screens.reset,
 * Screens.login and Rows.resetClicks, in that order, before every test.
 */
package com.ellavik.neiquan.company.learningtasks;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CommonProblemsActivity;
import com.ellavik.neiquan.company.activity.CreatProblemActivity;
import com.ellavik.neiquan.company.activity.NoteActivity;
import com.ellavik.neiquan.company.activity.ProblemsDetailsActivity;
import com.ellavik.neiquan.company.activity.StudyMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The study map (学习地图) of a sale's steps, its problems, asking a problem, a problem's answer and notes. */
@RunWith(RobolectricTestRunner.class)
public class StudyMapTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
        Rows.resetClicks();
    }

    /**
     * Looks up the latest popup window on every call rather than keeping it, so a call made after
     * a new popup appears reads that one. It assumes a popup has already been shown.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void studyMapShowsTheStoredMapAndAStepOpensItsProblems() {
        // The stored study_id s2 picks the second of the two maps, so the asserted title is that
        // map's and not the first one's.
        MyApplication.spUtil.put("study_id", "s2");
        Screens.reply("/telephone-operator/learning/learningLabelByOrg.do", "{\"code\":\"0\",\"response\":["
                + "{\"id\":\"s1\",\"title\":\"电销地图\"},{\"id\":\"s2\",\"title\":\"续期地图\"}]}");
        StudyMapActivity activity = Screens.open(StudyMapActivity.class, intent(StudyMapActivity.class).putExtra("userId", "u7"));
        // Request 0 is the map load, and it must carry the userId extra passed in the intent.
        assertTrue(Screens.requests().get(0).contains("\"userId\":\"u7\""));
        assertEquals("续期地图", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        // btn1 opens a popup whose title names the step, and charge in that popup starts the
        // problem list.
        Rows.click(activity, R.id.btn1);
        assertEquals("开场", ((TextView) popup().findViewById(R.id.title)).getText().toString());
        popup().findViewById(R.id.charge).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonProblemsActivity.class.getName(), next.getComponent().getClassName());
        // The step behind btn1 goes on as code "1", and the userId from this screen's intent is
        // forwarded unchanged.
        assertEquals("1", next.getStringExtra("code"));
        assertEquals("u7", next.getStringExtra("userId"));
    }

    @Test
    public void askingAProblemNeedsTextAndSendsTheChosenLabel() {
        // Two labels are served so that picking row 1 can be told apart from the first label.
        Screens.reply("/telephone-operator/learning/laberList.do", "{\"code\":\"0\",\"response\":[\"开场\",\"促成\"]}");
        Screens.reply("/telephone-operator/learning/saveLearningProblem.do", "{\"code\":\"0\"}");
        CreatProblemActivity activity = Screens.open(CreatProblemActivity.class);
        // With the content box empty, completing must stop at the toast and send nothing.
        Rows.click(activity, R.id.title_complete);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        Rows.click(activity, R.id.tv_title);
        RecyclerView labels = popup().findViewById(R.id.pop_recycleview);
        // Row 1 of the label popup is the second label, and its text must replace the tv_title
        // text.
        Rows.row(labels, 1).performClick();
        assertEquals("促成", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_content)).setText("客户说再考虑怎么办？");
        Rows.click(activity, R.id.title_complete);
        // The label list fetched on open is request 0, so the save is request 1. It must carry the
        // chosen label under the key laber, together with the typed text.
        String save = Screens.requests().get(1);
        assertTrue(save, save.startsWith("/telephone-operator/learning/saveLearningProblem.do") && save.contains("\"laber\":\"促成\"")
                && save.contains("客户说再考虑怎么办？"));
        // A successful save closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void problemDetailsShowTheAnswerAndMarkACaseStudiedBeforeOpeningIt() {
        // The single case has isStudy "0", which is the case where tapping it first marks it
        // studied.
        Screens.reply("/telephone-operator/learning/problemInfo.do", "{\"code\":\"0\",\"response\":{\"title\":\"如何开场？\",\"answer\":\"先问好\","
                + "\"caseList\":[{\"dataId\":\"c1\",\"className\":\"开场案例\",\"isStudy\":\"0\"}],\"skillList\":[]}}");
        Screens.reply("/telephone-operator/learning/saveProblemClass.do", "{\"code\":\"0\"}");
        ProblemsDetailsActivity activity = Screens.open(ProblemsDetailsActivity.class, intent(ProblemsDetailsActivity.class).putExtra("id", "q9"));
        // The id extra is sent as problemId.
        assertTrue(Screens.requests().get(0).contains("\"problemId\":\"q9\""));
        assertEquals("如何开场？", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("先问好", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        View row = Rows.row(activity.findViewById(R.id.xrecyclerview), 0);
        assertEquals("开场案例", Rows.text(row, R.id.tv_title));
        row.performClick();
        // The tap's follow-up work is settled before the requests are read. Request 1 marks case
        // c1 studied, request 2 reloads the problem, and the started screen gets the case's
        // dataId.
        Screens.settle();
        assertTrue(Screens.requests().get(1).contains("\"classId\":\"c1\""));
        assertTrue(Screens.requests().get(2).startsWith("/telephone-operator/learning/problemInfo.do"));
        assertEquals("c1", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_to_des_dataid"));
    }

    @Test
    public void noteShowsItsTitleAndText() {
        // The content arrives as HTML, and the screen must show only the text inside the paragraph
        // tags.
        Screens.reply("/telephone-operator/learning/learningNotesInfo.do", "{\"code\":\"0\",\"response\":{\"title\":\"开场要点\",\"content\":\"<p>先自我介绍</p>\"}}");
        NoteActivity activity = Screens.open(NoteActivity.class, intent(NoteActivity.class).putExtra("id", "n5"));
        assertTrue(Screens.requests().get(0).contains("\"id\":\"n5\""));
        assertEquals("开场要点", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The shown text is compared trimmed, so only the tag-free words are checked, not the
        // whitespace around them.
        assertEquals("先自我介绍", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString().trim());
    }
}
