package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.OwnerCenterActivity;
import com.ellavik.neiquan.company.activity.OwnerDetailsActivity;
import com.ellavik.neiquan.company.activity.OwnerMangerActivity;
import com.ellavik.neiquan.company.activity.ProductDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product owners (teachers): their centre, their page, a product, and the owner's own settling-in form. */
@RunWith(RobolectricTestRunner.class)
public class OwnersTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> cls, String id) {
        return Screens.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id));
    }

    @Test
    public void centreShowsTheOwnersCounts() {
        Screens.reply("/jt/channel/teacher/queryTeacherResource", "{\"code\":\"0\",\"response\":{\"name\":\"周老师\",\"classNum\":\"2\",\"packageNum\":\"3\",\"productNum\":\"4\"}}");
        OwnerCenterActivity activity = open(OwnerCenterActivity.class, "t1");
        assertTrue(Screens.requests().get(0).contains("\"teacherId\":\"t1\""));
        assertEquals("周老师", text(activity, R.id.tv_owner_title));
        assertEquals("课程数:2        方案数：3        产品数：4", text(activity, R.id.tv_content));
    }

    @Test
    public void ownerPageShowsHimAndHisFirstCategories() {
        Screens.reply("/jt/channel/product/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"productList\":[],\"mealList\":[],\"classList\":[],"
                + "\"teacherInfo\":{\"name\":\"周老师\",\"info\":\"十年寿险\",\"categoryArray\":\"寿险,理财\"}}}");
        OwnerDetailsActivity activity = open(OwnerDetailsActivity.class, "t1");
        assertEquals("周老师", text(activity, R.id.tv_owner_title));
        assertEquals("寿险", text(activity, R.id.iv_1));
    }

    @Test
    public void productShowsIssuerAndSellingPoint() {
        Screens.reply("/jt/channel/product/productInfo", "{\"code\":\"0\",\"response\":{\"name\":\"安康\",\"productIssuer\":\"某保险\","
                + "\"sellingPoint\":\"保障全\",\"status\":\"1\",\"info\":\"介绍\"}}");
        ProductDetailsActivity activity = open(ProductDetailsActivity.class, "pr1");
        assertEquals("安康", text(activity, R.id.tv_name));
        assertEquals("某保险", text(activity, R.id.tv_product_sendName));
        assertEquals("保障全", text(activity, R.id.tv_product_sellingPoint));
    }

    @Test
    public void settlingInFormShowsTheOwnersDataAndStatus() {
        Screens.reply("/jt/channel/teacher/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"userType\":\"1\",\"status\":\"1\",\"name\":\"周\",\"email\":\"z@x.cn\"}}");
        OwnerMangerActivity activity = Screens.open(OwnerMangerActivity.class);
        assertEquals("周", text(activity, R.id.et_age));
        assertEquals("z@x.cn", text(activity, R.id.et_personalins));
        assertEquals("正在审核", text(activity, R.id.btn_subment));
    }
}
