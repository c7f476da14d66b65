/*
 * Connects MealDetailsActivity's annotated fields and click handler to the views in its layout,
 * and is the binding Butter Knife's bind uses for that activity. The constructor finds each
 * required view by id under the root view, casts it, and assigns it to the activity. These include
 * the back button, title, image, name text, tracer row, tab strip and pager. The back button and
 * the tracer row also get click listeners that call the activity's onClick with the tapped view.
 * unbind clears every field and both listeners, and it may be called only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

public class MealDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target marks the bindings as already
   * cleared.
   */
  private MealDetailsActivity target;

  /**
   * Stored so unbind can detach the two click listeners.
   */
  private View backView;
  private View rlTracerView;

  @UiThread
  public MealDetailsActivity_ViewBinding(MealDetailsActivity target) {
    // Searches the whole window, so the layout must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealDetailsActivity_ViewBinding(final MealDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Debounced so rapid repeat taps do not call onClick more than once for the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The image view is bound here even though the activity code never reads it.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mealdetails_iv, "field 'mImageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mealdetails_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mrelativelayout4, "field 'rlTracer' and method 'onClick'");
    // The row is cast to LinearLayout, so the layout element with this id must be a LinearLayout
    // or a subclass.
    target.rlTracer = Utils.castView(view, R.id.mrelativelayout4, "field 'rlTracer'", LinearLayout.class);
    rlTracerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SlidingTabLayout is the app's own widget, and the cast fails if the layout uses another type
    // for this id.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealDetailsActivity target = this.target;
    // Prevents clearing twice, which would otherwise meet null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mImageView = null;
    target.tvTitle = null;
    target.rlTracer = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    // Detaching the listeners drops the references from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rlTracerView.setOnClickListener(null);
    rlTracerView = null;
  }
}
