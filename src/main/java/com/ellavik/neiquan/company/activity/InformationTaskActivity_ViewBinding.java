/*
 * Connects InformationTaskActivity to its layout. The constructor looks up each view by id, casts
 * it to its field's type and stores it on the activity. For the back, complete and add views it
 * also attaches click listeners that forward to the activity's onClick. unbind reverses this by
 * nulling the activity's view fields and removing those three listeners, and it can succeed only
 * once per binding.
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

public class InformationTaskActivity_ViewBinding implements Unbinder {
  private InformationTaskActivity target;

  /**
   * Kept so unbind can detach the listener from the title_back view; the next two fields do the
   * same for title_complete and iv_add.
   */
  private View view7f090c30;

  private View view7f090c32;

  private View view7f0904c7;

  public InformationTaskActivity_ViewBinding(InformationTaskActivity target) {
    // With only the activity given, views are searched from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InformationTaskActivity_ViewBinding(final InformationTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout has no view with this id, and
    // the description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f090c30 = view;
    // The debouncing listener suppresses further clicks until the current one has been handled, so
    // a rapid double tap on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view7f090c32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycleview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.relativeLayoutTop = Utils.findRequiredViewAsType(source, R.id.relativity_top, "field 'relativeLayoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InformationTaskActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvComplete = null;
    target.recyclerViewItem = null;
    target.relativeLayoutTop = null;
    target.ivAdd = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090c32.setOnClickListener(null);
    view7f090c32 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
  }
}
