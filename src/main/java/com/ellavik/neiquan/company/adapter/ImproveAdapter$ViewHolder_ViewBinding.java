/*
 * Fills the three text fields of an ImproveAdapter.ViewHolder from a row view by id, and clears
 * them again in unbind. The stored target is the only state, and it lets unbind run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ImproveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImproveAdapter.ViewHolder target;

  @UiThread
  public ImproveAdapter$ViewHolder_ViewBinding(ImproveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view must exist under source with the given id and be a TextView, or ButterKnife's
    // Utils throws, naming the field in its message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
