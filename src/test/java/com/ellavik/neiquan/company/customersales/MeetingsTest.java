/*
 * Robolectric tests for the meeting screens, logged in as "TL". Each test stubs answers through
 * Screens, opens a meeting screen, and checks rows, the next started activity and its extras, or
 * the state of views after taps. The preview tests reach MeetingPreviewFragment through
 * Rows.fragment and read its recyclerView. The minutes test opens MeetingProposalDetailsActivity
 * directly with the same kind of JSON string of image URLs that the preview passes as "info".
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.company.activity.MeetingMangerActivity;
import com.ellavik.neiquan.company.activity.MeetingProposalDetailsActivity;
import com.ellavik.neiquan.company.activity.MeetingTemplateActivity;
import com.ellavik.neiquan.company.fragment.MeetingPreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Team meetings: the manager's preview, a meeting opened from its reminder, and the templates. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TL");
    }

    @Test
    public void managerPreviewsTheMeetingsOfTheDayAndOpensTheMinutesOfAFinishedOne() {
        Screens.reply("/gx/meeting/queryMeetingInfo", "{\"code\":\"0\",\"response\":[{\"infoList\":[{\"id\":\"m1\",\"meetingType\":\"1\","
                + "\"title\":\"周一早会\",\"isFinish\":\"0\",\"meetingMode\":\"2\",\"meetingRecord\":\"[\\\"http://img.example/a.png\\\"]\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingMangerActivity.class).putExtra("number", "T9");
        MeetingMangerActivity activity = Screens.open(MeetingMangerActivity.class, intent);
        assertTrue(Screens.requested("/gx/meeting/queryMeetingInfo"));
        View page = Rows.fragment(activity.getSupportFragmentManager(), MeetingPreviewFragment.class).getView();
        View row = Rows.row(page.findViewById(R.id.recyclerView), 0);
        assertEquals("周一早会", ((TextView) row.findViewById(R.id.tv_zaohui)).getText().toString());
        // With isFinish "0" and meetingMode "2", tapping tv_zaohui1 opens the minutes rather than
        // a chat.
        row.findViewById(R.id.tv_zaohui1).performClick();
        // The minutes are started for a result, and the record string is passed through unchanged
        // as the info extra.
        Intent minutes = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MeetingProposalDetailsActivity.class.getName(), minutes.getComponent().getClassName());
        assertEquals("[\"http://img.example/a.png\"]", minutes.getStringExtra("info"));

        // a week with no meetings shows none of the last week's
        Screens.reply("/gx/meeting/queryMeetingInfo", "{\"code\":\"0\",\"response\":[]}");
        // iv_xia moves to the next week. The reply registered just above is used for the reload,
        // and Screens.settle runs before the count is read.
        Rows.click(page.findViewById(R.id.iv_xia));
        Screens.settle();
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void joiningAMeetingOpensTheChatNumberOfThisAnswerOnly() {
        // With isFinish "1" and meetingMode "1", the same button asks queryChatRoomNumber for a
        // room instead of opening minutes.
        Screens.reply("/gx/meeting/queryMeetingInfo", "{\"code\":\"0\",\"response\":[{\"infoList\":[{\"id\":\"m2\",\"meetingType\":\"1\","
                + "\"title\":\"周二早会\",\"isFinish\":\"1\",\"meetingMode\":\"1\",\"meetingTime\":\"1000\"}]}]}");
        Screens.reply("/gx/meeting/queryChatRoomNumber", "{\"code\":\"0\",\"response\":{\"chatNumber\":\"g1\"}}");
        MeetingMangerActivity activity = Screens.open(MeetingMangerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingMangerActivity.class));
        View page = Rows.fragment(activity.getSupportFragmentManager(), MeetingPreviewFragment.class).getView();
        Rows.click(Rows.row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_zaohui1));
        // The chatNumber g1 from the answer becomes the userId extra of the started activity.
        assertEquals("g1", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));

        // With code 1 in the answer nothing is started, so the earlier number g1 is not reused.
        Screens.reply("/gx/meeting/queryChatRoomNumber", "{\"code\":\"1\"}");
        Rows.click(Rows.row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_zaohui1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void meetingFromAReminderIsFetchedAndCanBeDeleted() {
        Screens.reply("/gx/meeting/queryMeetingDetail", "{\"code\":\"0\",\"response\":{\"id\":\"m1\",\"meetingType\":\"1\",\"title\":\"早会\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingDetailsActivity.class).putExtra("meetingId", "m1");
        MeetingDetailsActivity activity = Screens.open(MeetingDetailsActivity.class, intent);
        // Given only meetingId, the screen must fetch the meeting with it. The message argument
        // prints every recorded request if the check fails.
        assertTrue(Screens.requests().toString(), Screens.requests().get(0).contains("\"meetingId\":\"m1\""));
        assertEquals("删除", ((TextView) activity.findViewById(R.id.title_complete2)).getText().toString());
    }

    @Test
    public void templatesAreGroupedUnderTheirMeetingKind() {
        // Kinds arrive as 2 then 1 with one and two templates. The count of 3 equals the number of
        // templates, so the kinds add no separate rows to this list.
        Screens.reply("/gx/meeting/queryMeetingTemplate", "{\"code\":\"0\",\"response\":["
                + "{\"templateType\":\"2\",\"templateInfo\":[{\"title\":\"午1\"}]},"
                + "{\"templateType\":\"1\",\"templateInfo\":[{\"title\":\"早1\"},{\"title\":\"早2\"}]}]}");
        MeetingTemplateActivity activity = Screens.open(MeetingTemplateActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void minutesShowTheirPagesAndSwitchToTheTappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingProposalDetailsActivity.class)
                .putExtra("info", "[\"http://img.example/a.png\",\"http://img.example/b.png\"]");
        MeetingProposalDetailsActivity activity = Screens.open(MeetingProposalDetailsActivity.class, intent);
        RecyclerView pages = activity.findViewById(R.id.recyclerView);
        assertEquals(2, pages.getAdapter().getItemCount());
        // Page 0 starts as the selected one, with its iv_nor hidden. Tapping page 1 moves the
        // selection, so iv_nor hides on row 1 and shows on row 0.
        assertEquals(View.GONE, Rows.row(pages, 0).findViewById(R.id.iv_nor).getVisibility());
        Rows.row(pages, 1).performClick();
        assertEquals(View.GONE, Rows.row(pages, 1).findViewById(R.id.iv_nor).getVisibility());
        assertEquals(View.VISIBLE, Rows.row(pages, 0).findViewById(R.id.iv_nor).getVisibility());
        // title_complete toggles editing: the first tap shows 完成 and enables et_content, and the
        // second tap returns the text to 编辑.
        Rows.click(activity.findViewById(R.id.title_complete));
        assertEquals("完成", ((TextView) activity.findViewById(R.id.title_complete)).getText().toString());
        assertTrue(activity.findViewById(R.id.et_content).isEnabled());
        Rows.click(activity.findViewById(R.id.title_complete));
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.title_complete)).getText().toString());
    }
}
