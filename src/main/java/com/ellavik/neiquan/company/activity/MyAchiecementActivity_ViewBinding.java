/*
 * Connects MyAchiecementActivity's annotated fields and onClick handler to the views of its
 * layout, in the form ButterKnife uses. The constructor looks up each required view under a root
 * view, assigns it to the activity, and gives seven clickable views listeners that forward to
 * target.onClick. unbind undoes all of it: it nulls the activity's view fields, removes those
 * listeners and marks the binding as cleared. It must run at most once, after the constructor.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MyAchiecementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the "already cleared" marker.
   */
  private MyAchiecementActivity target;

  /**
   * Kept only so unbind can later detach the click listeners it installed.
   */
  private View backClick;
  private View titleIvClick;
  private View stuydtimeClick;
  private View jianshuClick;
  private View activityNumClick;
  private View weekNumClick;
  private View baofeiClick;

  @UiThread
  public MyAchiecementActivity_ViewBinding(MyAchiecementActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAchiecementActivity_ViewBinding(final MyAchiecementActivity target, View source) {
    this.target = target;

    View view;
    // Back and the share icon are both fields and click targets, so each is found once, cast to
    // ImageView and also given a listener. The quoted text describes the binding and is used in
    // ButterKnife's error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener ignores a repeated click that arrives before the next frame, then
    // forwards the view to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvStudyTime'", TextView.class);
    target.tvStydyTimeTiele = Utils.findRequiredViewAsType(source, R.id.tv_time_title2, "field 'tvStydyTimeTiele'", TextView.class);
    target.tvActivityNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'tvActivityNum'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title2, "field 'tvActivityTitle'", TextView.class);
    target.tvPremiumNum = Utils.findRequiredViewAsType(source, R.id.tv_premium_num, "field 'tvPremiumNum'", TextView.class);
    target.tvPremiumTitle = Utils.findRequiredViewAsType(source, R.id.tv_premium_title2, "field 'tvPremiumTitle'", TextView.class);
    target.tvCasesNum = Utils.findRequiredViewAsType(source, R.id.tv_casesNumber_num, "field 'tvCasesNum'", TextView.class);
    target.tvCasesTitle = Utils.findRequiredViewAsType(source, R.id.tv_casesNumber_title2, "field 'tvCasesTitle'", TextView.class);
    target.tvWeekNum = Utils.findRequiredViewAsType(source, R.id.tv_week__num, "field 'tvWeekNum'", TextView.class);
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title2, "field 'tvWeekTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.title_iv, "field 'ivTitleRight'", ImageView.class);
    titleIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'relativeLayout'", RelativeLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'linTitle'", RelativeLayout.class);
    // The five metric rows are not stored on the activity; they are only found here to get click
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_stuydtime, "method 'onClick'");
    stuydtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jianshu, "method 'onClick'");
    jianshuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activityNum, "method 'onClick'");
    activityNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weekNum, "method 'onClick'");
    weekNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baofei, "method 'onClick'");
    baofeiClick = view;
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
    MyAchiecementActivity target = this.target;
    // A second unbind throws, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its scroll listener checks
    // linTitle.
    target.back = null;
    target.title = null;
    target.tvStudyTime = null;
    target.tvStydyTimeTiele = null;
    target.tvActivityNum = null;
    target.tvActivityTitle = null;
    target.tvPremiumNum = null;
    target.tvPremiumTitle = null;
    target.tvCasesNum = null;
    target.tvCasesTitle = null;
    target.tvWeekNum = null;
    target.tvWeekTitle = null;
    target.ivTitleRight = null;
    target.scrollView = null;
    target.relativeLayout = null;
    target.linTitle = null;

    // Removing the listeners drops the views' references to the listener objects that capture
    // target.
    backClick.setOnClickListener(null);
    backClick = null;
    titleIvClick.setOnClickListener(null);
    titleIvClick = null;
    stuydtimeClick.setOnClickListener(null);
    stuydtimeClick = null;
    jianshuClick.setOnClickListener(null);
    jianshuClick = null;
    activityNumClick.setOnClickListener(null);
    activityNumClick = null;
    weekNumClick.setOnClickListener(null);
    weekNumClick = null;
    baofeiClick.setOnClickListener(null);
    baofeiClick = null;
  }
}
