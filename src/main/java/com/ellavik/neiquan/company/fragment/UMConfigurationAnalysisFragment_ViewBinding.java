/*
 * Connects UMConfigurationAnalysisFragment to its layout. The constructor resolves the pie chart,
 * both RecyclerViews and the four level tabs by id and assigns them to the fragment's fields. It
 * gives each tab a debounced listener that calls the fragment's onClick. unbind, which the
 * fragment calls from onDestroyView, nulls those fields and detaches the four listeners, and it
 * throws if the binding was already cleared.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.company.R;

public class UMConfigurationAnalysisFragment_ViewBinding implements Unbinder {
  private UMConfigurationAnalysisFragment target;

  /**
   * The four tab views are held here so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewTvAll;

  private View viewTvNew;

  private View viewTvCenter;

  private View viewTvTop;

  @UiThread
  public UMConfigurationAnalysisFragment_ViewBinding(final UMConfigurationAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from source or the view
    // has another type, so a layout mismatch fails at bind time rather than at first use.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // All four tabs share one handler; onClick tells them apart by view id and sets level to
    // match.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onClick'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    viewTvCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    viewTvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMConfigurationAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.pieChart = null;
    target.recyclerView = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvCenter = null;
    target.tvTop = null;
    target.rvLable = null;

    // Removing the listeners drops their references to the fragment, so the tab views no longer
    // keep it reachable.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvCenter.setOnClickListener(null);
    viewTvCenter = null;
    viewTvTop.setOnClickListener(null);
    viewTvTop = null;
  }
}
