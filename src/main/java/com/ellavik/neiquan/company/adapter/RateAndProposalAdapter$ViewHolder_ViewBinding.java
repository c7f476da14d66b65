/*
 * Binds a RateAndProposalAdapter.ViewHolder to its row: the constructor finds the title, time and
 * size TextViews and the content ImageView by id and assigns them to the holder, and unbind sets
 * all four back to null so the holder no longer references the views.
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

public class RateAndProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RateAndProposalAdapter.ViewHolder target;

  @UiThread
  public RateAndProposalAdapter$ViewHolder_ViewBinding(RateAndProposalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type.
    target.mTvTle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateAndProposalAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTle = null;
    target.mTvTime = null;
    target.tvSize = null;
    target.ivContent = null;
  }
}
