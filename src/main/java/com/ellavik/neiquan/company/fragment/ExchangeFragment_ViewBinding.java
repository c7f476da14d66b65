/*
 * Connects ExchangeFragment's four view fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvJiaoliu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoliu, "field 'tvJiaoliu'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvShequ = null;
    target.tvJiaoliu = null;
  }
}
