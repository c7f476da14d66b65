/*
 * Generated ButterKnife binding that fills MasteryKnowledgeOfAdapter.ViewHolder's view fields from
 * an inflated row and later clears them. The constructor runs through ButterKnife.bind in the
 * holder's constructor, and unbind may be called only once afterwards.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.company.R;

public class MasteryKnowledgeOfAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private MasteryKnowledgeOfAdapter.ViewHolder target;

  public MasteryKnowledgeOfAdapter$ViewHolder_ViewBinding(MasteryKnowledgeOfAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. A missing id
    // makes ButterKnife throw IllegalStateException naming the field, so the layout ids must match
    // these.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progressBar4'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_position, "field 'recyclerView'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    target.tvTongGuan = Utils.findRequiredViewAsType(source, R.id.tv_tongguan, "field 'tvTongGuan'", TextView.class);
    // tv_study2 goes to tvTrace, the view that onBindViewHolder fills with trainScore.
    target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_study2, "field 'tvTrace'", TextView.class);
    target.tvPaper2 = Utils.findRequiredViewAsType(source, R.id.tv_paper2, "field 'tvPaper2'", TextView.class);
    target.tvTongguan2 = Utils.findRequiredViewAsType(source, R.id.tv_tongguan2, "field 'tvTongguan2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'tv4'", TextView.class);
    target.tvLookDetails = Utils.findRequiredViewAsType(source, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    MasteryKnowledgeOfAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so any use after unbind
    // meets null fields.
    target.mTvTitle = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.recyclerView = null;
    target.ivArrow = null;
    target.rlContent = null;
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
    target.tvLookDetails = null;
    target.lineChart = null;
  }
}
