/*
 * Connects a MeetingMangerActivity to its view tree. The constructor finds the back button, title,
 * tab strip and pager by id and writes them into the activity's fields. Back-button clicks go
 * through a debouncing listener to the activity's onClick, which finishes it. unbind may run once;
 * it nulls the four fields and removes the back button's listener, which captures the activity.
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

public class MeetingMangerActivity_ViewBinding implements Unbinder {
  private MeetingMangerActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131821279;

  @UiThread
  public MeetingMangerActivity_ViewBinding(MeetingMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingMangerActivity_ViewBinding(final MeetingMangerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingMangerActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131821279.setOnClickListener(null);
    view2131821279 = null;
  }
}
