/*
 * Connects a PrpDetailsRecordImageAdapter.ViewHolder to its image. The constructor finds
 * R.id.iv_conten in the source view as an ImageView and stores it in ivContent, and unbind clears
 * it.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PrpDetailsRecordImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrpDetailsRecordImageAdapter.ViewHolder target;

  @UiThread
  public PrpDetailsRecordImageAdapter$ViewHolder_ViewBinding(
      PrpDetailsRecordImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_conten, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrpDetailsRecordImageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
  }
}
