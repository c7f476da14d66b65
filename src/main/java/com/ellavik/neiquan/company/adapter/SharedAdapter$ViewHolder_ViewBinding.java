/*
 * Binds the four views of a SharedAdapter.ViewHolder from its row view by resource id and clears
 * them again on unbind. The constructor fills the holder's fields, and unbind may run only once
 * for each binding.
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

public class SharedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SharedAdapter.ViewHolder target;

  @UiThread
  public SharedAdapter$ViewHolder_ViewBinding(SharedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row
    // layout or the view has a different type.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'cb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any second unbind fail at the null check
    // above.
    this.target = null;

    target.mIvUserHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.cb = null;
  }
}
