/*
 * Connects a TasksFrigment to its layout. The constructor looks up the pager, the three text
 * buttons and the tab layout by id and stores them in the fragment's fields, and unbind nulls them
 * again. No listeners are attached here, because the fragment sets its own in initView. A second
 * unbind call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class TasksFrigment_ViewBinding implements Unbinder {
  private TasksFrigment target;

  public TasksFrigment_ViewBinding(TasksFrigment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvJiaoliu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoliu, "field 'tvJiaoliu'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    TasksFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of running again.
    this.target = null;

    target.viewPager = null;
    target.tvShequ = null;
    target.tvJiaoliu = null;
    target.tvReport = null;
    target.tabLayout = null;
  }
}
