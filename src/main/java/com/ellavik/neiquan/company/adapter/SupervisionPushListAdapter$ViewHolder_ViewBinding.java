/*
 * Connects SupervisionPushListAdapter.ViewHolder fields to its row views: the constructor looks up
 * tv_title and setting_push and assigns them, failing if either is missing, and unbind releases
 * the holder and nulls both fields. ButterKnife.bind uses this class for that holder.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SupervisionPushListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupervisionPushListAdapter.ViewHolder target;

  public SupervisionPushListAdapter$ViewHolder_ViewBinding(SupervisionPushListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'ivPush'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupervisionPushListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPush = null;
  }
}
