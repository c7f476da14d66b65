/*
 * Connects each view field of MangerObjectOldActivity to the view with its id inside a source
 * view, by default the window's decor view. Clicks on the back, complete, calculation and detail
 * views are routed to target.onClick. unbind reverses all of this by clearing the fields and
 * listeners; a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class MangerObjectOldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private MangerObjectOldActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View backClickView;
  private View completeClickView;
  private View calculationClickView;
  private View detailClickView;

  @UiThread
  public MangerObjectOldActivity_ViewBinding(MangerObjectOldActivity target) {
    // Uses the decor view as the source, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerObjectOldActivity_ViewBinding(final MangerObjectOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onClick'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    calculationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProformance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProformance'", TextView.class);
    target.tvShengWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_shengworkdays, "field 'tvShengWorkDays'", TextView.class);
    target.tvDayFactProFormance = Utils.findRequiredViewAsType(source, R.id.tv_dayfactproformance, "field 'tvDayFactProFormance'", TextView.class);
    target.tvPastWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_pastworkdays, "field 'tvPastWorkDays'", TextView.class);
    target.tvFactProFormance = Utils.findRequiredViewAsType(source, R.id.tv_factproformance, "field 'tvFactProFormance'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tbTime = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'tbTime'", ProgressBar.class);
    target.tbObject = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'tbObject'", ProgressBar.class);
    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb1, "field 'tvPb'", TextView.class);
    target.tvPb2 = Utils.findRequiredViewAsType(source, R.id.tv_pb2, "field 'tvPb2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangerObjectOldActivity target = this.target;
    // Guards against a second unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.btnCalculation = null;
    target.btnDetail = null;
    target.tvProformance = null;
    target.tvShengWorkDays = null;
    target.tvDayFactProFormance = null;
    target.tvPastWorkDays = null;
    target.tvFactProFormance = null;
    target.xrecyclerview = null;
    target.tbTime = null;
    target.tbObject = null;
    target.tvPb = null;
    target.tvPb2 = null;

    // Listeners are removed through the saved views, because the activity's fields have already
    // been cleared above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    calculationClickView.setOnClickListener(null);
    calculationClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
  }
}
