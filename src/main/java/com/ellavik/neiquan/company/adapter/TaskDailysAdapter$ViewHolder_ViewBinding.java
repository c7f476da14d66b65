/*
 * Links a TaskDailysAdapter.ViewHolder to its row views: the constructor looks up tv_title and
 * tv_info in the inflated row and assigns them to mTvName and tvStudyNmu, failing if either view
 * is missing or of another type, and unbind releases both references.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskDailysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDailysAdapter.ViewHolder target;

  public TaskDailysAdapter$ViewHolder_ViewBinding(TaskDailysAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvStudyNmu'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDailysAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvStudyNmu = null;
  }
}
