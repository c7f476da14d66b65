/*
 * Connects the result list and search box fields of SearchTypeActivity to their views and routes
 * title_back clicks to its onClick. unbind undoes these bindings once and throws
 * IllegalStateException if it is called again.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  private SearchTypeActivity target;

  private View view2131821279;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // title_back has no field on the activity; view2131821279 holds it only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call fails the null check above.
    this.target = null;

    target.xrecyclerview = null;
    target.etContent = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
  }
}
