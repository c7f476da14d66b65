/*
 * Binds RateAndProposalActivity's back icon, title and recycler view fields to its layout. Taps on
 * the back icon, the add button and the right header text go to its onClick through debouncing
 * listeners. unbind clears the three fields, detaches all three listeners and throws if called a
 * second time.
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

public class RateAndProposalActivity_ViewBinding implements Unbinder {
  private RateAndProposalActivity target;

  /**
   * view2131821279, view2131822243 and view2131820958 are kept only so unbind can remove the click
   * listeners from those three views.
   */
  private View view2131821279;

  private View view2131822243;

  private View view2131820958;

  @UiThread
  public RateAndProposalActivity_ViewBinding(RateAndProposalActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateAndProposalActivity_ViewBinding(final RateAndProposalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    // The add button is looked up only to attach its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_put, "method 'onClick'");
    view2131822243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick has no case for this id, so taps here reach it and pass through without effect.
    view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
    view2131820958 = view;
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
    RateAndProposalActivity target = this.target;
    // A second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    // Removing the listeners releases the views' references back to the activity.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131822243.setOnClickListener(null);
    view2131822243 = null;
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
  }
}
