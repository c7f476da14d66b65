/*
 * Connects the fields of the adapter's ViewHolder to the views in one inflated list row, and
 * clears them again. The constructor looks up each view by id under the given root and casts it to
 * the field's type. ButterKnife's Utils.findRequiredViewAsType throws an IllegalStateException
 * naming the field if an id is missing or the view has another type. unbind nulls every field, so
 * the holder no longer keeps the row's views.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

import lecho.lib.hellocharts.view.PieChartView;

public class MonthPerformanceTrackingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by the first unbind, and that null marks the binding
   * as cleared.
   */
  private MonthPerformanceTrackingAdapter.ViewHolder target;

  @UiThread
  public MonthPerformanceTrackingAdapter$ViewHolder_ViewBinding(
      MonthPerformanceTrackingAdapter.ViewHolder target, View source) {
    // The target is stored before any lookup so that unbind can find the holder later.
    this.target = target;

    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChartView'", PieChartView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // tv_content is looked up as an EditText, unlike the other tv_ ids, because the adapter edits
    // the target value in place.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvRightTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTopTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvToptitleWeek = Utils.findRequiredViewAsType(source, R.id.tv_toptitle_week, "field 'tvToptitleWeek'", TextView.class);
    target.tvTopicRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_righttitle, "field 'tvTopicRightTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPerformanceTrackingAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding counts as cleared even if a
    // later line fails.
    this.target = null;

    target.pieChartView = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.tvContent = null;
    target.tvRightTitle2 = null;
    target.tvContent2 = null;
    target.tvTopTitle = null;
    target.rlContent = null;
    target.tvToptitleWeek = null;
    target.tvTopicRightTitle = null;
    target.rlTitle = null;
  }
}
