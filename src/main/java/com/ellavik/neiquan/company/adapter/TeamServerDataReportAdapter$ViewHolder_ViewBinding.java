/*
 * Looks up the six TextViews of a TeamServerDataReportAdapter.ViewHolder by id into its fields
 * when constructed, and sets them back to null on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TeamServerDataReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamServerDataReportAdapter.ViewHolder target;

  public TeamServerDataReportAdapter$ViewHolder_ViewBinding(TeamServerDataReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the item
    // layout or the view found is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamServerDataReportAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
  }
}
