/*
 * Binds the month tracking screen's views by id into its fields and routes clicks on the back
 * icon, the month switch and the save button to its onClick. Each click goes through a listener
 * that ignores rapid repeat clicks. unbind reverses this: it clears the fields, detaches the
 * listeners and drops the activity, and it may run only once.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * 月度业绩追踪
 */

public class MonthPerformanceTrackingActivity_ViewBinding implements Unbinder {
  private MonthPerformanceTrackingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;
  private View rlQiehuanView;
  private View btnSaveView;

  @UiThread
  public MonthPerformanceTrackingActivity_ViewBinding(MonthPerformanceTrackingActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthPerformanceTrackingActivity_ViewBinding(final MonthPerformanceTrackingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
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
    rlQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    MonthPerformanceTrackingActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecycle = null;
    target.rlQiehuan = null;
    target.tvTime = null;
    target.btnSave = null;

    backView.setOnClickListener(null);
    backView = null;
    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
