/*
 * Connects PracticeTemplateActivity's annotated fields to views in its layout and routes
 * back-button clicks to its onClick; unbind reverses both.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PracticeTemplateActivity_ViewBinding implements Unbinder {
  private PracticeTemplateActivity target;

  private View viewTitleBack;

  @UiThread
  public PracticeTemplateActivity_ViewBinding(PracticeTemplateActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeTemplateActivity_ViewBinding(final PracticeTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the cast throws if the view has
    // another type. The description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops quick repeated clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTemplateActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.xrecyclerview = null;
    target.ivContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivRight = null;

    // Detaching the listener stops the view from holding the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
