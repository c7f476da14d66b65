/*
 * Binds about thirty views of the task report screen onto a TaskReportActivity, including recycler
 * lists, a line chart, KPI text fields and layout sections. Clicks from five of these views go to
 * the activity's one onClick method, so the target must tell them apart by view id. A clickable
 * view is looked up, cast, stored on the target and also kept in a private field here. A plain
 * view is looked up and cast in one call. unbind clears the target fields, then detaches the five
 * listeners, and may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.company.R;

public class TaskReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as spent.
   */
  private TaskReportActivity target;

  /**
   * The five View fields below exist only so unbind can remove their click listeners; each holds
   * the same object as the matching target field.
   */
  private View backView;

  private View linItemView;

  private View linStudyView;

  private View llTraceView;

  private View tvCompleteView;

  /**
   * Same as the two-argument form with the window's decor view as root; call it only after the
   * layout has been set.
   */
  public TaskReportActivity_ViewBinding(TaskReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskReportActivity_ViewBinding(final TaskReportActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it without a type check, cast it with its
    // own error text, remember the raw view, then attach a listener that forwards the clicked view
    // to target.onClick.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops extra clicks fired in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.itemRecycle, "field 'itemRecycle'", RecyclerView.class);
    // The cast fails if the view at this id in the layout is not a LineChart.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'linItem' and method 'onClick'");
    target.linItem = Utils.castView(view, R.id.ll_item, "field 'linItem'", LinearLayout.class);
    linItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'linStudy' and method 'onClick'");
    target.linStudy = Utils.castView(view, R.id.ll_study, "field 'linStudy'", LinearLayout.class);
    linStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // studyRecycel keeps the field's spelling while the id is studyRecycle; both must match the
    // activity and layout exactly as written.
    target.studyRecycel = Utils.findRequiredViewAsType(source, R.id.studyRecycle, "field 'studyRecycel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_trace, "field 'llTrace' and method 'onClick'");
    target.llTrace = Utils.castView(view, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
    llTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.traceRecycle = Utils.findRequiredViewAsType(source, R.id.traceRecycle, "field 'traceRecycle'", RecyclerView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.tvStudyContent = Utils.findRequiredViewAsType(source, R.id.tv_study_content, "field 'tvStudyContent'", TextView.class);
    target.tvTraceTitle = Utils.findRequiredViewAsType(source, R.id.tv_trace_title, "field 'tvTraceTitle'", TextView.class);
    target.tvTraceContent = Utils.findRequiredViewAsType(source, R.id.tv_trace_content, "field 'tvTraceContent'", TextView.class);
    // Only KPI fields 1, 2, 5, 6, 8 and 9 are bound; no other kpi ids are looked up here.
    target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
    target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
    target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
    target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
    target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
    target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
    // The id tv_setleave feeds the field tvComplete, and the error text names tvComplete, so a
    // missing view is reported under that field name.
    view = Utils.findRequiredView(source, R.id.tv_setleave, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_setleave, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_titletime, "field 'tvTitleTime'", TextView.class);
    target.llkpi = Utils.findRequiredViewAsType(source, R.id.ll_kpi, "field 'llkpi'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.ll, "field 'lin'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskReportActivity target = this.target;
    // The local copy lets this.target be cleared first while the fields below are still nulled
    // through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the activity holds no view references. The five private fields below
    // still hold their views until those listeners are removed.
    target.back = null;
    target.title = null;
    target.itemRecycle = null;
    target.lineChart = null;
    target.tvTime = null;
    target.scrollView = null;
    target.linItem = null;
    target.linStudy = null;
    target.studyRecycel = null;
    target.llTrace = null;
    target.traceRecycle = null;
    target.ivItem = null;
    target.ivItem2 = null;
    target.ivItem3 = null;
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.tvStudyTitle = null;
    target.tvStudyContent = null;
    target.tvTraceTitle = null;
    target.tvTraceContent = null;
    target.tvKpi1 = null;
    target.tvKpi2 = null;
    target.tvKpi5 = null;
    target.tvKpi6 = null;
    target.tvKpi8 = null;
    target.tvKpi9 = null;
    target.tvComplete = null;
    target.tvTitleTime = null;
    target.llkpi = null;
    target.lin = null;
    target.ll2 = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    linItemView.setOnClickListener(null);
    linItemView = null;
    linStudyView.setOnClickListener(null);
    linStudyView = null;
    llTraceView.setOnClickListener(null);
    llTraceView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
