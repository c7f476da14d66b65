/*
 * Connects the fragment's three view fields and the rl_time click handler to the inflated layout,
 * and clears them again in unbind.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UMPerformanceSubsidiaryYearFragment_ViewBinding implements Unbinder {
  private UMPerformanceSubsidiaryYearFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f1103bf;

  @UiThread
  public UMPerformanceSubsidiaryYearFragment_ViewBinding(
      final UMPerformanceSubsidiaryYearFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given field description if the view is missing or has another type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'xRecyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    view7f1103bf = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UMPerformanceSubsidiaryYearFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.tvTime = null;
    target.popLinear = null;

    // Removing the listener drops the click handler's reference to the fragment.
    view7f1103bf.setOnClickListener(null);
    view7f1103bf = null;
  }
}
