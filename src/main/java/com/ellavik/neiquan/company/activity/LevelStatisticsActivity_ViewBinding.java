/*
 * Binds LevelStatisticsActivity's view fields by id and routes back-button clicks to its onClick.
 * unbind reverses this by nulling the fields and removing the click listener. The one-argument
 * constructor searches the window's decor view.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.widget.DrawView;
import com.ellavik.neiquan.company.widget.NodeProgressView;

public class LevelStatisticsActivity_ViewBinding implements Unbinder {
  private LevelStatisticsActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public LevelStatisticsActivity_ViewBinding(LevelStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelStatisticsActivity_ViewBinding(final LevelStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawView.class);
    target.nodeProgressView = Utils.findRequiredViewAsType(source, R.id.node_progress, "field 'nodeProgressView'", NodeProgressView.class);
    target.recyclerViewXlable = Utils.findRequiredViewAsType(source, R.id.recyclerView_xlable, "field 'recyclerViewXlable'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelStatisticsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.lineChart = null;
    target.tvTime = null;
    target.drawView = null;
    target.nodeProgressView = null;
    target.recyclerViewXlable = null;
    target.scrollView = null;

    // Removing the listener drops its reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
