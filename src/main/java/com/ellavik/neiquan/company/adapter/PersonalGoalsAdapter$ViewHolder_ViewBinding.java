/*
 * Connects the seven views of a PersonalGoalsAdapter row holder to their fields and later releases
 * them. The constructor looks each one up by id under the row's root view, and unbind nulls the
 * same fields; a second unbind call throws.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class PersonalGoalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalGoalsAdapter.ViewHolder target;

  @UiThread
  public PersonalGoalsAdapter$ViewHolder_ViewBinding(PersonalGoalsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names and ids don't match: tv_week feeds mTvName, tv_time feeds mTvTc and tv_object_jt
    // feeds mTvTeleTime, so trace a layout change by id. A missing id or wrong view class throws,
    // naming the quoted field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_teletime, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_piecenum, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvJj'", TextView.class);
    target.mTvVisit = Utils.findRequiredViewAsType(source, R.id.tv_gjhf, "field 'mTvVisit'", TextView.class);
    target.mTvTeleTime = Utils.findRequiredViewAsType(source, R.id.tv_object_jt, "field 'mTvTeleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalGoalsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvVisit = null;
    target.mTvTeleTime = null;
  }
}
