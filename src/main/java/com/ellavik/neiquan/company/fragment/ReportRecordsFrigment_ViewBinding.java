/*
 * Attaches the views of a ReportRecordsFrigment layout to the fragment's fields and later detaches
 * them. The constructor looks up each view by id in the given root, checks its type and assigns it
 * to the target. The play-all row also gets a click listener that forwards to the fragment's
 * onClick. unbind must be called once, after the constructor, to null the fields and drop that
 * listener.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.company.R;

public class ReportRecordsFrigment_ViewBinding implements Unbinder {
  private ReportRecordsFrigment target;

  /**
   * Kept so that unbind can remove the click listener on the play-all row, because the target's
   * own field for that row is cleared first.
   */
  private View rlPlayAllView;

  @UiThread
  public ReportRecordsFrigment_ViewBinding(final ReportRecordsFrigment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout missing any of these ids fails here instead of leaving a null field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topicName, "field 'tvTopicName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.rl_playAll, "field 'rlPlayAll' and method 'onClick'");
    target.rlPlayAll = Utils.castView(view, R.id.rl_playAll, "field 'rlPlayAll'", RelativeLayout.class);
    rlPlayAllView = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables on a later main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlayAll = Utils.findRequiredViewAsType(source, R.id.iv_playAll, "field 'ivPlayAll'", ImageView.class);
    target.llLianximoshi = Utils.findRequiredViewAsType(source, R.id.ll_lianximoshi, "field 'llLianximoshi'", RelativeLayout.class);
    target.tvMoshhi = Utils.findRequiredViewAsType(source, R.id.tv_moshi, "field 'tvMoshhi'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordsFrigment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvTopicName = null;
    target.tvTime = null;
    target.tvName = null;
    target.pieChart = null;
    target.rlPlayAll = null;
    target.ivPlayAll = null;
    target.llLianximoshi = null;
    target.tvMoshhi = null;
    target.tvCenter = null;

    rlPlayAllView.setOnClickListener(null);
    rlPlayAllView = null;
  }
}
