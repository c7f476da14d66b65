/*
 * Binds the four view fields of InformationShareListAdapter.ViewHolder to views found by id in the
 * row layout and releases them on unbind. Every lookup is required and typed, so a missing id or a
 * view of another class stops construction with an exception that names the field. After unbind
 * the holder's fields are null, and a second unbind throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class InformationShareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationShareListAdapter.ViewHolder target;

  public InformationShareListAdapter$ViewHolder_ViewBinding(InformationShareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.tvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLike2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationShareListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llZhiding = null;
    target.tvLike2 = null;
    target.tvComment2 = null;
  }
}
