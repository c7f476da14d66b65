/*
 * Binds the five views of a UmPerformanceAnalysisAdapter period row by id when the holder is
 * built, including a PageRecyclerView and its PageIndicatorView, and nulls them all in unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.PageIndicatorView;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

public class UmPerformanceAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmPerformanceAnalysisAdapter.ViewHolder target;

  @UiThread
  public UmPerformanceAnalysisAdapter$ViewHolder_ViewBinding(
      UmPerformanceAnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTitle'", TextView.class);
    // The views are cast to the custom PageRecyclerView and PageIndicatorView types, so the layout
    // must declare those classes at these ids or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_year, "field 'recyclerView'", PageRecyclerView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_year, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_monthDetails, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmPerformanceAnalysisAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.pageIndicatorView = null;
    target.tvContent = null;
    target.tvDetails = null;
  }
}
