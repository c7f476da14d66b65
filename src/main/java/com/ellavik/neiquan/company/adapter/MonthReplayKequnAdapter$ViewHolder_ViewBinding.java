/*
 * Binds the two TextViews of a MonthReplayKequnAdapter.ViewHolder by id and later clears them.
 * Each lookup is required and typed, so a missing or wrongly typed view fails at once. unbind
 * nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MonthReplayKequnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthReplayKequnAdapter.ViewHolder target;

  public MonthReplayKequnAdapter$ViewHolder_ViewBinding(MonthReplayKequnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvmonth1, "field 'mTvTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_monthstudy, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthReplayKequnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContent = null;
  }
}
