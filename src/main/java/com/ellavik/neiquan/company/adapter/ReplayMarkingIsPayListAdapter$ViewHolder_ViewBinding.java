/*
 * Wires the six view fields of ReplayMarkingIsPayListAdapter.ViewHolder to views in a row layout
 * by id, and nulls them again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails at bind time if a view is absent or of the wrong class.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ReplayMarkingIsPayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplayMarkingIsPayListAdapter.ViewHolder target;

  public ReplayMarkingIsPayListAdapter$ViewHolder_ViewBinding(ReplayMarkingIsPayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // mTvTc is looked up under tv_age, matching the @BindView id on that field.
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvTc'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplayMarkingIsPayListAdapter.ViewHolder target = this.target;
    // Unbind works once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.ivAvatar = null;
    target.tvSex = null;
    target.tvTime = null;
    target.tvType = null;
  }
}
