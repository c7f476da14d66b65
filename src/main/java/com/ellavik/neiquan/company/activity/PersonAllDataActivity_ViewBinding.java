/*
 * Connects PersonAllDataActivity's annotated fields to views under a root view, and sends clicks
 * on both the back button and the title icon through debouncing listeners to the activity's single
 * onClick, which switches on the view id. The one-argument constructor uses the window's decor
 * view, so the layout must already be set. unbind nulls the fields and detaches both listeners.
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

public class PersonAllDataActivity_ViewBinding implements Unbinder {
  private PersonAllDataActivity target;

  private View titleBackView;

  private View titleIvView;

  public PersonAllDataActivity_ViewBinding(PersonAllDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAllDataActivity_ViewBinding(final PersonAllDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the descriptive message when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    // Kept alongside titleBackView so unbind can remove both click listeners.
    titleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonAllDataActivity target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ivTitle = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleIvView.setOnClickListener(null);
    titleIvView = null;
  }
}
