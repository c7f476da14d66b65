/*
 * Covers the customer details screen, its profile, tips and relationship tabs, and the follow-up
 * and relationship forms reached from them. setUp registers a successful customer-info reply and
 * an empty strategy list for every test. A test can register a new reply for the same path to
 * change what later requests receive. Assertions read rendered rows, started intents and the
 * recorded request strings, each of which begins with its request path.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddCustomPointActivity;
import com.ellavik.neiquan.company.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.company.activity.NewFollowUpActivity;
import com.ellavik.neiquan.company.activity.NewRelationshipMangerActivity;
import com.ellavik.neiquan.company.activity.SalesSupportActivity;
import com.ellavik.neiquan.company.fragment.CustomerKycFragment;
import com.ellavik.neiquan.company.fragment.CustomerStrageFragment;
import com.ellavik.neiquan.company.fragment.RelationshipMangerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A customer's details and a new follow-up record. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        // The info reply has one KYC entry and one label id, l1. The details test shows the KYC
        // entry's twoTitle as a label row, and l1 is also one of the children in the profile
        // test's label groups.
        Screens.reply("/jt/customer/queryCustomerInfo", "{\"code\":\"0\",\"response\":{\"name\":\"赵六\","
                + "\"userKYCList\":[{\"title\":\"收入\",\"twoTitle\":\"高收入\"}],\"userLabelList\":[\"l1\"]}}");
        Screens.reply("/jt/strategy/customer/queryUserStrategyList", "{\"code\":\"0\",\"response\":[]}");
    }

    /**
     * Returns the first recorded strategy-list request, or an empty string if none was made, so a
     * contains check fails rather than throwing.
     */
    private String strategyRequest() {
        for (String r : Screens.requests()) {
            if (r.startsWith("/jt/strategy/customer/queryUserStrategyList")) return r;
        }
        return "";
    }

    @Test
    public void detailsShowTheCustomerHisLabelsAndThreeTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("userId", "c9");
        CustomerDetailsActivity activity = Screens.open(CustomerDetailsActivity.class, intent);
        assertEquals("赵六", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView labels = activity.findViewById(R.id.recycleview_label);
        assertEquals(1, labels.getAdapter().getItemCount());
        assertEquals("高收入", ((TextView) Rows.row(labels, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Without a uUserId extra, the strategy request's userId is 13800000000, not the customer
        // id c9.
        assertTrue(strategyRequest().contains("\"userId\":\"13800000000\""));
    }

    @Test
    public void profileTabGroupsTheLabelsTheCustomerHas() {
        Screens.reply("/jt/customer/queryUserLabelList", "{\"code\":\"0\",\"response\":[{\"title\":\"兴趣\","
                + "\"children\":[{\"dataId\":\"l1\",\"title\":\"旅游\"},{\"dataId\":\"l2\",\"title\":\"健身\"}]}]}");
        CustomerDetailsActivity activity = Screens.open(CustomerDetailsActivity.class, Screens.intent(CustomerDetailsActivity.class, "userId", "c9"));
        RecyclerView groups = Rows.fragment(activity.getSupportFragmentManager(), CustomerKycFragment.class).getView().findViewById(R.id.recycleview);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("兴趣", Rows.text(Rows.row(groups, 0), R.id.tv_label));
    }

    @Test
    public void strategiesOfAnotherAgentAreAskedForWithHisId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class)
                .putExtra("userId", "c9").putExtra("uUserId", "u2");
        Screens.open(CustomerDetailsActivity.class, intent);
        // With uUserId u2, that value becomes the userId, and the userId extra c9 is sent as
        // customerId.
        assertTrue(strategyRequest().contains("\"userId\":\"u2\""));
        assertTrue(strategyRequest().contains("\"customerId\":\"c9\""));
    }

    @Test
    public void followUpIsNotSavedBeforeTheSalesStepIsChosen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFollowUpActivity.class).putExtra("userId", "c9");
        NewFollowUpActivity activity = Screens.open(NewFollowUpActivity.class, intent);
        // Opening the form already asks for the last sales step. Saving before a step is chosen
        // shows a toast and posts no follow-up record.
        assertTrue(Screens.requested("/gx/follow/queryLastStep"));
        activity.findViewById(R.id.btn_add).performClick();
        Screens.settle();
        assertEquals("请选择销售进程", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/gx/follow/addFollowRecord"));
    }

    @Test
    public void tipsTabSavesTheAnalysisAndRecordsOnTheSelectedNode() {
        // The first info reply fails with code 1. The success reply is registered only after the
        // screen is open, and the refush_qcq broadcast makes the screen load again and receive it.
        Screens.reply("/jt/customer/queryCustomerInfo", "{\"code\":\"1\"}");
        Screens.reply("/jt/strategy/customer/queryUserStrategyList", "{\"code\":\"0\",\"response\":[{\"strategyId\":\"s1\","
                + "\"nodeList\":[{\"nodeId\":\"n1\",\"selectType\":\"0\"},{\"nodeId\":\"n2\",\"selectType\":\"1\"}]}]}");
        Screens.reply("/customer-analysis", "{\"code\":\"0\",\"response\":[\"重视保障\",\"先谈家庭责任\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("userId", "c9");
        CustomerDetailsActivity activity = Screens.open(CustomerDetailsActivity.class, intent);
        Screens.reply("/jt/customer/queryCustomerInfo", "{\"code\":\"0\",\"response\":{\"name\":\"赵六\","
                + "\"userKYCList\":[{\"title\":\"收入\",\"twoTitle\":\"高收入\"}]}}");
        activity.sendBroadcast(new Intent("refush_qcq"));
        Screens.settle();
        // Exactly one analysis save is expected, with the second phrase of the analysis reply as
        // content and type 2. A count above one would mean the save ran more than once.
        long saved = Screens.requests().stream().filter(r -> r.startsWith("/jt/customer/addCustomerAnalysis")
                && r.contains("\"customerId\":\"c9\"") && r.contains("\"content\":\"先谈家庭责任\"") && r.contains("\"type\":\"2\"")).count();
        assertEquals(1, saved);
        android.view.View tips = Rows.fragment(activity.getSupportFragmentManager(), CustomerStrageFragment.class).getView();
        // The record button passes strategy s1 and node n2, the node whose selectType is 1. Node
        // n1, with selectType 0, is not passed.
        Rows.click(tips.findViewById(R.id.rl_btm));
        Intent record = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddCustomPointActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("c9", record.getStringExtra("userId"));
        assertEquals("s1", record.getStringExtra("strategyId"));
        assertEquals("n2", record.getStringExtra("nodeId"));
        // Row index 4 of the tips grid opens the sales helper for the same customer.
        Rows.row(tips.findViewById(R.id.recycleview_g), 4).performClick();
        Intent helper = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalesSupportActivity.class.getName(), helper.getComponent().getClassName());
        assertEquals("c9", helper.getStringExtra("userId"));
    }

    @Test
    public void newRelationshipIsSavedForTheCustomerAndTheListReloads() {
        Screens.reply("/jt/customer/getCustomerRemark", "{\"code\":\"0\",\"response\":[]}");
        Screens.reply("/jt/customer/addCustomerRemark", "{\"code\":\"0\"}");
        RelationshipMangerFragment fragment = new RelationshipMangerFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("userId", "c9");
        fragment.setArguments(args);
        // The fragment is hosted in a plain FragmentActivity with only a userId argument, so it
        // runs without the details screen around it. commitNow attaches it before its view is
        // used.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        Rows.click(fragment.getView().findViewById(R.id.rl_add));
        // Rows.next supplies the intent started by the add button, and the form is opened from it
        // so it gets the fragment's extras.
        NewRelationshipMangerActivity activity = Screens.open(NewRelationshipMangerActivity.class, Rows.next(host, NewRelationshipMangerActivity.class));
        ((android.widget.RadioButton) activity.findViewById(R.id.tv_weixin)).setChecked(true);
        ((android.widget.RadioButton) activity.findViewById(R.id.tv_festival)).setChecked(true);
        ((TextView) activity.findViewById(R.id.et_remark)).setText("春节问候");
        // With tv_weixin and tv_festival checked, the save sends communicateType 2 and type 2
        // along with the remark text.
        Rows.click(activity.findViewById(R.id.btn_add));
        Screens.settle();
        String sent = Screens.sent("/jt/customer/addCustomerRemark");
        assertTrue(sent, sent.contains("\"customerId\":\"c9\"") && sent.contains("\"communicateType\":\"2\"")
                && sent.contains("\"type\":\"2\"") && sent.contains("\"remark\":\"春节问候\""));
        assertTrue(activity.isFinishing());
        // Two remark-list requests are expected: one when the fragment first loaded and one after
        // the save, which shows the list reloads.
        assertEquals(2, Screens.requests().stream().filter(r -> r.startsWith("/jt/customer/getCustomerRemark")).count());
    }

    @Test
    public void relationshipFilterAsksForThatChannelOnly() {
        Screens.reply("/jt/customer/getCustomerRemark", "{\"code\":\"0\",\"response\":[]}");
        RelationshipMangerFragment fragment = new RelationshipMangerFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("userId", "c9");
        fragment.setArguments(args);
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        // The filter opens a popup. Choosing tv_wx sends a new remark-list request with
        // communicateType 2, and it is the last request recorded.
        Rows.click(fragment.getView().findViewById(R.id.tv_filt));
        Rows.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wx));
        Screens.settle();
        String sent = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(sent, sent.startsWith("/jt/customer/getCustomerRemark") && sent.contains("\"communicateType\":\"2\""));
    }
}
