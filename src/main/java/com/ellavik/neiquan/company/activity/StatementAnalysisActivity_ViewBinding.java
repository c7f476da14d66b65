/*
 * Connects StatementAnalysisActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, assigns it to the activity's fields, and gives the back and right icons
 * listeners that forward to target.onClick. unbind reverses this by clearing the fields and
 * removing the listeners, and it can run only once.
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

public class StatementAnalysisActivity_ViewBinding implements Unbinder {
  private StatementAnalysisActivity target;

  private View titleBackView;
  private View titleIvView;

  @UiThread
  public StatementAnalysisActivity_ViewBinding(StatementAnalysisActivity target) {
    // Searches from the window's decor view, so every id must already exist in the content view
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementAnalysisActivity_ViewBinding(final StatementAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    titleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.title_iv, "field 'ivRight'", ImageView.class);
    titleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementAnalysisActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleIvView.setOnClickListener(null);
    titleIvView = null;
  }
}
