/*
 * Finds the address-book row's views for name, ID number, avatar, phone, email, address and add
 * icon by resource ID, stores them in the holder's fields, and clears them in unbind. Each lookup
 * is required and throws, naming the field, if the layout lacks the view.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * A null target means unbind has already run.
 */
public class CustomerAddressBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerAddressBookAdapter.ViewHolder target;

  /**
   * Runs on the UI thread against the inflated row view passed as source.
   */
  @UiThread
  public CustomerAddressBookAdapter$ViewHolder_ViewBinding(CustomerAddressBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_name, "field 'mTvName'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_idnumber, "field 'mTvIdNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pokucyHolder_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_policyHolder_address, "field 'tvAddress'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressBookAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvIdNumber = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.ivAdd = null;
  }
}
