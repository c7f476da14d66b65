/*
 * Binds TaskTemplateCenterLabelAdapter.ViewHolder's label TextView and marker view by id, and
 * clears them on unbind. A missing id makes the lookup fail, and the error names the field.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskTemplateCenterLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTemplateCenterLabelAdapter.ViewHolder target;

  public TaskTemplateCenterLabelAdapter$ViewHolder_ViewBinding(
      TaskTemplateCenterLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_thisday1, "field 'radioButton'", TextView.class);
    // Looked up as a plain View because the marker is only shown or hidden, never cast.
    target.tvView = Utils.findRequiredView(source, R.id.view, "field 'tvView'");
  }

  @Override
  public void unbind() {
    TaskTemplateCenterLabelAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.tvView = null;
  }
}
