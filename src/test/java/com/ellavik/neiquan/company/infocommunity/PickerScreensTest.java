/*
 * Tests screens that pick something and either start the next screen with it or return it to their
 * caller, logged in as TL unless a test logs in again. Each test sets replies, opens the screen
 * and acts on rows, popups or fragments. It then reads the next started intent, or the result code
 * and result intent. Intents passed into a screen and results read back go through delivered, so
 * their extras are checked after a round trip through a Parcel.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Rows.click;
import static com.ellavik.neiquan.company.Rows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddTaskTeamOrPersonActivity;
import com.ellavik.neiquan.company.activity.CreatBotActivity;
import com.ellavik.neiquan.company.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.company.activity.MeetingMangerActivity;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
import com.ellavik.neiquan.company.activity.PhoneCodeActivity;
import com.ellavik.neiquan.company.activity.SelectMembersActivity;
import com.ellavik.neiquan.company.activity.SelectedMealActivity;
import com.ellavik.neiquan.company.activity.SpeechTrainingBotActivity;
import com.ellavik.neiquan.company.activity.UserAgreementActivty;
import com.ellavik.neiquan.company.fragment.AdministrativeOffessFrigment;
import com.ellavik.neiquan.company.fragment.EveryDayFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfoList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Screens that pick something for their caller: bot labels, task members, a contact, a week's meetings, a course; and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest {
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
    }

    /** INTENT as Android hands it to another screen: written to a parcel and read back. */
    private static Intent delivered(Intent intent) {
        // setDataPosition(0) rewinds the parcel so createFromParcel reads from the first byte
        // written. Without it, reading would start after the data. recycle hands the parcel back
        // to the pool once the copy has been read.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Row 0 of the list is a label group. Its inner recycleview_g2 holds one child per label, and
     * i picks the child whose tv_name is returned.
     */
    private static View botLabel(CreatBotActivity activity, int i) {
        View group = Rows.row(activity.findViewById(R.id.recycleview), 0);
        return ((ViewGroup) group.findViewById(R.id.recycleview_g2)).getChildAt(i).findViewById(R.id.tv_name);
    }

    @Test
    public void botTakesTheChosenLabelsAndScenesToTraining() {
        // The group has two children, so botLabel index 1 is the second one, "有孩子".
        Screens.reply("/jt/customer/queryUserLabelList", "{\"code\":\"0\",\"response\":[{\"title\":\"家庭\",\"children\":[{\"title\":\"已婚\"},{\"title\":\"有孩子\"}]}]}");
        CreatBotActivity activity = Screens.open(CreatBotActivity.class);
        assertTrue(Screens.requests().get(0).contains("\"userId\":\"13800000000\""));
        botLabel(activity, 1).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.et_name)).setText("小智");
        click(activity, R.id.btn_next);
        Intent training = next(activity, SpeechTrainingBotActivity.class);
        // Only the clicked label is sent in kyc. With no scene clicked, type comes out as "3".
        assertEquals(java.util.Arrays.asList("有孩子"), training.getStringArrayListExtra("kyc"));
        assertEquals("小智", training.getStringExtra("name"));
        assertEquals("3", training.getStringExtra("type"));
    }

    @Test
    public void botNeedsALabelAndAScene() {
        Screens.reply("/jt/customer/queryUserLabelList", "{\"code\":\"0\",\"response\":[{\"title\":\"家庭\",\"children\":[{\"title\":\"已婚\"}]}]}");
        CreatBotActivity activity = Screens.open(CreatBotActivity.class);
        click(activity, R.id.btn_next);
        // Before anything is chosen, the toast asks for a label, so labels are checked before
        // scenes.
        assertEquals("请选择kyc标签", ShadowToast.getTextOfLatestToast());
        botLabel(activity, 0).performClick();
        click(activity, R.id.tv_133);
        click(activity, R.id.tv_13115);
        click(activity, R.id.btn_next);
        // After tv_133 and then tv_13115 are clicked, the screen still asks for a scene and starts
        // nothing. A second click on tv_13115 lets it start training, this time with type "2".
        assertEquals("请选择要练习的场景", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.tv_13115);
        click(activity, R.id.btn_next);
        assertEquals("2", next(activity, SpeechTrainingBotActivity.class).getStringExtra("type"));
    }

    @Test
    public void leaderPicksAmongTheTeamAndHimself() {
        // number and nickname are stored before the screen opens. The request's number and the
        // title of row 0 are both read from them.
        MyApplication.spUtil.put("number", "T9");
        MyApplication.spUtil.put("nickname", "组长");
        Screens.reply("/telephone-operator/team/memberInfo.do", "{\"code\":\"0\",\"response\":{\"data\":[{\"name\":\"小王\",\"userId\":\"u1\"},{\"name\":\"小李\",\"userId\":\"u2\"}]}}");
        SelectMembersActivity activity = Screens.open(SelectMembersActivity.class, delivered(intent(SelectMembersActivity.class, "identy", "1")));
        assertTrue(Screens.requests().get(0).contains("\"number\":\"T9\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("组长", Rows.text(Rows.row(list, 0), R.id.tv_title));
        click(activity, R.id.tv_cancel);
        // Row 0 is the leader and rows 1 and 2 are the reply's members in order. After tv_cancel,
        // clicking row 2 alone leaves one choice, userId "u2".
        Rows.row(list, 2).performClick();
        click(activity, R.id.btn_subment);
        // This pick returns result code 5, while the team pick and the contact pick below return
        // 6.
        assertEquals(5, shadowOf(activity).getResultCode());
        List<?> chosen = (List<?>) delivered(shadowOf(activity).getResultIntent()).getSerializableExtra("list");
        assertEquals(1, chosen.size());
        assertEquals("u2", ((TeamInfo.UserTarget) chosen.get(0)).userId);
    }

    @Test
    public void managerAddsTeamsThroughTheTeamPickerAndReturnsThem() {
        // As CCM, opening the screen immediately starts AddTaskTeamOrPersonActivity and passes
        // identy on. rl_nor stays visible while nothing has been picked.
        Screens.login("CCM");
        SelectMembersActivity activity = Screens.open(SelectMembersActivity.class, delivered(intent(SelectMembersActivity.class, "identy", "1")));
        Intent picker = next(activity, AddTaskTeamOrPersonActivity.class);
        assertEquals("1", picker.getStringExtra("identy"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nor).getVisibility());

        TeamMangerInfoList.Info team = new TeamMangerInfoList.Info();
        team.teamName = "一组";
        team.tlName = "王组长";
        ArrayList<TeamMangerInfoList.Info> teams = new ArrayList<>();
        teams.add(team);
        // receiveResult hands the screen a result for the picker intent with code 0, carrying one
        // team through a parcel. Afterwards rl_nor is hidden and the team shows as row 0.
        shadowOf(activity).receiveResult(picker, 0, delivered(new Intent().putExtra("list", (Serializable) teams)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_nor).getVisibility());
        View row = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("一组", Rows.text(row, R.id.tv_title_hiry));
        // Submitting returns code 6, and the same team is read back from the delivered result.
        click(activity, R.id.btn_subment);
        assertEquals(6, shadowOf(activity).getResultCode());
        List<?> back = (List<?>) delivered(shadowOf(activity).getResultIntent()).getSerializableExtra("list");
        assertEquals("一组", ((TeamMangerInfoList.Info) back.get(0)).teamName);
    }

    @Test
    public void contactTappedReturnsItsNameAndNumber() {
        // Screens.DeviceRows is registered under the contacts authority, so the screen's contacts
        // query gets one row holding a name and a spaced number.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new Screens.DeviceRows(new Object[]{"王五", "138 0000 1111"}));
        PhoneCodeActivity activity = Screens.open(PhoneCodeActivity.class);
        ListView list = activity.findViewById(R.id.lv);
        // Each list item joins the name and the number with two spaces.
        assertEquals("王五  138 0000 1111", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals(6, shadowOf(activity).getResultCode());
        assertEquals("王五", shadowOf(activity).getResultIntent().getStringExtra("name"));
        // The returned code has its spaces removed, so "138 0000 1111" becomes "13800001111". The
        // screen also finishes after setting the result.
        assertEquals("13800001111", shadowOf(activity).getResultIntent().getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementPageComesFromTheBackend() {
        // No reply is set. The page is loaded into a WebView instead of being requested.
        UserAgreementActivty activity = Screens.open(UserAgreementActivty.class);
        assertEquals("用户协议", Rows.text(activity.getWindow().getDecorView(), R.id.title_title));
        String page = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL is passed as the failure message. It must start with the backend.url
        // system property and end with the agreement path.
        assertTrue(page, page.startsWith(System.getProperty("backend.url")) && page.endsWith("/chain/userAgreeMent.do"));
    }

    @Test
    public void weekOfMeetingsOpensTheChosenDayOfTheChosenWeek() throws Exception {
        Screens.reply("/gx/meeting/queryMeetingInfo", "{\"code\":\"0\",\"response\":[]}");
        // userid is passed as an empty string. The week is then built from today's date.
        MeetingMangerActivity activity = Screens.open(MeetingMangerActivity.class, intent(MeetingMangerActivity.class, "number", "T9", "userid", ""));
        EveryDayFragment week = Rows.fragment(activity.getSupportFragmentManager(), EveryDayFragment.class);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String monday = EveryDayFragment.getMondayOfThisWeek();
        // anyMatch is used because the week request need not be the first one recorded. Its
        // currentDate must equal the value of getMondayOfThisWeek.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("\"currentDate\":\"" + monday + "\"")));
        // rl_we opens meetings for that Monday plus 2 days. For example, a Monday parsed with
        // yyyy-MM-dd gains two days through Calendar.DATE, and the started intent also carries ji
        // 3 and the number "T9".
        click(week.getView().findViewById(R.id.rl_we));
        Intent meetings = next(activity, MeetingDetailsActivity.class);
        Calendar wednesday = Calendar.getInstance();
        wednesday.setTime(day.parse(monday));
        wednesday.add(Calendar.DATE, 2);
        assertEquals(day.format(wednesday.getTime()), meetings.getStringExtra("period"));
        assertEquals(3, meetings.getIntExtra("ji", 0));
        assertEquals("T9", meetings.getStringExtra("number"));

        // tv_starttime opens a popup of weeks, and row 0 picks "第1周". The first 10 characters of
        // tv_starttime, a yyyy-MM-dd date, must then appear as currentDate in a request and as the
        // period rl_monday opens.
        click(week.getView().findViewById(R.id.tv_starttime));
        RecyclerView weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recycleview);
        Rows.row(weeks, 0).performClick();
        // settle lets the request for the chosen week finish before the label is read.
        Screens.settle();
        assertEquals("第1周", Rows.text(week.getView(), R.id.tv_week));
        String firstMonday = Rows.text(week.getView(), R.id.tv_starttime).substring(0, 10);
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("\"currentDate\":\"" + firstMonday + "\"")));
        click(week.getView().findViewById(R.id.rl_monday));
        assertEquals(firstMonday, next(activity, MeetingDetailsActivity.class).getStringExtra("period"));
    }

    @Test
    public void managedCourseOpensItsTraining() {
        Screens.reply("/telephone-operator/meal/mealListTlByOrg.do", "{\"code\":\"0\",\"response\":[{\"id\":\"m1\",\"name\":\"管理者必修\"}]}");
        SelectedMealActivity activity = Screens.open(SelectedMealActivity.class, intent(SelectedMealActivity.class, "userid", ""));
        Fragment page = Rows.fragment(activity.getSupportFragmentManager(), AdministrativeOffessFrigment.class);
        // The list request for this page carries menuId "2". Its single reply row shows as row 0
        // of the fragment's list.
        assertTrue(Screens.requests().get(0).contains("\"menuId\":\"2\""));
        View row = Rows.row(page.getView().findViewById(R.id.xrecyclerview), 0);
        assertEquals("管理者必修", Rows.text(row, R.id.tv_name));
        row.performClick();
        Intent training = next(activity, NewTrainingActivity.class);
        assertEquals("m1", training.getStringExtra("id"));
        assertEquals("管理者必修", training.getStringExtra("title"));
        // Opening a managed course leaves USERSTATE_MANAGE set on the application instance,
        // besides passing id and title to the training screen.
        assertTrue(MyApplication.getIntance().USERSTATE_MANAGE);
    }

    @Test
    public void noManagedCourseShowsComingSoonAndSuperManagerAsksByCompany() {
        // As isSuperCCM, the request carries orgCode "1". The empty list hides the recycler view,
        // shows "敬请期待" and leaves fag_adminoffes_toapply hidden.
        Screens.login("isSuperCCM");
        Screens.reply("/telephone-operator/meal/mealListTlByOrg.do", "{\"code\":\"0\",\"response\":[]}");
        SelectedMealActivity activity = Screens.open(SelectedMealActivity.class, intent(SelectedMealActivity.class, "userid", ""));
        Fragment page = Rows.fragment(activity.getSupportFragmentManager(), AdministrativeOffessFrigment.class);
        assertTrue(Screens.requests().get(0).contains("\"orgCode\":\"1\""));
        assertEquals(View.GONE, page.getView().findViewById(R.id.xrecyclerview).getVisibility());
        assertEquals("敬请期待", Rows.text(page.getView(), R.id.adminoffes_tv));
        assertFalse(page.getView().findViewById(R.id.fag_adminoffes_toapply).isShown());
    }
}
