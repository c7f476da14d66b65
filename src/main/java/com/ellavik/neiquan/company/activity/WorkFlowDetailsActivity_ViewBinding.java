/*
 * Connects WorkFlowDetailsActivity's back button, tab strip and pager to the views found under a
 * root view, and sends back-button clicks to the activity's onClick. unbind clears those fields
 * and the listener, and throws if called twice.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class WorkFlowDetailsActivity_ViewBinding implements Unbinder {
  private WorkFlowDetailsActivity target;

  private View view7f090c30;

  /**
   * Searches the decor view, so setContentView must come first, as the activity's onCreate does
   * before binding.
   */
  public WorkFlowDetailsActivity_ViewBinding(WorkFlowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkFlowDetailsActivity_ViewBinding(final WorkFlowDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the back field and its click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkFlowDetailsActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Dropping the listener releases its captured reference to the activity.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
  }
}
