/*
 * Connects NorHomeFrigment to its layout: finds the recycler view for the fragment's field and
 * sends clicks on tv_taskTempla_all to onClick; unbind reverses both steps.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class NorHomeFrigment_ViewBinding implements Unbinder {
  private NorHomeFrigment target;

  private View tvTaskTemplaAll;

  public NorHomeFrigment_ViewBinding(NorHomeFrigment target, View source) {
    this.target = target;

    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", XRecyclerView.class);
    tvTaskTemplaAll = Utils.findRequiredView(source, R.id.tv_taskTempla_all, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so onClick does not run twice in quick
    // succession.
    tvTaskTemplaAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NorHomeFrigment target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRight = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    tvTaskTemplaAll.setOnClickListener(null);
    tvTaskTemplaAll = null;
  }
}
