/*
 * Connects each MasteryKnowledgeOfPositionAdapter.ViewHolder field to its view in an inflated item
 * by resource id, and clears those references on unbind. The constructor runs once per holder
 * through ButterKnife.bind; after that, unbind may run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.company.R;

public class MasteryKnowledgeOfPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasteryKnowledgeOfPositionAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, with the
   * field name in the message. A layout missing any of these ids therefore fails when the holder
   * is created.
   */
  public MasteryKnowledgeOfPositionAdapter$ViewHolder_ViewBinding(MasteryKnowledgeOfPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_position, "field 'recyclerView'", RecyclerView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    target.tvTongGuan = Utils.findRequiredViewAsType(source, R.id.tv_tongguan, "field 'tvTongGuan'", TextView.class);
    // Field names do not always follow their ids: tvTrace reads tv_study2, and tv1–tv4 read text1,
    // text22, text33 and text44.
    target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_study2, "field 'tvTrace'", TextView.class);
    target.tvPaper2 = Utils.findRequiredViewAsType(source, R.id.tv_paper2, "field 'tvPaper2'", TextView.class);
    target.tvTongguan2 = Utils.findRequiredViewAsType(source, R.id.tv_tongguan2, "field 'tvTongguan2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'tv4'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvLookDetails = Utils.findRequiredViewAsType(source, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    MasteryKnowledgeOfPositionAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item views.
    target.mTvTitle = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.recyclerView = null;
    target.tvStudy = null;
    target.tvPaper = null;
    target.tvTongGuan = null;
    target.tvTrace = null;
    target.tvPaper2 = null;
    target.tvTongguan2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.lineChart = null;
    target.tvLookDetails = null;
  }
}
