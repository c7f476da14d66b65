/*
 * Calendar decorator that puts a red dot under each day whose two-digit day of month is a key in
 * the given map. The map is held by reference, so later changes to it affect the next decoration
 * pass.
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

import java.util.Map;

//学习任务日历：maps 以日（dd）为键，有任务的日子下面加红点
public class TaskRemindDecorator implements DayViewDecorator {
    private final int color;
    private final Map<String, TeamListInfo.ResponseInfoBean> maps;

    public TaskRemindDecorator(Context context, Map<String, TeamListInfo.ResponseInfoBean> maps) {
        color = ContextCompat.getColor(context, R.color.newred);
        this.maps = maps;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only the day of month is compared; for example, day 5 is formatted as "05". A key
        // therefore marks that day in every month the calendar shows.
        return maps.containsKey(String.format("%02d", day.getDay()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, color));
    }
}
