/*
 * Binds every field of CustomerStrategyListAdapter.ViewHolder to the view with the matching id in
 * an inflated cell, and clears them all on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by name and runs the constructor, which fills the fields one by one. unbind is
 * meant to be called once, after which the holder no longer refers to any of its views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomerStrategyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerStrategyListAdapter.ViewHolder target;

  public CustomerStrategyListAdapter$ViewHolder_ViewBinding(CustomerStrategyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the cell or
    // holds a different view type, naming the field from the description string. A layout missing
    // any of these ids therefore fails when the holder is created, not at bind time.
    target.rlDjs = Utils.findRequiredViewAsType(source, R.id.rl_djs, "field 'rlDjs'", RelativeLayout.class);
    target.rlXqfx = Utils.findRequiredViewAsType(source, R.id.rl_xqfx, "field 'rlXqfx'", RelativeLayout.class);
    target.rlDzjs = Utils.findRequiredViewAsType(source, R.id.rl_dzjs, "field 'rlDzjs'", RelativeLayout.class);
    target.tvXqfx = Utils.findRequiredViewAsType(source, R.id.tv_xqfx, "field 'tvXqfx'", TextView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.tvDzjs = Utils.findRequiredViewAsType(source, R.id.tv_dzjs, "field 'tvDzjs'", TextView.class);
    target.tvBtmDjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_djs, "field 'tvBtmDjs'", TextView.class);
    target.tvBtmXqfx = Utils.findRequiredViewAsType(source, R.id.tv_btm_xqfx, "field 'tvBtmXqfx'", TextView.class);
    target.tvBtmDzjs = Utils.findRequiredViewAsType(source, R.id.tv_btm_dzjs, "field 'tvBtmDzjs'", TextView.class);
    target.ivDjc = Utils.findRequiredViewAsType(source, R.id.iv_djc, "field 'ivDjc'", ImageView.class);
    target.ivXqfx = Utils.findRequiredViewAsType(source, R.id.iv_xqfx, "field 'ivXqfx'", ImageView.class);
    // These fields are plain View, so findRequiredView only checks that the id is present and does
    // no cast.
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
    target.viewEnd = Utils.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerStrategyListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is dropped on the first call and a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing the cell's views once unbound.
    target.rlDjs = null;
    target.rlXqfx = null;
    target.rlDzjs = null;
    target.tvXqfx = null;
    target.tvDjs = null;
    target.tvDzjs = null;
    target.tvBtmDjs = null;
    target.tvBtmXqfx = null;
    target.tvBtmDzjs = null;
    target.ivDjc = null;
    target.ivXqfx = null;
    target.viewStart = null;
    target.viewEnd = null;
    target.tvTitle = null;
    target.view3 = null;
    target.view1 = null;
    target.view11 = null;
    target.tvJ = null;
    target.viewCenter = null;
    target.viewLeft = null;
    target.tvTitle2 = null;
  }
}
