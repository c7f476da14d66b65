/*
 * Binds PerformanceSubsidiaryMonthActivity's back icon, title, tab strip, pager and two header
 * texts to its fields. Only the back icon gets a click listener, which forwards to the activity's
 * onClick. unbind may run once; it nulls the fields and removes that listener.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class PerformanceSubsidiaryMonthActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a repeat call throws IllegalStateException.
   */
  private PerformanceSubsidiaryMonthActivity target;

  private View view2131821131;

  @UiThread
  public PerformanceSubsidiaryMonthActivity_ViewBinding(PerformanceSubsidiaryMonthActivity target) {
    // Uses the window's decor view as the root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceSubsidiaryMonthActivity_ViewBinding(
      final PerformanceSubsidiaryMonthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // These lookups throw if the id is missing or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceSubsidiaryMonthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.tvTime = null;
    target.tvContent = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view2131821131.setOnClickListener(null);
    view2131821131 = null;
  }
}
