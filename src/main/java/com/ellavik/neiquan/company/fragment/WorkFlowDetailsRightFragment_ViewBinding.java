/*
 * ButterKnife binding that assigns the fragment's XRecyclerView from the inflated layout. unbind
 * sets the field back to null and throws IllegalStateException if it is called a second time.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class WorkFlowDetailsRightFragment_ViewBinding implements Unbinder {
  private WorkFlowDetailsRightFragment target;

  public WorkFlowDetailsRightFragment_ViewBinding(WorkFlowDetailsRightFragment target, View source) {
    this.target = target;

    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerViewRight'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkFlowDetailsRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRight = null;
  }
}
