/*
 * Looks up CustomersBookingActivity's views by id, stores them in its fields and sends back-button
 * clicks to its onClick. Construction must happen after the content view is set. unbind reverses
 * the work by nulling the fields and detaching the click listener.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CustomersBookingActivity_ViewBinding implements Unbinder {
  private CustomersBookingActivity target;

  /**
   * Held only so unbind can remove the click listener attached to it.
   */
  private View viewTitleBack;

  @UiThread
  public CustomersBookingActivity_ViewBinding(CustomersBookingActivity target) {
    // The one-argument form searches the window's decor view, so every id must already exist in
    // the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomersBookingActivity_ViewBinding(final CustomersBookingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, with this description in its message, if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another, then
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvInsurancRenewNum = Utils.findRequiredViewAsType(source, R.id.tv_insuranceRenewNum, "field 'tvInsurancRenewNum'", TextView.class);
    target.tvInsurancSuccrssNum = Utils.findRequiredViewAsType(source, R.id.tv_insuranceSuccessNum, "field 'tvInsurancSuccrssNum'", TextView.class);
    target.tvBirthdayNum = Utils.findRequiredViewAsType(source, R.id.tv_birthdaynum, "field 'tvBirthdayNum'", TextView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomersBookingActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvInsurancRenewNum = null;
    target.tvInsurancSuccrssNum = null;
    target.tvBirthdayNum = null;
    target.materialCalendarView = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
