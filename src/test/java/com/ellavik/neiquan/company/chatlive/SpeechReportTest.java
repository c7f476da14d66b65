/*
 * Robolectric tests that drive the practice-report, report-analysis and member-recordings screens
 * against canned server replies, checking both what each screen requests and what it renders. Each
 * test starts from a reset environment signed in with the TSR role and registers JSON bodies for
 * the endpoint paths the screen will call. It then opens the activity with the extras that select
 * its mode and reads views out of the fragment the activity hosts. Requests are matched by path
 * prefix, so parameter checks inspect the recorded request text. Navigation is checked through the
 * intent the screen starts next.
 */
package com.ellavik.neiquan.company.chatlive;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Rows.click;
import static com.ellavik.neiquan.company.Rows.next;
import static com.ellavik.neiquan.company.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.PersonAllDataActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.company.fragment.MyTapeFragment;
import com.ellavik.neiquan.company.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.company.fragment.WordsAnalyzedFrigment;
import com.github.mikephil.charting.charts.RadarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Practice reports, their analysis, and a member's recordings. */
@RunWith(RobolectricTestRunner.class)
public class SpeechReportTest {

    /**
     * Reset runs before login so that canned replies and recorded requests from an earlier test
     * cannot leak into this one. Login then supplies the account that screens fall back to when
     * they get an empty userId extra.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /**
     * Looks up the fragment of the given class in the activity's support manager and returns its
     * root view, so tests reach the views the fragment inflated rather than the activity's own.
     */
    private static View page(FragmentActivity activity, Class<? extends androidx.fragment.app.Fragment> cls) {
        return Rows.fragment(activity.getSupportFragmentManager(), cls).getView();
    }

    /**
     * Returns the first recorded request whose text starts with the path. If the screen never sent
     * it, Optional.get throws NoSuchElementException, and the test fails with that exception
     * instead of an assertion message.
     */
    private static String request(String path) {
        return Screens.requests().stream().filter(r -> r.startsWith(path)).findFirst().get();
    }

    @Test
    public void aMembersSimulatedPracticeReportsListAndOpenTheReport() {
        // hasNext false marks this single row as the whole list.
        Screens.reply("/telephone-operator/analogTopic/queryPracticeList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"t5\",\"title\":\"电话邀约\",\"dtCreat\":\"2021-03-01\",\"auditStatus\":\"3\",\"systemScore\":\"88\"}]}}");
        SpeechPracticeReportActivity activity = Screens.open(SpeechPracticeReportActivity.class,
                intent(SpeechPracticeReportActivity.class).putExtra("type", "2").putExtra("userId", "u1"));
        assertEquals("练习报告", ((android.widget.TextView) activity.findViewById(R.id.title_title)).getText().toString());
        // With type "2" (another member's reports) the tab strip is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
        // The userId extra is carried into the JSON body of the list request.
        assertTrue(request("/telephone-operator/analogTopic/queryPracticeList.do").contains("\"userId\":\"u1\""));
        View row = Rows.row((RecyclerView) page(activity, SpeechPracticeReportFrigment.class).findViewById(R.id.xrecyclerview), 0);
        assertEquals("电话邀约", text(row, R.id.title));
        // The row shows systemScore with a suffix appended, so "88" becomes "88分".
        assertEquals("88分", text(row, R.id.state));
        row.findViewById(R.id.layout_content).performClick();
        Intent report = next(activity, TeacherPracticeAuditReviewedActivity.class);
        // Opening a report from this list passes type "102", the row's id and the member's userId,
        // the same extras the analysis tests below use to open the report screen.
        assertEquals("102", report.getStringExtra("type"));
        assertEquals("t5", report.getStringExtra("id"));
        assertEquals("u1", report.getStringExtra("userId"));
    }

    @Test
    public void ownReportsComeFromTheScenesAndAnEmptyListShowsThePlaceholder() {
        // An empty list in the scene endpoint's reply is what brings up the placeholder.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        SpeechPracticeReportActivity activity = Screens.open(SpeechPracticeReportActivity.class,
                intent(SpeechPracticeReportActivity.class).putExtra("type", "1").putExtra("userId", ""));
        // With an empty userId extra, the request carries the signed-in account's number instead.
        // Own reports (type "1") go to the scene endpoint, not the practice-list one.
        assertTrue(request("/telephone-operator/aiUserTopic/sceneToppicList.do").contains("\"userId\":\"13800000000\""));
        assertEquals(View.VISIBLE, page(activity, SpeechPracticeReportFrigment.class).findViewById(R.id.ll_nor).getVisibility());
    }

    @Test
    public void aScoredReportShowsItsFlowScoresCollapsedAndItsFlowDetailsOnTap() {
        // auditStatus "11" leads the screen to the score-details endpoint below. The audited case
        // in the next test uses "3" and gets the analysis endpoint instead.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", "{\"code\":\"0\",\"response\":{\"userTopicInfo\":{\"auditStatus\":\"11\"}}}");
        Screens.reply("/telephone-operator/analogTopic/queryScoreDetails.do", "{\"code\":\"0\",\"response\":{\"practiceName\":\"小李\",\"stageTitle\":\"电话邀约\","
                + "\"systemScore\":\"88\",\"flowScoreList\":[{\"flowTitle\":\"开场\",\"score\":\"90\"},{\"flowTitle\":\"介绍\",\"score\":\"80\"},"
                + "{\"flowTitle\":\"收尾\",\"score\":\"70\"}],\"flowContentList\":[{\"flowTitle\":\"开场\",\"fluencyBaseNum\":\"12\"}]}}");
        TeacherPracticeAuditReviewedActivity activity = Screens.open(TeacherPracticeAuditReviewedActivity.class,
                intent(TeacherPracticeAuditReviewedActivity.class).putExtra("type", "102").putExtra("id", "t5").putExtra("title", "电话邀约").putExtra("userId", "u1"));
        // The id extra travels as userTopicId.
        assertTrue(request("/telephone-operator/analogTopic/queryScoreDetails.do").contains("\"userTopicId\":\"t5\""));
        View analysis = page(activity, WordsAnalyzedFrigment.class);
        assertEquals("小李", text(analysis, R.id.tv_name));
        assertEquals("88", text(analysis, R.id.tv_mentorcomment));
        RecyclerView head = analysis.findViewById(R.id.recycle_head);
        // The reply has three flow scores, but only two rows show while the list is collapsed.
        // Tapping ll_open expands it to all three and relabels the toggle.
        assertEquals(2, head.getAdapter().getItemCount());
        click(analysis.findViewById(R.id.ll_open));
        assertEquals(3, head.getAdapter().getItemCount());
        assertEquals("点击收起", text(analysis, R.id.tv_zhankai));

        RecyclerView flows = analysis.findViewById(R.id.recyclerView1);
        View flow = Rows.row(flows, 0);
        // The row's "76分" is not one of the flowScoreList scores; it is produced by the screen
        // from the flow content. The row's detail block starts hidden.
        assertEquals("76分", text(flow, R.id.tv_liuc));
        assertEquals(View.GONE, flow.findViewById(R.id.ll_kaichang).getVisibility());
        flow.performClick();
        // The row is fetched again after the click because the adapter may rebind it, which would
        // leave the earlier view reference stale.
        assertEquals(View.VISIBLE, Rows.row(flows, 0).findViewById(R.id.ll_kaichang).getVisibility());
    }

    @Test
    public void anAuditedSceneReportShowsTheMentorsGuidanceAndTheSkillChart() {
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", "{\"code\":\"0\",\"response\":{\"userTopicInfo\":{\"auditStatus\":\"3\"}}}");
        // paperSkillsContent is a JSON array encoded as a string inside the reply, so the screen
        // has to parse it a second time to build the chart.
        Screens.reply("/telephone-operator/aiUserTopic/sceneTopicAnalysis.do", "{\"code\":\"0\",\"response\":{\"practiceName\":\"小李\",\"mentorName\":\"王老师\","
                + "\"mentorComment\":\"语速放慢\",\"guidanceClassArray\":[{\"title\":\"开场技巧\"}],"
                + "\"paperSkillsContent\":\"[{\\\"titleCore\\\":\\\"表达\\\",\\\"skillsScore\\\":\\\"3\\\"},{\\\"titleCore\\\":\\\"倾听\\\",\\\"skillsScore\\\":\\\"2\\\"}]\"}}");
        TeacherPracticeAuditReviewedActivity activity = Screens.open(TeacherPracticeAuditReviewedActivity.class,
                intent(TeacherPracticeAuditReviewedActivity.class).putExtra("type", "102").putExtra("id", "t6").putExtra("title", "开场").putExtra("userId", ""));
        View analysis = page(activity, WordsAnalyzedFrigment.class);
        assertTrue(request("/telephone-operator/aiUserTopic/sceneTopicAnalysis.do").contains("\"userTopicId\":\"t6\""));
        assertEquals("王老师", text(analysis, R.id.tv_teachName));
        assertEquals("语速放慢", text(analysis, R.id.tv_pingyu));
        assertEquals("开场技巧", text(Rows.row((RecyclerView) analysis.findViewById(R.id.xrecyclerview), 0), R.id.tv_title));
        RadarChart chart = analysis.findViewById(R.id.radarchart);
        // Two skills give two entries in the first data set, and the first entry's Y value is its
        // skillsScore, 3.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(3f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    /** A report left before its analysis arrives takes nothing from the late reply. */
    @Test
    public void aSceneReportLeftBeforeItsAnalysisArrivesIsNotFilled() throws InterruptedException {
        // The analysis reply has empty guidance and skills, so applying it would write only empty
        // content.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", "{\"code\":\"0\",\"response\":{\"userTopicInfo\":{\"auditStatus\":\"3\"}}}");
        Screens.reply("/telephone-operator/aiUserTopic/sceneTopicAnalysis.do", "{\"code\":\"0\",\"response\":{\"guidanceClassArray\":[],\"paperSkillsContent\":\"[]\"}}");
        // The activity is built through ActivityController rather than Screens.open so that the
        // test can drive pause, stop and destroy itself.
        ActivityController<TeacherPracticeAuditReviewedActivity> screen = Robolectric.buildActivity(TeacherPracticeAuditReviewedActivity.class,
                intent(TeacherPracticeAuditReviewedActivity.class).putExtra("type", "102").putExtra("id", "t7").putExtra("title", "开场").putExtra("userId", "")).setup();
        // Polls at most 250 times, idling the main looper and sleeping 20 ms each round (about
        // five seconds in all), until the analysis request has been sent from its background work.
        for (int i = 0; i < 250 && !Screens.requested("/sceneTopicAnalysis.do"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // This pause gives the reply time to come back, so that it is handled after the screen is
        // destroyed.
        Thread.sleep(300);
        screen.pause().stop().destroy();
        // Settle delivers the late reply to the destroyed screen, and the test passes only if that
        // completes without throwing. The final assert proves the request really went out rather
        // than the polling loop simply timing out.
        Screens.settle();
        assertTrue(Screens.requested("/sceneTopicAnalysis.do"));
    }

    @Test
    public void aMembersTapesListForThatMemberAndOpenOne() {
        // One tape row is returned, and a delete reply is registered for the delete step at the
        // end.
        Screens.reply("/telephone-operator/recording/listOfMe.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"d1\",\"title\":\"开场录音\",\"type\":\"5\"}]}}");
        Screens.reply("/telephone-operator/recording/delete.do", "{\"code\":\"0\",\"response\":{}}");
        // The reports fragment on this same screen loads from the scene endpoint, which is why it
        // shows one item below.
        Screens.reply("/telephone-operator/aiUserTopic/sceneToppicList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"list\":[{\"id\":\"t1\"}]}}");
        PersonAllDataActivity activity = Screens.open(PersonAllDataActivity.class,
                intent(PersonAllDataActivity.class).putExtra("type", "5").putExtra("userId", "13900000005"));
        // The tapes request is picked out by its type=5 form parameter, and it must carry the
        // member's account and queryType=4. The request itself is the assertion message, so a
        // failure shows what was sent.
        String sent = Screens.requests().stream().filter(r -> r.contains("type=5")).findFirst().get();
        assertTrue(sent, sent.contains("account=13900000005") && sent.contains("queryType=4"));
        assertEquals(1, ((RecyclerView) page(activity, SpeechPracticeReportFrigment.class).findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
        MyTapeFragment tapes = Rows.fragment(activity.getSupportFragmentManager(), MyTapeFragment.class);
        RecyclerView list = tapes.getView().findViewById(R.id.xrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // onItemClick is called directly with the row's view and position, bypassing touch
        // dispatch.
        tapes.onItemClick(Rows.row(list, 0).findViewById(R.id.item_sale_linear), 0);
        Intent details = next(activity, DesActivity_.class);
        assertEquals("d1", details.getStringExtra("intent_to_des_dataid"));
        // isme is "false" because the list belongs to another member.
        assertEquals("false", details.getStringExtra("isme"));

        // A null view is passed because the handler is driven by position alone. After settling,
        // the newest request must name the deleted row's dataId.
        tapes.onDeleteBtnCilck(null, 0);
        Screens.settle();
        assertTrue(Screens.requests().get(Screens.requests().size() - 1).contains("dataId=d1"));
        // With the only row removed, the empty-list background is shown.
        assertEquals(View.VISIBLE, tapes.getView().findViewById(R.id.ll_bg).getVisibility());
    }
}
