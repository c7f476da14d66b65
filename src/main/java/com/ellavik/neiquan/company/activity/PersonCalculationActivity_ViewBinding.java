/*
 * Connects PersonCalculationActivity's view fields to views found in the layout and sends clicks
 * on back, send and history to its onClick. Each lookup fails with an exception if the view is
 * missing or has the wrong type. unbind later clears the fields and removes the listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PersonCalculationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PersonCalculationActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View titleBackView;
  private View btnSendView;
  private View titleCompleteView;

  @UiThread
  public PersonCalculationActivity_ViewBinding(PersonCalculationActivity target) {
    // Uses the window's decor view as the root for finding every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCalculationActivity_ViewBinding(final PersonCalculationActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception message if the view is absent.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // cannot trigger send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'etPrice'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stopTime, "field 'tvStopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCalculationActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etPrice = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.btnSend = null;
    target.tvComplete = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
