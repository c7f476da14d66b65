/*
 * Connects a RateAndImageAdapter.ViewHolder to its row layout: the constructor finds the content
 * and nor image views by id and stores them on the holder, and unbind later clears both fields.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RateAndImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RateAndImageAdapter.ViewHolder target;

  @UiThread
  public RateAndImageAdapter$ViewHolder_ViewBinding(RateAndImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView makes this lookup throw, and the quoted
    // field name appears in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.ivNor = Utils.findRequiredViewAsType(source, R.id.iv_nor, "field 'ivNor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateAndImageAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivNor = null;
  }
}
