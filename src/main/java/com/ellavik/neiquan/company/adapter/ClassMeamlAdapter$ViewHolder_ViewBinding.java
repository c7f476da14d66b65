/*
 * Connects the title and count TextViews and the icon ImageView of ClassMeamlAdapter.ViewHolder to
 * views found by id in a row. Each lookup requires the view to exist with the declared type.
 * unbind nulls all three fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ClassMeamlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassMeamlAdapter.ViewHolder target;

  public ClassMeamlAdapter$ViewHolder_ViewBinding(ClassMeamlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNmu'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassMeamlAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvStudyNmu = null;
    target.ivIcon = null;
  }
}
