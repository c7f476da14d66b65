/*
 * Binds PrPActivity's view fields to views found by id under a root view, and forwards clicks on
 * the back button to the activity's onClick; unbind nulls those fields and removes the listener.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

/**
 * Holds the bound activity so unbind can clear its fields; it is null after unbind.
 */
public class PrPActivity_ViewBinding implements Unbinder {
  private PrPActivity target;

  private View backView;

  @UiThread
  public PrPActivity_ViewBinding(PrPActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrPActivity_ViewBinding(final PrPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener.
    backView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvBeiz = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeiz'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.llXinren = Utils.findRequiredViewAsType(source, R.id.ll_xinren, "field 'llXinren'", LinearLayout.class);
    target.llZhongCHan = Utils.findRequiredViewAsType(source, R.id.ll_zhongchan, "field 'llZhongCHan'", LinearLayout.class);
    target.llJIYou = Utils.findRequiredViewAsType(source, R.id.ll_jiyou, "field 'llJIYou'", LinearLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrPActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvBeiz = null;
    target.mPieChart = null;
    target.llXinren = null;
    target.llZhongCHan = null;
    target.llJIYou = null;
    target.tvCenter = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
