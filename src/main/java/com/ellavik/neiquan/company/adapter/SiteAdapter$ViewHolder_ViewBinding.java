/*
 * Binds SiteAdapter.ViewHolder's title, content and icon fields to their views by id when the
 * holder is built, and nulls them again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SiteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SiteAdapter.ViewHolder target;

  public SiteAdapter$ViewHolder_ViewBinding(SiteAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SiteAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws and the binder can only
    // be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.ivIcon = null;
  }
}
