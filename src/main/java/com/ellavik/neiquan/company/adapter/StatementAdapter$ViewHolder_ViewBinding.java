/*
 * Connects the TextViews of one StatementAdapter.ViewHolder to the views of a row and later
 * disconnects them. ButterKnife.bind(holder, view) in the holder's constructor finds this class by
 * the holder's class name plus "_ViewBinding" and calls the constructor below, which finds each
 * view by id and stores it in the matching holder field. unbind reverses that step once, nulling
 * every field it set. The target field is the only state, and it marks whether the binding is
 * still live.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

/**
 * Implements Unbinder so whoever receives it from ButterKnife.bind can release the holder's views
 * later.
 */
public class StatementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private StatementAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, because it touches views; source is the row's root view.
   */
  @UiThread
  public StatementAdapter$ViewHolder_ViewBinding(StatementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to TextView; if the id is
    // missing, the library throws and quotes the field name string in its message, so every id
    // here must exist in the row layout.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_call_ok_num, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_call_lv, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_new_person, "field 'mTvDream'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_go_to, "field 'mTvAdd'", TextView.class);
    target.mTvOkPerson = Utils.findRequiredViewAsType(source, R.id.tv_ok_person, "field 'mTvOkPerson'", TextView.class);
    target.mTvCbjs = Utils.findRequiredViewAsType(source, R.id.tv_cbjs, "field 'mTvCbjs'", TextView.class);
    target.mTvTbl = Utils.findRequiredViewAsType(source, R.id.tv_tbl, "field 'mTvTbl'", TextView.class);
    target.mTvCbjj = Utils.findRequiredViewAsType(source, R.id.tv_cbjj, "field 'mTvCbjj'", TextView.class);
    target.mTvJcggf = Utils.findRequiredViewAsType(source, R.id.tv_jcbbf, "field 'mTvJcggf'", TextView.class);
    target.tvKK = Utils.findRequiredViewAsType(source, R.id.tv_kk, "field 'tvKK'", TextView.class);
    target.tvPrformanceReach = Utils.findRequiredViewAsType(source, R.id.tv_proformanceReach, "field 'tvPrformanceReach'", TextView.class);
    target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    target.tvJsCblv = Utils.findRequiredViewAsType(source, R.id.tv_jscbl, "field 'tvJsCblv'", TextView.class);
    target.tvBfCblv = Utils.findRequiredViewAsType(source, R.id.tv_bfcbl, "field 'tvBfCblv'", TextView.class);
    target.tvMtPjTs = Utils.findRequiredViewAsType(source, R.id.tv_mtpjts, "field 'tvMtPjTs'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, because only this method clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatementAdapter.ViewHolder target = this.target;
    // Reading and nulling target before clearing the fields means a second call fails here with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the detached views.
    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvAdd = null;
    target.mTvOkPerson = null;
    target.mTvCbjs = null;
    target.mTvTbl = null;
    target.mTvCbjj = null;
    target.mTvJcggf = null;
    target.tvKK = null;
    target.tvPrformanceReach = null;
    target.tvConversion = null;
    target.tvJsCblv = null;
    target.tvBfCblv = null;
    target.tvMtPjTs = null;
  }
}
