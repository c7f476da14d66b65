/*
 * Looks up the five views of a supervision row holder by id in the row view and assigns them to
 * its fields, then clears them on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has another type, naming the field in its message.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SupervisionSettingNorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupervisionSettingNorAdapter.ViewHolder target;

  public SupervisionSettingNorAdapter$ViewHolder_ViewBinding(SupervisionSettingNorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'rlDelete'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rlCOntent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'rlCOntent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupervisionSettingNorAdapter.ViewHolder target = this.target;
    // Nulling target before the fields marks the binding as cleared, so a second unbind call
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.rlDelete = null;
    target.ivEdit = null;
    target.rlCOntent = null;
  }
}
