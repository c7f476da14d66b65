package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.company.activity.MeetingMangerActivity;
import com.ellavik.neiquan.company.activity.MeetingTemplateActivity;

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
    public void managerPreviewsTheMeetingsOfTheDay() {
        Screens.reply("/gx/meeting/queryMeetingInfo", "{\"code\":\"0\",\"response\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingMangerActivity.class).putExtra("number", "T9");
        Screens.open(MeetingMangerActivity.class, intent);
        assertTrue(Screens.requested("/gx/meeting/queryMeetingInfo"));
    }

    @Test
    public void meetingFromAReminderIsFetchedAndCanBeDeleted() {
        Screens.reply("/gx/meeting/queryMeetingDetail", "{\"code\":\"0\",\"response\":{\"id\":\"m1\",\"meetingType\":\"1\",\"title\":\"早会\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingDetailsActivity.class).putExtra("meetingId", "m1");
        MeetingDetailsActivity activity = Screens.open(MeetingDetailsActivity.class, intent);
        assertTrue(Screens.requests().toString(), Screens.requests().get(0).contains("\"meetingId\":\"m1\""));
        assertEquals("删除", ((TextView) activity.findViewById(R.id.title_complete2)).getText().toString());
    }

    @Test
    public void templatesAreGroupedUnderTheirMeetingKind() {
        Screens.reply("/gx/meeting/queryMeetingTemplate", "{\"code\":\"0\",\"response\":["
                + "{\"templateType\":\"2\",\"templateInfo\":[{\"title\":\"午1\"}]},"
                + "{\"templateType\":\"1\",\"templateInfo\":[{\"title\":\"早1\"},{\"title\":\"早2\"}]}]}");
        MeetingTemplateActivity activity = Screens.open(MeetingTemplateActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
