/*
 * Exercises the chat and friend screens: contacts kept per user, the friend list's letter
 * ordering, profile actions for strangers, contacts and friend requests, the chat and conversation
 * views, text editing, group member picking and asking to join a group. Each test starts from
 * Screens.reset, a stored TSR login and the chat user 13800000000. Screens are opened through
 * Screens.open, and clicks go through Rows.click, so the main looper has run and the app's Volley
 * requests have finished before any assertion. Replies are set per path with Screens.reply, and
 * what the app sent is read back from Screens.requests.
 */
package com.ellavik.neiquan.company.chatlive;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.chatim.ui.EditActivity;
import com.ellavik.neiquan.company.chatim.ui.GroupPickContactsActivity;
import com.ellavik.neiquan.company.chatim.ui.GroupSimpleDetailActivity;
import com.ellavik.neiquan.company.chatim.ui.MyFrienddActivity;
import com.ellavik.neiquan.company.chatim.ui.UserProfileActivity;
import com.ellavik.neiquan.company.fragment.ConversationFragment;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        // This user name is the one whose contacts saveContact writes and getContactList reads, as
        // the first test shows.
        DemoHelper.getInstance().setCurrentUserName("13800000000");
    }

    /** Clicks and lets the main looper run, so ButterKnife's click debouncing is over before the next click. */

    private static String text(Activity activity, int id) {
        // Reads a view of the activity; rows of lists are read with Rows.text instead.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void contactsStayWithTheirUserAndLogoutSucceeds() throws InterruptedException {
        DemoHelper.getInstance().saveContact(new EaseUser("13900000001"));
        // Closing the database means setting the user again has to reopen it, so the check below
        // shows the contact was kept for 13800000000, while 13700000000 starts with an empty list.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName("13800000000");
        assertTrue(DemoHelper.getInstance().getContactList().containsKey("13900000001"));
        DemoHelper.getInstance().setCurrentUserName("13700000000");
        assertTrue(DemoHelper.getInstance().getContactList().isEmpty());

        // Logout reports its outcome through the callback, so a latch waits for it.
        final CountDownLatch done = new CountDownLatch(1);
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        // onError never counts down, so a failed logout waits out the five seconds and fails here.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(DemoHelper.getInstance().isLoggedIn());
    }

    @Test
    public void friendListGroupsByPinyinLetterAndTheSideBarJumps() {
        // The saved contact's phone has to appear in the request the friend list sends.
        DemoHelper.getInstance().saveContact(new EaseUser("13900000001"));
        // The reply mixes Chinese names, a name starting with a digit and a Latin name, to
        // exercise the ordering.
        Screens.reply("/telephone-operator/friend/select_friend.do", "{\"code\":\"0\",\"response\":["
                + "{\"nickname\":\"张三\",\"phone\":\"13900000001\"},{\"nickname\":\"李四\",\"phone\":\"13900000002\"},"
                + "{\"nickname\":\"7号\",\"phone\":\"13900000003\"},{\"nickname\":\"Amy\",\"phone\":\"13900000004\"}]}");
        MyFrienddActivity activity = Screens.open(MyFrienddActivity.class);
        assertTrue(Screens.requests().get(0).contains("13900000001"));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = ((TextView) Rows.row(list, i).findViewById(R.id.search_name)).getText().toString();
        }
        // Rows are ordered by first letter: Amy (A), 李四 (L), 张三 (Z), and the digit-led 7号 comes
        // after Z.
        assertArrayEquals(new String[]{"Amy", "李四", "张三", "7号"}, names);

        list.findViewHolderForAdapterPosition(0);
        ((com.ellavik.neiquan.company.adapter.SearchResultsFrienddAdapter) list.getAdapter()).onItemClickListener.onItemClick(2);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("13900000001", profile.getStringExtra("username"));
        // The first row under Z is position 2, and a letter with no names, B, gives -1.
        assertEquals(2, ((com.ellavik.neiquan.company.adapter.SearchResultsFrienddAdapter) list.getAdapter()).getSortLettersFirstPosition("Z"));
        assertEquals(-1, ((com.ellavik.neiquan.company.adapter.SearchResultsFrienddAdapter) list.getAdapter()).getSortLettersFirstPosition("B"));
    }

    @Test
    public void profileOfAStrangerAsksToBeFriends() {
        // The user is not a saved contact, so the profile shows the add-friend action.
        Screens.reply("/telephone-operator/friend/find_one_friend.do", "{\"code\":\"0\",\"response\":{\"nickname\":\"王五\",\"company\":\"北分\"}}");
        Screens.reply("/telephone-operator/friend/save_friend.do", "{\"code\":\"0\"}");
        UserProfileActivity activity = Screens.open(UserProfileActivity.class,
                intent(UserProfileActivity.class).putExtra("username", "13900000009").putExtra("type", "0"));
        assertEquals("王五", text(activity, R.id.tv_name));
        assertEquals("添加好友", text(activity, R.id.btn_add));
        click(activity, R.id.btn_add);
        assertTrue(Screens.requested("/friend/save_friend.do"));
        // Sending the friend request closes the profile.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileOfAContactOpensTheChat() {
        // Saving the user as a contact turns the button into a message button.
        DemoHelper.getInstance().saveContact(new EaseUser("13900000001"));
        UserProfileActivity activity = Screens.open(UserProfileActivity.class,
                intent(UserProfileActivity.class).putExtra("username", "13900000001").putExtra("type", "0"));
        assertEquals("发消息", text(activity, R.id.btn_add));
        click(activity, R.id.btn_add);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the userId extra.
        assertEquals("13900000001", chat.getStringExtra("userId"));
    }

    @Test
    public void friendRequestIsAgreedOrRefusedAndTheListReloads() {
        Screens.reply("/telephone-operator/friend/yes_save_friendui.do", "{\"code\":\"0\"}");
        Screens.reply("/telephone-operator/friend/no_save_friendui.do", "{\"code\":\"0\"}");
        Intent request = intent(UserProfileActivity.class).putExtra("username", "13900000002").putExtra("type", "1")
                .putExtra("itemId", "m5").putExtra("message", "我是李四");
        UserProfileActivity agree = Screens.open(UserProfileActivity.class, request);
        assertEquals("我是李四", text(agree, R.id.tv_message));
        click(agree, R.id.btn_add);
        // The last request is the one the click made, and it carries itemId m5 as the JSON field
        // title.
        assertTrue(Screens.requests().get(Screens.requests().size() - 1).contains("\"title\":\"m5\""));
        // Result code 4 is what both answers return to the screen that opened them, as these
        // assertions check.
        assertEquals(4, shadowOf(agree).getResultCode());

        // The same request with type "2" hides the add button and leaves only refusing.
        UserProfileActivity refuse = Screens.open(UserProfileActivity.class, new Intent(request).putExtra("type", "2"));
        assertEquals(View.GONE, refuse.findViewById(R.id.btn_add).getVisibility());
        click(refuse, R.id.btn_refuse);
        assertTrue(Screens.requested("/friend/no_save_friendui.do"));
        assertEquals(4, shadowOf(refuse).getResultCode());
    }

    @Test
    public void groupMessagesTabShowsTheKitsEmptyConversationList() {
        MainActivity main = Screens.open(MainActivity.class);
        click(main, R.id.rb_message);
        // The fragment shown in fl_content after the message tab is picked.
        Fragment messages = Rows.shown(main.getSupportFragmentManager());
        ((ViewPager) messages.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.settle();
        // The conversation list sits inside the pager, so it is searched for among the child
        // fragments.
        ConversationFragment conversations = Rows.fragment(messages.getChildFragmentManager(), ConversationFragment.class);
        // With no conversations stored, the chat kit shows its no-data view.
        assertTrue(conversations.getView().findViewById(com.hyphenate.easeui.R.id.tv_no_data).isShown());
    }

    @Test
    public void feedbackOpensTheChatWhereASentMessageShowsItFailed() {
        MainActivity main = Screens.open(MainActivity.class);
        click(main, R.id.rb_mine);
        // This row of the mine tab starts the feedback chat that the next lines open.
        click(main, R.id.mine_linear_chnagepsw);
        Intent feedback = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = Screens.open(ChatActivity.class, feedback);
        assertEquals("kefu_1", text(chat, R.id.title_title));
        // The chat screen keeps itself in a static field while it is open.
        assertEquals(chat, ChatActivity.activityInstance);
        ((TextView) chat.findViewById(com.hyphenate.easeui.R.id.et_sendmessage)).setText("你好");
        click(chat, com.hyphenate.easeui.R.id.btn_send);
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("kefu_1").getLastMessage();
        // Settles up to 250 times until the send reports FAIL, which is the final state this test
        // expects.
        for (int i = 0; i < 250 && sent.status() != EMMessage.Status.FAIL; i++) {
            Screens.settle();
        }
        Screens.settle();
        // The sent message is the only row, at position 0, and a visible msg_status marks it as
        // failed.
        View row = Rows.row(chat.findViewById(com.hyphenate.easeui.R.id.message_list), 0);
        assertEquals("你好", Rows.text(row, com.hyphenate.easeui.R.id.tv_chatcontent));
        assertEquals(View.VISIBLE, row.findViewById(com.hyphenate.easeui.R.id.msg_status).getVisibility());
        // The chat client still reports no login after the send.
        assertFalse(DemoHelper.getInstance().isLoggedIn());
    }

    @Test
    public void editReturnsTheTypedText() {
        // With editable set, the text field is prefilled with data and can be changed.
        EditActivity activity = Screens.open(EditActivity.class, intent(EditActivity.class)
                .putExtra("title", "编辑行事历").putExtra("data", "拜访客户").putExtra("editable", true));
        ((TextView) activity.findViewById(R.id.edittext)).setText("电话回访");
        click(activity, R.id.title_complete);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The edited text comes back under the same data key it came in with.
        assertEquals("电话回访", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void pickedContactsBecomeTheNewGroupsMembers() {
        DemoHelper.getInstance().saveContact(new EaseUser("13900000001"));
        GroupPickContactsActivity activity = Screens.open(GroupPickContactsActivity.class,
                intent(GroupPickContactsActivity.class).putExtra("groupName", "一组"));
        ListView list = activity.findViewById(R.id.list);
        // Item 0 is the only contact saved, and it is checked directly rather than tapped.
        list.setItemChecked(0, true);
        click(activity, R.id.title_complete);
        Intent result = shadowOf(activity).getResultIntent();
        // The checked contacts become newmembers, and the group name is returned unchanged as
        // name.
        assertArrayEquals(new String[]{"13900000001"}, result.getStringArrayExtra("newmembers"));
        assertEquals("一组", result.getStringExtra("name"));
    }

    @Test
    public void foundGroupCanBeAskedToJoin() {
        Screens.reply("/telephone-operator/friend/apply_crowd.do", "{\"code\":\"0\"}");
        GroupSimpleDetailActivity activity = Screens.open(GroupSimpleDetailActivity.class,
                intent(GroupSimpleDetailActivity.class).putExtra("groupinfo", new EMGroupInfo("88", "销售一组")));
        assertEquals("销售一组", text(activity, R.id.name));
        click(activity, R.id.btn_add_to_group);
        // The group id 88 is sent as the JSON field crowId.
        assertTrue(Screens.requests().get(0).contains("\"crowId\":\"88\""));
        // The join button is disabled once the request succeeds.
        assertFalse(activity.findViewById(R.id.btn_add_to_group).isEnabled());
    }
}
