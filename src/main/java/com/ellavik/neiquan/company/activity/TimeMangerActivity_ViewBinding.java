/*
 * Connects TimeMangerActivity's fields to the views in its layout by id and routes taps on
 * title_back and title_complete to the activity's onClick. The one-argument constructor binds
 * against the window's decor view, so it must run after setContentView. unbind clears every bound
 * field, removes both click listeners, and may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TimeMangerActivity_ViewBinding implements Unbinder {
  private TimeMangerActivity target;

  /**
   * view2131821320 and view2131821019 keep the title_back and title_complete views so unbind can
   * detach their listeners.
   */
  private View view2131821320;

  private View view2131821019;

  @UiThread
  public TimeMangerActivity_ViewBinding(TimeMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeMangerActivity_ViewBinding(final TimeMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent from source, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131821019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", XRecyclerView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMangerActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.monthWeekMaterialCalendarView = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131821019.setOnClickListener(null);
    view2131821019 = null;
  }
}
