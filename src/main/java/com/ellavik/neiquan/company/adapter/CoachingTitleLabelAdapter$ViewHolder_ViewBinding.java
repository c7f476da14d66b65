/*
 * Connects a CoachingTitleLabelAdapter.ViewHolder to its layout: the constructor requires a
 * TextView with id tv_name and stores it as mTvTitle, and unbind nulls that field and the target,
 * throwing IllegalStateException on any second call.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CoachingTitleLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoachingTitleLabelAdapter.ViewHolder target;

  public CoachingTitleLabelAdapter$ViewHolder_ViewBinding(CoachingTitleLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachingTitleLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
