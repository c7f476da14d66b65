/*
 * ButterKnife binding for InformationBaseAdapter.ViewHolder. The constructor finds each of the
 * seven views by id in the row and assigns it to the matching holder field; findRequiredViewAsType
 * throws an exception naming the field if a view is missing or has another type. unbind clears the
 * target reference first and then every field, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class InformationBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationBaseAdapter.ViewHolder target;

  public InformationBaseAdapter$ViewHolder_ViewBinding(InformationBaseAdapter.ViewHolder target,
      View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.tvLeble = Utils.findRequiredViewAsType(source, R.id.tv_leble, "field 'tvLeble'", TextView.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.tvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLike2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationBaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.ivLetter = null;
    target.tvLeble = null;
    target.llZhiding = null;
    target.tvLike2 = null;
    target.tvComment2 = null;
    target.tvTop = null;
  }
}
