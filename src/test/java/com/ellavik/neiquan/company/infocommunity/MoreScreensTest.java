/*
 * Tests screens reached from the help, message and topic pages, logged in as TSR. Each test sets
 * replies by path and opens the screen. It then checks both the request body the screen sent and
 * the views filled from the reply. Some tests drive a popup, a paged comment list or a socket
 * chat. Those pump the main looper, call settle or sleep, so the asynchronous work finishes before
 * the assertions run. setUp resets Screens before logging in, so every test starts from the same
 * state.
 */
package com.ellavik.neiquan.company.infocommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.EditUserInfoTwoActivity;
import com.ellavik.neiquan.company.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.company.activity.HotDetailsActivity;
import com.ellavik.neiquan.company.activity.MyServerActivity;
import com.ellavik.neiquan.company.activity.UsingSearchActivity;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.widget.MyWebSocketClient;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Screens reached from the help, message and topic pages: each shows what its reply holds. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void helpSearchSendsTheWordAndListsTheAnswers() {
        Screens.reply("/telephone-operator/help/searchUseHelp.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"7\",\"type\":\"1\",\"title\":\"如何打卡\"}]}}");
        UsingSearchActivity activity = Screens.open(UsingSearchActivity.class);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("打卡");
        // Enter is dispatched as a key event on the field itself, so the search goes through the
        // field's own key handling. settle then lets the request and its reply finish before
        // anything is checked.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        // Only the first recorded request is read, so this check relies on the search being the
        // first call recorded after the screen opens.
        assertTrue(Screens.requests().get(0).contains("\"keyWord\":\"打卡\""));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals("如何打卡", Rows.text(Rows.row(list, 0), R.id.tv_title));
    }

    /**
     * The qualifiers give a phone-sized screen of 360 by 640 dp. The comment row is therefore
     * measured at a real width, and a nonzero height means it was actually laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void topicDetailsShowTheTopic() {
        // The reply holds three topic pictures and a single comment. commentCount "1" is what
        // becomes the "1条评论" label checked below.
        Screens.reply("/telephone-operator/second_topic/topic_info.do", "{\"code\":\"0\",\"response\":{\"title\":\"开场白怎么说\","
                + "\"content\":\"求教\",\"nickname\":\"小王\",\"commentCount\":\"1\",\"followCount\":\"5\",\"createTime\":\"2026-12-01\","
                + "\"isFollow\":\"0\",\"isTopicZan\":\"0\",\"topicImg\":[{\"imgUrl\":\"a.png\"},{\"imgUrl\":\"b.png\"},{\"imgUrl\":\"c.png\"}],"
                + "\"topicTag\":[],\"hasNext\":false,\"secondComment\":{\"list\":[{\"commentText\":\"先问好\",\"nickname\":\"小李\","
                + "\"replyCount\":\"0\",\"isCommentZan\":\"0\",\"zanCount\":\"0\"}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotDetailsActivity.class).putExtra("id", "41");
        HotDetailsActivity activity = Screens.open(HotDetailsActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"topicId\":\"41\""));
        assertEquals("开场白怎么说", Rows.text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("1条评论", Rows.text(activity.getWindow().getDecorView(), R.id.tv_comment));
        // Under three pictures, the comment is laid out on a phone's screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Rows are matched by their text rather than by index. Children without a tv_content view
        // are skipped. If no row matches, comment stays null, so the check fails both when the
        // comment is missing and when it has zero height.
        RecyclerView comments = activity.findViewById(R.id.xrecyclerview);
        View comment = null;
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            if (row.findViewById(R.id.tv_content) != null && "先问好".equals(Rows.text(row, R.id.tv_content))) comment = row;
        }
        assertTrue(comment != null && comment.getHeight() > 0);
    }

    @Test
    public void aCommentWhosePictureFailsToUploadClosesTheLoadingAndSaysSo() {
        // The topic has no pictures and no comments, so the only thing under test is sending from
        // the comment popup.
        Screens.reply("/telephone-operator/second_topic/topic_info.do", "{\"code\":\"0\",\"response\":{\"title\":\"开场白怎么说\","
                + "\"commentCount\":\"0\",\"followCount\":\"0\",\"isFollow\":\"0\",\"isTopicZan\":\"0\",\"topicImg\":[],\"topicTag\":[],"
                + "\"hasNext\":false,\"secondComment\":{\"list\":[]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotDetailsActivity.class).putExtra("id", "41");
        HotDetailsActivity activity = Screens.open(HotDetailsActivity.class, intent);
        // Clicking hotdet_ll_comment opens a popup window. The test takes the latest popup from
        // the application's shadow and works inside its content view.
        Rows.click(activity, R.id.hotdet_ll_comment);
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.hotdet_comment_et)).setText("先问好");
        // A path to a file that does not exist is added to the selected pictures. Sending the
        // comment must then attempt an upload that fails, and the test expects the failure toast
        // with the loading dialog closed.
        HeadImgUtil.getSelectImgInfos().add("/no/such/picture.jpg");
        Rows.click(box.findViewById(R.id.btn_send));
        Screens.settle();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(DialogUtil.isShow());
    }

    /** Liking a comment or sorting the comments after more pages were loaded shows the first page again, once. */
    @Test
    public void likingACommentOrSortingAfterLoadingMoreShowsTheFirstPageOnce() {
        // The three %s slots are hasNext, commentId and commentText. Each page holds exactly one
        // comment, so the adapter's item count tells how many pages are in the list.
        String page = "{\"code\":\"0\",\"response\":{\"title\":\"开场白怎么说\",\"commentCount\":\"2\",\"followCount\":\"0\",\"isFollow\":\"0\","
                + "\"isTopicZan\":\"0\",\"topicImg\":[],\"topicTag\":[],\"hasNext\":%s,\"secondComment\":{\"list\":[{\"commentId\":\"%s\","
                + "\"commentText\":\"%s\",\"isCommentZan\":\"0\",\"zanCount\":\"0\",\"replyCount\":\"0\"}]}}}";
        // The first page says more follow, with hasNext "true". The like reply is set up front
        // because the like click below needs it.
        Screens.reply("/telephone-operator/second_topic/topic_info.do", String.format(page, "true", "k1", "先问好"));
        Screens.reply("/telephone-operator/second_topic/request_comment_zan.do", "{\"code\":\"0\"}");
        HotDetailsActivity activity = Screens.open(HotDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HotDetailsActivity.class).putExtra("id", "41"));
        // The topic reply is swapped before onLoadMore, so the second request gets page two (k2,
        // hasNext false). After settle, two one-comment pages give an item count of 2.
        Screens.reply("/telephone-operator/second_topic/topic_info.do", String.format(page, "false", "k2", "再跟进"));
        activity.onLoadMore();
        Screens.settle();
        RecyclerView comments = activity.findViewById(R.id.xrecyclerview);
        assertEquals(2, comments.getAdapter().getItemCount());
        // Page one is set again before the like, because the like reloads the topic. A count of 1
        // rather than 3 shows the reload replaced the list instead of appending to it.
        Screens.reply("/telephone-operator/second_topic/topic_info.do", String.format(page, "true", "k1", "先问好"));
        Rows.click(Rows.shown(comments, 0).findViewById(R.id.item_comment_like));
        assertEquals(1, comments.getAdapter().getItemCount());

        // sorting by heat after loading more shows the first page once
        Screens.reply("/telephone-operator/second_topic/topic_info.do", String.format(page, "false", "k2", "再跟进"));
        // Page two is loaded again, so the sort starts from a two-item list just as the like did.
        activity.onLoadMore();
        Screens.settle();
        // As with the like, page one is set before tv_hot is clicked. A count of 1 means sorting
        // replaced the loaded pages.
        Screens.reply("/telephone-operator/second_topic/topic_info.do", String.format(page, "true", "k1", "先问好"));
        Rows.click(activity, R.id.tv_hot);
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void commentDetailsCountTheReplies() {
        // count "2" in the reply is what the title must show as "2条回复". The empty list keeps the
        // check on the title alone.
        Screens.reply("/telephone-operator/consultation/secondConsultationComment.do", "{\"code\":\"0\",\"response\":{\"count\":\"2\","
                + "\"hasNext\":false,\"list\":[]}}");
        // The comment reaches the screen through the info extra, so ListInfo has to be
        // Serializable or Parcelable for putExtra to accept it. Only isFab is set on it.
        TopicInfo.ListInfo comment = new TopicInfo.ListInfo();
        comment.isFab = "0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotCommentDetailAtivity.class).putExtra("id", "9").putExtra("info", comment);
        HotCommentDetailAtivity activity = Screens.open(HotCommentDetailAtivity.class, intent);
        assertTrue(Screens.requested("/consultation/secondConsultationComment.do"));
        assertEquals("2条回复", Rows.text(activity.getWindow().getDecorView(), R.id.title_title));
    }

    @Test
    public void profileStepTwoShowsTheStoredAnswersAndSendsThem() {
        // Only the save path gets a reply. The answers shown on the form come from the info extra
        // built below.
        Screens.reply("/jt/team_login/addOrUpdateUserInfo", "{\"code\":\"0\"}");
        UserFindInfo.Respon info = new UserFindInfo.Respon();
        info.userType = "保险公司";
        info.major = "精算";
        info.companyYearsInPosition = "3年";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserInfoTwoActivity.class).putExtra("info", info).putExtra("type", "login");
        EditUserInfoTwoActivity activity = Screens.open(EditUserInfoTwoActivity.class, intent);
        assertEquals("精算", Rows.text(activity.getWindow().getDecorView(), R.id.et_major));
        assertEquals("3年", Rows.text(activity.getWindow().getDecorView(), R.id.tv_jobtime));
        // The save is the first recorded request. It must carry the major the form showed, which
        // proves the stored answers are sent back.
        Rows.click(activity, R.id.btn_subment);
        assertTrue(Screens.requests().get(0).contains("\"major\":\"精算\""));
    }

    @Test
    public void aiChatOpensWithTheGreetingAndKeepsIt() {
        // No reply is set. The chat opens with exactly one row, and the greeting is also written
        // to spUtil under "MessageInfo".
        MyServerActivity activity = Screens.open(MyServerActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(MyApplication.spUtil.get("MessageInfo").contains("AI学习助手"));
    }

    @Test
    public void aiChatAsksTheQaServiceAndShowsItsAnswer() throws Exception {
        // The kbqa reply is two JSON lines with statuses "1" and "2". The answer row must show
        // their content joined in order.
        Screens.reply("/kbqa", "{\"content\":\"先问好，\",\"status\":\"1\"}\n{\"content\":\"再说来意\",\"status\":\"2\"}");
        MyServerActivity activity = Screens.open(MyServerActivity.class);
        // client is read from a private field by reflection. The loop waits up to 5 s (500 × 10
        // ms) for the socket to open, so the message is sent only once the connection is up.
        MyWebSocketClient client = ReflectionHelpers.getField(activity, "client");
        for (int i = 0; i < 500 && !client.isOpen(); i++) Thread.sleep(10);
        EditText input = activity.findViewById(R.id.chat_message_input);
        input.setText("怎么开场");
        activity.findViewById(R.id.send_btn).performClick();
        // The loop stops once the input is enabled again, which the test takes as the end of the
        // answer. It waits up to 5 s (250 × 20 ms), idling the main looper on each turn so updates
        // posted from the socket thread run.
        for (int i = 0; i < 250 && !input.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Screens.sent("/kbqa").contains("\"query\":\"怎么开场\""));
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Row 0 is the greeting and row 1 the question, so the answer is row 2.
        View answer = Rows.row(list, 2);
        assertEquals("先问好，再说来意", Rows.text(answer, R.id.msg_body_tv));
        assertTrue(Rows.shows(answer, R.id.msg_body_tv));
        // A text row shows none of the choice, task card or task list views.
        for (int id : new int[]{R.id.tv_no, R.id.tv_yes, R.id.iv_close, R.id.tv_goto, R.id.tv_title3, R.id.tv_topaper}) {
            // The view's resource name is used as the failure message, so a failing check names
            // the view that was shown.
            assertFalse(answer.getResources().getResourceEntryName(id), Rows.shows(answer, id));
        }
    }
}
