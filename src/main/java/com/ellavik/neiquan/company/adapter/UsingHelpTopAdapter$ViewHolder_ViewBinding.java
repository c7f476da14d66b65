/*
 * Binds the title text view and the content image view of an UsingHelpTopAdapter.ViewHolder from
 * its row view by resource id, and clears both fields again in unbind. Each binding can be unbound
 * once.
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

public class UsingHelpTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsingHelpTopAdapter.ViewHolder target;

  @UiThread
  public UsingHelpTopAdapter$ViewHolder_ViewBinding(UsingHelpTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error ButterKnife raises when source lacks this id or
    // the view found has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivContet = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingHelpTopAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivContet = null;
  }
}
