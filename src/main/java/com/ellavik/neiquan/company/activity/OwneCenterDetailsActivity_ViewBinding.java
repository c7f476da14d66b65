/*
 * Wires OwneCenterDetailsActivity's annotated fields to views found under a root view and routes
 * clicks on five views to target.onClick. The one-argument constructor uses the window's decor
 * view as the root. Each clickable view is kept in a field so unbind can remove its listener.
 * unbind nulls every bound field on the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OwneCenterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OwneCenterDetailsActivity target;

  /**
   * The five view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f090c30;

  private View view7f090e9c;

  private View view7f090d6a;

  private View view7f0910a7;

  private View view7f090f60;

  /**
   * The decor view must already hold the layout, so this runs after setContentView, as the
   * activity's bind call does.
   */
  public OwneCenterDetailsActivity_ViewBinding(OwneCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwneCenterDetailsActivity_ViewBinding(final OwneCenterDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not an ImageView. The quoted text names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks on bound views before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recycleview_class, "field 'recyclerViewClass'", RecyclerView.class);
    target.recyclerViewMeal = Utils.findRequiredViewAsType(source, R.id.recycleview_meal, "field 'recyclerViewMeal'", RecyclerView.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recycleview_product, "field 'recyclerViewProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_nengli, "field 'tvNengli' and method 'onClick'");
    target.tvNengli = Utils.castView(view, R.id.tv_nengli, "field 'tvNengli'", TextView.class);
    view7f090e9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View, so no cast is needed.
    target.vNengli = Utils.findRequiredView(source, R.id.v_nengli, "field 'vNengli'");
    view = Utils.findRequiredView(source, R.id.tv_shizhan, "field 'tvSshizhan' and method 'onClick'");
    target.tvSshizhan = Utils.castView(view, R.id.tv_shizhan, "field 'tvSshizhan'", TextView.class);
    view7f090f60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vSshizhan = Utils.findRequiredView(source, R.id.v_shizhan, "field 'vSshizhan'");
    view = Utils.findRequiredView(source, R.id.tv_dayi, "field 'tvDayi' and method 'onClick'");
    target.tvDayi = Utils.castView(view, R.id.tv_dayi, "field 'tvDayi'", TextView.class);
    view7f090d6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vDayi = Utils.findRequiredView(source, R.id.v_dayi, "field 'vDayi'");
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZiXun' and method 'onClick'");
    target.tvZiXun = Utils.castView(view, R.id.tv_zixun, "field 'tvZiXun'", TextView.class);
    view7f0910a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNor is bound to the R.id.ll_bg view as a LinearLayout.
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
  }

  /**
   * Clears the target's fields first and then detaches each stored listener.
   */
  @Override
  public void unbind() {
    OwneCenterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewClass = null;
    target.recyclerViewMeal = null;
    target.recyclerViewProduct = null;
    target.tvNengli = null;
    target.vNengli = null;
    target.tvSshizhan = null;
    target.vSshizhan = null;
    target.tvDayi = null;
    target.vDayi = null;
    target.tvZiXun = null;
    target.llNor = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090e9c.setOnClickListener(null);
    view7f090e9c = null;
    view7f090d6a.setOnClickListener(null);
    view7f090d6a = null;
    view7f0910a7.setOnClickListener(null);
    view7f0910a7 = null;
    view7f090f60.setOnClickListener(null);
    view7f090f60 = null;
  }
}
