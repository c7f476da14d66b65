/*
 * Drives the plan purchase screen under Robolectric and checks what its pay button sends and
 * shows. Each test opens SetUpMealActivity through openPlans, selects the list plan, the course or
 * nothing, and taps pay_pay. It then reads the order request recorded by Screens, the latest toast
 * and whether the screen is still open. setUp clears Screens and the Rows click state and logs in
 * as TSR before every test, so requests and toasts from an earlier test cannot satisfy a later
 * one.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.SetUpMealActivity;
import com.ellavik.neiquan.company.info.SaleListInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Buying a plan: the order goes to the backend, and the payment service (a stand-in) answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    /**
     * The list extra holds one plan (skuId s2, price 30) that appears as row 0. The info extra
     * holds a separate course (skuId s1, price 99). Each has its own skuId, so a test can tell
     * from the order body which one was bought.
     */
    private SetUpMealActivity openPlans() {
        ArrayList<SaleListInfo> plans = new ArrayList<>();
        SaleListInfo plan = new SaleListInfo();
        plan.title = "月卡";
        plan.price = "30";
        plan.skuId = "s2";
        plans.add(plan);
        SaleListInfo course = new SaleListInfo();
        course.title = "课程";
        course.skuId = "s1";
        course.price = "99";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUpMealActivity.class)
                .putExtra("list", plans).putExtra("info", course);
        return Screens.open(SetUpMealActivity.class, intent);
    }

    @Test
    public void alipayOrderIsPlacedButStaysUnpaid() {
        Screens.reply("/jt/payRelevant/addOrderInfo", "{\"code\":\"0\",\"response\":{\"orderNum\":\"o1\"}}");
        SetUpMealActivity activity = openPlans();
        Rows.click(Rows.row(activity.findViewById(R.id.xrecyclerview), 0));
        Rows.click(activity.findViewById(R.id.pay_pay));
        // The order is the first recorded request. Passing it as the assertion message prints the
        // whole body when a field is missing.
        String order = Screens.requests().get(0);
        assertTrue(order, order.contains("\"skuId\":\"s2\"") && order.contains("\"payType\":\"1\"") && order.contains("\"userType\":\"1\""));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatPaymentStaysUnpaidAndReportsNothing() {
        Screens.reply("/jt/payRelevant/addOrderInfo", "{\"code\":\"0\",\"response\":{\"appid\":\"a\",\"orderNumber\":\"o2\"}}");
        SetUpMealActivity activity = openPlans();
        Rows.click(activity.findViewById(R.id.rl_top));
        Rows.click(activity.findViewById(R.id.pay_wechat_linear));
        Rows.click(activity.findViewById(R.id.pay_pay));
        assertTrue(Screens.requests().get(0).contains("\"skuId\":\"s1\""));
        assertTrue(Screens.requests().get(0).contains("\"payType\":\"2\""));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment is not followed by a notifyForWx call.
        assertFalse(Screens.requested("/jt/pay/notifyForWx"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payingWithNothingChosenAsksForAPlan() {
        // With nothing selected, pay stops at 请选择商品 and sends no request at all.
        SetUpMealActivity activity = openPlans();
        Rows.click(activity.findViewById(R.id.pay_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.requests().isEmpty());
    }
}
