/*
 * Binds nine view fields of an adapter row holder to the views with matching ids inside the row's
 * root view, and clears them again on unbind. The constructor must run first. After that, unbind
 * may run once; a second call throws, because the stored target has already been set to null.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class CustomerShouYiRenkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerShouYiRenkAdapter.ViewHolder target;

  @UiThread
  public CustomerShouYiRenkAdapter$ViewHolder_ViewBinding(CustomerShouYiRenkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another class, so any layout change must keep these ids and view types.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_name, "field 'mTvName'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_idnumber, "field 'mTvIdNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pokucyHolder_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_address, "field 'tvAddress'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.rlBoDa = Utils.findRequiredViewAsType(source, R.id.boda, "field 'rlBoDa'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerShouYiRenkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding counts as used, and the null check above
    // rejects any later call.
    this.target = null;

    target.mTvName = null;
    target.mTvIdNumber = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.ivAdd = null;
    target.layout_content = null;
    target.rlBoDa = null;
  }
}
