/*
 * Puts the three views of a position list row into its holder by resource id, and clears them
 * again on unbind. After unbind, a second call throws instead of clearing twice.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TracerPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TracerPositionAdapter.ViewHolder target;

  @UiThread
  public TracerPositionAdapter$ViewHolder_ViewBinding(TracerPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or the view has another
    // type, so the row layout must contain all three ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
    target.mTvPreice = Utils.findRequiredViewAsType(source, R.id.item_seleposition_price, "field 'mTvPreice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_seleposition_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracerPositionAdapter.ViewHolder target = this.target;
    // The target is dropped before its fields are nulled, so a repeated unbind finds null here and
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mTvPreice = null;
    target.mTvTitle = null;
  }
}
