/*
 * Robolectric tests for the UM's yearly and monthly screens of key-indicator distributions. Before
 * each test, setUp resets Screens, logs in as UM and gives the team list one team. Both tests feed
 * the same CHARTS body, where each of the five indicators holds the single ROW entry. They then
 * check how many items the list holds and what chosen cells show.
 */
package com.ellavik.neiquan.company.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.PerformanceSubsidiaryActivity;
import com.ellavik.neiquan.company.activity.PerformanceSubsidiaryMonthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A UM's key-indicator distributions, per year and per month, team by team. */
@RunWith(RobolectricTestRunner.class)
public class UmAnalysisTest {
    /**
     * One team entry with totai 4 and level counts 1, 2 and 1.
     */
    private static final String ROW = "[{\"name\":\"n\",\"totai\":\"4\",\"primary\":\"1\",\"intermediate\":\"2\",\"senior\":\"1\"}]";
    /**
     * Five indicator keys, each holding ROW, so the year screen expects one chart per key.
     */
    private static final String CHARTS = "{\"code\":\"0\",\"response\":{\"proformance\":" + ROW + ",\"productivity\":" + ROW
            + ",\"continuedPolicy\":" + ROW + ",\"customerConversion\":" + ROW + ",\"underwrite\":" + ROW + "}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("UM");
        Rows.resetClicks();
        Screens.reply("/telephone-operator/teamIndex/UMTeam.do", "{\"code\":\"0\",\"response\":[{\"number\":\"n1\",\"name\":\"一组\"}]}");
    }

    @Test
    public void yearShowsOneChartPerIndicator() {
        Screens.reply("/telephone-operator/share/chartProformanceUM.do", CHARTS);
        PerformanceSubsidiaryActivity activity = Screens.open(PerformanceSubsidiaryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("业绩达成率分布图", Rows.text(Rows.row(list, 0), R.id.item_content_type));
        // The team-list request is checked with a path that lacks the /telephone-operator prefix
        // used in the reply above.
        assertTrue(Screens.requested("/teamIndex/UMTeam.do"));
    }

    @Test
    public void monthListsEachIndicatorUnderTheColumnTitles() {
        Screens.reply("/telephone-operator/share/monthProformanceUM.do", CHARTS);
        // The month screen reads the month from its "time" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformanceSubsidiaryMonthActivity.class).putExtra("time", "2026-01");
        PerformanceSubsidiaryMonthActivity activity = Screens.open(PerformanceSubsidiaryMonthActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        // With five indicators of one row each, the list should hold 11 items. Row 0 carries the
        // column titles, and row 2 shows ROW's totai of 4.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("新人", Rows.text(Rows.row(list, 0), R.id.tv_new));
        assertEquals("4", Rows.text(Rows.row(list, 2), R.id.tv_min));
    }
}
