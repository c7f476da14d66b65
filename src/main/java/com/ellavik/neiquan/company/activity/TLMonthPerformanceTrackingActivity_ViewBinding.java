/*
 * Binds TLMonthPerformanceTrackingActivity's back image, title, tab strip and pager to their
 * views, and forwards debounced back taps to the activity's onClick. The decor view is the lookup
 * root unless another root is given, and construction throws if any id is missing. unbind nulls
 * the four fields, detaches the listener and throws on a second call.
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

public class TLMonthPerformanceTrackingActivity_ViewBinding implements Unbinder {
  private TLMonthPerformanceTrackingActivity target;

  /**
   * Held so unbind can detach the back listener after the activity's back field has already been
   * nulled.
   */
  private View view2131821320;

  @UiThread
  public TLMonthPerformanceTrackingActivity_ViewBinding(
      TLMonthPerformanceTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TLMonthPerformanceTrackingActivity_ViewBinding(
      final TLMonthPerformanceTrackingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The tab strip is bound as SlidingTabLayout, so a view of any other type at this id fails the
    // cast and throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TLMonthPerformanceTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131821320.setOnClickListener(null);
    view2131821320 = null;
  }
}
