/*
 * Connects UMNewPerformanceAnalysisFragment to its layout. The constructor finds the three pie
 * charts and the list by id and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

import lecho.lib.hellocharts.view.PieChartView;

public class UMNewPerformanceAnalysisFragment_ViewBinding implements Unbinder {
  private UMNewPerformanceAnalysisFragment target;

  @UiThread
  public UMNewPerformanceAnalysisFragment_ViewBinding(UMNewPerformanceAnalysisFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.pieChartMonth = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChartMonth'", PieChartView.class);
    target.pieChartQuarter = Utils.findRequiredViewAsType(source, R.id.mPieChart2, "field 'pieChartQuarter'", PieChartView.class);
    target.pieChartYear = Utils.findRequiredViewAsType(source, R.id.mPieChart3, "field 'pieChartYear'", PieChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMNewPerformanceAnalysisFragment target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binder no longer holds the fragment.
    this.target = null;

    target.pieChartMonth = null;
    target.pieChartQuarter = null;
    target.pieChartYear = null;
    target.recyclerView = null;
  }
}
