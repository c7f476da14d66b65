/*
 * Puts the nine text views of a team member row, a name, a team name and seven statistic columns,
 * into its holder by resource id. unbind releases them again. The constructor needs a row holding
 * all nine ids. unbind clears the target first, so a second call throws IllegalStateException
 * rather than repeating the cleanup.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class UMCounsellorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UMCounsellorAdapter.ViewHolder target;

  @UiThread
  public UMCounsellorAdapter$ViewHolder_ViewBinding(UMCounsellorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent or the view is not a
    // TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_teamname, "field 'tvTeamName'", TextView.class);
    // tv_content1 through tv_content7 fill mContent1 through mContent7 in the same order, and the
    // adapter relies on that order when it writes the statistic columns.
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
    target.mContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mContent7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMCounsellorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

    target.mTvName = null;
    target.tvTeamName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent7 = null;
  }
}
