/*
 * Binds NewForwardMessageActivity's back, title, xrecyclerview and etName fields to views found
 * under a root view, and sends back-button clicks to the activity's onClick. unbind reverses this
 * by nulling each field and detaching the click listener, and it may be called only once.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class NewForwardMessageActivity_ViewBinding implements Unbinder {
  private NewForwardMessageActivity target;

  /**
   * Keeps the back view so unbind can still remove its click listener after the activity's fields
   * are cleared.
   */
  private View view7f1102df;

  @UiThread
  public NewForwardMessageActivity_ViewBinding(NewForwardMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForwardMessageActivity_ViewBinding(final NewForwardMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before
    // forwarding a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForwardMessageActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.etName = null;

    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
  }
}
