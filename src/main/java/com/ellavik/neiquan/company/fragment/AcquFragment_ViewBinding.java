/*
 * Connects AcquFragment's annotated view fields and click handler to an inflated layout, and
 * removes that link in unbind. The constructor looks up each required view by id, assigns the five
 * view fields, and attaches debouncing click listeners to the create-team and join-team views that
 * forward to target.onClick. unbind clears the fields and listeners and may run once; a second
 * call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.youth.banner.Banner;

public class AcquFragment_ViewBinding implements Unbinder {
  private AcquFragment target;

  /**
   * Kept so unbind can detach the listeners the constructor set.
   */
  private View creatTeamView;
  private View joinTeamView;

  public AcquFragment_ViewBinding(final AcquFragment target, View source) {
    this.target = target;

    View view;
    // A view with a missing id or the wrong type fails here, with a message that names the quoted
    // field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llNoTeam = Utils.findRequiredViewAsType(source, R.id.ll_noteam, "field 'llNoTeam'", LinearLayout.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_creatteam, "method 'onClick'");
    creatTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jointeam, "method 'onClick'");
    joinTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AcquFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llNoTeam = null;
    target.llNor = null;
    target.materialCalendarView = null;
    target.popLinear = null;

    creatTeamView.setOnClickListener(null);
    creatTeamView = null;
    joinTeamView.setOnClickListener(null);
    joinTeamView = null;
  }
}
