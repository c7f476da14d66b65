/*
 * Finds the fragment's five bound views in the inflated layout by id and assigns them to its
 * fields, and unbind sets those fields back to null. Utils.findRequiredViewAsType throws when an
 * id is missing or the view has the wrong type, so a layout change fails at bind time rather than
 * later.
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;

public class InformationBaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected.
   */
  private InformationBaseFragment target;

  public InformationBaseFragment_ViewBinding(InformationBaseFragment target, View source) {
    this.target = target;

    target.xrecyclerview3 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview3, "field 'xrecyclerview3'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvTry'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InformationBaseFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview3 = null;
    target.llNor = null;
    target.tvTry = null;
    target.tvContent = null;
    target.recyclerViewLabel = null;
  }
}
