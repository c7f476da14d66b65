/*
 * Wires the views of NewActualDealActivity after its layout is inflated. The constructor finds the
 * back button, title, recycler view, "complete" label and submit button, stores them in the
 * activity's fields, and sends clicks on back, title and submit to the activity's single onClick.
 * The one-argument form searches the window's decor view, so it only works once the content view
 * is set. unbind undoes all of this and can run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewActualDealActivity_ViewBinding implements Unbinder {
  private NewActualDealActivity target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener later. The three
   * fields follow the same pattern.
   */
  private View view7f090c30;

  private View view7f090c3c;

  private View view7f090154;

  @UiThread
  public NewActualDealActivity_ViewBinding(NewActualDealActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewActualDealActivity_ViewBinding(final NewActualDealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing.
    // A layout change that drops title_back therefore breaks binding at once instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener suppresses rapid repeated taps before they reach target.onClick. All
    // three listeners share the one handler, so onClick has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title_title, "field 'title'", TextView.class);
    view7f090c3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only assigned, with no listener, so they get no held reference and
    // unbind only nulls their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitleComplete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'tvTitleComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActualDealActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than dereferencing views that
    // have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvTitleComplete = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c3c.setOnClickListener(null);
    view7f090c3c = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
