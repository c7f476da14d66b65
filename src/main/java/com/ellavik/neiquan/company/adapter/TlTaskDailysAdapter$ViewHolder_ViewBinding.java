/*
 * Connects the row views of TlTaskDailysAdapter.ViewHolder to its fields and later releases them.
 * The constructor looks up each id in the inflated row and assigns it. unbind clears every field
 * so the holder no longer references the views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TlTaskDailysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TlTaskDailysAdapter.ViewHolder target;

  public TlTaskDailysAdapter$ViewHolder_ViewBinding(TlTaskDailysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or holds a different view type, and its
    // message names the field. The layout must therefore contain all eight views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvJianshuNum = Utils.findRequiredViewAsType(source, R.id.tv_jianshu_num, "field 'tvJianshuNum'", TextView.class);
    target.tvJianshuRadio = Utils.findRequiredViewAsType(source, R.id.tv_jianshu_radio, "field 'tvJianshuRadio'", TextView.class);
    target.tvJianjunNum = Utils.findRequiredViewAsType(source, R.id.tv_jianjun_num, "field 'tvJianjunNum'", TextView.class);
    target.tvJianJunRadio = Utils.findRequiredViewAsType(source, R.id.tv_jianjun_radio, "field 'tvJianJunRadio'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TlTaskDailysAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvName2 = null;
    target.tvJianshuNum = null;
    target.tvJianshuRadio = null;
    target.tvJianjunNum = null;
    target.tvJianJunRadio = null;
    target.llTop = null;
    target.llTop2 = null;
  }
}
