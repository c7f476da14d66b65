/*
 * Wires UMPerformanceSubsidiaryMonthFragment to its layout. The constructor finds the table, time
 * area, popup anchor and title by id and stores them in the fragment's fields. It also routes
 * clicks on the time area to the fragment's onClick. unbind clears the fields and removes that
 * listener.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UMPerformanceSubsidiaryMonthFragment_ViewBinding implements Unbinder {
  private UMPerformanceSubsidiaryMonthFragment target;

  private View rlTimeView;

  @UiThread
  public UMPerformanceSubsidiaryMonthFragment_ViewBinding(final UMPerformanceSubsidiaryMonthFragment target,
      View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
    // The view is fetched untyped first, so the same instance can be cast for the field and kept
    // in rlTimeView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMPerformanceSubsidiaryMonthFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.rlTime = null;
    target.popLinear = null;
    target.tvTitle = null;

    // The listener is removed so the time area no longer calls into the fragment after unbinding.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
