/*
 * Exercises the policy screens under Robolectric with a TSR login, using replies registered per
 * path with Screens.reply. The tests check the request bodies each screen sends and the labels it
 * fills from the reply. The admin list and the search screen are tested together because the
 * filter is judged by the list request it triggers. New-policy validation and the customer address
 * book are linked through an activity result: the picker hands back a TeamInfo.UserTarget under
 * the info extra.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddNewPolicyActivity;
import com.ellavik.neiquan.company.activity.CustomerAddressBookActivity;
import com.ellavik.neiquan.company.activity.PolicyAdminActivity;
import com.ellavik.neiquan.company.activity.PolicyDetailsActivity;
import com.ellavik.neiquan.company.activity.SearchPolicyActivity;
import com.ellavik.neiquan.company.info.TeamInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Policies: the list with its state counts, the filter, one policy, a new policy and the customer picker. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans every recorded request and keeps the last one starting with the list path followed by
     * a space, so the newest filter wins over the admin screen's first load. The trailing space
     * keeps longer paths from matching. It returns "" when there is none, so a following contains
     * check fails instead of throwing.
     */
    private String lastListRequest() {
        String last = "";
        for (String r : Screens.requests()) {
            if (r.startsWith("/gx/insurance/list ")) last = r;
        }
        return last;
    }

    @Test
    public void adminListsPoliciesAndTheFilterAsksAgain() {
        // The state group reply's totalNum of 9 is what the header later shows as 累计保单（9）.
        Screens.reply("/gx/insurance/queryInsuranceStateGroup", "{\"code\":\"0\",\"response\":{\"acceptanceState\":\"1\",\"totalNum\":\"9\"}}");
        Screens.reply("/gx/insurance/list", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"size\":\"1\","
                + "\"list\":[{\"id\":\"p1\",\"name\":\"王五\",\"insuranceName\":\"安康\",\"insuranceState\":\"2\"}]}}");
        // The userId extra u3 is expected to reappear in the list request body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyAdminActivity.class).putExtra("userId", "u3");
        PolicyAdminActivity admin = Screens.open(PolicyAdminActivity.class, intent);
        assertEquals("累计保单（9）", text(admin, R.id.tv_leiji));
        assertTrue(lastListRequest().contains("\"userId\":\"u3\""));
        // Row 0 prefixes the holder name with 投保人:. Tapping the row starts PolicyDetailsActivity
        // with the policy's id p1 in the id extra.
        android.view.View row = Rows.row(admin.findViewById(R.id.xrecyclerview), 0);
        assertEquals("投保人:王五", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent details = shadowOf(admin).getNextStartedActivity();
        assertEquals(PolicyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("id"));

        // The search screen is opened separately, and the filter is judged by the list request it
        // triggers. tv_startPrice is sent as periodPayMin, tv_policy_name as insuranceName, and
        // the two policy price fields as insuranceQuotaMin and insuranceQuotaMax.
        SearchPolicyActivity search = Screens.open(SearchPolicyActivity.class);
        ((TextView) search.findViewById(R.id.tv_startPrice)).setText("100");
        ((TextView) search.findViewById(R.id.tv_policy_name)).setText("安康");
        ((TextView) search.findViewById(R.id.tv_startPolicyPrice)).setText("10");
        ((TextView) search.findViewById(R.id.tv_stopPolicyPrice)).setText("50");
        Rows.click(search.findViewById(R.id.btn_search));
        assertTrue(lastListRequest(), lastListRequest().contains("\"periodPayMin\":\"100\""));
        assertTrue(lastListRequest(), lastListRequest().contains("\"insuranceName\":\"安康\""));
        assertTrue(lastListRequest(), lastListRequest().contains("\"insuranceQuotaMin\":\"10\"") && lastListRequest().contains("\"insuranceQuotaMax\":\"50\""));
        // The result toast counts the single policy from the list reply.
        assertEquals("查询结果：1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowThePolicyOfTheGivenIdAndItsBeneficiaries() {
        // The beneficiaries arrive under the reply key eneficiary and fill the recyclerView rows.
        Screens.reply("/gx/insurance/queryInfo", "{\"code\":\"0\",\"response\":{\"insuranceName\":\"安康\",\"insuranceQuota\":\"50\",\"periodPay\":\"3000\","
                + "\"eneficiary\":[{\"id\":\"b1\",\"name\":\"小王\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyDetailsActivity.class).putExtra("id", "p1");
        PolicyDetailsActivity activity = Screens.open(PolicyDetailsActivity.class, intent);
        // The id extra p1 goes out as insuranceId in the first request.
        assertTrue(Screens.requests().get(0).contains("\"insuranceId\":\"p1\""));
        assertEquals("安康", text(activity, R.id.tv_name));
        assertEquals("3000", text(activity, R.id.tv_time_price));
        assertEquals("编辑", text(activity, R.id.title_complete));
        android.view.View beneficiary = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("小王", ((TextView) beneficiary.findViewById(R.id.tv_policyHolder_name)).getText().toString());
    }

    @Test
    public void newPolicyNeedsAHolderThenAName() {
        // Save checks the holder before the product name. Tapping it on an empty form therefore
        // gives 请选择投保人 first.
        AddNewPolicyActivity activity = Screens.open(AddNewPolicyActivity.class);
        Rows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请选择投保人", ShadowToast.getTextOfLatestToast());
        Rows.click(activity.findViewById(R.id.rl_toubaoren));
        // rl_toubaoren starts the address book for a result with result set to "1". The test
        // answers with result code 1 and a UserTarget, and the holder's name then shows on the
        // form.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomerAddressBookActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("result"));
        TeamInfo.UserTarget holder = new TeamInfo.UserTarget();
        holder.id = "c1";
        holder.name = "张三";
        shadowOf(activity).receiveResult(pick, 1, new Intent().putExtra("info", holder));
        assertEquals("张三", text(activity, R.id.tv_policyHolder_name));
        Rows.click(activity.findViewById(R.id.btn_save));
        // Once a holder is chosen, the missing product name is the next refusal, and no
        // addOrUpdate request is sent.
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/gx/insurance/addOrUpdate"));
    }

    @Test
    public void addressBookHandsBackTheTappedCustomerButNotTheOneAlreadyChosen() {
        Screens.reply("/gx/customer/getCustomerList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"c1\",\"name\":\"张三\"},{\"id\":\"c2\",\"name\":\"李四\"}]}}");
        // The id extra c2 marks the customer already chosen. Tapping row 1 (c2) leaves the screen
        // open, while tapping row 0 (c1) finishes it with result code 1 and c1 in the info extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerAddressBookActivity.class)
                .putExtra("result", "1").putExtra("id", "c2");
        CustomerAddressBookActivity activity = Screens.open(CustomerAddressBookActivity.class, intent);
        android.view.View list = activity.findViewById(R.id.xrecyclerview);
        Rows.row((androidx.recyclerview.widget.RecyclerView) list, 1).performClick();
        assertFalse(activity.isFinishing());
        Rows.row((androidx.recyclerview.widget.RecyclerView) list, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("c1", ((TeamInfo.UserTarget) shadowOf(activity).getResultIntent().getSerializableExtra("info")).id);
    }
}
