/*
 * Binds PrPAdapter.ViewHolder's five TextView fields to the tv_name, tv_age, tv_sex, tv_level and
 * tv_overprp views of a row. The constructor does all five lookups, and ButterKnife's required
 * lookup throws if any id is missing. unbind nulls the fields so the holder no longer refers to
 * the views.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PrPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrPAdapter.ViewHolder target;

  @UiThread
  public PrPAdapter$ViewHolder_ViewBinding(PrPAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mOverPrp = Utils.findRequiredViewAsType(source, R.id.tv_overprp, "field 'mOverPrp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrPAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds and any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAge = null;
    target.mTvSex = null;
    target.mTvLevel = null;
    target.mOverPrp = null;
  }
}
