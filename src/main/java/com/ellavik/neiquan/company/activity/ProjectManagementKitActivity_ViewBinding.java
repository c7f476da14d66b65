/*
 * Binds ProjectManagementKitActivity's title bar, tab layout, pager, selector views and label by
 * id. Clicks on the back button and on the rl_select row go to the activity's onClick. The two
 * View fields exist only so unbind() can remove those listeners; unbind() clears them and all the
 * activity's bound fields, and may be called once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class ProjectManagementKitActivity_ViewBinding implements Unbinder {
  private ProjectManagementKitActivity target;

  /**
   * The back button, kept so its click listener can be removed in unbind().
   */
  private View view2131299376;

  /**
   * The rl_select row that opens the category popup, kept for the same reason.
   */
  private View view2131299019;

  @UiThread
  public ProjectManagementKitActivity_ViewBinding(ProjectManagementKitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the layout must contain all nine ids with matching classes, or
   * the constructor throws before the activity finishes creating.
   */
  @UiThread
  public ProjectManagementKitActivity_ViewBinding(final ProjectManagementKitActivity target,
      View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The title id binds to a LinearLayout, separate from the title_title TextView above; the
    // activity shows this container in initView.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'llTitle'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    // rl_select both fills a field, which the activity uses as the popup anchor, and forwards
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    view2131299019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  /**
   * Nulls target first, so a repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectManagementKitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivJiantou = null;
    target.rlSelect = null;
    target.popLinear = null;
    target.tvAll = null;

    // Listeners are removed before the references are dropped; neither reference can be null here,
    // because the constructor would have thrown.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299019.setOnClickListener(null);
    view2131299019 = null;
  }
}
