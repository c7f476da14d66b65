/*
 * Exercises several screens reached from chat and script features, each opened with the extras its
 * caller passes. The same one-page, two-item recordings reply backs the script list, the tape list
 * and the recording picker. Each screen asks listOfMe.do with its own type value. Other tests
 * check the received and sent layouts of the chat record, forwarding a shared item to the friends
 * list, and that the picker starts nothing without a pick. The last test only checks that a batch
 * of screens opens, sends its first data request and does not finish.
 */
package com.ellavik.neiquan.company.chatlive;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.ChatListActivity;
import com.ellavik.neiquan.company.activity.ChooseTapeActivity;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.MySpeechDeatilsActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;
import com.ellavik.neiquan.company.activity.ShareActivity;
import com.ellavik.neiquan.company.activity.ShowBigImageActivity;
import com.ellavik.neiquan.company.activity.SpeechTrainingBotActivity;
import com.ellavik.neiquan.company.activity.WordsDemonstrationActivity;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.MessageInfo;
import com.ellavik.neiquan.company.showlive.ShowLiveAbchorMainActivity;
import com.ellavik.neiquan.company.showlive.ShowLivePlayActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PartScreensTest {
    /**
     * A single page, with hasNext false so no further page is fetched, holding two recordings of
     * type "3". The tests assert an item count of 2 against it.
     */
    private static final String TWO_RECORDINGS = "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"dataId\":\"d1\",\"title\":\"开场白\",\"type\":\"3\"},{\"dataId\":\"d2\",\"title\":\"异议处理\",\"type\":\"3\"}]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void myScriptsListAndOpenOne() {
        Screens.reply("/telephone-operator/recording/listOfMe.do", TWO_RECORDINGS);
        MySpeechActivity activity = Screens.open(MySpeechActivity.class);
        // requests().get(0) is the first request the screen made on opening. Its type=3 separates
        // the script list from the tape list, which sends type=5 against the same path.
        assertTrue(Screens.requests().get(0).contains("type=3"));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicking item_sale_linear of the first row should start the details screen. That intent
        // is then reused to build the details activity.
        Rows.row(list, 0).findViewById(R.id.item_sale_linear).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySpeechDeatilsActivity.class.getName(), details.getComponent().getClassName());

        // a script left while its study time is refused stops counting
        Screens.reply("/telephone-operator/studySchedule/updateUserStudyTime.do", "{\"code\":\"1\"}");
        // The activity is built from the exact intent the list started, so the details screen
        // receives the same extras. The refusing study-time reply is registered before setup, so
        // it is in place for any study-time request made after this point.
        ActivityController<MySpeechDeatilsActivity> script = Robolectric.buildActivity(MySpeechDeatilsActivity.class, details).setup();
        Screens.settle();
        // Walking the lifecycle to destroy triggers the study-time save. The second settle lets
        // that request and its refused reply complete before the checks.
        script.pause().stop().destroy();
        Screens.settle();
        assertTrue(Screens.requested("/updateUserStudyTime.do"));
        // handler and runnable are private fields read by reflection. The assertion proves the
        // per-minute runnable is no longer queued after the refusal and the destroy.
        Handler minutes = ReflectionHelpers.getField(script.get(), "handler");
        assertFalse(minutes.hasCallbacks(ReflectionHelpers.getField(script.get(), "runnable")));
    }

    @Test
    public void myTapesList() {
        Screens.reply("/telephone-operator/recording/listOfMe.do", TWO_RECORDINGS);
        MyTapeActivity activity = Screens.open(MyTapeActivity.class);
        assertTrue(Screens.requests().get(0).contains("type=5"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
    }

    /** A received row shows only the received side, a row the stored phone sent only the sent side. */
    @Test
    public void chatRecordShowsMessagesAndOpensAPicture() {
        // The stored phone decides which side a message is drawn on. Rows from 13900000001 count
        // as received, and the row from 13800000000 counts as sent.
        MyApplication.spUtil.put("phone", "13800000000");
        ArrayList<MessageInfo> messages = new Gson().fromJson("[{\"from\":\"13900000001\",\"type\":\"TXT\",\"body\":{\"message\":\"你好\"}},"
                + "{\"from\":\"13900000001\",\"type\":\"IMAGE\",\"body\":{\"remoteUrl\":\"http://img.example/a.png\"}},"
                + "{\"from\":\"13800000000\",\"type\":\"TXT\",\"body\":{\"message\":\"收到\"}}]",
                new TypeToken<ArrayList<MessageInfo>>() {
                }.getType());
        ChatListActivity activity = Screens.open(ChatListActivity.class, intent(ChatListActivity.class).putExtra("info", messages));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is a received text. Row 2 is the sent one. Row 1, the IMAGE message, is used below
        // for the picture tap.
        View received = Rows.shown(list, 0);
        assertEquals("你好", Rows.text(received, R.id.tv_chatcontent1));
        assertTrue(received.findViewById(R.id.tv_chatcontent1).isShown());
        assertFalse(received.findViewById(R.id.tv_chatcontent).isShown() || received.findViewById(R.id.iv_userhead).isShown());
        View sent = Rows.shown(list, 2);
        assertEquals("收到", Rows.text(sent, R.id.tv_chatcontent));
        assertTrue(sent.findViewById(R.id.tv_chatcontent).isShown());
        assertFalse(sent.findViewById(R.id.tv_chatcontent1).isShown() || sent.findViewById(R.id.iv_userhead1).isShown());
        // Tapping the image of the IMAGE row passes its remoteUrl on under the "localUrl" extra,
        // as the last assertion shows.
        Rows.row(list, 1).findViewById(R.id.image1).performClick();
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("http://img.example/a.png", big.getStringExtra("localUrl"));
    }

    @Test
    public void sharedItemGoesToTheFriendsForwardList() {
        // forward_msg_id is a JSON string. The share screen passes it to the forward list
        // unchanged, alongside type "friend".
        ShareActivity share = Screens.open(ShareActivity.class, intent(ShareActivity.class).putExtra("forward_msg_id", "{\"username\":\"1\"}"));
        share.findViewById(R.id.share_friend).performClick();
        Screens.settle();
        Intent forward = shadowOf(share).getNextStartedActivity();
        assertEquals(NewForwardMessageActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals("friend", forward.getStringExtra("type"));
        assertEquals("{\"username\":\"1\"}", forward.getStringExtra("forward_msg_id"));

        // The friends reply is registered before the forward list opens, because that screen asks
        // select_friend.do as soon as it starts.
        Screens.reply("/telephone-operator/friend/select_friend.do", "{\"code\":\"0\",\"response\":[{\"nickname\":\"张三\",\"phone\":\"13900000001\"}]}");
        NewForwardMessageActivity list = Screens.open(NewForwardMessageActivity.class, forward);
        assertTrue(Screens.requested("/friend/select_friend.do"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void recordingPickerNeedsAPick() {
        Screens.reply("/telephone-operator/recording/listOfMe.do", TWO_RECORDINGS);
        ChooseTapeActivity activity = Screens.open(ChooseTapeActivity.class,
                intent(ChooseTapeActivity.class).putExtra("type", "1").putExtra("passListId", "p1").putExtra("isOut", "false"));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Nothing has been picked from the two listed recordings. Pressing sure must start no
        // screen, so getNextStartedActivity returns null.
        activity.findViewById(R.id.sure).performClick();
        Screens.settle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherScreensOpenAndAskTheirData() {
        // Empty strings for userId, fenshu and img are accepted. Each open is checked only by the
        // data path it requests, or by the activity not finishing at once.
        Screens.open(WordsDemonstrationActivity.class, intent(WordsDemonstrationActivity.class).putExtra("code", "c1").putExtra("title", "示范").putExtra("userId", ""));
        assertTrue(Screens.requested("/learning/learningTopicByOrg.do"));
        Screens.open(SpeechTrainingBotActivity.class, intent(SpeechTrainingBotActivity.class).putExtra("id", "s1").putExtra("fenshu", "").putExtra("title", "陪练"));
        assertTrue(Screens.requested("/aiTopic/sceneInfoList.do"));
        Activity add = Screens.open(AddTextSpeechActivity.class, intent(AddTextSpeechActivity.class).putExtra("type", ""));
        assertFalse(add.isFinishing());
        Activity live = Screens.open(ShowLivePlayActivity.class, intent(ShowLivePlayActivity.class)
                .putExtra("url", "rtmp://live.example/1").putExtra("groupId", "g").putExtra("img", "").putExtra("title", "直播"));
        assertFalse(live.isFinishing());
        Activity anchor = Screens.open(ShowLiveAbchorMainActivity.class, intent(ShowLiveAbchorMainActivity.class)
                .putExtra("url", "webrtc://live.example/push").putExtra("singleId", "s1"));
        assertFalse(anchor.isFinishing());
    }
}
