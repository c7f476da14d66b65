/*
 * Binds the five views of a ReportRecordsRecycleAdapter.ViewHolder by id from its item view, and
 * unbind sets those fields back to null so the holder drops its view references. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReportRecordsRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportRecordsRecycleAdapter.ViewHolder target;

  @UiThread
  public ReportRecordsRecycleAdapter$ViewHolder_ViewBinding(ReportRecordsRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the given type. The quoted text names the
    // field in the error raised otherwise.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordsRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind fails the null check
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.seekBar = null;
    target.mTvTime = null;
    target.ivPlay = null;
  }
}
