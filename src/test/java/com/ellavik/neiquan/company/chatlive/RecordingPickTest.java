/*
 * Follows a recording pick from the marketing-record screen through the storage permission and the
 * recording picker, then back again. Device audio comes from rows registered under the "media"
 * content authority, and the shadow media player gets the picked file's duration. The test grants
 * the requested permission and feeds its result back. It opens the picker from the intent the
 * record screen started for a result, taps a row's title with real touch events, and delivers the
 * picker's result back to the record screen. The record area should appear only after that result
 * arrives.
 */
package com.ellavik.neiquan.company.chatlive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddCustomPointActivity;
import com.ellavik.neiquan.company.activity.ChooseTapeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordingPickTest {
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /** 新建营销记录 (no player until a pick) → 选择录音 (storage allowed when asked) → a tap on a recording's title picks it, and 确定 hands it back. */
    @Test
    public void aRecordingTappedOnItsTitleIsPickedAndReturned() {
        // Each device row holds a title, a file path and a number. The second row's 65000 matches
        // the duration given to the media player below.
        ShadowContentResolver.registerProviderInternal("media", new Screens.DeviceRows(
                new Object[]{"开场白", "/sdcard/Music/a0.mp3", 30000}, new Object[]{"客户回访", "/sdcard/Music/a1.mp3", 65000}));
        // The shadow player learns a 65000 ms duration with no preparation delay for a1.mp3, the
        // recording this test picks, so the record screen can prepare it once it is returned.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/a1.mp3"), new ShadowMediaPlayer.MediaInfo(65000, 0));
        AddCustomPointActivity record = Screens.open(AddCustomPointActivity.class,
                Screens.intent(AddCustomPointActivity.class, "userId", "c1", "strategyId", "s1", "nodeId", "n2"));
        assertEquals(View.GONE, record.findViewById(R.id.rl_record).getVisibility());
        Rows.click(record, R.id.tv_select_luyin);
        // The permission request code is read back from the shadow rather than assumed. The
        // permission is granted and the same code is fed back, and that is what makes the screen
        // start the picker for a result.
        int asked = shadowOf(record).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        record.onRequestPermissionsResult(asked, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(record).getNextStartedActivityForResult();
        // isOut "true" comes from the record screen and tells the picker it was opened from
        // outside the tape list.
        assertEquals("true", pick.intent.getStringExtra("isOut"));

        ChooseTapeActivity chooser = Screens.open(ChooseTapeActivity.class, pick.intent);
        RecyclerView list = chooser.findViewById(R.id.xrecyclerview);
        // The title is touched, not clicked through performClick, so the touch reaches whichever
        // row view takes clicks there. The check mark of that row should then show the green check
        // image.
        tap(list, Rows.shown(list, 1).findViewById(R.id.title));
        ImageView check = Rows.shown(list, 1).findViewById(R.id.check);
        assertEquals(R.mipmap.check_green_homepage, shadowOf(check.getDrawable()).getCreatedFromResId());

        Rows.click(chooser, R.id.sure);
        // sure returns result code 2 with the picked row's title and path. The second device row
        // gives "客户回访" and "/sdcard/Music/a1.mp3".
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals(2, shadowOf(chooser).getResultCode());
        assertEquals("客户回访", picked.getStringExtra("title"));
        assertEquals("/sdcard/Music/a1.mp3", picked.getStringExtra("file"));
        // The record screen's original request intent and the picker's result are handed back as a
        // finished activity result. settle then lets the screen show rl_record.
        shadowOf(record).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), picked);
        Screens.settle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_record).getVisibility());
    }

    /** Touches LIST where VIEW lies, as a finger would: the touch goes to whatever row view there takes clicks. */
    private static void tap(RecyclerView list, View view) {
        Rect at = new Rect();
        // getDrawingRect gives the view's bounds in its own coordinates.
        // offsetDescendantRectToMyCoords moves them into the list's coordinates, so the centre
        // point lands on the view inside the list.
        view.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(view, at);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are sent at the same instant and the same point, which the list treats as a
        // tap. Each event is recycled after dispatch, and settle runs any click work that was
        // posted.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at.centerX(), at.centerY(), 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.settle();
    }
}
