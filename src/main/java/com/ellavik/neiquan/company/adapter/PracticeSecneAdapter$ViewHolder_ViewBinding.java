/*
 * Binds PracticeSecneAdapter.ViewHolder's single TextView to the tv_title view of a row and clears
 * it on unbind. The required lookup throws if tv_title is missing, and a second unbind throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PracticeSecneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeSecneAdapter.ViewHolder target;

  @UiThread
  public PracticeSecneAdapter$ViewHolder_ViewBinding(PracticeSecneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSecneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
