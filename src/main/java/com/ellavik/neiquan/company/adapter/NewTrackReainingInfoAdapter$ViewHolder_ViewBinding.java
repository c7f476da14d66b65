/*
 * Binds the five view fields of NewTrackReainingInfoAdapter.ViewHolder from an inflated row and
 * sets them back to null on unbind. The constructor must run before the holder's fields are read.
 * unbind may be called only once per binding.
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

public class NewTrackReainingInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private NewTrackReainingInfoAdapter.ViewHolder target;

  @UiThread
  public NewTrackReainingInfoAdapter$ViewHolder_ViewBinding(
      NewTrackReainingInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the call fail, and the
    // quoted field name goes into that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_track_info_content, "field 'tvContent'", TextView.class);
    target.tvContent22 = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent22'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.sIvLable = Utils.findRequiredViewAsType(source, R.id.iv_lable, "field 'sIvLable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTrackReainingInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvContent22 = null;
    target.imageView = null;
    target.tvLable = null;
    target.sIvLable = null;
  }
}
