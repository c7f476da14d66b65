/*
 * Binds the tag adapter's view holder to its inflated row. The constructor looks up the R.id.hot
 * view as a required TextView and stores it in mTagId, and unbind clears that reference again.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PublicTopicTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicTopicTagAdapter.ViewHolder target;

  @UiThread
  public PublicTopicTagAdapter$ViewHolder_ViewBinding(PublicTopicTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagId = Utils.findRequiredViewAsType(source, R.id.hot, "field 'mTagId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicTopicTagAdapter.ViewHolder target = this.target;
    // Clearing target before the field means a second unbind finds null and throws, so each
    // binding can be released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagId = null;
  }
}
