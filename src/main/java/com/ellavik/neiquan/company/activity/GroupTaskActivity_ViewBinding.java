/*
 * Looks up GroupTaskActivity's title bar, task list, week-mode and month-mode calendars and the
 * sliding calendar container, and writes them into its fields. Only the back button gets a click
 * listener, which forwards to the activity's onClick. That view is kept so unbind can detach it
 * after clearing every bound field.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class GroupTaskActivity_ViewBinding implements Unbinder {
    private GroupTaskActivity target;
    private View view7f090c30;

    /**
     * Binding from the decor view means all five IDs must be in the layout set by setContentView.
     */
    public GroupTaskActivity_ViewBinding(GroupTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupTaskActivity_ViewBinding(final GroupTaskActivity target, View source) {
        this.target = target;

        View view;
        // One lookup gives both the back field and the click source, and a missing ID fails with
        // this description.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f090c30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The two MaterialCalendarView fields are bound separately from the
        // MonthWeekMaterialCalendarView container, so initMonthWeek can set each one's first day
        // of week directly.
        target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
        target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
        target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
    }

    @Override
    public void unbind() {
        GroupTaskActivity target = this.target;
        // A repeat unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.materialCalendarView = null;
        target.materialCalendarViewMonth = null;
        target.monthWeekMaterialCalendarView = null;

        // Detaching the listener stops the back view from calling the activity's onClick after
        // unbinding.
        view7f090c30.setOnClickListener(null);
        view7f090c30 = null;
    }
}
