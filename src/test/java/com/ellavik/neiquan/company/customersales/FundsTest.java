/*
 * Walks through the fund tool screens under Robolectric: the fund list, the holders of one fund,
 * one customer's holdings, and the form that adds or edits a holding. Each test registers the
 * reply for the screen's first request and opens the screen with the extras the previous screen
 * would pass. It then checks what is rendered, the first or last recorded request, and the intent
 * started by a tap. setUp also calls Rows.resetClicks alongside the reset and login.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.FundAddActivity;
import com.ellavik.neiquan.company.activity.FundDetailsActivity;
import com.ellavik.neiquan.company.activity.FundListActivity;
import com.ellavik.neiquan.company.activity.FundMangerActivity;
import com.ellavik.neiquan.company.activity.VerbalSupportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Fund tool: the followed funds, the customers holding one, and a customer's holdings. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    /**
     * Reads a TextView inside a list row, so the id must belong to a TextView within that row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fundListShowsFundsAndOpensTheTappedOne() {
        Screens.reply("/jt/fundUtil/queryUserFundList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"fundName\":\"成长基金\",\"code\":\"000001\",\"netValue\":\"1.25\"}]}}");
        FundListActivity activity = Screens.open(FundListActivity.class);
        // The first request asks for page 1.
        assertTrue(Screens.requests().get(0).contains("\"pageNum\":\"1\""));
        RecyclerView list = activity.findViewById(R.id.recycleview);
        android.view.View row = Rows.row(list, 0);
        assertEquals("成长基金", text(row, R.id.tv_name));
        assertEquals("1.25", text(row, R.id.tv_value));
        // Tapping a row passes the fund's code, and its netValue under the extra money.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FundMangerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000001", next.getStringExtra("code"));
        assertEquals("1.25", next.getStringExtra("money"));
    }

    @Test
    public void fundManagerListsHoldersWithDetailsAndAdvice() {
        Screens.reply("/jt/fundUtil/queryUserFundInfoList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"h1\",\"code\":\"000001\",\"customerName\":\"王五\",\"jzrq\":\"2020-09-01\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundMangerActivity.class)
                .putExtra("code", "000001").putExtra("name", "成长基金").putExtra("money", "1.25");
        FundMangerActivity activity = Screens.open(FundMangerActivity.class, intent);
        // tv_fundtime shows jzrq from the holder record, here 2020-09-01.
        assertTrue(Screens.requests().get(0).contains("\"code\":\"000001\""));
        assertEquals("2020-09-01", ((TextView) activity.findViewById(R.id.tv_fundtime)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        android.view.View row = Rows.row(list, 0);
        assertEquals("王五", text(row, R.id.tv_name));
        // Tapping the row opens the holder's details, with customerName as name and the record's
        // id. The row's tv_advice control opens VerbalSupportActivity instead.
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FundDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("王五", details.getStringExtra("name"));
        assertEquals("h1", details.getStringExtra("id"));
        row.findViewById(R.id.tv_advice).performClick();
        assertEquals(VerbalSupportActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void fundDetailsShowTheFundAndEditAHolding() {
        Screens.reply("/jt/fundUtil/queryCustomerFundInfo", "{\"code\":\"0\",\"response\":{\"fundInfo\":{\"fundName\":\"成长基金\","
                + "\"code\":\"000001\",\"netValue\":\"1.25\",\"jzrq\":\"2020-09-01\"},"
                + "\"customerFundList\":[{\"id\":\"h2\",\"fundName\":\"稳健基金\",\"code\":\"000002\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundDetailsActivity.class)
                .putExtra("code", "000001").putExtra("name", "王五").putExtra("id", "h1");
        FundDetailsActivity activity = Screens.open(FundDetailsActivity.class, intent);
        // The name extra is sent as customerName, and the holdings title joins that name with a
        // fixed suffix.
        assertTrue(Screens.requests().get(0).contains("\"customerName\":\"王五\""));
        assertEquals("成长基金", ((TextView) activity.findViewById(R.id.tv_fundtitle)).getText().toString());
        assertEquals("王五持仓基金", ((TextView) activity.findViewById(R.id.tv_nickname_title)).getText().toString());
        android.view.View row = Rows.row(activity.findViewById(R.id.recycleview), 0);
        assertEquals("稳健基金", text(row, R.id.tv_name));
        // Edit passes the holding's own id, h2, not the id extra h1 the screen was opened with.
        row.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FundAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("h2", edit.getStringExtra("id"));
    }

    @Test
    public void holdingIsLoadedAndSavedWithItsAlerts() {
        // The lossRemind of -5 is shown in et_min as 5 without its sign, yet the save still sends
        // -5, and earningsRemind 8 unchanged.
        Screens.reply("/jt/fundUtil/queryUserFundInfo", "{\"code\":\"0\",\"response\":{\"code\":\"000002\",\"customerName\":\"王五\","
                + "\"fundName\":\"稳健基金\",\"purchaseCost\":\"10000\",\"lossRemind\":\"-5\",\"earningsRemind\":\"8\"}}");
        Screens.reply("/jt/fundUtil/addOrUpdateUserFund", "{\"code\":\"0\"}");
        FundAddActivity activity = Screens.open(FundAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundAddActivity.class).putExtra("id", "h2"));
        assertEquals("王五", ((TextView) activity.findViewById(R.id.et_nickname)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.et_min)).getText().toString());
        Rows.click(activity.findViewById(R.id.btn_subment));
        // The save is the last request; the one before it is the load for id h2.
        String saved = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(saved, saved.startsWith("/jt/fundUtil/addOrUpdateUserFund") && saved.contains("\"id\":\"h2\"")
                && saved.contains("\"lossRemind\":\"-5\"") && saved.contains("\"earningsRemind\":\"8\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newHoldingLooksTheCodeUpAndAsksForWhatIsMissing() {
        Screens.reply("/jt/fundUtil/queryFundByCode", "{\"code\":\"0\",\"response\":[{\"fundName\":\"成长基金\",\"code\":\"000001\"},"
                + "{\"fundName\":\"成长基金C\",\"code\":\"000011\"}]}");
        FundAddActivity activity = Screens.open(FundAddActivity.class);
        // With no id extra nothing is loaded, so request 0 below is the code lookup made after the
        // code is typed.
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertEquals("请填写基金代码", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_code)).setText("000001");
        // Screens.settle lets the lookup triggered by the text change run, and the lookup's
        // keyword is the typed code.
        Screens.settle();
        assertTrue(Screens.requests().get(0).contains("\"keyword\":\"000001\""));
        RecyclerView found = activity.findViewById(R.id.fundlist);
        assertEquals(2, found.getAdapter().getItemCount());
        // Picking the second match fills et_fundname with 成长基金C. The form still stops at the
        // missing nickname and never sends a save.
        Rows.row(found, 1).performClick();
        assertEquals("成长基金C", ((TextView) activity.findViewById(R.id.et_fundname)).getText().toString());
        Rows.click(activity.findViewById(R.id.btn_subment));
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/jt/fundUtil/addOrUpdateUserFund"));
    }
}
