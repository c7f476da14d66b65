/*
 * Runs the app end to end under Robolectric against a local ReplyServer and QaServer, then walks
 * through its screens. run sets both servers' URLs as system properties before the first activity
 * is built, then shows WelcomeActivity and hands control to follow. follow opens each activity
 * Robolectric recorded as started and calls show, which makes it current and prints it through
 * report. The field current is the state these methods share: act and view resolve ids against it,
 * and report prints and snapshots it.
 */
package com.ellavik.neiquan.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.QaServer;
import backend.ReplyServer;

/**
 * The start command (README): runs the app as Android would, with Robolectric as the host. Starts the
 * backend and QA-service stand-ins on stubs/server/replies, starts WelcomeActivity, follows every activity started,
 * prints each screen's visible texts and ids, writes its PNG under target/screens/, and acts the
 * steps of -Dsteps="type:ID=TEXT;click:ID;back;wait:MS".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The screen that steps act on and that report prints; show replaces it and nothing ever
     * clears it.
     */
    private Activity current;
    /**
     * Numbers the PNG files so they sort in capture order; it is incremented before formatting, so
     * the first file is 01.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        // The -Dreplies property can point the servers at another reply directory.
        File replies = new File(System.getProperty("replies", "stubs/server/replies"));
        ReplyServer server = new ReplyServer(replies);
        // The value start returns is used as the port of the URL the app is given.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.start(0));
        // The QA server writes to the same request list as the reply server, so both kinds of
        // traffic show up in one place.
        QaServer qa = new QaServer(replies, server.requests);
        System.setProperty("nlp.url", "ws://127.0.0.1:" + qa.start(0));
        Screens.sounds();
        try {
            show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
            // Gives the first screen two seconds to start the next one before any step runs.
            follow(2000);
            String steps = System.getProperty("steps", "");
            // Steps are separated by ';' and blank pieces are skipped, so an empty property or a
            // trailing ';' adds nothing; "click:btn_login;wait:500" runs two steps.
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) continue;
                System.out.println("== step " + step.trim());
                act(step.trim());
                // Because follow's loop body always runs once, each step gets at least one settle
                // and one check for a started activity.
                follow(0);
            }
        } finally {
            // Runs even when a step throws, so both servers are stopped.
            server.stop();
            qa.stop();
        }
    }

    private void act(String step) throws InterruptedException {
        // The limit of 2 keeps any further colons in the argument; "back" has no argument and is
        // the only verb that does not read kv[1].
        String[] kv = step.split(":", 2);
        switch (kv[0]) {
            case "type": {
                // Only the first '=' splits, so "type:et_psw=a=b" sets the text "a=b".
                String[] idText = kv[1].split("=", 2);
                ((TextView) view(idText[0])).setText(idText[1]);
                break;
            }
            case "click":
                view(kv[1]).performClick();
                break;
            case "back":
                // Whatever the back press starts is picked up by the follow that runs after this
                // step.
                current.onBackPressed();
                break;
            case "wait":
                // The real sleep gives background threads such as network replies wall-clock time
                // to finish.
                Thread.sleep(Long.parseLong(kv[1]));
                // the host's clock stands still unless moved: delayed tasks (a chat's refresh) come due
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(kv[1])));
                break;
            default:
                // An unknown verb ends the run, and the finally block still stops the servers.
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private View view(String idName) {
        // Ids are given by their resource entry name, such as btn_login, and looked up in the
        // app's package.
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = current.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The activity's own view wins, and the latest dialog is searched only while it is still
        // showing.
        if (v == null && dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on " + current.getClass().getSimpleName());
        return v;
    }

    /** Lets the looper and background threads run (at least waitMs), opens each activity that was started, then shows the screen. */
    private void follow(long waitMs) throws InterruptedException {
        // The deadline moves to 300 ms after each activity is opened, so a chain of screens
        // started one after another is followed to its end.
        long end = System.currentTimeMillis() + waitMs;
        boolean opened = false;
        do {
            Screens.settle();
            // Reading the started intent consumes it, so each started activity is opened only
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component is skipped without being opened.
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    show(Robolectric.buildActivity(cls, next).setup().get());
                    opened = true;
                } catch (ClassNotFoundException e) {
                    // A started class that is not on the classpath is reported, and the run goes
                    // on.
                    System.out.println("!! started " + next.getComponent().getClassName() + " is not built");
                }
                end = System.currentTimeMillis() + 300;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // show has already reported every screen it opened, so the current screen is printed here
        // only when nothing new opened.
        if (!opened) report();
    }

    private void show(Activity activity) {
        current = activity;
        // Lets the new screen's requests finish before its contents are printed.
        Screens.settle();
        report();
    }

    private void report() {
        if (current == null) return;
        System.out.println("== screen " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : ""));
        View decor = current.getWindow().getDecorView();
        print(decor, "  ");
        // This is the most recent toast of the whole run, which may have been shown by an earlier
        // screen.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("  toast: " + toast);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        png(decor, current.getClass().getSimpleName());
    }

    private void print(View v, String indent) {
        // An invisible view hides its whole subtree, so nothing below it is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? idName(v) : null;
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        // A view is printed only when it has an id name or non-empty text, but its children are
        // visited either way.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children keep the same indent, so the output is a flat list of the visible views.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }

    private String idName(View v) {
        try {
            // An id with no resource entry makes this throw a RuntimeException; null then prints
            // the view without an id.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void png(View decor, String name) {
        // Every screenshot uses this fixed 480 by 800 frame.
        int w = 480, h = 800;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The third screenshot, taken of LoginActivity, becomes
        // target/screens/03-LoginActivity.png.
        File out = new File("target/screens/" + String.format("%02d", ++shot) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            System.out.println("  png: " + out);
        } catch (Exception e) {
            System.out.println("  png failed: " + e);
        }
    }
}
