/*
 * Covers the PRP screens under Robolectric with a TL login. Each test registers replies per path,
 * opens one screen with string extras through open, and checks the request body that screen sent
 * and the labels it filled in. Plan creation and editing share CreatPRPActivity: empty extras make
 * a new plan sent to addPrp, while filled extras preload the form and send it to updatePrp. Kind
 * codes show the same labels throughout: 1 as 在线聊天 and 2 as 绩效面谈.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CreatPRPActivity;
import com.ellavik.neiquan.company.activity.CreatTraceActivity;
import com.ellavik.neiquan.company.activity.CustomersBookingActivity;
import com.ellavik.neiquan.company.activity.PRPDetailsActivity;
import com.ellavik.neiquan.company.activity.PRPOutLineActivity;
import com.ellavik.neiquan.company.activity.PRPPersonDetailsActivity;
import com.ellavik.neiquan.company.activity.PrPActivity;
import com.ellavik.neiquan.company.activity.TraceDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Performance review plans (PRP): the team, one member's plans, a plan, its traces, the member and the customer calendar. */
@RunWith(RobolectricTestRunner.class)
public class PrpTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
        Rows.resetClicks();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads extras as alternating key and value pairs, so ("number", "T9") becomes one string
     * extra. An odd count throws ArrayIndexOutOfBoundsException on extras[i + 1].
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Screens.open(cls, intent);
    }

    /**
     * Returns the first recorded request starting with the path and a space, or "" when none
     * matches, so a contains check fails cleanly. PolicyTest's helper instead keeps the last
     * match.
     */
    private static String request(String path) {
        for (String r : Screens.requests()) {
            if (r.startsWith(path + " ")) return r;
        }
        return "";
    }

    @Test
    public void teamIsAskedForByTeamNumber() {
        Screens.reply("/telephone-operator/team/memberInfo.do", "{\"code\":\"0\",\"response\":{\"data\":[{\"user_id\":\"u1\",\"name\":\"小李\",\"level\":\"1\"}]}}");
        // The number extra T9 is what selects the team in the memberInfo request.
        open(PrPActivity.class, "number", "T9", "type", "TL");
        assertTrue(request("/telephone-operator/team/memberInfo.do").contains("\"number\":\"T9\""));
    }

    @Test
    public void memberOutlineShowsHimAndAsksForHisPlans() {
        Screens.reply("/gx/prp/queryPrpList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        // The level extra "1" is shown as 新人. userid and number go out as tsrUserId and number in
        // the plan list request.
        PRPOutLineActivity activity = open(PRPOutLineActivity.class, "number", "T9", "userid", "u1", "name", "小李", "level", "1", "type", "TL");
        assertEquals("小李", text(activity, R.id.name));
        assertEquals("新人", text(activity, R.id.level));
        String r = request("/gx/prp/queryPrpList");
        assertTrue(r, r.contains("\"tsrUserId\":\"u1\"") && r.contains("\"number\":\"T9\""));
    }

    @Test
    public void planDetailsShowTitleAndKind() {
        Screens.reply("/gx/prp/queryPrpDetail", "{\"code\":\"0\",\"response\":{\"prpTitle\":\"三月面谈\",\"type\":\"1\",\"prpTraceList\":[],\"prpRecordList\":[]}}");
        // The id extra goes out as prpId, and the reply's type 1 is shown as 在线聊天.
        PRPDetailsActivity activity = open(PRPDetailsActivity.class, "userid", "u1", "id", "prp1", "type", "1");
        assertTrue(request("/gx/prp/queryPrpDetail").contains("\"prpId\":\"prp1\""));
        assertEquals("三月面谈", text(activity, R.id.et_title));
        assertEquals("在线聊天", text(activity, R.id.tv_type));
    }

    @Test
    public void memberDetailsShowHisProfile() {
        Screens.reply("/telephone-operator/team/selectUserInfo.do", "{\"code\":\"0\",\"response\":{\"name\":\"小李\",\"company\":\"一部\",\"isMentor\":\"0\",\"sex\":\"1\",\"level\":\"1\"}}");
        // The userid extra goes out as userId, and the profile reply fills the name and company
        // fields.
        PRPPersonDetailsActivity activity = open(PRPPersonDetailsActivity.class, "type", "TSR", "userid", "u1", "number", "T9");
        assertTrue(request("/telephone-operator/team/selectUserInfo.do").contains("\"userId\":\"u1\""));
        assertEquals("小李", text(activity, R.id.et_myname));
        assertEquals("一部", text(activity, R.id.et_commpanyname));
    }

    @Test
    public void traceScreensShowTheTrace() {
        // One reply string serves both trace screens. The detail screen labels it 绩效面谈 from
        // checkType 2 even though its type extra is 1.
        String trace = "{\"code\":\"0\",\"response\":{\"title\":\"回访\",\"checkType\":\"2\",\"traceIndexTitle\":\"出单\",\"trendList\":[]}}";
        Screens.reply("/gx/prpAchievementTrace/queryPrpAchievementDetail", trace);
        Screens.reply("/gx/prpAchievementTrace/queryTraceIndexList", "{\"code\":\"0\",\"response\":[]}");
        TraceDetailsActivity details = open(TraceDetailsActivity.class, "id", "prp1", "info", "t1", "tsrId", "u1", "type", "1");
        // The info extra t1 is the trace id and is sent as prpTraceId.
        assertTrue(request("/gx/prpAchievementTrace/queryPrpAchievementDetail").contains("\"prpTraceId\":\"t1\""));
        assertEquals("回访", text(details, R.id.et_title));
        assertEquals("绩效面谈", text(details, R.id.tv_type));
        // The edit screen is opened with the same ids and reads the same registered replies. It
        // shows the trace index title 出单 from traceIndexTitle.
        CreatTraceActivity edit = open(CreatTraceActivity.class, "id", "prp1", "info", "t1", "tsrId", "u1");
        assertEquals("回访", text(edit, R.id.et_title));
        assertEquals("出单", text(edit, R.id.tv_trace_title));
    }

    @Test
    public void customerCalendarShowsWhatIsComing() {
        // The reminder reply is a one-element array. Renewals (2) and birthdays (3) become the two
        // sentences checked below, and insuranceSuccessNum is not checked.
        Screens.reply("/gx/index/matterRemind", "{\"code\":\"0\",\"response\":[{\"insuranceRenewNum\":\"2\",\"insuranceSuccessNum\":\"5\",\"birthdayNum\":\"3\"}]}");
        Screens.reply("/gx/index/customerCalendar", "{\"code\":\"0\",\"response\":[]}");
        CustomersBookingActivity activity = open(CustomersBookingActivity.class, "userId", "u1");
        assertTrue(request("/gx/index/matterRemind").contains("\"userId\":\"u1\""));
        assertEquals("下个月有2个续期用户", text(activity, R.id.tv_insuranceRenewNum));
        assertEquals("一个月内您有3个客户过生日", text(activity, R.id.tv_birthdaynum));
    }

    @Test
    public void newPlanTakesTheChosenKindAndIsAdded() {
        Screens.reply("/gx/prp/addPrp", "{\"code\":\"0\"}");
        // Empty type, title, remind and id extras make this a new plan. Every key still has to be
        // present because open pairs them up.
        CreatPRPActivity activity = open(CreatPRPActivity.class, "userid", "u1", "time", "T9", "type", "", "title", "", "remind", "", "id", "");
        ((TextView) activity.findViewById(R.id.et_title)).setText("四月面谈");
        Rows.click(activity.findViewById(R.id.rl_type));
        // The kind picker is a popup rather than a view in the activity, so its list is found
        // through the latest PopupWindow Robolectric recorded. Row 1 is 绩效面谈, which is sent as
        // type 2.
        RecyclerView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xrecyclerview);
        Rows.row(kinds, 1).performClick();
        // trim() drops any whitespace around the chosen label before comparing.
        assertEquals("绩效面谈", text(activity, R.id.tv_type).trim());
        Rows.click(activity.findViewById(R.id.title_complete));
        String r = request("/gx/prp/addPrp");
        // With no reminder chosen, addPrp carries remind 0. A successful save toasts 保存成功 and sets
        // result code 4.
        assertTrue(r, r.contains("\"type\":\"2\"") && r.contains("\"prpTitle\":\"四月面谈\"") && r.contains("\"tsrUserId\":\"u1\"") && r.contains("\"remind\":\"0\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void plannedPlanShowsItsSettingsAndIsUpdated() {
        Screens.reply("/gx/prp/updatePrp", "{\"code\":\"0\"}");
        // A non-empty id (prp1) and the other extras preload the form, so saving goes to
        // updatePrp. remind 3 is shown as 提前1小时, and it is sent back unchanged together with the
        // millisecond time.
        CreatPRPActivity activity = open(CreatPRPActivity.class, "userid", "u1", "time", "1600000000000", "type", "2",
                "title", "三月面谈", "remind", "3", "id", "prp1");
        assertEquals("三月面谈", text(activity, R.id.et_title));
        assertEquals("绩效面谈", text(activity, R.id.tv_type));
        assertEquals("提前1小时", text(activity, R.id.tv_tip));
        Rows.click(activity.findViewById(R.id.title_complete));
        String r = request("/gx/prp/updatePrp");
        assertTrue(r, r.contains("\"id\":\"prp1\"") && r.contains("\"type\":\"2\"") && r.contains("\"remind\":\"3\"") && r.contains("\"time\":\"1600000000000\""));
        assertTrue(activity.isFinishing());
    }
}
