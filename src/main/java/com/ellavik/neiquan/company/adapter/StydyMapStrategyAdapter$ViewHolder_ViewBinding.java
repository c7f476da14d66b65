/*
 * Connects StydyMapStrategyAdapter.ViewHolder fields to its row views: the constructor looks up
 * tv_title and tv_name and assigns them, failing if either is missing, and unbind releases the
 * holder and nulls both fields. ButterKnife.bind uses this class for that holder.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class StydyMapStrategyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StydyMapStrategyAdapter.ViewHolder target;

  public StydyMapStrategyAdapter$ViewHolder_ViewBinding(StydyMapStrategyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    StydyMapStrategyAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvInfo = null;
  }
}
