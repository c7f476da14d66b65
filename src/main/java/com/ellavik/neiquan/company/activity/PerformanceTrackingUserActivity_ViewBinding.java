/*
 * Connects PerformanceTrackingUserActivity's annotated view fields to views found under a root
 * view, and sends back-button clicks through a debouncing listener to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set. unbind nulls the same fields and detaches the listener.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PerformanceTrackingUserActivity_ViewBinding implements Unbinder {
  private PerformanceTrackingUserActivity target;

  private View titleBackView;

  public PerformanceTrackingUserActivity_ViewBinding(PerformanceTrackingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerformanceTrackingUserActivity_ViewBinding(final PerformanceTrackingUserActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given descriptive message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewStrage = Utils.findRequiredViewAsType(source, R.id.recycleview_strage, "field 'recyclerViewStrage'", RecyclerView.class);
    target.recyclerViewTlPersonList = Utils.findRequiredViewAsType(source, R.id.recycleview_tlPersonList, "field 'recyclerViewTlPersonList'", RecyclerView.class);
    target.radioGroupTlPerson = Utils.findRequiredViewAsType(source, R.id.radiogroup_tlperson, "field 'radioGroupTlPerson'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PerformanceTrackingUserActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewStrage = null;
    target.recyclerViewTlPersonList = null;
    target.radioGroupTlPerson = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
