/*
 * Connects EveryDayFragment to its inflated layout. The constructor looks up three LinearLayouts
 * and two TextViews and assigns them to the fragment's fields. It also attaches a click listener
 * to sixteen views, and all of them forward to the fragment's single onClick, which must tell them
 * apart by view id. Each clickable view is kept in a field of this class so that unbind can later
 * detach its listener. The constructor runs on the UI thread once the layout exists, and unbind
 * may be called only once, after which the fragment's bound fields are null.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class EveryDayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is what makes a second
   * unbind call throw.
   */
  private EveryDayFragment target;

  /**
   * Each View field below holds a clicked view only so that unbind can remove its listener and
   * drop the reference. None of them is handed to the fragment.
   */
  private View startTimeView;

  private View mondayView;

  private View tuesdayView;

  private View thursdayView;

  private View wednesdayView;

  private View fridayView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View fourView;

  private View fiveView;

  private View beginningView;

  private View middleView;

  private View endView;

  private View saturdayView;

  private View sundayView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException if an id is
   * absent from source or has the wrong type, so every id listed here must exist in the fragment's
   * layout. The quoted strings only name the field or method in that error message.
   */
  @UiThread
  public EveryDayFragment_ViewBinding(final EveryDayFragment target, View source) {
    this.target = target;

    View view;
    target.llEveryDay = Utils.findRequiredViewAsType(source, R.id.ll_everyday, "field 'llEveryDay'", LinearLayout.class);
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    // tv_starttime is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then passes the tapped view to the fragment's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // The day rows are click targets only. The fragment gets no field for them, just their clicks
    // routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_monday, "method 'onClick'");
    mondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tu, "method 'onClick'");
    tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_th, "method 'onClick'");
    thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_we, "method 'onClick'");
    wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fr, "method 'onClick'");
    fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_one through rl_five and the beginning, middle and end rows follow the same pattern.
    // Adding a row means a field here, a lookup with a listener, and a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_one, "method 'onClick'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tow, "method 'onClick'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "method 'onClick'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_four, "method 'onClick'");
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_five, "method 'onClick'");
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beginning, "method 'onClick'");
    beginningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_middle, "method 'onClick'");
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "method 'onClick'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saturday, "method 'onClick'");
    saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sunday, "method 'onClick'");
    sundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor. It clears the fragment's view fields, detaches every listener and
   * drops the held views, so this object stops keeping the destroyed view hierarchy alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    EveryDayFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEveryDay = null;
    target.llWeek = null;
    target.llMonth = null;
    target.tvStartTime = null;
    target.tvWeek = null;

    // Setting the listener to null breaks the link from each view back to the anonymous listener,
    // which holds the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    mondayView.setOnClickListener(null);
    mondayView = null;
    tuesdayView.setOnClickListener(null);
    tuesdayView = null;
    thursdayView.setOnClickListener(null);
    thursdayView = null;
    wednesdayView.setOnClickListener(null);
    wednesdayView = null;
    fridayView.setOnClickListener(null);
    fridayView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    beginningView.setOnClickListener(null);
    beginningView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    endView.setOnClickListener(null);
    endView = null;
    saturdayView.setOnClickListener(null);
    saturdayView = null;
    sundayView.setOnClickListener(null);
    sundayView = null;
  }
}
