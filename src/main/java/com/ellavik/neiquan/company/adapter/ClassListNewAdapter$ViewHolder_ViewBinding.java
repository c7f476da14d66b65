/*
 * Connects the three TextView fields of ClassListNewAdapter.ViewHolder to views in a row and
 * releases them again. The constructor finds each view by id in the source view, requiring it to
 * exist with the TextView type. unbind nulls the fields and may run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ClassListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassListNewAdapter.ViewHolder target;

  public ClassListNewAdapter$ViewHolder_ViewBinding(ClassListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNmu'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListNewAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.tvStudyNmu = null;
  }
}
