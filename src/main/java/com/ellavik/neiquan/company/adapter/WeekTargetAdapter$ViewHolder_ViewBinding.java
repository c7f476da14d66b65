/*
 * Finds the views of one weekly target row and stores them in its holder: title, editable amount,
 * time, call counts, trade count, per-piece value and a marker view. Unbinding releases them,
 * following ButterKnife's Unbinder contract.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class WeekTargetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekTargetAdapter.ViewHolder target;

  @UiThread
  public WeekTargetAdapter$ViewHolder_ViewBinding(WeekTargetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_daytitle, "field 'tvTitle'", TextView.class);
    // The field is typed EditText, so the view at tv_weekmoney must be an EditText or the lookup
    // throws.
    target.etWeekMoney = Utils.findRequiredViewAsType(source, R.id.tv_weekmoney, "field 'etWeekMoney'", EditText.class);
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_weektime, "field 'tvWeekTime'", TextView.class);
    target.tvMakeCall = Utils.findRequiredViewAsType(source, R.id.tv_makecall, "field 'tvMakeCall'", TextView.class);
    target.tvSuceeMakeCall = Utils.findRequiredViewAsType(source, R.id.tv_sucessmakecall, "field 'tvSuceeMakeCall'", TextView.class);
    target.tvSucessfulTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_sucessfulTradeNumber, "field 'tvSucessfulTradeNumber'", TextView.class);
    target.tvEahchPiece = Utils.findRequiredViewAsType(source, R.id.tv_eachPiece, "field 'tvEahchPiece'", TextView.class);
    // The marker is looked up as a plain View, so any view type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekTargetAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes a repeated unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.tvTitle = null;
    target.etWeekMoney = null;
    target.tvWeekTime = null;
    target.tvMakeCall = null;
    target.tvSuceeMakeCall = null;
    target.tvSucessfulTradeNumber = null;
    target.tvEahchPiece = null;
    target.view = null;
  }
}
