/*
 * Binds the eight view fields of LearningTaskAdapter.ViewHolder to the views of one inflated row,
 * and clears them again on unbind. Every lookup happens in the constructor, and unbind may run
 * only once.
 */
package com.ellavik.neiquan.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.company.R;

public class LearningTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being wired. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LearningTaskAdapter.ViewHolder target;

  @UiThread
  public LearningTaskAdapter$ViewHolder_ViewBinding(LearningTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the view is
    // missing or of another type, it fails with a message naming the quoted field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mTvLearningTime'", TextView.class);
    target.mPbProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPbProgressBar'", ProgressBar.class);
    target.mTvJd = Utils.findRequiredViewAsType(source, R.id.tv_jind, "field 'mTvJd'", TextView.class);
    target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
    target.mTvNow = Utils.findRequiredViewAsType(source, R.id.learning_now, "field 'mTvNow'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws above instead of nulling again.
    this.target = null;

    // Nulling drops the holder's references to the row views.
    target.mTvName = null;
    target.mTvLearningTime = null;
    target.mPbProgressBar = null;
    target.mTvJd = null;
    target.mTvGoto = null;
    target.mTvNow = null;
    target.imageView = null;
    target.tvLabel = null;
  }
}
