package com.ellavik.neiquan.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import backend.QaServer;
import backend.ReplyServer;

/** Test harness: the backend stand-in with the replies a test brings, a stored login, and screens opened the way the app opens them. */
public final class Screens {
    private static ReplyServer server;
    private static File replies;
    private static RequestQueue watched;
    /** Requests of the current test that Volley has not finished (a test's leftovers are forgotten at reset). */
    private static final Set<Request<?>> inFlight = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private Screens() {
    }

    /** Starts the stand-ins (backend, QA service) once, points the app at them, and forgets earlier replies and requests. */
    public static void reset() {
        try {
            if (server == null) {
                replies = Files.createTempDirectory("replies").toFile();
                server = new ReplyServer(replies);
                System.setProperty("backend.url", "http://127.0.0.1:" + server.start(0));
                System.setProperty("nlp.url", "ws://127.0.0.1:" + new QaServer(replies, server.requests).start(0));
            }
            for (File f : Files.walk(replies.toPath()).map(java.nio.file.Path::toFile).toArray(File[]::new)) {
                if (f.isFile()) f.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        server.requests.clear();
        inFlight.clear();
        Rows.resetClicks();
        // a loading dialog an earlier test left open belongs to a window that is gone; its picked images are gone too
        com.ellavik.neiquan.company.util.DialogUtil.dialog = null;
        com.ellavik.neiquan.company.util.HeadImgUtil.getSelectImgInfos().clear();
        sounds();
    }

    /** Tells the host's media player the app's raw sounds (res/raw), by the android.resource URIs a phone plays them by, with their lengths. */
    public static void sounds() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (java.lang.reflect.Field raw : R.raw.class.getFields()) {
            int id = ReflectionHelpers.getStaticField(R.raw.class, raw.getName());
            try (javax.sound.sampled.AudioInputStream sound = javax.sound.sampled.AudioSystem.getAudioInputStream(new java.io.BufferedInputStream(app.getResources().openRawResource(id)))) {
                int ms = (int) (sound.getFrameLength() * 1000 / sound.getFormat().getFrameRate());
                android.net.Uri uri = android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + id);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(ms, 0));
            } catch (javax.sound.sampled.UnsupportedAudioFileException e) {
                // not a sound (a library's keep.xml)
            } catch (IOException e) {
                throw new RuntimeException(raw.getName(), e);
            }
        }
    }

    /** The stand-in answers PATH (e.g. "/telephone-operator/ulogin/userlogin.do") with JSON. */
    public static void reply(String path, String json) {
        File f = new File(replies, path.substring(1) + ".json");
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Requests the stand-in got, each "PATH BODY". */
    public static List<String> requests() {
        return new ArrayList<>(server.requests);
    }

    /** True when the stand-in got a request for a path ending with PATH. */
    public static boolean requested(String path) {
        for (String r : requests()) {
            if (r.split(" ")[0].endsWith(path)) return true;
        }
        return false;
    }

    /** Stores a login as LoginActivity does: account, token, identity, companyType. */
    public static void login(String identity) {
        MyApplication.spUtil.put("account", "13800000000");
        MyApplication.spUtil.put("token", "token-1");
        MyApplication.spUtil.put("identity", identity);
        MyApplication.spUtil.put("companyType", "1");
    }

    /** Stands for a device content provider (contacts, media) that answers every query with the given rows. */
    public static class DeviceRows extends android.content.ContentProvider {
        private final Object[][] rows;

        public DeviceRows(Object[]... rows) {
            this.rows = rows;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** An intent for CLS with string extras given as key, value, key, value... */
    public static Intent intent(Class<?> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** The first request ("PATH BODY") the stand-in got for a path ending with PATH, or "". */
    public static String sent(String path) {
        return requests().stream().filter(r -> r.split(" ")[0].endsWith(path)).findFirst().orElse("");
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Creates, starts and resumes the activity with the intent, then lets replies arrive. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        watch();
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void watch() {
        RequestQueue queue = MyApplication.getQueue();
        if (queue != watched) {
            watched = queue;
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
            });
        }
    }

    /** Runs the main looper until the app's Volley queue has no request in flight (5 s at most). */
    public static void settle() {
        watch();
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (!inFlight.isEmpty() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
