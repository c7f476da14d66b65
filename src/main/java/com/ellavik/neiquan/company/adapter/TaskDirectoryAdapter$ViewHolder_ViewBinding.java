/*
 * Fills the four row views of TaskDirectoryAdapter.ViewHolder from the inflated item layout: each
 * id is looked up in source and cast to ImageView or TextView, failing with the quoted field name
 * if a view is missing or of another type. unbind nulls the references once and throws on any
 * later call, so each binding can be released only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskDirectoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDirectoryAdapter.ViewHolder target;

  public TaskDirectoryAdapter$ViewHolder_ViewBinding(TaskDirectoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDirectoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvWeek = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
