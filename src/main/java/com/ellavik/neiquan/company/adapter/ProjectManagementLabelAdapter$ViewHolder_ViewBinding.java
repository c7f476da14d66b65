/*
 * Finds the two views that ProjectManagementLabelAdapter.ViewHolder needs in a row view, by id,
 * and stores them in its fields. It fails with an error naming the field if the layout lacks that
 * id or the view has another type; unbind later drops those references.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ProjectManagementLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectManagementLabelAdapter.ViewHolder target;

  public ProjectManagementLabelAdapter$ViewHolder_ViewBinding(
      ProjectManagementLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectManagementLabelAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared before the fields are nulled, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvSelect = null;
  }
}
