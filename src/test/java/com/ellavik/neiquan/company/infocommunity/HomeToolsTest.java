/*
 * Checks the home page's tool screens under Robolectric, either inside MainActivity or with one
 * fragment added to a bare FragmentActivity through host. Tests register canned replies, open a
 * screen, tap an entry and check the intent it starts, then often open that intent's screen to
 * check what it requests and shows. MainFragment's label strip drives its ViewPager2.
 * HomeToolFragment leads to categories, owners, resources and the owner centre, and HomeFragment
 * shows the team menu and reminders. ToolsLibraryFragment and ProductLibraryFragment lead to the
 * good-news wall and the kit screen.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CreatTeamActivity;
import com.ellavik.neiquan.company.activity.GoodNewsStoryActivity;
import com.ellavik.neiquan.company.activity.HtmlActivity;
import com.ellavik.neiquan.company.activity.LookResourcesActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.MangerObjectActivity;
import com.ellavik.neiquan.company.activity.OwneCenterDetailsActivity;
import com.ellavik.neiquan.company.activity.OwnerCenterActivity;
import com.ellavik.neiquan.company.activity.OwnerDetailsActivity;
import com.ellavik.neiquan.company.activity.OwnerLabelListActivity;
import com.ellavik.neiquan.company.activity.OwnerMangerActivity;
import com.ellavik.neiquan.company.activity.ProductDetailsActivity;
import com.ellavik.neiquan.company.activity.ProjectManagementKitActivity;
import com.ellavik.neiquan.company.activity.SearchTypeActivity;
import com.ellavik.neiquan.company.adapter.SalonAdapter;
import com.ellavik.neiquan.company.adapter.SiteAdapter;
import com.ellavik.neiquan.company.fragment.HomeFragment;
import com.ellavik.neiquan.company.fragment.HomeToolFragment;
import com.ellavik.neiquan.company.fragment.MainFragment;
import com.ellavik.neiquan.company.fragment.ProductLibraryFragment;
import com.ellavik.neiquan.company.fragment.ToolsLibraryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page's tool screens: MainFragment's strip, the tool and team homes, and the screens their entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {
    /**
     * Success with an empty array, for endpoints whose result stays empty here.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":[]}";
    /**
     * An empty last page, for paged owner lists.
     */
    private static final String NO_PAGE = "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /** Adds FRAGMENT to a plain activity, with ARGS as its creator gives them (null for none). */
    private static FragmentActivity host(Fragment fragment, String... args) {
        // Only the first key and value are used; whenever a key is given args[1] must exist, or
        // the array access throws.
        if (args.length > 0) {
            Bundle bundle = new Bundle();
            bundle.putString(args[0], args[1]);
            fragment.setArguments(bundle);
        }
        // setup takes the activity through create, start and resume, so the fragment can be added
        // at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment into the content view synchronously; settling then lets its
        // requests and replies finish before any check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        return host;
    }

    /**
     * Reads a text view found anywhere in the activity's window.
     */
    private static String text(android.app.Activity a, int id) {
        return Rows.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void homeStripTapMovesThePagerAndSearchOpens() {
        MainActivity main = Screens.open(MainActivity.class);
        MainFragment home = Rows.fragment(main.getSupportFragmentManager(), MainFragment.class);
        // The label strip is the root's second child and holds four labels.
        RecyclerView labels = (RecyclerView) ((android.view.ViewGroup) home.getView()).getChildAt(1);
        assertEquals(4, labels.getAdapter().getItemCount());
        // Tapping label 2 moves the pager to page 2 and turns that label red.
        Rows.row(labels, 2).performClick();
        Screens.settle();
        assertEquals(2, ((ViewPager2) home.getView().findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.red), ((android.widget.TextView) Rows.row(labels, 2).findViewById(R.id.tv_name)).getCurrentTextColor());
        // The search bar opens SearchTypeActivity.
        click(home.getView().findViewById(R.id.ll_search));
        Rows.next(main, SearchTypeActivity.class);
    }

    /** On a phone-sized screen (the host's default is smaller), the 社区 page shows its articles below the pinned rows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void homeCommunityShowsItsArticlesOnTheFirstScreen() {
        // Two pinned and four normal articles; the check below needs the first normal article to
        // fit on screen under the pinned rows.
        Screens.reply("/telephone-operator/consultation/index.do", "{\"code\":\"0\",\"response\":{\"normalList\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"id\":\"a1\",\"title\":\"文章一\",\"imgList\":[]},{\"id\":\"a2\",\"title\":\"文章二\",\"imgList\":[]},"
                + "{\"id\":\"a3\",\"title\":\"文章三\",\"imgList\":[]},{\"id\":\"a4\",\"title\":\"文章四\",\"imgList\":[]}]},"
                + "\"topList\":[{\"id\":\"a0\",\"title\":\"置顶一\",\"imgList\":[]},{\"id\":\"b0\",\"title\":\"置顶二\",\"imgList\":[]}],\"wonderfulList\":[]}}");
        MainActivity main = Screens.open(MainActivity.class);
        MainFragment home = Rows.fragment(main.getSupportFragmentManager(), MainFragment.class);
        // Strip label 3 is the community page.
        Rows.row((RecyclerView) ((android.view.ViewGroup) home.getView()).getChildAt(1), 3).performClick();
        Screens.settle();
        // A further second of looper time lets the page lay out after its reply arrives.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "文章一", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        boolean onScreen = false;
        for (View v : found) {
            v.getLocationOnScreen(at);
            // A view counts only if it is shown and its bottom, screen y plus height, is within
            // the display height; a 40 px row at y 600 on a 640 px display just fits.
            onScreen |= v.isShown() && at[1] + v.getHeight() <= main.getResources().getDisplayMetrics().heightPixels;
        }
        assertTrue(onScreen);
    }

    @Test
    public void toolHomeListsCategoriesAndOwnersAndOpensThem() {
        // The second category has an empty name, so the grid shows only c1.
        Screens.reply("/jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"c1\",\"name\":\"寿险\"},{\"id\":\"c2\",\"name\":\"\"}]}");
        Screens.reply("/jt/channel/product/queryTeacherByCategoryId", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"id\":\"t1\",\"name\":\"周老师\",\"categoryArray\":\"寿险,理财\"}]}}");
        Screens.reply("/jt/channel/product/recommendTeacher", OK);
        FragmentActivity host = host(new HomeToolFragment(), "position", "4");
        // The owner list is asked for page 1 as the fragment loads.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/channel/product/queryTeacherByCategoryId") && r.contains("\"pageNum\":\"1\"")));
        // The category grid and resource button are found in the view laidOut returns for the
        // outer list.
        View page = Rows.laidOut(host.findViewById(R.id.recyclerView));
        RecyclerView grid = page.findViewById(R.id.recyclerView_label);
        assertEquals(1, grid.getAdapter().getItemCount());
        Rows.row(grid, 0).performClick();
        Intent category = Rows.next(host, OwnerLabelListActivity.class);
        assertEquals("c1", category.getStringExtra("id"));
        assertEquals("寿险", category.getStringExtra("title"));

        View owner = Rows.row(host.findViewById(R.id.recyclerView), 0);
        assertEquals("周老师", Rows.text(owner, R.id.tv_name));
        // categoryArray holds two names split by a comma, and iv_2 shows the second one.
        assertEquals("理财", Rows.text(owner, R.id.iv_2));
        owner.performClick();
        assertEquals("t1", Rows.next(host, OwnerDetailsActivity.class).getStringExtra("id"));

        click(page.findViewById(R.id.iv_ziyuan));
        Intent resources = Rows.next(host, LookResourcesActivity.class);
        LookResourcesActivity look = Screens.open(LookResourcesActivity.class, resources);
        assertEquals("找资源", text(look, R.id.title_title));
        RecyclerView list = look.findViewById(R.id.recyclerView);
        // Each tab swaps the same list's adapter and shows only its own underline view.
        click(look, R.id.tv_class);
        assertTrue(list.getAdapter() instanceof SalonAdapter);
        click(look, R.id.tv_lipin);
        assertTrue(list.getAdapter() instanceof SiteAdapter);
        assertEquals(View.VISIBLE, look.findViewById(R.id.v_lipin).getVisibility());
        assertEquals(View.GONE, look.findViewById(R.id.v_class).getVisibility());
    }

    @Test
    public void ownerEntryOpensTheCentreOnlyOnceTheReviewPassed() {
        Screens.reply("/jt/channel/product/queryTeacherByCategoryId", NO_PAGE);
        // With status 1 the entry reads as under review and opens OwnerMangerActivity instead of
        // the centre.
        Screens.reply("/jt/channel/teacher/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"id\":\"t5\",\"status\":\"1\"}}");
        FragmentActivity pending = host(new HomeToolFragment(), "position", "4");
        View page = Rows.laidOut(pending.findViewById(R.id.recyclerView));
        assertEquals("正在审核中", Rows.text(page, R.id.tv_submentOwner));
        click(page.findViewById(R.id.rl_isAdmin));
        Rows.next(pending, OwnerMangerActivity.class);

        // With status 2 the same entry opens the owner centre with the owner's id t5.
        Screens.reply("/jt/channel/teacher/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"id\":\"t5\",\"status\":\"2\"}}");
        FragmentActivity passed = host(new HomeToolFragment(), "position", "4");
        page = Rows.laidOut(passed.findViewById(R.id.recyclerView));
        assertEquals("进入主理人中心", Rows.text(page, R.id.tv_submentOwner));
        click(page.findViewById(R.id.rl_isAdmin));
        assertEquals("t5", Rows.next(passed, OwnerCenterActivity.class).getStringExtra("id"));
    }

    @Test
    public void ownerCentreDetailsListTheOwnersProductsAndTemplates() {
        // Three replies feed the centre and its details: resources, the owner's products and the
        // system templates.
        Screens.reply("/jt/channel/teacher/queryTeacherResource", "{\"code\":\"0\",\"response\":{\"name\":\"周老师\"}}");
        Screens.reply("/jt/channel/product/queryTeacherInfo", "{\"code\":\"0\",\"response\":{\"classList\":[],\"mealList\":[],"
                + "\"productList\":[{\"id\":\"pr1\",\"name\":\"安康\"},{\"id\":\"pr2\",\"name\":\"福寿\"}]}}");
        Screens.reply("/jt/taskTrainManage/systemTemplate", "{\"code\":\"0\",\"response\":[{\"id\":\"m1\",\"title\":\"开门红\"}]}");
        OwnerCenterActivity centre = Screens.open(OwnerCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerCenterActivity.class).putExtra("id", "t1"));
        click(centre, R.id.rl_class);
        Intent intent = Rows.next(centre, OwneCenterDetailsActivity.class);
        OwneCenterDetailsActivity details = Screens.open(OwneCenterDetailsActivity.class, intent);
        // Both detail requests carry teacherId t1 from the centre's intent.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/channel/product/queryTeacherInfo") && r.contains("\"teacherId\":\"t1\"")));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/taskTrainManage/systemTemplate") && r.contains("\"teacherId\":\"t1\"")));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recycleview_meal)).getAdapter().getItemCount());
        // The meal list shows first; tv_nengli switches to the product list and hides the meal
        // list.
        click(details, R.id.tv_nengli);
        RecyclerView products = details.findViewById(R.id.recycleview_product);
        assertEquals(View.VISIBLE, products.getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.recycleview_meal).getVisibility());
        assertEquals(2, products.getAdapter().getItemCount());
        // Row 1 is pr2, the second product.
        Rows.row(products, 1).performClick();
        assertEquals("pr2", Rows.next(details, ProductDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void teamHomeShowsTheMembersMenuAndReminders() {
        // identity TSR with team info; n7 is the number passed on to the members screen.
        Screens.reply("/telephone-operator/team/index.do", "{\"code\":\"0\",\"response\":{\"identity\":\"TSR\",\"info\":{\"number\":\"n7\",\"umId\":\"u1\"}}}");
        Screens.reply("/gx/index/matterRemind", "{\"code\":\"0\",\"response\":[{\"insuranceRenewNum\":\"2\",\"insuranceSuccessNum\":\"5\",\"birthdayNum\":\"3\"}]}");
        FragmentActivity host = host(new HomeFragment());
        // Reminders come from the first array element: the renew count 2 and birthday count 3 fill
        // their sentences.
        assertEquals("下个月有2个续期用户", text(host, R.id.tv_insuranceRenewNum));
        assertEquals("一个月内您有3个客户过生日", text(host, R.id.tv_birthdaynum));
        // A member who is in a team sees no create-team panel.
        assertEquals(View.GONE, host.findViewById(R.id.ll_noteam).getVisibility());
        RecyclerView menu = host.findViewById(R.id.home_recycler_type);
        // Seven menu entries; the first is taken through Rows.shown and opens the members screen
        // with the identity and number.
        assertEquals(7, menu.getAdapter().getItemCount());
        View first = Rows.shown(menu, 0);
        assertEquals("目标管理", Rows.text(first, R.id.item_home_type));
        click(first.findViewById(R.id.rl_content));
        Intent members = Rows.next(host, MangerObjectActivity.class);
        assertEquals("TSR", members.getStringExtra("type"));
        assertEquals("n7", members.getStringExtra("number"));
    }

    @Test
    public void teamHomeOffersANewcomerToCreateATeam() {
        // identity NEW with empty info shows the create-team panel, whose button opens
        // CreatTeamActivity with type creat.
        Screens.reply("/telephone-operator/team/index.do", "{\"code\":\"0\",\"response\":{\"identity\":\"NEW\",\"info\":{}}}");
        FragmentActivity host = host(new HomeFragment());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_noteam).getVisibility());
        click(host, R.id.ll_creatteam);
        assertEquals("creat", Rows.next(host, CreatTeamActivity.class).getStringExtra("type"));
    }

    @Test
    public void toolsLibraryOpensTheGoodNewsWall() {
        FragmentActivity host = host(new ToolsLibraryFragment());
        click(host, R.id.ll_hebao);
        // The good-news entry's intent is opened directly, and its back button finishes it.
        GoodNewsStoryActivity wall = Screens.open(GoodNewsStoryActivity.class, Rows.next(host, GoodNewsStoryActivity.class));
        assertEquals("贺报", text(wall, R.id.title_title));
        click(wall, R.id.title_back);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void toolKitListsDocumentsAndOpensThemOrTheDefaultOne() {
        // The second document has no url, so tapping it opens HtmlActivity with a default image
        // path instead.
        Screens.reply("/jt/strategy/customer/queryInformationList", "{\"code\":\"0\",\"response\":["
                + "{\"title\":\"开场话术\",\"url\":\"http://docs.example/a.docx\"},{\"title\":\"异议处理\"}]}");
        FragmentActivity tools = host(new ToolsLibraryFragment());
        click(tools, R.id.ll_gongjub);
        Intent intent = Rows.next(tools, ProjectManagementKitActivity.class);
        assertEquals("工具集", intent.getStringExtra("type"));
        ProjectManagementKitActivity kit = Screens.open(ProjectManagementKitActivity.class, intent);
        // The toolkit type hides the node selector but still requests the document list.
        assertEquals(View.GONE, kit.findViewById(R.id.rl_select).getVisibility());
        assertTrue(Screens.requested("/jt/strategy/customer/queryInformationList"));
        RecyclerView docs = kit.findViewById(R.id.recyclerView);
        assertEquals(2, docs.getAdapter().getItemCount());
        Rows.row(docs, 0).performClick();
        Intent first = Rows.next(kit, HtmlActivity.class);
        assertTrue(first.getExtras().toString(), first.getExtras().toString().contains("http://docs.example/a.docx"));
        Rows.row(docs, 1).performClick();
        Intent second = Rows.next(kit, HtmlActivity.class);
        assertTrue(second.getExtras().toString(), second.getExtras().toString().contains("defaultimage/"));
    }

    @Test
    public void strategyKitShowsTheTemplatesOfTheChosenNode() {
        // Two strategy nodes, yet the popup lists three rows, so row 2 is the second node, s2.
        Screens.reply("/jt/strategy/customer/queryStrategyNodeList", "{\"code\":\"0\",\"response\":[{\"id\":\"s1\",\"title\":\"外呼策略\"},{\"id\":\"s2\",\"title\":\"沙龙策略\"}]}");
        Screens.reply("/jt/taskTrainManage/systemTemplate", "{\"code\":\"0\",\"response\":[{\"id\":\"m1\",\"title\":\"开门红\"}]}");
        Screens.reply("/jt/channel/product/recommendPageList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[{\"id\":\"pr1\"}]}}");
        MainActivity main = Screens.open(MainActivity.class);
        View library = Rows.fragment(main.getSupportFragmentManager(), ProductLibraryFragment.class).getView();
        // The more link in the product library opens the kit with type 全部, which its selector then
        // shows.
        click(Rows.laidOut(library.findViewById(R.id.xrecyclerview)).findViewById(R.id.tv_new_more));
        Intent intent = Rows.next(main, ProjectManagementKitActivity.class);
        assertEquals("全部", intent.getStringExtra("type"));
        ProjectManagementKitActivity kit = Screens.open(ProjectManagementKitActivity.class, intent);
        assertEquals("全部", text(kit, R.id.tv_all));
        click(kit, R.id.rl_select);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView nodes = pop.getContentView().findViewById(R.id.recyclerView);
        assertEquals(3, nodes.getAdapter().getItemCount());
        click(Rows.row(nodes, 2));
        assertEquals("沙龙策略", text(kit, R.id.tv_all));
        // Keeps the last template request, which must carry strategyId s2 once that node is
        // picked.
        String last = "";
        for (String r : Screens.requests()) {
            if (r.startsWith("/jt/taskTrainManage/systemTemplate")) last = r;
        }
        assertTrue(last, last.contains("\"strategyId\":\"s2\""));
    }
}
