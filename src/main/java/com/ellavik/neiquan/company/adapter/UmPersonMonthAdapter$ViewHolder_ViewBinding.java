/*
 * Binds the four TextViews and the plain view_add View of UmPersonMonthAdapter.ViewHolder.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding. The constructor then looks up each ID in the row, and a missing ID or wrong view
 * type makes the lookup throw.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UmPersonMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmPersonMonthAdapter.ViewHolder target;

  @UiThread
  public UmPersonMonthAdapter$ViewHolder_ViewBinding(UmPersonMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
    target.mMiddleClass = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'mMiddleClass'", TextView.class);
    target.mChip = Utils.findRequiredViewAsType(source, R.id.tv_you, "field 'mChip'", TextView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mMin'", TextView.class);
    target.viewAdd = Utils.findRequiredView(source, R.id.view_add, "field 'viewAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UmPersonMonthAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed, because target is nulled here and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.mTvNew = null;
    target.mMiddleClass = null;
    target.mChip = null;
    target.mMin = null;
    target.viewAdd = null;
  }
}
