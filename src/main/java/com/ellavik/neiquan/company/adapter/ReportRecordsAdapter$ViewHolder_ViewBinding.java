/*
 * Wires the views of one ReportRecordsAdapter row into its ViewHolder fields by id, and clears
 * them again on unbind. The constructor needs the already inflated row view. unbind may run once
 * per instance.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReportRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportRecordsAdapter.ViewHolder target;

  /**
   * Each lookup needs a view with that id and of the stated class in source. A missing or
   * mismatched view fails with an exception that names the field.
   */
  @UiThread
  public ReportRecordsAdapter$ViewHolder_ViewBinding(ReportRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFlowTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_flow, "field 'tvFlowTitle'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.testquesition_ll, "field 'rlQuestion'", RelativeLayout.class);
    target.tvYiYi = Utils.findRequiredViewAsType(source, R.id.tv_yiyi, "field 'tvYiYi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here. Callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row views.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.seekBar = null;
    target.mTvTime = null;
    target.ivPlay = null;
    target.rlTitle = null;
    target.tvFlowTitle = null;
    target.rlQuestion = null;
    target.tvYiYi = null;
  }
}
