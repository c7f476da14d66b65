/*
 * Connects a CalculationAdapter.ViewHolder to its row views: the constructor finds six TextViews
 * by id in source and stores each in the matching holder field, and unbind sets all six back to
 * null.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CalculationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalculationAdapter.ViewHolder target;

  @UiThread
  public CalculationAdapter$ViewHolder_ViewBinding(CalculationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is absent from source or the view found is
    // not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_object_tc, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_object_dram, "field 'mTvDream'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw "Bindings already cleared."
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
  }
}
