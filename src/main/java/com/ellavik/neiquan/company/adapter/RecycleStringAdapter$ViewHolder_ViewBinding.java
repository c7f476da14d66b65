/*
 * Fills the single TextView field of a RecycleStringAdapter.ViewHolder from the row's tv_answer
 * view, and clears it again on unbind, which throws if called twice.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RecycleStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleStringAdapter.ViewHolder target;

  @UiThread
  public RecycleStringAdapter$ViewHolder_ViewBinding(RecycleStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view id is tv_answer although the field is named tvTitle; a missing view or one that is
    // not a TextView raises an exception here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleStringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
