/*
 * Binds the five TextViews of RiteAcquisitionAllAdapter.ViewHolder, the three content fields and
 * the two change buttons, to their layout ids, and nulls them on unbind so the holder no longer
 * refers to the views.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class RiteAcquisitionAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiteAcquisitionAllAdapter.ViewHolder target;

  public RiteAcquisitionAllAdapter$ViewHolder_ViewBinding(RiteAcquisitionAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a TextView, with the field name in the
    // message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvTc'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvSex'", TextView.class);
    target.tvContentChange = Utils.findRequiredViewAsType(source, R.id.tv_content_change, "field 'tvContentChange'", TextView.class);
    target.tvContent2CHange = Utils.findRequiredViewAsType(source, R.id.tv_content2_change, "field 'tvContent2CHange'", TextView.class);
  }

  @Override
  public void unbind() {
    RiteAcquisitionAllAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.tvSex = null;
    target.tvContentChange = null;
    target.tvContent2CHange = null;
  }
}
