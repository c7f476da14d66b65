/*
 * Assigns the image view and two text views of GroupTaskAdapter.ViewHolder by looking up each
 * required ID in the row view with its type checked; unbind clears them again.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class GroupTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupTaskAdapter.ViewHolder target;

  public GroupTaskAdapter$ViewHolder_ViewBinding(GroupTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupTaskAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
