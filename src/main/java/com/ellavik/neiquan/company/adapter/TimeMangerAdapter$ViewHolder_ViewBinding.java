/*
 * Wires the nine view fields of a TimeMangerAdapter row holder to the views in a row and later
 * clears them. The constructor looks up each view by id in source and casts it to the widget type
 * the field expects. unbind nulls the same fields so the holder stops referencing the views, and
 * it can run only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TimeMangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeMangerAdapter.ViewHolder target;

  @UiThread
  public TimeMangerAdapter$ViewHolder_ViewBinding(TimeMangerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has another type, so the row layout must contain all nine ids.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvHeadTime = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvHeadTime'", TextView.class);
    target.tvHeadBan = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tvHeadBan'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvTimeFen = Utils.findRequiredViewAsType(source, R.id.tv_timefen, "field 'tvTimeFen'", TextView.class);
    target.rlNothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rlNothing'", RelativeLayout.class);
    target.tvThisThing = Utils.findRequiredViewAsType(source, R.id.tv_thisthing, "field 'tvThisThing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMangerAdapter.ViewHolder target = this.target;
    // The reference is cleared just below, so a second unbind finds it null and throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;
    target.rlHead = null;
    target.tvHeadTime = null;
    target.tvHeadBan = null;
    target.mTvTime = null;
    target.tvTimeFen = null;
    target.rlNothing = null;
    target.tvThisThing = null;
  }
}
