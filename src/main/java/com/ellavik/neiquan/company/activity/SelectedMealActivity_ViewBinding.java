/*
 * Connects SelectedMealActivity's annotated fields and its onClick method to views in a layout
 * through ButterKnife helper calls. The constructor finds each view by id in the source view,
 * writes it into the target's fields, and gives five views click listeners that forward to
 * target.onClick. The clickable views are kept in fields so that unbind can remove their listeners
 * and clear the target's fields.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class SelectedMealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private SelectedMealActivity target;

  private View backView;
  private View completeView;
  private View itemHomeMytypeView;
  private View itemHomeMyluyinView;
  private View itemHomeHuashulianxiView;

  @UiThread
  public SelectedMealActivity_ViewBinding(SelectedMealActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must be set first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedMealActivity_ViewBinding(final SelectedMealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while another such click is still being
    // handled, then doClick passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handler are found and type-checked in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_comlete' and method 'onClick'");
    target.title_comlete = Utils.castView(view, R.id.title_complete, "field 'title_comlete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'linHead'", LinearLayout.class);
    // Views bound only for clicks get no field on the target; only their listener is set, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.item_home_mytype, "method 'onClick'");
    itemHomeMytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_myluyin, "method 'onClick'");
    itemHomeMyluyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_huashulianxi, "method 'onClick'");
    itemHomeHuashulianxiView = view;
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
    SelectedMealActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.linHead = null;

    // Removing each listener drops its reference to the activity along with the view reference.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    itemHomeMytypeView.setOnClickListener(null);
    itemHomeMytypeView = null;
    itemHomeMyluyinView.setOnClickListener(null);
    itemHomeMyluyinView = null;
    itemHomeHuashulianxiView.setOnClickListener(null);
    itemHomeHuashulianxiView = null;
  }
}
