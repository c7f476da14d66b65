/*
 * Attaches ScriptActivity's back image, tab strip, pager and title image from its layout. The back
 * image and the title image both forward debounced taps to the activity's onClick, which tells
 * them apart by id. unbind nulls the four fields, detaches both listeners, and throws
 * IllegalStateException if it runs again.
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

public class ScriptActivity_ViewBinding implements Unbinder {
  private ScriptActivity target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131299376;

  private View view2131299381;

  public ScriptActivity_ViewBinding(ScriptActivity target) {
    // Lookups begin at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScriptActivity_ViewBinding(final ScriptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131299376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // findRequiredView throws if title_iv is absent, so the layout must contain it even though the
    // activity may hide it later.
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view2131299381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScriptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ivTitle = null;

    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299381.setOnClickListener(null);
    view2131299381 = null;
  }
}
