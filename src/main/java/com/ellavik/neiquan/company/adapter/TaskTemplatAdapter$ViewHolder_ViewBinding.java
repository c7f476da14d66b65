/*
 * Binds a TaskTemplatAdapter.ViewHolder to the views inside its row layout by resource id, and
 * releases those references on unbind. Utils.findRequiredViewAsType fails if an id is missing or
 * has the wrong type, and it names the field in the error.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskTemplatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTemplatAdapter.ViewHolder target;

  public TaskTemplatAdapter$ViewHolder_ViewBinding(TaskTemplatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title_selected, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvContent'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTemplatAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvUserName = null;
  }
}
