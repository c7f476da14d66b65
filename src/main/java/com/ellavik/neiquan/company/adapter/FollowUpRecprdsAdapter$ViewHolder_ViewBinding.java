/*
 * Looks up the seven views of a follow-up record row by resource id and stores them in the
 * matching FollowUpRecprdsAdapter.ViewHolder fields, then sets those fields back to null on
 * unbind. The constructor runs on the UI thread before the holder's fields are read. Each lookup
 * is required, so a row layout missing one of these ids fails when the holder is built instead of
 * leaving a null field.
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

public class FollowUpRecprdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private FollowUpRecprdsAdapter.ViewHolder target;

  @UiThread
  public FollowUpRecprdsAdapter$ViewHolder_ViewBinding(FollowUpRecprdsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_typ, "field 'tvType'", TextView.class);
    target.viewHeight = Utils.findRequiredView(source, R.id.view_heght, "field 'viewHeight'");
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ViewBtm = Utils.findRequiredView(source, R.id.view_btm, "field 'ViewBtm'");
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecprdsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so any later unbind call
    // fails fast on the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTc = null;
    target.tvType = null;
    target.viewHeight = null;
    target.ivContent = null;
    target.ViewBtm = null;
    target.tvYiyuan = null;
  }
}
