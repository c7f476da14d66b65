/*
 * Connects LocalFileActivity's annotated fields and click handler to the views in its layout, and
 * is the binding Butter Knife's bind uses for that activity. The constructor looks up each
 * required view by id under a root view, casts it, and stores it in the activity's field. The back
 * and complete views also get click listeners that forward to the activity's onClick. unbind
 * undoes all of this once; a second call throws IllegalStateException.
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

import com.ellavik.neiquan.company.R;

public class LocalFileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so a repeated unbind can be detected.
   */
  private LocalFileActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View backView;
  private View completeView;

  @UiThread
  public LocalFileActivity_ViewBinding(LocalFileActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.recyclerview = null;
    target.none = null;

    // Removing the listeners stops the views from keeping references that lead back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
