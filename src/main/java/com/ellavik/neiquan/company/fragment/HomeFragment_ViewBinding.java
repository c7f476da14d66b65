/*
 * Binds the views of a HomeFragment layout to the fragment's fields, wires six clickable views to
 * the fragment's onClick method, and undoes all of this on unbind. The constructor looks up each
 * view by id in the given root view and assigns thirteen fields on the fragment. It also keeps the
 * six clickable views in its own fields. unbind clears the fragment fields, detaches those
 * listeners and drops the references. The constructor must run on the UI thread with the inflated
 * layout, and unbind may be called only once.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * These view fields exist only so unbind can remove each view's click listener; of these views,
   * the fragment holds a field for tv_new alone.
   */
  private View tvNewView;

  private View llCreateTeamView;

  private View llJoinTeamView;

  private View mineLinearChudanView;

  private View mineLinearKehuView;

  private View mineLinearShengriView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from the layout or the view is not of the given class, so the layout and these ids must stay
    // in step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler_type, "field 'typeRecycler'", RecyclerView.class);
    target.llNoTeam = Utils.findRequiredViewAsType(source, R.id.ll_noteam, "field 'llNoTeam'", LinearLayout.class);
    target.xrecyclerview3 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview3'", RecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvTry'", TextView.class);
    target.recyclerViewTi = Utils.findRequiredViewAsType(source, R.id.recycle_ti, "field 'recyclerViewTi'", RecyclerView.class);
    target.tvInsurancRenewNum = Utils.findRequiredViewAsType(source, R.id.tv_insuranceRenewNum, "field 'tvInsurancRenewNum'", TextView.class);
    target.tvInsurancSuccrssNum = Utils.findRequiredViewAsType(source, R.id.tv_insuranceSuccessNum, "field 'tvInsurancSuccrssNum'", TextView.class);
    target.tvBirthdayNum = Utils.findRequiredViewAsType(source, R.id.tv_birthdaynum, "field 'tvBirthdayNum'", TextView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    // tv_new is both a field and a click source, so it is found once as a plain View, then cast
    // for the fragment field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNww' and method 'onClick'");
    target.tvNww = Utils.castView(view, R.id.tv_new, "field 'tvNww'", TextView.class);
    tvNewView = view;
    // Every click listener here forwards the clicked view to the same target.onClick, so the
    // fragment receives that view and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The remaining five views are bound only for clicks; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_creatteam, "method 'onClick'");
    llCreateTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jointeam, "method 'onClick'");
    llJoinTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_chudan, "method 'onClick'");
    mineLinearChudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_kehu, "method 'onClick'");
    mineLinearKehuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_shengri, "method 'onClick'");
    mineLinearShengriView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call hits the check above
    // and throws instead of running twice.
    this.target = null;

    // The fragment fields are nulled so the fragment no longer references views of a layout that
    // is going away.
    target.banner = null;
    target.typeRecycler = null;
    target.llNoTeam = null;
    target.xrecyclerview3 = null;
    target.llNor = null;
    target.tvTry = null;
    target.recyclerViewTi = null;
    target.tvInsurancRenewNum = null;
    target.tvInsurancSuccrssNum = null;
    target.tvBirthdayNum = null;
    target.materialCalendarView = null;
    target.tvNww = null;
    target.popLinear = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    llCreateTeamView.setOnClickListener(null);
    llCreateTeamView = null;
    llJoinTeamView.setOnClickListener(null);
    llJoinTeamView = null;
    mineLinearChudanView.setOnClickListener(null);
    mineLinearChudanView = null;
    mineLinearKehuView.setOnClickListener(null);
    mineLinearKehuView = null;
    mineLinearShengriView.setOnClickListener(null);
    mineLinearShengriView = null;
  }
}
