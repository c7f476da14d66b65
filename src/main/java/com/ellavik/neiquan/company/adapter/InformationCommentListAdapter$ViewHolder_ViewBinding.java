/*
 * Fills each field of an InformationCommentListAdapter row holder by id and clears the fields
 * again on unbind. Field names differ from the ids: mTvTitle holds tv_content and mIvCover holds
 * iv_user_head. A second unbind throws, because target is already null.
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

public class InformationCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationCommentListAdapter.ViewHolder target;

  @UiThread
  public InformationCommentListAdapter$ViewHolder_ViewBinding(
      InformationCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException, and the message names
    // the quoted field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvCover'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_delete, "field 'tvDelete'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // ivZan holds item_comment_like, the icon the adapter switches between two like drawables.
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'ivZan'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvDelete = null;
    target.tvUserName = null;
    target.ivZan = null;
    target.tvComment = null;
  }
}
