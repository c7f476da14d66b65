/*
 * Binds the eight TextView fields of a MangerObjectAdapter.ViewHolder to views found by id in a
 * row view, and nulls them again on unbind. The constructor fills the fields. Unbind may run only
 * once, because it clears the stored target and throws if called again.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class MangerObjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MangerObjectAdapter.ViewHolder target;

  @UiThread
  public MangerObjectAdapter$ViewHolder_ViewBinding(MangerObjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view is not a
    // TextView, so a row layout without any of these ids cannot be bound.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_object_tc, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_object_dram, "field 'mTvDream'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_object_add, "field 'mTvAdd'", TextView.class);
    target.mTvJsmb = Utils.findRequiredViewAsType(source, R.id.tv_object_jsmb, "field 'mTvJsmb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be nulled; a null target means unbind already ran.
    MangerObjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvAdd = null;
    target.mTvJsmb = null;
  }
}
