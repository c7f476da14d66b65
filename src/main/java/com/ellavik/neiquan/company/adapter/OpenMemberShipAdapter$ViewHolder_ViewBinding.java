/*
 * ButterKnife binder that fills the membership card holder's four view fields from its item view
 * and clears them again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OpenMemberShipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenMemberShipAdapter.ViewHolder target;

  @UiThread
  public OpenMemberShipAdapter$ViewHolder_ViewBinding(OpenMemberShipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type, so the layout and the field types must match.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNorPrice = Utils.findRequiredViewAsType(source, R.id.tv_nor_price, "field 'mTvNorPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMemberShipAdapter.ViewHolder target = this.target;
    // A second unbind throws; target is cleared before the fields so the binder is marked as spent
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNorPrice = null;
    target.tvTime = null;
    target.llContent = null;
  }
}
