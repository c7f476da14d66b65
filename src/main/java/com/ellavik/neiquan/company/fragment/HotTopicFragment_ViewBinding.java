/*
 * Connects HotTopicFragment's list field to the view with id xrecyclerview_hotpic in the given
 * root view, and clears it on unbind.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class HotTopicFragment_ViewBinding implements Unbinder {
  private HotTopicFragment target;

  @UiThread
  public HotTopicFragment_ViewBinding(HotTopicFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an XRecyclerView.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_hotpic, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
