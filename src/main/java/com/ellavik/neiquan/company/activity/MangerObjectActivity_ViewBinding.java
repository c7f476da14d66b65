/*
 * Binds MangerObjectActivity's annotated fields to views found by id and forwards clicks on four
 * of them to its onClick. The one-argument constructor searches the window's decor view, so it
 * only works after setContentView has inflated the layout. Each lookup throws when a view is
 * absent or of the wrong class, naming the field in the message. unbind reverses the work: it
 * nulls every bound field and removes the click listeners it set, and it can run only once.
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

public class MangerObjectActivity_ViewBinding implements Unbinder {
  private MangerObjectActivity target;

  /**
   * Click-bearing views are held here as well, so unbind can still clear their listeners after the
   * target's fields are nulled.
   */
  private View viewTitleBack;

  private View viewTitleComplete;

  private View viewBtnCalculation;

  private View viewBtnDetail;

  @UiThread
  public MangerObjectActivity_ViewBinding(MangerObjectActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerObjectActivity_ViewBinding(final MangerObjectActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener collapses rapid repeat taps and then forwards the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // title_complete gets a listener too, though the handler has no case for it.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onClick'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    viewBtnCalculation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    viewBtnDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call.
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
    MangerObjectActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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

    // Removing the listeners stops the views from referencing the activity through the forwarding
    // callbacks.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewBtnCalculation.setOnClickListener(null);
    viewBtnCalculation = null;
    viewBtnDetail.setOnClickListener(null);
    viewBtnDetail = null;
  }
}
