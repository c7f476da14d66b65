/*
 * Connects a CaculationListAdapter.ViewHolder to its row views: the constructor finds four
 * TextViews by id in source and stores them in the holder, and unbind sets those fields back to
 * null.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CaculationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaculationListAdapter.ViewHolder target;

  @UiThread
  public CaculationListAdapter$ViewHolder_ViewBinding(CaculationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the view found is
    // not a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTal'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'mTvStartTime'", TextView.class);
    target.mTvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stopTime, "field 'mTvStopTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaculationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    this.target = null;

    target.mTvTime = null;
    target.mTvTal = null;
    target.mTvStartTime = null;
    target.mTvStopTime = null;
  }
}
