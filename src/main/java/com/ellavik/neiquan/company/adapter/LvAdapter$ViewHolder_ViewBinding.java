/*
 * Wires LvAdapter.ViewHolder's two text fields to an inflated row's views and clears them on
 * unbind, which may run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class LvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LvAdapter.ViewHolder target;

  @UiThread
  public LvAdapter$ViewHolder_ViewBinding(LvAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with a message naming the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buymeal_day, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.item_buymeal_preice, "field 'mTvTc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws above.
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
  }
}
