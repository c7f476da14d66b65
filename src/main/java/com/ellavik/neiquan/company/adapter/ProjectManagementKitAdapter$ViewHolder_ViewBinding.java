/*
 * Connects the four views of ProjectManagementKitAdapter.ViewHolder by id under a row view and
 * releases them later. Construction looks up and casts each view. unbind clears the fields and
 * works only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ProjectManagementKitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectManagementKitAdapter.ViewHolder target;

  public ProjectManagementKitAdapter$ViewHolder_ViewBinding(ProjectManagementKitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is absent or the view type differs.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvInfo'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'tvWord'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectManagementKitAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later call reaches the guard.
    this.target = null;

    target.mTvName = null;
    target.mTvInfo = null;
    target.tvWord = null;
    target.ivContent = null;
  }
}
