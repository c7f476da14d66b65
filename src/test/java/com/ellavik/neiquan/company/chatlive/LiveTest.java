/*
 * Tests the live room list fragment inside a bare FragmentActivity. Each step gets its data from a
 * JSON reply set up with Screens.reply for a request path. The list request fills the room list.
 * Tapping a room starts the player with that room's stream address. The create-room button sends
 * the start request and opens the anchor screen with the returned push address. setUp clears
 * Screens and logs in before each test.
 */
package com.ellavik.neiquan.company.chatlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.showlive.ShowLiveAbchorMainActivity;
import com.ellavik.neiquan.company.showlive.ShowLivePlayActivity;
import com.ellavik.neiquan.company.showlive.ShowLiveRomListManFrigment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void roomListShowsLiveRoomsAndStartsOne() {
        // One room comes back with lookSize "35". The row should render it as "35人观看". Its
        // playRTMPUrl should reach the player intent.
        Screens.reply("/jt/live/nowLiveList", "{\"code\":\"0\",\"response\":[{\"title\":\"早会直播\",\"lookSize\":\"35\","
                + "\"playRTMPUrl\":\"rtmp://live.example/r1\",\"remark\":\"g1\"}]}");
        Screens.reply("/jt/live/startLive", "{\"code\":\"0\",\"response\":{\"pushWebRtcUrl\":\"webrtc://live.example/push\",\"singleId\":\"s1\"}}");
        // A plain FragmentActivity is enough as host. The test only needs a container and an
        // activity whose started intents the shadow records.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowLiveRomListManFrigment rooms = new ShowLiveRomListManFrigment();
        // commitNow attaches the fragment at once, so getView is non-null on the next lines.
        // settle then lets the room list request finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rooms).commitNow();
        Screens.settle();
        RecyclerView list = rooms.getView().findViewById(R.id.xrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("35人观看", ((TextView) Rows.row(list, 0).findViewById(R.id.tv_studynum)).getText().toString());

        // onItemClick is called directly with position 0, the only row. The extras are only
        // searched as text, so the test does not depend on the key the URL is stored under.
        rooms.onItemClick(0);
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowLivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getExtras().toString().contains("rtmp://live.example/r1"));

        // The click sends the start request. settle is needed before the anchor intent exists,
        // because that intent is built from the reply's pushWebRtcUrl.
        rooms.getView().findViewById(R.id.btn_creat_room).performClick();
        Screens.settle();
        Intent anchor = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowLiveAbchorMainActivity.class.getName(), anchor.getComponent().getClassName());
        assertTrue(anchor.getExtras().toString().contains("webrtc://live.example/push"));
    }
}
