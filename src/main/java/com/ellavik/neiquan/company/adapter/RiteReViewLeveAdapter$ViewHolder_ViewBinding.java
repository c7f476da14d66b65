/*
 * Looks up the four TextViews of a RiteReViewLeveAdapter row and assigns them to the holder's
 * fields. unbind nulls them once. ButterKnife.bind, called from the holder's constructor, reaches
 * this class by the holder's name.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteReViewLeveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiteReViewLeveAdapter.ViewHolder target;

  public RiteReViewLeveAdapter$ViewHolder_ViewBinding(RiteReViewLeveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call fails with an exception naming the field if the id is absent or not a TextView. A
    // layout edit that drops a cell therefore breaks holder creation at once.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'mTvName'", TextView.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mtv1'", TextView.class);
    target.mtv2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mtv2'", TextView.class);
    target.mtv3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mtv3'", TextView.class);
  }

  @Override
  public void unbind() {
    RiteReViewLeveAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mtv1 = null;
    target.mtv2 = null;
    target.mtv3 = null;
  }
}
