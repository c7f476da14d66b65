/*
 * Connects each TextView field of OldStatementAdapter.ViewHolder to its view inside an inflated
 * row, and later releases them. The constructor runs when the holder calls ButterKnife.bind and
 * looks up each id under source. unbind nulls every field so the holder no longer references its
 * views. It may run only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class OldStatementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OldStatementAdapter.ViewHolder target;

  @UiThread
  public OldStatementAdapter$ViewHolder_ViewBinding(OldStatementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView. The quoted string names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_call_ok_num, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_call_lv, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_new_person, "field 'mTvDream'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_go_to, "field 'mTvAdd'", TextView.class);
    target.mTvOkPerson = Utils.findRequiredViewAsType(source, R.id.tv_ok_person, "field 'mTvOkPerson'", TextView.class);
    target.mTvCbjs = Utils.findRequiredViewAsType(source, R.id.tv_cbjs, "field 'mTvCbjs'", TextView.class);
    target.mTvTbjs = Utils.findRequiredViewAsType(source, R.id.tv_tbjs, "field 'mTvTbjs'", TextView.class);
    target.mTvTbl = Utils.findRequiredViewAsType(source, R.id.tv_tbl, "field 'mTvTbl'", TextView.class);
    target.mTvCbjj = Utils.findRequiredViewAsType(source, R.id.tv_cbjj, "field 'mTvCbjj'", TextView.class);
    target.mTvJcggf = Utils.findRequiredViewAsType(source, R.id.tv_jcbbf, "field 'mTvJcggf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldStatementAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the holder as well.
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvAdd = null;
    target.mTvOkPerson = null;
    target.mTvCbjs = null;
    target.mTvTbjs = null;
    target.mTvTbl = null;
    target.mTvCbjj = null;
    target.mTvJcggf = null;
  }
}
