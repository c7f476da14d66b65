/*
 * Robolectric tests of topic messages: the home screen's message icon starts MessageListActivity,
 * and that list, fed a canned reply, opens a topic or a comment for each message and can delete
 * one. Each test starts from Screens.reset and a login as "TSR", so canned replies and recorded
 * requests do not carry over between tests. Canned replies are registered before the screen opens,
 * because opening it sends the first list request. Requests are then checked as strings from
 * Screens.requests(), each made of the path, a space and the JSON body.
 */
package com.ellavik.neiquan.company.infocommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.company.activity.HotDetailsActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.MessageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's message button: topic messages, each opening its topic or comment, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class TopicMessagesTest {
    /**
     * The list endpoint. The last assertion counts requests that start with it to show that the
     * list is fetched again after a delete.
     */
    private static final String MESSAGES = "/telephone-operator/second_topic/topic_message.do";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void homeMessageButtonOpensTheTopicMessages() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.iv_message).performClick();
        // The started activity is read from the shadow's queue of intents, so the test never has
        // to open MessageListActivity here.
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesOpenTheirTopicOrCommentAndCanBeDeleted() {
        // Message m1 has status "0" and user_two "t1", and m2 has status "3" and user_two "c9".
        // The checks below expect status 0 to open HotDetailsActivity and status 3 to open
        // HotCommentDetailAtivity, each with user_two as the "id" extra.
        Screens.reply(MESSAGES, "{\"code\":\"0\",\"response\":{\"hasNext\":false,\"list\":["
                + "{\"id\":\"m1\",\"status\":\"0\",\"user_two\":\"t1\",\"message\":\"有人赞了你的话题\",\"create_time\":\"05-01\"},"
                + "{\"id\":\"m2\",\"status\":\"3\",\"user_two\":\"c9\",\"message\":\"有人回复了你的评论\",\"create_time\":\"05-02\"}]}}");
        Screens.reply("/telephone-operator/second_topic/delete_topic_message.do", "{\"code\":\"0\",\"response\":{}}");
        MessageListActivity activity = Screens.open(MessageListActivity.class);
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        View first = Rows.row(list, 0);
        assertEquals("有人赞了你的话题", Rows.text(first, R.id.tv_message_content));
        // The row fills the screen's width, so 删除消息 waits off-screen until the row is swiped.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The row is measured at exactly the screen width with unbounded height and then laid out,
        // so the delete button gets a real left edge to compare against the width.
        first.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        first.layout(0, 0, width, first.getMeasuredHeight());
        assertTrue(first.findViewById(R.id.delete_message).getLeft() >= width);

        // getNextStartedActivity removes the intent it returns, so the second read below sees the
        // comment's intent and not this topic intent.
        first.performClick();
        android.content.Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t1", topic.getStringExtra("id"));
        Rows.row(list, 1).performClick();
        android.content.Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotCommentDetailAtivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("c9", comment.getStringExtra("id"));

        // The delete button of row 1 belongs to m2, so the request body must carry messageId "m2".
        Rows.row(list, 1).findViewById(R.id.delete_message).performClick();
        Screens.settle();
        assertTrue(Screens.requests().stream().anyMatch(r -> r.equals("/telephone-operator/second_topic/delete_topic_message.do {\"messageId\":\"m2\"}")));
        // Two list requests are expected: the one sent on opening and the reload after the delete
        // succeeds.
        assertEquals(2, Screens.requests().stream().filter(r -> r.startsWith(MESSAGES)).count());
    }
}
