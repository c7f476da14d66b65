/*
 * Binds the performance-tracking screen's views to fields on the activity and sends clicks on
 * three of them to the activity's single onClick method. The constructor must run on the UI thread
 * after the layout is set, because each lookup is required and fails if its view is absent. unbind
 * later clears those fields and detaches the listeners; it may be called only once per binding.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TSRPerformanceTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private TSRPerformanceTrackingActivity target;

  /**
   * Keeps the back view so unbind can detach the click listener set in the constructor.
   */
  private View view2131822552;

  /**
   * Keeps the switch row for the same reason, so its listener can be removed later.
   */
  private View view2131822553;

  private View view2131822069;

  @UiThread
  public TSRPerformanceTrackingActivity_ViewBinding(TSRPerformanceTrackingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRPerformanceTrackingActivity_ViewBinding(final TSRPerformanceTrackingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131822552 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // target.onClick, so one double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "field 'rlQiehuan' and method 'onClick'");
    target.rlQiehuan = Utils.castView(view, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    view2131822553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProFormance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProFormance'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linTopPerson = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'linTopPerson'", LinearLayout.class);
    // This view is looked up only to attach a click listener; no field on the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.rl_jiqsuanqi, "method 'onClick'");
    view2131822069 = view;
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
    TSRPerformanceTrackingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecycle = null;
    target.rlQiehuan = null;
    target.tvProFormance = null;
    target.tvJianShu = null;
    target.linTop = null;
    target.tvTime = null;
    target.linTopPerson = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131822552.setOnClickListener(null);
    view2131822552 = null;
    view2131822553.setOnClickListener(null);
    view2131822553 = null;
    view2131822069.setOnClickListener(null);
    view2131822069 = null;
  }
}
