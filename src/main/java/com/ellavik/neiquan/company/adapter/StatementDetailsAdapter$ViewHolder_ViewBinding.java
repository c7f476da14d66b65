/*
 * Looks up the eight row views of StatementDetailsAdapter.ViewHolder by resource id inside a
 * source view and stores them in the holder's fields. unbind nulls all eight again. The
 * constructor does every lookup at once, so the inflated row must contain all eight ids. unbind
 * can succeed only once per instance.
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

public class StatementDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StatementDetailsAdapter.ViewHolder target;

  @UiThread
  public StatementDetailsAdapter$ViewHolder_ViewBinding(StatementDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
    target.mTvPreice = Utils.findRequiredViewAsType(source, R.id.item_seleposition_price, "field 'mTvPreice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_seleposition_title, "field 'mTvTitle'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_mon, "field 'tvMon'", TextView.class);
    target.mLLPrice = Utils.findRequiredViewAsType(source, R.id.item_sale_linear, "field 'mLLPrice'", LinearLayout.class);
    target.mTvContetn = Utils.findRequiredViewAsType(source, R.id.item_seleposition_content, "field 'mTvContetn'", TextView.class);
    target.tvisBuy = Utils.findRequiredViewAsType(source, R.id.tv_isbuy, "field 'tvisBuy'", TextView.class);
    target.ivsele = Utils.findRequiredViewAsType(source, R.id.item_buymeal_check, "field 'ivsele'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.icon = null;
    target.mTvPreice = null;
    target.mTvTitle = null;
    target.tvMon = null;
    target.mLLPrice = null;
    target.mTvContetn = null;
    target.tvisBuy = null;
    target.ivsele = null;
  }
}
