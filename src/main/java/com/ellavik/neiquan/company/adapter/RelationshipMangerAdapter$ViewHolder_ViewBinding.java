/*
 * Looks up the six views of RelationshipMangerAdapter.ViewHolder in a row view by id and assigns
 * them to its fields. It errors with the field's name if an id is missing or the view has the
 * wrong type; unbind clears the fields again.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RelationshipMangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelationshipMangerAdapter.ViewHolder target;

  public RelationshipMangerAdapter$ViewHolder_ViewBinding(RelationshipMangerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_typ, "field 'tvType'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // The divider is fetched without a type check because its field is a plain View, so any view
    // with the view_btm id fits.
    target.ViewBtm = Utils.findRequiredView(source, R.id.view_btm, "field 'ViewBtm'");
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
  }

  @Override
  public void unbind() {
    RelationshipMangerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTc = null;
    target.tvType = null;
    target.ivContent = null;
    target.ViewBtm = null;
    target.tvYiyuan = null;
  }
}
