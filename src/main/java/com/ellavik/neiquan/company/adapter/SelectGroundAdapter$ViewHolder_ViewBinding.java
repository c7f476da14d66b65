/*
 * Connects a SelectGroundAdapter.ViewHolder's title TextView to tv_title in its row and nulls it
 * on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SelectGroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGroundAdapter.ViewHolder target;

  public SelectGroundAdapter$ViewHolder_ViewBinding(SelectGroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGroundAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
