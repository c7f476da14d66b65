/*
 * Connects CalculationActivity to its layout. The constructor looks up each required view by id,
 * checks its type, stores it in the activity's fields and routes clicks on the seven clickable
 * views to the activity's onClick. unbind reverses this by clearing the fields and removing the
 * listeners. It can be used only once per instance.
 */
package com.ellavik.neiquan.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CalculationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, and a second unbind call checks for that.
   */
  private CalculationActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View clickBack;
  private View clickStartTime;
  private View clickStopTime;

  private View clickComplete;
  private View clickEdit;
  private View clickYes;
  private View clickNo;

  @UiThread
  public CalculationActivity_ViewBinding(CalculationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculationActivity_ViewBinding(final CalculationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    clickBack = view;
    // ButterKnife's debouncing listener drops clicks that follow one another too quickly. It then
    // forwards to the activity's single onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two views have no click handler, so they are looked up directly by type and are not
    // kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    clickStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stopTime, "field 'tvStopTime' and method 'onClick'");
    target.tvStopTime = Utils.castView(view, R.id.tv_stopTime, "field 'tvStopTime'", TextView.class);
    clickStopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    clickComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    clickEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    clickYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    clickNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice. It clears the target first so that later calls
   * fail fast, then clears every field that was bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.tvComplete = null;
    target.tvEdit = null;
    target.tvYes = null;
    target.tvNo = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    clickBack.setOnClickListener(null);
    clickBack = null;
    clickStartTime.setOnClickListener(null);
    clickStartTime = null;
    clickStopTime.setOnClickListener(null);
    clickStopTime = null;

    clickComplete.setOnClickListener(null);
    clickComplete = null;
    clickEdit.setOnClickListener(null);
    clickEdit = null;
    clickYes.setOnClickListener(null);
    clickYes = null;
    clickNo.setOnClickListener(null);
    clickNo = null;
  }
}
