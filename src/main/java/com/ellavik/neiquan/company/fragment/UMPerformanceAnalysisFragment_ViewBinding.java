/*
 * Connects UMPerformanceAnalysisFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment's field and wires the two tab labels to onClick
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

import lecho.lib.hellocharts.view.PieChartView;

public class UMPerformanceAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds it null and throws.
   */
  private UMPerformanceAnalysisFragment target;

  /**
   * The tab label views are kept only so that unbind can remove their click listeners.
   */
  private View view7f1103af;

  private View view7f1103b0;

  @UiThread
  public UMPerformanceAnalysisFragment_ViewBinding(final UMPerformanceAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, naming the quoted field
    // in the message.
    target.pieChartMonth = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChartMonth'", PieChartView.class);
    target.tvBaofeil = Utils.findRequiredViewAsType(source, R.id.tv_baofei, "field 'tvBaofeil'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu1, "field 'tvJianshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_um, "field 'tvUm' and method 'onClick'");
    target.tvUm = Utils.castView(view, R.id.tv_um, "field 'tvUm'", TextView.class);
    view7f1103af = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onClick'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view7f1103b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerViewUm = Utils.findRequiredViewAsType(source, R.id.recyclerviewUm, "field 'recyclerViewUm'", XRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMPerformanceAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails at the check above instead of touching
    // views that are already nulled.
    this.target = null;

    target.pieChartMonth = null;
    target.tvBaofeil = null;
    target.tvJianshu = null;
    target.tvUm = null;
    target.tvTeam = null;
    target.recyclerView = null;
    target.recyclerViewUm = null;
    target.tvTime = null;

    view7f1103af.setOnClickListener(null);
    view7f1103af = null;
    view7f1103b0.setOnClickListener(null);
    view7f1103b0 = null;
  }
}
