/*
 * Connects StudyMapClassListActivity's annotated fields to views in its layout and routes
 * back-button taps to its onClick through a debouncing click listener. The one-argument
 * constructor binds against the window's decor view. unbind clears the fields and the listener and
 * can only run once.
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

public class StudyMapClassListActivity_ViewBinding implements Unbinder {
  private StudyMapClassListActivity target;

  /**
   * Keeps the back view so that unbind can still remove its click listener after the target field
   * has been nulled.
   */
  private View view7f090c30;

  public StudyMapClassListActivity_ViewBinding(StudyMapClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyMapClassListActivity_ViewBinding(final StudyMapClassListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerViewRight'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyMapClassListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewRight = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
  }
}
