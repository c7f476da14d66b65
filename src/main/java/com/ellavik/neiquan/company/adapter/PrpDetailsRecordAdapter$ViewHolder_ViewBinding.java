/*
 * Connects a PrpDetailsRecordAdapter.ViewHolder's fields to the views in its row. The constructor
 * finds tv_trace and iv_trace_delete in source and assigns them, and unbind clears them again.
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

public class PrpDetailsRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrpDetailsRecordAdapter.ViewHolder target;

  @UiThread
  public PrpDetailsRecordAdapter$ViewHolder_ViewBinding(PrpDetailsRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name is used in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_trace, "field 'mTvName'", TextView.class);
    target.ivTraceDelete = Utils.findRequiredViewAsType(source, R.id.iv_trace_delete, "field 'ivTraceDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrpDetailsRecordAdapter.ViewHolder target = this.target;
    // unbind works only once: target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.ivTraceDelete = null;
  }
}
