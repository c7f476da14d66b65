/*
 * Binds the PieChart and the title TextView of UmPersonYearAdapter.ViewHolder by ID, looked up in
 * the row when ButterKnife.bind runs in the holder's constructor. A missing ID or wrong view type
 * makes the lookup throw.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.company.R;

public class UmPersonYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmPersonYearAdapter.ViewHolder target;

  @UiThread
  public UmPersonYearAdapter$ViewHolder_ViewBinding(UmPersonYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChart'", PieChart.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_content_type, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmPersonYearAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.tvTitle = null;
  }
}
