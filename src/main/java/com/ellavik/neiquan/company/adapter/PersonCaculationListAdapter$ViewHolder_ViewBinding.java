/*
 * Connects the five views of a PersonCaculationListAdapter row holder to their fields and later
 * releases them. The constructor looks each one up by id under the row's root view, and unbind
 * nulls the same fields; unbind works once per instance.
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

public class PersonCaculationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonCaculationListAdapter.ViewHolder target;

  @UiThread
  public PersonCaculationListAdapter$ViewHolder_ViewBinding(PersonCaculationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, citing the quoted field name, if the id is missing from the
    // layout or the view has another class. Note that the tv_total id feeds mTvTal.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTal'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCaculationListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTal = null;
    target.mTvName = null;
    target.mTvType = null;
    target.ivCheck = null;
  }
}
