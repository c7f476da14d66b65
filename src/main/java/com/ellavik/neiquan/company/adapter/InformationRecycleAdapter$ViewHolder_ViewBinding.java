/*
 * Connects the fourteen views of one InformationRecycleAdapter row to its holder. The constructor
 * looks each one up by resource id in the inflated row and stores it in the matching holder field,
 * and unbind sets the same fourteen fields back to null.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class InformationRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationRecycleAdapter.ViewHolder target;

  @UiThread
  public InformationRecycleAdapter$ViewHolder_ViewBinding(InformationRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the layout or the view is not of the
    // requested class, so the row layout must supply all fourteen ids with these types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'mIvCover2'", ImageView.class);
    target.mIvCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'mIvCover3'", ImageView.class);
    target.mIvCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'mIvCover4'", ImageView.class);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // rlCover and rlBottomHome are RelativeLayout containers and llZhiding is a LinearLayout. The
    // adapter switches row styles by toggling their visibility.
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLeble = Utils.findRequiredViewAsType(source, R.id.tv_leble, "field 'tvLeble'", TextView.class);
    target.rlBottomHome = Utils.findRequiredViewAsType(source, R.id.rl_bottom_home, "field 'rlBottomHome'", RelativeLayout.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRecycleAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mIvCover2 = null;
    target.mIvCover3 = null;
    target.mIvCover4 = null;
    target.ivLetter = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvComment = null;
    target.rlCover = null;
    target.ivPlay = null;
    target.tvLeble = null;
    target.rlBottomHome = null;
    target.llZhiding = null;
  }
}
