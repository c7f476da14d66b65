/*
 * Assigns a PrpDetailsTraceAdapter.ViewHolder's three view fields (tv_trace, tv_overdue and
 * iv_trace_delete) from its row, and nulls them again in unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PrpDetailsTraceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrpDetailsTraceAdapter.ViewHolder target;

  @UiThread
  public PrpDetailsTraceAdapter$ViewHolder_ViewBinding(PrpDetailsTraceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class does not match the requested
    // type; the quoted field name appears in that message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_trace, "field 'mTvName'", TextView.class);
    target.mTvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'mTvOverdue'", TextView.class);
    target.ivTraceDelete = Utils.findRequiredViewAsType(source, R.id.iv_trace_delete, "field 'ivTraceDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrpDetailsTraceAdapter.ViewHolder target = this.target;
    // Blocks a second unbind: target is cleared on the first call, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvOverdue = null;
    target.ivTraceDelete = null;
  }
}
