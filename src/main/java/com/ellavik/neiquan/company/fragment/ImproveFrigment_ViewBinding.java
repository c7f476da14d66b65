/*
 * Connects ImproveFrigment's list and empty-placeholder fields to views in the given root view,
 * and sets both back to null on unbind.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class ImproveFrigment_ViewBinding implements Unbinder {
  private ImproveFrigment target;

  @UiThread
  public ImproveFrigment_ViewBinding(ImproveFrigment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain xrecyclerview and ll_nothing.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveFrigment target = this.target;
    // The target is cleared first, so calling unbind a second time throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.llNothing = null;
  }
}
