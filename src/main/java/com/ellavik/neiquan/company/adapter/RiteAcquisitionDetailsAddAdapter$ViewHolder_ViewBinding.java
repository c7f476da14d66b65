/*
 * Fills the eight TextView fields of a RiteAcquisitionDetailsAddAdapter.ViewHolder from its
 * inflated row and clears them again on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's name and calls this constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteAcquisitionDetailsAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiteAcquisitionDetailsAddAdapter.ViewHolder target;

  public RiteAcquisitionDetailsAddAdapter$ViewHolder_ViewBinding(RiteAcquisitionDetailsAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView. The
    // quoted field name goes into that error, so a layout mismatch fails when the holder is built,
    // not later during binding.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'mTvName'", TextView.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mtv1'", TextView.class);
    target.mtv2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mtv2'", TextView.class);
    target.mtv3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mtv3'", TextView.class);
    target.mtv4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mtv4'", TextView.class);
    target.mtv5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mtv5'", TextView.class);
    target.mtv6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mtv6'", TextView.class);
    target.mtv7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mtv7'", TextView.class);
  }

  @Override
  public void unbind() {
    RiteAcquisitionDetailsAddAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mtv1 = null;
    target.mtv2 = null;
    target.mtv3 = null;
    target.mtv4 = null;
    target.mtv5 = null;
    target.mtv6 = null;
    target.mtv7 = null;
  }
}
