/*
 * Binds and releases the single tvTitle TextView of a UMInfoStringAdapter row: the constructor
 * looks it up by id in the row view, and unbind clears it.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UMInfoStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UMInfoStringAdapter.ViewHolder target;

  @UiThread
  public UMInfoStringAdapter$ViewHolder_ViewBinding(UMInfoStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pop_img_album, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMInfoStringAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
