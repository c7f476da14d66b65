/*
 * Fills the three view fields of InformationItemAdapter.ViewHolder from the row layout and clears
 * them on unbind. Each lookup is required: a missing id or a view of the wrong class makes
 * construction throw an exception naming the field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class InformationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationItemAdapter.ViewHolder target;

  public InformationItemAdapter$ViewHolder_ViewBinding(InformationItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewSel = Utils.findRequiredView(source, R.id.view_sel, "field 'viewSel'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSel = null;
    target.mTvTitle = null;
    target.relativeLayout = null;
  }
}
