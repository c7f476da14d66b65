/*
 * Finds the four row views of ClassLeftAdapter.ViewHolder by id in the row's view and stores them
 * in its fields, then sets them back to null on unbind. If an id is missing or the view has the
 * wrong type, the lookup throws an exception that names the field.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ClassLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassLeftAdapter.ViewHolder target;

  public ClassLeftAdapter$ViewHolder_ViewBinding(ClassLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewSel = Utils.findRequiredView(source, R.id.view_sel, "field 'viewSel'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassLeftAdapter.ViewHolder target = this.target;
    // unbind works only once, because target is nulled right after this check and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSel = null;
    target.mTvTitle = null;
    target.tvSize = null;
    target.relativeLayout = null;
  }
}
