/*
 * Finds the fragment's four views in a root view, stores each in its field, and routes debounced
 * clicks on the start-time label to the fragment's onClick. unbind clears those fields and the
 * label's listener; a second call throws, because target is nulled on the first.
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

public class PerformanceMangerFragment_ViewBinding implements Unbinder {
  private PerformanceMangerFragment target;

  /**
   * The start-time label, kept so unbind can remove its click listener.
   */
  private View view2131821483;

  @UiThread
  public PerformanceMangerFragment_ViewBinding(final PerformanceMangerFragment target, View source) {
    this.target = target;

    View view;
    // Each view is required: a missing or wrongly typed view makes the lookup throw, naming the
    // field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    view2131821483 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvStartTime = null;
    target.tvWeek = null;
    target.popLinear = null;

    // Removes the listener so the label no longer calls into the fragment.
    view2131821483.setOnClickListener(null);
    view2131821483 = null;
  }
}
