/*
 * Finds the name and value TextViews by id in an inflated row, assigns them to the holder, and
 * clears them on unbind. ButterKnife.bind in the ViewHolder constructor creates this binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthReplayCelueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthReplayCelueAdapter.ViewHolder target;

  public MonthReplayCelueAdapter$ViewHolder_ViewBinding(MonthReplayCelueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a TextView; the quoted name appears
    // in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvmonth1, "field 'mTvTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_monthstudy, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthReplayCelueAdapter.ViewHolder target = this.target;
    // unbind works once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContent = null;
  }
}
