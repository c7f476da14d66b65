/*
 * Binds the label TextView and the left ImageView of UmRecycleLableAdapter.ViewHolder, found by ID
 * in the row when ButterKnife.bind runs in the holder's constructor, and clears both in unbind.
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

public class UmRecycleLableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmRecycleLableAdapter.ViewHolder target;

  @UiThread
  public UmRecycleLableAdapter$ViewHolder_ViewBinding(UmRecycleLableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagId = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTagId'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmRecycleLableAdapter.ViewHolder target = this.target;
    // unbind works only once, because target is nulled here and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagId = null;
    target.imageView = null;
  }
}
