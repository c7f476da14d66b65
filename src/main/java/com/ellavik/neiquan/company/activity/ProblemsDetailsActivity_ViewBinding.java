/*
 * Connects ProblemsDetailsActivity's annotated fields to views in its layout and routes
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

public class ProblemsDetailsActivity_ViewBinding implements Unbinder {
  private ProblemsDetailsActivity target;

  private View viewTitleBack;

  @UiThread
  public ProblemsDetailsActivity_ViewBinding(ProblemsDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemsDetailsActivity_ViewBinding(final ProblemsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type. The description string
    // names the field in that error.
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemsDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // Detaching the listener stops the view from holding the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
