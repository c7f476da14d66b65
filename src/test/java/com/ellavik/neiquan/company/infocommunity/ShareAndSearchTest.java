/*
 * Exercises search and sharing screens: course search, the user's shared articles with their
 * viewers and forwarders, per-customer reading lists, topic search with hot tags and history,
 * topic results, and the user's own topics. Tests stub answers by request path, open a screen,
 * type and fire the keyboard search action or click rows, then check row text, the extras of the
 * next started activity through Rows.next, and request bodies read back from Screens.requests in
 * the order they were sent. Search history lives in the SerachUtils singleton, which outlives each
 * test, so setUp empties it besides resetting Screens.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.HotDetailsActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.company.activity.MySpotTopicActiviy;
import com.ellavik.neiquan.company.activity.SearchTopicActivity;
import com.ellavik.neiquan.company.activity.ShareListActivity;
import com.ellavik.neiquan.company.activity.SharePersonDetailsListActivity;
import com.ellavik.neiquan.company.activity.SharePersonListActivity;
import com.ellavik.neiquan.company.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.company.activity.SotTopicSearchResurtActivity;
import com.ellavik.neiquan.company.fragment.HotTopicFragment;
import com.ellavik.neiquan.company.util.SerachUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching courses and topics, the user's shares and who saw them, and the user's own topics. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSearchTest {
    /**
     * Paths used by several tests; a path may be stubbed again mid-test so later requests get a
     * different answer.
     */
    private static final String SHARES = "/jt/jxAchievement/queryForwardList";
    private static final String CUSTOMERS = "/jt/jxAchievement/queryForwardCustomerList";
    private static final String TOPIC_RESULTS = "/telephone-operator/consultation/searchByKeyword.do";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        // Without clearing, a keyword saved by one test would show up in the next test's history
        // list.
        SerachUtils.getInstance().clear();
    }

    @Test
    public void courseSearchListsMatchesAndOpensOne() {
        Screens.reply("/gx/follow/searchRecording", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"dataId\":\"d5\",\"title\":\"开场白话术\",\"type\":\"2\"}]}}");
        SearchTopicActivity activity = Screens.open(SearchTopicActivity.class);
        EditText box = activity.findViewById(R.id.et_content);
        box.setText("开场白");
        // The search runs from the keyboard's search action; settling lets the request and its
        // answer finish before the list is read.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        // The first recorded request is the search: the typed text goes out as title, with page 1.
        String sent = Screens.requests().get(0);
        assertTrue(sent, sent.contains("\"title\":\"开场白\"") && sent.contains("\"pageNum\":\"1\""));
        View row = Rows.row(activity.findViewById(R.id.xrecyclerview), 0);
        assertEquals("开场白话术", Rows.text(row, R.id.tv_title));
        row.performClick();
        // A course row opens DesActivity_ with its dataId and inType 6.
        Intent course = Rows.next(activity, DesActivity_.class);
        assertEquals("d5", course.getStringExtra("intent_to_des_dataid"));
        assertEquals("6", course.getStringExtra("inType"));
    }

    @Test
    public void courseSearchWithoutMatchesHidesTheList() {
        Screens.reply("/gx/follow/searchRecording", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        SearchTopicActivity activity = Screens.open(SearchTopicActivity.class);
        ((EditText) activity.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        // An empty result list hides the recycler view instead of showing it with no rows.
        assertEquals(View.GONE, activity.findViewById(R.id.xrecyclerview).getVisibility());
    }

    @Test
    public void sharesAndTheirCustomersOpenTheirDetails() {
        Screens.reply(SHARES, "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":["
                + "{\"targetId\":\"t1\",\"title\":\"养老规划指南\",\"lookNum\":\"12\",\"forwardingNum\":\"3\"}]}}");
        Screens.reply(CUSTOMERS, "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":["
                + "{\"openId\":\"o1\",\"name\":\"王女士\",\"headPic\":\"\",\"lookNum\":\"4\",\"forwardingNum\":\"1\"}]}}");
        ShareListActivity activity = Screens.open(ShareListActivity.class);
        View share = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("养老规划指南", Rows.text(share, R.id.tv_title));
        // Counts show behind view and forward labels; the same two values go on as lookNum and num
        // to the share's viewer screen.
        assertEquals("查看12", Rows.text(share, R.id.tv_like2));
        assertEquals("转发3", Rows.text(share, R.id.tv_comment2));
        share.performClick();
        Intent people = Rows.next(activity, SharePersonListActivity.class);
        assertEquals("t1", people.getStringExtra("id"));
        assertEquals("12", people.getStringExtra("lookNum"));
        assertEquals("3", people.getStringExtra("num"));

        // tv_class switches to the customer list, whose rows show the view count with a times
        // suffix and open that customer's reading list by openId and name.
        click(activity, R.id.tv_class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerView_person).getVisibility());
        View customer = Rows.row(activity.findViewById(R.id.recyclerView_person), 0);
        assertEquals("王女士", Rows.text(customer, R.id.tv_title));
        assertEquals("查看4次", Rows.text(customer, R.id.tv_like2));
        customer.performClick();
        Intent details = Rows.next(activity, SharePersonDetailsListActivity.class);
        assertEquals("o1", details.getStringExtra("id"));
        assertEquals("王女士", details.getStringExtra("title"));
    }

    @Test
    public void moreCustomersGoToTheCustomerListOnly() {
        Screens.reply(SHARES, "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[{\"targetId\":\"t1\",\"title\":\"养老规划指南\"}]}}");
        // hasNextPage true on the customer list is what allows onLoadMore to ask for page 2; the
        // new stub gives that page a different customer.
        Screens.reply(CUSTOMERS, "{\"code\":\"0\",\"response\":{\"hasNextPage\":true,\"list\":[{\"openId\":\"o1\",\"name\":\"王女士\"}]}}");
        ShareListActivity activity = Screens.open(ShareListActivity.class);
        click(activity, R.id.tv_class);
        Screens.reply(CUSTOMERS, "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[{\"openId\":\"o2\",\"name\":\"李先生\"}]}}");
        // onLoadMore is called directly on the activity; with the customer tab shown it pages the
        // customer list and leaves the share list at its single row.
        activity.onLoadMore();
        Screens.settle();
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith(CUSTOMERS) && r.contains("\"pageNum\":\"2\"")));
        RecyclerView customers = activity.findViewById(R.id.recyclerView_person);
        assertEquals(2, customers.getAdapter().getItemCount());
        assertEquals("李先生", Rows.text(Rows.row(customers, 1), R.id.tv_title));
        RecyclerView shares = activity.findViewById(R.id.recyclerView);
        assertEquals(1, shares.getAdapter().getItemCount());
        assertEquals("养老规划指南", Rows.text(Rows.row(shares, 0), R.id.tv_title));
    }

    @Test
    public void shareDetailsListViewersAndForwardersAndOpenTheArticle() {
        // One stub answers both the viewer (type 1) and forwarder (type 2) queries for t1, so each
        // list gets the same row with num 3, shown under view and forward labels.
        String viewers = "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":[{\"name\":\"王女士\",\"num\":\"3\"}]}}";
        Screens.reply("/jt/jxAchievement/queryForwardInfo", viewers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePersonListActivity.class)
                .putExtra("id", "t1").putExtra("title", "养老规划指南").putExtra("lookNum", "12").putExtra("num", "3");
        SharePersonListActivity activity = Screens.open(SharePersonListActivity.class, intent);
        View page = activity.getWindow().getDecorView();
        assertEquals("养老规划指南", Rows.text(page, R.id.tv_title));
        assertEquals("查看12", Rows.text(page, R.id.tv_like2));
        assertEquals("转发3", Rows.text(page, R.id.tv_comment2));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("\"targetId\":\"t1\"") && r.contains("\"type\":\"1\"")));
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("\"targetId\":\"t1\"") && r.contains("\"type\":\"2\"")));
        assertEquals("查看3次", Rows.text(Rows.row(activity.findViewById(R.id.recyclerView), 0), R.id.tv_like2));
        assertEquals("转发3次", Rows.text(Rows.row(activity.findViewById(R.id.recyclerView_person), 0), R.id.tv_comment2));
        // ll_1 opens the article itself by the share's target id.
        click(activity, R.id.ll_1);
        assertEquals("t1", Rows.next(activity, InformationDetailsActivity2.class).getStringExtra("id"));
    }

    @Test
    public void customerDetailsListWhatTheCustomerReadAndOpenIt() {
        Screens.reply("/jt/jxAchievement/queryForwardCustomerInfo", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"targetId\":\"t1\",\"title\":\"养老规划指南\",\"num\":\"5\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePersonDetailsListActivity.class)
                .putExtra("id", "o1").putExtra("title", "王女士").putExtra("img", "");
        SharePersonDetailsListActivity activity = Screens.open(SharePersonDetailsListActivity.class, intent);
        assertEquals("王女士", Rows.text(activity.getWindow().getDecorView(), R.id.tv_title));
        // allMatch checks every request, so each list on this screen is fetched with the
        // customer's openId.
        assertTrue(Screens.requests().stream().allMatch(r -> r.contains("\"openId\":\"o1\"")));
        View read = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("查看5", Rows.text(read, R.id.tv_like2));
        // Both lists are fed by the one stub, so the read count 5 shows under both labels.
        assertEquals("转发5", Rows.text(Rows.row(activity.findViewById(R.id.recyclerView_person), 0), R.id.tv_comment2));
        read.performClick();
        assertEquals("t1", Rows.next(activity, InformationDetailsActivity2.class).getStringExtra("id"));
    }

    @Test
    public void topicSearchOffersHotTagsAndSearchesTheKeyword() {
        Screens.reply("/telephone-operator/consultation/queryLaber.do", "{\"code\":\"0\",\"response\":[{\"title\":\"养老\"},{\"title\":\"理财\"}]}");
        SotTopicSearchActivity activity = Screens.open(SotTopicSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SotTopicSearchActivity.class).putExtra("list", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_hot).getVisibility());
        ViewGroup tags = activity.findViewById(R.id.fluid_layout_history);
        assertEquals(2, tags.getChildCount());
        // A tag opens results with type 2 and a typed keyword with type 1; the keyword search also
        // finishes this screen and puts the keyword first in the saved history.
        tags.getChildAt(1).findViewById(R.id.hot).performClick();
        Intent tag = Rows.next(activity, SotTopicSearchResurtActivity.class);
        assertEquals("理财", tag.getStringExtra("title"));
        assertEquals("2", tag.getStringExtra("type"));

        EditText box = activity.findViewById(R.id.et_keyword);
        box.setText("年金");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = Rows.next(activity, SotTopicSearchResurtActivity.class);
        assertEquals("年金", search.getStringExtra("title"));
        assertEquals("1", search.getStringExtra("type"));
        assertTrue(activity.isFinishing());
        assertEquals("年金", SerachUtils.getInstance().getSearchList().get(0));
    }

    @Test
    public void topicSearchHistorySearchesAgainAndClears() {
        SerachUtils.getInstance().saveSearch("年金");
        SotTopicSearchActivity activity = Screens.open(SotTopicSearchActivity.class);
        RecyclerView history = activity.findViewById(R.id.fluid_layout_hot);
        View row = Rows.row(history, 0);
        assertEquals("年金", Rows.text(row, R.id.type));
        row.performClick();
        assertEquals("年金", Rows.next(activity, SotTopicSearchResurtActivity.class).getStringExtra("title"));
        // Searching again from history leaves one entry, so repeating a saved keyword adds no
        // duplicate.
        assertEquals(1, SerachUtils.getInstance().getSearchList().size());

        click(activity, R.id.clear_all_history);
        // clear_all_history empties both the shown list and the stored history.
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SerachUtils.getInstance().getSearchList().isEmpty());
    }

    @Test
    public void topicResultsListArticlesAndSearchAgain() {
        Screens.reply(TOPIC_RESULTS, "{\"code\":\"0\",\"response\":{\"hasNext\":false,\"list\":["
                + "{\"id\":\"n3\",\"title\":\"年金险怎么选\",\"readNum\":\"88\",\"labelName\":\"年金\",\"imgList\":[]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SotTopicSearchResurtActivity.class)
                .putExtra("title", "年金").putExtra("type", "1");
        SotTopicSearchResurtActivity activity = Screens.open(SotTopicSearchResurtActivity.class, intent);
        // The title extra fills the keyword box and is sent as keyWord in the first request.
        assertEquals("年金", ((EditText) activity.findViewById(R.id.et_keyword)).getText().toString());
        assertTrue(Screens.requests().get(0).contains("\"keyWord\":\"年金\""));
        View row = Rows.row(activity.findViewById(R.id.recyclerview), 0);
        assertEquals("年金险怎么选", Rows.text(row, R.id.tv_title));
        assertEquals("88阅读", Rows.text(row, R.id.tv_like));
        row.performClick();
        assertEquals("n3", Rows.next(activity, InformationDetailsActivity2.class).getStringExtra("id"));

        Screens.reply(TOPIC_RESULTS, "{\"code\":\"0\",\"response\":{\"hasNext\":false,\"list\":[]}}");
        EditText box = activity.findViewById(R.id.et_keyword);
        box.setText("重疾");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertTrue(Screens.requests().get(1).contains("\"keyWord\":\"重疾\""));
        // A search with no results shows the empty background ll_bg and hides the list; the second
        // request in order carries the new keyword.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void myTopicsListOpenATopicAndCountItsNewLike() {
        Screens.reply("/telephone-operator/second_topic/topic_zan_list.do", "{\"code\":\"0\",\"response\":{\"topic\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"topicId\":\"p1\",\"title\":\"如何应对拒绝\",\"content\":\"分享经验\",\"zanCount\":\"2\",\"commentCount\":\"1\","
                + "\"followCount\":\"0\",\"topicImg\":[]}]}}}");
        MySpotTopicActiviy activity = Screens.open(MySpotTopicActiviy.class);
        // The user's topics are requested with status 1 and shown by a HotTopicFragment inside the
        // activity.
        assertTrue(Screens.requests().get(0).contains("\"status\":\"1\""));
        HotTopicFragment topics = Rows.fragment(activity.getSupportFragmentManager(), HotTopicFragment.class);
        RecyclerView list = topics.getView().findViewById(R.id.xrecyclerview_hotpic);
        View row = Rows.row(list, 0);
        assertEquals("如何应对拒绝", Rows.text(row, R.id.tv_title));
        assertEquals("2人点赞", Rows.text(row, R.id.tv_like));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_selectall).getVisibility());
        row.performClick();
        assertEquals("p1", Rows.next(activity, HotDetailsActivity.class).getStringExtra("id"));

        // ref_topic raises the like count in place, 2 to 3, without fetching again: the request
        // count stays at one.
        activity.sendBroadcast(new Intent("ref_topic"));
        Screens.settle();
        assertEquals("3人点赞", Rows.text(Rows.row(list, 0), R.id.tv_like));
        assertFalse(Screens.requests().size() > 1);
    }

    @Test
    public void aTopicWhoseFirstPictureHasNoAddressShowsNoCover() {
        Screens.reply("/telephone-operator/second_topic/topic_zan_list.do", "{\"code\":\"0\",\"response\":{\"topic\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"topicId\":\"p1\",\"title\":\"如何应对拒绝\",\"topicImg\":[{\"imgUrl\":\"\",\"width\":\"100\",\"height\":\"100\"}]}]}}}");
        MySpotTopicActiviy activity = Screens.open(MySpotTopicActiviy.class);
        HotTopicFragment topics = Rows.fragment(activity.getSupportFragmentManager(), HotTopicFragment.class);
        View row = Rows.row(topics.getView().findViewById(R.id.xrecyclerview_hotpic), 0);
        // A first picture with an empty imgUrl leaves the cover hidden even though width and
        // height are given.
        assertEquals(View.GONE, row.findViewById(R.id.iv_cover).getVisibility());
    }
}
