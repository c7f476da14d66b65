/*
 * Connects a ClassTopAdapter.ViewHolder to its row layout: the constructor finds the title,
 * content, number and icon views by id and stores them in the holder, and unbind clears them
 * again. findRequiredViewAsType fails if a view is missing or has the wrong type, and unbind may
 * run only once, since a second call finds target already null and throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ClassTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTopAdapter.ViewHolder target;

  public ClassTopAdapter$ViewHolder_ViewBinding(ClassTopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNmu = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNmu'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.tvNmu = null;
    target.ivIcon = null;
  }
}
