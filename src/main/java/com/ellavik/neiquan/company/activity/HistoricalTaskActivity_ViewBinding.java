/*
 * Binds HistoricalTaskActivity's back button, title, list and title-bar action button from a
 * source view. Both buttons send clicks to the activity's single onClick, which tells them apart
 * by view id. unbind nulls the four fields, detaches both listeners, and throws if it is called
 * again.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class HistoricalTaskActivity_ViewBinding implements Unbinder {
  private HistoricalTaskActivity target;

  /**
   * Each of these two view fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view7f090c30;

  private View view7f090c32;

  public HistoricalTaskActivity_ViewBinding(HistoricalTaskActivity target) {
    // The decor view is used as the source, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalTaskActivity_ViewBinding(final HistoricalTaskActivity target, View source) {
    this.target = target;

    View view;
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
    // The list must be an XRecyclerView, because the activity calls that type's loading methods on
    // it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // title_complete is both stored as tvComplete and made clickable. A missing view or one of the
    // wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view7f090c32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalTaskActivity target = this.target;
    // Nulling target first makes any later unbind call fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvComplete = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
  }
}
