/*
 * Fills the ten view fields of a HotTopicAdapter.ViewHolder from the row's view tree and later
 * clears them again. The constructor does every lookup against the given source view. unbind
 * reverses this by nulling the same fields. The stored target is the only state, and it lets
 * unbind run only once.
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
import com.ellavik.neiquan.company.customview.RoundImageView;

public class HotTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HotTopicAdapter.ViewHolder target;

  @UiThread
  public HotTopicAdapter$ViewHolder_ViewBinding(HotTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the child with the given id under source and casts it to the given class.
    // ButterKnife's Utils throws if the id is absent, and the quoted field name goes into that
    // error message.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundImageView.class);
    target.mIvSelectall = Utils.findRequiredViewAsType(source, R.id.iv_selectall, "field 'mIvSelectall'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvFocusTopic = Utils.findRequiredViewAsType(source, R.id.tv_focus_topic, "field 'mTvFocusTopic'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mIvSelectall = null;
    target.mTvUserName = null;
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvContent = null;
    target.mTvLike = null;
    target.mTvComment = null;
    target.mTvFocusTopic = null;
    target.mTvTime = null;
  }
}
