/*
 * Looks up the six text views of one counsellor row by id and stores them in the ViewHolder's
 * fields, then clears those fields again on unbind. The constructor must run first, and unbind may
 * run only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CounsellorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This becomes null once unbind has run, which is how a second unbind is detected.
   */
  private CounsellorAdapter.ViewHolder target;

  @UiThread
  public CounsellorAdapter$ViewHolder_ViewBinding(CounsellorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not a
    // TextView, and the error names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPaperSize = Utils.findRequiredViewAsType(source, R.id.tv_object_papersize, "field 'mTvPaperSize'", TextView.class);
    target.mTvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_object_schedule, "field 'mTvSchedule'", TextView.class);
    target.mTvPagerNum = Utils.findRequiredViewAsType(source, R.id.tv_object_papernum, "field 'mTvPagerNum'", TextView.class);
    target.tvRecordAnalysisNum = Utils.findRequiredViewAsType(source, R.id.tv_object_recordAnalysisNum, "field 'tvRecordAnalysisNum'", TextView.class);
    target.tvRecordRectiteNumm = Utils.findRequiredViewAsType(source, R.id.tv_object_recordRectiteNum, "field 'tvRecordRectiteNumm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounsellorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvPaperSize = null;
    target.mTvSchedule = null;
    target.mTvPagerNum = null;
    target.tvRecordAnalysisNum = null;
    target.tvRecordRectiteNumm = null;
  }
}
