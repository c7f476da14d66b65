/*
 * Connects SupervisionSettingAdapter.ViewHolder fields to its row views: the constructor looks up
 * tv_time, tv_title, delete, iv_edit, layout_content and tv_type and assigns each to its field,
 * failing if a view is missing. unbind releases the holder and nulls all six fields.
 * ButterKnife.bind uses this class for that holder.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SupervisionSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupervisionSettingAdapter.ViewHolder target;

  public SupervisionSettingAdapter$ViewHolder_ViewBinding(SupervisionSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlDelete is a TextView bound to delete, and rlCOntent a RelativeLayout bound to
    // layout_content.
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'rlDelete'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rlCOntent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'rlCOntent'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SupervisionSettingAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.rlDelete = null;
    target.ivEdit = null;
    target.rlCOntent = null;
    target.tvType = null;
  }
}
