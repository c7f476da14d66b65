/*
 * Connects the name text and selection icon of a StydyMapAdapter row holder to the row layout's
 * views, and releases them on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class StydyMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StydyMapAdapter.ViewHolder target;

  @UiThread
  public StydyMapAdapter$ViewHolder_ViewBinding(StydyMapAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type fails with an exception naming
    // the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StydyMapAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvSelect = null;
  }
}
