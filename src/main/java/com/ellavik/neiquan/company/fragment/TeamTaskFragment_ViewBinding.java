/*
 * Binds TeamTaskFragment's view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and type and gives a descriptive error for any that is
 * missing. It also hooks the today view to target.onClick through a debouncing listener. unbind
 * nulls the fields and detaches that listener, and it may run only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TeamTaskFragment_ViewBinding implements Unbinder {
  private TeamTaskFragment target;

  /**
   * Kept here because unbind nulls target.tvToday and still needs this view to remove its click
   * listener.
   */
  private View tvTodayView;

  public TeamTaskFragment_ViewBinding(final TeamTaskFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    // Looked up once and then cast, because the same view is both the tvToday field and the source
    // of onClick.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeamTaskFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;
    target.tvTIme = null;
    target.tvToday = null;

    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
