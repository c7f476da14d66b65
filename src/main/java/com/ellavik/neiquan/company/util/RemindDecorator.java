/*
 * Calendar decorator that puts a small red dot under each day on which some item in the list has a
 * visit day. The constructor collects the visitDay strings into a set once. shouldDecorate formats
 * each calendar day to yyyy-MM-dd with TimeUtil and looks that string up in the set.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

//客户日历：有拜访提醒（visitDay，yyyy-MM-dd）的日子下面加红点
public class RemindDecorator implements DayViewDecorator {
    private final int color;
    /**
     * Visit days kept as strings; duplicate days collapse into one entry.
     */
    private final Set<String> days = new HashSet<>();

    public RemindDecorator(Context context, List<TeamListInfo.ResponseInfoBean> list) {
        color = ContextCompat.getColor(context, R.color.newred);
        for (TeamListInfo.ResponseInfoBean bean : list) {
            days.add(bean.visitDay);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The match is by exact string, so a visitDay is marked only when it is written exactly as
        // yyyy-MM-dd.
        return days.contains(TimeUtil.currentDateStrByDate(day.getDate().getTime()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, color));
    }
}
