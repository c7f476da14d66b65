/*
 * Copies the label row's TextView, found by R.id.radio_thisday1, into the holder when constructed.
 * unbind clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TaskTemplateLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTemplateLabelAdapter.ViewHolder target;

  public TaskTemplateLabelAdapter$ViewHolder_ViewBinding(TaskTemplateLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the view is absent from the row or is not a TextView.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_thisday1, "field 'radioButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTemplateLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
