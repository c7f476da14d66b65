/*
 * Binds ShowLiveRomListlAdapter.ViewHolder's four views by ID from the inflated item layout and
 * clears them again on unbind. Each lookup fails if its view is missing or has the wrong type, and
 * the quoted field name is used in that error message.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class ShowLiveRomListlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowLiveRomListlAdapter.ViewHolder target;

  public ShowLiveRomListlAdapter$ViewHolder_ViewBinding(ShowLiveRomListlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNmu'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowLiveRomListlAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call clears target and the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.tvStudyNmu = null;
    target.ivIcon = null;
  }
}
