/*
 * Assigns MyGoPayListFragment's xrecyclerview and llBg from the ids xrecyclerview and ll_bg in the
 * given root, throwing if either is absent or of another type. unbind clears both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class MyGoPayListFragment_ViewBinding implements Unbinder {
  private MyGoPayListFragment target;

  public MyGoPayListFragment_ViewBinding(MyGoPayListFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGoPayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llBg = null;
  }
}
