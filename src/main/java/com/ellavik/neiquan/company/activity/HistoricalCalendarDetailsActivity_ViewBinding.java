/*
 * Binds HistoricalCalendarDetailsActivity's back image, title text, title-bar complete text and
 * recycler view by resource id. The back view and the complete view each get a debouncing click
 * listener that forwards to the same onClick, which tells them apart by view id. Both views are
 * kept, in view2131821320 and view2131821019, so unbind can remove their listeners after clearing
 * the four bound fields. A second unbind throws IllegalStateException.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class HistoricalCalendarDetailsActivity_ViewBinding implements Unbinder {
  private HistoricalCalendarDetailsActivity target;

  private View view2131821320;

  private View view2131821019;

  @UiThread
  public HistoricalCalendarDetailsActivity_ViewBinding(HistoricalCalendarDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalCalendarDetailsActivity_ViewBinding(
      final HistoricalCalendarDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // findRequiredView fails at once if the layout lacks this id, so the complete view must exist
    // in the layout in both modes.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131821019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalCalendarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.xrecyclerview = null;

    // Detaching the listeners drops the views' references back to the target activity.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131821019.setOnClickListener(null);
    view2131821019 = null;
  }
}
