/*
 * Binds the single XRecyclerView of a SalePositionFrigment layout to its field and clears it on
 * unbind. The lookup throws if the id is missing or the view is not an XRecyclerView, and a second
 * unbind throws because target is already null.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class SalePositionFrigment_ViewBinding implements Unbinder {
  private SalePositionFrigment target;

  @UiThread
  public SalePositionFrigment_ViewBinding(SalePositionFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalePositionFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
