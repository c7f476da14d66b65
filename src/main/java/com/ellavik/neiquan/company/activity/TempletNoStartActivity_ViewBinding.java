/*
 * Connects TempletNoStartActivity's annotated fields to views found by ID in a source view. The
 * back and complete buttons send clicks to the activity's onClick. unbind later clears the fields
 * and detaches those two click listeners.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TempletNoStartActivity_ViewBinding implements Unbinder {
  private TempletNoStartActivity target;

  private View titleBackView;

  private View titleCompleteView;

  @UiThread
  public TempletNoStartActivity_ViewBinding(TempletNoStartActivity target) {
    // With no source view given, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempletNoStartActivity_ViewBinding(final TempletNoStartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops quick repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing required view makes findRequiredViewAsType throw instead of leaving the field
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvGuoqQI = Utils.findRequiredViewAsType(source, R.id.tv_guoqi, "field 'tvGuoqQI'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempletNoStartActivity target = this.target;
    // A second unbind fails, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.recyclerView = null;
    target.popLinear = null;
    target.tvGuoqQI = null;

    // The listeners hold the activity, so they are detached along with the saved views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
  }
}
