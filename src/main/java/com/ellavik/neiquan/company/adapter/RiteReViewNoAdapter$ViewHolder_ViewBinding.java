/*
 * Assigns the two TextViews of a RiteReViewNoAdapter row to the holder's fields, and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor reaches this class by name.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteReViewNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiteReViewNoAdapter.ViewHolder target;

  public RiteReViewNoAdapter$ViewHolder_ViewBinding(RiteReViewNoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or not a TextView, so layout
    // mismatches fail when the holder is built.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'mTvName'", TextView.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mtv1'", TextView.class);
  }

  @Override
  public void unbind() {
    RiteReViewNoAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mtv1 = null;
  }
}
