/*
 * Connects a CaculationListResumeAdapter.ViewHolder to its row views: the constructor finds two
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

public class CaculationListResumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaculationListResumeAdapter.ViewHolder target;

  @UiThread
  public CaculationListResumeAdapter$ViewHolder_ViewBinding(CaculationListResumeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaculationListResumeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTal = null;
  }
}
