/*
 * Connects a SelectChannelAdapter.ViewHolder's single tag TextView to the type view of its row and
 * nulls it on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class SelectChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectChannelAdapter.ViewHolder target;

  public SelectChannelAdapter$ViewHolder_ViewBinding(SelectChannelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView with that id.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectChannelAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
  }
}
