/*
 * Binds PerformanceSubsidiaryActivity's header, tab, pager and mode views to its fields. Clicks on
 * the back icon, tvOfTime and tvAddTime go to the activity's single onClick, which tells them
 * apart by id. Each clickable view is also kept in a field so unbind can remove its listener,
 * while the other five views are only looked up and cast. unbind is allowed once and clears every
 * bound field.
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

public class PerformanceSubsidiaryActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first; a null value marks the bindings as already released.
   */
  private PerformanceSubsidiaryActivity target;

  private View view2131821131;

  private View view2131820999;

  private View view2131821000;

  @UiThread
  public PerformanceSubsidiaryActivity_ViewBinding(PerformanceSubsidiaryActivity target) {
    // Looks up views from the decor view, so setContentView must run first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceSubsidiaryActivity_ViewBinding(final PerformanceSubsidiaryActivity target,
      View source) {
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
    // tvOfTime and tvAddTime are both a field and a click target, so a missing view or one that is
    // not a TextView fails here, with the description in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_ofTime, "field 'tvOfTime' and method 'onClick'");
    target.tvOfTime = Utils.castView(view, R.id.tv_ofTime, "field 'tvOfTime'", TextView.class);
    view2131820999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addTime, "field 'tvAddTime' and method 'onClick'");
    target.tvAddTime = Utils.castView(view, R.id.tv_addTime, "field 'tvAddTime'", TextView.class);
    view2131821000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups: if the layout lacks any of these ids, binding throws instead of leaving a
    // null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceSubsidiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvOfTime = null;
    target.tvAddTime = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.tvTime = null;
    target.llType = null;
    target.tvContent = null;

    // Detaching the three listeners drops their references to the old activity.
    view2131821131.setOnClickListener(null);
    view2131821131 = null;
    view2131820999.setOnClickListener(null);
    view2131820999 = null;
    view2131821000.setOnClickListener(null);
    view2131821000 = null;
  }
}
