/*
 * Binds the adapter ViewHolder's three TextView fields to the views with matching ids in the row
 * layout. unbind clears them again so the holder no longer keeps those views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SupervisionMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupervisionMessageListAdapter.ViewHolder target;

  public SupervisionMessageListAdapter$ViewHolder_ViewBinding(
      SupervisionMessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTaskType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivTaskType'", TextView.class);
  }

  @Override
  public void unbind() {
    SupervisionMessageListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.ivTaskType = null;
  }
}
