/*
 * Binds the four views of a TeamDataReportPositionAdapter.ViewHolder by id into its fields when
 * constructed, and sets them back to null on unbind.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class TeamDataReportPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamDataReportPositionAdapter.ViewHolder target;

  public TeamDataReportPositionAdapter$ViewHolder_ViewBinding(
      TeamDataReportPositionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the item
    // layout or has another view type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent1'", TextView.class);
    target.rlSearchTeam = Utils.findRequiredViewAsType(source, R.id.rl_search_team, "field 'rlSearchTeam'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDataReportPositionAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.rlSearchTeam = null;
    target.tvName = null;
  }
}
