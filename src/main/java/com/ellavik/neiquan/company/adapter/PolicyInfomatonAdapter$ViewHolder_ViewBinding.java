/*
 * Binds PolicyInfomatonAdapter.ViewHolder's two TextView fields to the item_buymeal_day and
 * item_buymeal_preice views of a row. The constructor does the lookups, and ButterKnife's required
 * lookup throws if either id is missing from the row.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PolicyInfomatonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PolicyInfomatonAdapter.ViewHolder target;

  @UiThread
  public PolicyInfomatonAdapter$ViewHolder_ViewBinding(PolicyInfomatonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buymeal_day, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.item_buymeal_preice, "field 'mTvTc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyInfomatonAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
  }
}
