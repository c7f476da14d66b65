package com.ellavik.neiquan.company.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ClockInActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Performance tracking: month and week targets, and the clock-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void monthTrackingListsTheMonthBeforeItsWeeks() {
        Screens.reply("/jt/PremiumTotal/queryPremiumInfoMonthAndWeek", "{\"code\":\"0\",\"response\":{"
                + "\"monthData\":{\"MONTH_ID\":\"202601\",\"targetPremium\":\"90\",\"tlPremium\":\"30\"},"
                + "\"weekData\":[{\"WEEK_ID\":\"w1\",\"dayArr\":\"01.01-01.07\",\"targetPremium\":\"20\",\"tlPremium\":\"5\"},"
                + "{\"WEEK_ID\":\"w2\",\"dayArr\":\"01.08-01.14\",\"targetPremium\":\"25\",\"tlPremium\":\"6\"}]}}");
        MonthPerformanceTrackingActivity activity = Screens.open(MonthPerformanceTrackingActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("30", Rows.text(Rows.row(list, 0), R.id.tv_content2));
        assertEquals("01.08-01.14", Rows.text(Rows.row(list, 2), R.id.tv_toptitle_week));
        assertTrue(Screens.requests().get(0).contains("monthId"));
    }

    @Test
    public void clockInMarksEveryClockedDayOfTheMonth() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        long first = day.getTimeInMillis();
        day.set(Calendar.DAY_OF_MONTH, 2);
        Screens.reply("/telephone-operator/skillClockIn/queryClockInFinish.do", "{\"code\":\"0\",\"response\":["
                + "{\"dayTimeMi\":\"" + first + "\",\"dayTime\":\"x\"},{\"dayTimeMi\":\"" + day.getTimeInMillis() + "\",\"dayTime\":\"y\"}]}");
        ClockInActivity activity = Screens.open(ClockInActivity.class);
        MaterialCalendarView calendar = activity.findViewById(R.id.calendarView_month_mode);
        assertEquals(2, calendar.getSelectedDates().size());
    }
}
