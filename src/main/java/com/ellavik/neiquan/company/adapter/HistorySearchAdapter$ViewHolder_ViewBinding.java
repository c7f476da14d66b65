/*
 * Binds the single text view of a search-history row into HistorySearchAdapter.ViewHolder.mType
 * and sets it back to null on unbind. The lookup is required, so a row layout without R.id.type
 * fails when the holder is built.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class HistorySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySearchAdapter.ViewHolder target;

  @UiThread
  public HistorySearchAdapter$ViewHolder_ViewBinding(HistorySearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes a repeated unbind call throw at the check above.
    this.target = null;

    target.mType = null;
  }
}
