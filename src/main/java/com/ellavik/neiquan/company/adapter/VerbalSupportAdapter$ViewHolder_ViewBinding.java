/*
 * Looks up the title and content TextViews of a VerbalSupportAdapter row by id, and clears them
 * again on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class VerbalSupportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerbalSupportAdapter.ViewHolder target;

  public VerbalSupportAdapter$ViewHolder_ViewBinding(VerbalSupportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the row and both views must be TextViews; otherwise the required
    // lookup fails and names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent1'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is set to null on the first unbind, so a second call throws IllegalStateException.
    VerbalSupportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContent1 = null;
  }
}
