/*
 * Robolectric tests for the owner screens, logged in as "TSR". Each test stubs answers through
 * Screens, opens an activity (usually with just an id extra through open), and checks the bound
 * text, the request bodies Screens recorded and the Intent of the next started activity. Two tests
 * reach ProductLibraryFragment inside MainActivity and drive its category labels, strategy tabs
 * and onLoadMore directly. The consulting-hours test stubs nothing and instead collects the three
 * update requests sent on submit.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.OwnerCenterActivity;
import com.ellavik.neiquan.company.activity.OwnerDetailsActivity;
import com.ellavik.neiquan.company.activity.OwnerGoOnlineActivity;
import com.ellavik.neiquan.company.activity.OwnerLabelListActivity;
import com.ellavik.neiquan.company.activity.OwnerMangerActivity;
import com.ellavik.neiquan.company.activity.ProductDetailsActivity;
import com.ellavik.neiquan.company.fragment.ProductLibraryFragment;
import com.ellavik.neiquan.company.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Product owners (teachers): their centre, their page, a product, and the owner's own settling-in form. */
@RunWith(RobolectricTestRunner.class)
public class OwnersTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /**
     * Throws ClassCastException if id does not name a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Every owner screen opened through this helper gets the single string extra id.
     */
    private static <T extends Activity> T open(Class<T> cls, String id) {
        return Screens.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id));
    }

    @Test
    public void centreShowsTheOwnersCounts() {
        Screens.reply("/jt/channel/teacher/queryTeacherResource", "{\"code\":\"0\",\"response\":{\"name\":\"周老师\",\"classNum\":\"2\",\"packageNum\":\"3\",\"productNum\":\"4\"}}");
        OwnerCenterActivity activity = open(OwnerCenterActivity.class, "t1");
        // The id extra goes out as teacherId.
        assertTrue(Screens.requests().get(0).contains("\"teacherId\":\"t1\""));
        assertEquals("周老师", text(activity, R.id.tv_owner_title));
        // The three counts are joined into one line with fixed labels and spacing, the first with
        // an ASCII colon and the others with full-width ones. The assertion must match that exact
        // text.
        assertEquals("课程数:2        方案数：3        产品数：4", text(activity, R.id.tv_content));
    }

    @Test
    public void ownerPageShowsHimAndHisFirstCategories() {
        Screens.reply("/jt/channel/product/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"productList\":[],\"mealList\":[],\"classList\":[],"
                + "\"teacherInfo\":{\"name\":\"周老师\",\"info\":\"十年寿险\",\"categoryArray\":\"寿险,理财\"}}}");
        OwnerDetailsActivity activity = open(OwnerDetailsActivity.class, "t1");
        assertEquals("周老师", text(activity, R.id.tv_owner_title));
        // categoryArray is a comma-separated list, and its first entry, 寿险, fills iv_1.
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
        // With userType 1 and status 1, the submit button reads 正在审核. The name fills et_age and
        // the email fills et_personalins.
        Screens.reply("/jt/channel/teacher/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"userType\":\"1\",\"status\":\"1\",\"name\":\"周\",\"email\":\"z@x.cn\"}}");
        OwnerMangerActivity activity = Screens.open(OwnerMangerActivity.class);
        assertEquals("周", text(activity, R.id.et_age));
        assertEquals("z@x.cn", text(activity, R.id.et_personalins));
        assertEquals("正在审核", text(activity, R.id.btn_subment));
    }

    @Test
    public void expertsAreListedByCategoryAndOpen() {
        // Category c0 has an empty name and is left out, so the label list has 2 rows and row 1 is
        // c2.
        Screens.reply("/jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"c0\",\"name\":\"\"},"
                + "{\"id\":\"c1\",\"name\":\"寿险\"},{\"id\":\"c2\",\"name\":\"理财\"}]}");
        Screens.reply("/jt/channel/product/queryTeacherByCategoryId", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"id\":\"t1\",\"name\":\"周老师\",\"info\":\"十年寿险\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerLabelListActivity.class).putExtra("id", "").putExtra("title", "找专家");
        OwnerLabelListActivity activity = Screens.open(OwnerLabelListActivity.class, intent);
        assertEquals("找专家", text(activity, R.id.title_title));
        RecyclerView labels = activity.findViewById(R.id.recyclerView_label);
        assertEquals(2, labels.getAdapter().getItemCount());
        // Tapping label row 1 sends queryTeacherByCategoryId with categoryId c2. Screens.settle
        // runs before the last request and the expert row are read.
        Rows.row(labels, 1).performClick();
        Screens.settle();
        String last = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(last, last.startsWith("/jt/channel/product/queryTeacherByCategoryId") && last.contains("\"categoryId\":\"c2\""));
        android.view.View row = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("周老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Tapping an expert row opens OwnerDetailsActivity with that expert's id.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("id"));
    }

    @Test
    public void consultingHoursArePickedInHourBlocksAndSubmitted() {
        // type 1 gives the 咨询设置 title. No answer is stubbed here, and the test only reads the
        // requests that get sent.
        OwnerGoOnlineActivity activity = Screens.open(OwnerGoOnlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerGoOnlineActivity.class).putExtra("type", "1"));
        assertEquals("咨询设置", text(activity, R.id.title_title));
        RecyclerView slots = activity.findViewById(R.id.recyclerview);
        // Rows are half-hour slots: row 2 is 9:00 and row 10 is 13:00, since 8 rows × 30 minutes
        // is 4 hours after 9:00.
        Rows.row(slots, 2).performClick(); // 9:00 takes 9:30 with it
        Rows.row(slots, 3).performClick(); // 9:30 leaves: 9:00 stays
        Rows.row(slots, 2).performClick(); // a lone half hour stays
        assertEquals("最少选一个小时", ShadowToast.getTextOfLatestToast());
        Rows.row(slots, 3).performClick(); // joins 9:00
        Rows.row(slots, 10).performClick(); // 13:00 and 13:30
        ((RadioButton) activity.findViewById(R.id.rb_online)).setChecked(true);
        ((TextView) activity.findViewById(R.id.et_price)).setText("200");
        // One tap on submit sends the status, price and time requests. The loop keeps the last
        // request of each kind.
        Rows.click(activity.findViewById(R.id.btn_subment));
        String status = "", price = "", times = "";
        for (String r : Screens.requests()) {
            if (r.startsWith("/jt/channel/teacher/updateTeacherStatus")) status = r;
            if (r.startsWith("/jt/channel/teacher/updateTeacherPrice")) price = r;
            if (r.startsWith("/jt/channel/teacher/updateTeacherTime")) times = r;
        }
        // With rb_online checked, the status request carries status 1 and type 0, and the typed
        // price goes out as 200.
        assertTrue(status, status.contains("\"status\":\"1\"") && status.contains("\"type\":\"0\""));
        assertTrue(price, price.contains("\"price\":\"200\""));
        // Each time is today's date from TimeUtil.getTime() plus two spaces, then the clock time.
        // The picked blocks are sent as 9:00 to 9:30 and 13:00 to 13:30.
        String d = TimeUtil.getTime() + "  ";
        assertTrue(times, times.contains("[{\"startTime\":\"" + d + "9:00\",\"endTime\":\"" + d + "9:30\"},"
                + "{\"startTime\":\"" + d + "13:00\",\"endTime\":\"" + d + "13:30\"}]"));
    }

    @Test
    public void productLibraryOfTheHomeTabListsProductsByCategory() {
        // c2 has an empty name and is left out, leaving a single label row.
        Screens.reply("/jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"c1\",\"name\":\"寿险\"},{\"id\":\"c2\",\"name\":\"\"}]}");
        Screens.reply("/jt/channel/product/recommendPageList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"id\":\"pr1\",\"title\":\"安康\",\"studySize\":\"3\"}]}}");
        MainActivity main = Screens.open(MainActivity.class);
        android.view.View page = Rows.fragment(main.getSupportFragmentManager(), ProductLibraryFragment.class).getView();
        RecyclerView labels = page.findViewById(R.id.recyclerView_label);
        assertEquals(1, labels.getAdapter().getItemCount());
        // Tapping c1 reloads recommendPageList with categoryId c1.
        Rows.row(labels, 0).performClick();
        Screens.settle();
        String last = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(last, last.startsWith("/jt/channel/product/recommendPageList") && last.contains("\"categoryId\":\"c1\""));
        android.view.View row = Rows.row(page.findViewById(R.id.xrecyclerview), 0);
        assertEquals("安康", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // A product row opens ProductDetailsActivity with the product's id.
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pr1", next.getStringExtra("id"));
    }

    /** A strategy tab changes the templates only: more products keep the chosen category. */
    @Test
    public void moreProductsKeepTheirCategoryAfterAStrategyTab() {
        // hasNextPage true lets the later onLoadMore ask for another page.
        Screens.reply("/jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"c1\",\"name\":\"寿险\"}]}");
        Screens.reply("/jt/strategy/customer/queryStrategyNodeList", "{\"code\":\"0\",\"response\":[{\"id\":\"s1\",\"title\":\"外呼策略\"}]}");
        Screens.reply("/jt/channel/product/recommendPageList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":true,\"list\":[{\"id\":\"pr1\"}]}}");
        MainActivity main = Screens.open(MainActivity.class);
        ProductLibraryFragment library = Rows.fragment(main.getSupportFragmentManager(), ProductLibraryFragment.class);
        // c1 is chosen first, so the later page request can be checked for it.
        Rows.row(library.getView().findViewById(R.id.recyclerView_label), 0).performClick();
        Screens.settle();
        // The strategy tabs sit in recyclerView_celue inside the product list, which Rows.laidOut
        // prepares before the lookup.
        RecyclerView strategies = Rows.laidOut(library.getView().findViewById(R.id.xrecyclerview)).findViewById(R.id.recyclerView_celue);
        // Tapping strategy row 1 and then row 0 switches the templates, and the category chosen
        // earlier must survive both taps.
        Rows.row(strategies, 1).performClick();
        Rows.row(strategies, 0).performClick();
        Screens.settle();
        // onLoadMore is called directly, and its request, the last one sent, must still carry
        // categoryId c1.
        library.onLoadMore();
        Screens.settle();
        String last = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(last, last.startsWith("/jt/channel/product/recommendPageList") && last.contains("\"categoryId\":\"c1\""));
    }
}
