/*
 * Looks up each view the family-details row holder needs by resource ID and stores it in the
 * holder's fields, then clears those fields again in unbind. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * Keeps the holder it filled so unbind can clear that same object; a null target marks the binding
 * as already released.
 */
public class CustomeFamilyDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomeFamilyDetailsAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a layout that lacks one of these IDs, or has it on a view of
   * another type, fails here with the quoted field name instead of later as a null view.
   */
  @UiThread
  public CustomeFamilyDetailsAdapter$ViewHolder_ViewBinding(CustomeFamilyDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_natinality, "field 'tvNationality'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRalation = Utils.findRequiredViewAsType(source, R.id.tv_ralation, "field 'tvRalation'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_riht, "field 'ivRight'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolicySize = Utils.findRequiredViewAsType(source, R.id.tv_policy_size, "field 'tvPolicySize'", TextView.class);
    target.rlTItle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTItle'", RelativeLayout.class);
    // Fetched as a plain View with no type check, since the adapter only sets its background.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomeFamilyDetailsAdapter.ViewHolder target = this.target;
    // A second call throws IllegalStateException instead of passing silently, because the first
    // call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the holder after this call.
    this.target = null;

    target.tvAge = null;
    target.tvSex = null;
    target.tvBrithday = null;
    target.tvNationality = null;
    target.tvIdType = null;
    target.tvId = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvRalation = null;
    target.ivRight = null;
    target.llContent = null;
    target.tvPolicySize = null;
    target.rlTItle = null;
    target.view = null;
  }
}
