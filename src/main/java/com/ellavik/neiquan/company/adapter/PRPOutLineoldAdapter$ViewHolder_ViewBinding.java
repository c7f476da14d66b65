/*
 * Butter Knife view binding for the holder: on construction it finds three required TextViews in
 * source and stores them in the holder's fields, throwing if any is missing. unbind clears them.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PRPOutLineoldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PRPOutLineoldAdapter.ViewHolder target;

  @UiThread
  public PRPOutLineoldAdapter$ViewHolder_ViewBinding(PRPOutLineoldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used in the error message if the view is absent or of the
    // wrong type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRPOutLineoldAdapter.ViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.tvTime = null;
  }
}
