/*
 * Connects AcquisitionHomeFragment's view fields and click handler to the views under a root view,
 * and later disconnects them. The constructor looks up each view by resource id, casts it to the
 * field's type and stores it on the target. Nine clickable views get a DebouncingOnClickListener
 * that forwards to target.onClick, and the binding keeps its own reference to each of them.
 * unbind() must be called at most once after construction; it clears the target's fields and
 * detaches those listeners.
 */
package com.ellavik.neiquan.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class AcquisitionHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null marks the bindings as already cleared, and unbind()
   * checks for that.
   */
  private AcquisitionHomeFragment target;

  /**
   * This field and the eight other *View fields below exist so unbind() can remove the click
   * listeners; for the last four they are the only handle, since the fragment has no field for
   * those views.
   */
  private View rlDjsView;

  private View rlXqfxView;

  private View rlDccView;

  private View rlDzjsView;

  private View rlDjbView;

  private View ivAddpolicyView;

  private View homeLinearSearchView;

  private View hotMessageView;

  private View tvTimeView;

  /**
   * Must run on the UI thread. The quoted description passed with each lookup is the field or
   * method named in ButterKnife's error when a required view is missing or has the wrong type.
   */
  @UiThread
  public AcquisitionHomeFragment_ViewBinding(final AcquisitionHomeFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_xqfx, "field 'tvXqfx'", TextView.class);
    target.tvDcc = Utils.findRequiredViewAsType(source, R.id.tv_dcc, "field 'tvDcc'", TextView.class);
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_dzjs, "field 'tvDzjs'", TextView.class);
    target.tvDjb = Utils.findRequiredViewAsType(source, R.id.tv_djb, "field 'tvDjb'", TextView.class);
    // For a view that is both a field and a click target, one lookup is cast into the field and
    // also given the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_djs, "field 'rlDjs' and method 'onClick'");
    target.rlDjs = Utils.castView(view, R.id.rl_djs, "field 'rlDjs'", RelativeLayout.class);
    rlDjsView = view;
    // All nine listeners call the same target.onClick, so the fragment must tell the views apart
    // by the id of the View passed in (p0).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xqfx, "field 'rlXqfx' and method 'onClick'");
    target.rlXqfx = Utils.castView(view, R.id.rl_xqfx, "field 'rlXqfx'", RelativeLayout.class);
    rlXqfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dcc, "field 'rlDcc' and method 'onClick'");
    target.rlDcc = Utils.castView(view, R.id.rl_dcc, "field 'rlDcc'", RelativeLayout.class);
    rlDccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dzjs, "field 'rlDzjs' and method 'onClick'");
    target.rlDzjs = Utils.castView(view, R.id.rl_dzjs, "field 'rlDzjs'", RelativeLayout.class);
    rlDzjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_djb, "field 'rlDjb' and method 'onClick'");
    target.rlDjb = Utils.castView(view, R.id.rl_djb, "field 'rlDjb'", RelativeLayout.class);
    rlDjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups only fill fields and attach no listeners, so unbind() just nulls them.
    target.tvBtmDjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_djs, "field 'tvBtmDjs'", TextView.class);
    target.tvBtXqfx = Utils.findRequiredViewAsType(source, R.id.tv_btm_xqfx, "field 'tvBtXqfx'", TextView.class);
    target.tvBtDcc = Utils.findRequiredViewAsType(source, R.id.tv_btm_dcc, "field 'tvBtDcc'", TextView.class);
    target.tvBtDzjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_dzjs, "field 'tvBtDzjs'", TextView.class);
    target.tvBtmDjb = Utils.findRequiredViewAsType(source, R.id.tv_btm_djb, "field 'tvBtmDjb'", TextView.class);
    target.tvtotleNum = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvtotleNum'", TextView.class);
    target.tvTimeNumber = Utils.findRequiredViewAsType(source, R.id.iv_time_number, "field 'tvTimeNumber'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // From here on the views are looked up for the click handler alone and never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_addpolicy, "method 'onClick'");
    ivAddpolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_linear_search, "method 'onClick'");
    homeLinearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_message, "method 'onClick'");
    hotMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener set in the constructor; a second
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the work, so any later call
    // finds null and throws.
    AcquisitionHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that no longer belong to it.
    target.xrecyclerview = null;
    target.tvDjs = null;
    target.tvXqfx = null;
    target.tvDcc = null;
    target.tvDzjs = null;
    target.tvDjb = null;
    target.rlDjs = null;
    target.rlXqfx = null;
    target.rlDcc = null;
    target.rlDzjs = null;
    target.rlDjb = null;
    target.tvBtmDjs = null;
    target.tvBtXqfx = null;
    target.tvBtDcc = null;
    target.tvBtDzjs = null;
    target.tvBtmDjb = null;
    target.tvtotleNum = null;
    target.tvTimeNumber = null;
    target.popLinear = null;
    target.llTop = null;
    target.tvName = null;

    // Removing each listener releases the anonymous DebouncingOnClickListener, which holds the
    // fragment as target.
    rlDjsView.setOnClickListener(null);
    rlDjsView = null;
    rlXqfxView.setOnClickListener(null);
    rlXqfxView = null;
    rlDccView.setOnClickListener(null);
    rlDccView = null;
    rlDzjsView.setOnClickListener(null);
    rlDzjsView = null;
    rlDjbView.setOnClickListener(null);
    rlDjbView = null;
    ivAddpolicyView.setOnClickListener(null);
    ivAddpolicyView = null;
    homeLinearSearchView.setOnClickListener(null);
    homeLinearSearchView = null;
    hotMessageView.setOnClickListener(null);
    hotMessageView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
