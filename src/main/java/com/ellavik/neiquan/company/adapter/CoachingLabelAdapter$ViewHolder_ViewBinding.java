/*
 * Connects a CoachingLabelAdapter.ViewHolder to its layout by finding the required tv_content1
 * TextView and storing it as mTvTitle; unbind clears that field and the target, and throws
 * IllegalStateException if called a second time.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CoachingLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoachingLabelAdapter.ViewHolder target;

  public CoachingLabelAdapter$ViewHolder_ViewBinding(CoachingLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachingLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
