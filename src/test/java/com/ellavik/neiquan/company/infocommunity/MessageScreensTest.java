/*
 * Robolectric tests for pages hosted inside other activities: the supervision message list on
 * MainActivity's message tab, the community feed in InformationTaskActivity and on the home page,
 * and the knowledge map and strategy lists. Each test sets JSON replies, opens the host, finds the
 * fragment inside it, and checks rows, visibility, toasts, request bodies and the intents that
 * clicks start. The messages helper wraps raw row JSON in a queryMsgList reply and opens
 * MainActivity with type "3". The row helper then fetches a laid-out row of that list by index.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Rows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.KnowledgeMapListActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.company.activity.StrategyDetailsActivity;
import com.ellavik.neiquan.company.activity.TSRActualDealActivity;
import com.ellavik.neiquan.company.fragment.InformationDetailsFragment;
import com.ellavik.neiquan.company.fragment.InformationFragment;
import com.ellavik.neiquan.company.fragment.KongFragment;
import com.ellavik.neiquan.company.fragment.MessageListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Pages hosted in other screens: supervision messages, the shared community feed and its tabs, knowledge and strategy lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    /**
     * Feed reply in which the normal, top and wonderful lists are all empty. It is used where only
     * the empty state or the page structure matters.
     */
    private static final String EMPTY_FEED = "{\"code\":\"0\",\"response\":{\"normalList\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]},\"topList\":[],\"wonderfulList\":[]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /** The supervision list of the message tab, as a pushed message opens it, with the reply's rows. */
    private static MainActivity messages(String rows) {
        // rows is spliced between the brackets unchanged, so callers pass comma-separated JSON
        // objects, or an empty string for no rows.
        Screens.reply("/jt/push/queryMsgList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[" + rows + "]}}");
        return Screens.open(MainActivity.class, intent(MainActivity.class, "type", "3"));
    }

    private static View row(MainActivity main, int i) {
        MessageListFragment list = Rows.fragment(main.getSupportFragmentManager(), MessageListFragment.class);
        return Rows.row(list.getView().findViewById(R.id.xrecyclerview), i);
    }

    @Test
    public void taskMessageIsMarkedReadAndOpensItsLessonOrArticle() {
        // readMessage only needs a success code. The test checks that it is sent with msgId m1,
        // the row whose readType is "0".
        Screens.reply("/jt/push/readMessage", "{\"code\":\"0\"}");
        MainActivity main = messages("{\"id\":\"m1\",\"readType\":\"0\",\"type\":\"0\",\"categoryType\":\"1\",\"title\":\"学习任务\","
                + "\"childInfo\":{\"type\":\"0\",\"taskChildId\":\"t1\",\"title\":\"开场白\",\"classInfo\":{\"dataId\":\"c1\",\"title\":\"开场白\",\"type\":\"1\"}}},"
                + "{\"id\":\"m2\",\"readType\":\"1\",\"type\":\"14\",\"categoryType\":\"1\",\"title\":\"资讯任务\","
                + "\"childInfo\":{\"type\":\"14\",\"taskChildId\":\"t2\",\"classInfo\":{\"dataId\":\"n5\"}}}");
        row(main, 0).performClick();
        Screens.settle();
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/push/readMessage") && r.contains("\"msgId\":\"m1\"")));
        // Row 0's childInfo type "0" carries classInfo dataId c1, so it should open DesActivity_
        // with c1 and isStudy "task". Row 1, type 14, should instead open article n5 with type
        // "task".
        Intent lesson = next(main, DesActivity_.class);
        assertEquals("c1", lesson.getStringExtra("intent_to_des_dataid"));
        assertEquals("task", lesson.getStringExtra("isStudy"));

        row(main, 1).performClick();
        Intent article = next(main, InformationDetailsActivity2.class);
        assertEquals("n5", article.getStringExtra("id"));
        assertEquals("task", article.getStringExtra("type"));
    }

    @Test
    public void dealMessageWithoutAWrittenFlagOpensANewDeal() {
        // childInfo carries only type 8 and a taskChildId with no further flag, so the deal screen
        // is expected to open in "new" mode.
        MainActivity main = messages("{\"id\":\"m5\",\"readType\":\"1\",\"type\":\"8\",\"categoryType\":\"1\",\"title\":\"成交复盘\","
                + "\"childInfo\":{\"type\":\"8\",\"taskChildId\":\"t5\"}}");
        row(main, 0).performClick();
        assertEquals("new", next(main, TSRActualDealActivity.class).getStringExtra("type"));
    }

    @Test
    public void messageWithoutATaskOpensItsBoardOrSaysItIsGone() {
        // Neither row has childInfo. msgType "2" should start DataBoardActivity, while msgType "9"
        // starts nothing and only shows the toast.
        MainActivity main = messages("{\"id\":\"m3\",\"readType\":\"1\",\"msgType\":\"2\",\"categoryType\":\"3\",\"title\":\"数据周报\"},"
                + "{\"id\":\"m4\",\"readType\":\"1\",\"msgType\":\"9\",\"categoryType\":\"3\",\"title\":\"旧通知\"}");
        row(main, 0).performClick();
        // The result of next is unused; the test relies on the call itself to find a started
        // DataBoardActivity.
        next(main, DataBoardActivity.class);
        row(main, 1).performClick();
        assertEquals("啊哦，任务找不到了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void communityFeedListsItsLabelsArticlesAndOpensOne() {
        Screens.reply("/telephone-operator/consultation/index.do", "{\"code\":\"0\",\"response\":{\"normalList\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"a1\",\"title\":\"客户经营心得\",\"imgList\":[]},{\"id\":\"a2\",\"title\":\"图说保障\",\"imgList\":[\"a2.png\"]}]},"
                + "\"topList\":[{\"id\":\"a0\",\"title\":\"置顶公告\",\"imgList\":[]}],\"wonderfulList\":[]}}");
        InformationTaskActivity activity = Screens.open(InformationTaskActivity.class);
        // The activity is expected to load three feeds, one for each of labels 3, 4 and 5, each
        // through its own index.do request.
        for (String label : new String[]{"3", "4", "5"}) {
            assertTrue(label, Screens.requests().stream().anyMatch(r -> r.startsWith("/telephone-operator/consultation/index.do") && r.contains("\"label\":\"" + label + "\"")));
        }
        InformationDetailsFragment feed = Rows.fragment(activity.getSupportFragmentManager(), InformationDetailsFragment.class);
        // Row 0 of xrecyclerview3 is a1 from normalList, not the topList entry a0.
        View row = Rows.row(feed.getView().findViewById(R.id.xrecyclerview3), 0);
        assertEquals("客户经营心得", Rows.text(row, R.id.tv_title));
        // With articles present, the empty-state container ll_bg is gone and tv_retry is not
        // shown.
        assertEquals(View.GONE, feed.getView().findViewById(R.id.ll_bg).getVisibility());
        assertFalse("重试 hides with the empty state", feed.getView().findViewById(R.id.tv_retry).isShown());
        // A text-only article shows no cover, play icon or three-picture bottom bar; one with a picture shows it.
        for (int id : new int[]{R.id.iv_cover, R.id.iv_play, R.id.rl_bottom_home}) {
            assertFalse(row.getResources().getResourceEntryName(id), Rows.shows(row, id));
        }
        // a2 has one entry in imgList, so its row shows iv_letter. a1, whose imgList is empty,
        // hides the picture views checked above.
        assertTrue(Rows.shows(Rows.row(feed.getView().findViewById(R.id.xrecyclerview3), 1), R.id.iv_letter));
        row.performClick();
        assertEquals("a1", next(activity, InformationDetailsActivity2.class).getStringExtra("id"));
    }

    @Test
    public void emptyFeedSaysThereIsNothingAndHidesTheList() {
        Screens.reply("/telephone-operator/consultation/index.do", EMPTY_FEED);
        InformationTaskActivity activity = Screens.open(InformationTaskActivity.class);
        View page = Rows.fragment(activity.getSupportFragmentManager(), InformationDetailsFragment.class).getView();
        // When every list is empty, ll_bg is visible with "暂无数据" and the list view itself is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bg).getVisibility());
        assertEquals("暂无数据", Rows.text(page, R.id.tv_content));
        assertEquals(View.GONE, page.findViewById(R.id.xrecyclerview3).getVisibility());
    }

    @Test
    public void homeCommunityPageShowsThreeFeedsAndOpensSearch() {
        Screens.reply("/telephone-operator/consultation/index.do", EMPTY_FEED);
        MainActivity main = Screens.open(MainActivity.class);
        // The "home_changed_shequ" broadcast should switch the home page to InformationFragment.
        // Settle lets it attach and request its feeds before the lookup.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("home_changed_shequ"));
        Screens.settle();
        InformationFragment community = Rows.fragment(main.getSupportFragmentManager(), InformationFragment.class);
        View page = community.getView();
        assertEquals("共享社区", Rows.text(page, R.id.title_title));
        // The community page holds three feeds in a ViewPager, and its search icon passes an empty
        // "list" extra to SotTopicSearchActivity.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
        page.findViewById(R.id.title_iv).performClick();
        assertEquals("", next(main, SotTopicSearchActivity.class).getStringExtra("list"));
    }

    @Test
    public void knowledgeMapListsTheCategoriesOfItsMapWithoutSorting() {
        Screens.reply("/jt/task/knowledge/twoCategoryList", "{\"code\":\"0\",\"response\":[{\"title\":\"邀约开场\",\"info\":\"先自我介绍\"}]}");
        // A type of "2" should select page index 1, and every recorded request must be a
        // twoCategoryList call with id "2". The tv_hot sort control stays hidden on this list.
        KnowledgeMapListActivity activity = Screens.open(KnowledgeMapListActivity.class, intent(KnowledgeMapListActivity.class, "type", "2"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(Screens.requests().stream().allMatch(r -> r.startsWith("/jt/task/knowledge/twoCategoryList") && r.contains("\"id\":\"2\"")));
        View page = Rows.fragment(activity.getSupportFragmentManager(), KongFragment.class).getView();
        assertEquals(View.GONE, page.findViewById(R.id.tv_hot).getVisibility());
        assertEquals("邀约开场", Rows.text(Rows.row(page.findViewById(R.id.recyclerView), 0), R.id.tv_title));
    }

    @Test
    public void strategyListSortsByHeatOrNewness() {
        Screens.reply("/jt/studyMap/queryStrategyList", "{\"code\":\"0\",\"response\":{\"list\":[{\"title\":\"问候\",\"content\":\"您好\"}]}}");
        FragmentActivity activity = Screens.open(StrategyDetailsActivity.class, intent(StrategyDetailsActivity.class, "id", "s1"));
        View page = Rows.fragment(activity.getSupportFragmentManager(), KongFragment.class).getView();
        // Resetting here makes the first recorded request afterwards the one triggered by the
        // following click.
        Screens.reset();
        Rows.click(page.findViewById(R.id.tv_hot));
        // Sorting by heat sends sortType "1" together with type "0". The later tap on tv_new sends
        // sortType "0".
        assertTrue(Screens.requests().get(0), Screens.requests().get(0).contains("\"sortType\":\"1\"") && Screens.requests().get(0).contains("\"type\":\"0\""));
        Screens.reset();
        Rows.click(page.findViewById(R.id.tv_new));
        assertTrue(Screens.requests().get(0), Screens.requests().get(0).contains("\"sortType\":\"0\""));
    }
}
