/*
 * Binds ToReportFragment's notice and start views from the inflated layout and routes debounced
 * clicks on start to the fragment's onClick. unbind clears the fields and the listener, and it
 * throws if called a second time.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ToReportFragment_ViewBinding implements Unbinder {
  private ToReportFragment target;

  private View viewStart;

  @UiThread
  public ToReportFragment_ViewBinding(final ToReportFragment target, View source) {
    this.target = target;

    View view;
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    // The listener passes the clicked view along so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice = null;
    target.start = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
