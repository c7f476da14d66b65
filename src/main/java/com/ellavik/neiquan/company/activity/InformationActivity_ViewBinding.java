/*
 * Binds InformationActivity's title bar, tab strip, pager, item list, top container and add icon
 * to views under a root view. Taps on back, the complete text and the add icon go to the
 * activity's single onClick. The constructor must run after the layout is set, since each lookup
 * is required and throws on a missing id. unbind clears the activity's fields, then detaches the
 * three listeners through the references held here, and throws if called a second time.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * Held apart from the activity's fields so unbind can still reach these views after nulling
   * those fields.
   */
  private View backClickTarget;

  private View completeClickTarget;

  private View addClickTarget;

  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // title_complete is both a field and a click source. The activity relabels it as a search
    // action, and its tap goes to the same onClick as the other two.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    completeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycleview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.relativeLayoutTop = Utils.findRequiredViewAsType(source, R.id.relativity_top, "field 'relativeLayoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fields are, so a second call
    // sees null and throws.
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvComplete = null;
    target.recyclerViewItem = null;
    target.relativeLayoutTop = null;
    target.ivAdd = null;

    // Removing the listeners detaches the anonymous listeners, which capture target, so the views
    // no longer reference the activity.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    completeClickTarget.setOnClickListener(null);
    completeClickTarget = null;
    addClickTarget.setOnClickListener(null);
    addClickTarget = null;
  }
}
