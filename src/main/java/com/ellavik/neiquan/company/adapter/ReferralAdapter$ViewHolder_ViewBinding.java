/*
 * Binds the views of one referral row to the fields of a ReferralAdapter.ViewHolder, and later
 * clears them. The constructor finds each view by id under the row's root view and stores it in
 * the holder. unbind nulls those same fields so the holder stops referencing the views, and it may
 * run once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReferralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReferralAdapter.ViewHolder target;

  @UiThread
  public ReferralAdapter$ViewHolder_ViewBinding(ReferralAdapter.ViewHolder target, View source) {
    // Kept so unbind knows which holder to clear; it becomes null after the first unbind.
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here instead of
    // leaving a null field for onBindViewHolder.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.Shu = Utils.findRequiredView(source, R.id.shu1, "field 'Shu'");
    target.btmShu = Utils.findRequiredView(source, R.id.shu, "field 'btmShu'");
    target.Heng = Utils.findRequiredView(source, R.id.view_heng, "field 'Heng'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call reaches the exception above.
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.recyclerView = null;
    target.ivAvatar = null;
    target.Shu = null;
    target.btmShu = null;
    target.Heng = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.linearLayout = null;
  }
}
