/*
 * Connects the fragment's annotated view fields and its tv_today click handler to an inflated
 * layout, and removes those connections on unbind. The constructor looks up each required id in
 * source, casts the view to the field's type and stores it in the fragment. unbind clears those
 * fields and the click listener, so the fragment no longer refers to the views.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DayMasteryKnowledgeOfFragment_ViewBinding implements Unbinder {
    private DayMasteryKnowledgeOfFragment target;

    private View tvTodayView;

    public DayMasteryKnowledgeOfFragment_ViewBinding(final DayMasteryKnowledgeOfFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view has another type; the description string names
        // the field in that failure.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'xrecyclerview'", XRecyclerView.class);
        target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
        target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
        target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
        target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        tvTodayView = view;
        // Repeated clicks are filtered before they reach the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DayMasteryKnowledgeOfFragment target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
        target.materialCalendarView = null;
        target.materialCalendarViewMonth = null;
        target.monthWeekMaterialCalendarView = null;
        target.tvTIme = null;
        target.tvToday = null;

        // The kept tvTodayView reference lets the listener be removed after the target's field is
        // cleared.
        tvTodayView.setOnClickListener(null);
        tvTodayView = null;
    }
}
