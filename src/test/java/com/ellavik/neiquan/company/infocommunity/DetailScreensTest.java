/*
 * Exercises five detail screens under Robolectric against canned JSON replies: DesActivity for a
 * recording's notes, HiDesActivity for a bought or unbought course, MyServerDetailsActivity for
 * the AI assistant chat, MessgeDetailsActivity for the study workflow chat and
 * UsingHelpDestailsActivity for a help category. Each test registers replies for the paths a
 * screen will call. It then opens the screen with the intent its caller would send and checks both
 * the requests sent and what is shown. The assistant test also waits for a live socket client and
 * steps the main looper by hand, because the chat's waiting dots keep animating.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Screens.sent;
import static com.ellavik.neiquan.company.Rows.click;
import static com.ellavik.neiquan.company.Rows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.MessgeDetailsActivity;
import com.ellavik.neiquan.company.activity.MyServerDetailsActivity;
import com.ellavik.neiquan.company.activity.SetUpMealActivity;
import com.ellavik.neiquan.company.activity.UsingHelpDestailsActivity;
import com.ellavik.neiquan.company.activity.UsingHelpInfoActivity;
import com.ellavik.neiquan.company.widget.MyWebSocketClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Detail screens: a recording's notes, a bought course, the AI assistant, the study workflow chat and a help category. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Success envelope with an empty response, for endpoints whose reply body is not checked here.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":{}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        // Static application flag, set to 1 before every test so each screen opens with the same
        // value.
        MyApplication.flag = 1;
    }

    /** The intent DesActivity.startIntent sends. */
    private static Intent des(boolean canShare) {
        // Extras as DesActivity.startIntent fills them: data id d1, a name and type 3; the share
        // flag is a boolean, so it goes in through its own putExtra.
        return intent(DesActivity.class, "intent_to_des_dataid", "d1", "des_name", "开场话术", "des_type", "3").putExtra("des_can_share", canShare);
    }

    @Test
    public void recordingShowsItsNotesRelatedSkillAndCollects() {
        // Details, notes, related info and collect-add each get a reply, because the screen calls
        // them on opening or on the collect tap.
        Screens.reply("/telephone-operator/recording/details.do", "{\"code\":\"0\",\"response\":{\"details\":{\"title\":\"开场话术\",\"type\":\"3\",\"iscoll\":\"0\"}}}");
        Screens.reply("/telephone-operator/comment/list.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"dataId\":\"n1\",\"type\":\"1\",\"content\":\"语速放慢\"}]}}");
        Screens.reply("/telephone-operator/recording/info.do", "{\"code\":\"0\",\"response\":{\"relatedSkill\":\"破冰技巧\","
                + "\"relatedClass\":[{\"title\":\"寒暄\",\"dataId\":\"k1\",\"type\":\"1\"}]}}");
        Screens.reply("/telephone-operator/collection/add.do", OK);
        DesActivity activity = Screens.open(DesActivity.class, des(true));
        // Notes are fetched with relevanceId form-encoded, while recording info sends a JSON body
        // with recordingId, hence the two match styles.
        assertTrue(sent("/comment/list.do"), sent("/comment/list.do").contains("relevanceId=d1"));
        assertTrue(sent("/recording/info.do"), sent("/recording/info.do").contains("\"recordingId\":\"d1\""));
        RecyclerView notes = activity.findViewById(R.id.xrecyclerview);
        assertEquals("语速放慢", Rows.text(Rows.row(notes, 0), R.id.content));
        // The related skill is looked up across the whole list rather than in a single note row.
        assertEquals("破冰技巧", Rows.text(notes, R.id.tv_title2));

        click(activity, R.id.des_collection);
        // Collecting sends the recording's type 3 and its id d1 as the relevance.
        assertTrue(sent("/collection/add.do"), sent("/collection/add.do").contains("type=3") && sent("/collection/add.do").contains("relevanceId=d1"));
    }

    @Test
    public void emptyNoteIsRefusedAndANoteIsPosted() {
        Screens.reply("/telephone-operator/comment/add.do", OK);
        DesActivity activity = Screens.open(DesActivity.class, des(false));
        // With the note box empty, posting shows a toast and sends nothing.
        click(activity, R.id.des_post);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/comment/add.do"));
        ((EditText) activity.findViewById(R.id.des_word)).setText("先问需求");
        Rows.clickLater(activity.findViewById(R.id.des_post));
        String add = sent("/comment/add.do");
        // Posting with text sends type 1 for a note on d1, and the success toast follows the
        // reply.
        assertTrue(add, add.contains("type=1") && add.contains("relevanceId=d1") && add.contains("content="));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseShowsItsChaptersAndPlaysTheTappedOne() {
        // checkResult 1 lets the course open, and the details reply's attribution u9 becomes the
        // id sent to the rental details call.
        Screens.reply("/jt/payRelevant/checkBuyStatus", "{\"code\":\"0\",\"response\":{\"checkResult\":\"1\"}}");
        Screens.reply("/jt/bigLecture/details", "{\"code\":\"0\",\"response\":{\"details\":{\"attribution\":\"u9\",\"type\":\"live\"}}}");
        Screens.reply("/jt/uat/rental/details", "{\"code\":\"0\",\"response\":{\"title\":\"理财直播课\",\"chapter_list\":["
                + "{\"id\":\"ch1\",\"column_id\":\"col1\",\"title\":\"第一讲\"},{\"id\":\"ch2\",\"column_id\":\"col1\",\"title\":\"第二讲\"}]}}");
        Screens.reply("/jt/uat/rental/getPlayUrl", "{\"code\":\"0\",\"response\":{\"appID\":1,\"fileID\":\"f1\",\"psign\":\"p\"}}");
        HiDesActivity activity = Screens.open(HiDesActivity.class, intent(HiDesActivity.class, "id", "c7", "type", "live"));
        assertEquals("理财直播课", Rows.text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(sent("/rental/details"), sent("/rental/details").contains("\"id\":\"u9\""));
        // On opening, the play URL is fetched for the first chapter, ch1.
        assertTrue(sent("/getPlayUrl"), sent("/getPlayUrl").contains("\"chapter_id\":\"ch1\""));
        RecyclerView chapters = activity.findViewById(R.id.recycleview_class);
        View second = Rows.row(chapters, 1);
        assertEquals("第二讲", Rows.text(second, R.id.tv_className));
        // Tapping chapter row 1 asks for the play URL of ch2; settling lets that request run.
        second.performClick();
        Screens.settle();
        assertTrue(Screens.requests().stream().anyMatch(r -> r.contains("/getPlayUrl") && r.contains("\"chapter_id\":\"ch2\"")));

        // The AI card opens the assistant with type 1 and the course id c7 taken from this
        // screen's intent.
        click(activity, R.id.cardView_ai);
        Intent ai = next(activity, MyServerDetailsActivity.class);
        assertEquals("1", ai.getStringExtra("type"));
        assertEquals("c7", ai.getStringExtra("id"));
    }

    @Test
    public void unboughtCourseOffersItsPackageAndCloses() {
        // With checkResult 0 the screen starts the package screen, shows a toast and finishes
        // itself without loading chapters.
        Screens.reply("/jt/payRelevant/checkBuyStatus", "{\"code\":\"0\",\"response\":{\"checkResult\":\"0\",\"nowClassInfo\":{\"price\":\"99\"}}}");
        HiDesActivity activity = Screens.open(HiDesActivity.class, intent(HiDesActivity.class, "id", "c7", "type", "live"));
        next(activity, SetUpMealActivity.class);
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void assistantSendsTheCourseQuestionAndShowsTheAnswerWithItsRecommendedQuestions() throws Exception {
        // The scene answer's extra_type 2 carries the recommended questions as a JSON array
        // escaped inside extra_message; the rec_que_ans reply answers whichever one is tapped.
        Screens.reply("/kbqa/scene_qa", "{\"content\":\"先寒暄再切入\",\"status\":\"2\",\"extra_type\":\"2\",\"extra_message\":\"[\\\"如何破冰\\\",\\\"如何促成\\\"]\"}");
        Screens.reply("/kbqa/rec_que_ans", "{\"content\":\"先约时间\",\"status\":\"2\"}");
        MyServerDetailsActivity activity = Screens.open(MyServerDetailsActivity.class, intent(MyServerDetailsActivity.class, "type", "1", "id", "c7"));
        // A user's taps put the window in touch mode, as a touch does: there a list takes focus as the chat scrolls to it.
        Object window = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        // The view root and its ensureTouchMode are hidden, so both are reached by reflection.
        ReflectionHelpers.callInstanceMethod(window, "ensureTouchMode", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // The socket client is read by reflection, and the loop waits at most 500 times 10 ms, 5
        // s, for it to open, then goes on either way.
        MyWebSocketClient client = ReflectionHelpers.getField(activity, "client");
        for (int i = 0; i < 500 && !client.isOpen(); i++) Thread.sleep(10);
        ((EditText) activity.findViewById(R.id.chat_message_input)).setText("怎么开场");
        activity.findViewById(R.id.send_btn).performClick();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Row 0 is the assistant's greeting, already there before any question is sent.
        assertTrue(Rows.text(Rows.row(list, 0), R.id.msg_body_tv).startsWith("你好，我是你的专属AI学习助手"));
        View answer = lastRowSays(list, "先寒暄再切入");
        // The query carries the typed text, scene_qa as its name and the course id c7 from the
        // intent.
        String query = sent("/kbqa");
        assertTrue(query, query.contains("\"query\":\"怎么开场\"") && query.contains("\"name\":\"scene_qa\"") && query.contains("\"course_id\":\"c7\""));
        assertEquals("先寒暄再切入", Rows.text(answer, R.id.msg_body_tv));
        // The answer's last frame (extra_type "2") carries recommended questions; tapping one asks it and shows its answer.
        assertTrue(Rows.shows(answer, R.id.recycle_recomment_child1));
        // Child 1 of the recommendation list is the second question in the array.
        View question = ((RecyclerView) answer.findViewById(R.id.recycle_recomment_child1)).getChildAt(1);
        assertEquals("如何促成", Rows.text(question, R.id.msg_child_title));
        // The keyboard is up as the user taps (the window stands at half height); the window's next layout grows it back.
        View screen = activity.getWindow().getDecorView();
        // Measuring and laying out at half the window's height puts the screen in the keyboard-up
        // state described above before the tap.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.getHeight() / 2, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight() / 2);
        question.performClick();
        assertEquals("先约时间", Rows.text(lastRowSays(list, "先约时间"), R.id.msg_body_tv));
        // orElse gives an empty string, so a missing rec_que_ans request fails the assertion
        // rather than throwing.
        String asked = Screens.requests().stream().filter(r -> r.contains("rec_que_ans")).findFirst().orElse("");
        assertTrue(asked, asked.contains("\"query\":\"如何促成\""));
    }

    /**
     * The chat's last row on screen once it says TEXT, or after 5 s. The reply's waiting dots animate without end, so
     * the looper runs task by task here.
     */
    private static View lastRowSays(RecyclerView chat, String text) throws InterruptedException {
        View row = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            // The holder at the adapter's last position is null while that row is not laid out, so
            // the row is rechecked each pass.
            RecyclerView.ViewHolder holder = chat.findViewHolderForAdapterPosition(chat.getAdapter().getItemCount() - 1);
            row = holder == null ? null : holder.itemView;
            if (row != null && text.equals(Rows.text(row, R.id.msg_body_tv))) break;
            // Running one task per pass gives the chat a chance to bind and lay out the reply
            // between checks.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // On timeout this is the last row seen, which may be null or show other text, so the
        // caller's equality assertion fails.
        return row;
    }

    @Test
    public void studyChatListsTheChaptersLessonsOrSaysItIsDone() {
        // Two study-train tasks with finishType 0 produce the numbered lesson summary and a
        // two-item task list.
        Screens.reply("/jt/workFlow/workFlowTaskList", "{\"code\":\"0\",\"response\":{\"breakList\":[],\"reviewList\":[],\"studyTrainList\":["
                + "{\"type\":\"0\",\"taskDetailsTitle\":\"开场白\",\"finishType\":\"0\"},{\"type\":\"1\",\"taskDetailsTitle\":\"异议处理\",\"finishType\":\"0\"}]}}");
        MessgeDetailsActivity activity = Screens.open(MessgeDetailsActivity.class, intent(MessgeDetailsActivity.class, "taskPackageId", "tp1", "time", "2024-05-01"));
        assertTrue(sent("/workFlowTaskList"), sent("/workFlowTaskList").contains("\"taskPackageId\":\"tp1\""));
        RecyclerView chat = activity.findViewById(R.id.recycleview);
        assertTrue(says(chat, "以下是本章节需要学习的正课内容\n\n1.开场白\n2.异议处理\n"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycleview_allTask)).getAdapter().getItemCount());

        // The reset clears the first screen's requests before the second screen opens with an
        // empty studyTrainList.
        Screens.reset();
        Screens.reply("/jt/workFlow/workFlowTaskList", "{\"code\":\"0\",\"response\":{\"breakList\":[],\"reviewList\":[],\"studyTrainList\":[]}}");
        // The Message preference is emptied before the second screen opens, which then shows only
        // the finished message.
        MyApplication.spUtil.put("Message", "");
        MessgeDetailsActivity done = Screens.open(MessgeDetailsActivity.class, intent(MessgeDetailsActivity.class, "taskPackageId", "tp2", "time", "2024-05-02"));
        RecyclerView doneChat = done.findViewById(R.id.recycleview);
        assertTrue(says(doneChat, "任务已完成，学习结束"));
    }

    /** True when a message of the chat shows TEXT. */
    private static boolean says(RecyclerView chat, String text) {
        // Scans positions in order and returns at the first row whose body equals TEXT exactly.
        for (int i = 0; i < chat.getAdapter().getItemCount(); i++) {
            if (text.equals(Rows.text(Rows.row(chat, i), R.id.msg_body_tv))) return true;
        }
        return false;
    }

    @Test
    public void helpCategoryListsItsQuestionsAndOpensOne() {
        Screens.reply("/telephone-operator/help/queryQaList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"q1\",\"type\":\"2\",\"title\":\"如何练习\"}]}}");
        UsingHelpDestailsActivity activity = Screens.open(UsingHelpDestailsActivity.class, intent(UsingHelpDestailsActivity.class, "title", "练习问题", "id", "m3"));
        assertEquals("练习问题", Rows.text(activity.getWindow().getDecorView(), R.id.title_title));
        // The category title comes from the intent, and its id m3 goes into the list request as
        // modularId.
        assertTrue(sent("/queryQaList.do"), sent("/queryQaList.do").contains("\"modularId\":\"m3\""));
        View row = Rows.row(activity.findViewById(R.id.xrecyclerview), 0);
        assertEquals("如何练习", Rows.text(row, R.id.tv_title));
        row.performClick();
        // The question row passes its type 2 on as the type extra and its id q1 as the name extra.
        Intent info = next(activity, UsingHelpInfoActivity.class);
        assertEquals("2", info.getStringExtra("type"));
        assertEquals("q1", info.getStringExtra("name"));
    }
}
