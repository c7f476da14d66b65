/*
 * Binds SearchHomeActivity's result list and text field to views in its layout, and sends taps on
 * the back view to its onClick; unbind undoes both.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view7f0805b0;

  /**
   * Searches from the window's decor view, so the layout must already be set when this runs.
   */
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0805b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHomeActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.etContent = null;

    view7f0805b0.setOnClickListener(null);
    view7f0805b0 = null;
  }
}
