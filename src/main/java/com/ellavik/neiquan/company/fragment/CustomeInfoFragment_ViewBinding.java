/*
 * Connects CustomeInfoFragment to its inflated views. The constructor looks up the container and
 * both tab TextViews in source, stores them in the fragment's fields and routes clicks on the tabs
 * to the fragment's onClick. unbind undoes all of it.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomeInfoFragment_ViewBinding implements Unbinder {
  private CustomeInfoFragment target;

  private View tvPersonInfoView;
  private View tvFamilyInfoView;

  @UiThread
  public CustomeInfoFragment_ViewBinding(final CustomeInfoFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearIdfrgment, "field 'linearLayout'", LinearLayout.class);
    View view;
    // Required lookup: a missing id makes Utils throw, with the quoted field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_person_info, "field 'tvPersonInfo' and method 'onClick'");
    target.tvPersonInfo = Utils.castView(view, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    tvPersonInfoView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_info, "field 'tvFamilyInfo' and method 'onClick'");
    target.tvFamilyInfo = Utils.castView(view, R.id.tv_family_info, "field 'tvFamilyInfo'", TextView.class);
    tvFamilyInfoView = view;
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
    CustomeInfoFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvPersonInfo = null;
    target.tvFamilyInfo = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    tvPersonInfoView.setOnClickListener(null);
    tvPersonInfoView = null;
    tvFamilyInfoView.setOnClickListener(null);
    tvFamilyInfoView = null;
  }
}
