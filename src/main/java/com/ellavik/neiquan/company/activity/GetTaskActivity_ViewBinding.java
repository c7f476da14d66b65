/*
 * Connects GetTaskActivity's annotated fields to views found in its layout and routes clicks on
 * the back and save views to its onClick. The one-argument constructor searches the activity
 * window's decor view, and each required lookup fails when its view is absent or of the wrong
 * type. unbind clears the fields and detaches both listeners, and a second call throws
 * IllegalStateException.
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
import com.ellavik.neiquan.company.customview.FlowTagLayout;

public class GetTaskActivity_ViewBinding implements Unbinder {
  private GetTaskActivity target;

  /**
   * Held so unbind can detach the click listener set on the back view.
   */
  private View view2131821320;

  /**
   * Held so unbind can detach the click listener set on the save view.
   */
  private View view2131821019;

  @UiThread
  public GetTaskActivity_ViewBinding(GetTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTaskActivity_ViewBinding(final GetTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    // The back view's click is passed through a DebouncingOnClickListener to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131821019 = view;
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
    GetTaskActivity target = this.target;
    // A null target marks an already-unbound binding, so a repeated call fails at once instead of
    // acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.mFluidLayoutHistory = null;
    target.tvComplete = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping it reachable.
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131821019.setOnClickListener(null);
    view2131821019 = null;
  }
}
