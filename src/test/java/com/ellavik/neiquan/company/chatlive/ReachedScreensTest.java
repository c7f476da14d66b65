/*
 * Opens recording, text script, video, practice and finish screens from the screen or static
 * helper that starts them in the app, then follows the intents and requests they produce. The
 * helper last() decodes the most recent request so assertions can match Chinese parameter values
 * directly. Tape and text-script editing load the item by id from selectOneWords.do and save
 * through updateWords.do. A new tape is blocked client-side until a recording and a title exist.
 * Video messages either play in the app, hand a local file to an outside viewer, or close when
 * empty. The finish screen splits the practice time into minutes and seconds.
 */
package com.ellavik.neiquan.company.chatlive;

import static com.ellavik.neiquan.company.Screens.intent;
import static com.ellavik.neiquan.company.Rows.click;
import static com.ellavik.neiquan.company.Rows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.ChatListActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;
import com.ellavik.neiquan.company.activity.NewFinishExerciseActivity;
import com.ellavik.neiquan.company.activity.SelectedMealActivity;
import com.ellavik.neiquan.company.activity.ShowVideoActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.SpeechTrainingBotActivity;
import com.ellavik.neiquan.company.activity.WordsPracticeActivity;
import com.ellavik.neiquan.company.info.MessageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Recording, video, practice and finish screens, opened the way their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ReachedScreensTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /**
     * Reads the current text of the TextView with the given id, throwing ClassCastException if the
     * view is another type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String last() {
        // Requests are recorded URL-encoded, so decoding with UTF-8 lets a check like
        // contains("title=新开场白") match. It throws if no request has been recorded yet.
        return URLDecoder.decode(Screens.requests().get(Screens.requests().size() - 1), StandardCharsets.UTF_8);
    }

    @Test
    public void editingATapeLoadsItAndSavesTheNewTitle() {
        String id = "a1b2c3d4e5f6a7b8c9d0e1f2a3b4c5d6";
        Screens.reply("/telephone-operator/recording/selectOneWords.do ", "{\"code\":\"0\",\"response\":{\"title\":\"开场白\",\"remark\":\"第一版\"}}");
        Screens.reply("/telephone-operator/recording/updateWords.do", "{\"code\":\"0\",\"response\":{}}");
        // A bare Activity serves only as the context for the static startIntent. next then reads
        // the intent it started for AddTapeKeepActivity, so the editor opens exactly as its helper
        // builds it.
        Activity des = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the id argument is non-empty. A non-empty id puts the screen in edit mode, titled
        // "编辑录音", and makes it load that recording.
        AddTapeKeepActivity.startIntent(des, "", "", id, "");
        AddTapeKeepActivity activity = Screens.open(AddTapeKeepActivity.class, next(des, AddTapeKeepActivity.class));
        assertEquals("编辑录音", text(activity, R.id.title_title));
        assertTrue(last().contains("id=" + id));
        assertEquals("开场白", text(activity, R.id.et_title));
        assertEquals("第一版", text(activity, R.id.notice));

        ((EditText) activity.findViewById(R.id.et_title)).setText("新开场白");
        // Saving sends updateWords.do with the edited title and the same id. It sets result code
        // 4, broadcasts an "edit" action carrying the new title, and finishes the screen.
        click(activity, R.id.title_complete);
        assertTrue(last().startsWith("/telephone-operator/recording/updateWords.do"));
        assertTrue(last().contains("title=新开场白") && last().contains("id=" + id));
        assertEquals(4, shadowOf(activity).getResultCode());
        Intent edited = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("edit", edited.getAction());
        assertEquals("新开场白", edited.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editingATextScriptShowsAnImageThatTakesLongToDownload() throws IOException {
        // Encodes a 2 by 2 RGB image as PNG so the local server has real image bytes to return.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port. The handler sleeps 1500 ms before answering, so
        // the image arrives well after the screen has opened.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/a.png", exchange -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        String src = "http://127.0.0.1:" + images.getAddress().getPort() + "/a.png";
        // The remark is HTML with one img tag. The editor should insert an image view tagged with
        // the same src once the download completes.
        Screens.reply("/telephone-operator/recording/selectOneWords.do ", "{\"code\":\"0\",\"response\":{\"title\":\"开场白\",\"remark\":\"<img src='" + src + "'>\"}}");
        AddTextSpeechActivity activity = Screens.open(AddTextSpeechActivity.class, intent(AddTextSpeechActivity.class, "type", "a1b2c3d4e5f6a7b8c9d0e1f2a3b4c5d6"));
        View editor = activity.findViewById(R.id.et_new_content);
        // The loop settles at most 100 times, stopping as soon as a view tagged with src appears.
        // The server is stopped only after that, so the slow reply can still be served.
        for (int i = 0; i < 100 && editor.findViewWithTag(src) == null; i++) Screens.settle();
        images.stop(0);
        assertNotNull(((BitmapDrawable) ((ImageView) editor.findViewWithTag(src)).getDrawable()).getBitmap());
    }

    /** An edited text script saved without a recording is sent as text, with no audio address. */
    @Test
    public void anEditedTextScriptWithoutARecordingIsSavedAsText() {
        Screens.reply("/telephone-operator/recording/selectOneWords.do ", "{\"code\":\"0\",\"response\":{\"title\":\"开场白\",\"remark\":\"第一版\"}}");
        Screens.reply("/telephone-operator/recording/updateWords.do", "{\"code\":\"0\",\"response\":{}}");
        AddTextSpeechActivity activity = Screens.open(AddTextSpeechActivity.class, intent(AddTextSpeechActivity.class, "type", "a1b2c3d4e5f6a7b8c9d0e1f2a3b4c5d6"));
        Rows.clickLater(activity.findViewById(R.id.title_complete));
        // Passing last() as the message shows the actual request if either check fails.
        assertTrue(last(), last().startsWith("/telephone-operator/recording/updateWords.do"));
        // wordsType=1 marks a text script. With no recording made, no content= parameter may be
        // sent.
        assertTrue(last(), last().contains("wordsType=1") && !last().contains("content="));
    }

    @Test
    public void aNewTapeNeedsARecordingAndATitle() {
        // An empty list is enough here. The tape list is only the route to the add screen.
        Screens.reply("/telephone-operator/recording/listOfMe.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        MyTapeActivity tapes = Screens.open(MyTapeActivity.class);
        click(tapes, R.id.iv_addluyin);
        AddTapeKeepActivity activity = Screens.open(AddTapeKeepActivity.class, next(tapes, AddTapeKeepActivity.class));
        assertEquals("添加录音", text(activity, R.id.title_title));
        // The request count is captured before either save attempt. The final equality proves that
        // neither blocked save sent anything.
        int sent = Screens.requests().size();
        click(activity, R.id.title_complete);
        assertEquals("请添加录音", ShadowToast.getTextOfLatestToast());
        // Adding a file to the application's shared wav list passes the recording check, so the
        // second save reaches the title check. The list is cleared afterwards because it outlives
        // the activity.
        MyApplication.getIntance().wavFileList.add(new File("take.wav"));
        Rows.clickLater(activity.findViewById(R.id.title_complete));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Screens.requests().size());
        MyApplication.getIntance().wavFileList.clear();
    }

    @Test
    public void aVideoInTheChatRecordPlaysInTheApp() {
        ArrayList<MessageInfo> messages = new Gson().fromJson("[{\"from\":\"13900000001\",\"type\":\"VIDEO\","
                + "\"body\":{\"remoteUrl\":\"http://video.example/a.mp4\"}}]", new TypeToken<ArrayList<MessageInfo>>() {
        }.getType());
        ChatListActivity chat = Screens.open(ChatListActivity.class, intent(ChatListActivity.class).putExtra("info", messages));
        Rows.row((RecyclerView) chat.findViewById(R.id.recyclerView), 0).findViewById(R.id.image1).performClick();
        Intent play = next(chat, ShowVideoActivity.class);
        // The player receives the whole MessageInfo as the serializable "msg" extra. Its body's
        // remoteUrl must survive unchanged.
        assertEquals("http://video.example/a.mp4", ((MessageInfo) play.getSerializableExtra("msg")).getBody().remoteUrl);
        ShowVideoActivity video = Screens.open(ShowVideoActivity.class, play);
        assertEquals("视频", text(video, R.id.title_title));
        assertFalse(video.isFinishing());
        click(video, R.id.title_back);
        assertTrue(video.isFinishing());
    }

    @Test
    public void aVideoOnTheDeviceOpensOutsideAndOneWithoutBodyCloses() throws IOException {
        // A real temporary file makes the localUrl exist on disk. This sends the screen down the
        // outside-viewer path instead of playing remoteUrl.
        File clip = File.createTempFile("clip", ".mp4");
        MessageInfo message = new Gson().fromJson("{\"type\":\"VIDEO\",\"body\":{\"localUrl\":\"" + clip.getPath()
                + "\",\"remoteUrl\":\"http://video.example/a.mp4\"}}", MessageInfo.class);
        ShowVideoActivity local = Screens.open(ShowVideoActivity.class, intent(ShowVideoActivity.class).putExtra("msg", message));
        Intent viewer = shadowOf(local).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer intent uses ACTION_VIEW with a file Uri for the clip and type video/mp4. The
        // player screen finishes right after handing it off.
        assertEquals(Uri.fromFile(clip), viewer.getData());
        assertEquals("video/mp4", viewer.getType());
        assertTrue(local.isFinishing());

        // A MessageInfo with no body gives the screen nothing to play, so it finishes at once.
        ShowVideoActivity empty = Screens.open(ShowVideoActivity.class, intent(ShowVideoActivity.class).putExtra("msg", new MessageInfo()));
        assertTrue(empty.isFinishing());
        clip.delete();
    }

    @Test
    public void speechPracticeOpensTheMembersSimulatedPracticeReports() {
        // The "userid" extra given to the meal screen is carried through the practice screen into
        // the report intent as "userId".
        SelectedMealActivity meal = Screens.open(SelectedMealActivity.class, intent(SelectedMealActivity.class).putExtra("userid", "u1"));
        click(meal, R.id.item_home_huashulianxi);
        WordsPracticeActivity words = Screens.open(WordsPracticeActivity.class, next(meal, WordsPracticeActivity.class));
        assertEquals("话术练习", text(words, R.id.title_title));
        click(words, R.id.rl_moni);
        Intent report = next(words, SpeechPracticeReportActivity.class);
        assertEquals("2", report.getStringExtra("type"));
        assertEquals("u1", report.getStringExtra("userId"));
        // Opening the simulated-practice report also sets the application's startType to "home",
        // which other screens can read.
        assertEquals("home", MyApplication.getIntance().startType);
    }

    @Test
    public void endingTheBotTalkShowsThePracticeTimeAndMarksTheGuideSeen() {
        // The reply to saveGuide.do is registered first, because the finish screen sends that
        // request as soon as it opens.
        Screens.reply("/telephone-operator/guide/saveGuide.do", "{\"code\":\"0\"}");
        SpeechTrainingBotActivity bot = Screens.open(SpeechTrainingBotActivity.class,
                intent(SpeechTrainingBotActivity.class).putExtra("id", "s1").putExtra("fenshu", "").putExtra("title", "陪练"));
        // Confirming with tv_yes ends the bot talk. The finish screen is started with the scene id
        // "s1" and the bot screen closes.
        click(bot, R.id.tv_yes);
        Intent done = next(bot, NewFinishExerciseActivity.class);
        assertEquals("s1", done.getStringExtra("id"));
        assertTrue(bot.isFinishing());

        NewFinishExerciseActivity finish = Screens.open(NewFinishExerciseActivity.class, done);
        // The short time the bot passed is shown unchanged in tv_time with the unit "秒". The guide
        // is saved for userId "13800000000", and the stored "yindao" flag becomes "0".
        assertEquals(done.getStringExtra("time"), text(finish, R.id.tv_time));
        assertEquals("秒", text(finish, R.id.tv_fen));
        assertTrue(last().startsWith("/telephone-operator/guide/saveGuide.do") && last().contains("\"userId\":\"13800000000\""));
        assertEquals("0", MyApplication.spUtil.get("yindao"));
        click(finish, R.id.tv_back);
        assertTrue(finish.isFinishing());
        // A time of "95" seconds is split as 95 / 60 = 1 minute in tv_time and 95 % 60 = 35
        // seconds in tv_miao_num.
        NewFinishExerciseActivity longer = Screens.open(NewFinishExerciseActivity.class, new Intent(done).putExtra("time", "95"));
        assertEquals("1", text(longer, R.id.tv_time));
        assertEquals("35", text(longer, R.id.tv_miao_num));
    }
}
