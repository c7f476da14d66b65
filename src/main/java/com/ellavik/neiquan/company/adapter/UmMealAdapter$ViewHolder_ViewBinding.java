/*
 * Wires the single label TextView of UmMealAdapter.ViewHolder. The constructor looks up
 * R.id.tv_content in the inflated row and stores it, and unbind clears it again.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UmMealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmMealAdapter.ViewHolder target;

  @UiThread
  public UmMealAdapter$ViewHolder_ViewBinding(UmMealAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTagId = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTagId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmMealAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call nulls target and a repeat call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagId = null;
  }
}
