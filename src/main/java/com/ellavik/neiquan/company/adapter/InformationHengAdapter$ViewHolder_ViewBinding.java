/*
 * Connects the four views of one InformationHengAdapter row to its holder. The constructor looks
 * each view up by resource id in the inflated row and stores it in a holder field, and unbind
 * clears those fields again.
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

public class InformationHengAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationHengAdapter.ViewHolder target;

  @UiThread
  public InformationHengAdapter$ViewHolder_ViewBinding(InformationHengAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row or the view has a different
    // class, so the layout must provide all four ids with these types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLable'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationHengAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvLable = null;
    target.tvBook = null;
  }
}
