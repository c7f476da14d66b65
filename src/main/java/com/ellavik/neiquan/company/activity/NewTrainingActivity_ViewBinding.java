/*
 * Binds NewTrainingActivity's views with ButterKnife's internal helpers: the constructor finds
 * each required view under the given root, fills the activity's fields, and routes clicks from
 * four views to one onClick method. unbind nulls those fields and detaches the listeners, and it
 * throws if it runs a second time.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class NewTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a later unbind call detect that the bindings are already gone.
   */
  private NewTrainingActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners set on them.
   */
  private View viewTitleBack;

  private View viewComplete;

  private View viewComplete2;

  private View viewLeveStatics;

  @UiThread
  public NewTrainingActivity_ViewBinding(NewTrainingActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTrainingActivity_ViewBinding(final NewTrainingActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the id; the text only describes the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Each debouncing listener drops a repeat click that comes too soon and forwards the rest to
    // the shared onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete2, "field 'complete2' and method 'onClick'");
    target.complete2 = Utils.castView(view, R.id.title_complete2, "field 'complete2'", TextView.class);
    viewComplete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // This image is bound only for its click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_levestatics, "method 'onClick'");
    viewLeveStatics = view;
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
    NewTrainingActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.complete2 = null;
    target.viewpager = null;
    target.xRecyclerView = null;
    target.imageView = null;
    target.popLinear = null;
    target.tvPosition = null;

    // Detaches each listener so these views stop holding a reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewComplete2.setOnClickListener(null);
    viewComplete2 = null;
    viewLeveStatics.setOnClickListener(null);
    viewLeveStatics = null;
  }
}
