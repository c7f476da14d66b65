/*
 * Finds the five TextViews of a RiteReViewYesAdapter row and stores them in the holder. unbind
 * clears them exactly once. ButterKnife.bind in the holder's constructor locates this class by the
 * holder's name and calls this constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteReViewYesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiteReViewYesAdapter.ViewHolder target;

  public RiteReViewYesAdapter$ViewHolder_ViewBinding(RiteReViewYesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws with the quoted field name when the id is absent or the view is not a
    // TextView, so a layout that lacks one of the five cells fails at holder creation.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'mTvName'", TextView.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mtv1'", TextView.class);
    target.mtv2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mtv2'", TextView.class);
    target.mtv3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mtv3'", TextView.class);
    target.mtv4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mtv4'", TextView.class);
  }

  @Override
  public void unbind() {
    RiteReViewYesAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mtv1 = null;
    target.mtv2 = null;
    target.mtv3 = null;
    target.mtv4 = null;
  }
}
