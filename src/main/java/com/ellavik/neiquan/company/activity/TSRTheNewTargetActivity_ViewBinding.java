/*
 * Generated ButterKnife binding that looks up the views of TSRTheNewTargetActivity, stores them in
 * its fields and connects four of them to the activity's single onClick method. The constructor
 * does every lookup at once. unbind reverses the work by clearing the activity's fields and
 * detaching the click listeners, and it may run only once per binding. The private View fields
 * exist so that unbind can still reach the clickable views after the activity's own fields have
 * been nulled.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TSRTheNewTargetActivity_ViewBinding implements Unbinder {
  private TSRTheNewTargetActivity target;

  private View titleBackView;

  private View titleCompleteView;

  private View btnSubmentView;

  private View tvAddView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole activity layout and
   * the content view must already be set.
   */
  @UiThread
  public TSRTheNewTargetActivity_ViewBinding(TSRTheNewTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRTheNewTargetActivity_ViewBinding(final TSRTheNewTargetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and the method, so a layout without title_back fails here rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Each clickable view gets its own debouncing listener, but all of them forward to the same
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
    target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
    btnSubmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the views below can still
    // be reached. The null check turns a repeated unbind into an IllegalStateException.
    TSRTheNewTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.btnSubment = null;
    target.tvAdd = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Listeners are removed through the kept View references because the target's fields were
    // already nulled above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    btnSubmentView.setOnClickListener(null);
    btnSubmentView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
