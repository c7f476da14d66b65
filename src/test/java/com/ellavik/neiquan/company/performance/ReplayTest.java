/*
 * Tests walk a replay through its screens: the home list, then the marketing, study and closing
 * steps of one period, and then a stored replay's details. Each step opens with the same period
 * extras built by period(), and Rows.next returns the intent that a step's button started so its
 * extras can be checked. Replies come from Screens.reply, and requests are matched by path
 * fragment and body content rather than by index.
 */
package com.ellavik.neiquan.company.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ReplayDetailsActivity;
import com.ellavik.neiquan.company.activity.ReplayEndActivity;
import com.ellavik.neiquan.company.activity.ReplayHomeActivity;
import com.ellavik.neiquan.company.activity.ReplayMarketingActivity;
import com.ellavik.neiquan.company.activity.ReplayStudyAndTraceActivity;
import com.ellavik.neiquan.company.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Replays: the list of periods, a period's marketing, study and closing steps, and a finished replay. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {
    /**
     * Extras as key/value pairs: even indexes are keys and the following odd index is each key's
     * value, so the array length must stay even.
     */
    private static final String[] PERIOD = {"time", "2026-01-05", "startTime", "2026-01-05", "endTime", "2026-01-06",
            "dayId", "d1", "weekId", "w1", "monthId", "m1", "type", "0", "taskType", ""};

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    private static Intent period(Class<?> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Steps by two so that each key is paired with the value after it.
        for (int i = 0; i < PERIOD.length; i += 2) intent.putExtra(PERIOD[i], PERIOD[i + 1]);
        return intent;
    }

    @Test
    public void homeOffersTodaysReplayAndOpensADoneOne() {
        // The first entry is today (via TimeUtil.getTime) with existType "0", which shows the
        // go-play button. The second has existType "1" and a replayId, which marks it done and
        // makes it open its details.
        Screens.reply("/jt/bankReplay/queryIndexList", "{\"code\":\"0\",\"response\":["
                + "{\"dayId\":\"" + TimeUtil.getTime() + "\",\"existType\":\"0\"},"
                + "{\"dayId\":\"2026-01-02\",\"existType\":\"1\",\"replayId\":\"r9\",\"dayStartTime\":\"2026-01-02\"}]}");
        ReplayHomeActivity activity = Screens.open(ReplayHomeActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_go_play).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        View done = Rows.row(list, 1);
        assertEquals("已复盘", Rows.text(done, R.id.tv_isfupan));
        done.performClick();
        assertEquals("r9", Rows.next(activity, ReplayDetailsActivity.class).getStringExtra("id"));
        Rows.click(activity.findViewById(R.id.rl_go_play));
        // The go-play button opens marketing for today's dayId.
        assertEquals(TimeUtil.getTime(), Rows.next(activity, ReplayMarketingActivity.class).getStringExtra("dayId"));
    }

    @Test
    public void marketingShowsThePeriodPremiumOfTheFirstProductTypeAndGoesOn() {
        Screens.reply("/jt/BankPremiumTotal/queryProductTypeList", "{\"code\":\"0\",\"response\":[{\"type\":\"t1\",\"name\":\"期交\"}]}");
        Screens.reply("/jt/bankReplay/queryPremiumInfo", "{\"code\":\"0\",\"response\":{\"targetPremium\":\"90\",\"targetSize\":\"3\"}}");
        ReplayMarketingActivity activity = Screens.open(ReplayMarketingActivity.class, period(ReplayMarketingActivity.class));
        // The premium shown belongs to the first product type, t1, which is also the targetType
        // sent to queryPremiumInfo.
        assertEquals("90", ((TextView) activity.findViewById(R.id.tv_radio)).getText().toString());
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("queryPremiumInfo") && r.contains("\"targetType\":\"t1\"")));
        Rows.click(activity.findViewById(R.id.btn_next));
        assertEquals("d1", Rows.next(activity, ReplayStudyAndTraceActivity.class).getStringExtra("dayId"));
    }

    @Test
    public void studyStepShowsNoCoursesAndGoesToTheEnd() {
        // studyTime 37.6 appears as "38分钟", so minutes are rounded to the nearest whole number.
        // The empty course list brings up the no-course view.
        Screens.reply("/jt/task/knowledge/queryStudyLog", "{\"code\":\"0\",\"response\":{\"totalData\":{\"studyTime\":37.6,\"studyNum\":\"2\"},\"pageData\":{\"list\":[]}}}");
        ReplayStudyAndTraceActivity activity = Screens.open(ReplayStudyAndTraceActivity.class, period(ReplayStudyAndTraceActivity.class));
        assertEquals("38分钟", ((TextView) activity.findViewById(R.id.tv_studytime)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_class_nor).getVisibility());
        // dayEndTime is taken from the endTime extra of the period.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("queryStudyLog") && r.contains("\"dayEndTime\":\"2026-01-06\"")));
        Rows.click(activity.findViewById(R.id.btn_next));
        assertEquals("w1", Rows.next(activity, ReplayEndActivity.class).getStringExtra("weekId"));
    }

    @Test
    public void endSendsTheImprovementForThePeriod() {
        Screens.reply("/jt/bankReplay/addReplay", "{\"code\":\"0\"}");
        ReplayEndActivity activity = Screens.open(ReplayEndActivity.class, period(ReplayEndActivity.class));
        ((EditText) activity.findViewById(R.id.et_input)).setText("多跟进老客户");
        Rows.click(activity.findViewById(R.id.btn_subment));
        // The request carries the typed text together with the period's monthId, and the screen
        // finishes after the save.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("addReplay") && r.contains("多跟进老客户") && r.contains("\"monthId\":\"m1\"")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsShowTheStoredReplay() {
        Screens.reply("/jt/bankReplay/queryReplay", "{\"code\":\"0\",\"response\":{\"improve\":\"早开工\",\"premiumtotalData\":[{\"targetPremium\":\"70\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayDetailsActivity.class)
                .putExtra("time", "2026-01-02").putExtra("endtime", "2026-01-02").putExtra("id", "r9");
        ReplayDetailsActivity activity = Screens.open(ReplayDetailsActivity.class, intent);
        assertEquals("早开工", ((TextView) activity.findViewById(R.id.et_content)).getText().toString());
        // The premium comes from the first entry of premiumtotalData.
        assertEquals("70", ((TextView) activity.findViewById(R.id.tv_radio)).getText().toString());
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("queryReplay ") && r.contains("\"id\":\"r9\"")));
    }
}
