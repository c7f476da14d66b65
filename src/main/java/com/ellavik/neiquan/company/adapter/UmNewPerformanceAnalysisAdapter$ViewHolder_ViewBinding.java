/*
 * Binds the nine views of a UmNewPerformanceAnalysisAdapter ranking row. The constructor looks
 * each one up by id in the row view and stores it in the holder. unbind then nulls every field so
 * the holder no longer refers to the views. A binding object can be unbound only once.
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

public class UmNewPerformanceAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmNewPerformanceAnalysisAdapter.ViewHolder target;

  @UiThread
  public UmNewPerformanceAnalysisAdapter$ViewHolder_ViewBinding(
      UmNewPerformanceAnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so the row
    // layout must contain all nine ids with matching view classes.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", ImageView.class);
    target.tvDaCHenglV = Utils.findRequiredViewAsType(source, R.id.tv_dachenglv, "field 'tvDaCHenglV'", TextView.class);
    target.tvPoLingLV = Utils.findRequiredViewAsType(source, R.id.tv_polinlv, "field 'tvPoLingLV'", TextView.class);
    target.tvBaoFei = Utils.findRequiredViewAsType(source, R.id.tv_baofei, "field 'tvBaoFei'", TextView.class);
    target.tvJianShu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianShu'", TextView.class);
    target.tvTiName = Utils.findRequiredViewAsType(source, R.id.tv_tlName, "field 'tvTiName'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.answer_item_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmNewPerformanceAnalysisAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of touching the
    // holder again.
    this.target = null;

    target.tvName = null;
    target.tvLevel = null;
    target.ivNumber = null;
    target.tvDaCHenglV = null;
    target.tvPoLingLV = null;
    target.tvBaoFei = null;
    target.tvJianShu = null;
    target.tvTiName = null;
    target.textView = null;
  }
}
