/*
 * Binds the four TextViews of RiteAcquisitionAddAdapter.ViewHolder to tv_content0 through
 * tv_content3, and nulls them again on unbind so the holder stops referring to the views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteAcquisitionAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiteAcquisitionAddAdapter.ViewHolder target;

  public RiteAcquisitionAddAdapter$ViewHolder_ViewBinding(RiteAcquisitionAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'mTvName'", TextView.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mtv1'", TextView.class);
    target.mtv2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mtv2'", TextView.class);
    target.mtv3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mtv3'", TextView.class);
  }

  @Override
  public void unbind() {
    RiteAcquisitionAddAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mtv1 = null;
    target.mtv2 = null;
    target.mtv3 = null;
  }
}
