/*
 * Two Robolectric tests, logged in as "TSR". Each stubs one server answer through Screens, opens a
 * screen, and checks either what a list row shows or which activity a row's button starts with
 * which extras.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddCustomPointActivity;
import com.ellavik.neiquan.company.activity.MasteryKnowledgeDetailsActivity;
import com.ellavik.neiquan.company.activity.RiteListPreparationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A knowledge point's mastery by position, and the day's marketing plan leading to a customer's follow-up. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void masteryShowsEachScoreOfAPositionAsAPercentage() {
        // Scores arrive as fractions in strings, and the row shows them as whole percentages. For
        // example 0.5 becomes "50%" in text1, and the ApplyScore 0.25 becomes "25%" in text33.
        Screens.reply("/jt/workFlow/queryKnowledgeInfoList", "{\"code\":\"0\",\"response\":[{\"name\":\"新人\","
                + "\"knowScore\":\"0.5\",\"skilledScore\":\"0.1\",\"ApplyScore\":\"0.25\",\"convertScore\":\"0.75\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasteryKnowledgeDetailsActivity.class)
                .putExtra("knowid", "k1").putExtra("taskPackId", "tp1");
        MasteryKnowledgeDetailsActivity activity = Screens.open(MasteryKnowledgeDetailsActivity.class, intent);
        // The taskPackId extra goes out under the key taskPackageId. The knowid value is not
        // asserted in the request.
        assertTrue(Screens.requests().get(0).contains("\"taskPackageId\":\"tp1\""));
        android.view.View row = Rows.row((RecyclerView) activity.findViewById(R.id.recycleview_h), 0);
        assertEquals("50%", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals("25%", ((TextView) row.findViewById(R.id.text33)).getText().toString());
    }

    @Test
    public void planRowOpensTheFollowUpOfItsCustomer() {
        Screens.reply("/jt/marketingFlow/queryMarketingPlan", "{\"code\":\"0\",\"response\":[{\"customerId\":\"c1\","
                + "\"strategyId\":\"s1\",\"nodeId\":\"n1\",\"name\":\"王五\"}]}");
        RiteListPreparationActivity activity = Screens.open(RiteListPreparationActivity.class);
        android.view.View row = Rows.row((RecyclerView) activity.findViewById(R.id.recycleview_all), 0);
        // tv_content_change opens AddCustomPointActivity with the plan's customerId as userId and
        // nodeId unchanged. strategyId and name are not checked.
        row.findViewById(R.id.tv_content_change).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCustomPointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("userId"));
        assertEquals("n1", next.getStringExtra("nodeId"));
    }
}
