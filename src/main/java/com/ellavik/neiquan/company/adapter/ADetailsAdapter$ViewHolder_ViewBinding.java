/*
 * Binds the six text views of an ADetailsAdapter.ViewHolder to children of a row view by resource
 * id, then clears them again on unbind. The constructor fills the holder's fields from source.
 * unbind works once per binding: a second call finds target null and throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ADetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ADetailsAdapter.ViewHolder target;

  @UiThread
  public ADetailsAdapter$ViewHolder_ViewBinding(ADetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if that view is not a TextView; the
    // quoted text names the field in the error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
    target.mTvVisit = Utils.findRequiredViewAsType(source, R.id.tv_object_gjhf, "field 'mTvVisit'", TextView.class);
    target.mTvTeleTime = Utils.findRequiredViewAsType(source, R.id.tv_object_jt, "field 'mTvTeleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call stops at the null check above.
    this.target = null;

    target.mTvName = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvVisit = null;
    target.mTvTeleTime = null;
  }
}
