/*
 * Wires WordsAnalyzedFrigment's view fields to views found by id in the inflated layout, and
 * routes taps on the ll_open row to the fragment's onClick through a debouncing listener. The
 * constructor must run before the fragment touches any bound field. unbind reverses it by nulling
 * each field it set and detaching the click listener, and it may run only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.ellavik.neiquan.company.R;

public class WordsAnalyzedFrigment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WordsAnalyzedFrigment target;

  /**
   * Kept separately so unbind can still remove the listener after target.llOpen has been nulled.
   */
  private View llOpenView;

  @UiThread
  public WordsAnalyzedFrigment_ViewBinding(final WordsAnalyzedFrigment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the error names
    // the field.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarchart, "field 'radarChart'", RadarChart.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topictitle, "field 'tvTopicTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeachName = Utils.findRequiredViewAsType(source, R.id.tv_teachName, "field 'tvTeachName'", TextView.class);
    target.tvPingYu = Utils.findRequiredViewAsType(source, R.id.tv_pingyu, "field 'tvPingYu'", TextView.class);
    target.tvMentorComment = Utils.findRequiredViewAsType(source, R.id.tv_mentorcomment, "field 'tvMentorComment'", TextView.class);
    target.recyclerViewHead = Utils.findRequiredViewAsType(source, R.id.recycle_head, "field 'recyclerViewHead'", RecyclerView.class);
    target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
    target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    // ll_open is fetched as a plain View first because the same view serves both as the llOpen
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    llOpenView = view;
    // The debouncing listener ignores rapid repeat taps before passing the view to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsAnalyzedFrigment target = this.target;
    // A second call to unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.radarChart = null;
    target.tvTopicTitle = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvTeachName = null;
    target.tvPingYu = null;
    target.tvMentorComment = null;
    target.recyclerViewHead = null;
    target.tvZhankai = null;
    target.ivZhankai = null;
    target.llOpen = null;
    target.recyclerView_list = null;

    // Detaching the listener stops the row from calling back into the fragment after unbinding.
    llOpenView.setOnClickListener(null);
    llOpenView = null;
  }
}
