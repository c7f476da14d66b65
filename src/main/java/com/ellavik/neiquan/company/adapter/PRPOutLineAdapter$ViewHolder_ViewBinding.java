/*
 * Binds the seven view fields of a PRPOutLineAdapter.ViewHolder to views found by id in one row,
 * and unbind clears them again. findRequiredViewAsType throws when an id is missing or its view
 * has a different type, so the row layout must hold every one of these ids.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PRPOutLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PRPOutLineAdapter.ViewHolder target;

  @UiThread
  public PRPOutLineAdapter$ViewHolder_ViewBinding(PRPOutLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'tvDelete'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.tvold = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRPOutLineAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mTvName = null;
    target.mTvTc = null;
    target.tvTime = null;
    target.ivContent = null;
    target.tvDelete = null;
    target.layoutContent = null;
    target.tvold = null;
  }
}
