/*
 * Binds the five views of one SalePositionAdapter row to its ViewHolder fields by id, and unbind
 * clears those fields once.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SalePositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalePositionAdapter.ViewHolder target;

  /**
   * Each field needs a view of the given class with that id in source, or the lookup fails with an
   * exception that names the field.
   */
  @UiThread
  public SalePositionAdapter$ViewHolder_ViewBinding(SalePositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_seleposition_title, "field 'mTvTitle'", TextView.class);
    target.mLLPrice = Utils.findRequiredViewAsType(source, R.id.item_sale_linear, "field 'mLLPrice'", LinearLayout.class);
    target.tvisBuy = Utils.findRequiredViewAsType(source, R.id.tv_isbuy, "field 'tvisBuy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalePositionAdapter.ViewHolder target = this.target;
    // target is nulled here, so any later unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mTvTitle = null;
    target.mLLPrice = null;
    target.tvisBuy = null;
    target.tvTitle = null;
  }
}
