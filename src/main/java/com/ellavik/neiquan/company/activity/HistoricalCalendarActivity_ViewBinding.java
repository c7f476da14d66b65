/*
 * Binds HistoricalCalendarActivity's back image, title text and recycler view by resource id, and
 * forwards back clicks to its onClick method. The constructor looks up each view under the source
 * view, casts it to the field's type and stores it on the target. It keeps the back view in
 * view2131821320 so unbind can later detach its listener and clear every bound field.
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

public class HistoricalCalendarActivity_ViewBinding implements Unbinder {
  private HistoricalCalendarActivity target;

  private View view2131821320;

  @UiThread
  public HistoricalCalendarActivity_ViewBinding(HistoricalCalendarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalCalendarActivity_ViewBinding(final HistoricalCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalCalendarActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;

    view2131821320.setOnClickListener(null);
    view2131821320 = null;
  }
}
