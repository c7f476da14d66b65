/*
 * Connects the view fields of SearchInformationAdapter.ViewHolder to views in an inflated row and
 * clears them again. The constructor finds each of the 16 views by id in the row's root view and
 * stores it in the matching holder field. unbind nulls the same 16 fields and drops the holder
 * reference. After that the object cannot be reused, and a second unbind call fails.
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

public class SearchInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private SearchInformationAdapter.ViewHolder target;

  /**
   * Must run on the main thread, as the annotation states, because it touches views.
   */
  @UiThread
  public SearchInformationAdapter$ViewHolder_ViewBinding(SearchInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout or its view has the wrong
    // class, ButterKnife throws, and the string names the field in that error. So the layout
    // inflated for this holder must contain every one of these ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'mIvCover2'", ImageView.class);
    target.mIvCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'mIvCover3'", ImageView.class);
    target.mIvCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'mIvCover4'", ImageView.class);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLeble = Utils.findRequiredViewAsType(source, R.id.tv_leble, "field 'tvLeble'", TextView.class);
    target.rlBottomHome = Utils.findRequiredViewAsType(source, R.id.rl_bottom_home, "field 'rlBottomHome'", RelativeLayout.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.tvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLike2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInformationAdapter.ViewHolder target = this.target;
    // Guards against double unbinding; the field is nulled right after this check, so any second
    // call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the holder keeps no references to the
    // row's views after unbinding.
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
    target.tvLike2 = null;
    target.tvComment2 = null;
  }
}
