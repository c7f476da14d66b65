/*
 * Robolectric tests for the speaking-exercise, sales-support, tape-category, member-scripts and
 * course-page screens. Each test resets, signs in as TSR and registers canned JSON for the
 * endpoint the screen calls. It then opens the screen with extras that choose its mode and checks
 * the first recorded request, the rendered list and the intent started next. The course-page test
 * instead drives full-screen video through the WebView's chrome client.
 */
package com.ellavik.neiquan.company.chatlive;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AllChooseTapeActivity;
import com.ellavik.neiquan.company.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.company.activity.DesActivity_;
import com.ellavik.neiquan.company.activity.MySpeechDeatilsActivity;
import com.ellavik.neiquan.company.activity.StartPracticingActivity;
import com.ellavik.neiquan.company.activity.SupperSpeechActivity;
import com.ellavik.neiquan.company.fragment.MySpeechFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    /**
     * Two type "3" recordings shared by the tape-category and member-scripts tests. Both tests act
     * on the second row and expect its dataId, "d2".
     */
    private static final String TWO_RECORDINGS = "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"dataId\":\"d1\",\"title\":\"开场白\",\"type\":\"3\"},{\"dataId\":\"d2\",\"title\":\"异议处理\",\"type\":\"3\"}]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void exerciseListsTheScriptsAndStartsWithTheirWholeTime() {
        // The two scripts carry countDown values of 30 and 15, and the start button passes on
        // their sum.
        Screens.reply("/telephone-operator/aiTopic/sceneInfoList.do", "{\"code\":\"0\",\"response\":{"
                + "\"sceneTitleInfo\":{\"title\":\"电话邀约\",\"introduction\":\"邀约客户参加活动\"},\"sceneContentList\":["
                + "{\"title\":\"开场\",\"sceneTemplate\":\"您好\",\"countDown\":\"30\"},{\"title\":\"收尾\",\"sceneTemplate\":\"再见\",\"countDown\":\"15\"}]}}");
        // With an empty title extra, the heading comes from sceneTitleInfo in the reply.
        Intent start = intent(BeginSpeakingExerciseActivity.class).putExtra("id", "s9").putExtra("title", "").putExtra("type", "1");
        BeginSpeakingExerciseActivity activity = Screens.open(BeginSpeakingExerciseActivity.class, start);
        // get(0) works because reset cleared earlier requests, which makes the scene request the
        // first one sent. The id extra travels as sceneTitleId.
        assertTrue(Screens.requests().get(0).contains("\"sceneTitleId\":\"s9\""));
        assertEquals("电话邀约", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        assertEquals("邀约客户参加活动", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        assertEquals(2, list.getAdapter().getItemCount());
        // With type "1" and no fenshu extra, the mark line stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mark).getVisibility());

        activity.findViewById(R.id.tv_start).performClick();
        // Settle runs before the next intent is read because the start tap does not start the
        // activity synchronously.
        Screens.settle();
        Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartPracticingActivity.class.getName(), practice.getComponent().getClassName());
        // "45" is 30 + 15, the whole time of both scripts.
        assertEquals("45", practice.getStringExtra("time"));
        assertEquals("s9", practice.getStringExtra("id"));
    }

    @Test
    public void aTaskRowsExerciseShowsTheScoreItHas() {
        // No reply is registered, so the score line is built from the fenshu extra alone.
        Intent start = intent(BeginSpeakingExerciseActivity.class).putExtra("id", "s9").putExtra("title", "邀约").putExtra("type", "1").putExtra("fenshu", "3");
        BeginSpeakingExerciseActivity activity = Screens.open(BeginSpeakingExerciseActivity.class, start);
        assertEquals("得分:3", ((TextView) activity.findViewById(R.id.tv_mark)).getText().toString());
    }

    @Test
    public void testPaperShowsItsMarksAndCannotStartWithoutScripts() {
        // An empty script list is what disables the start button.
        Screens.reply("/telephone-operator/aiTopic/sceneInfoList.do", "{\"code\":\"0\",\"response\":{\"sceneContentList\":[]}}");
        Intent start = intent(BeginSpeakingExerciseActivity.class).putExtra("id", "p1").putExtra("type", "3")
                .putExtra("paperPassMark", "60").putExtra("paperFullMark", "100").putExtra("userPaperCount", "1").putExtra("restrictCount", "3");
        BeginSpeakingExerciseActivity activity = Screens.open(BeginSpeakingExerciseActivity.class, start);
        // Type "3" builds the mark line from the four paper extras: pass mark, full mark, and
        // attempts used over the limit (1/3).
        assertEquals("及格分:60  满分:100  已考:1/3次", ((TextView) activity.findViewById(R.id.tv_mark)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_start).isEnabled());
    }

    @Test
    public void salesSupportKindListsItsRecordings() {
        Screens.reply("/gx/follow/queryRecording", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"title\":\"成交案例一\"}]}}");
        SupperSpeechActivity activity = Screens.open(SupperSpeechActivity.class,
                intent(SupperSpeechActivity.class).putExtra("id", "c3").putExtra("type", "2"));
        // Type "2" selects this heading, and the id extra goes into the JSON body.
        assertEquals("成功案例", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        assertTrue(Screens.requests().get(0).contains("\"id\":\"c3\""));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void packageCategoryListsItsTapesAndOpensOne() {
        Screens.reply("/telephone-operator/recording/list.do", TWO_RECORDINGS);
        // The code, trade and type extras reappear as form parameters in the list request.
        Intent open = intent(AllChooseTapeActivity.class).putExtra("type", "5").putExtra("code", "A1").putExtra("trade", "2").putExtra("title", "开拓");
        AllChooseTapeActivity activity = Screens.open(AllChooseTapeActivity.class, open);
        String request = Screens.requests().get(0);
        assertTrue(request.contains("code=A1") && request.contains("trade=2") && request.contains("type=5"));
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicks the layout inside the second row that carries the row's click handling.
        Rows.row(list, 1).findViewById(R.id.linear).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), details.getComponent().getClassName());
        assertEquals("d2", details.getStringExtra("intent_to_des_dataid"));
    }

    @Test
    public void memberScriptsListForTheMemberAndOpenTheirDetails() {
        Screens.reply("/telephone-operator/recording/listOfMe.do", TWO_RECORDINGS);
        // A bare FragmentActivity host isolates the fragment; its userId argument becomes the
        // account parameter of the request.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySpeechFragment fragment = new MySpeechFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("userId", "13900000005");
        fragment.setArguments(args);
        // commitNow creates the fragment's view immediately, so settle only has to deliver the
        // list reply.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        String request = Screens.requests().get(0);
        assertTrue(request.contains("account=13900000005") && request.contains("type=3"));
        RecyclerView list = fragment.getView().findViewById(R.id.xrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        fragment.onItemClick(fragment.getView().findViewById(R.id.item_sale_linear), 1);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(MySpeechDeatilsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("d2", details.getStringExtra("intent_to_des_dataid"));
        // isme is "false" because the scripts belong to the member passed in.
        assertEquals("false", details.getStringExtra("isme"));
    }

    /** A video in the course page goes full screen over the page and comes back. */
    @Test
    public void aVideoInTheCoursePageGoesFullScreenAndBack() {
        DesActivity_ activity = Screens.open(DesActivity_.class, intent(DesActivity_.class, "intent_to_des_dataid", "d1"));
        // The WebView is read by reflection from the activity field named webview.
        WebView page = ReflectionHelpers.getField(activity, "webview");
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        View video = new View(activity);
        // The chrome client gets a plain view and a no-op callback. Showing it must attach the
        // view to the window and hide the page.
        chrome.onShowCustomView(video, () -> { });
        assertTrue(video.isAttachedToWindow());
        assertEquals(View.GONE, page.getVisibility());
        chrome.onHideCustomView();
        // Hiding must detach the view again and make the page visible.
        assertEquals(null, video.getParent());
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
