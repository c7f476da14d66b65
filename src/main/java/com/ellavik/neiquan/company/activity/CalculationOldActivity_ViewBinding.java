/*
 * Binds CalculationOldActivity's annotated view fields to views found under a root view, and
 * routes clicks on back, save, the date field and the target button to its onClick. The
 * constructor does all lookups and listener setup at once; unbind undoes them.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

/**
 * The activity and the four clickable views are kept so unbind can clear fields and detach
 * listeners.
 */
public class CalculationOldActivity_ViewBinding implements Unbinder {
  private CalculationOldActivity target;

  private View titleBackView;

  private View titleCompleteView;

  private View startTimeView;

  private View btnObjectView;

  @UiThread
  public CalculationOldActivity_ViewBinding(CalculationOldActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculationOldActivity_ViewBinding(final CalculationOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier one is
    // still pending, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etObject = Utils.findRequiredViewAsType(source, R.id.et_object, "field 'etObject'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYif = Utils.findRequiredViewAsType(source, R.id.tv_yifenpei, "field 'tvYif'", TextView.class);
    target.tvNoObject = Utils.findRequiredViewAsType(source, R.id.tv_noobject, "field 'tvNoObject'", TextView.class);
    target.tvSumDay = Utils.findRequiredViewAsType(source, R.id.tv_sumday, "field 'tvSumDay'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // btn_object has no field, so the view is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.btn_object, "method 'onClick'");
    btnObjectView = view;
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
    CalculationOldActivity target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.etObject = null;
    target.tvStartTime = null;
    target.tvYif = null;
    target.tvNoObject = null;
    target.tvSumDay = null;
    target.tvPing = null;
    target.xrecyclerview = null;

    // Listeners are removed so the views no longer reference the activity through them.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    btnObjectView.setOnClickListener(null);
    btnObjectView = null;
  }
}
