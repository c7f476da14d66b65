/*
 * Connects SpeechPracticeReportActivity's view fields to its layout and routes taps on the back
 * button to the activity's onClick. The constructor looks up each view under the given root and
 * fails if one is missing or of the wrong type. unbind clears those fields and the click listener,
 * after which a second unbind throws.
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

public class SpeechPracticeReportActivity_ViewBinding implements Unbinder {
  private SpeechPracticeReportActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view7f1102df;

  @UiThread
  public SpeechPracticeReportActivity_ViewBinding(SpeechPracticeReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechPracticeReportActivity_ViewBinding(final SpeechPracticeReportActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f1102df = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechPracticeReportActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    view7f1102df.setOnClickListener(null);
    view7f1102df = null;
  }
}
