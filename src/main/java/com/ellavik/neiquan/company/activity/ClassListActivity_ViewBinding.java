/*
 * Binds ClassListActivity's back button, title TextView and XRecyclerView from the given root view
 * into the activity's fields, and forwards back-button clicks, debounced, to target.onClick.
 * unbind clears those fields and the listener, and throws IllegalStateException if called again.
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

public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  private View view7f090c30;

  /**
   * Searches from the window's decor view, so setContentView must come first, as it does in
   * onCreate.
   */
  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    // view7f090c30 keeps the back button so its listener can still be removed after the activity's
    // fields are nulled.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
  }
}
