/*
 * Looks up the five views of an InformationSharePersonListAdapter.ViewHolder by id in the row
 * layout, checks each one's class and stores it in the holder, then nulls them all on unbind. A
 * missing id or a mismatched class makes the constructor throw with the field's name in the
 * message. unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class InformationSharePersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationSharePersonListAdapter.ViewHolder target;

  public InformationSharePersonListAdapter$ViewHolder_ViewBinding(
      InformationSharePersonListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.tvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLike2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
    // The avatar must be an ImageView because the adapter passes it to GlideUtil.glideImgRound.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformationSharePersonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llZhiding = null;
    target.tvLike2 = null;
    target.tvComment2 = null;
    target.ivAvatar = null;
  }
}
