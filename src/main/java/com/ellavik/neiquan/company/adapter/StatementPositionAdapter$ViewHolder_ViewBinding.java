/*
 * Wires the four text views of a StatementPositionAdapter row holder to views found by id in the
 * row layout, and clears them again on unbind. The constructor fills the holder's fields, and
 * unbind releases them; unbind may run only once per binding.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class StatementPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatementPositionAdapter.ViewHolder target;

  @UiThread
  public StatementPositionAdapter$ViewHolder_ViewBinding(StatementPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView, fails here with an
    // exception that names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_month_jianshu, "field 'tvJianShu'", TextView.class);
    target.tvDeFen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDeFen'", TextView.class);
    target.viewRound = Utils.findRequiredViewAsType(source, R.id.view_round, "field 'viewRound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementPositionAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvJianShu = null;
    target.tvDeFen = null;
    target.viewRound = null;
  }
}
