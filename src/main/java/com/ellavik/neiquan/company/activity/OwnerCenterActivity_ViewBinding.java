/*
 * Wires OwnerCenterActivity's annotated fields to views under a root view and routes clicks on the
 * back button and three rows to target.onClick. The one-argument constructor roots the lookup at
 * the window's decor view. The four clickable views are stored so unbind can detach their
 * listeners. unbind clears the target's fields, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwnerCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OwnerCenterActivity target;

  private View view7f090c30;

  private View view7f0909a5;

  private View view7f0909f4;

  private View view7f090a14;

  /**
   * The window must already hold the layout, which holds when the activity binds after
   * setContentView.
   */
  public OwnerCenterActivity_ViewBinding(OwnerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerCenterActivity_ViewBinding(final OwnerCenterActivity target, View source) {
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
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_owner_title, "field 'tvOwnerTitle'", TextView.class);
    target.tvOwnerInfo = Utils.findRequiredViewAsType(source, R.id.tv_owner_info, "field 'tvOwnerInfo'", TextView.class);
    // The avatar ImageView is bound from R.id.head into ivHead.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The rows are looked up only for their listeners, so the lookup needs no cast, and the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onClick'");
    view7f0909a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meal, "method 'onClick'");
    view7f0909f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prudct, "method 'onClick'");
    view7f090a14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the six bound fields and then detaches the four stored listeners, so the views no longer
   * reference the activity.
   */
  @Override
  public void unbind() {
    OwnerCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvOwnerTitle = null;
    target.tvOwnerInfo = null;
    target.ivHead = null;
    target.tvContent = null;

    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f0909a5.setOnClickListener(null);
    view7f0909a5 = null;
    view7f0909f4.setOnClickListener(null);
    view7f0909f4 = null;
    view7f090a14.setOnClickListener(null);
    view7f090a14 = null;
  }
}
