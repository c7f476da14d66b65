/*
 * Looks up the title, info text, apply button and cancel image of a WorkRecommendServeListAdapter
 * row by id, and sets them to null again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WorkRecommendServeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkRecommendServeListAdapter.ViewHolder target;

  public WorkRecommendServeListAdapter$ViewHolder_ViewBinding(
      WorkRecommendServeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view with id tv_meal is bound to mTvContent, and btn_cancel must be an ImageView. A
    // missing id or a view of the wrong class makes the required lookup fail and name the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'mTvContent'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so only the first unbind succeeds and any later call
    // throws IllegalStateException.
    WorkRecommendServeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.btnApply = null;
    target.btnCancel = null;
  }
}
