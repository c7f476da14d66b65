/*
 * Binds the performance screen's back button and title fields by view id. The back button's clicks
 * are forwarded to the activity's onClick through a debouncing listener. unbind nulls both fields
 * and detaches the listener, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UMPerformanceAcalysisActivity_ViewBinding implements Unbinder {
  private UMPerformanceAcalysisActivity target;

  private View titleBackView;

  public UMPerformanceAcalysisActivity_ViewBinding(UMPerformanceAcalysisActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UMPerformanceAcalysisActivity_ViewBinding(final UMPerformanceAcalysisActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    UMPerformanceAcalysisActivity target = this.target;
    // A repeated unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    // Detaching the listener removes the last reference this binding holds to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
