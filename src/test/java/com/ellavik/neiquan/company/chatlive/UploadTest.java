/*
 * Robolectric tests that record audio on the add-tape and add-speech screens, save it, and check
 * what reaches the backend. Each test gets a fresh temporary folder named by the oss.dir system
 * property, signs in as TSR and is granted the record permission. It then taps through the screen,
 * stops the recording from its popup, types a title and taps complete. A bounded settle loop waits
 * for the save request. The form body is then URL-decoded and checked for the stored file's name
 * in the content URL, or for the recorded length.
 */
package com.ellavik.neiquan.company.chatlive;

import static com.ellavik.neiquan.company.Rows.click;
import static com.ellavik.neiquan.company.Rows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.company.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.stream.Stream;

/** An upload on the way to a save: the file goes to the OSS folder and its name to the backend. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * A folder created fresh for each test; the uploaded file is searched for under it.
     */
    private Path oss;

    /** A signed-in TSR who may record, with the OSS stand-in writing to a fresh folder. */
    @Before
    public void setUp() throws IOException {
        oss = Files.createTempDirectory("oss");
        // The folder path is published as a system property so that the upload code writes into
        // this test's folder.
        System.setProperty("oss.dir", oss.toString());
        Screens.reset();
        Screens.login("TSR");
        // Without the RECORD_AUDIO grant, recording would not start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void aRecordingSavedFromItsScreenReachesTheBackendWithItsStoredName() throws IOException {
        Screens.reply("/telephone-operator/recording/listOfMe.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        Screens.reply("/telephone-operator/recording/addrecording.do", "{\"code\":\"0\",\"response\":{\"id\":\"t1\"}}");
        MyTapeActivity tapes = Screens.open(MyTapeActivity.class);
        click(tapes, R.id.iv_addluyin);
        AddTapeKeepActivity activity = Screens.open(AddTapeKeepActivity.class, next(tapes, AddTapeKeepActivity.class));
        click(activity, R.id.iv_addluyin);
        // Stopping goes through the popup window that the record tap opened, found as the
        // application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_stop));
        ((EditText) activity.findViewById(R.id.et_title)).setText("开场白");
        // clickLater queues the tap, and the loop then settles up to 100 times until the save
        // request has been recorded.
        Rows.clickLater(activity.findViewById(R.id.title_complete));
        for (int i = 0; i < 100 && !Screens.requested("/recording/addrecording.do"); i++) Screens.settle();

        File stored;
        try (Stream<Path> files = Files.walk(oss)) {
            // Only the first regular file is taken, and orElseThrow fails the test if nothing was
            // uploaded.
            stored = files.filter(Files::isRegularFile).findFirst().orElseThrow().toFile();
        }
        // The parent folder's name matches the audiofile segment of the URL checked next.
        assertEquals("audiofile", stored.getParentFile().getName());
        String sent = URLDecoder.decode(Screens.sent("/recording/addrecording.do"), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("content=http://neiquan.oss-cn-hangzhou.aliyuncs.com/audiofile/" + stored.getName()));
        assertTrue(sent, sent.contains("title=开场白"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSpeechRecordingSendsTheLengthThatWasRecorded() {
        Screens.reply("/telephone-operator/recording/addwords.do", "{\"code\":\"0\",\"response\":{\"id\":\"w1\"}}");
        MySpeechActivity speeches = Screens.open(MySpeechActivity.class);
        click(speeches, R.id.iv_add);
        AddTextSpeechActivity activity = Screens.open(AddTextSpeechActivity.class, next(speeches, AddTextSpeechActivity.class));
        click(activity, R.id.iv_addluyin);
        // Advances the main looper clock by 7.5 seconds while recording, so the recording timer
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_stop));
        ((EditText) activity.findViewById(R.id.addtextspeech_name)).setText("开场白");
        Rows.clickLater(activity.findViewById(R.id.title_complete));
        for (int i = 0; i < 100 && !Screens.requested("/recording/addwords.do"); i++) Screens.settle();

        String sent = URLDecoder.decode(Screens.sent("/recording/addwords.do"), StandardCharsets.UTF_8);
        // 7500 ms counts as 7 whole seconds, which is sent as "00/07".
        assertTrue(sent, sent.contains("timeLength=00/07"));
    }
}
