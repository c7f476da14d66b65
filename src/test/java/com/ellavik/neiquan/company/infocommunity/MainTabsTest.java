/*
 * Robolectric tests that open MainActivity, switch between its bottom tabs, and check what each
 * tab's fragment renders from JSON replies and which parameters it sends. The open, main and tab
 * helpers wrap launching the activity with an intent and clicking a tab button followed by settle,
 * so replies are handled before any assertion runs. setUp resets the recorded state and logs in as
 * TSR before each test. One test also changes the stored identity to UM and broadcasts "qiehuan"
 * to watch the work tab swap its fragment.
 */
package com.ellavik.neiquan.company.infocommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.PersonInfoActivity;
import com.ellavik.neiquan.company.fragment.FindFragment;
import com.ellavik.neiquan.company.fragment.MainFragment;
import com.ellavik.neiquan.company.fragment.MessageManinFragment;
import com.ellavik.neiquan.company.fragment.NorHomeFrigment;
import com.ellavik.neiquan.company.fragment.UMHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's four tabs, each showing what the stand-in's replies hold. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Hot-class reply shared by the home and work tab tests. Its single class c1 feeds both the
     * home tab's hot list and the work tab's right-hand list.
     */
    private static final String HOT = "{\"code\":\"0\",\"response\":[{\"dataId\":\"c1\",\"type\":\"1\",\"title\":\"电话销售开场白\",\"studySize\":\"320\"}]}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    private static MainActivity open(Intent intent) {
        return Screens.open(MainActivity.class, intent);
    }

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /**
     * A click on a tab button is followed by settle, so the new tab's requests and replies have
     * run before the caller inspects it.
     */
    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Screens.settle();
    }

    @Test
    public void homeTabShowsRecommendedProductsAndHotClasses() {
        Screens.reply("/jt/channel/product/recommendList", "{\"code\":\"0\",\"response\":[{\"id\":\"p1\",\"title\":\"安心人生终身寿险\",\"studySize\":\"128\"}]}");
        Screens.reply("/jt/bigLecture/queryHotClassList", HOT);
        MainActivity main = open(main());
        FindFragment find = Rows.fragment(main.getSupportFragmentManager(), FindFragment.class);
        View page = find.getView();
        RecyclerView products = page.findViewById(R.id.recycleview_product);
        assertEquals("安心人生终身寿险", Rows.text(Rows.row(products, 0), R.id.tv_title));
        RecyclerView hot = page.findViewById(R.id.recycleview_hot_class);
        // studySize "320" is rendered in tv_studynum as "320人加入学习".
        assertEquals("320人加入学习", Rows.text(Rows.row(hot, 0), R.id.tv_studynum));
        // The product list request is matched on its path and must carry orgCode "1" in its JSON
        // body.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/channel/product/recommendList") && r.contains("\"orgCode\":\"1\"")));
    }

    @Test
    public void allProductsOnTheHomeOpensTheProductPage() {
        // No replies are registered because only navigation is tested. Tapping tv_product_all
        // should move the home MainFragment's ViewPager2 to page index 2 rather than start another
        // activity.
        MainActivity main = open(main());
        Rows.click(Rows.fragment(main.getSupportFragmentManager(), FindFragment.class).getView().findViewById(R.id.tv_product_all));
        MainFragment home = Rows.fragment(main.getSupportFragmentManager(), MainFragment.class);
        assertEquals(2, ((ViewPager2) home.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void workTabShowsTheHomeOfTheIdentity() {
        Screens.reply("/jt/bigLecture/queryHotClassList", HOT);
        MainActivity main = open(main());
        tab(main, R.id.rb_work);
        // With identity TSR, the fragment shown after switching to the work tab is expected to be
        // a NorHomeFrigment, whose right-hand list uses the hot-class reply.
        NorHomeFrigment home = (NorHomeFrigment) Rows.shown(main.getSupportFragmentManager());
        RecyclerView right = home.getView().findViewById(R.id.recyclerViewRight);
        assertEquals("电话销售开场白", Rows.text(Rows.row(right, 0), R.id.tv_title));

        // After identity is stored as UM, the local "qiehuan" broadcast should make the work tab
        // show UMHomeFragment. The looper is idled so the receiver runs before the check.
        MyApplication.spUtil.put("identity", "UM");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("qiehuan"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Rows.shown(main.getSupportFragmentManager()) instanceof UMHomeFragment);
    }

    @Test
    public void messageTabListsSupervisionItems() {
        Screens.reply("/jt/push/queryMsgList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[{\"type\":\"1\",\"categoryType\":\"2\","
                + "\"title\":\"学习任务\",\"isOpen\":true,\"childInfo\":{\"type\":\"7\",\"finishType\":\"3\",\"title\":\"开场白\",\"classInfo\":{\"dataId\":\"c1\"}}},"
                + "{\"type\":\"1\",\"categoryType\":\"2\",\"title\":\"学习任务\",\"isOpen\":true,\"childInfo\":{\"type\":\"7\",\"finishType\":\"1\",\"title\":\"异议处理\"}}]}}");
        // A "type" extra of "3" makes MainActivity open directly on the message tab, without any
        // tab click.
        Intent pushed = main().putExtra("type", "3");
        MainActivity main = open(pushed);
        assertTrue(Rows.shown(main.getSupportFragmentManager()) instanceof MessageManinFragment);
        Screens.settle();
        RecyclerView list = Rows.shown(main.getSupportFragmentManager()).getView().findViewById(R.id.xrecyclerview);
        // The rows are bound by hand through the adapter. One holder is created for row 0's view
        // type and then bound to both rows, instead of relying on laid-out children.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        // Row 0 has childInfo type 7 and finishType "3", which yields "营销进程", the child title and
        // "已完成". Row 1 has finishType "1", so rebinding must replace the old tv_goto text rather
        // than keep it.
        assertEquals("营销进程", Rows.text(holder.itemView, R.id.tv_type));
        assertEquals("开场白", Rows.text(holder.itemView, R.id.tv_title3));
        assertEquals("已完成", Rows.text(holder.itemView, R.id.tv_goto));

        // the same row view, reused for an open task, offers to finish it
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("去完成", Rows.text(holder.itemView, R.id.tv_goto));
    }

    @Test
    public void mineTabShowsTheUserFromTheFormPostSentBesideOthers() {
        Screens.reply("/telephone-operator/user/getUser.do", "{\"code\":\"0\",\"response\":{\"identity\":\"TSR\",\"user\":{\"nickname\":\"王小明\",\"studyTime\":\"初级坐席\"}}}");
        MainActivity main = open(main());
        tab(main, R.id.rb_mine);
        // getUser is checked as a form-encoded body containing the logged-in account as account=.
        // The other endpoints in these tests are checked as JSON.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/telephone-operator/user/getUser.do") && r.contains("account=13800000000")));
        // The level label takes the user's studyTime value, here "初级坐席".
        assertEquals("初级坐席", ((android.widget.TextView) main.findViewById(R.id.level)).getText().toString());
    }

    @Test
    public void mineTabShowsAMemberWhoseReplyHasNoUser() {
        Screens.reply("/telephone-operator/user/getUser.do", "{\"code\":\"0\",\"response\":{\"identity\":\"TSR\"}}");
        MainActivity main = open(main());
        tab(main, R.id.rb_mine);
        // When the reply has an identity but no user object, the level label shows "组员" instead.
        assertEquals("组员", ((android.widget.TextView) main.findViewById(R.id.level)).getText().toString());
    }

    @Test
    public void mineTabOpensTheProfileTheServerHolds() {
        Screens.reply("/jt/team_login/queryPerfectUserInfo", "{\"code\":\"0\",\"response\":{\"sex\":\"2\",\"age\":\"28\",\"userType\":\"银行\",\"location\":\"上海\",\"major\":\"金融\"}}");
        MainActivity main = open(main());
        tab(main, R.id.rb_mine);
        main.findViewById(R.id.mine_linear_personinfo).performClick();
        // Rows.next picks up the PersonInfoActivity intent started by the click. That intent is
        // then launched as a real activity so its own profile request runs.
        PersonInfoActivity info = Screens.open(PersonInfoActivity.class, Rows.next(main, PersonInfoActivity.class));
        // The profile request must send the logged-in account as userId. sex "2" is rendered as
        // "女", while userType and major are shown as returned.
        assertTrue(Screens.sent("/jt/team_login/queryPerfectUserInfo").contains("\"userId\":\"13800000000\""));
        assertEquals("女", Rows.text(info.getWindow().getDecorView(), R.id.tv_sex));
        assertEquals("银行", Rows.text(info.getWindow().getDecorView(), R.id.tv_user_type));
        assertEquals("金融", Rows.text(info.getWindow().getDecorView(), R.id.tv_major));
    }
}
