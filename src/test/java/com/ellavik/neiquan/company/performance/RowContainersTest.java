package com.ellavik.neiquan.company.performance;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Row layouts whose containers the adapters show and hide: what a container's mode fills hides with it. */
@RunWith(RobolectricTestRunner.class)
public class RowContainersTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    @Test
    public void dayTargetSummaryShowsOnlyOnADayWithATarget() {
        Screens.reply("/jt/jxAchievement/queryWeekListTsr", "{\"code\":\"0\",\"response\":{\"listData\":["
                + "{\"dayName\":\"2026-01-05\",\"targetType\":\"1\",\"totalNumber\":\"3\"},{\"dayName\":\"2026-01-06\"}],\"kpiNameList\":{}}}");
        TSRPerformanceTrackingActivity activity = Screens.open(TSRPerformanceTrackingActivity.class, intent(TSRPerformanceTrackingActivity.class, "userType", "1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View withTarget = Rows.shown(list, 0);
        assertEquals("今日：3个", Rows.text(withTarget, R.id.tv_today));
        assertTrue(withTarget.findViewById(R.id.tv_today).isShown());
        View without = Rows.shown(list, 1);
        assertTrue(without.findViewById(R.id.tv_add_mubiao).isShown());
        assertFalse(without.findViewById(R.id.tv_today).isShown());
    }
}
