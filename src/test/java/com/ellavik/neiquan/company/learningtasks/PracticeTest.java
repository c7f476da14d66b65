/*
 * Robolectric tests for speech practice: the fixed and AI training lists, practice templates and
 * their scenes, a practice run, reports with and without an audit, and the recording check made of
 * templates and questions. Each test registers canned replies, opens a screen through Screens, and
 * then checks the rendered views, the toasts, the started intents and the recorded requests. The
 * helper page reaches views inside the fragments of a pager screen. The helper last returns the
 * newest request URL-decoded, because the recording-check endpoints send form fields and the
 * assertions compare them as plain text, such as "ids=h,m1" and "title=三月录音".
 */
package com.ellavik.neiquan.company.learningtasks;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.company.activity.ProblemActivity;
import com.ellavik.neiquan.company.activity.RecordingProgressActivity;
import com.ellavik.neiquan.company.activity.ScriptActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.StartPracticingActivity;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditActivity;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.company.activity.TempletActivity;
import com.ellavik.neiquan.company.activity.TempletNoStartActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Speech practice (话术练习): fixed training, templates and scenes, a practice run, reports and their audit, recording checks. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    /**
     * The index counts into the support fragment manager's fragment list. The call fails if that
     * fragment has no view yet.
     */
    private static View page(FragmentActivity activity, int index, int id) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView().findViewById(id);
    }

    /**
     * Reads the request recorded most recently. The list must not be empty.
     */
    private static String last() {
        String request = Screens.requests().get(Screens.requests().size() - 1);
        // The request is decoded as UTF-8 so that percent-escaped Chinese text and commas read as
        // typed.
        return URLDecoder.decode(request, StandardCharsets.UTF_8);
    }

    @Test
    public void fixedTrainingListsTheFirstStagesScriptsAndAnOpenedOneStartsPractice() {
        // This menu reply is a bare JSON array, with no code or response wrapper. It holds two
        // stages, yet the pager is expected to show one page, with the second stage appearing as
        // row 1 of the horizontal stage list.
        Screens.reply("/random_script/fixed_script_menu", "[{\"id\":\"st1\",\"title\":\"开场\"},{\"id\":\"st2\",\"title\":\"促成\"}]");
        // The recommendation reply lists the scripts of the first stage under kycList. The kycId
        // becomes the "id" extra when practice starts.
        Screens.reply("/random_script/fixed_recommend", "{\"kycList\":[{\"kycId\":\"k1\",\"kycTitle\":\"自我介绍\",\"info\":\"您好，我是小王\"}]}");
        ScriptActivity activity = Screens.open(ScriptActivity.class, intent(ScriptActivity.class).putExtra("type", "2"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("促成", Rows.text(Rows.row((RecyclerView) page(activity, 0, R.id.xrecyclerview_h), 1), R.id.radio_thisday1));
        RecyclerView scripts = (RecyclerView) page(activity, 0, R.id.xrecyclerview);
        View row = scripts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("自我介绍", Rows.text(row, R.id.tv_title));
        assertEquals(View.GONE, row.findViewById(R.id.tv_practice).getVisibility());
        // Clicking the row is expected to reveal its practice button. The row is looked up again
        // after settling, because a rebind can put a different view at that position.
        row.performClick();
        Screens.settle();
        row = scripts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_practice).getVisibility());
        row.findViewById(R.id.tv_practice).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeginSpeakingExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("k1", next.getStringExtra("id"));
    }

    @Test
    public void aiTrainingRefreshesAndPagesTheTopicListItFirstLoaded() {
        Screens.reply("/aiUserTopic/sceneToppicList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":true,"
                + "\"list\":[{\"title\":\"开场白\",\"introduction\":\"\"}]}}");
        // An empty "type" opens AI training. The first fragment is cast to
        // XRecyclerView.LoadingListener so that its refresh and load-more callbacks can be called
        // without any gesture.
        ScriptActivity activity = Screens.open(ScriptActivity.class, intent(ScriptActivity.class).putExtra("type", ""));
        XRecyclerView.LoadingListener training = (XRecyclerView.LoadingListener) activity.getSupportFragmentManager().getFragments().get(0);
        training.onRefresh();
        training.onLoadMore();
        Screens.settle();
        // Three requests are expected, from opening, refreshing and loading more. Because the
        // reply says currentPage 1 with hasNext true, loading more asks for pageIndex "2".
        assertEquals(3, Screens.requests().stream().filter(r -> r.contains("/aiUserTopic/sceneToppicList.do")).count());
        assertTrue(last().contains("\"pageIndex\":\"2\""));
    }

    @Test
    public void practiceTemplatesTabListsTheCompanysStagesAndOpensOne() {
        Screens.reply("/telephone-operator/aiTopic/stageListByOrg.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"g1\",\"title\":\"电话开场\",\"introduction\":\"三步开场\",\"num\":\"4\"}]}}");
        // A "type" of 1 opens the screen on its templates tab, which requests stageListByOrg.
        SpeechPracticeReportActivity activity = Screens.open(SpeechPracticeReportActivity.class, intent(SpeechPracticeReportActivity.class).putExtra("type", "1"));
        // requested is given only the tail of the path here.
        assertTrue(Screens.requested("/aiTopic/stageListByOrg.do"));
        View row = Rows.row((RecyclerView) page(activity, 0, R.id.xrecyclerview), 0);
        assertEquals("电话开场", Rows.text(row, R.id.tv_title));
        // The stage's num "4" is rendered as "4个练习".
        assertEquals("4个练习", Rows.text(row, R.id.tv_num));
        // The click goes to layout_content inside the row, which is expected to start
        // PracticeTemplateActivity with the stage id.
        row.findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeTemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("id"));
    }

    @Test
    public void practiceTemplatesLoadTheNextPageAtTheEndOfTheList() {
        // hasNext is true here, unlike the previous test, so the end of the list can trigger a
        // second page.
        Screens.reply("/telephone-operator/aiTopic/stageListByOrg.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":true,"
                + "\"list\":[{\"id\":\"g1\",\"title\":\"电话开场\",\"introduction\":\"三步开场\",\"num\":\"4\"}]}}");
        SpeechPracticeReportActivity activity = Screens.open(SpeechPracticeReportActivity.class, intent(SpeechPracticeReportActivity.class).putExtra("type", "1"));
        ((RecyclerView) page(activity, 0, R.id.xrecyclerview)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.settle();
        assertTrue(last().contains("\"pageIndex\":\"2\""));
    }

    @Test
    public void aTemplateListsItsScenesAndOpensOneToPractise() {
        Screens.reply("/telephone-operator/aiTopic/sceneTitle.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"list\":[{\"id\":\"sc1\",\"title\":\"陌生开场\"}]}}");
        // The "id" extra g1 is expected as stageId in the scene request, and the "title" extra
        // fills the header's tv_title.
        Intent intent = intent(PracticeTemplateActivity.class).putExtra("id", "g1").putExtra("title", "电话开场").putExtra("content", "三步开场").putExtra("type", "1");
        PracticeTemplateActivity activity = Screens.open(PracticeTemplateActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"stageId\":\"g1\""));
        assertEquals("电话开场", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View row = Rows.row(activity.findViewById(R.id.xrecyclerview), 0);
        assertEquals("陌生开场", Rows.text(row, R.id.tv_title));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeginSpeakingExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sc1", next.getStringExtra("id"));
    }

    @Test
    public void aPracticeRunShowsTheFirstSceneAndFinishingItGoesToTheNext() {
        // Two scenes. At position "0" the screen is expected to show the first scene's contents,
        // its countDown as "30s" and its sceneTemplate in tv_huashu. The second scene has no
        // template and no tips.
        Screens.reply("/telephone-operator/aiTopic/sceneInfoList.do", "{\"code\":\"0\",\"response\":{\"sceneTitleInfo\":{\"title\":\"陌生开场\"},"
                + "\"sceneContentList\":[{\"title\":\"问好\",\"contents\":\"您好\",\"countDown\":\"30\",\"sceneTemplate\":\"先问好再介绍\",\"sceneTips\":\"语速放慢\"},"
                + "{\"title\":\"介绍\",\"contents\":\"我是小王\",\"countDown\":\"20\"}]}}");
        // All extras are strings, including position and time.
        Intent intent = intent(StartPracticingActivity.class).putExtra("id", "sc1").putExtra("position", "0").putExtra("title", "陌生开场").putExtra("time", "0");
        StartPracticingActivity activity = Screens.open(StartPracticingActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"sceneTitleId\":\"sc1\""));
        assertEquals("您好", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("30s", ((TextView) activity.findViewById(R.id.tv_pb1)).getText().toString());
        assertEquals("先问好再介绍", ((TextView) activity.findViewById(R.id.tv_huashu)).getText().toString());
        // Ending the scene is expected to start StartPracticingActivity again with position "1",
        // the next scene.
        Rows.click(activity, R.id.tv_over);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartPracticingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("position"));
    }

    @Test
    public void theSpokenPromptEndsWithTheRecordingSound() {
        MyApplication.spUtil.put("yindao", "0"); // the guide was seen: the scene's prompt is spoken at once
        Screens.reply("/telephone-operator/aiTopic/sceneInfoList.do", "{\"code\":\"0\",\"response\":{\"sceneTitleInfo\":{\"title\":\"陌生开场\"},"
                + "\"sceneContentList\":[{\"title\":\"问好\",\"contents\":\"您好\",\"countDown\":\"30\"}]}}");
        // This overload of intent takes the extras as alternating key and value strings.
        Intent intent = intent(StartPracticingActivity.class, "id", "sc1", "position", "0", "title", "陌生开场", "time", "0");
        StartPracticingActivity activity = Screens.open(StartPracticingActivity.class, intent);
        // The prompt is spoken at once, so the end button already reads "点击波纹结束录音" right after
        // opening.
        assertEquals("点击波纹结束录音", ((TextView) activity.findViewById(R.id.tv_over)).getText().toString());
    }

    @Test
    public void anAuditedReportShowsRecordAndAnalysisAndCanBeDeleted() {
        // auditStatus "3" is expected to give the report two pages, the record and its analysis.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", "{\"code\":\"0\",\"response\":{\"userTopicInfo\":{\"auditStatus\":\"3\"}}}");
        Screens.reply("/telephone-operator/aiUserTopic/deleteAudioStatus.do", "{\"code\":\"0\"}");
        Intent intent = intent(TeacherPracticeAuditReviewedActivity.class).putExtra("type", "1").putExtra("id", "t1").putExtra("title", "开场练习");
        TeacherPracticeAuditReviewedActivity activity = Screens.open(TeacherPracticeAuditReviewedActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"userTopicId\":\"t1\""));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The title icon opens a popup whose tv_delete opens a confirmation AlertDialog. Only its
        // positive button sends deleteAudioStatus.
        Rows.click(activity, R.id.title_iv);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertTrue(Screens.requested("/aiUserTopic/deleteAudioStatus.do"));
        assertTrue(activity.isFinishing());
        // The refresh broadcast "ref_topic_practice" is expected to be the first broadcast sent
        // after the delete.
        assertEquals("ref_topic_practice", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aReportAwaitingAuditShowsOnlyItsRecord() {
        // userTopicInfo has no auditStatus, so the report is expected to have one page and no tab
        // layout.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", "{\"code\":\"0\",\"response\":{\"userTopicInfo\":{}}}");
        Intent intent = intent(TeacherPracticeAuditActivity.class).putExtra("type", "1").putExtra("id", "t2");
        TeacherPracticeAuditActivity activity = Screens.open(TeacherPracticeAuditActivity.class, intent);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void recordingCheckNeedsAChosenTemplateAndATitleBeforeItStarts() {
        // The reply has a head, h, and one module, m1. Row 1 of the list shows m1.
        Screens.reply("/telephone-operator/question/moodulelist.do", "{\"code\":\"0\",\"response\":{\"head\":{\"dataId\":\"h\",\"title\":\"录音信息\"},"
                + "\"moodule\":{\"currentPage\":1,\"hasNext\":false,\"list\":[{\"dataId\":\"m1\",\"title\":\"开场核查\"}]}}}");
        Screens.reply("/telephone-operator/question/chooselist.do", "{\"code\":\"0\",\"response\":{\"questionlogId\":\"ql1\",\"head\":{\"dataId\":\"h\"},"
                + "\"selectmoodule\":[{\"dataId\":\"m1\",\"title\":\"开场核查\"}]}}");
        TempletActivity activity = Screens.open(TempletActivity.class, intent(TempletActivity.class).putExtra("dataid", "r1"));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("开场核查", Rows.text(row, R.id.title));
        // Checks are made in order: with nothing picked the toast asks for a template, and once m1
        // is picked it asks for a title.
        Rows.click(activity, R.id.sure);
        assertEquals("请先选择分析模板", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.title).performClick();
        Rows.click(activity, R.id.sure);
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.name)).setText("三月录音");
        Rows.click(activity, R.id.sure);
        String choose = last();
        // ids joins the head's dataId and the picked module's dataId as "h,m1". The "dataid" extra
        // r1 is expected as relevanceRecordingId.
        assertTrue(choose, choose.startsWith("/telephone-operator/question/chooselist.do") && choose.contains("ids=h,m1")
                && choose.contains("relevanceRecordingId=r1") && choose.contains("title=三月录音"));
        assertEquals(RecordingProgressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCheckInProgressOpensAnUnfinishedTemplateAndHoldsTheReportBack() {
        // The head is cached ("1"), but module m1 is not ("0"). The list shows three items.
        Screens.reply("/telephone-operator/question/chooseloglist.do", "{\"code\":\"0\",\"response\":{\"head\":{\"dataId\":\"h\",\"title\":\"录音信息\",\"isCache\":\"1\"},"
                + "\"selectmoodule\":[{\"dataId\":\"m1\",\"title\":\"开场核查\",\"isCache\":\"0\"}]}}");
        TempletNoStartActivity activity = Screens.open(TempletNoStartActivity.class, intent(TempletNoStartActivity.class).putExtra("dataId", "ql1"));
        // This screen reads its id from the extra "dataId", and sends it as questionlogId.
        assertTrue(last().contains("questionlogId=ql1"));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // Item 2 is refused with a toast while a template is still unfinished. Item 1, the module,
        // opens ProblemActivity with position "1".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("还有未完成的模板，提交后才能生成报告", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProblemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("position"));
    }

    @Test
    public void aTemplatesQuestionsMustAllBeAnsweredBeforeTheyAreSent() {
        // One question, p1, of type "1", whose content "是#否" holds two answers separated by '#'.
        Screens.reply("/telephone-operator/question/banklist.do", "{\"code\":\"0\",\"response\":{\"list\":[{\"dataId\":\"p1\",\"title\":\"是否问好\",\"type\":\"1\",\"content\":\"是#否\"}]}}");
        Screens.reply("/telephone-operator/question/addallproblem.do", "{\"code\":\"0\",\"response\":{}}");
        Intent intent = intent(ProblemActivity.class).putExtra("dataid", "m1").putExtra("reportid", "ql1").putExtra("position", "0");
        ProblemActivity activity = Screens.open(ProblemActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Submitting with p1 unanswered only shows a toast and sends nothing.
        Rows.click(activity, R.id.submit);
        assertEquals("还有未完成的题目，请答完后再提交", ShadowToast.getTextOfLatestToast());
        // Tapping ll1 is expected to answer p1 with "1", which is sent as answers={"p1":"1"}.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll1).performClick();
        Rows.click(activity, R.id.submit);
        String commit = last();
        assertTrue(commit, commit.startsWith("/telephone-operator/question/addallproblem.do") && commit.contains("answers={\"p1\":\"1\"}"));
        // After the commit the screen is expected to return the result extra "templet_commit_ok".
        assertEquals("templet_commit_ok", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
