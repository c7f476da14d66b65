/*
 * Connects a SaleFragment instance to its inflated layout and later releases it. The constructor
 * assigns the ten view fields from source by id and type. It also attaches debouncing click
 * listeners to the report row and the week-report row, both forwarding to the fragment's onClick,
 * which tells them apart by view id. unbind, called once after construction, nulls the fields and
 * removes both listeners.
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

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  /**
   * The two clicked views are held here so unbind can remove their listeners. The week-report row
   * has no field on the fragment, so this is its only reference.
   */
  private View llReportView;
  private View llWeekreportView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another class, so a
    // layout lacking any of these ids fails at bind time.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvLeijiPoLing = Utils.findRequiredViewAsType(source, R.id.tv_leijipoling, "field 'tvLeijiPoLing'", TextView.class);
    target.tvYiPoLing = Utils.findRequiredViewAsType(source, R.id.tv_yipoling, "field 'tvYiPoLing'", TextView.class);
    target.tvWeiPoLing = Utils.findRequiredViewAsType(source, R.id.tv_weipoling, "field 'tvWeiPoLing'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvZhouBao = Utils.findRequiredViewAsType(source, R.id.tv_zhoubao, "field 'tvZhouBao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_Weekreport, "method 'onClick'");
    llWeekreportView = view;
    // As with the report row, rapid repeated taps are debounced before reaching onClick.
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
    SaleFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.popLinear = null;
    target.llBg = null;
    target.tvLeijiPoLing = null;
    target.tvYiPoLing = null;
    target.tvWeiPoLing = null;
    target.llTop = null;
    target.tvZhouBao = null;
    target.llReport = null;
    target.llBtm = null;

    llReportView.setOnClickListener(null);
    llReportView = null;
    llWeekreportView.setOnClickListener(null);
    llWeekreportView = null;
  }
}
