/*
 * Wires PerformanceAllMyServerFragment to its inflated layout. The constructor finds each required
 * view in source, stores typed references in the fragment's fields, and attaches debounced click
 * listeners. Every one of those listeners forwards to the fragment's single onClick(View). The
 * private View fields keep the clickable views so unbind can detach exactly those listeners.
 * unbind runs once after construction; it clears the fragment's view fields and the listeners, and
 * a second call throws.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PerformanceAllMyServerFragment_ViewBinding implements Unbinder {
  /**
   * target doubles as the bound flag: unbind sets it to null, and a null value means the bindings
   * are already cleared.
   */
  private PerformanceAllMyServerFragment target;

  /**
   * This and the following View fields hold the click-wired views only so unbind can remove their
   * listeners; the fragment never sees them.
   */
  private View ivCloseView;

  private View yesTodayView;

  private View allDayView;

  private View todayView;

  private View weekView;

  private View monthView;

  private View addImageView;

  private View editView;

  public PerformanceAllMyServerFragment_ViewBinding(final PerformanceAllMyServerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if search_edit is missing or is not
    // an EditText, so the layout and the fragment's fields must stay in step.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once untyped and then cast, so
    // the same instance receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debounced listener filters rapid repeat taps before calling onClick. All eight
    // clickables share that one method, so onClick has to branch on clicked.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // vYesToday is stored as a plain View with no listener. Each period tab pairs such a view with
    // its clickable label, and the pattern repeats below for all day, today, week and month.
    target.vYesToday = Utils.findRequiredView(source, R.id.v_yesToday, "field 'vYesToday'");
    // The resource id is spelled tv_yesTaday; it must match the layout exactly as written.
    view = Utils.findRequiredView(source, R.id.tv_yesTaday, "field 'tvYesToDay' and method 'onClick'");
    target.tvYesToDay = Utils.castView(view, R.id.tv_yesTaday, "field 'tvYesToDay'", TextView.class);
    yesTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vAllToday = Utils.findRequiredView(source, R.id.v_allDay, "field 'vAllToday'");
    view = Utils.findRequiredView(source, R.id.tv_allDay, "field 'tvAllToDay' and method 'onClick'");
    target.tvAllToDay = Utils.castView(view, R.id.tv_allDay, "field 'tvAllToDay'", TextView.class);
    allDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vToday = Utils.findRequiredView(source, R.id.v_today, "field 'vToday'");
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToDay' and method 'onClick'");
    target.tvToDay = Utils.castView(view, R.id.tv_today, "field 'tvToDay'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vWeek = Utils.findRequiredView(source, R.id.v_week, "field 'vWeek'");
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vMonth = Utils.findRequiredView(source, R.id.v_month, "field 'vMonth'");
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // iv_addImage has no field on the fragment; it is looked up only to attach the click, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_edit is likewise bound only for its click, and its view is kept in editView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceAllMyServerFragment target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets these views be collected once the fragment's view is
    // gone, even though the fragment object itself lives on.
    target.editText = null;
    target.recyclerView = null;
    target.ivClose = null;
    target.vYesToday = null;
    target.tvYesToDay = null;
    target.vAllToday = null;
    target.tvAllToDay = null;
    target.vToday = null;
    target.tvToDay = null;
    target.vWeek = null;
    target.tvWeek = null;
    target.vMonth = null;
    target.tvMonth = null;
    target.tvName = null;
    target.popLinear = null;

    // Each anonymous listener captures target, so clearing the listeners cuts the link from the
    // views back to the fragment. These fields are always non-null after a completed constructor.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    yesTodayView.setOnClickListener(null);
    yesTodayView = null;
    allDayView.setOnClickListener(null);
    allDayView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
