/*
 * Binds the eight views of an AcquisitionHomeAdapter.ViewHolder to children of a row view by id,
 * and clears them on unbind. Four are text views plus a second text field, an image view for the
 * avatar, and two RelativeLayouts for the row content and the side button. unbind works once per
 * binding: it nulls target first, so a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class AcquisitionHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquisitionHomeAdapter.ViewHolder target;

  @UiThread
  public AcquisitionHomeAdapter$ViewHolder_ViewBinding(AcquisitionHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if that view is not of the
    // requested class. Note that mTvTc comes from tv_age and rlBoDa comes from boda.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvTc'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.rlBoDa = Utils.findRequiredViewAsType(source, R.id.boda, "field 'rlBoDa'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquisitionHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.ivAvatar = null;
    target.tvSex = null;
    target.tvTime = null;
    target.tvType = null;
    target.layout_content = null;
    target.rlBoDa = null;
  }
}
