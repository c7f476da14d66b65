/*
 * Walks through the team screens: a UM's work tab with its team list, team and member rankings,
 * and a team's details with its QR invite and edit form. It also covers team creation while the IM
 * service cannot be reached, coaching tabs, statements, and weekly or monthly reports. Each test
 * stubs server paths through Screens, opens a screen with extras from Screens.intent and clicks
 * views through Rows. It then checks shown text, recorded requests or the next started intent.
 * TEAM is the team record given as the info extra to the details and edit screens. setUp makes
 * every test a TL unless it logs in again as UM or CCM.
 */
package com.ellavik.neiquan.company.performance;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.BarCodeActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.CreatTeamActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.PersonTrainingDetailsActivity;
import com.ellavik.neiquan.company.activity.RankingActivity;
import com.ellavik.neiquan.company.activity.ReportActivity;
import com.ellavik.neiquan.company.activity.StatementAnalysisActivity;
import com.ellavik.neiquan.company.activity.TeamDetailsActivity;
import com.ellavik.neiquan.company.fragment.CounsellorFragment;
import com.ellavik.neiquan.company.fragment.TeamMangerFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Teams: a UM's team list, rankings, a team's details, invite code and edit, coaching, statements and reports. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    /**
     * Its id t1 becomes the edit screen's numberId, and its number n1 becomes the invite code and
     * the team number in extras.
     */
    private static final String TEAM = "{\"code\":\"0\",\"response\":{\"identity\":\"TL\",\"info\":{\"id\":\"t1\",\"number\":\"n1\","
            + "\"name\":\"一组\",\"company\":\"总公司\",\"tlName\":\"阿明\",\"umId\":\"u9\",\"dtCreat\":\"1767225600000\"}}}";

    /**
     * Reset helpers and a TL login before each test.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
        Rows.resetClicks();
    }

    /**
     * Reads a view's text by id; every id passed must belong to a TextView or the cast fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void umWorkTabListsTheTeamsAndOpensATeamsRanking() {
        // The work tab with the team list is seen as a UM.
        Screens.login("UM");
        MyApplication.spUtil.put("phone", "13800000000"); // the team list signs in to the IM service, offline here
        // The team row is built from tlNname, number, umId and peopleNumber, spelled as in this
        // reply.
        Screens.reply("/telephone-operator/team/index.do", "{\"code\":\"0\",\"response\":{\"identity\":\"CCM\",\"info\":["
                + "{\"name\":\"一组\",\"tlNname\":\"阿明\",\"number\":\"n1\",\"umId\":\"u9\",\"peopleNumber\":\"6\"}]}}");
        MainActivity main = Screens.open(MainActivity.class);
        Rows.click(main.findViewById(R.id.rb_work));
        // Opening the work tab asks for both the premium and the study rankings.
        assertTrue(Screens.requested("/umAbove/umPremiumRanking.do"));
        assertTrue(Screens.requested("/umAbove/teamStudyRanking.do"));
        // The team list lives in the TeamMangerFragment held by the main screen's fragment
        // manager.
        RecyclerView teams = Rows.fragment(main.getSupportFragmentManager(), TeamMangerFragment.class).getView().findViewById(R.id.home_recycler_type);
        View team = Rows.shown(teams, 0);
        // The row title is a fixed prefix followed by tlNname.
        assertEquals("小组:阿明", Rows.text(team, R.id.item_towtitle));
        team.performClick();
        // After the click the row is fetched again, and the item at position 5 of its nested
        // xrecyclerview is the one that opens RankingActivity.
        team = Rows.shown(teams, 0);
        Rows.shown(team.findViewById(R.id.xrecyclerview), 5).findViewById(R.id.rl_content).performClick();
        // The ranking screen gets the team's number and umId from the team record.
        Intent next = Rows.next(main, RankingActivity.class);
        assertEquals("n1", next.getStringExtra("number"));
        assertEquals("u9", next.getStringExtra("umId"));
    }

    @Test
    public void aTeamsAvatarOpensItsLeadersTrainingDetails() {
        // Same UM setup as the test above.
        Screens.login("UM");
        MyApplication.spUtil.put("phone", "13800000000");
        Screens.reply("/telephone-operator/team/index.do", "{\"code\":\"0\",\"response\":{\"identity\":\"CCM\",\"info\":["
                + "{\"name\":\"一组\",\"tlNname\":\"阿明\",\"number\":\"n1\",\"user_id\":\"t1\"}]}}");
        MainActivity main = Screens.open(MainActivity.class);
        Rows.click(main.findViewById(R.id.rb_work));
        RecyclerView teams = Rows.fragment(main.getSupportFragmentManager(), TeamMangerFragment.class).getView().findViewById(R.id.home_recycler_type);
        // The avatar, not the row, opens the leader's training details and passes user_id on as
        // userId.
        Rows.shown(teams, 0).findViewById(R.id.item_avatar).performClick();
        Intent next = Rows.next(main, PersonTrainingDetailsActivity.class);
        assertEquals("n1", next.getStringExtra("number"));
        assertEquals("t1", next.getStringExtra("userId"));
    }

    @Test
    public void teamRankingListsMembersAndOpensOnesOwnRanking() {
        Screens.reply("/telephone-operator/achievements/teamPremiumRanking.do", "{\"code\":\"0\",\"response\":{\"topInfo\":{\"name\":\"一组\"},\"rankList\":[{\"name\":\"二组\",\"number\":\"n2\"}]}}");
        RankingActivity activity = Screens.open(RankingActivity.class, intent(RankingActivity.class, "number", "n1", "umId", "u9"));
        // The umId extra u9 is sent in the premium ranking request, and the study ranking is asked
        // for as well.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("teamPremiumRanking") && r.contains("\"umId\":\"u9\"")));
        assertTrue(Screens.requested("/telephone-operator/achievements/teamStudyRanking.do"));
        // The premium page shows its own card once; the study card's views go with their card.
        assertTrue(activity.findViewById(R.id.cardView).isShown());
        assertFalse(activity.findViewById(R.id.name_stuty).isShown());
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        View row = Rows.row(list, 0);
        assertEquals("二组", Rows.text(row, R.id.name));
        // A member row opens another RankingActivity for that row's number, with umId set to TSR
        // instead of an id.
        row.performClick();
        Intent next = Rows.next(activity, RankingActivity.class);
        assertEquals("n2", next.getStringExtra("number"));
        assertEquals("TSR", next.getStringExtra("umId"));
    }

    @Test
    public void teamDetailsShowTheTeamAndItsUmAndOpenTheEdit() {
        // The UM list for the team number supplies the name shown in et_umname.
        Screens.reply("/telephone-operator/team/queryALlTeamByNumber.do", "{\"code\":\"0\",\"response\":[{\"id\":\"u9\",\"name\":\"王经理\"}]}");
        TeamDetailsActivity activity = Screens.open(TeamDetailsActivity.class, intent(TeamDetailsActivity.class, "info", TEAM, "type", "TL"));
        assertEquals("一组", text(activity, R.id.teamname));
        assertEquals("王经理", text(activity, R.id.et_umname));
        // On a TL's details, title_complete opens the edit form in update mode with the team's
        // number and its id as numberId.
        Rows.click(activity.findViewById(R.id.title_complete));
        Intent next = Rows.next(activity, CreatTeamActivity.class);
        assertEquals("update", next.getStringExtra("type"));
        assertEquals("n1", next.getStringExtra("number"));
        assertEquals("t1", next.getStringExtra("numberId"));
    }

    @Test
    public void inviteMembersShowsTheTeamNumberAsAQrCode() throws Exception {
        TeamDetailsActivity team = Screens.open(TeamDetailsActivity.class, intent(TeamDetailsActivity.class, "info", TEAM, "type", "TL"));
        // tv_add starts BarCodeActivity, and that same intent is opened to get the invite screen.
        Rows.click(team.findViewById(R.id.tv_add));
        BarCodeActivity activity = Screens.open(BarCodeActivity.class, Rows.next(team, BarCodeActivity.class));
        assertEquals("n1", text(activity, R.id.tv_code));
        // Copies the pixels of iv_code's bitmap into an array for ZXing; the stride equals the
        // width, so the rows lie back to back.
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white, and QRCodeReader must read back
        // n1, the same code tv_code shows.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("n1", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void teamEditNeedsANameAndSendsTheUpdate() {
        Screens.reply("/telephone-operator/team/updateTeamInfo.do", "{\"code\":\"0\"}");
        MyApplication.spUtil.put("nickname", "阿明");
        // Update mode fills the form from the extras, so et_teamname starts with the name from
        // TEAM.
        CreatTeamActivity activity = Screens.open(CreatTeamActivity.class, intent(CreatTeamActivity.class,
                "type", "update", "info", TEAM, "number", "n1", "dtCreat", "1767225600000", "numberId", "t1"));
        EditText name = activity.findViewById(R.id.et_teamname);
        assertEquals("一组", name.getText().toString());
        // An empty name is refused with the first toast, before the phone is looked at.
        name.setText("");
        Rows.click(activity.findViewById(R.id.title_complete));
        assertEquals("请输入小组名称", ShadowToast.getTextOfLatestToast());
        // With a name but no phone the second toast appears, so the checks run name first, then
        // phone.
        name.setText("新一组");
        Rows.click(activity.findViewById(R.id.title_complete));
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phonecode)).setText("13800000000");
        // Only with both filled is updateTeamInfo sent, carrying the new name and id t1, and the
        // form then closes.
        Rows.click(activity.findViewById(R.id.title_complete));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("updateTeamInfo") && r.contains("新一组") && r.contains("\"id\":\"t1\"")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void creatingATeamWhileTheImServiceIsUnreachableShowsTheFailureAndSavesNothing() throws InterruptedException {
        // Logs in as CCM; creat mode with empty extras gives a blank form.
        Screens.login("CCM");
        MyApplication.spUtil.put("nickname", "阿明");
        MyApplication.spUtil.put("phone", "13800000000");
        CreatTeamActivity activity = Screens.open(CreatTeamActivity.class, intent(CreatTeamActivity.class,
                "type", "creat", "info", "", "number", "", "dtCreat", "", "numberId", ""));
        ((EditText) activity.findViewById(R.id.et_teamname)).setText("一组");
        ((EditText) activity.findViewById(R.id.et_commpanyname)).setText("总公司");
        Rows.click(activity.findViewById(R.id.title_complete));
        // The failure may arrive only after other threads run, so the test polls instead of
        // asserting at once.
        String failed = activity.getString(R.string.Failed_to_create_groups);
        // Polls up to 250 times at 20 ms, about five seconds, running the main looper each time;
        // String.valueOf turns a missing toast into the text null, so startsWith never meets a
        // null.
        for (int i = 0; i < 250 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(failed); i++) {
            Thread.sleep(20);
            Screens.settle();
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(failed));
        // When the group cannot be made, neither the crowd nor the team is saved.
        assertFalse(Screens.requested("/friend/create_crowd.do"));
        assertFalse(Screens.requested("/team/saveTeam.do"));
    }

    @Test
    public void coachingHasATabPerMealListingItsMembers() {
        // One title with mealId m1 gives one tab, and that tab's schedule request carries m1.
        Screens.reply("/telephone-operator/studySchedule/queryTitleByOrg.do", "{\"code\":\"0\",\"response\":[{\"title\":\"新人\",\"mealId\":\"m1\"}]}");
        Screens.reply("/telephone-operator/studySchedule/passStudyScheduleNew.do", "{\"code\":\"0\",\"response\":{\"mealTitle\":\"新人训练\","
                + "\"title\":[\"姓名\"],\"message\":[{\"name\":\"小李\",\"userId\":\"u1\"}]}}");
        CounsellorActivity activity = Screens.open(CounsellorActivity.class, intent(CounsellorActivity.class, "number", "n1"));
        // The page is the activity's CounsellorFragment; its meal title and one member row come
        // from the second reply.
        View page = Rows.fragment(activity.getSupportFragmentManager(), CounsellorFragment.class).getView();
        assertEquals("新人训练", ((TextView) page.findViewById(R.id.tv_mealTitle)).getText().toString());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("passStudyScheduleNew") && r.contains("\"mealId\":\"m1\"")));
    }

    @Test
    public void statementsShowTheTeamShareAndOpenTheWeekReport() {
        // The reply marks isWeekReport true and gives the team share as the string 60%, shown
        // unchanged in tv_leijipoling.
        Screens.reply("/telephone-operator/achievements/index.do", "{\"code\":\"0\",\"response\":{\"isWeekReport\":true,"
                + "\"yesPremiumRetio\":{\"retio\":\"60%\",\"yesPremiumTsr\":\"3\",\"noPremiumTsr\":\"2\"},\"premiumList\":[]}}");
        StatementAnalysisActivity activity = Screens.open(StatementAnalysisActivity.class, intent(StatementAnalysisActivity.class, "number", "n1"));
        assertEquals("60%", text(activity, R.id.tv_leijipoling));
        // ll_report opens ReportActivity with type 1 and the team number.
        Rows.click(activity.findViewById(R.id.ll_report));
        Intent next = Rows.next(activity, ReportActivity.class);
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("n1", next.getStringExtra("number"));
    }

    @Test
    public void personalReportShowsTheScoresAndTheIndicatorList() {
        // chartJson is itself a JSON string inside the reply, so its quotes are escaped twice,
        // once for Java and once for the outer JSON; it holds eleven indicator keys.
        String chart = "{\\\"premium\\\":{},\\\"insuranceNumber\\\":{},\\\"studyTime\\\":{},\\\"avgPaperScore\\\":{},\\\"improvementNumber\\\":{},"
                + "\\\"topicNumber\\\":{},\\\"recordAnalysisNumber\\\":{},\\\"communityNumber\\\":{},\\\"avgCallTime\\\":{},\\\"callNumbers\\\":{},\\\"callTime\\\":{}}";
        // Builds the radar fields: four owners times four score names gives sixteen keys, such as
        // personalKpiScore, each set to 1, with a comma before every key but the first.
        StringBuilder radar = new StringBuilder();
        for (String who : new String[]{"personal", "center", "company", "platforms"}) {
            for (String what : new String[]{"KpiScore", "PracticeScorem", "PremiumScore", "StudyScore"}) {
                radar.append(radar.length() == 0 ? "" : ",").append('"').append(who).append(what).append("\":\"1\"");
            }
        }
        Screens.reply("/telephone-operator/achievements/queryTsrWeekReport.do", "{\"code\":\"0\",\"response\":{\"nickname\":\"小李\",\"totalScore\":\"88\","
                + "\"radarChart\":{" + radar + "},\"chartJson\":\"" + chart + "\"}}");
        // type 0 with personType 1 asks for a TSR's week report for userId u1.
        ReportActivity activity = Screens.open(ReportActivity.class, intent(ReportActivity.class, "type", "0", "userId", "u1", "number", "n1", "personType", "1"));
        assertEquals("小李", text(activity, R.id.tv_name));
        assertEquals("88", text(activity, R.id.tv_fen));
        // Eleven rows, one for each key of chartJson.
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(Screens.requests().get(0).contains("\"userId\":\"u1\""));
    }

    @Test
    public void aRefusedReportClosesTheScreen() {
        // A reply with code 1 instead of 0.
        Screens.reply("/telephone-operator/achievements/queryTeamMonthReport.do", "{\"code\":\"1\"}");
        // type 2 with personType TL asks for the team month report by number, and the screen
        // finishes on the refused reply.
        ReportActivity activity = Screens.open(ReportActivity.class, intent(ReportActivity.class, "type", "2", "userId", "", "number", "n1", "personType", "TL"));
        assertTrue(Screens.requests().get(0).contains("\"number\":\"n1\""));
        assertTrue(activity.isFinishing());
    }
}
