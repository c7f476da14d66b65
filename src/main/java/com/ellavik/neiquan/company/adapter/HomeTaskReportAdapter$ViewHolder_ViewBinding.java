/*
 * ButterKnife binding for HomeTaskReportAdapter.ViewHolder: the constructor looks up tv_name and
 * mPieChart in the row view and assigns them to the holder, failing if either view is missing or
 * has another type, and unbind clears both fields again.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

import lecho.lib.hellocharts.view.PieChartView;

public class HomeTaskReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTaskReportAdapter.ViewHolder target;

  public HomeTaskReportAdapter$ViewHolder_ViewBinding(HomeTaskReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChartView'", PieChartView.class);
  }

  @Override
  public void unbind() {
    HomeTaskReportAdapter.ViewHolder target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.pieChartView = null;
  }
}
